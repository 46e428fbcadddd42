package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.ResponseMsg;

import com.google.gson.reflect.TypeToken;

/**
 * <p>区域订单确认装车</p>
 *
 */
final class AreaLoadingType extends TypeToken<ResponseMsg<OrderAreaVo>> {
}
