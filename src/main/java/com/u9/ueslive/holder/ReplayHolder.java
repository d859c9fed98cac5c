/*
 * Binds one row of the replay list. initView inflates lookbackitem_two through UIUtils.inflate and
 * caches its child views. FillView reads a ReplayBean.ReplayData from getData() and fills the two
 * team names, event name, video title, view count, main image and formatted start time. FillView
 * has no exception guard, so a null getData() throws a NullPointerException back to the caller.
 */
package com.u9.ueslive.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.net.match.bean.ReplayBean;
import com.u9.ueslive.utils.TimeUtil;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

public class ReplayHolder extends BaseHolder<ReplayBean.ReplayData> {
	View view;
	LinearLayout lookbackitem_one;
	TextView lookbackitem_one_tv01;
	ImageView iv_lookBack_main;
	ImageView lookbackitem_two_left_topImageView;
	TextView lookbackitem_two_left_topTextView;
	ImageView lookbackitem_two_left_middleImageView;
	TextView lookbackitem_two_left_middleTextView;
	TextView lookbackitem_two_left_bottomTextView;
	TextView lookbackitem_two_right_topTextView;
	private TextView lookbackitem_two_right_bottomTextView;
	TextView tv_lookBack_time;

	@Override
	public View initView() {

		// Inflation goes through UIUtils.inflate rather than a LayoutInflater, unlike the two
		// person holders.
		view = UIUtils.inflate(R.layout.lookbackitem_two);

		lookbackitem_two_left_topImageView = (ImageView) view
				.findViewById(R.id.lookbackitem_two_left_topImageView);
		lookbackitem_two_left_topTextView = (TextView) view
				.findViewById(R.id.lookbackitem_two_left_topTextView);
		lookbackitem_two_left_middleImageView = (ImageView) view
				.findViewById(R.id.lookbackitem_two_left_middleImageView);
		lookbackitem_two_left_middleTextView = (TextView) view
				.findViewById(R.id.lookbackitem_two_left_middleTextView);
		lookbackitem_two_left_bottomTextView = (TextView) view
				.findViewById(R.id.lookbackitem_two_left_bottomTextView);
		lookbackitem_two_right_topTextView = (TextView) view
				.findViewById(R.id.lookbackitem_two_right_topTextView);
		lookbackitem_two_right_bottomTextView = (TextView) view
				.findViewById(R.id.lookbackitem_two_right_bottomTextView);
		tv_lookBack_time = (TextView) view.findViewById(R.id.tv_lookBack_time);
		// The date header and its text are part of the lookbackitem_two layout as well, not a
		// separate view.
		lookbackitem_one = (LinearLayout) view.findViewById(R.id.lookbackitem_one);
		lookbackitem_one_tv01 = (TextView) view.findViewById(R.id.lookbackitem_one_tv01);

		iv_lookBack_main = (ImageView) view.findViewById(R.id.iv_lookBack_main);

		return view;
	}

	@Override
	public void FillView() {
		final ReplayBean.ReplayData data = getData();

		lookbackitem_one_tv01.setText(data.getDate());
		// The header is set to GONE on every bind, so the date written just above never shows in
		// this holder.
		lookbackitem_one.setVisibility(View.GONE);

		lookbackitem_two_left_topTextView.setText(data.getTeam1());
		lookbackitem_two_left_middleTextView.setText(data.getTeam2());// VS之后名称
		lookbackitem_two_left_bottomTextView.setText(data.getGameName());// 赛事名称
		lookbackitem_two_right_topTextView.setText(data.getVideoName());
		// If getViewCount returns a number, the concatenation makes setText treat it as text and
		// not as a string resource id.
		lookbackitem_two_right_bottomTextView.setText(data.getViewCount() + "");// 关看k数量(可能有k要换算)

		UIUtils.getBitmapUtils().display(iv_lookBack_main, data.getImage());

		// TimeUtil.getTime turns the start date into the display string, and that string is
		// written unchanged.
		tv_lookBack_time.setText(TimeUtil.getTime(data.getStartDate()));

	}
}
