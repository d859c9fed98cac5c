/*
 * Binds a list of LotteryMineData bets to rows built by GuessListViewHolder, which supplies the
 * row view through getRootView and fills it in setData. The list is kept by reference without a
 * null check, so the caller must pass a non-null list.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.u9.ueslive.bean.LotteryMineData;
import com.u9.ueslive.holder.GuessListViewHolder;
import com.u9.ueslive.view.PullToRefreshListView;

import java.io.IOException;
import java.util.List;

//押注列表
public class GuessListViewAdapter extends BaseAdapter {
	List<LotteryMineData> list;
	PullToRefreshListView listView;
	GuessListViewHolder guessHolder;

	public GuessListViewAdapter(List list, PullToRefreshListView listView) {
		this.list = list;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			// A holder is created on each call, but only a new row keeps it; a recycled row
			// switches to the holder stored in its tag.
			guessHolder=new GuessListViewHolder();
			
			if(convertView==null){
				convertView=guessHolder.getRootView();
				convertView.setTag(guessHolder);
			}else{
				guessHolder=(GuessListViewHolder) convertView.getTag();
			}
		
		// An IOException from setData is printed, and the row is returned as the holder left it.
		try {
			guessHolder.setData(list.get(position));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
