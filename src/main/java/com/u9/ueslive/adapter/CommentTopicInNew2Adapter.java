/*
 * Shows topic comments as rows with an avatar, author, time, optional credit text and content.
 * When a comment has a parent author, the color code, that author and the content are passed
 * together to StringUtils.coloredString2. At most two replies per comment go into a nested list
 * backed by CommentTopicInNewChild2Adapter. That adapter also receives the full reply count, the
 * shared Handler and the row position. Rows are recycled through the Holders tag, so each optional
 * part has its visibility set on every bind.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.NewsCommentsBeans;
import com.u9.ueslive.utils.StringUtils;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.ListViewForScrollView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class CommentTopicInNew2Adapter extends BaseAdapter {
    private List<NewsCommentsBeans.Commentu> data;
    private Context context;
    private Handler handler;
    /**
     * The Handler is only passed on to each child adapter built in getView.
     */
    public CommentTopicInNew2Adapter(List<NewsCommentsBeans.Commentu> data, Context context, Handler handler){
        if (data==null){
            this.data=new ArrayList<>();
        }else {
            this.data=data;
        }
        this.context=context;
        this.handler=handler;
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
        Holders holders;
        if (convertView==null){
            holders=new Holders();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_comment_topic_news,null);
            holders.tv_item_comments_new_comments=convertView.findViewById(R.id.tv_item_comments_new_comments);
            holders.tv_item_comments_new_authors=convertView.findViewById(R.id.tv_item_comments_new_authors);
            holders.tv_item_comments_new_name=convertView.findViewById(R.id.tv_item_comments_new_name);
            holders.tv_item_comments_new_time=convertView.findViewById(R.id.tv_item_comments_new_time);
            holders.lv_comments_new_child=convertView.findViewById(R.id.lv_comments_new_child);
            holders.riv_item_comments_new_avatar=convertView.findViewById(R.id.riv_item_comments_new_avatar2);
            holders.linear_comment_topic_child=convertView.findViewById(R.id.linear_comment_topic_child);
            holders.tv_comments_topic_news_credit=convertView.findViewById(R.id.tv_comments_topic_news_credit);
            holders.iv_item_comments_level=convertView.findViewById(R.id.iv_item_comments_level);
            convertView.setTag(holders);
        }else {
            holders= (Holders) convertView.getTag();
        }
        // With no parent author the content is shown as plain text.
        if(TextUtils.isEmpty(data.get(position).getParentAuthorT())){
            holders.tv_item_comments_new_comments.setText(data.get(position).getContent());
        }else{

            holders.tv_item_comments_new_comments.setText(StringUtils.coloredString2("#3366cc",data.get(position).getParentAuthorT(),data.get(position).getContent()));
        }
        // The level icon is hidden on every bind, and nothing here shows it again.
        holders.iv_item_comments_level.setVisibility(View.GONE);
        UIUtils.getBitmapUtils().display(holders.riv_item_comments_new_avatar,data.get(position).getHeadIcon());
        holders.tv_item_comments_new_name.setText(data.get(position).getAuthor());
        holders.tv_item_comments_new_time.setText( data.get(position).getCreatetime());
        // The credit text shows only when it is non-empty. Both branches set visibility so a
        // recycled row does not keep an earlier value.
        if (TextUtils.isEmpty(data.get(position).getUcredit_txt())){
            holders.tv_comments_topic_news_credit.setVisibility(View.GONE);
        }else{
            holders.tv_comments_topic_news_credit.setVisibility(View.VISIBLE);
            holders.tv_comments_topic_news_credit.setText(data.get(position).getUcredit_txt());
        }
        // The reply block shows when the list is non-null and the count string is not "0". A null
        // count also passes this test. What gets hidden is the container
        // linear_comment_topic_child, not the inner list.
        if (data.get(position).getReplyLists()!=null &&!"0".equals(data.get(position).getReplyCount())){
            holders.linear_comment_topic_child.setVisibility(View.VISIBLE);
            holders.lv_comments_new_child.setDivider(null);
            holders.lv_comments_new_child.setFocusable(false);
            List<NewsCommentsBeans.Replys> childrens =new ArrayList<>();
            // Only the first two replies are copied. With 5 replies, items 0 and 1 are kept; with
            // 2 or fewer, all are kept. The count passed on next is the full getReplyCount string,
            // not this list's size.
            if(data.get(position).getReplyLists().size()>2){
                childrens.add(data.get(position).getReplyLists().get(0));
                childrens.add(data.get(position).getReplyLists().get(1));
            }else{
                childrens.addAll(data.get(position).getReplyLists());
            }
            CommentTopicInNewChild2Adapter adapter=new CommentTopicInNewChild2Adapter(childrens, context,data.get(position).getReplyCount(),handler,position);
            holders.lv_comments_new_child.setAdapter(adapter);
            // This comes after setAdapter because the helper reads the adapter from the list. The
            // divider removed above adds 0, so at most two rows are summed. An empty reply list
            // with a count other than "0" gives a height of 0.
            setListViewHeightBasedOnChildren(holders.lv_comments_new_child);
        }else{
            holders.linear_comment_topic_child.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Adds up each row's height measured with unbounded specs, adds dividerHeight times the number
     * of gaps, and writes the total into the list's layout params. A null adapter changes nothing.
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

    /**
     * Caches one row's views. The avatar is found under the riv_item_comments_new_avatar2 id.
     */
    class Holders {
        TextView tv_item_comments_new_comments;
        TextView tv_item_comments_new_authors;
        TextView tv_item_comments_new_name;
        TextView tv_item_comments_new_time;
        TextView tv_comments_topic_news_credit;
        LinearLayout linear_comment_topic_child;
        ListViewForScrollView lv_comments_new_child;
        RoundImageView riv_item_comments_new_avatar;
        ImageView iv_item_comments_level;
    }
}
