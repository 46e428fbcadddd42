/*
 * Forwards a click to the static MessageActivity.onRightButtonClick with the MessageActivity
 * captured at construction. The clicked view itself is ignored.
 */
package cn.bririlor.freight.activity;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {
    
    private MessageActivity activity;
    
    MessageClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        MessageActivity.onRightButtonClick(activity);
    }
    
}
