package cn.bririlor.freight.api;

import cn.bririlor.vo.OrderMilVo;
import cn.bririlor.vo.ResponseMsg;

import com.google.gson.reflect.TypeToken;

/**
 * <p>确认装车</p>
 *
 */
final class MilLoadingType extends TypeToken<ResponseMsg<OrderMilVo>> {
}
