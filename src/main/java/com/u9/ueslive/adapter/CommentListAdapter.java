/*
 * Shows comments as rows with name, time, content and an avatar loaded through UIUtils' bitmap
 * helper, and lists each comment's replies in a nested list fed by CommentInNewChildAdapter. The
 * like icon and like count are hidden on every bind. After the inner adapter is set, the static
 * helper fixes the inner list's height to the sum of its rows so every reply shows inside the
 * outer row.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.u9.ueslive.bean.NewsNewCommentsBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private Context context;
    private List<NewsNewCommentsBean> data;
    private long topicId;
    public CommentListAdapter(Context context,List<NewsNewCommentsBean> data,long topicId){
        this.context=context;
        // A null list and an empty list are both swapped for a new list, so items the caller later
        // adds to its own empty list never reach this adapter. A non-empty list is shared by
        // reference.
        if (data==null || data.size()==0){
            this.data=new ArrayList<>();
        }else {
            this.data=data;
        }
        this.topicId=topicId;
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
        if(convertView==null){
            holderView=new HolderView();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_comments,null);
            holderView.ivAgree=convertView.findViewById(R.id.iv_item_comments_like);
            holderView.ivAvatar=convertView.findViewById(R.id.riv_item_comments_avatar);
            holderView.tvName=convertView.findViewById(R.id.tv_item_comments_name);
            holderView.tvTime=convertView.findViewById(R.id.tv_item_comments_time);
            holderView.tvAgree=convertView.findViewById(R.id.tv_item_comments_agree);
            holderView.tvContent=convertView.findViewById(R.id.tv_item_comments_comments);
            holderView.lvChild=convertView.findViewById(R.id.lv_comments_child);
            convertView.setTag(holderView);
        }else {
            holderView= (HolderView) convertView.getTag();
        }
        NewsNewCommentsBean newsNewCommentsBean=data.get(position);
        holderView.tvName.setText(newsNewCommentsBean.getNickname());
        // Any exception thrown while setting the time is caught and printed, so the rest of the
        // row still binds.
        try{
            holderView.tvTime.setText(newsNewCommentsBean.getWritetime());
        }catch (Exception e){
            e.printStackTrace();
        }
        holderView.tvContent.setText(newsNewCommentsBean.getContent());
        // The like views are hidden on each bind because rows are recycled. Nothing here makes
        // them visible again.
        holderView.tvAgree.setVisibility(View.GONE);
        holderView.ivAgree.setVisibility(View.GONE);
        holderView.tvAgree.setVisibility(View.GONE);
        UIUtils.getBitmapUtils().display(holderView.ivAvatar,newsNewCommentsBean.getImg());
        // Visibility is set in both branches so a recycled row does not keep the replies of its
        // earlier comment.
        if (newsNewCommentsBean.getReplaylist()!=null &&newsNewCommentsBean.getReplaylist().size()>0){
            holderView.lvChild.setVisibility(View.VISIBLE);
            holderView.lvChild.setDivider(null);
            holderView.lvChild.setFocusable(false);
            CommentInNewChildAdapter adapter=new CommentInNewChildAdapter(newsNewCommentsBean.getReplaylist(),context);
            holderView.lvChild.setAdapter(adapter);
            // This runs after setAdapter because the helper reads the adapter from the list. Since
            // setDivider(null) made the divider height 0, the result is the plain sum of the reply
            // rows: rows of 50 and 70 give 120.
            setListViewHeightBasedOnChildren(holderView.lvChild);
        }else{
            holderView.lvChild.setVisibility(View.GONE);
        }
        return convertView;
    }
    public class HolderView {
        ImageView ivAgree;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvAgree;
        ListView lvChild;
        TextView tvContent;
    }
    /**
     * Measures every row with unbounded specs and adds up their heights. It then adds
     * dividerHeight*(count-1) and writes the total into the list's layout params. A null adapter
     * changes nothing.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
    }
}
