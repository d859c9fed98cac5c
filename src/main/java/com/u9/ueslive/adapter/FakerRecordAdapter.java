/*
 * Renders match records, one row per bean, showing kill, death and assist counts, the time, a game
 * icon and two optional badges. The icon is picked by using the bean's getGameIco() as an index
 * into the drawable-id array given to the constructor, so the caller owns that mapping. The mvp
 * and friend flags each switch a badge between VISIBLE and GONE through showVisibility.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.FakerRecordBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FakerRecordAdapter extends BaseAdapter {
	private List<FakerRecordBean> data;
	private Context context;
	/**
	 * Drawable resource ids indexed by a record's game icon number. The array must be longer than
	 * any value getGameIco() returns, or an index exception is thrown.
	 */
	private int[] gameHeads;

	public FakerRecordAdapter(List<FakerRecordBean> data, Context context,
							  int[] gameHeads) {
		if(null == data){
			this.data = new ArrayList<>();
		}else{
			this.data = data;
		}
		this.context = context;
		this.gameHeads = gameHeads;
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
		FakerHolder holder = null;
		if (convertView == null) {
			holder = new FakerHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_faker_record_list, null);
			holder.faker_item_tv_kill = (TextView) convertView
					.findViewById(R.id.faker_item_tv_kill);
			holder.faker_item_tv_death = (TextView) convertView
					.findViewById(R.id.faker_item_tv_death);
			holder.faker_item_tv_assis = (TextView) convertView
					.findViewById(R.id.faker_item_tv_assis);
			holder.faker_item_tv_time = (TextView) convertView
					.findViewById(R.id.faker_item_tv_time);
			holder.faker_item_iv_game_ico = (ImageView) convertView
					.findViewById(R.id.faker_item_iv_game_ico);
			holder.faker_item_iv_mvp = (ImageView) convertView
					.findViewById(R.id.faker_item_iv_mvp);
			holder.faker_item_iv_friend = (ImageView) convertView
					.findViewById(R.id.faker_item_iv_friend);
			convertView.setTag(holder);
		} else {
			holder = (FakerHolder) convertView.getTag();
		}
		FakerRecordBean stageInfo = data.get(position);
		// Appending "" turns each value into a String before setText, so an int is shown as a
		// number and not taken as a string resource id.
		holder.faker_item_tv_kill.setText(stageInfo.getKill() + "");
		holder.faker_item_tv_death.setText(stageInfo.getDeath() + "");
		holder.faker_item_tv_assis.setText(stageInfo.getAssist() + "");
		holder.faker_item_tv_time.setText(stageInfo.getTime()+"");
		// For example, with gameHeads = {a, b, c} and getGameIco() equal to 2, the row shows c. A
		// negative value, or 3 or more, throws.
		holder.faker_item_iv_game_ico.setImageResource(gameHeads[stageInfo
				.getGameIco()]);
		// GONE frees the badge's space, and both branches run so a recycled row never keeps an
		// earlier badge.
		if (showVisibility(stageInfo.getMvp())) {
			holder.faker_item_iv_mvp.setVisibility(View.VISIBLE);
		} else {
			holder.faker_item_iv_mvp.setVisibility(View.GONE);
		}

		if (showVisibility(stageInfo.getFriend())) {
			holder.faker_item_iv_friend.setVisibility(View.VISIBLE);
		} else {
			holder.faker_item_iv_friend.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * 设置控件是否显示
	 */
	private boolean showVisibility(int param) {
		// Any non-zero value counts as true, so 1, 2 or -1 all show the badge and only 0 hides it.
		return (param == 0 ? false : true);
	}

	class FakerHolder {
		public TextView faker_item_tv_kill;
		public TextView faker_item_tv_death;
		public TextView faker_item_tv_assis;
		public TextView faker_item_tv_time;
		public ImageView faker_item_iv_game_ico;
		public ImageView faker_item_iv_mvp;
		public ImageView faker_item_iv_friend;

	}

}
