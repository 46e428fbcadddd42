/*
 * Lists receivable orders on two tabs, chosen by the launching intent's tabNum: 0 for the mil tab,
 * anything else for the merge tab. onCreate wires the title, tab and list listeners, then calls
 * loadOrders, which switches to the loading view and starts a worker thread with a handler bound
 * to this activity. setViewState swaps between the loading, list and network-error views. When a
 * screen started with request code 0 returns RESULT_OK, this activity opens OrderActivity on the
 * matching tab and passes its own class to finishActivitiesOfClass.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.adapter.OrderAreaMergeAdapter;
import cn.bririlor.freight.adapter.OrderMilAdapter;
import cn.bririlor.freight.api.HttpUtils;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderMilVo;

public class ReceivingActivity extends BaseActivity {

	Button milButton;
	Button mergeButton;
	ListView listView;

	private RelativeLayout loadingInfoView;
	TextView errorMessage;
	private RelativeLayout netErrorView;
	private TextView rightButton;

	private ProgressBar refreshProgress;

	/**
	 * Package-private, like the adapters, tab buttons and list, so other classes in this package
	 * can fill and read them.
	 */
	OrderMilVo[] milOrders;
	OrderAreaMergeVo[] mergeOrders;

	OrderMilAdapter milAdapter;
	OrderAreaMergeAdapter mergeAdapter;

	/**
	 * 0 means the mil tab; any other value means the merge tab.
	 */
	int tabNum = 0;
	
	private AdapterView.OnItemClickListener itemClickListener = new ReceivingItemClickListener(this);

	final void loadOrders() {
		setViewState(1);
		ReceivingLoadHandler handler = new ReceivingLoadHandler(this);
		new ReceivingLoadThread(this, handler).start();
	}

	/**
	 * State 1 is loading: the refresh button is hidden and the progress and loading info are
	 * shown. State 2 is loaded and shows the list. State 3 is failed and shows the network error
	 * view instead of the list. Every case sets all five views, so the result does not depend on
	 * the previous state. Other values change nothing.
	 */
	final void setViewState(int state) {
		switch (state) {
		case 1:
			rightButton.setVisibility(View.GONE);
			refreshProgress.setVisibility(View.VISIBLE);

			listView.setVisibility(View.GONE);

			loadingInfoView.setVisibility(View.VISIBLE);
			netErrorView.setVisibility(View.GONE);
			break;
		case 2:
			rightButton.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);

			listView.setVisibility(View.VISIBLE);

			loadingInfoView.setVisibility(View.GONE);
			netErrorView.setVisibility(View.GONE);
			break;
		case 3:
			rightButton.setVisibility(View.VISIBLE);
			refreshProgress.setVisibility(View.GONE);

			listView.setVisibility(View.GONE);

			loadingInfoView.setVisibility(View.GONE);
			netErrorView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Intent cIntent = new Intent(this, OrderActivity.class);
			// Tab 0 maps to OrderActivity tab 0, and every other tab maps to OrderActivity tab 3.
			if (this.tabNum == 0) {
				cIntent.putExtra("tabNum", 0);
			}
			else {
				cIntent.putExtra("tabNum", 3);
			}
			this.startActivity(cIntent);
			HttpUtils.getInstance().finishActivitiesOfClass(ReceivingActivity.class);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiving);
		TextView titleName = (TextView) findViewById(R.id.title_name);
		titleName.setText(R.string.RECEIVING_TITLE);

		TextView backButton = (TextView) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new ReceivingBackListener(this));

		rightButton = (TextView) findViewById(R.id.title_right_button);
		rightButton.setText(getString(R.string.RECEIVING_RIGHT_BUTTON));
		rightButton.setOnClickListener(new ReceivingRefreshListener(this));

		refreshProgress = (ProgressBar) findViewById(R.id.title_refresh);

		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(itemClickListener);

		netErrorView = (RelativeLayout) findViewById(R.id.net_error_view);

		loadingInfoView = (RelativeLayout) findViewById(R.id.loading_info_view);

		errorMessage = (TextView) findViewById(R.id.error_message);

		this.milButton = (Button) findViewById(R.id.btn_order_mil);
		this.milButton.setOnClickListener(new ReceivingMilTabListener(this));
		this.mergeButton = (Button) findViewById(R.id.btn_order_merge);
		this.mergeButton.setOnClickListener(new ReceivingMergeTabListener(
				this));
		// The launching intent must carry extras. A bundle without the tabNum key yields 0, which
		// selects the mil tab.
		this.tabNum = this.getIntent().getExtras().getInt("tabNum");
		// The current tab's button is disabled, so only the other tab's button responds.
		if (this.tabNum == 0) {
			this.milButton.setEnabled(false);
		}
		else {
			this.mergeButton.setEnabled(false);
		}

		// Called last, after every view that setViewState touches has been looked up.
		loadOrders();
	}

}
