/*
 * A list row for one OrderMilVo. The constructor inflates layout_item_order_mil and caches its
 * child views. bindOrderMil fills them with the status name, reference fee and distance, the date
 * part of the vehicle use time, the vehicle type, the customer, and the pickup and delivery
 * addresses, then picks background colours from the state.
 */
package cn.bririlor.freight.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.vo.OrderMilVo;

public final class OrderMilItemView extends RelativeLayout {

	private TextView receiveOrder;
	private TextView orderInfo;
	private TextView orderAddress;
	private TextView orderAddressTo;
	private TextView orderTel;
	private RotateTextView orderState;
	private TextView orderReferKm;
	private Context context;

	public OrderMilItemView(Context context) {
		super(context);
		this.context = context;
		View view = LayoutInflater.from(this.context)
				.inflate(R.layout.layout_item_order_mil, null);
		receiveOrder = (TextView) view.findViewById(R.id.receive_order);
		orderInfo = (TextView) view.findViewById(R.id.order_info);
		orderAddress = (TextView) view.findViewById(R.id.order_address);
		orderAddressTo = (TextView) view.findViewById(R.id.order_address_to);
		orderTel = (TextView) view.findViewById(R.id.order_tel);
		orderState = (RotateTextView) view.findViewById(R.id.order_state);
		orderReferKm = (TextView) view.findViewById(R.id.order_referKm);
		addView(view);
	}

	public final void bindOrderMil(OrderMilVo orderMilVo) {
		orderState.setText(FreightUtils.getStatusName(orderMilVo.getState()));
		// receiveOrder shows the reference fee, and orderReferKm shows the reference distance with
		// a "公里" suffix.
		receiveOrder.setText("￥" + orderMilVo.getReferFee());
		orderReferKm.setText(String.valueOf(orderMilVo.getReferKm()) + "公里");
		// Only the text before the first space of the vehicle use time is shown, or the whole
		// value if it has no space.
		orderInfo.setText(orderMilVo.getUseVehTime().split(" ")[0] + " 用"
				+ orderMilVo.getTranTypeName() + "货车");

		orderTel.setText(orderMilVo.getCustomerName() + " " + orderMilVo.getCustomerPhone());
		orderAddress.setText("取货 " + orderMilVo.getAddFrom());
		orderAddressTo.setText("送达 " + orderMilVo.getAddTo());
		// Green for states 30 and 40, orange for 31 and 50, gray for any other state. Only
		// orderReferKm and receiveOrder change background.
		if (orderMilVo.getState() == 30 || orderMilVo.getState() == 40) {
			orderReferKm.setBackground(getResources().getDrawable(R.color.green));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_green_mint));
		} else if (orderMilVo.getState() == 31 || orderMilVo.getState() == 50) {
			orderReferKm.setBackground(getResources().getDrawable(R.color.orange));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_orange_mint));
		} else{
			orderReferKm.setBackground(getResources().getDrawable(R.color.gray));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_gray_mint));
		}
	}

}
