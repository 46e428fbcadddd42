/*
 * Click handler that asks the HttpUtils singleton to finish activities of class OrderActivity. The
 * constructor's activity argument is not stored.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

final class OrderNavListener implements View.OnClickListener {
    
    OrderNavListener(OrderActivity activity) {}
    
    @Override
    public final void onClick(View view) {
        HttpUtils.getInstance().finishActivitiesOfClass(OrderActivity.class);
    }
    
}
