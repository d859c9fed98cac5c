/*
 * Shows a user's earning history rows, each with an image, name, code and time. A tap on the copy
 * label puts that row's code on the system clipboard and confirms it with a long toast. A null
 * list becomes an empty one; otherwise the caller's list is used directly, and the click handler
 * reads it again by the captured position.
 */
package com.u9.ueslive.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.EarnMoneyHistoryBean;
import com.u9.ueslive.view.RoundCornerImageView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class EarnMoneyHisAdapter extends BaseAdapter{
	private Context context;
	private List<EarnMoneyHistoryBean> data;

	public EarnMoneyHisAdapter(List<EarnMoneyHistoryBean> data, Context context) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holders holders = null;
		// Views are inflated and looked up only for new rows; recycled rows take their Holders
		// from the tag.
		if (null == convertView) {
			holders = new Holders();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_earn_money_history, null);
			holders.rciv_earn_money_src = (RoundCornerImageView)
					convertView.findViewById(R.id.rciv_earn_money_src);
			holders.tv_earn_money_name = (TextView)
					convertView.findViewById(R.id.tv_earn_money_name);
			holders.tv_earn_money_code = (TextView)
					convertView.findViewById(R.id.tv_earn_money_code);
			holders.tv_earn_money_copy = (TextView)
					convertView.findViewById(R.id.tv_earn_money_copy);
			holders.tv_earn_money_time = (TextView)
					convertView.findViewById(R.id.tv_earn_money_time);
			convertView.setTag(holders);
		} else {
			holders = (Holders) convertView.getTag();
		}

		Glide.with(context).load(data.get(position).getImage())
				.into(holders.rciv_earn_money_src);
		holders.tv_earn_money_name.setText(data.get(position).getName());
		holders.tv_earn_money_code.setText(data.get(position).getCode());
		holders.tv_earn_money_time.setText(data.get(position).getTime());
		// A new listener is attached on every bind, replacing the one left from the row's previous
		// position.
		holders.tv_earn_money_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager cm = (ClipboardManager)
						context.getSystemService(Context.CLIPBOARD_SERVICE);
				// The clip has no label, and getCode() must not return null here because
				// toString() is called on it. The toast then says "Copied to clipboard:" followed
				// by the code on a new line.
				ClipData clipData = ClipData.newPlainText(null,data.get(position).getCode().toString());
				cm.setPrimaryClip(clipData);
				Toast.makeText(context, "已复制至粘贴板:\n"+data.get(position).getCode(),
						Toast.LENGTH_LONG).show();
			}
		});
		return convertView;
	}

	class Holders {
		RoundCornerImageView rciv_earn_money_src;
		TextView tv_earn_money_name;
		TextView tv_earn_money_code;
		TextView tv_earn_money_copy;
		TextView tv_earn_money_time;
	}
}
