/*
 * Shows one OrderMilVo from the launching intent's "orderMilVo" extra and offers a single confirm
 * action on the order_op view, whatever the order's state. confirmReceiving enters the busy state
 * with setLoading(1), which detaches the op listener, then starts a submit thread with a handler
 * bound to this activity. endLoading restores the listener through setLoading(2).
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.vo.OrderMilVo;

public class ReceivingMilActivity extends BaseActivity {

	private ProgressBar refreshProgress;
	private TextView opButton;
	
	/**
	 * Package-private so other classes in this package can read the order.
	 */
	OrderMilVo orderMilVo;
	
	private View.OnClickListener opClickListener = new ReceivingMilConfirmListener(this);
	
	/**
	 * State 1 shows progress and removes the op listener so repeated taps cannot submit twice.
	 * State 2 hides the progress and reattaches the same listener. Other values are ignored.
	 */
	final void setLoading(int state) {
		switch (state) {
		case 1:
			this.refreshProgress.setVisibility(View.VISIBLE);
			this.opButton.setOnClickListener(null);
			break;
		case 2:
			this.refreshProgress.setVisibility(View.GONE);
			this.opButton.setOnClickListener(opClickListener);
			break;
		default:
			break;
		}
	}

	/**
	 * Touches views before starting the thread, so it must be called on the UI thread.
	 */
	static void confirmReceiving(ReceivingMilActivity activity) {
		activity.setLoading(1);
		ReceivingMilResultHandler handler = new ReceivingMilResultHandler(activity);
		new ReceivingMilSubmitThread(activity, handler).start();
	}

	// The result code is ignored; the idle state is always restored.
	static void endLoading(ReceivingMilActivity activity, int result) {
		activity.setLoading(2);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiving_mil);


		Intent intent = getIntent();
		// A missing extra leaves this null, and the getters below then throw.
		orderMilVo = (OrderMilVo) intent.getSerializableExtra("orderMilVo");
		
		this.refreshProgress = (ProgressBar) findViewById(R.id.title_refresh);
		
		TextView titleName = (TextView) findViewById(R.id.title_name);
		titleName.setText(R.string.RECEIVING_MIL_TITLE);

		TextView backButton = (TextView) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new ReceivingMilBackListener(this));
		
		this.opButton = (TextView) findViewById(R.id.order_op);
		// Attached at start, so the action is available before any submit.
		this.opButton.setOnClickListener(opClickListener);
		
		TextView numView = (TextView) findViewById(R.id.order_num);
		TextView createTimeView = (TextView) findViewById(R.id.order_createTime);
		TextView vehTypeView = (TextView) findViewById(R.id.order_vehType);
		TextView stateView = (TextView) findViewById(R.id.order_state);
		TextView addressFromView = (TextView) findViewById(R.id.order_addressFrom);
		TextView addressToView = (TextView) findViewById(R.id.order_addressTo);
		TextView referKmView = (TextView) findViewById(R.id.order_referKm);
		TextView referFeeView = (TextView) findViewById(R.id.order_referFee);
		TextView useVehTimeView = (TextView) findViewById(R.id.order_useVehTime);
		TextView remarkView = (TextView) findViewById(R.id.order_remark);
		TextView customerNameView = (TextView) findViewById(R.id.order_customerName);
		TextView customerPhoneView = (TextView) findViewById(R.id.order_customerPhone);

		numView.setText(orderMilVo.getNum());
		createTimeView.setText(orderMilVo.getCreateTime());
		vehTypeView.setText(orderMilVo.getTranTypeName());
		stateView.setText(orderMilVo.getStateName());
		addressFromView.setText(orderMilVo.getAddFrom());
		addressToView.setText(orderMilVo.getAddTo());
		referKmView.setText(orderMilVo.getReferKm() + "公里");
		referFeeView.setText("￥" + orderMilVo.getReferFee());
		// Only the text before the first space is shown, so "A B" becomes "A". A value with no
		// space is shown whole.
		useVehTimeView.setText(orderMilVo.getUseVehTime().split(" ")[0]);
		remarkView.setText(orderMilVo.getRemark());
		customerNameView.setText(orderMilVo.getCustomerName());
		customerPhoneView.setText(orderMilVo.getCustomerPhone());
	}

}
