/*
 * Receives the logout result on the thread that owns this Handler and either ends the logged-in
 * session or shows the error. A what of 1 means success; any other value is a failure whose obj is
 * shown as text.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.api.HttpUtils;
import cn.bririlor.freight.push.PushUtils;

import com.baidu.android.pushservice.PushManager;

import java.util.List;

/**
 * 货运站设置退出更新UI
 * 成功：重新登录，反之提示错误信息
 *
 */
final class LogoutResultHandler extends Handler{
    private SettingActivity activity;
    LogoutResultHandler(SettingActivity activity) 
    {
        this.activity=activity;
    }
    
    @Override
    public final void handleMessage(Message message)
    {
        // Runs before the branch so the settings menu becomes usable again whatever the outcome.
        SettingActivity.setLoading(activity, 2);
        if (message.what == 1) {
            HttpUtils.showToast(activity.getApplicationContext(), "成功退出登录");
            activity.app.clearLoginSettings();
            HttpUtils.finishActivity(activity);
            HttpUtils.getInstance().finishActivitiesOfClass(MainActivity.class);//结束主界面运行
            
            // 暂停推送服务
            PushManager.stopWork(activity.getApplicationContext());
            // 获取当前绑定的Tag列表
            List<String> tags = PushUtils.splitTags(activity.app.getString("tags"));
            // 删除旧Tag
            PushManager.delTags(activity.getApplicationContext(), tags);
            // The stored tags were read and removed from the push service above, so the key is
            // dropped only after it has been used.
            activity.app.removeKeys(new String[] {"tags"});
            
            // 关闭Service经营轨迹Service
            Intent stopIntent = new Intent("cn.bririlor.freight.location.MyLocationService");
            stopIntent.putExtra("startingMode", 100);
            // Setting the package makes this action-only intent explicit, which stopService needs
            // on newer Android releases.
            stopIntent.setPackage(activity.getPackageName());
            activity.stopService(stopIntent);
            
            // The login screen opens last, after this screen and the MainActivity screens have
            // been asked to finish.
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // String.valueOf turns a null obj into the text null instead of throwing.
            HttpUtils.showToast(activity.getApplicationContext(), String.valueOf(message.obj));
        }
    }
}
