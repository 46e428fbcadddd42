/*
 * Receives callbacks from the Frontia push SDK for binding, unbinding, tag operations,
 * pass-through messages and notification clicks, and logs each one under TAG. Bind and unbind
 * results with errorCode 0 update the bind flag through PushUtils.saveBindFlag, and a successful
 * bind also passes userId and channelId to HttpUtils.bindPushService. Tag lists and notification
 * click data are written to the "cn.bririlor.preferences" file. Every notification click ends by
 * launching SplashScreenActivity, while message, delete-tag and set-tag callbacks only log.
 */
package cn.bririlor.freight.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.bririlor.freight.activity.SplashScreenActivity;
import cn.bririlor.freight.api.HttpUtils;
import cn.bririlor.vo.PushCntAndroidVo;

import com.google.gson.Gson;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.List;

/**
 * Push消息处理receiver。
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	/** TAG to Log */
	private static String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * 绑定请求的结果回调。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		// Any non-zero errorCode is only logged, so the bind flag and the server call are left
		// untouched.
		if (errorCode == 0) {
			// 绑定成功
			PushUtils.saveBindFlag(context, true);
			// The flag is saved first, with a synchronous commit, so it already reads "ok" when
			// the ids are handed to HttpUtils.bindPushService.
			HttpUtils.bindPushService(context,userId,channelId);
		}
	}

	/**
	 * Delete-tag results are only logged, and the stored "tags" value is not changed here.
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> successTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " successTags=" + successTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);

		// A null list stores nothing and keeps the previous value, while an empty list stores an
		// empty string.
		if(tags != null){
			SharedPreferences sp = context.getSharedPreferences("cn.bririlor.preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			StringBuilder sb = new StringBuilder();
			// Joins the tags with commas: [a, b] builds "a,b,", and the trim below leaves "a,b",
			// which PushUtils.splitTags can split back into a list.
			for(String tag:tags){
				sb.append(tag).append(",");
			}
			//去掉最后一个逗号
			if(sb.length() > 0 && sb.charAt(sb.length()-1) == ','){
				sb.deleteCharAt(sb.length()-1);
			}
			// apply() changes the in-memory preferences at once and writes to disk in the
			// background.
			editor.putString("tags",""+sb.toString());
			editor.apply();
		}
	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);
	}

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// Null or empty custom content skips the preference update, but the app is still launched
		// below.
		if (!TextUtils.isEmpty(customContentString)) {
			// jiexi
			Gson gson = new Gson();
			// PushCntTypeToken gives Gson the PushCntAndroidVo type, and only its order type is
			// used.
			PushCntAndroidVo pcav = gson.fromJson(customContentString,new PushCntTypeToken().getType());
			SharedPreferences sp = context.getSharedPreferences("cn.bririlor.preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// Both keys go to the same preferences file as the tags: autoOpenReceiving becomes
			// true and openReceiving holds the order type from the message.
			editor.putBoolean("autoOpenReceiving",true);
			editor.putInt("openReceiving",pcav.getOrderType());
			editor.apply();
		}
		//点击后就运行APP
		Intent launchIntent = new Intent(Intent.ACTION_MAIN);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		launchIntent.setClass(context,SplashScreenActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an Activity,
		// and RESET_TASK_IF_NEEDED lets the system reset an existing task when it is brought
		// forward.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(launchIntent);
	}

	/**
	 * Like onDelTags, this only logs; the stored tags are refreshed only by onListTags.
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " successTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
	}
	

	/**
	 * 解绑请求的结果回调。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码，0 - 成功
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		// On success the flag becomes "not" and a toast confirms it, while a failed unbind is only
		// logged and the flag stays as it was.
		if (errorCode == 0) {
			// 解绑定成功
			PushUtils.saveBindFlag(context,false);
			HttpUtils.showToast(context,"成功取消推送服务");
		}
	}
}
