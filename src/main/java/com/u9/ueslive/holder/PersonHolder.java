/*
 * Binds one row of a personal live schedule. initView inflates personplayer_item and caches each
 * child view in a field. FillView then reads the bound PersonalLiveData from getData() and writes
 * the date, the left icon and its three text lines, the channel, and a right-hand block whose
 * content depends on match status. FillView uses the cached fields, so initView must have run on
 * the same instance first. The live, upcoming and finished branches each toggle the same group of
 * views, and the date header is shown or hidden for each item.
 */
package com.u9.ueslive.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.match.bean.PersonalLiveBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

public class PersonHolder extends BaseHolder<PersonalLiveBean.PersonalLiveData> {
	private LayoutInflater inflater;
	private LinearLayout matchitem_one;
	private View view;
	private TextView matchitem_one_tv01;// 顶部日期
	private ImageView personplayeritem_two_leftImage;// 直播比赛的左队图标
	private TextView personplayeritem_two_LeftLL_topTV;
	private TextView personplayeritem_two_LeftLL_middleTV;
	private TextView personplayeritem_two_LeftLL_bottomTV;
	// 第二种状态(右边模块)
	LinearLayout personplayeritem_two_RightImage01Fl;
	private ImageView personplayeritem_two_RightImage01;// 是否预约----图标
	private ImageView personplayeritem_two_RightImage02;// 正在直播logo
	private ImageView personplayeritem_two_RightLL_Image;
	private TextView personplayeritem_two_RightLL_topTV01;// 比赛时间
	private TextView personplayeritem_two_RightLL_topTV02;// 比赛正在直播
	private TextView personplayeritem_two_RightLL_TV;
	private TextView personNumber_textView;// 底部正在直播比赛关注的人数（两个人气背景）

	@Override
	public View initView() {

		inflater = (LayoutInflater) UIUtils.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout's top-level layout_* attributes are not turned into
		// LayoutParams, so the returned view has none until a parent assigns them.
		view = inflater.inflate(R.layout.personplayer_item, null);

		matchitem_one = (LinearLayout) view.findViewById(R.id.matchitem_one);

		matchitem_one_tv01 = (TextView) view.findViewById(R.id.matchitem_one_tv01);

		personplayeritem_two_leftImage = (ImageView) view
				.findViewById(R.id.personplayeritem_two_leftImage);

		personplayeritem_two_LeftLL_topTV = (TextView) view
				.findViewById(R.id.personplayeritem_two_LeftLL_topTV);

		personplayeritem_two_LeftLL_middleTV = (TextView) view
				.findViewById(R.id.personplayeritem_two_LeftLL_middleTV);

		personplayeritem_two_LeftLL_bottomTV = (TextView) view
				.findViewById(R.id.personplayeritem_two_LeftLL_bottomTV);

		personplayeritem_two_RightImage01 = (ImageView) view
				.findViewById(R.id.personplayeritem_two_RightImage01);
		personplayeritem_two_RightImage02 = (ImageView) view
				.findViewById(R.id.personplayeritem_two_RightImage02);
		personplayeritem_two_RightImage01Fl = (LinearLayout) view
				.findViewById(R.id.personplayeritem_two_RightImage01Fl);

		personplayeritem_two_RightLL_topTV01 = (TextView) view
				.findViewById(R.id.personplayeritem_two_RightLL_topTV01);
		personplayeritem_two_RightLL_topTV02 = (TextView) view
				.findViewById(R.id.personplayeritem_two_RightLL_topTV02);

		personplayeritem_two_RightLL_Image = (ImageView) view
				.findViewById(R.id.personplayeritem_two_RightLL_Image);

		personplayeritem_two_RightLL_TV = (TextView) view
				.findViewById(R.id.personplayeritem_two_RightLL_TV);

		personNumber_textView = (TextView) view.findViewById(R.id.personNumber_textView);

		return view;
	}

	@Override
	public void FillView() {

		// Any exception, including one from a null getData(), is caught and printed. The row then
		// keeps whatever this partial fill or an earlier one left in it.
		try {
			PersonalLiveBean.PersonalLiveData data = getData();

			matchitem_one_tv01.setText(data.getDate());

			UIUtils.getBitmapUtils().display(personplayeritem_two_leftImage,
					data.getIcon());
			personplayeritem_two_LeftLL_topTV.setText(data.getName());
			personplayeritem_two_LeftLL_middleTV.setText(data.getTitle());
			personplayeritem_two_LeftLL_bottomTV.setText(data.getLevel());
			// Only a positive value is used as a drawable resource id. With 0 the image view keeps
			// its previous background, so a reused row would still show the old channel logo.
			if (data.getChannelIcon() > 0)
				personplayeritem_two_RightLL_Image.setBackgroundResource(data
						.getChannelIcon());
			personplayeritem_two_RightLL_TV.setText(data.getChannelName());

			// 设置状态
			if (data.getStatus() == Contants.GAME_STATUS_UNDERWAY
					|| data.getStatus() == Contants.GAME_STATUS_REST) {
				// Live or resting match: the time text is hidden and the "live" text is shown, the
				// count shows viewers, and the live logo replaces the reservation icon and its
				// container.
				personplayeritem_two_RightLL_topTV01.setVisibility(View.GONE);
				personplayeritem_two_RightLL_topTV02.setVisibility(View.VISIBLE);
				personNumber_textView.setVisibility(View.VISIBLE);
				// For example, a viewCount of 350 gives "350人观看" on the green arrow background.
				personNumber_textView.setText(data.getViewCount() + "人观看");
				personNumber_textView
						.setBackgroundResource(R.drawable.arrowshortgreen01);

				personplayeritem_two_RightImage01.setVisibility(View.GONE);
				personplayeritem_two_RightImage01Fl.setVisibility(View.GONE);
				personplayeritem_two_RightImage02.setVisibility(View.VISIBLE);

			} else if (data.getStatus() == Contants.GAME_STATUS_BEFORE) {
				// Upcoming match: the scheduled time is shown in place of the live text, the count
				// shows followers, and the reservation icon is visible instead of the live logo.
				personplayeritem_two_RightLL_topTV01.setVisibility(View.VISIBLE);
				personplayeritem_two_RightLL_topTV02.setVisibility(View.GONE);
				personplayeritem_two_RightLL_topTV01.setText(data.getTime());

				personNumber_textView.setVisibility(View.VISIBLE);
				// For example, a followCount of 42 gives "42人关注" on the blue arrow background.
				personNumber_textView.setText(data.getFollowCount() + "人关注");
				personNumber_textView
						.setBackgroundResource(R.drawable.arrowshortblue01);

				personplayeritem_two_RightImage02.setVisibility(View.GONE);
				personplayeritem_two_RightImage01.setVisibility(View.VISIBLE);
				personplayeritem_two_RightImage01Fl.setVisibility(View.VISIBLE);
				// A followed match gets clock_02 and an unfollowed one gets clock_01, so the icon
				// reflects the reservation state on every bind.
				if (data.isFollowed()) {
					personplayeritem_two_RightImage01
							.setBackgroundResource(R.drawable.clock_02);
				} else {
					personplayeritem_two_RightImage01
							.setBackgroundResource(R.drawable.clock_01);
				}

			} else if (data.getStatus() == Contants.GAME_STATUS_END) {
				// Finished match: the time is shown, the count is hidden, and the reservation icon
				// is visible while the live logo is hidden.
				personplayeritem_two_RightLL_topTV01.setVisibility(View.VISIBLE);
				personplayeritem_two_RightLL_topTV02.setVisibility(View.GONE);
				personplayeritem_two_RightLL_topTV01.setText(data.getTime());

				personNumber_textView.setVisibility(View.GONE);

				personplayeritem_two_RightImage01.setVisibility(View.VISIBLE);
				personplayeritem_two_RightImage01Fl.setVisibility(View.VISIBLE);
				personplayeritem_two_RightImage02.setVisibility(View.GONE);
			}

			// The date text is always set above; this flag only decides whether its header bar
			// takes up space, so consecutive items can share one visible date.
			if (data.isDateVisible()) {
				matchitem_one.setVisibility(View.VISIBLE);
			} else {
				matchitem_one.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
