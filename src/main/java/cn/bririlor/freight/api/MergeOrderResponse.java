/*
 * Captures ResponseMsg<OrderAreaMergeVo> as a full generic type for Gson deserialization.
 */
package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.ResponseMsg;

final class MergeOrderResponse extends com.google.gson.reflect.TypeToken<ResponseMsg<OrderAreaMergeVo>> {
}
