/*
 * Gives Gson the full generic type of PushCntAndroidVo.
 */
package cn.bririlor.freight.push;

import cn.bririlor.vo.PushCntAndroidVo;

final class PushCntTypeToken extends com.google.gson.reflect.TypeToken<PushCntAndroidVo> {
}
