/*
 * Fills a display-only list of daily tasks, each row showing four text fields taken straight from
 * the matching Output bean: title text, credit, finish and num. No listeners are set, and a null
 * list is replaced by an empty one.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.EverydayTaskBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class EverydayTaskAdapter extends BaseAdapter {
	private Context context;
	private List<EverydayTaskBean.Output> data;

	public EverydayTaskAdapter(List<EverydayTaskBean.Output> data, Context context) {
		if (null == data) {
			this.data = new ArrayList<>();
		} else {
			this.data = data;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holders holders = null;
		if (null == convertView) {
			holders = new Holders();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_every_day_task, null);
			holders.tv_everyday_task_title = (TextView)
					convertView.findViewById(R.id.tv_everyday_task_title);
			holders.tv_everyday_task_credit = (TextView)
					convertView.findViewById(R.id.tv_everyday_task_credit);
			holders.tv_everyday_task_finish = (TextView)
					convertView.findViewById(R.id.tv_everyday_task_finish);
			holders.tv_everyday_task_num = (TextView)
					convertView.findViewById(R.id.tv_everyday_task_num);
			convertView.setTag(holders);
		} else {
			holders = (Holders) convertView.getTag();
		}
		// Each value goes to setText unchanged, with no conversion or null check. All four fields
		// are set on every bind so a recycled row shows nothing from its previous task.
		holders.tv_everyday_task_title.setText(data.get(position).getTxt());
		holders.tv_everyday_task_credit.setText(data.get(position).getCredit());
		holders.tv_everyday_task_finish.setText(data.get(position).getFinish());
		holders.tv_everyday_task_num.setText(data.get(position).getNum());
		return convertView;
	}

	class Holders {
		TextView tv_everyday_task_title;
		TextView tv_everyday_task_credit;
		TextView tv_everyday_task_finish;
		TextView tv_everyday_task_num;
	}
}
