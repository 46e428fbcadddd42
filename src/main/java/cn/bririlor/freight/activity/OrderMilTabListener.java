/*
 * Switches OrderActivity to tab 0 and reloads. tabNum is set before loadOrders because the loading
 * and item-click code branch on it. Only the mil button is disabled.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class OrderMilTabListener implements View.OnClickListener {
    
    private OrderActivity activity;
    
    OrderMilTabListener(OrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.tabNum = 0;
        activity.milButton.setEnabled(false);
        activity.areaButton.setEnabled(true);
        activity.mergeButton.setEnabled(true);
        activity.loadOrders();
    }
    
}
