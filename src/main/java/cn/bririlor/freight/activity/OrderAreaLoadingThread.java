/*
 * Confirms area loading for the transporter number stored under "tran.num" and the number of the
 * activity's orderAreaVo. It checks the network first and reports the outcome to the handler it
 * was given.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;

/**
 * <p>
 * OrderAreaLoadingThread
 * </p>
 * 描述：装车确认请求线程
 * <p>
 */
final class OrderAreaLoadingThread extends Thread {
	
	//上下文
	private OrderAreaActivity activity;
	
	//回调处理器
	private Handler handler;
	
	/**
	 * 构建方法
	 * @param activity 上下文
	 * @param handler 回调处理器
	 */
	OrderAreaLoadingThread(OrderAreaActivity activity,Handler handler){
		this.activity = activity;
		this.handler = handler;
	}
	
	/**
	 * 装车确认请求线程
	 */
	public final void run(){
		// Runs off the main thread. The result is posted to the handler: what 1 with a null obj
		// means success, and what 0 carries error text.
		Message message = new Message();
		//1 网络检查
		if (activity.app.isNetworkAvailable()) {
			//2 请求
			try {			
				// Only ServiceException is turned into a failure message here.
				FreightApi.confirmAreaLoading(activity.app.getString("tran.num"), activity.orderAreaVo.getNum());
				// Reached only when confirmAreaLoading returns without throwing; its return value
				// is not read.
				message.what = 1;
				message.obj = null;
			}catch(ServiceException e){
				//3 请求异常，返回信息
				message.what = 0;
				message.obj = e.getMessage();
			}
		}else{
			//4 网络异常
			message.what = 0;
			message.obj = activity.getString(R.string.ERROR_NET_FAIL);
		}
		// Handler.sendMessage queues the message on the handler's looper, where handleMessage
		// runs, not on this thread.
		handler.sendMessage(message);
	}
}
