/*
 * Switches OrderActivity to tab 2 and reloads. tabNum is set before loadOrders because the loader
 * and item clicks send every tab other than 0 and 1 to the merge branch. Only the merge button is
 * disabled.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class OrderMergeTabListener implements View.OnClickListener {
    
    private OrderActivity activity;
    
    OrderMergeTabListener(OrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.tabNum = 2;
        activity.mergeButton.setEnabled(false);
        activity.areaButton.setEnabled(true);
        activity.milButton.setEnabled(true);
        activity.loadOrders();
    }
    
}
