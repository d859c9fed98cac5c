/*
 * Shows a list of MyExpBean.ExpData entries, one row each, in a list widget. getView inflates
 * view_my_exp_data and fills three text views from the entry at the given position. A Holders
 * object on each row's tag lets recycled rows skip the view lookups.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.MyExpBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MyExpAdapter extends BaseAdapter {
	/**
	 * Never null after construction; getCount and getView read it directly.
	 */
	private List<MyExpBean.ExpData> data;

	class Holders {
		TextView tv_my_exp_item_credit;
		TextView tv_my_exp_item_title;
		TextView tv_my_exp_item_desc;
	}

	private Context context;

	/**
	 * A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null list
	 * is kept as given, so later changes to it appear once the list is refreshed.
	 */
	public MyExpAdapter(List<MyExpBean.ExpData> dates, Context context) {
		if (dates == null) {
			this.data = new ArrayList<>();
		} else {
			this.data = dates;
		}
		this.context = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are stable only while the list order stays the
		// same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holders holders = null;
		View v = convertView;
		// A new row is inflated and its views are found once, then the Holders is stored on the
		// tag. A recycled row gets its Holders back from the tag instead.
		if (convertView == null) {
			holders = new Holders();
			v = View.inflate(context, R.layout.view_my_exp_data,null);
			holders.tv_my_exp_item_credit = v
					.findViewById(R.id.tv_my_exp_item_credit);
			holders.tv_my_exp_item_title = v
					.findViewById(R.id.tv_my_exp_item_title);
			holders.tv_my_exp_item_desc = v
					.findViewById(R.id.tv_my_exp_item_desc);
			v.setTag(holders);
		} else {
			holders = (Holders) convertView.getTag();
		}

		holders.tv_my_exp_item_title.setText(data.get(position).getTxt());
		// The description view shows the entry's time, not a separate description.
		holders.tv_my_exp_item_desc.setText(data.get(position).getTime());
		holders.tv_my_exp_item_credit.setText(data.get(position).getCredit_exp());
		
		return v;
	}

}
