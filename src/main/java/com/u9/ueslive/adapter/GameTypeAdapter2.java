/*
 * Shows game types as an icon and a name, styled by the activityType given at construction. In
 * mode 1, rows get a white background, and the type whose id matches the id saved under
 * Contants.SP_TYPE_KEY is drawn in blue. Any other mode gives every row dark text and an outlined
 * background. Icons load through UIUtils.getBitmapUtils() from each type's getImg() value.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.bean.GameTypeData;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class GameTypeAdapter2 extends BaseAdapter {
	private List<GameTypeData> datas;
	private Context context;
	/**
	 * The value 1 selects the highlight style; every other value uses the outlined style.
	 */
	private int activityType;
	public GameTypeAdapter2(List<GameTypeData> datas, Context context,
							 int activityType) {
		if (null == datas) {
			this.datas = new ArrayList<GameTypeData>();
		} else {
			this.datas = datas;
		}
		this.context = context;
		this.activityType = activityType;

	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_game_type2, null);
			holderView = new HolderView();
			holderView.ivIcon = (ImageView) convertView
					.findViewById(R.id.iv_item_game_type_icon);
			holderView.tvName = (TextView) convertView
					.findViewById(R.id.tv_item_game_type_name);
			holderView.linear_item_game_type = (LinearLayout) convertView
					.findViewById(R.id.linear_item_game_type);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		UIUtils.getBitmapUtils().display(holderView.ivIcon,
				datas.get(position).getImg());

		holderView.tvName.setText(datas.get(position).getName());
		if(activityType==1){
			holderView.linear_item_game_type
					.setBackgroundColor(Color.WHITE);

			// The saved id is read again for every row, so a newly saved type shows on the next
			// bind without rebuilding the adapter.
			String id = UserDefaltData.getInstance().getStringByKey(
					Contants.SP_TYPE_KEY);
			// An empty or missing saved id highlights nothing. For example, a saved id "5" colors
			// only rows whose getId() equals "5".
			if (!TextUtils.isEmpty(id)
					&& id.equals(datas.get(position).getId())) {
				holderView.tvName.setTextColor(Color
						.parseColor("#3b78ce"));
			} else {
				holderView.tvName.setTextColor(Color
						.parseColor("#333333"));
			}
		}else{
			// This branch never reads the saved id, so no row is highlighted outside mode 1.
			holderView.tvName.setTextColor(Color
					.parseColor("#333333"));
			holderView.linear_item_game_type.setBackgroundResource(R.drawable.radius_corners_line);
		}

		return convertView;
	}

	class HolderView {
		ImageView ivIcon;
		TextView tvName;
		LinearLayout linear_item_game_type;
	}
}
