/*
 * Shows the details of an OrderMilVo passed in the launching intent and offers one action chosen
 * by the order's state. State code 40 offers a loading confirmation, code 50 offers a delivery
 * confirmation with an editable fee, and any other state is view only. A confirmation puts the
 * screen in a busy state with setViewState(1), then starts a worker thread given a handler bound
 * to this activity. endLoading returns to the idle state through setViewState(2), which rebuilds
 * the state-dependent views via refreshView.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.vo.OrderMilVo;

public class OrderMilActivity extends BaseActivity {

	private TextView titleText;
	private ProgressBar refreshProgress;
	private RelativeLayout editLayout;
	private RelativeLayout textLayout;
	/**
	 * Package-private, like orderMilVo, so other classes in this package can read the fee and the
	 * order. onCreate fills it with the order's reference fee.
	 */
	EditText realFeeEdit;
	private TextView opView;
	
	OrderMilVo orderMilVo;
	
	/**
	 * Both listeners are created once, at field initialisation, and reused. refreshView attaches
	 * one of them to opView depending on the state.
	 */
	private View.OnClickListener loadingListener = new LoadConfirmClickListener(this);
	private View.OnClickListener deliveryListener = new OrderMilDeliverClickListener(this);

	/**
	 * Requires orderMilVo and every view field to be set. Each branch first resets the title to
	 * the resource string and then appends a suffix, so calling this again replaces the suffix
	 * instead of stacking it.
	 */
	private void refreshView() {
		switch (orderMilVo.getState()) {
		case 40:
			titleText.setText(R.string.frame_title_order_mil);
			titleText.setText(titleText.getText().toString() + "装车");
			
			editLayout.setVisibility(View.GONE);
			textLayout.setVisibility(View.VISIBLE);
			opView.setText(R.string.order_driver_loading_op);
			opView.setOnClickListener(loadingListener);
			break;
		case 50:
			titleText.setText(R.string.frame_title_order_mil);
			titleText.setText(titleText.getText().toString() + "送达");
			
			editLayout.setVisibility(View.VISIBLE);
			textLayout.setVisibility(View.VISIBLE);
			opView.setText(R.string.order_driver_delivery_op);
			opView.setOnClickListener(deliveryListener);
			break;
		// Any state other than 40 or 50 hides both layouts and detaches the click listener, so
		// tapping opView does nothing.
		default:
			titleText.setText(R.string.frame_title_order_mil);
			titleText.setText(titleText.getText().toString() + "查看");
			
			editLayout.setVisibility(View.GONE);
			textLayout.setVisibility(View.GONE);
			opView.setText("");
			opView.setOnClickListener(null);
			break;
		}
	}
	
	/**
	 * State 1 is busy: the progress bar is shown, the fee edit is disabled, and opView's listener
	 * is removed so a second tap cannot start another request. State 2 is idle: refreshView
	 * restores the listener that matches the order state, and the edit is re-enabled even in
	 * states whose edit layout is hidden. Other values are ignored.
	 */
	final void setViewState(int state) {
		switch (state) {
		case 1:
			refreshProgress.setVisibility(View.VISIBLE);
			realFeeEdit.setEnabled(false);
			opView.setOnClickListener(null);
			break;
		case 2:
			refreshProgress.setVisibility(View.GONE);
			refreshView();
			realFeeEdit.setEnabled(true);
			break;

		default:
			break;
		}
	}

	/**
	 * Changes views before the worker thread starts, so it must be called on the UI thread.
	 */
	static void confirmLoading(OrderMilActivity activity) {
		activity.setViewState(1);
		OrderMilLoadedHandler handler = new OrderMilLoadedHandler(activity);
		new OrderMilLoadedThread(activity, handler).start();
	}

	// The result code is ignored; the idle state is always restored.
	static void endLoading(OrderMilActivity activity, int result) {
		activity.setViewState(2);
	}

	static void confirmDelivered(OrderMilActivity activity) {
		activity.setViewState(1);
		OrderMilDeliveredHandler handler = new OrderMilDeliveredHandler(activity);
		new OrderMilDeliveredThread(activity, handler).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_mil);
		
		this.titleText = (TextView) findViewById(R.id.title_name);

		Intent intent = getIntent();
		// Read before refreshView, which switches on the order's state. A missing extra leaves
		// this null, and the first getter call throws.
		orderMilVo = (OrderMilVo) intent.getSerializableExtra("orderMilVo");
		
		this.refreshProgress = (ProgressBar) findViewById(R.id.title_refresh);
		this.editLayout = (RelativeLayout) findViewById(R.id.title_edit);
		this.textLayout = (RelativeLayout) findViewById(R.id.title_text);
		this.realFeeEdit = (EditText) findViewById(R.id.order_realFee_edit);
		this.opView = (TextView) findViewById(R.id.order_op);
		
		TextView backButton = (TextView) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new OrderMilBackClickListener(this));
		
		// Runs only after opView and both layouts are looked up, because it configures them.
		refreshView();
		
		this.realFeeEdit.setText(String.valueOf(orderMilVo.getReferFee()));
		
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
		// Keeps only the text before the first space, so "A B" shows as "A". A value with no space
		// is shown whole.
		useVehTimeView.setText(orderMilVo.getUseVehTime().split(" ")[0]);
		remarkView.setText(orderMilVo.getRemark());
		customerNameView.setText(orderMilVo.getCustomerName());
		customerPhoneView.setText(orderMilVo.getCustomerPhone());
	}
}
