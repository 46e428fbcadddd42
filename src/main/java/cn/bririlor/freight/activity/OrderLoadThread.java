/*
 * Background loader that fetches the current tab's list from FreightApi and posts exactly one
 * Message to the given Handler. what 1, 2 and 3 carry a non-empty OrderMilVo[], OrderAreaVo[] or
 * OrderAreaMergeVo[] for tab 0, tab 1 and any other tab. what 0 carries display text for no
 * network, an empty result or a ServiceException. The network calls stay off the UI thread, and
 * OrderMessageHandler applies the result on its own looper.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderAreaVo;
import cn.bririlor.vo.OrderMilVo;

final class OrderLoadThread extends Thread {
    
    private OrderActivity activity;
    
    private Handler handler;
    
    OrderLoadThread(OrderActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        Message message = new Message();
        // Checked first, so no request is made when AppContext reports no active or connecting
        // network.
        if (activity.app.isNetworkAvailable()) {
            // The transporter number saved under tran.num by AppContext.saveTransporter.
            String tranNum = activity.app.getString("tran.num");
            try {
                // tabNum is read when the thread runs, not when it was built, so a tab switch in
                // between changes which query is made.
                if (activity.tabNum == 0) {
                    OrderMilVo[] orderMilVos = FreightApi.queryMilOperating(tranNum);
                    // An empty array becomes the tab's own no-data text instead of an empty list,
                    // so what 1, 2 and 3 never carry zero rows.
                    if (orderMilVos.length > 0) {
                        message.what = 1;
                        message.obj = orderMilVos;
                    } else {
                        message.what = 0;
                        message.obj = activity.getString(R.string.ORDER_MESSAGE_MILS_NULL);
                    }
                } else if (activity.tabNum == 1) {
                    OrderAreaVo[] areaVos = FreightApi.queryAreaOperating(tranNum);
                    if (areaVos.length > 0) {
                        message.what = 2;
                        message.obj = areaVos;
                    } else {
                        message.what = 0;
                        message.obj = activity.getString(R.string.ORDER_MESSAGE_AREAS_NULL);
                    }
                } else {
                    OrderAreaMergeVo[] mergeVos = FreightApi.queryMergeOperating(tranNum);
                    if (mergeVos.length > 0) {
                        message.what = 3;
                        message.obj = mergeVos;
                    } else {
                        message.what = 0;
                        message.obj = activity.getString(R.string.ORDER_MESSAGE_MERGES_NULL);
                    }
                }
            } catch (ServiceException e) {
                // A service failure is reported like any other error, with the exception's message
                // as the text.
                message.what = 0;
                message.obj = e.getMessage();
            }
        } else {
            message.what = 0;
            message.obj = activity.getString(R.string.ERROR_NET_FAIL);
        }
        // Reached on every path, so the handler always gets one reply per run.
        handler.sendMessage(message);
    }
    
}
