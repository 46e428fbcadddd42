/*
 * Income screen: it sets the layout and title text, then connects the left title button to
 * IncomeNavigateListener and the right one to IncomeRefreshListener. Both listeners receive this
 * activity.
 */
package cn.bririlor.freight.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.bririlor.freight.R;

public class IncomeActivity extends BaseActivity
{
	/**
	 * The right title button is kept as a field; the left button is only used as a local.
	 */
	private TextView rightButton;

	final void loadOrders() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_income);
		TextView titleView = (TextView) this.findViewById(R.id.title_name);
		titleView.setText(R.string.INCOME_TITLE);
		// titleView is reused here for the left title button after the title text has been set.
		titleView = (TextView) this.findViewById(R.id.title_left_button);
		titleView.setOnClickListener(new IncomeNavigateListener(this));
		this.rightButton = (TextView) this.findViewById(R.id.title_right_button);
		this.rightButton.setText(this.getString(R.string.INCOME_RIGHT_BUTTON));
		this.rightButton.setOnClickListener(new IncomeRefreshListener(this));
		this.findViewById(R.id.title_refresh);
	}
}
