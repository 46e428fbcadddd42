/*
 * Applies OrderLoadThread results to OrderActivity. For what 1, 2 or 3 it switches to view state
 * 2, stores the array in the matching field, wraps it in a new adapter and sets that on listView.
 * Any other what switches to view state 3 and shows message.obj in errorMessage.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.adapter.OrderAreaAdapter;
import cn.bririlor.freight.adapter.OrderAreaMergeAdapter;
import cn.bririlor.freight.adapter.OrderMilAdapter;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.OrderMilVo;

final class OrderMessageHandler extends Handler {
    
    private OrderActivity activity;
    
    OrderMessageHandler(OrderActivity activity) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so this has
        // to be built on the UI thread for the view updates to be allowed.
        super();
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            // Each case replaces the list adapter, but the array fields of the other tabs keep
            // their earlier values.
            activity.setViewState(2);
            activity.milVos = (OrderMilVo[]) message.obj;
            activity.milAdapter = new OrderMilAdapter(activity, activity.milVos);
            activity.listView.setAdapter(activity.milAdapter);
        } else if (message.what == 2) {
            activity.setViewState(2);
            activity.areaVos = (OrderAreaVo[]) message.obj;
            activity.areaAdapter = new OrderAreaAdapter(activity, activity.areaVos);
            activity.listView.setAdapter(activity.areaAdapter);
        } else if (message.what == 3) {
            activity.setViewState(2);
            activity.mergeVos = (OrderAreaMergeVo[]) message.obj;
            activity.mergeAdapter = new OrderAreaMergeAdapter(activity, activity.mergeVos);
            activity.listView.setAdapter(activity.mergeAdapter);
        } else {
            activity.setViewState(3);
            // String.valueOf turns a null obj, such as an exception without a message, into the
            // text null instead of throwing.
            activity.errorMessage.setText(String.valueOf(message.obj));
        }
    }
    
}
