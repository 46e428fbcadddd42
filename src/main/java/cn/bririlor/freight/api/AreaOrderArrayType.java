package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.ResponseMsg;

import com.google.gson.reflect.TypeToken;

/**
 * <p>区域订单返回类</p>
 *
 */
final class AreaOrderArrayType extends TypeToken<ResponseMsg<OrderAreaVo[]>> {
}
