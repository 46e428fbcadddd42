/*
 * Shows one OrderAreaMergeVo from the launching intent, with its area orders in a list below a
 * non-selectable header and totals computed from those orders. onCreate sums deliver fee, freight
 * fee, cod, quantity and quantityM3 over every order, rounds each sum to two decimals, and
 * prefills a disabled fee edit with the deliver-fee total. confirmReceiving enters the busy state
 * through setLoading(1) and starts a submit thread with the fee and a handler bound to this
 * activity. endLoading returns to idle through setLoading(2).
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.adapter.OrderAreaAdapter;
import cn.bririlor.vo.OrderAreaMergeVo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ReceivingMergeActivity extends BaseActivity {

	private ProgressBar refreshProgress;
	private TextView opButton;

	/**
	 * Package-private, like orderMergeVo, so other classes in this package can read the fee and
	 * the order.
	 */
	EditText realFeeEdit;

	OrderAreaMergeVo orderMergeVo;

	private ListView listView;
	
	private AdapterView.OnItemClickListener itemClickListener = new ReceivingMergeItemClickListener(this);
	private View.OnClickListener opClickListener = new ReceivingMergeConfirmListener(this);
	
	/**
	 * Builds a fresh adapter from the order's area orders on each call and requires orderMergeVo
	 * to be set.
	 */
	final void showOrderList() {
		OrderAreaAdapter adapter = new OrderAreaAdapter(this, this.orderMergeVo.getOrderAreaVos());
		listView.setAdapter(adapter);
	}
	
	/**
	 * State 1 shows progress and detaches the op listener so a second tap cannot submit again.
	 * State 2 hides the progress and reattaches the same listener instance. Other values change
	 * nothing.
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

	// The result code is ignored; the idle state is always restored.
	static void endLoading(ReceivingMergeActivity activity, int result) {
		activity.setLoading(2);
	}

	/**
	 * realFee is passed unchanged to the submit thread. The busy state is set first, so this must
	 * be called on the UI thread.
	 */
	static void confirmReceiving(ReceivingMergeActivity activity, Double realFee) {
		activity.setLoading(1);
		ReceivingMergeResultHandler handler = new ReceivingMergeResultHandler(activity);
		new ReceivingMergeSubmitThread(activity, realFee, handler).start();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiving_merge);


		this.refreshProgress = (ProgressBar) findViewById(R.id.title_refresh);

		TextView title = (TextView) findViewById(R.id.title_name);
		title.setText(R.string.RECEIVING_AREA_MERGE_TITLE);

		TextView backButton = (TextView) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new ReceivingMergeBackListener(this));

		// This title button only refreshes and stays a local. The order_op view opButton is the one
		// that setLoading toggles.
		TextView rightButton = (TextView) findViewById(R.id.title_right_button);
		rightButton.setText(getString(R.string.RECEIVING_AREA_MERGE_RIGHT_BUTTON));
		rightButton.setOnClickListener(new ReceivingMergeRefreshListener(this));

		this.realFeeEdit = (EditText) findViewById(R.id.order_realFee_edit);
		// Disabled here and never re-enabled in this class, so the fee shown is always the
		// computed total.
		this.realFeeEdit.setEnabled(false);
		this.opButton = (TextView) findViewById(R.id.order_op);
		this.opButton.setOnClickListener(opClickListener);
		
		this.listView = (ListView) findViewById(R.id.list_view);
		LayoutInflater inflater = LayoutInflater.from(this);
		View header = inflater.inflate(R.layout.layout_view_order_merge, null);
		// The false argument makes the header non-selectable, so taps on it do not reach
		// itemClickListener. It is added before showOrderList calls setAdapter, an order older
		// Android releases require.
		this.listView.addHeaderView(header, null, false);
		this.listView.setOnItemClickListener(itemClickListener);
		
		TextView numView = (TextView) findViewById(R.id.order_num);
		TextView createTimeView = (TextView) findViewById(R.id.order_createTime);
		TextView vehTypeView = (TextView) findViewById(R.id.order_vehType);
		TextView stateView = (TextView) findViewById(R.id.order_state);
		TextView areaView = (TextView) findViewById(R.id.order_area);
		TextView countView = (TextView) findViewById(R.id.order_count);
		TextView deliverFeeView = (TextView) findViewById(R.id.order_deliverFee);
		TextView collectionFeeView = (TextView) findViewById(R.id.order_collectionFee);
		TextView m3KgView = (TextView) findViewById(R.id.order_M3Kg);

		Intent intent = this.getIntent();
		// A missing extra leaves this null, and the getters below then throw.
		orderMergeVo = (OrderAreaMergeVo) intent.getSerializableExtra("orderAreaMergeVo");

		numView.setText(orderMergeVo.getNum());
		createTimeView.setText(orderMergeVo.getCreateTime());
		vehTypeView.setText(orderMergeVo.getTranTypeName());
		stateView.setText(orderMergeVo.getStateName());
		areaView.setText(orderMergeVo.getFromAreaName() + "<-->" + orderMergeVo.getToAreaName() + " 途径 " + orderMergeVo.getAreaVia());
		countView.setText("共" + String.valueOf(orderMergeVo.getOrderAreaVos().length) + "单");
		// With no area orders every sum stays 0, which formats as ".00" and parses back to 0.0,
		// and the count reads 共0单.
		double deliverFee =0,freightFee =0,quantityM3 = 0, quantity = 0, cod = 0;
		for (int i = 0; i < orderMergeVo.getOrderAreaVos().length; i++) {
			deliverFee += orderMergeVo.getOrderAreaVos()[i].getDeliverFee();
			freightFee += orderMergeVo.getOrderAreaVos()[i].getFreightFee();
			cod += orderMergeVo.getOrderAreaVos()[i].getCod();
			quantity += orderMergeVo.getOrderAreaVos()[i].getQuantity();
			quantityM3 += orderMergeVo.getOrderAreaVos()[i].getQuantityM3();
		}
		// Every sum is rounded to two decimals, with a '.' whatever the device's locale. Below 1
		// the pattern drops the leading zero: 0.1 + 0.2 formats as ".30", which parses back to 0.3.
		DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)); 
		double quantityMergeSum = Double.valueOf(decimalFormat.format(quantity));
		double quantityM3MergeSum = Double.valueOf(decimalFormat.format(quantityM3));
		deliverFee = Double.valueOf(decimalFormat.format(deliverFee));
		freightFee = Double.valueOf(decimalFormat.format(freightFee));
		cod = Double.valueOf(decimalFormat.format(cod));
		
		// The rounded doubles are printed with Java's default conversion, so trailing zeros
		// vanish: "12.50" parses to 12.5 and shows as ￥12.5. Totals of 10^7 or more switch to
		// exponent form, such as 1.2345678E7.
		this.realFeeEdit.setText(String.valueOf(deliverFee));
		deliverFeeView.setText("￥" + deliverFee);
		collectionFeeView.setText("运费￥" + freightFee + " 货款￥" + cod);
		m3KgView.setText("配载 " + quantityMergeSum +"公斤 " + quantityM3MergeSum + "方");

		// Called last, after the header has been added to the list.
		showOrderList();
	}

}
