/*
 * Captures ResponseMsg<OrderAreaMergeVo[]> so Gson can deserialize despite type erasure.
 */
package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.ResponseMsg;

final class OrderAreaMergeArrayResponse extends com.google.gson.reflect.TypeToken<ResponseMsg<OrderAreaMergeVo[]>> {
}
