/*
 * Detail screen for one area order, passed in as a serialized OrderAreaVo under the key
 * orderAreaVo. It fills text views with the order's addresses, contacts, times, fees and cargo,
 * and offers one action chosen by the order state: 40 loading, 50 delivery, 60 receipt, and
 * anything else view only. Each confirm method locks the screen and starts a thread with a
 * matching handler, both given this activity. setLoadingState(2) unlocks the screen and calls
 * bindOperation again, which reads orderAreaVo's state afresh, so whatever state it holds at that
 * moment decides the action offered.
 */
package cn.bririlor.freight.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightUtils;
import cn.bririlor.vo.OrderAreaVo;

/**
 * <p>
 * OrderAreaActivity
 * </p>
 * 描述：实现区域订单页面
 * <p>
 * 说明：
 * <p>
 * 区域订单页面主要功能包括：
 * <p>
 * {1}
 * <p>
 * 装车、送达、回单
 * <p>
 */
public class OrderAreaActivity extends BaseActivity {

	/**
	 * 弹出输入框控件控件
	 */
	private RelativeLayout editLayout;
	
	/**
	 * 弹出文本框控件控件
	 */
	private RelativeLayout textLayout;
	
	/**
	 * 顶端活动标题
	 */
	private TextView titleView;
	
	/**
	 * 加载中
	 */
	private ProgressBar progressBar;
	
	
	/**
	 * 运费编辑框
	 */
	private EditText realFeeEdit;

	/**
	 * 非订单项：〖来自〗
	 */
	private TextView fromLinkView;

	/**
	 * 非订单项：〖发往〗
	 */
	private TextView toLinkView;

	// 上一个页面传递过来的订单VO
	OrderAreaVo orderAreaVo;

	/**
	 * 选项
	 */
	private TextView opView;

	/**
	 * 描述：装车按钮单击事件 <br>
	 */
	private View.OnClickListener loadingClickListener = new CompleteClickListener(
			this);

	/**
	 * 描述：送达按钮单击事件 <br>
	 */
	private View.OnClickListener deliveryClickListener = new DeliverClickListener(
			this);

	/**
	 * 描述：回单按钮单击事件 <br>
	 */
	private View.OnClickListener returnClickListener = new ReceiptClickListener(
			this);

	/**
	 * 绑定操作
	 */
	private void bindOperation() {
		// 标题
		titleView.setText(R.string.frame_title_order_area);
		// 对编辑框控件进行隐藏
		editLayout.setVisibility(View.GONE);
		// The title is reset to the base string before a suffix is appended, so calling this
		// method repeatedly does not stack suffixes. For example, state 50 gives the base title
		// followed by 送达.
		switch (orderAreaVo.getState()) {
		case 40: {
			// 标题
			titleView.setText(titleView.getText().toString() + "装车");
			// 对文本框控件进行显示
			textLayout.setVisibility(View.VISIBLE);
			opView.setText(R.string.order_driver_loading_op);
			// 监听装车点击事件
			opView.setOnClickListener(loadingClickListener);
			break;
		}
		case 50: {
			// 标题
			titleView.setText(titleView.getText().toString() + "送达");
			// 对文本框控件进行显示
			textLayout.setVisibility(View.VISIBLE);
			opView.setText(R.string.order_driver_delivery_op);
			// 监听送达点击事件
			opView.setOnClickListener(deliveryClickListener);
			break;
		}
		case 60: {
			// 标题
			titleView.setText(titleView.getText().toString() + "回单");
			// 对文本框控件进行显示
			textLayout.setVisibility(View.VISIBLE);
			opView.setText(R.string.order_driver_return_op);
			// 监听回单点击事件
			opView.setOnClickListener(returnClickListener);
			break;
		}
		// Unknown states hide the action area and detach the listener, so the screen becomes read
		// only.
		default: {
			// 标题
			titleView.setText(titleView.getText().toString() + "查看");
			// 对文本框控件进行隐藏
			textLayout.setVisibility(View.GONE);
			// 对选项按钮进行不显示
			opView.setText("");
			opView.setOnClickListener(null);
			break;
		}
		}
	}

	/**
	 * 设置加载状态
	 * @param state 1：加载中；2：加载完成
	 */
	final void setLoadingState(int state){
		// State 1 disables the fee field and removes the action listener, so the same request
		// cannot be fired twice while one runs. State 2 depends on bindOperation to attach the
		// listener again. Other values do nothing.
		switch(state){
			case 1:{
				//对加载中进行显示
				progressBar.setVisibility(View.VISIBLE);
				//对加载控件进行不可用
				realFeeEdit.setEnabled(false);
				//对选项控件进行不可用
				opView.setOnClickListener(null);
				break;
			}
			// bindOperation also hides editLayout and rewrites the title each time, not only the
			// action.
			case 2: {
				//对加载中进行不显示
				progressBar.setVisibility(View.GONE);	
				// 绑定操作
				bindOperation();
				//对加载控件进行可用
				realFeeEdit.setEnabled(true);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * 装车：显示加载中，并启动装车请求线程
	 */
	final void confirmLoading() {
		// The loading state is set before the thread starts, so the action is already locked when
		// the request begins.
		setLoadingState(1);
		OrderAreaLoadingHandler handler = new OrderAreaLoadingHandler(this);
		new OrderAreaLoadingThread(this, handler).start();
	}

	/**
	 * 送达：显示加载中，并启动送达请求线程
	 */
	final void confirmDelivery() {
		setLoadingState(1);
		OrderAreaDeliveryHandler handler = new OrderAreaDeliveryHandler(this);
		new OrderAreaDeliveryThread(this, handler).start();
	}

	/**
	 * 回单：显示加载中，并启动回单请求线程
	 */
	final void confirmReceipt() {
		setLoadingState(1);
		OrderAreaReceiptHandler handler = new OrderAreaReceiptHandler(this);
		new OrderAreaReceiptThread(this, handler).start();
	}
	
	/*
	 * 描述：区域订单页面创建
	 * <p>
	 * 当前区域订单页面创建时，调用此函数。
	 * <p>
	 * 
	 * @see cn.bririlor.freight.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_order_area);
		// 标题控件
		this.titleView = (TextView) findViewById(R.id.title_name);
		// 订单信息
		orderAreaVo = (OrderAreaVo) getIntent().getSerializableExtra(
				"orderAreaVo");
		//加载中
		this.progressBar = (ProgressBar) findViewById(R.id.title_refresh);
		//编辑框控件
		this.editLayout = (RelativeLayout) findViewById(R.id.title_edit);
		//文本框控件
		this.textLayout = (RelativeLayout) findViewById(R.id.title_text);
		// 获取运费输入框
		realFeeEdit = (EditText) findViewById(R.id.order_realFee_edit);
		// 选项
		opView = (TextView) findViewById(R.id.order_op);
		// 非订单〖来自〗
		fromLinkView = (TextView) findViewById(R.id.order_op_fromLink);
		// Phone and contact are joined with no space between them, unlike the spaced detail lines
		// further down.
		fromLinkView.setText("取货联系 " + orderAreaVo.getProfessionPhone()
				+ orderAreaVo.getProfessionContacter());
		fromLinkView.setOnClickListener(new FromLinkClickListener(this));

		// 非订单〖发往〗
		toLinkView = (TextView) findViewById(R.id.order_op_toLink);
		toLinkView.setText("收货联系 " + orderAreaVo.getCustomerPhone()
				+ orderAreaVo.getCustomerName());
		toLinkView.setOnClickListener(new ToLinkClickListener(this));

		// 监听返回事件
		TextView backButton = (TextView) findViewById(R.id.title_left_button);
		backButton.setOnClickListener(new BackClickListener(this));

		// 绑定操作
		bindOperation();

		// The fee field is cleared after binding, so the screen always opens with it empty.
		this.realFeeEdit.setText("");

		// 订单编号
		TextView orderNum = (TextView) findViewById(R.id.order_num);
		// 出发地址
		TextView fromAddress = (TextView) findViewById(R.id.order_fromAddress);
		// 出发联系
		TextView fromLink = (TextView) findViewById(R.id.order_fromLink);
		// 出发时间
		TextView fromTime = (TextView) findViewById(R.id.order_fromTime);
		// 目的地址
		TextView toAddress = (TextView) findViewById(R.id.order_toAddress);
		// 目的联系
		TextView toLink = (TextView) findViewById(R.id.order_toLink);
		// 目的时间
		TextView toTime = (TextView) findViewById(R.id.order_toTime);
		// 回单
		TextView receipt = (TextView) findViewById(R.id.order_receipt);
		// 原单
		TextView originalOrder = (TextView) findViewById(R.id.order_originalOrder);
		// 代收信息
		TextView collectionFee = (TextView) findViewById(R.id.order_collectionFee);
		// 货物信息
		TextView cagoInfo = (TextView) findViewById(R.id.order_cagoInfo);
		// 货物件数
		TextView cagoCount = (TextView) findViewById(R.id.order_cagoCount);
		// 数量
		TextView quantity = (TextView) findViewById(R.id.order_quantity);
		// 送货费
		TextView deliverFee = (TextView) findViewById(R.id.order_deliverFee);

		orderNum.setText(orderAreaVo.getNum());
		fromAddress.setText(orderAreaVo.getAddFromAreaName()
				+ " " + orderAreaVo.getAddFrom());
		fromLink.setText(orderAreaVo.getProfessionPhone()
				+ " " + orderAreaVo.getProfessionName()
				+ " " + orderAreaVo.getProfessionContacter());
		fromTime.setText(orderAreaVo.getFromTime());
		toAddress.setText(orderAreaVo.getAddToAreaName()
				+ " " + orderAreaVo.getAddTo());
		toLink.setText(orderAreaVo.getCustomerPhone()
				+ " " + orderAreaVo.getCustomerName());
		toTime.setText(orderAreaVo.getToTime());
		// The receipt flag is stored as text and read through safeParseBoolean. The same flag is
		// read again below when choosing the payment suffix.
		if (FreightUtils.safeParseBoolean(orderAreaVo.getFlagReceipt())) {
			receipt.setText("需回单");
		} else {
			receipt.setText("无回单");
		}
		originalOrder.setText(orderAreaVo.getOriginalOrderNum()
				+ " " + orderAreaVo.getOriginalOrderDesc());
		// Example: a freight fee of 12 and a COD of 0 produce 运费￥12元 货款￥0元.
		collectionFee.setText("运费￥" + orderAreaVo.getFreightFee()
				+ "元" + " 货款￥" + orderAreaVo.getCod() + "元");
		cagoInfo.setText(orderAreaVo.getPackTypeName()
				+ " " + orderAreaVo.getCargoName());
		cagoCount.setText("共" + orderAreaVo.getCargoCount() + "件");
		quantity.setText(orderAreaVo.getQuantity()
				+ "公斤 " + orderAreaVo.getQuantityM3() + "方");
		deliverFee.setText("￥" + orderAreaVo.getDeliverFee() + "元");
		// 运费付款
		if (FreightUtils.safeParseBoolean(orderAreaVo.getDeliverFeeFlag())) {
			deliverFee.setText(deliverFee.getText().toString() + " 到付");
		} else if (FreightUtils.safeParseBoolean(orderAreaVo.getFlagReceipt())) {
			deliverFee.setText(deliverFee.getText().toString() + " 回付");
		} else {
			deliverFee.setText(deliverFee.getText().toString() + " 现付");
		}
	}
}
