/*
 * List adapter that shows an OrderAreaMergeVo array as rows, each drawn by an
 * OrderAreaMergeItemView. A null array gives zero rows. A recycled row is rebound to the item at
 * its new position instead of being inflated again.
 */
package cn.bririlor.freight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bririlor.freight.widget.OrderAreaMergeItemView;
import cn.bririlor.vo.OrderAreaMergeVo;

public final class OrderAreaMergeAdapter extends BaseAdapter 
{
	private OrderAreaMergeVo[] merges;
	private Context context;

	public OrderAreaMergeAdapter(Context context, OrderAreaMergeVo[] merges) {
		this.context = context;
		this.merges = merges;
	}

	@Override
	public final int getCount() {
		return this.merges != null ? this.merges.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		// This returns the merge value object stored at that position.
		return this.merges[position];
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so they change whenever the array changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (this.merges == null) {
			convertView = null;
		} else if (convertView == null) {
			OrderAreaMergeItemView itemView = new OrderAreaMergeItemView(this.context);
			convertView = itemView;
			itemView.bindOrderAreaMerge(this.merges[position]);
		} else {
			((OrderAreaMergeItemView) convertView).bindOrderAreaMerge(this.merges[position]);
		}

		return convertView;
	}
}
