package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderMilVo;
import cn.bririlor.vo.ResponseMsg;

import com.google.gson.reflect.TypeToken;

/**
 * <p>里程订单确认送达</p>
 *
 */
final class MilDeliveryType extends TypeToken<ResponseMsg<OrderMilVo>> {
}
