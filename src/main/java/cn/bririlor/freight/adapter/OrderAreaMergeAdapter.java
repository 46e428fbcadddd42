package cn.bririlor.freight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bririlor.freight.widget.OrderAreaMergeItemView;
import cn.bririlor.vo.OrderAreaMergeVo;

public final class OrderAreaMergeAdapter extends BaseAdapter 
{
	private OrderAreaMergeVo[] areas;
	private Context context;

	public OrderAreaMergeAdapter(Context context, OrderAreaMergeVo[] areas) {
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
			OrderAreaMergeItemView itemView = new OrderAreaMergeItemView(this.context);
			convertView = itemView;
			itemView.bindOrderAreaMerge(this.areas[position]);
		} else {
			((OrderAreaMergeItemView) convertView).bindOrderAreaMerge(this.areas[position]);
		}

		return convertView;
	}
}
