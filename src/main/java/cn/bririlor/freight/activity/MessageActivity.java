/*
 * Message screen that sets its title and wires the left title button to a navigation listener. The
 * right title button is labelled with the read action and given a click listener that receives
 * this activity, and it is kept in a field beyond onCreate.
 */
package cn.bririlor.freight.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.bririlor.freight.R;

public class MessageActivity extends BaseActivity {

	private TextView rightButton;

	static void onRightButtonClick(MessageActivity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_message);

		// 标题
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(R.string.MESSAGE_TITLE);

		TextView navButton = (TextView) findViewById(R.id.title_left_button);
		navButton.setOnClickListener(new MessageNavListener(this));

		// 已读
		rightButton = (TextView) findViewById(R.id.title_right_button);
		rightButton.setText(getString(R.string.MESSAGE_RIGHT_BUTTON));
		// 监听已读点击事件
		rightButton.setOnClickListener(new MessageClickListener(this));
		
		// 刷新中
		findViewById(R.id.title_refresh);
	}

}
