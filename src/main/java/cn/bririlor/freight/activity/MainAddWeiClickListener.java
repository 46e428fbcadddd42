/*
 * Shows a toast that the feature is not offered in this area; the held MainActivity is used only
 * as the toast's context.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

/**
 * 未开放功能点击事件
 */
final class MainAddWeiClickListener implements View.OnClickListener {
    
    private MainActivity activity;
    
    MainAddWeiClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        HttpUtils.showToast(activity, "该区域暂时不提供此功能");
    }
    
}
