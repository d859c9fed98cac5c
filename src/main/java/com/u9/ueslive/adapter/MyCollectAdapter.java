/*
 * Binds a list of collected posts to ListView rows, one NewsSocialBean per row, showing author
 * avatar, name and level, collect time, title, text, like and comment counts and a game image.
 * Rows are recycled through a Holders object kept in each view's tag. When isShowCheck is true
 * each row shows a check box. Ticking or unticking it updates chooseList, the chosen row
 * positions, and hands that list to the CollectCheckListener. Set the listener before edit mode is
 * used, and refresh the list after setShowCheck so rows bind again in the new mode.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectAdapter  extends BaseAdapter {
    private List<NewsSocialBean> data;
    private Context context;
    private boolean isShowCheck;
    /**
     * Chosen row positions stored as decimal strings, e.g. "3". getView parses them back with
     * Integer.parseInt to restore check states, and the click handler adds and removes them in the
     * same string form.
     */
    private ArrayList<String> chooseList=new ArrayList<>();
    CollectCheckListener collectCheckListener;

    /**
     * A null list is replaced with an empty one so getCount and getView never read null. A
     * non-null list is stored as given, so changes made to it show once the list is refreshed.
     */
    public MyCollectAdapter(List<NewsSocialBean> data, Context context,boolean isShowCheck) {
        if (data == null){
            this.data = new ArrayList<>();
        }else{
            this.data = data;
        }
        this.context = context;
        this.isShowCheck=isShowCheck;
    }

    public CollectCheckListener getCollectCheckListener() {
        return collectCheckListener;
    }

    public void setCollectCheckListener(CollectCheckListener collectCheckListener) {
        this.collectCheckListener = collectCheckListener;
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
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holders holders;
        if (convertView == null) {
            holders = new Holders();
            // Inflating with a null parent means layout parameters declared on the layout's root
            // element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_coll_main, null);
            holders.riv_item_my_coll_new_avatar2 = (RoundImageView)convertView.findViewById(R.id.riv_item_my_coll_new_avatar2);
            holders.tv_item_my_coll_name = (TextView)convertView.findViewById(R.id.tv_item_my_coll_name);
            holders.iv_item_my_coll_level = (ImageView)convertView.findViewById(R.id.iv_item_my_coll_level);
            holders.tv_item_comments_new_time = (TextView)convertView.findViewById(R.id.tv_item_comments_new_time);
            holders.tv_item_my_coll_title = (TextView)convertView.findViewById(R.id.tv_item_my_coll_title);
            holders.iv_item_my_coll_game = (ImageView)convertView.findViewById(R.id.iv_item_my_coll_game);
            holders.tv_item_my_coll_txt = (TextView)convertView.findViewById(R.id.tv_item_my_coll_txt);
            holders.tv_item_my_coll_zan = (TextView)convertView.findViewById(R.id.tv_item_my_coll_zan);
            holders.tv_item_my_coll_comments = (TextView)convertView.findViewById(R.id.tv_item_my_coll_comments);
            holders.cb_my_coll_main = (CheckBox)convertView.findViewById(R.id.cb_my_coll_main);
            holders.tv_my_coll_deleted = (TextView)convertView.findViewById(R.id.tv_my_coll_deleted);
            holders.linear_my_coll_bars = (LinearLayout) convertView.findViewById(R.id.linear_my_coll_bars);
            convertView.setTag(holders);
        } else {
            holders = (Holders)convertView.getTag();
        }
        // Both images are requested on every bind, so a recycled row's old image is replaced with
        // the one for this position. Glide circle-crops the avatar.
        Glide.with(context)
                .load(data.get(position).getUserInfo().getAuthorHeadIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.riv_item_my_coll_new_avatar2);
        Glide.with(context).load(data.get(position).getGameImage()).into(holders.iv_item_my_coll_game);
        holders.tv_item_my_coll_name.setText(data.get(position).getUserInfo().getNickname());
        holders.tv_item_comments_new_time.setText(data.get(position).getCollecttime());
        holders.tv_item_my_coll_title.setText(data.get(position).getTitle());
        holders.tv_item_my_coll_txt.setText(data.get(position).getTxt());
        holders.tv_item_my_coll_zan.setText(data.get(position).getTrue_like_num());
        holders.tv_item_my_coll_comments.setText(data.get(position).getCommentNum());
        U9Utils.setLevel(data.get(position).getUserInfo().getLevel(),holders.iv_item_my_coll_level);
        // Flag "-1" marks an item shown as deleted: the deleted label appears, the title turns
        // grey and the like/comment bar is hidden. Both branches set all three views because a
        // recycled row may still hold the other state.
        if ("-1".equals(data.get(position).getFlag())){
            holders.tv_my_coll_deleted.setVisibility(View.VISIBLE);
            holders.tv_item_my_coll_title.setTextColor(Color.parseColor("#aaaaaa"));
            holders.linear_my_coll_bars.setVisibility(View.GONE);
        }else {
            holders.tv_my_coll_deleted.setVisibility(View.GONE);
            holders.tv_item_my_coll_title.setTextColor(Color.parseColor("#333333"));
            holders.linear_my_coll_bars.setVisibility(View.VISIBLE);
        }
        //判断编辑还是显示状态
        if (isShowCheck){
            holders.cb_my_coll_main.setVisibility(View.VISIBLE);
            // Restores this position's check state from chooseList. For example, with chooseList
            // ["1","3"], position 3 is checked and position 2 is not. Without this, a recycled
            // check box would keep the tick from the row it showed before.
            boolean checked = false;
            for (String pos : chooseList){
                if (position==Integer.parseInt(pos)){
                    checked = true;
                    break;
                }
            }
            holders.cb_my_coll_main.setChecked(checked);
            // A new listener is set on each bind so the captured position and holders match the
            // row now shown.
            holders.cb_my_coll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When onClick runs, isChecked already reflects the toggled state, so a tick
                    // adds the position and an untick removes it.
                    if (holders.cb_my_coll_main.isChecked()){
                        chooseList.add(position+"");
                    }else {
                        chooseList.remove(position+"");
                    }
                    // Passes the adapter's own chooseList rather than a copy, so the receiver sees
                    // later changes too. collectCheckListener must already be set when a check box
                    // is clicked.
                    collectCheckListener.setData(chooseList);
                }
            });
        }else {
            holders.cb_my_coll_main.setVisibility(View.GONE);
        }
        return convertView;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    /**
     * Only stores the flag. Rows switch mode the next time getView runs for them.
     */
    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    class Holders {
        RoundImageView riv_item_my_coll_new_avatar2;
        TextView tv_item_my_coll_name;
        TextView tv_item_comments_new_time;
        TextView tv_item_my_coll_title;
        ImageView iv_item_my_coll_game;
        TextView tv_item_my_coll_txt;
        TextView tv_item_my_coll_zan;
        TextView tv_item_my_coll_comments;
        CheckBox cb_my_coll_main;
        TextView tv_my_coll_deleted;
        LinearLayout linear_my_coll_bars;
        ImageView iv_item_my_coll_level;
    }
    /**
     * Callback that receives the list of chosen positions, as strings, after each check box click.
     */
    public  interface CollectCheckListener{
        void setData(ArrayList chooseList);
    }
}
