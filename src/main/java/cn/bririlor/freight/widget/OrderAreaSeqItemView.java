/*
 * A list row for one step of a route. bindOrderAreaSeq takes the step (OrderAreaSeqVo) and the
 * order it belongs to (OrderAreaVo), and lays the row out as a pickup when the step type is "取货"
 * and as a delivery otherwise. It reuses layout_item_order_area, so its views match
 * OrderAreaItemView's. It shows the step number, the contact and address for that end of the trip,
 * and a fee chosen through getDeliverFeeFlag.
 */
package cn.bririlor.freight.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.vo.OrderAreaSeqVo;
import cn.bririlor.vo.OrderAreaVo;

public final class OrderAreaSeqItemView extends RelativeLayout {

	private TextView receiveOrder;
	private TextView orderInfo;
	private TextView orderAddress;
	private TextView orderAddressTo;
	private TextView orderTel;
	private RotateTextView orderState;
	private TextView orderReferKm;
	private Context context;

	public OrderAreaSeqItemView(Context context) {
		super(context);
		this.context = context;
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

	public final void bindOrderAreaSeq(OrderAreaSeqVo seqVo, OrderAreaVo orderVo) {
		// The step type is always written first, so a reused row loses any "回单" label left by an
		// earlier bind.
		orderState.setText(seqVo.getType());
		// orderReferKm shows the step number here, so seq 2 gives "第2步".
		orderReferKm.setText("第" + seqVo.getSeq() + "步");
		orderInfo.setText(orderVo.getPackTypeName()
				+ " " + orderVo.getCargoName() + " " + orderVo.getCargoCount() + "件");

		orderTel.setText("共计 " + orderVo.getQuantity() + "公斤 " + orderVo.getQuantityM3() + "方");
		// Only an exact "取货" type takes the pickup branch, and every other type is laid out as a
		// delivery.
		if(seqVo.getType().equals("取货")){
			// The fee flag decides which step shows the delivery fee. When it parses true, a
			// pickup row shows ￥0.0 and a delivery row shows the fee; when false, it is the other
			// way round. Either way one order's fee appears on only one of its two kinds of row.
			if(FreightUtils.safeParseBoolean(orderVo.getDeliverFeeFlag())){
				receiveOrder.setText("￥0.0");
			}else{
				receiveOrder.setText("￥" + orderVo.getDeliverFee());
			}
			orderAddress.setText("取货 " + orderVo.getProfessionPhone() + " " +orderVo.getProfessionContacter());
			orderAddressTo.setText("地址 " + orderVo.getAddFrom());
			// State 40, or 60 with the receipt flag true, is green, and 60 is relabelled "回单".
			// State 61 with the receipt flag is also relabelled but is gray. Any other state keeps
			// the step type and is gray. Every path sets orderState's background.
			if (orderVo.getState() == 40 || (orderVo.getState() == 60 && FreightUtils.safeParseBoolean(orderVo.getFlagReceipt()))) {
				if(orderVo.getState() == 60){
					orderState.setText("回单");
				}
				orderState.setBackground(getResources().getDrawable(R.color.green));
				orderReferKm.setBackground(getResources().getDrawable(R.color.green));
				receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_green_mint));

			}  else if(orderVo.getState() == 61 && FreightUtils.safeParseBoolean(orderVo.getFlagReceipt())){
				orderState.setText("回单");
				orderState.setBackground(getResources().getDrawable(R.color.gray));
				orderReferKm.setBackground(getResources().getDrawable(R.color.gray));
				receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_gray_mint));
			}  else{
				orderState.setBackground(getResources().getDrawable(R.color.gray));
				orderReferKm.setBackground(getResources().getDrawable(R.color.gray));
				receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_gray_mint));
			}

		}else{
			if(FreightUtils.safeParseBoolean(orderVo.getDeliverFeeFlag())){
				receiveOrder.setText("￥" + orderVo.getDeliverFee());
			}else{
				receiveOrder.setText("￥0.0");
			}
			// The delivery side shows the customer's phone, name and destination address, where
			// the pickup side shows the profession contact and the origin address.
			orderAddress.setText("送货 " + orderVo.getCustomerPhone() + " " +orderVo.getCustomerName());
			orderAddressTo.setText("地址 " + orderVo.getAddTo());
			// At delivery, states 40 and 50 are orange and everything else is gray. orderState
			// gets back the layout's blue, which a recycled pickup row may have changed.
			orderState.setBackground(getResources().getDrawable(R.color.listitem_blue));
			if(orderVo.getState() == 40 || orderVo.getState() == 50){
				orderReferKm.setBackground(getResources().getDrawable(R.color.orange));
				receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_orange_mint));
			}  else{
				orderReferKm.setBackground(getResources().getDrawable(R.color.gray));
				receiveOrder.setBackground(getResources().getDrawable(R.drawable.ic_esd_button_gray_mint));
			}
		}

	}
}
