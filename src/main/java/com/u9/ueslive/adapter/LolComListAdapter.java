/*
 * Fills list rows for players, each with a team icon, an avatar, a team name, a player name, kda,
 * a status text and an optional status image. Rows are reused through the HolderView kept in each
 * view's tag. Every field, including the visibility of the status image, is set again on each
 * call, so a recycled row keeps nothing from the player it showed before.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.LolPlayerStateBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class LolComListAdapter extends BaseAdapter {

	public LolComListAdapter(Context context,List<LolPlayerStateBean.player> data) {
		this.context = context;
		// Both a null list and an empty list are replaced by a fresh empty list. Any other list is
		// kept by reference, so outside changes to it reach the adapter.
		if(data==null||data.size()==0){
		  this.data = new ArrayList<LolPlayerStateBean.player>();
		}else{
		  this.data = data;
		}
	}
	
	private Context context;
	private List<LolPlayerStateBean.player> data;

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

		
		HolderView holder;
		View view;
		
		// Only a new row inflates the layout and looks up its seven child views. A recycled row
		// gets its holder back from the tag set below.
		if(convertView==null){
			holder = new HolderView();
			view = LayoutInflater.from(context).inflate(R.layout.item_lol_com_list_main, null);
			
			holder.riv_item_lol_com_team = (RoundImageView) view.findViewById(R.id.riv_item_lol_com_team);
			holder.riv_item_lol_com_avatar = (RoundImageView) view.findViewById(R.id.riv_item_lol_com_avatar);
			holder.tv_item_lol_com_team = (TextView) view.findViewById(R.id.tv_item_lol_com_team);
			holder.tv_item_lol_com_name = (TextView) view.findViewById(R.id.tv_item_lol_com_name);
			holder.tv_item_lol_com_kda = (TextView) view.findViewById(R.id.tv_item_lol_com_kda);
			holder.tv_item_lol_com_state = (TextView) view.findViewById(R.id.tv_item_lol_com_state);
			holder.iv_item_lol_com_state = (ImageView) view.findViewById(R.id.iv_item_lol_com_state);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (HolderView)view.getTag();
		}
		
		UIUtils.getBitmapUtils().display(holder.riv_item_lol_com_team, data.get(position).getTeamIcon());
		UIUtils.getBitmapUtils().display(holder.riv_item_lol_com_avatar, data.get(position).getPlayerIcon());
		System.out.println("首页状态：position:" + position + "getStatusImg:" + data.get(position).getStatusImg());
		// The status image is loaded only when its address is non-empty and not "-". For example,
		// null, "" or "-" sets the view to GONE, so it takes no space. The VISIBLE call is needed
		// because a recycled row may have been hidden for an earlier player.
		if(!TextUtils.isEmpty(data.get(position).getStatusImg()) && !data.get(position).getStatusImg().equals("-")){
			UIUtils.getBitmapUtils().display(holder.iv_item_lol_com_state, data.get(position).getStatusImg());
			holder.iv_item_lol_com_state.setVisibility(View.VISIBLE);
		} else {
			holder.iv_item_lol_com_state.setVisibility(View.GONE);
		}
		holder.tv_item_lol_com_team.setText(data.get(position).getTeamName());
		holder.tv_item_lol_com_name.setText(data.get(position).getPlayerName());
		holder.tv_item_lol_com_kda.setText(data.get(position).getKda());
		holder.tv_item_lol_com_state.setText(data.get(position).getStatus());
		
		
		
		return view;
	}
	
	
	/**
	 * Holds a row's child views so getView looks them up once per inflated row rather than on
	 * every bind.
	 */
	class HolderView{
		RoundImageView riv_item_lol_com_team;//队标
		RoundImageView riv_item_lol_com_avatar;//人物
		TextView tv_item_lol_com_team;//队名
		TextView tv_item_lol_com_name;//选手名
		TextView tv_item_lol_com_kda;//赛季kda
		TextView tv_item_lol_com_state;//游戏状态
		/**
		 * Shown or hidden for each row by the status image check in getView.
		 */
		ImageView iv_item_lol_com_state;
	}
	
	
}
