/*
 * Captures ResponseMsg<OrderAreaVo> as a full generic type for Gson deserialization.
 */
package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.ResponseMsg;

final class OrderAreaVoResponse extends com.google.gson.reflect.TypeToken<ResponseMsg<OrderAreaVo>> {
}
