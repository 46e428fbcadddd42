/*
 * A list row for one OrderAreaVo. The constructor inflates layout_item_order_area once and caches
 * its seven child views, and bindOrderArea fills them with the order's fees, cargo, addresses and
 * status, then picks background colours from the order's state. The same instance can be bound
 * again to another order, because each call sets the text of all seven views and both backgrounds
 * it uses.
 */
package cn.bririlor.freight.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.vo.OrderAreaVo;

public final class OrderAreaItemView extends RelativeLayout {

	private TextView receiveOrder;
	private TextView orderInfo;
	private TextView orderAddress;
	private TextView orderAddressTo;
	private TextView orderTel;
	private RotateTextView orderState;
	private TextView orderReferKm;
	private Context context;

	public OrderAreaItemView(Context context) {
		super(context);
		this.context = context;
		// Inflating with a null root drops the layout root's own layout_ attributes, and addView
		// then attaches the view to this RelativeLayout with default parameters.
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.layout_item_order_area, null);
		 receiveOrder = (TextView) view.findViewById(R.id.receive_order);
		 orderInfo = (TextView) view.findViewById(R.id.order_info);
		 orderAddress = (TextView) view.findViewById(R.id.order_address);
		 orderAddressTo = (TextView) view.findViewById(R.id.order_address_to);
		 orderTel = (TextView) view.findViewById(R.id.order_tel);
		 orderState = (RotateTextView) view.findViewById(R.id.order_state);
		 orderReferKm = (TextView) view.findViewById(R.id.order_referKm);
		addView(view);
	}

	public final void bindOrderArea(OrderAreaVo orderAreaVo) {
		orderState.setText(FreightUtils.getStatusName(orderAreaVo.getState()));
		receiveOrder.setText("￥" + orderAreaVo.getDeliverFee());
		// orderReferKm shows the cargo count here, with a "件" suffix: a count of 3 gives "共3件".
		orderReferKm.setText("共" + orderAreaVo.getCargoCount() + "件");
		orderInfo.setText(orderAreaVo.getPackTypeName()
				+ " " + orderAreaVo.getCargoName() + " " + orderAreaVo.getQuantity() + "公斤 "
				+ orderAreaVo.getQuantityM3() + "方");

		orderTel.setText("代收" + " 运费￥" + orderAreaVo.getFreightFee()
				+ " 货款￥" + orderAreaVo.getCod());
		orderAddress.setText("取货 " + orderAreaVo.getAddFrom());
		orderAddressTo.setText("送达 " + orderAreaVo.getAddTo());
		// Green for state 40, or for state 60 when safeParseBoolean of the receipt flag returns
		// true; orange for 50; gray otherwise, so state 60 without that flag is gray. Only
		// orderReferKm and receiveOrder change background, and orderState keeps the one from the
		// layout.
		if (orderAreaVo.getState() == 40 || (orderAreaVo.getState() == 60 && FreightUtils.safeParseBoolean(orderAreaVo.getFlagReceipt()))) {
			orderReferKm.setBackground(getResources().getDrawable(R.color.green));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_green_mint));
		} else if (orderAreaVo.getState() == 50) {
			orderReferKm.setBackground(getResources().getDrawable(R.color.orange));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_orange_mint));
		} else{
			orderReferKm.setBackground(getResources().getDrawable(R.color.gray));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_gray_mint));
		}

	}
}
