/*
 * Captures ResponseMsg<TransporterLocationVo> so Gson can deserialize the response despite type
 * erasure.
 */
package cn.bririlor.freight.api;

import cn.bririlor.vo.ResponseMsg;
import cn.bririlor.vo.TransporterLocationVo;

final class TransporterLocationResponse extends com.google.gson.reflect.TypeToken<ResponseMsg<TransporterLocationVo>> {

}
