/*
 * Binds one match room entry to a reusable row that shows two teams and a middle status area.
 * initView inflates the row and caches its child views in fields, so it has to run before
 * FillView. FillView then draws both teams' logos and names and switches the middle area by match
 * status: a score line while play is underway or at rest, a clock and date before the start, and
 * the score line again with a completed badge at the end. Before the start, the badge may open the
 * guess screen through enterGuessOperatePager.
 */
package com.u9.ueslive.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.activity.GuessOperateActivity;
import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.bean.MessageData;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.io.IOException;

/**
 * Holder for MessageData.RoomEntity items; its view fields keep state between fills, so FillView
 * resets or overwrites what it changed last time.
 */
public class MessageSaiShiHolder extends BaseHolder<MessageData.RoomEntity> {
	View view;
	ImageView matchitem_two_left_imageView;
	ImageView matchitem_two_right_imageView;
	TextView matchitem_two_left_textView;
	TextView matchitem_two_middle_textView01;
	ImageView matchitem_two_middle_imageView;
	TextView matchitem_two_middle_textView02;
	TextView matchitem_two_middle_textView03;
	TextView matchitem_two_right_textView01;
	TextView matchitem_right_textView02;
	private LinearLayout matchitem_two_middle_rl;
	private TextView score_textview;
	LinearLayout matchitem_one;

	@Override
	public View initView() {
		// Each field is assigned only here; calling FillView first would fail on null views.
		view = UIUtils.inflate(R.layout.matchitem_two);
		matchitem_two_left_imageView = (ImageView) view
				.findViewById(R.id.matchitem_two_left_imageView);
		matchitem_two_right_imageView = (ImageView) view
				.findViewById(R.id.matchitem_two_right_imageView);
		matchitem_two_left_textView = (TextView) view
				.findViewById(R.id.matchitem_two_left_textView);
		matchitem_two_middle_textView01 = (TextView) view
				.findViewById(R.id.matchitem_two_middle_textView01);
		matchitem_two_middle_imageView = (ImageView) view
				.findViewById(R.id.matchitem_two_middle_imageView);
		matchitem_two_middle_textView02 = (TextView) view
				.findViewById(R.id.matchitem_two_middle_textView02);

		matchitem_two_middle_textView03 = (TextView) view
				.findViewById(R.id.matchitem_two_middle_textView03);
		matchitem_two_right_textView01 = (TextView) view
				.findViewById(R.id.matchitem_two_right_textView01);
		matchitem_right_textView02 = (TextView) view
				.findViewById(R.id.matchitem_right_textView02);
		matchitem_two_middle_rl = (LinearLayout) view
				.findViewById(R.id.matchitem_two_middle_rl);
		score_textview = (TextView) view.findViewById(R.id.score_textview);
		matchitem_one = (LinearLayout) view.findViewById(R.id.matchitem_one);

		return view;
	}

	@Override
	public void FillView() throws IOException {
		// Kept final so the click listener created below can read the room id.
		final MessageData.RoomEntity data = getData();

		UIUtils.getBitmapUtils().display(matchitem_two_left_imageView,
				data.getAimg());

		UIUtils.getBitmapUtils().display(matchitem_two_right_imageView,
				data.getBimg());

		matchitem_two_left_textView.setText(data.getAname());
		matchitem_right_textView02.setText(data.getBname());
		matchitem_two_middle_textView01.setText(data.getName());
		// Hides these views and removes any click listener left by an earlier fill, so only the
		// pre-start branch makes the badge clickable.
		matchitem_two_right_textView01.setVisibility(View.GONE);
		matchitem_one.setVisibility(View.GONE);
		matchitem_two_middle_textView03.setOnClickListener(null);
		matchitem_two_middle_textView03.setClickable(false);

		// A status that matches none of the four constants keeps the reset state but leaves the
		// badge text, background and middle area from the previous fill.
		if (data.getStatus() == Contants.GAME_STATUS_UNDERWAY
				|| data.getStatus() == Contants.GAME_STATUS_REST) {// 进行中

			if (data.getStatus() == Contants.GAME_STATUS_UNDERWAY) {

				matchitem_two_middle_textView03.setText(UIUtils.getResources()
						.getText(R.string.in_progress));
				matchitem_two_middle_textView03
						.setBackgroundResource(R.drawable.ss1);
			} else {
				matchitem_two_middle_textView03.setText(UIUtils.getResources()
						.getText(R.string.half_time));
				matchitem_two_middle_textView03
						.setBackgroundResource(R.drawable.ss2);
			}
			matchitem_two_right_textView01.setVisibility(View.GONE);

			// Shows the score line in place of the clock panel. A score view that is INVISIBLE
			// matches neither check and is left unchanged.
			if (score_textview.getVisibility() == View.GONE) {
				score_textview.setVisibility(View.VISIBLE);
				matchitem_two_middle_rl.setVisibility(View.GONE);
				score_textview.setText(data.getStatusmsg());

			} else if (score_textview.getVisibility() == View.VISIBLE) {
				score_textview.setText(data.getStatusmsg());

			}

		} else if (data.getStatus() == Contants.GAME_STATUS_BEFORE) {// 未开始

			matchitem_two_middle_textView03
					.setBackgroundResource(R.drawable.ss4);

			// Captured by the listener. Only the value 1 shows the guess label and makes a click
			// open the guess screen; any other value shows the not-started label, and a click then
			// does nothing.
			final int lotterySwitch = data.getLostatus();
			if (lotterySwitch == 1) {
				matchitem_two_middle_textView03.setText(UIUtils.getResources()
						.getText(R.string.have_a_guess));
			} else {
				matchitem_two_middle_textView03.setText(UIUtils.getResources()
						.getText(R.string.no_start));
			}
			matchitem_two_right_textView01.setVisibility(View.GONE);
			matchitem_two_middle_textView03
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (lotterySwitch == 1) {// 进入竞猜

								System.out.println("---did:" + data.getId());
								enterGuessOperatePager(data.getId());
							}
						}
					});

			// Swaps the score line for the clock panel. Both checks set the same clock icon and
			// friendly date, so a visible panel is only refreshed.
			if (matchitem_two_middle_rl.getVisibility() == View.GONE) {
				matchitem_two_middle_rl.setVisibility(View.VISIBLE);
				score_textview.setVisibility(View.GONE);

				matchitem_two_middle_imageView
						.setBackgroundResource(R.drawable.clock2x);
				matchitem_two_middle_textView02.setText(data.getFriendlydate());

			} else if (matchitem_two_middle_rl.getVisibility() == View.VISIBLE) {

				matchitem_two_middle_imageView
						.setBackgroundResource(R.drawable.clock2x);
				matchitem_two_middle_textView02.setText(data.getFriendlydate());

			}

		} else if (data.getStatus() == Contants.GAME_STATUS_END) {// 已结束

			matchitem_two_middle_textView03.setText(UIUtils.getResources()
					.getString(R.string.complete));
			matchitem_two_middle_textView03
					.setBackgroundResource(R.drawable.ss3);
			// Hides the clock panel, then shows or refreshes the score line the same way as the
			// in-play branch.
			if (matchitem_two_middle_rl.getVisibility() == View.VISIBLE) {

				matchitem_two_middle_rl.setVisibility(View.GONE);

			}
			if (score_textview.getVisibility() == View.GONE) {
				score_textview.setVisibility(View.VISIBLE);
				matchitem_two_middle_rl.setVisibility(View.GONE);
				score_textview.setText(data.getStatusmsg());

			} else if (score_textview.getVisibility() == View.VISIBLE) {
				score_textview.setText(data.getStatusmsg());

			}
		}

	}

	/**
	 * 进入竞猜操作界面
	 *
	 * @param data
	 */
	public void enterGuessOperatePager(String data) {

		// The intent names the fragment activity as its source, but it is started through
		// UIUtils.getContext().
		Intent intent = new Intent(FactoryFragment.getInstacne().getFragmentActivity(),
				GuessOperateActivity.class);
		// Passes the room id under the key matchId.
		intent.putExtra("matchId", data);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		UIUtils.getContext().startActivity(intent);
	}

}
