/*
 * Turns a list of comment replies into plain rows of nickname, time and content, and serves as the
 * inner list of the comment adapters. A null list becomes empty. Recycled rows take their views
 * back from the HolderView tag, so each bind only resets the three texts.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class CommentInNewChildAdapter extends BaseAdapter {
    private List<NewsNewCommentsBean.CommentReplay> data;
    private Context context;
    public CommentInNewChildAdapter(List<NewsNewCommentsBean.CommentReplay> data,Context context){
        if (data==null){
            this.data=new ArrayList<>();
        }else {
            this.data=data;
        }
        this.context=context;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // Inflation and view lookups happen only for new rows. Reused rows go straight to
        // rebinding.
        if(convertView==null){
            holderView=new HolderView();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_comments_child_view,null);
            holderView.tv_item_comments_child_name=convertView.findViewById(R.id.tv_item_comments_child_name);
            holderView.tv_item_comments_child_time=convertView.findViewById(R.id.tv_item_comments_child_time);
            holderView.tv_item_comments_child_comments=convertView.findViewById(R.id.tv_item_comments_child_comments);
            convertView.setTag(holderView);
        }else {
            holderView= (HolderView) convertView.getTag();
        }
        // All three texts are set on every bind, so nothing from an earlier reply stays on a
        // recycled row.
        holderView.tv_item_comments_child_name.setText(data.get(position).getNickname());
        holderView.tv_item_comments_child_time.setText(data.get(position).getWritetime());
        holderView.tv_item_comments_child_comments.setText(data.get(position).getContent());
        return convertView;
    }
    /**
     * Holds one reply row's text views between binds.
     */
    class HolderView{
        TextView tv_item_comments_child_name;
        TextView tv_item_comments_child_time;
        TextView tv_item_comments_child_comments;
    }
}
