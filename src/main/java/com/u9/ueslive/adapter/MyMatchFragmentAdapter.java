/*
 * Supplies a fixed number of match rows, each inflated from layout_match_item, to a list widget.
 * getView creates a ViewHolder with the icon, image and text views of a new row and stores it on
 * the row's tag. A recycled row takes its holder back from the tag. No row is filled with data
 * here, so every row shows the layout as inflated.
 */
package com.u9.ueslive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevia.eslive.R;

public class MyMatchFragmentAdapter extends BaseAdapter {
	@Override
	public int getCount() {
		// Always three rows, whatever data exists elsewhere.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		// No item objects back the rows, so callers get null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			// Inflates with the parent's context and no root, so the row is not attached to the
			// parent here. The list widget adds it itself.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_item, null, false);
			holder = new ViewHolder();
			holder.gameIcon = convertView.findViewById(R.id.match_game_icon);
			holder.gameAreaIv = convertView.findViewById(R.id.match_game_area_iv);
			holder.gameTimeIv = convertView.findViewById(R.id.match_game_time_iv);
			holder.gameRMBIv = convertView.findViewById(R.id.match_game_rmb_iv);
			holder.gameSort = convertView.findViewById(R.id.match_game_sort);
			holder.gameName = convertView.findViewById(R.id.match_game_name);
			holder.gameProgress = convertView.findViewById(R.id.match_game_progress);
			holder.gameArea = convertView.findViewById(R.id.match_game_area);
			holder.gameTime = convertView.findViewById(R.id.match_game_time);
			holder.gameRMB = convertView.findViewById(R.id.match_game_rmb);
			holder.gameTag1 = convertView.findViewById(R.id.match_game_tag1);
			holder.gameTag2 = convertView.findViewById(R.id.match_game_tag2);
			holder.gameTag3 = convertView.findViewById(R.id.match_game_tag3);
			holder.gamePerson = convertView.findViewById(R.id.match_game_person);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	/**
	 * Caches the row's views so a recycled row needs no repeated findViewById calls. It is created
	 * only together with a new row.
	 */
	class ViewHolder {
		ImageView gameIcon;

		ImageView gameAreaIv;
		ImageView gameTimeIv;
		ImageView gameRMBIv;

		TextView gameSort;
		TextView gameName;
		TextView gameProgress;
		TextView gameArea;
		TextView gameTime;
		TextView gameRMB;
		TextView gameTag1;
		TextView gameTag2;
		TextView gameTag3;
		TextView gamePerson;
	}
}
