/*
 * Captures ResponseMsg<OrderMilVo[]> as a full generic type for Gson deserialization.
 */
package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderMilVo;
import cn.bririlor.vo.ResponseMsg;

final class OrderMilOperatingArrayResponse extends com.google.gson.reflect.TypeToken<ResponseMsg<OrderMilVo[]>> {
}
