/*
 * Inflates personplayer_item and caches its date, left icon, left text lines, right icons, channel
 * and count views in fields. It is a BaseHolder typed on the PersonalLiveData class from the bean
 * package.
 */
package com.u9.ueslive.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.base.BaseHolder;
import com.u9.ueslive.bean.PersonalLiveData;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

/**
 * Uses the same layout as PersonHolder but with a different PersonalLiveData type. It keeps no
 * field for matchitem_one, personplayeritem_two_RightImage01Fl or
 * personplayeritem_two_RightLL_topTV02, so those views are not reached through this holder.
 */
public class PersonItemHolder extends BaseHolder<PersonalLiveData>{
	private LayoutInflater inflater;
	private View view;
	private TextView matchitem_one_tv01;//顶部日期
	private ImageView personplayeritem_two_leftImage;           //直播比赛的左队图标
	private TextView personplayeritem_two_LeftLL_topTV;
	private TextView personplayeritem_two_LeftLL_middleTV;
	private TextView personplayeritem_two_LeftLL_bottomTV;
	//第二种状态(右边模块)
	private ImageView personplayeritem_two_RightImage01;           //是否预约
	private ImageView personplayeritem_two_RightImage02;          //正在直播logo
	private ImageView personplayeritem_two_RightLL_Image;
	private TextView personplayeritem_two_RightLL_topTV01;        //比赛时间
	private TextView personplayeritem_two_RightLL_TV;
	private TextView personNumber_textView;         //底部正在直播比赛关注的人数（两个人气背景）
	@Override
	public View initView() {
		inflater=(LayoutInflater) UIUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null root means the layout's top-level layout_* attributes do not become LayoutParams
		// until a parent assigns them.
		view=inflater.inflate(R.layout.personplayer_item, null);
		
		matchitem_one_tv01=(TextView) view.findViewById(R.id.matchitem_one_tv01);
		
		personplayeritem_two_leftImage=(ImageView) view.findViewById(R.id.personplayeritem_two_leftImage);
		
		personplayeritem_two_LeftLL_topTV=(TextView) view.findViewById(R.id.personplayeritem_two_LeftLL_topTV);
		
		personplayeritem_two_LeftLL_middleTV=(TextView) view.findViewById(R.id.personplayeritem_two_LeftLL_middleTV);
		
		personplayeritem_two_LeftLL_bottomTV=(TextView) view.findViewById(R.id.personplayeritem_two_LeftLL_bottomTV);
		
		// Only the two right icons are cached here, not the layout that wraps the first one.
		personplayeritem_two_RightImage01  = (ImageView) view.findViewById(R.id.personplayeritem_two_RightImage01);
		personplayeritem_two_RightImage02  = (ImageView) view.findViewById(R.id.personplayeritem_two_RightImage02);
		
        
        personplayeritem_two_RightLL_Image=(ImageView) view.findViewById(R.id.personplayeritem_two_RightLL_Image);
        
        personplayeritem_two_RightLL_topTV01=(TextView) view.findViewById(R.id.personplayeritem_two_RightLL_topTV01);
        
        personplayeritem_two_RightLL_TV=(TextView) view.findViewById(R.id.personplayeritem_two_RightLL_TV);
        
        personNumber_textView=(TextView) view.findViewById(R.id.personNumber_textView);
		
		// Every call to initView inflates a fresh tree and overwrites all the fields, so the
		// fields always point into the most recently returned view.
		return view;
	}

	@Override
	public void FillView() {
		
	}

}
