/*
 * Confirms area delivery off the calling thread for the transporter number stored under "tran.num"
 * and the orderAreaVo's number. It then posts one Message: what 1 with a null obj on success, what
 * 0 with error text otherwise.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;

final class OrderAreaDeliveryThread extends Thread {
    
    private OrderAreaActivity activity;
    
    private Handler handler;
    
    OrderAreaDeliveryThread(OrderAreaActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        Message message = new Message();
        // Without a network no request is made, and the network-failure string resource becomes
        // the error text.
        if (activity.app.isNetworkAvailable()) {
            try {
                FreightApi.confirmAreaDelivery(activity.app.getString("tran.num"), activity.orderAreaVo.getNum());
                message.what = 1;
                message.obj = null;
            } catch (ServiceException e) {
                message.what = 0;
                message.obj = e.getMessage();
            }
        } else {
            message.what = 0;
            message.obj = activity.getString(R.string.ERROR_NET_FAIL);
        }
        handler.sendMessage(message);
    }
    
}
