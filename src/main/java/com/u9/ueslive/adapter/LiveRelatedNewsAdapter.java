/*
 * Binds a list of news entries to list rows, each showing an icon, a title, a tag and a date. The
 * constructor fixes the backing list once. getView inflates the row layout only when no recycled
 * view is passed in, and caches the row's child views in a Holders object stored as the view's
 * tag, so reused rows skip the view lookups.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRelatedNewsAdapter extends BaseAdapter{

	/**
	 * A null list is replaced by an empty one, so getCount returns 0 instead of throwing. A
	 * non-null list is kept by reference, so later changes to it show up once the list view
	 * refreshes.
	 */
	public LiveRelatedNewsAdapter(List<HomeBean.NewsData> data,Context context) {
		if(data==null){
			this.datas = new ArrayList<HomeBean.NewsData>();
		}else{
			this.datas = data;
		}
		this.context = context;
	}

	private List<HomeBean.NewsData> datas;
	private Context context;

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
		// The id is simply the row position, so an entry's id changes whenever entries before it
		// are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holders holders;
		View view;
		if(convertView == null){
			holders = new Holders();
			view = LayoutInflater.from(context).inflate(R.layout.item_live_related_news,null);
			holders.iv_news_icon = (ImageView) view.findViewById(R.id.iv_news_icon);
			holders.tv_news_title = (TextView) view.findViewById(R.id.tv_news_title);
			holders.tv_news_tag1 = (TextView) view.findViewById(R.id.tv_news_tag1);
			holders.tv_news_tag3 = (TextView) view.findViewById(R.id.tv_news_tag3);
			// The else branch reads this tag back and casts it, so every inflated row must carry
			// its holder here.
			view.setTag(holders);
		}else{
			view = convertView;
			holders = (Holders) view.getTag();
		}

		// 更改holder里的数据
		HomeBean.NewsData newsData = datas.get(position);

		// 图标
		UIUtils.getBitmapUtils().display(holders.iv_news_icon,datas.get(position).getIcon());

		// 内容
		holders.tv_news_title.setText(datas.get(position).getTitle());

		// 标签1
		holders.tv_news_tag1.setText(datas.get(position).getTitle());
		UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY);
		holders.tv_news_tag1.setText(datas.get(position).getTag1());

		// 发布时间
		holders.tv_news_tag3.setText(datas.get(position).getDate());
		return view;
	}

	class Holders {
		ImageView iv_news_icon;
		TextView tv_news_title;
		TextView tv_news_tag1;
		TextView tv_news_tag3;
	}
}
