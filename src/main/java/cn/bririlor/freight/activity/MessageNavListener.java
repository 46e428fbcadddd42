/*
 * Click handler that asks the HttpUtils singleton to finish activities of class MessageActivity.
 * The activity passed to the constructor is not kept, so the close works by class rather than by
 * instance.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

/**
 * 关闭返回事件
 */
final class MessageNavListener implements View.OnClickListener {
    
    MessageNavListener(MessageActivity activity) {}
    
    @Override
    public final void onClick(View view) {
        HttpUtils.getInstance().finishActivitiesOfClass(MessageActivity.class);
    }
    
}
