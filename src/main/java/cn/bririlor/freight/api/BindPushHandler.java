/*
 * Shows the outcome of a push-binding attempt as a toast on the thread that created it: what 1
 * means success, any other value shows msg.obj as text.
 */
package cn.bririlor.freight.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class BindPushHandler extends Handler {


    private Context context;

    BindPushHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            HttpUtils.showToast(context,"成功绑定推送服务");
        } else {
            String errorMsg = String.valueOf(msg.obj);

            HttpUtils.showToast(context,errorMsg);
        }
    }
}
