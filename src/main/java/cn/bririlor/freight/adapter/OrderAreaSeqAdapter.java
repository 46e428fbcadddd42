/*
 * List adapter whose rows follow the OrderAreaSeqVo array. Each sequence entry is paired with the
 * OrderAreaVo whose num matches its order number, and both are bound to an OrderAreaSeqItemView.
 * The row count comes only from seqs. The areas array is searched for each row.
 */
package cn.bririlor.freight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bririlor.freight.widget.OrderAreaSeqItemView;
import cn.bririlor.vo.OrderAreaSeqVo;
import cn.bririlor.vo.OrderAreaVo;

public final class OrderAreaSeqAdapter extends BaseAdapter
{
	private OrderAreaVo[] areas;
	private Context context;
	private OrderAreaSeqVo[] seqs;

	public OrderAreaSeqAdapter(Context context, OrderAreaSeqVo[] seqs, OrderAreaVo[] areas) {
		this.context = context;
		this.seqs = seqs;
		this.areas = areas;
	}

	/**
	 * Linear search that returns the first area whose num equals the given number, or null if none
	 * matches. With duplicate nums the earlier one wins. Each lookup costs O(areas.length), and
	 * the search runs for every bound row.
	 */
	private OrderAreaVo findAreaByNum(String num) {
		int index = 0;
		OrderAreaVo result;

		while (true) {
			// The loop ends at the array's end, giving null.
			if (index >= this.areas.length) {
				result = null;
				break;
			}

			if (this.areas[index].getNum().equals(num)) {
				result = this.areas[index];
				break;
			}

			++index;
		}

		return result;
	}

	@Override
	public final int getCount() {
		return this.seqs != null ? this.seqs.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		// getItem returns the matched area, not the sequence entry, and may return null when no
		// area matches.
		return this.findAreaByNum(this.seqs[position].getOrderNum());
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position in seqs.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (this.areas == null && this.seqs == null) {
			convertView = null;
		} else {
			// The sequence entry and its matched area, which may be null, are passed together to
			// the row view.
			String orderNum = this.seqs[position].getOrderNum();
			if (convertView == null) {
				OrderAreaSeqItemView itemView = new OrderAreaSeqItemView(this.context);
				convertView = itemView;
				itemView.bindOrderAreaSeq(this.seqs[position], this.findAreaByNum(orderNum));
			} else {
				((OrderAreaSeqItemView) convertView).bindOrderAreaSeq(this.seqs[position], this.findAreaByNum(orderNum));
			}
		}

		return convertView;
	}
}
