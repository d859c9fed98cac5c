/*
 * Builds one row of a score list from a ScoreData. initView inflates the row layout and caches its
 * text and image views. FillView reads the data from getData and uses those cached views, so it
 * must run after initView. It writes the two scores and then shows at most one of the two win
 * marks.
 */
package com.u9.ueslive.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.bean.ScoreData;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

public class FragmentDetailListViewHolder extends BaseHolder<ScoreData> {
	private TextView detail_Layout05_one_TV01,detail_Layout05_one_TV03,detail_Layout05_one_TV02;
	private View view;
	private ImageView win_imageView01,win_imageView02;
	@Override
	public View initView() {
		view = UIUtils.inflate(R.layout.framelayout_detail_listview);
		detail_Layout05_one_TV01 = (TextView) view.findViewById(R.id.detail_Layout05_one_TV01);
		detail_Layout05_one_TV02 = (TextView) view.findViewById(R.id.detail_Layout05_one_TV02);
		detail_Layout05_one_TV03 = (TextView) view.findViewById(R.id.detail_Layout05_one_TV03);
		win_imageView01=(ImageView) view.findViewById(R.id.win_imageView01);
		win_imageView02=(ImageView) view.findViewById(R.id.win_imageView02);
		return view;
	}

	@Override
	public void FillView(){
		ScoreData scoreData = getData();
		detail_Layout05_one_TV01.setText(scoreData.getScore1());
		detail_Layout05_one_TV02.setText(scoreData.getScore2());
		//胜利的比赛
		win_imageView01.setVisibility(View.GONE);
		win_imageView02.setVisibility(View.GONE);
		// Team 1's flag is checked first, so if both flags are true only the first mark shows. If
		// neither is true, both marks stay hidden from the reset just above.
		if(scoreData.isTeam1Won()){
			win_imageView01.setVisibility(View.VISIBLE);
		}else if(scoreData.isTeam2Won()) {
			win_imageView02.setVisibility(View.VISIBLE);
		}
	}

}
