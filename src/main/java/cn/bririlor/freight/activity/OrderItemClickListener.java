/*
 * Opens a detail screen for a tapped row of OrderActivity's list, choosing the target by
 * activity.tabNum, which has to match the adapter currently shown. The row is cast to OrderMilVo
 * for tab 0, OrderAreaVo for tab 1 and OrderAreaMergeVo for any other value. The first two cases
 * pass the whole row as a Serializable extra with request code 0, while the merge case passes only
 * its number with request code 1.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.OrderMilVo;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    
    private OrderActivity activity;
    
    OrderItemClickListener(OrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        if (activity.tabNum == 0) {
            intent = new Intent(activity, OrderMilActivity.class);
            Bundle bundle = new Bundle();
            // The bundle key orderMilVo is the name the receiving activity has to read the row
            // back under.
            bundle.putSerializable("orderMilVo", (OrderMilVo) parent.getAdapter().getItem(position));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else if (activity.tabNum == 1) {
            intent = new Intent(activity, OrderAreaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderAreaVo", (OrderAreaVo) parent.getAdapter().getItem(position));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else {
            intent = new Intent(activity, OrderMergeActivity.class);
            // Only the merge number is sent, under mergeNum, not the full OrderAreaMergeVo.
            intent.putExtra("mergeNum", ((OrderAreaMergeVo) parent.getAdapter().getItem(position)).getNum());
            activity.startActivityForResult(intent, 1);
        }
    }
    
}
