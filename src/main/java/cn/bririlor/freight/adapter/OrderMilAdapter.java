/*
 * List adapter that shows an OrderMilVo array as rows, each drawn by an OrderMilItemView. A null
 * array gives zero rows. A recycled row view is rebound to the new item instead of being
 * recreated.
 */
package cn.bririlor.freight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bririlor.freight.widget.OrderMilItemView;
import cn.bririlor.vo.OrderMilVo;

public final class OrderMilAdapter extends BaseAdapter
{
	private OrderMilVo[] mils;
	private Context context;

	public OrderMilAdapter(Context context, OrderMilVo[] mils) {
		this.context = context;
		this.mils = mils;
	}

	@Override
	public final int getCount() {
		return this.mils != null ? this.mils.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		// This returns the value object at that index.
		return this.mils[position];
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids are not stable across different arrays.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (this.mils == null) {
			convertView = null;
		} else if (convertView == null) {
			OrderMilItemView itemView = new OrderMilItemView(this.context);
			convertView = itemView;
			itemView.bindOrderMil(this.mils[position]);
		} else {
			((OrderMilItemView) convertView).bindOrderMil(this.mils[position]);
		}

		return convertView;
	}
}
