/*
 * Opens OrderAreaActivity for the tapped child order. The item at the tapped position is taken
 * from the list's adapter and put in a Bundle under orderAreaVo as a Serializable, and the
 * activity is started for a result.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.bririlor.vo.OrderAreaVo;

/**
 * 区域整合订单子项点击事件监听：打开对应的订单区域详细界面
 *
 */
final class OrderMergeItemClickListener implements AdapterView.OnItemClickListener {
    private OrderMergeActivity activity;
    
    OrderMergeItemClickListener(OrderMergeActivity activity) {
            this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(activity, OrderAreaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderAreaVo", (OrderAreaVo)parent.getAdapter().getItem(position));
            intent.putExtras(bundle);
            
            // The result comes back to the activity's onActivityResult with request code 0.
            activity.startActivityForResult(intent, 0);
    }
}
