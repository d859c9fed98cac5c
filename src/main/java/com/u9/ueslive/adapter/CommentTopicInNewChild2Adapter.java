package com.u9.ueslive.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.bean.NewsCommentsBeans;
import com.u9.ueslive.utils.StringUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class CommentTopicInNewChild2Adapter extends BaseAdapter {
	private Context context;
	private Handler handler;
	private String count;
	private int choosePosition;
	private List<NewsCommentsBeans.Replys> data;
	public CommentTopicInNewChild2Adapter(List<NewsCommentsBeans.Replys> data,Context context,String count,Handler handler,int choosePosition) {
		if(data == null) {
			this.data = new ArrayList<>();
		} else {
			this.data = data;
		}
		this.context = context;
		this.count = count;
		this.handler = handler;
		this.choosePosition = choosePosition;
	}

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
	
	class HolderView {
		TextView tv_item_comments_child_name;
		TextView tv_item_comments_child_comments;
		TextView tv_comments_child_more;
		TextView tv_item_comments_child_time;
		LinearLayout linear_commnets_child_body;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		View view = null;
		if(convertView == null) {
			holderView = new HolderView();
			view = LayoutInflater.from(context).inflate(R.layout.item_comments_topic_child_view, null);
			holderView.tv_item_comments_child_name = (TextView) view.findViewById(R.id.tv_item_comments_child_name);
			holderView.tv_item_comments_child_comments = (TextView) view.findViewById(R.id.tv_item_comments_child_comments);
			holderView.tv_comments_child_more = (TextView) view.findViewById(R.id.tv_comments_child_more);
			holderView.linear_commnets_child_body = (LinearLayout) view.findViewById(R.id.linear_commnets_child_body);
			view.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
			view = convertView;
		}
		if(TextUtils.isEmpty(data.get(position).getAuthor())){
			holderView.tv_item_comments_child_comments.setText(data.get(position).getContent());
		}else{
			holderView.tv_item_comments_child_comments.setText(StringUtils.coloredString2("#999999",data.get(position).getAuthor()+":", data.get(position).getContent()));
		}
		
		
		holderView.linear_commnets_child_body.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Message localMessage = new Message();
				localMessage.what = 2546;
				String rootId = data.get(position).getId();
				localMessage.arg1 = Integer.parseInt(rootId);
				localMessage.arg2 = CommentTopicInNewChild2Adapter.this.choosePosition;
				localMessage.obj = data.get(position).getUserInfo().getNickname();
				handler.sendMessage(localMessage);
			}
		});
		// the "more replies" link shows from the second row on when there are at least three replies
		if(Integer.parseInt(count) >= 3 && position >= 1) {
			holderView.tv_comments_child_more.setVisibility(View.VISIBLE);
			String morecount = "共" + "XX" + "条回复，点击查看";
			morecount = morecount.replace("XX", count);
			holderView.tv_comments_child_more.setText(morecount);
			holderView.tv_comments_child_more.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message localMessage = new Message();
					localMessage.what = 2545;
					String rootId = data.get(position).getRoot_id();
					localMessage.arg1 = Integer.parseInt(rootId);
					localMessage.arg2 = CommentTopicInNewChild2Adapter.this.choosePosition;
					handler.sendMessage(localMessage);
				}
			});
		} else {
			holderView.tv_comments_child_more.setVisibility(View.GONE);
		}
		return view;
	}

}
