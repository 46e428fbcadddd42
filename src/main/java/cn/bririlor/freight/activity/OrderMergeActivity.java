/*
 * Detail screen for a merged area order, identified by the mergeNum intent extra, whose member
 * orders appear in a list below a fixed header. It uses the same three-state view switching as the
 * order list. loadMerge shows the loading state and starts a query thread with a handler, both
 * given this activity. The list, adapter, mergeVo, mergeNum and errorMessage fields are
 * package-visible, so the classes holding this activity can reach them.
 */
package cn.bririlor.freight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.adapter.OrderAreaSeqAdapter;
import cn.bririlor.vo.OrderAreaMergeVo;

/**
 * <p>
 * OrderMergeActivity
 * </p>
 * 描述：实现区域合并订单页面
 * <p>
 * 说明：
 * <p>
 * 区域合并订单页面主要功能包括：
 * <p>
 * {1} 展现订单列表
 * <p>
 */
public class OrderMergeActivity extends BaseActivity {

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
	 * 区域合并订单分页数据
	 */
	OrderAreaMergeVo mergeVo;

	/**
	 * 合并区域订单分页数据适配器
	 */
	OrderAreaSeqAdapter mergeAdapter;

	/**
	 * 合并单号
	 */
	String mergeNum;

	/*
	 * 描述：装载列表项单击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new OrderMergeItemClickListener(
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
	final void loadMerge() {
		// 设置视图状态：加载状态
		setViewState(1);
		// 创建Handler
		OrderMergeHandler handler = new OrderMergeHandler(this);
		// 创建线程
		new OrderMergeQueryThread(this, handler).start();
	}

	/**
	 * 描述：加载调车调度详细信息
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
		// State 1 is loading, 2 is loaded and 3 is failed. Exactly one of list, loading panel and
		// error panel is shown per state, and refresh is hidden only while loading; other values
		// change nothing.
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
		// Only request code 0 with RESULT_OK reloads. Cancelled results and any other request code
		// leave the current data on screen.
		if (requestCode == 0) {
			// 成功
			if (resultCode == RESULT_OK) {
				// 加载调车调度
				loadMerge();
			}
		}
	}

	/*
	 * 描述：区域合并订单详细页面创建
	 * <p>
	 * 当区域合并订单页面创建时，调用此函数。
	 * <p>
	 * 
	 * @see cn.bririlor.freight.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById lookups that follow.
		this.setContentView(R.layout.activity_order_merge);

		// 标题
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(R.string.ORDER_TITLE);

		// 导航按钮
		TextView navButton = (TextView) findViewById(R.id.title_left_button);
		// 监听导航点击事件
		navButton.setOnClickListener(new OrderMergeCloseListener(this));

		// 刷新按钮
		rightButton = (TextView) findViewById(R.id.title_right_button);
		rightButton.setText(getString(R.string.ORDER_RIGHT_BUTTON));
		// 监听刷新点击事件
		rightButton.setOnClickListener(new OrderMergeRefreshListener(this));

		// 刷新中
		progressBar = (ProgressBar) findViewById(R.id.title_refresh);
		// The header is added with isSelectable false, before any adapter is set. Because the list
		// counts headers in positions, the header sits at position 0 and every item click position
		// is one higher than the matching adapter data index.
		listView = (ListView) findViewById(R.id.list_view);
		//头部视图
		listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_view_order_merge, null), null, false);
		// 设置监听事件
		listView.setOnItemClickListener(itemClickListener);
		// 声明网络异常视图
		netErrorView = (RelativeLayout) findViewById(R.id.net_error_view);
		// 加载信息视图
		loadingInfoView = (RelativeLayout) findViewById(R.id.loading_info_view);
		//错误信息
		errorMessage = (TextView) findViewById(R.id.error_message);

		// 获取外部传入调车调度参数
		Bundle extras = getIntent().getExtras();
		// getString returns null when mergeNum is absent, while extras themselves are read without
		// a null check. The starting screen must therefore pass extras, normally including this
		// key.
		mergeNum = extras.getString("mergeNum");

		// 加载区域合并订单详细信息
		loadMerge();

	}
}
