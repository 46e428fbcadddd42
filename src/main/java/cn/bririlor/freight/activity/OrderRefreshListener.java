/*
 * Reloads OrderActivity's list for whatever tab is current. tabNum and the tab buttons' enabled
 * states are left unchanged.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class OrderRefreshListener implements View.OnClickListener {
    
    private OrderActivity activity;
    
    OrderRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.loadOrders();
    }
    
}
