/*
 * Read-only detail screen for one OrderAreaVo taken from the launching intent's "orderAreaVo"
 * extra. Each field is formatted into a text view, with several values joined by spaces, and
 * string concatenation turns a null field into the text "null". Two flags, read through
 * FreightUtils.safeParseBoolean, pick the receipt label and the payment suffix appended to the
 * deliver fee.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.vo.OrderAreaVo;

public class ReceivingAreaActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiving_area);

		Intent intent = this.getIntent();
		OrderAreaVo orderAreaVo = (OrderAreaVo) intent
				.getSerializableExtra("orderAreaVo");

		TextView titleName = (TextView) findViewById(R.id.title_name);
		titleName.setText(R.string.RECEIVING_AREA_TITLE);

		TextView backButton = (TextView) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new ReceivingAreaBackListener(this));

		TextView numTextView = (TextView) findViewById(R.id.order_num);
		TextView fromAddress = (TextView) findViewById(R.id.order_fromAddress);
		TextView fromLink = (TextView) findViewById(R.id.order_fromLink);
		TextView fromTime = (TextView) findViewById(R.id.order_fromTime);
		TextView toAddress = (TextView) findViewById(R.id.order_toAddress);
		TextView toLink = (TextView) findViewById(R.id.order_toLink);
		TextView toTime = (TextView) findViewById(R.id.order_toTime);
		TextView receiptFlag = (TextView) findViewById(R.id.order_receipt);
		TextView originalOrderNum = (TextView) findViewById(R.id.order_originalOrder);
		TextView freightFee = (TextView) findViewById(R.id.order_collectionFee);
		TextView cargoInfo = (TextView) findViewById(R.id.order_cagoInfo);
		TextView cargoCount = (TextView) findViewById(R.id.order_cagoCount);
		TextView quantity = (TextView) findViewById(R.id.order_quantity);
		TextView deliverFee = (TextView) findViewById(R.id.order_deliverFee);

		numTextView.setText(orderAreaVo.getNum());
		fromAddress.setText(orderAreaVo.getAddFromAreaName() + " " + orderAreaVo.getAddFrom());
		fromLink.setText(orderAreaVo.getProfessionPhone() + " " + orderAreaVo.getProfessionName() + " " + orderAreaVo.getProfessionContacter());
		fromTime.setText(orderAreaVo.getFromTime());
		toAddress.setText(orderAreaVo.getAddToAreaName() + " " + orderAreaVo.getAddTo());
		toLink.setText(orderAreaVo.getCustomerPhone() + " " + orderAreaVo.getCustomerName());
		toTime.setText(orderAreaVo.getToTime());
		// The receipt flag chooses between the two labels here and is read again below for the
		// payment suffix.
		if (FreightUtils.safeParseBoolean(orderAreaVo.getFlagReceipt())) {
			receiptFlag.setText ("需回单");
		}
		else {
			receiptFlag.setText ("无回单");
		}
		originalOrderNum.setText(orderAreaVo.getOriginalOrderNum() + " " + orderAreaVo.getOriginalOrderDesc());
		freightFee.setText("运费￥" + orderAreaVo.getFreightFee() + "元"
				+ " 货款￥" + orderAreaVo.getCod() + "元");
		cargoInfo.setText(orderAreaVo.getPackTypeName() + " "
				+ orderAreaVo.getCargoName());
		cargoCount.setText("共" + orderAreaVo.getCargoCount() + "件");
		quantity.setText(orderAreaVo.getQuantity() + "公斤"
				+ " " + orderAreaVo.getQuantityM3() + "方");
		// The base fee text is set first, and one of three suffixes is then appended to it.
		deliverFee.setText("￥" + orderAreaVo.getDeliverFee() + "元");

		// The deliver-fee flag wins: when it is true, the receipt flag is not consulted. Otherwise
		// a true receipt flag gives the second suffix and a false one gives the third. For
		// example, a false deliver-fee flag with a true receipt flag produces text ending in 回付.
		if (FreightUtils.safeParseBoolean(orderAreaVo.getDeliverFeeFlag())) {
			deliverFee.setText(deliverFee.getText().toString() + " 到付");
		} else {
			if (FreightUtils.safeParseBoolean(orderAreaVo.getFlagReceipt())) {
				deliverFee.setText(deliverFee.getText().toString() + " 回付");
			}
			else {
				deliverFee.setText(deliverFee.getText().toString() + " 现付");
			}
		}
	}
}
