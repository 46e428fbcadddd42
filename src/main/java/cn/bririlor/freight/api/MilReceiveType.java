package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderMilVo;
import cn.bririlor.vo.ResponseMsg;

import com.google.gson.reflect.TypeToken;

/**
 * <p>里程订单接单返回类</p>
 *
 */
final class MilReceiveType extends TypeToken<ResponseMsg<OrderMilVo>> {
}
