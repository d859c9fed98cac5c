/*
 * Lists earning tasks, binding each task's image, description and credit, plus a finish button
 * whose look depends on whether the task is already handled. The list passed in is kept by
 * reference, and a null list becomes an empty one. Tapping the button on an unhandled task sends a
 * message to the caller's Handler. The message carries the task bean and this adapter's page
 * index, and the Handler decides what happens next.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.EarnMoneyBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class EarnMoneyChildAdapter extends BaseAdapter{
	private Context context;
	private List<EarnMoneyBean.Task> data;
	private Handler handler;
	/**
	 * The caller supplies this index, and every click message echoes it back in arg1, so the
	 * receiver can tell which adapter sent the message.
	 */
	private int currentP;

	public EarnMoneyChildAdapter(List<EarnMoneyBean.Task> data, Context context, Handler handler,int currentP) {
		if (null == data) {
			this.data = new ArrayList<>();
		} else {
			this.data = data;
		}
		this.context = context;
		this.handler = handler;
		this.currentP = currentP;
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
		// Views are inflated and looked up only when the list has no recycled row. Otherwise the
		// Holders stored in the tag is reused, so each bind below must reset every field it
		// touches.
		if (null == convertView) {
			holders = new Holders();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_earn_money_child, null);
			holders.iv_earn_money_child_src = (ImageView)
					convertView.findViewById(R.id.iv_earn_money_child_src);
			holders.tv_earn_money_child_intro = (TextView)
					convertView.findViewById(R.id.tv_earn_money_child_intro);
			holders.tv_earn_money_child_credit = (TextView)
					convertView.findViewById(R.id.tv_earn_money_child_credit);
			holders.tv_earn_money_child_finish = (TextView)
					convertView.findViewById(R.id.tv_earn_money_child_finish);
			convertView.setTag(holders);
		} else {
			holders = (Holders) convertView.getTag();
		}

		Glide.with(context).load(data.get(position).getSrc())
				.into(holders.iv_earn_money_child_src);
		holders.tv_earn_money_child_intro.setText(data.get(position).getInstr());
		holders.tv_earn_money_child_credit.setText(data.get(position).getCredit()+"U菜花");

		// Only the exact string "1" counts as done. Null or any other value shows "go complete"
		// with dark text on a white outlined background. Both branches set text, background and
		// color so a recycled row keeps nothing from its last task.
		if ("1".equals(data.get(position).getIs_handle())) {
			holders.tv_earn_money_child_finish.setText("已完成");
			holders.tv_earn_money_child_finish.setBackgroundResource(
					R.drawable.shape_gray_lignt_bg_corners2);
			holders.tv_earn_money_child_finish.setTextColor(Color.parseColor("#999999"));
		} else {
			holders.tv_earn_money_child_finish.setText("去完成");
			holders.tv_earn_money_child_finish.setBackgroundResource(
					R.drawable.shape_white_bg_corners_stroke);
			holders.tv_earn_money_child_finish.setTextColor(Color.parseColor("#333333"));
		}

		holders.tv_earn_money_child_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The handled state is read again from the list at tap time, so a task that became
				// done after binding sends no message.
				if (!"1".equals(data.get(position).getIs_handle())) {
					Message msg = new Message();
					// 3857 is the code the receiving Handler has to match, and obj carries the
					// task bean itself.
					msg.what = 3857;
					msg.arg1 = currentP;
					msg.obj = data.get(position);
					handler.sendMessage(msg);
				}
			}
		});
		return convertView;
	}

	class Holders {
		ImageView iv_earn_money_child_src;
		TextView tv_earn_money_child_finish;
		TextView tv_earn_money_child_credit;
		TextView tv_earn_money_child_intro;
	}
}
