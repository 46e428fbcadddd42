/*
 * A list row for an OrderAreaMergeVo, which holds an array of OrderAreaVo orders. The constructor
 * inflates layout_item_order_merge and caches its child views. bindOrderAreaMerge totals the
 * group's fees, weight and volume, rounds each total, and fills the row with those totals, the
 * number of orders, the date part of the creation time, the vehicle type and the areas, then
 * chooses background colours from the group's own state.
 */
package cn.bririlor.freight.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.vo.OrderAreaMergeVo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class OrderAreaMergeItemView extends RelativeLayout {

	private TextView receiveOrder;
	private TextView orderInfo;
	private TextView orderAddress;
	private TextView orderAddressTo;
	private TextView orderTel;
	private RotateTextView orderState;
	private TextView orderReferKm;
	private Context context;

	public OrderAreaMergeItemView(Context context) {
		super(context);
		this.context = context;
		View view = LayoutInflater.from(this.context)
				.inflate(R.layout.layout_item_order_merge, null);
		receiveOrder = (TextView) view.findViewById(R.id.receive_order);
		orderInfo = (TextView) view.findViewById(R.id.order_info);
		orderAddress = (TextView) view.findViewById(R.id.order_address);
		orderAddressTo = (TextView) view.findViewById(R.id.order_address_to);
		orderTel = (TextView) view.findViewById(R.id.order_tel);
		orderState = (RotateTextView) view.findViewById(R.id.order_state);
		orderReferKm = (TextView) view.findViewById(R.id.order_referKm);
		addView(view);
	}

	public final void bindOrderAreaMerge(OrderAreaMergeVo orderAreaMergeVo) {
		orderState.setText(FreightUtils.getStatusName(orderAreaMergeVo
				.getState()));
		// Totals start at zero, so an empty order array shows zeros: 0 formats as ".00" and parses
		// back to 0.0.
		double cod = 0;
		double quantity = 0;
		double quantityM3 = 0;
		double freightFee = 0;
		double deliverFee = 0;
		// Sums the five values over every order in the group, calling getOrderAreaVos() again on
		// each access.
		for (int i = 0; i < orderAreaMergeVo.getOrderAreaVos().length; i++) {
			deliverFee += orderAreaMergeVo.getOrderAreaVos()[i].getDeliverFee();
			freightFee += orderAreaMergeVo.getOrderAreaVos()[i].getFreightFee();
			cod += orderAreaMergeVo.getOrderAreaVos()[i].getCod();
			quantity += orderAreaMergeVo.getOrderAreaVos()[i].getQuantity();
			quantityM3 += orderAreaMergeVo.getOrderAreaVos()[i].getQuantityM3();
		}
		// Every total is rounded to two decimals by formatting, with a '.' whatever the device's
		// locale, and parsing back. For example, 0.1 + 0.2 = 0.30000000000000004 becomes ".30"
		// and then 0.3.
		DecimalFormat dcmFmt = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		// DecimalFormat rounds half-even by default, so 0.125 formats as ".12" and becomes 0.12.
		quantity = Double.valueOf(dcmFmt.format(quantity));
		quantityM3 = Double.valueOf(dcmFmt.format(quantityM3));
		deliverFee = Double.valueOf(dcmFmt.format(deliverFee));
		freightFee = Double.valueOf(dcmFmt.format(freightFee));
		cod = Double.valueOf(dcmFmt.format(cod));

		// Concatenating a double drops trailing zeros: a total of 12.50 shows as "￥12.5", and 3
		// shows as "￥3.0".
		receiveOrder.setText("￥" + deliverFee);
		// orderReferKm shows the number of orders in the group, so 4 orders give "共4单".
		orderReferKm.setText("共"
				+ String.valueOf(orderAreaMergeVo.getOrderAreaVos().length)
				+ "单");
		// Keeps the text before the first space of the creation time, and shows the whole value if
		// it has no space.
		orderInfo.setText(orderAreaMergeVo.getCreateTime().split(" ")[0]
				+ " 用" + orderAreaMergeVo.getTranTypeName() + "货车");

		orderTel.setText("代收" + " 运费￥"
				+ freightFee + " 货款￥" + cod);

		orderAddress.setText("区域 " + orderAreaMergeVo.getFromAreaName() + "<-->" + orderAreaMergeVo.getToAreaName() + " 途径 " + orderAreaMergeVo.getAreaVia());
		orderAddressTo.setText("配载 " + quantity + "公斤 " + quantityM3 + "方");
		// Blue for states 30 and 40, orange for 31, gray for any other state.
		if (orderAreaMergeVo.getState() == 30 || orderAreaMergeVo.getState() == 40) {
			orderReferKm.setBackground(getResources().getDrawable(R.color.listitem_blue));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_blue_mint));
		} else if (orderAreaMergeVo.getState() == 31) {
			orderReferKm.setBackground(getResources().getDrawable(R.color.orange));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_orange_mint));
		}  else{
			orderReferKm.setBackground(getResources().getDrawable(R.color.gray));
			receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_gray_mint));
		}
	}

}
