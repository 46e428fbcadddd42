/*
 * Opens ReceivingActivity when the bound view is clicked. The held MainActivity serves as both the
 * Intent's context and the launcher, and the int extra tabNum is always set to 0.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.view.View;

final class MainReceivingNavListener implements View.OnClickListener {
    
    private MainActivity activity;
    
    MainReceivingNavListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ReceivingActivity.class);
        intent.putExtra("tabNum", 0);
        activity.startActivity(intent);
    }
    
}
