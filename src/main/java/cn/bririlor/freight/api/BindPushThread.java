/*
 * Runs the push-binding request off the calling thread and posts one Message to the given Handler:
 * what 1 with the returned TransporterVo, or what 0 with the ServiceException message.
 */
package cn.bririlor.freight.api;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.vo.TransporterVo;

final class BindPushThread extends Thread {

    private String tranNum;
    private String bindKey;
    private String bindSecret;
    private Handler handler;

    BindPushThread(String tranNum, String bindKey, String bindSecret, Handler handler) {
        this.tranNum = tranNum;
        this.bindKey = bindKey;
        this.bindSecret = bindSecret;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            TransporterVo transporterVo = FreightApi.registerTransporterPush(tranNum, bindKey, bindSecret);

            msg.what = 1;
            msg.obj = transporterVo;
        } catch (ServiceException e) {
            msg.what = 0;
            msg.obj = e.getMessage();
        }
        // Reached after either the success branch or the ServiceException branch, so the handler's
        // what/obj pair is always set before sending.
        handler.sendMessage(msg);
    }

}
