package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.ResponseMsg;

import com.google.gson.reflect.TypeToken;

/**
 * <p>区域订单查询</p>
 *
 */
final class AreaMergeArrayType  extends TypeToken<ResponseMsg<OrderAreaMergeVo[]>> {
}
