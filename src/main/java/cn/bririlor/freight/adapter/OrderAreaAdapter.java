/*
 * List adapter that shows an OrderAreaVo array as rows, each drawn by an OrderAreaItemView. A null
 * array gives zero rows. Recycled row views are rebound to the new item instead of being rebuilt.
 */
package cn.bririlor.freight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bririlor.freight.widget.OrderAreaItemView;
import cn.bririlor.vo.OrderAreaVo;

public final class OrderAreaAdapter extends BaseAdapter
{
	private OrderAreaVo[] areas;
	private Context context;

	public OrderAreaAdapter(Context context, OrderAreaVo[] areas) {
		this.context = context;
		this.areas = areas;
	}

	@Override
	public final int getCount() {
		return this.areas != null ? this.areas.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		// This returns the value object itself, not a copy.
		return this.areas[position];
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id refers to a row slot, not to a particular
		// order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (this.areas == null) {
			convertView = null;
		} else if (convertView == null) {
			OrderAreaItemView itemView = new OrderAreaItemView(this.context);
			convertView = itemView;
			itemView.bindOrderArea(this.areas[position]);
		} else {
			((OrderAreaItemView) convertView).bindOrderArea(this.areas[position]);
		}

		return convertView;
	}
}
