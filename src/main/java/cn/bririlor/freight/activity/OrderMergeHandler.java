/*
 * Fills the merged-order screen from the result that OrderMergeQueryThread posts. When what is 1,
 * the OrderAreaMergeVo in obj is stored on the activity and its header fields are shown. The child
 * orders' fees and loads are then summed, and the list gets a new adapter. Any other what shows
 * obj as the error text.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.adapter.OrderAreaSeqAdapter;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderAreaSeqVo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单区域整合查询更新UI响应Handler：查询成功则设置UI并更新ListView，否则提示错误信息
 *
 */
final class OrderMergeHandler extends Handler
{
    private OrderMergeActivity activity;

    OrderMergeHandler(OrderMergeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (msg.what == 1)
        {
            activity.setViewState(2);
            TextView num = (TextView) activity.findViewById(R.id.order_num);
            TextView createTime = (TextView) activity.findViewById(R.id.order_createTime);
            TextView vehType = (TextView) activity.findViewById(R.id.order_vehType);
            TextView state = (TextView) activity.findViewById(R.id.order_state);
            TextView area = (TextView) activity.findViewById(R.id.order_area);
            TextView count = (TextView) activity.findViewById(R.id.order_count);
            TextView deliverFeeSum = (TextView) activity.findViewById(R.id.order_deliverFee);
            TextView collectionFee = (TextView) activity.findViewById(R.id.order_collectionFee);
            TextView M3Kg = (TextView) activity.findViewById(R.id.order_M3Kg);

            // Stored on the activity rather than in a local variable, so the result outlives this
            // message; the cast relies on the query thread putting this type in obj.
            activity.mergeVo = (OrderAreaMergeVo) msg.obj;
            num.setText(activity.mergeVo.getNum());
            createTime.setText(activity.mergeVo.getCreateTime());
            vehType.setText(activity.mergeVo.getTranTypeName());
            state.setText(activity.mergeVo.getStateName());
            // Example: from A, to B, via C shows as "A<-->B 途径 C".
            area.setText(activity.mergeVo.getFromAreaName() + "<-->"
                    + activity.mergeVo.getToAreaName() + " 途径 " + activity.mergeVo.getAreaVia());
            // The count is the number of child orders: three show as 共3单. An empty array shows
            // 共0单, and every total below stays 0.
            count.setText("共" + activity.mergeVo.getOrderAreaVos().length + "单");

            // 求区域整合订单下的子项订单运费、货款、配送总公斤、总立方
            double deliverFeeTotal = 0, freightFeeTotal = 0, m3Total = 0, kgTotal = 0, codTotal = 0;

            // Each child order is added once; kilograms come from getQuantity and cubic metres
            // from getQuantityM3.
            for (int i = 0; i < activity.mergeVo.getOrderAreaVos().length; i++)
            {
                deliverFeeTotal += activity.mergeVo.getOrderAreaVos()[i].getDeliverFee();
                freightFeeTotal += activity.mergeVo.getOrderAreaVos()[i].getFreightFee();
                codTotal += activity.mergeVo.getOrderAreaVos()[i].getCod();
                kgTotal += activity.mergeVo.getOrderAreaVos()[i].getQuantity();
                m3Total += activity.mergeVo.getOrderAreaVos()[i].getQuantityM3();
            }
            // Double计算小数点显示
            DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            // Every sum is rounded to two places, e.g. 3.456 -> "3.46" -> 3.46, with a '.' whatever
            // the device's locale, so Double.valueOf reads it back. A sum of 0 formats as ".00",
            // which parses back to 0.0.
            kgTotal = Double.valueOf(decimalFormat.format(kgTotal));
            m3Total = Double.valueOf(decimalFormat.format(m3Total));
            deliverFeeTotal = Double.valueOf(decimalFormat.format(deliverFeeTotal));
            freightFeeTotal = Double.valueOf(decimalFormat.format(freightFeeTotal));
            codTotal = Double.valueOf(decimalFormat.format(codTotal));

            // Fee sums are printed as doubles, e.g. 10 shows as "￥10.0".
            deliverFeeSum.setText("￥" + deliverFeeTotal);
            // Example: a freight sum of 25.5 and a goods payment sum of 0 show as 运费￥25.5 货款￥0.0.
            collectionFee.setText("运费￥" + freightFeeTotal + " 货款￥" + codTotal);
            M3Kg.setText("配载 " + kgTotal + "公斤 " + m3Total + "方");

            // Keeps only the sequence entries whose order number matches some child order's
            // number, in sequence order. The break stops at the first match, so each entry is
            // added at most once, and entries with no matching child order are dropped. Example:
            // sequence X, Y, Z with child orders X and Z gives X, Z.
            List<OrderAreaSeqVo> list = new ArrayList<OrderAreaSeqVo>();
            for (int i = 0; i < activity.mergeVo.getOrderAreaSeqVos().length; i++)
            {
                for (int j = 0; j < activity.mergeVo.getOrderAreaVos().length; j++)
                {
                    if (activity.mergeVo.getOrderAreaVos()[j].getNum()
                            .equals(activity.mergeVo.getOrderAreaSeqVos()[i].getOrderNum()))
                    {
                        list.add(activity.mergeVo.getOrderAreaSeqVos()[i]);
                        break;
                    }
                }
            }
            // The adapter gets the filtered sequence entries plus the full child order array and
            // replaces any adapter from an earlier result.
            activity.mergeAdapter = new OrderAreaSeqAdapter(activity,
                    list.toArray(new OrderAreaSeqVo[list.size()]), activity.mergeVo.getOrderAreaVos());
            activity.listView.setAdapter(activity.mergeAdapter);
        } else
        {
            // Shows the message from the query thread, for example the network error text or
            // 可操作的区域整合订单不存在.
            activity.setViewState(3);
            activity.errorMessage.setText(String.valueOf(msg.obj));
        }
    }
}
