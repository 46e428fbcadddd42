/*
 * Switches OrderActivity to tab 1 and reloads. tabNum is set before loadOrders because the loading
 * and item-click code branch on it. Only the area button is disabled, so the current tab cannot be
 * pressed again.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class OrderAreaTabListener implements View.OnClickListener {
    
    private OrderActivity activity;
    
    OrderAreaTabListener(OrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.tabNum = 1;
        activity.areaButton.setEnabled(false);
        activity.mergeButton.setEnabled(true);
        activity.milButton.setEnabled(true);
        activity.loadOrders();
    }
    
}
