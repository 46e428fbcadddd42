/*
 * Order list screen with three tabs: monthly, area and merged area. The starting tab comes from
 * the tabNum intent extra, and that tab's button is disabled to mark it. setViewState toggles the
 * title refresh button, progress bar, list, loading panel and error panel, while loadOrders shows
 * the loading state and starts a background thread paired with a handler, both given this
 * activity. The per-tab arrays, adapters, list and errorMessage are package-visible fields
 * reachable from the listener, thread and handler classes that hold this activity.
 * onActivityResult reloads when a child screen returns.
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
import cn.bririlor.freight.adapter.OrderAreaAdapter;
import cn.bririlor.freight.adapter.OrderAreaMergeAdapter;
import cn.bririlor.freight.adapter.OrderMilAdapter;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.OrderMilVo;

public class OrderActivity extends BaseActivity {

	/**
	 * 刷新按钮
	 */
	private TextView rightButton;
	/**
	 * 刷新中
	 */
	private ProgressBar progressBar;
	/**
	 * 列表视图
	 */
	ListView listView;
	/**
	 * 网络异常
	 */
	private RelativeLayout netErrorView;
	/**
	 * 加载信息
	 */
	private RelativeLayout loadingInfoView;
	/**
	 * 错误信息显示
	 */
	TextView errorMessage;
	/**
	 * 订单按月分页数据
	 */
	OrderMilVo[] milVos;
	/**
	 * 区域订单分页数据
	 */
	OrderAreaVo[] areaVos;
	/**
	 * 合并区域订单分页数据
	 */
	OrderAreaMergeVo[] mergeVos;

	/**
	 * 订单按月分页数据适配器
	 */
	OrderMilAdapter milAdapter;

	/**
	 * 区域订单分页数据适配器
	 */
	OrderAreaAdapter areaAdapter;

	/**
	 * 合并区域订单分页数据适配器
	 */
	OrderAreaMergeAdapter mergeAdapter;

	/**
	 * 按月订单
	 */
	Button milButton;

	/**
	 * 区域订单
	 */
	Button areaButton;
	
	/**
	 * 区域合并订单
	 */
	Button mergeButton;
	
	/**
	 * TAB编号，0：按月订单；1：区域订单；其他：合并区域订单
	 */
	int tabNum = 0;

	/*
	 * 描述：装载列表项单击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(
			this);

	/**
	 * 描述：加载调车调度
	 * <p>
	 * 具体步骤如下：
	 * <p>
	 * {1} 对刷新按钮进行不可显示
	 * <p>
	 * {2} 显示刷新中
	 * <p>
	 * {3} 对列表进行不显示
	 * <p>
	 * 
	 * 参数：无
	 * <p>
	 */
	final void loadOrders() {
		// 设置视图状态：加载状态
		setViewState(1);
		// 创建Handler
		OrderMessageHandler handler = new OrderMessageHandler(this);
		// 创建线程
		new OrderLoadThread(this, handler).start();
	}

	/**
	 * 描述：加载调车调度
	 * <p>
	 * 根据型号，设置当前页的视图状态：
	 * 
	 * <p>
	 * {1} 加载时，对刷新按钮进行不可显示，并显示刷新中，对列表进行不显示
	 * <p>
	 * {2} 成功时，对刷新按钮进行显示，并对列表进行显示，并隐藏刷新中
	 * <p>
	 * {3} 失败时，对刷新按钮进行显示，并对列表不进行显示，并隐藏刷新中，对网络失败提示进行显示
	 * <p>
	 * 
	 * @param state
	 *            状态
	 */
	final void setViewState(int state) {
		// In each of the three handled states exactly one of list, loading panel and error panel
		// is visible; any other value leaves every view unchanged. The refresh button is hidden
		// only while loading, so no second refresh can be started from the title bar mid-load.
		switch (state) {
		case 1: {
			rightButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			loadingInfoView.setVisibility(View.VISIBLE);
			netErrorView.setVisibility(View.GONE);
			break;
		}
		case 2: {
			rightButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			loadingInfoView.setVisibility(View.GONE);
			netErrorView.setVisibility(View.GONE);
			break;
		}
		// On failure the refresh button comes back alongside the error panel, which lets the user
		// retry.
		case 3: {
			rightButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			loadingInfoView.setVisibility(View.GONE);
			netErrorView.setVisibility(View.VISIBLE);
			break;
		}

		default:
			break;
		}
	}

	/*
	 * 描述：onActivityResult
	 * <p>
	 * 当调用到Activity退出时，调用此函数。
	 * <p>
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 reloads only on RESULT_OK. Request code 1 reloads on any result,
		// including a cancelled one. Any other code does nothing.
		if (requestCode == 0) {
			// 成功
			if (resultCode == RESULT_OK) {
				// 加载调车调度
				loadOrders();
			}
		}
		else if (requestCode == 1) {
			// 加载调车调度
			loadOrders();
		}
	}

	/*
	 * 描述：调车调度页面创建
	 * <p>
	 * 当调车调度页面创建时，调用此函数。
	 * <p>
	 * 
	 * @see cn.bririlor.freight.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call below, or every lookup returns null.
		this.setContentView(R.layout.activity_order);

		// 标题
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(R.string.ORDER_TITLE);

		// 导航按钮
		TextView navButton = (TextView) findViewById(R.id.title_left_button);
		// 监听导航点击事件
		navButton.setOnClickListener(new OrderNavListener(this));

		// 刷新按钮
		rightButton = (TextView) findViewById(R.id.title_right_button);
		rightButton.setText(getString(R.string.ORDER_RIGHT_BUTTON));
		// 监听刷新点击事件
		rightButton.setOnClickListener(new OrderRefreshListener(this));

		// 刷新中
		progressBar = (ProgressBar) findViewById(R.id.title_refresh);

		// The item click listener field was already created with this activity when the instance
		// was constructed, so it can be attached here.
		listView = (ListView) findViewById(R.id.list_view);
		// 设置监听事件
		listView.setOnItemClickListener(itemClickListener);
		// 声明网络异常视图
		netErrorView = (RelativeLayout) findViewById(R.id.net_error_view);
		// 加载信息视图
		loadingInfoView = (RelativeLayout) findViewById(R.id.loading_info_view);
		//错误信息
		errorMessage = (TextView) findViewById(R.id.error_message);

		// 按月订单
		milButton = (Button) findViewById(R.id.btn_order_mil);
		// 监听订单按月TAB单击事件
		milButton.setOnClickListener(new OrderMilTabListener(this));
		// 区域订单
		areaButton = (Button) findViewById(R.id.btn_order_area);
		// 监听订单区域TAB单击事件
		areaButton.setOnClickListener(new OrderAreaTabListener(this));
		// 区域合并订单
		mergeButton = (Button) findViewById(R.id.btn_order_merge);
		// 监听订单区域合并TAB单击事件
		mergeButton.setOnClickListener(new OrderMergeTabListener(this));

		// 获取外部传入调车调度参数
		Bundle extras = getIntent().getExtras();
		// The starting screen must supply extras, because they are read without a check. A missing
		// tabNum reads as 0, which selects the monthly tab.
		tabNum = extras.getInt("tabNum");

		// Mapping: 0 disables the monthly button, 1 the area button, and any other value (for
		// example 2) the merged button.
		if (tabNum == 0) {
			// 按月订单
			milButton.setEnabled(false);
		} else if (tabNum == 1) {
			// 区域订单
			areaButton.setEnabled(false);
		} else {
			// 区域合并订单
			mergeButton.setEnabled(false);
		}
		
		// 加载调车调度
		loadOrders();
	}

}
