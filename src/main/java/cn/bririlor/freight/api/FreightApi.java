/*
 * Wraps each call of the freight workflow server (driver login, logout, push registration and
 * location, version lookup, and receiving, loading, delivery, return and listing of mileage, area
 * and merged orders) as a blocking static method. Each method puts its arguments into a HashMap,
 * sends it through HttpUtils as a form POST or a GET with query parameters (the version lookup
 * sends a bare GET), and parses the JSON reply with Gson into a ResponseMsg of the expected
 * payload type. It then returns that payload when the reply code is 0. Otherwise the server code
 * and message become a ServiceException, and transport or parse failures become a ServiceException
 * with code 1 and a prefixed message. The only shared state is the set of static final URLs built
 * once when the class is initialised; the code itself enforces no order between calls.
 */
package cn.bririlor.freight.api;

import cn.bririlor.net.ApiClient;
import cn.bririlor.net.ApiException;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.OrderMilVo;
import cn.bririlor.vo.ResponseMsg;
import cn.bririlor.vo.TransporterLocationVo;
import cn.bririlor.vo.TransporterVo;
import cn.bririlor.vo.UpdateVo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

/**
 * <p>物流运输工作流API</p>
 *
 */
public final class FreightApi {

	/**
	 * Every endpoint URL is resolved through the ApiClient singleton during class initialisation,
	 * so ApiClient must be ready before FreightApi is first touched, and the stored strings never
	 * change afterwards.
	 */
	private static final String transporterLoginPath = ApiClient.getInstance().buildUrl("/general/tran/transporter-login");
	private static final String transporterPushInfoPath = ApiClient.getInstance().buildUrl("/general/tran/transporter-modifi-push-info");
	private static final String transporterLogoutPath = ApiClient.getInstance().buildUrl("/general/tran/transporter-login-out");
	private static final String transporterLocationPath = ApiClient.getInstance().buildUrl("/general/tran/transporter-location");
	private static final String milsReceivingPath = ApiClient.getInstance().buildUrl("/android/order/mils-receiving");
	private static final String areasReceivingPath = ApiClient.getInstance().buildUrl("/android/order/areas-receiving");
	private static final String mergeReceivePath = ApiClient.getInstance().buildUrl("/android/order/merge-receive");
	private static final String milReceivePath = ApiClient.getInstance().buildUrl("/android/order/mil-receive");
	private static final String milLoadingPath = ApiClient.getInstance().buildUrl("/android/order/mil-loading");
	private static final String milDeliveryPath = ApiClient.getInstance().buildUrl("/android/order/mil-delivery");
	private static final String areaLoadingPath = ApiClient.getInstance().buildUrl("/android/order/area-loading");
	private static final String areaDeliveryPath = ApiClient.getInstance().buildUrl("/android/order/area-delivery");
	private static final String areaReturnPath = ApiClient.getInstance().buildUrl("/android/order/area-return");
	private static final String milsOperatingPath = ApiClient.getInstance().buildUrl("/android/order/mils-operating");
	private static final String mergesOperatingPath = ApiClient.getInstance().buildUrl("/android/order/merges-operating");
	private static final String areasOperatingPath = ApiClient.getInstance().buildUrl("/android/order/areas-operating");
	private static final String mergePath = ApiClient.getInstance().buildUrl("/android/order/merge");
	private static final String androidVersionPath = ApiClient.getInstance().buildUrl("/info/version/android");

	/**
	 * <p>确认里程订单送达</p>
	 * @param tranNum 司机编号
	 * @param orderNum 里程订单编号
	 * @return 里程订单
	 */
	public static OrderMilVo confirmMilDelivery(String tranNum, String orderNum, double realFee) throws ServiceException {
		// The map keys are the exact form field names the server reads, so renaming a key changes
		// the request, not just this code.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("tranNum", tranNum);
		postParams.put("orderNum", orderNum);
		postParams.put("realFee", realFee);
		try {
			// A network or HTTP failure surfaces here as ApiException and is mapped by the first
			// catch below.
			String json = HttpUtils.httpPostForm(milDeliveryPath, postParams);
			// Gson needs the full generic type at runtime; the MilDeliveryType subclass of
			// TypeToken carries ResponseMsg<OrderMilVo> past erasure, which a plain class literal
			// could not.
			ResponseMsg<OrderMilVo> response = new Gson().fromJson(json, new MilDeliveryType().getType());
			int code = response.getCode();
			// A reply code of 0 means success; any other value is passed through unchanged as the
			// exception code, with the server's message as the cause text. For example, a reply
			// with code 5 yields ServiceException(5, ...) here.
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			// Transport failures always use code 1, so a caller sees the same code whether the
			// server itself answered with 1 or the request never completed.
			throw new ServiceException(1, new RuntimeException("里程订单确认送达失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			// Malformed or mismatched JSON is reported with a fixed message instead of the
			// parser's detail.
			throw new ServiceException(1, new RuntimeException("里程订单确认送达失败,原因是:数据解析错误"));
		}
	}
	/**
	 * <p>保存司机位置信息</p>
	 * @param num 司机编号
	 * @param lng 经度
	 * @param lat 纬度
	 * @param address 地址
	 * @return 司机位置信息
	 */
	public static TransporterLocationVo uploadTransporterLocation(String num, String lng, String lat, String address) throws ServiceException {
		// Coordinates are sent as the strings the caller gives; no parsing or range check happens
		// here.
		HashMap<String, Object> postsParams = new HashMap<String, Object>();
		postsParams.put("num", num);
		postsParams.put("lng", lng);
		postsParams.put("lat", lat);
		postsParams.put("address", address);
		try {
			String json = HttpUtils.httpPostForm(transporterLocationPath, postsParams);
			// TransporterLocationResponse supplies the generic type
			// ResponseMsg<TransporterLocationVo> for Gson.
			ResponseMsg<TransporterLocationVo> response = new Gson().fromJson(json, new TransporterLocationResponse().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("司机位置信息保存失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("司机位置信息保存失败,原因是:数据解析错误"));
		}
	}

	/**
	 * Logs the driver with the given number out and returns the driver record from the reply,
	 * following the same request, code check and exception mapping as the other methods.
	 */
	public static TransporterVo logoutTransporter(String num) throws ServiceException {
		HashMap<String, Object> postsParams = new HashMap<String, Object>();
		postsParams.put("num", num);
		try {
			String json = HttpUtils.httpPostForm(transporterLogoutPath, postsParams);
			// The payload type is TransporterVo, the same type login returns.
			ResponseMsg<TransporterVo> response = new Gson().fromJson(json, new TransporterLogoutResponse().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("司机退出登录失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("司机退出登录失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>司机登录</p>
	 * @param phone 司机手机号码
	 * @param pwd 司机登录密码
	 * @return 司机信息
	 */
	public static TransporterVo loginTransporter(String phone, String pwd) throws ServiceException {
		// The phone and password go into the form body as given; no hashing or trimming is done in
		// this method.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("phone", phone);
		postParams.put("pwd", pwd);
		try {
			String json = HttpUtils.httpPostForm(transporterLoginPath, postParams);
			ResponseMsg<TransporterVo> responseMsg = new Gson().fromJson(json, new TransporterResponse().getType());
			int code = responseMsg.getCode();
			// A rejected login arrives as a nonzero code, so the caller gets the server's own
			// message and code.
			if (code != 0) throw new ServiceException(code, new RuntimeException(responseMsg.getMsg()));
			return responseMsg.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("司机登录失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("司机登录失败,原因是:数据解析错误"));
		}
	}
	/**
	 * <p>司机推送注册</p>
	 * @param num 司机编号
	 * @param userId 推送 userId
	 * @param channelId 推送 channelId
	 * @return 司机信息
	 */
	public static TransporterVo registerTransporterPush(String num, String userId, String channelId) throws ServiceException {
		// Besides the three arguments, a fixed deviceType field is always added to the push
		// registration request.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("num", num);
		postParams.put("userId", userId);
		postParams.put("channelId", channelId);
		// This value is a constant, not a parameter, so every registration from this method
		// reports the same device type.
		postParams.put("deviceType", "3");
		try {
			String json = HttpUtils.httpPostForm(transporterPushInfoPath, postParams);
			ResponseMsg<TransporterVo> responseMsg = new Gson().fromJson(json, new TransporterPushInfoResponse().getType());
			int code = responseMsg.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(responseMsg.getMsg()));
			return responseMsg.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("司机推送信息注册失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("司机推送信息注册失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>获取版本信息</p>
	 * @return 版本信息
	 * @throws ServiceException
	 */
	public static UpdateVo fetchAppVersion() throws ServiceException {
		// Takes no arguments, so it uses the plain GET helper with no query map.
		try {
			String json = HttpUtils.httpGet(androidVersionPath);
			// UpdateInfoType describes ResponseMsg<UpdateVo>, the version information payload.
			ResponseMsg<UpdateVo> resposneMsg = new Gson().fromJson(json, new UpdateInfoType().getType());
			int code = resposneMsg.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(resposneMsg.getMsg()));
			return resposneMsg.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("版本信息获取错误,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("版本信息获取错误,原因是:数据解析错误"));
		}
	}
	/**
	 * <p>接整合单</p>
	 * @param tranNum 司机编号
	 * @param mergeNum 整合订单编号
	 * @return 整合订单信息
	 */
	public static OrderAreaMergeVo receiveMergeOrder(String tranNum, String mergeNum, double realFee) throws ServiceException {
		// Note the wire names: the merge number is sent under the key orderNum, while
		// fetchMergeOrder sends it under mergeNum.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("tranNum", tranNum);
		// Changing this key to match the parameter name would alter what the server receives.
		postParams.put("orderNum", mergeNum);
		// realFee is stored as a boxed Double, so its text form in the request depends on how
		// HttpUtils encodes the value.
		postParams.put("realFee", realFee);
		try {
			String json = HttpUtils.httpPostForm(mergeReceivePath, postParams);
			ResponseMsg<OrderAreaMergeVo> responseMsg = new Gson().fromJson(json, new OrderAreaMergeResponse().getType());
			int code = responseMsg.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(responseMsg.getMsg()));
			return responseMsg.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("整合订单接单失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("整合订单接单失败,原因是:数据解析错误"));
		}
	}
	/**
	 * <p>接里程订单</p>
	 * @param tranNum 司机编号
	 * @param orderNum 里程订单编号
	 * @return 里程订单
	 */
	public static OrderMilVo receiveMilOrder(String tranNum, String orderNum) throws ServiceException {
		// Unlike the merge variant, receiving a mileage order sends no fee.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("tranNum", tranNum);
		postParams.put("orderNum", orderNum);
		try {
			String json = HttpUtils.httpPostForm(milReceivePath, postParams);
			// MilReceiveType describes ResponseMsg<OrderMilVo>.
			ResponseMsg<OrderMilVo> responseMsg = new Gson().fromJson(json, new MilReceiveType().getType());
			int code = responseMsg.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(responseMsg.getMsg()));
			return responseMsg.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("里程订单接单失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("里程订单接单失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>查询司机里程接单记录</p>
	 * @param tranNum 司机编号
	 * @return 里程订单
	 * @throws ServiceException
	 */
	public static OrderMilVo[] queryMilOrders(String tranNum) throws ServiceException {
		// List queries put tranNum in the URL query string through httpGetWithParams rather than a
		// form body.
		HashMap<String, Object> getParams = new HashMap<String, Object>();
		getParams.put("tranNum", tranNum);
		try {
			String json = HttpUtils.httpGetWithParams(milsReceivingPath, getParams);
			// The array form OrderMilVo[] lets Gson map a JSON array payload directly.
			ResponseMsg<OrderMilVo[]> response = new Gson().fromJson(json, new OrderMilArrayResponse().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("里程订单接单查询失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("里程订单接单查询,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>里程订单接单确认装车</p>
	 * @param tranNum 司机编号
	 * @param orderNum 里程订单编号
	 * @return 里程订单信息
	 */
	public static OrderMilVo confirmMilLoading(String tranNum, String orderNum) throws ServiceException {
		// Same two fields as confirmMilDelivery but without realFee, and posted to the loading
		// endpoint.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("tranNum", tranNum);
		postParams.put("orderNum", orderNum);
		try {
			String json = HttpUtils.httpPostForm(milLoadingPath, postParams);
			// MilLoadingType, MilDeliveryType and MilReceiveType all extend
			// TypeToken<ResponseMsg<OrderMilVo>>, so the three mileage calls parse replies
			// identically.
			ResponseMsg<OrderMilVo> response = new Gson().fromJson(json, new MilLoadingType().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("里程订单确认装车失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("里程订单确认装车失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>查询司机区域接单记录</p>
	 * @param tranNum 司机编号
	 * @return 整合订单记录
	 */
	public static OrderAreaMergeVo[] queryAreaOrders(String tranNum) throws ServiceException {
		// Despite querying area receiving records, the reply is read as merged orders,
		// OrderAreaMergeVo[].
		HashMap<String, Object> getParams = new HashMap<String, Object>();
		getParams.put("tranNum", tranNum);
		try {
			String json = HttpUtils.httpGetWithParams(areasReceivingPath, getParams);
			ResponseMsg<OrderAreaMergeVo[]> response = new Gson().fromJson(json, new OrderAreaMergeArrayResponse().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("区域订单接单查询失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("区域订单接单查询失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>获取整合订单</p>
	 * @param mergeNum 整合单编号
	 * @return 整合订单
	 * @throws ServiceException
	 */
	public static OrderAreaMergeVo fetchMergeOrder(String mergeNum) throws ServiceException {
		// The key mergeNum is the query parameter name sent to the merge endpoint.
		HashMap<String, Object> getParmas = new HashMap<String, Object>();
		getParmas.put("mergeNum", mergeNum);
		try {
			String json = HttpUtils.httpGetWithParams(mergePath, getParmas);
			// MergeOrderResponse supplies ResponseMsg<OrderAreaMergeVo> for a single merged order.
			ResponseMsg<OrderAreaMergeVo> responseMsg = new Gson().fromJson(json, new MergeOrderResponse().getType());
			int code = responseMsg.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(responseMsg.getMsg()));
			return responseMsg.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("整合订单获取失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("整合订单获取失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>区域订单接单确认装车</p>
	 * @param tranNum 司机编号
	 * @param orderNum 区域订单编号
	 * @return 区域订单信息
	 */
	public static OrderAreaVo confirmAreaLoading(String tranNum, String orderNum) throws ServiceException {
		// Area loading posts the same tranNum and orderNum pair as the mileage loading call, only
		// to the area endpoint.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("tranNum", tranNum);
		postParams.put("orderNum", orderNum);
		try {
			String json = HttpUtils.httpPostForm(areaLoadingPath, postParams);
			// AreaLoadingType describes ResponseMsg<OrderAreaVo>, a single area order.
			ResponseMsg<OrderAreaVo> response = new Gson().fromJson(json, new AreaLoadingType().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("区域订单确认装车失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("区域订单确认装车失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>区域订单确认送达</p>
	 * @param tranNum 司机编号
	 * @param orderNum 区域订单编号
	 * @return 区域订单信息
	 */
	public static OrderAreaVo confirmAreaDelivery(String tranNum, String orderNum) throws ServiceException {
		// Area delivery, unlike mileage delivery, takes no realFee.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("tranNum", tranNum);
		postParams.put("orderNum", orderNum);
		try {
			String json = HttpUtils.httpPostForm(areaDeliveryPath, postParams);
			// OrderAreaResponse supplies the payload type for the delivery reply.
			ResponseMsg<OrderAreaVo> responseMsg = new Gson().fromJson(json, new OrderAreaResponse().getType());
			int code = responseMsg.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(responseMsg.getMsg()));
			return responseMsg.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("区域订单确认送达失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("区域订单确认送达失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>查询司机正在操作的里程订单</p>
	 * @param tranNum 司机编号
	 * @return 里程订单
	 */
	public static OrderMilVo[] queryMilOperating(String tranNum) throws ServiceException {
		// Lists the driver's mileage orders currently in progress, using the operating endpoint
		// rather than the receiving one used by queryMilOrders.
		HashMap<String, Object> getParams = new HashMap<String, Object>();
		getParams.put("tranNum", tranNum);
		try {
			String json = HttpUtils.httpGetWithParams(milsOperatingPath, getParams);
			// OrderMilOperatingArrayResponse supplies ResponseMsg<OrderMilVo[]>.
			ResponseMsg<OrderMilVo[]> response = new Gson().fromJson(json, new OrderMilOperatingArrayResponse().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("里程订单查询失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("里程订单查询,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>区域订单确认回单</p>
	 * @param tranNum 司机编号
	 * @param orderNum 区域订单编号
	 * @return 区域订单
	 */
	public static OrderAreaVo confirmAreaReturn(String tranNum, String orderNum) throws ServiceException {
		// Confirms the return step of an area order with the same tranNum and orderNum pair used
		// for loading and delivery.
		HashMap<String, Object> postParams = new HashMap<String, Object>();
		postParams.put("tranNum", tranNum);
		postParams.put("orderNum", orderNum);
		try {
			String json = HttpUtils.httpPostForm(areaReturnPath, postParams);
			// OrderAreaVoResponse supplies ResponseMsg<OrderAreaVo> for the returned order.
			ResponseMsg<OrderAreaVo> response = new Gson().fromJson(json, new OrderAreaVoResponse().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("区域订单确认回单失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("区域订单确认回单失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>查询司机正在操作的整合订单</p>
	 * @param tranNum 司机编号
	 * @return 整合订单
	 */
	public static OrderAreaMergeVo[] queryMergeOperating(String tranNum) throws ServiceException {
		// Lists merged orders in progress for the driver via the merges-operating endpoint.
		HashMap<String, Object> getParams = new HashMap<String, Object>();
		getParams.put("tranNum", tranNum);
		try {
			String json = HttpUtils.httpGetWithParams(mergesOperatingPath, getParams);
			// AreaMergeArrayType describes ResponseMsg<OrderAreaMergeVo[]>, an array of merged
			// orders.
			ResponseMsg<OrderAreaMergeVo[]> response = new Gson().fromJson(json, new AreaMergeArrayType().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			return response.getData();
		} catch (ApiException e) {
			// The failure text here is the same as in queryAreaOperating, so the message alone
			// does not tell the two queries apart.
			throw new ServiceException(1, new RuntimeException("区域订单查询失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("区域订单查询失败,原因是:数据解析错误"));
		}
	}

	/**
	 * <p>查询司机正在操作的区域订单</p>
	 * @param tranNum 司机编号
	 * @return 区域订单
	 */
	public static OrderAreaVo[] queryAreaOperating(String tranNum) throws ServiceException {
		// Lists single area orders in progress, as opposed to merged ones.
		HashMap<String, Object> getParams = new HashMap<String, Object>();
		getParams.put("tranNum", tranNum);
		try {
			String json = HttpUtils.httpGetWithParams(areasOperatingPath, getParams);
			// AreaOrderArrayType describes ResponseMsg<OrderAreaVo[]>, an array of single area
			// orders.
			ResponseMsg<OrderAreaVo[]> response = new Gson().fromJson(json, new AreaOrderArrayType().getType());
			int code = response.getCode();
			if (code != 0) throw new ServiceException(code, new RuntimeException(response.getMsg()));
			// The array is returned as Gson built it, with no filtering or copying here.
			return response.getData();
		} catch (ApiException e) {
			throw new ServiceException(1, new RuntimeException("区域订单查询失败,原因是:" + e.getErrorMessage()));
		} catch (JsonParseException e) {
			throw new ServiceException(1, new RuntimeException("区域订单查询失败,原因是:数据解析错误"));
		}
	}
}
