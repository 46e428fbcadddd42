package cn.bririlor.freight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bririlor.freight.widget.OrderMilItemView;
import cn.bririlor.vo.OrderMilVo;

public final class OrderMilAdapter extends BaseAdapter
{
	private OrderMilVo[] areas;
	private Context context;

	public OrderMilAdapter(Context context, OrderMilVo[] areas) {
		this.context = context;
		this.areas = areas;
	}

	@Override
	public final int getCount() {
		return this.areas != null ? this.areas.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		return this.areas[position];
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (this.areas == null) {
			convertView = null;
		} else if (convertView == null) {
			OrderMilItemView itemView = new OrderMilItemView(this.context);
			convertView = itemView;
			itemView.bindOrderMil(this.areas[position]);
		} else {
			((OrderMilItemView) convertView).bindOrderMil(this.areas[position]);
		}

		return convertView;
	}
}
