/*
 * Binds topic beans to list rows showing a rank number, title, intro, an optional picture, a hot
 * marker and a rise or fall arrow. Rows are inflated once with their child views cached in a
 * Holders tag, and every bind sets each view's visibility both ways so a recycled row keeps
 * nothing from its last item.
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

import com.u9.ueslive.bean.NewsTopicBeans;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicAdapter extends BaseAdapter {

    private List<NewsTopicBeans> datas;
    private Context context;

    /**
     * Null input becomes an empty list; otherwise the caller's list is used as is, so later
     * changes to it show once the adapter is notified.
     */
    public NewsTopicAdapter(Context context, List<NewsTopicBeans> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<NewsTopicBeans>();
        } else {
            this.datas = datas;
        }
    }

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
        // Ids are positions, so an id follows the slot rather than the topic.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_topics, null);
            holders.tv_item_new_topic_content=convertView.findViewById(R.id.tv_item_new_topic_content);
            holders.tv_item_new_topic_num=convertView.findViewById(R.id.tv_item_new_topic_num);
            holders.tv_item_new_topic_title=convertView.findViewById(R.id.tv_item_new_topic_title);
            holders.iv_item_new_topic_fire=convertView.findViewById(R.id.iv_item_new_topic_fire);
            holders.iv_item_new_topic_up=convertView.findViewById(R.id.iv_item_new_topic_up);
            holders.iv_item_new_topic_body=convertView.findViewById(R.id.iv_item_new_topic_body);

            convertView.setTag(holders);
        } else {
            holders= (Holders) convertView.getTag();
        }

        // An empty or null order hides the rank view; setting the text first still replaces the
        // recycled row's old rank.
        if(TextUtils.isEmpty(datas.get(position).getOrder())) {
            holders.tv_item_new_topic_num.setText(datas.get(position).getOrder());
            holders.tv_item_new_topic_num.setVisibility(View.GONE);
        } else {
            holders.tv_item_new_topic_num.setVisibility(View.VISIBLE);
            holders.tv_item_new_topic_num.setText(datas.get(position).getOrder());
        }

        holders.tv_item_new_topic_title.setText(datas.get(position).getTitle());
        holders.tv_item_new_topic_content.setText(datas.get(position).getIntroduce());
        // An empty or null image URL hides the picture instead of loading it.
        if(TextUtils.isEmpty(datas.get(position).getImages())) {
            holders.iv_item_new_topic_body.setVisibility(View.GONE);
        } else {
            holders.iv_item_new_topic_body.setVisibility(View.VISIBLE);
            UIUtils.getBitmapUtils().display(holders.iv_item_new_topic_body, datas.get(position).getImages());
        }

        // Only "1" shows the hot marker; any other value, including null, hides it.
        if("1".equals(datas.get(position).getPopular())) {
            holders.iv_item_new_topic_fire.setVisibility(View.VISIBLE);
        } else {
            holders.iv_item_new_topic_fire.setVisibility(View.GONE);
        }
        // Lifting picks the arrow: "0" hides it, "1" shows the up icon, and any other value, such
        // as null or "2", shows the down icon.
        if("0".equals(datas.get(position).getLifting())) {
            holders.iv_item_new_topic_up.setVisibility(View.GONE);
        } else if("1".equals(datas.get(position).getLifting())){
            holders.iv_item_new_topic_up.setVisibility(View.VISIBLE);
            holders.iv_item_new_topic_up.setImageResource(R.mipmap.ico_up_2x);
        }else{
            holders.iv_item_new_topic_up.setVisibility(View.VISIBLE);
            holders.iv_item_new_topic_up.setImageResource(R.mipmap.ico_down_2x);
        }
        return convertView;
    }

    /**
     * Child views looked up once per inflated row and reused through the view tag.
     */
    class Holders {

        TextView tv_item_new_topic_content;
        TextView tv_item_new_topic_num;
        ImageView iv_item_new_topic_fire;
        TextView tv_item_new_topic_title;
        ImageView iv_item_new_topic_up;
        ImageView iv_item_new_topic_body;
    }
}
