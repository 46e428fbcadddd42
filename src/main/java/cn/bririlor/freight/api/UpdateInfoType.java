package cn.bririlor.freight.api;

import cn.bririlor.vo.ResponseMsg;
import cn.bririlor.vo.UpdateVo;

import com.google.gson.reflect.TypeToken;

/**
 * <p>获取版本信息返回类</p>
 *
 */
final class UpdateInfoType extends TypeToken<ResponseMsg<UpdateVo>> {
}
