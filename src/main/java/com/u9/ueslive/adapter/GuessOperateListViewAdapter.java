/*
 * Generic adapter for the betting screen that hands each list item, as it is, to a
 * GuessOperateListViewHolder, which builds and fills the row. Each new holder is given itself, the
 * owning GuessFragment, the bean field and the activity set through setGuessOperateActivity. That
 * setter must therefore be called before rows are drawn for holders to receive the activity.
 */
package com.u9.ueslive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.u9.ueslive.bean.LotteryData;
import com.u9.ueslive.fragment.GuessFragment;
import com.u9.ueslive.holder.GuessOperateListViewHolder;

import java.io.IOException;
import java.util.List;

//押注操作
public class GuessOperateListViewAdapter<T, U, V> extends BaseAdapter {
	GuessOperateListViewHolder guessOperateHolder;
	List<T> list;
	U listView;
	private GuessFragment guessFragment;
	public GuessOperateListViewAdapter(List<T> list, U listView,GuessFragment guessFragment) {
		this.list = list;
		this.listView = listView;
		this.guessFragment=guessFragment;
	}
	private LotteryData bean;
	Activity guessOperateActivity;
	public void setGuessOperateActivity(Activity guessOperateActivity) {
		this.guessOperateActivity=guessOperateActivity;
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
			// These setup calls reach a row only when convertView is null; a recycled row keeps
			// the holder it was built with and whatever that holder was given then.
			guessOperateHolder=new GuessOperateListViewHolder();
			guessOperateHolder.setInstance(guessOperateHolder,guessFragment);
			guessOperateHolder.setGuessBetData(bean);
			guessOperateHolder.setGuessOperateActivity(guessOperateActivity);
			if(convertView==null){
				convertView=guessOperateHolder.getRootView();
				convertView.setTag(guessOperateHolder);
			}else{
				guessOperateHolder=(GuessOperateListViewHolder) convertView.getTag();
			}
		
		// An IOException from setData is printed, and the row is still returned.
		try {
			guessOperateHolder.setData(list.get(position));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
}
