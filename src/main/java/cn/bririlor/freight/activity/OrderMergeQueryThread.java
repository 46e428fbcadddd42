/*
 * Fetches one merged order off the main thread and reports it to the handler as a Message. It
 * sends what 1 with the OrderAreaMergeVo in obj, or what 0 with an error string. Each of the three
 * outcomes below is posted by the single sendMessage at the end.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;
import cn.bririlor.vo.OrderAreaMergeVo;

/**
 * 订单区域整合查询线程：与服务器联网获取详细订单区域整合订单信息
 *
 */
final class OrderMergeQueryThread extends Thread {
    private OrderMergeActivity activity;
    private Handler handler;
    
    OrderMergeQueryThread(OrderMergeActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
    }

    @Override
    public final void run() {
            Message message = new Message();
            // With no network the server is never called, and the error text comes from the
            // ERROR_NET_FAIL resource.
            if (activity.app.isNetworkAvailable()) {// 检查是否连接网络
                    try {
                            OrderAreaMergeVo mergeVo = FreightApi.fetchMergeOrder(activity.mergeNum);

                            // A null reply counts as no operable merged order, not as a server
                            // error.
                            if (mergeVo != null) {
                                    message.what = 1;
                                    message.obj = mergeVo;
                            } else {
                                    message.what = 0;
                                    message.obj = "可操作的区域整合订单不存在";
                            }
                    } catch (ServiceException e) {
                            message.what = 0;
                            // The exception's message becomes the error text the handler shows to
                            // the user.
                            message.obj = e.getMessage();
                    }
            } else {
                    message.what = 0;
                    message.obj = activity.getString(R.string.ERROR_NET_FAIL);
            }
            handler.sendMessage(message);
    }
}
