/*
 * Captures ResponseMsg<TransporterVo> so Gson can deserialize despite type erasure.
 */
package cn.bririlor.freight.api;

import cn.bririlor.vo.ResponseMsg;
import cn.bririlor.vo.TransporterVo;

final class TransporterLogoutResponse extends com.google.gson.reflect.TypeToken<ResponseMsg<TransporterVo>> {
}
