/*
 * Shows the user's replies in community posts as list rows. Each MyCommunityReplyBeans item
 * supplies the original post title, the author's circle-cropped avatar, nickname and level, a
 * friendly date, counts, a game image and a content line. The content line is built as a
 * SpannableString: the reply, a placeholder space, then, when there is a parent reply,
 * "//nickname:parent text" in grey. addImage sets an icon on the space when the reply has an
 * image, and addNothingImage otherwise. Child views are cached in Holders through the row tag.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.MyCommunityReplyBeans;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.HotelListImageSpan;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回复adapter
 */
public class MyCommunityReplyAdapter extends BaseAdapter {

    private List<MyCommunityReplyBeans> datas ;
    private Context context;

    /**
     * A null list becomes an empty one. Otherwise the given list is stored and read directly.
     */
    public MyCommunityReplyAdapter(List<MyCommunityReplyBeans> data, Context context) {
        if (data == null){
            this.datas = new ArrayList<>();
        }else{
            this.datas = data;
        }
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            // A null parent here means layout parameters on the layout's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_community_reply, null);

            holders.tv_item_my_community_reply_title = (TextView) convertView.findViewById(R.id.tv_item_my_community_reply_title);
            holders.riv_item_my_community_reply_new_avatar2 = (com.u9.ueslive.base.RoundImageView) convertView.findViewById(R.id.riv_item_my_community_reply_new_avatar2);
            holders.tv_item_my_community_reply_name = (TextView) convertView.findViewById(R.id.tv_item_my_community_reply_name);
            holders.iv_item_my_community_reply_level = (ImageView) convertView.findViewById(R.id.iv_item_my_community_reply_level);
            holders.tv_item_community_reply_new_time = (TextView) convertView.findViewById(R.id.tv_item_community_reply_new_time);
            holders.tv_item_my_community_reply_txt = (TextView) convertView.findViewById(R.id.tv_item_my_community_reply_txt);
            holders.tv_item_my_community_reply_content = (TextView) convertView.findViewById(R.id.tv_item_my_community_reply_content);
            holders.iv_item_my_community_reply_game = (ImageView) convertView.findViewById(R.id.iv_item_my_community_reply_game);
            holders.tv_item_my_comments_zan = (TextView) convertView.findViewById(R.id.tv_item_my_comments_zan);
            holders.tv_item_my_cmments_comments = (TextView) convertView.findViewById(R.id.tv_item_my_cmments_comments);
            convertView.setTag(holders);
        } else {
            holders = (Holders)convertView.getTag();
        }
        holders.tv_item_my_community_reply_title.setText("原贴:"+datas.get(position).getCommunity_title());
        // getAuthor() is read for the avatar, the nickname and the level, so every item needs a
        // non-null author. The avatar is reloaded on every bind so recycled rows switch images.
        Glide.with(context)
                .load(datas.get(position).getAuthor().getAuthorHeadIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.riv_item_my_community_reply_new_avatar2);
        holders.tv_item_my_community_reply_name.setText(datas.get(position).getAuthor().getNickname());
        // U9Utils.setLevel receives the author's level together with the level image view it
        // should update.
        U9Utils.setLevel(datas.get(position).getAuthor().getLevel(),holders.iv_item_my_community_reply_level);
        holders.tv_item_community_reply_new_time.setText(datas.get(position).getFriendlyDate());
        SpannableString ss;
        // The trailing space is needed even with no parent reply, since addImage's span covers the
        // character at index content length. For example, reply "yes" gives "yes " with the
        // placeholder at index 3.
        if (TextUtils.isEmpty(datas.get(position).getParent_content())){
            ss = new SpannableString(datas.get(position).getContent()+" ");
        }else {
            // Grey begins one past the reply, skipping the placeholder. For example, reply "yes",
            // parent nickname "B" and parent "no" give "yes //B:no" (length 10), so indexes 4 to
            // 10, "//B:no", turn grey. A non-empty parent content requires a non-null parent
            // author.
            ss = new SpannableString(datas.get(position).getContent()+" //"+datas.get(position).getParent_author().getNickname()+":"+datas.get(position).getParent_content());
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),datas.get(position).getContent().length()+1,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //判断是否有图片，创造空图片和有图片的替位符
        if (TextUtils.isEmpty(datas.get(position).getImage())){
            // Both helpers use the reply length as the placeholder index, so they must run after
            // ss holds the space at that index.
            addNothingImage(ss,datas.get(position).getContent().length());
        }else {
            addImage(ss,datas.get(position).getContent().length());
        }
        holders.tv_item_my_community_reply_content.setText(ss);
        holders.tv_item_my_community_reply_txt.setText(datas.get(position).getTxt());
        holders.tv_item_my_comments_zan.setText(datas.get(position).getTrue_like_num());
        holders.tv_item_my_cmments_comments.setText(datas.get(position).getCommentNum());
        // The game image is requested on every bind so a recycled row shows this position's image.
        Glide.with(context).load(datas.get(position).getGameImage()).into(holders.iv_item_my_community_reply_game);
        return convertView;
    }
    //添加图片占位符
    private void addImage(SpannableString spanString, int length) {
        // Covers the placeholder space, the range [length, length+1), with the image icon. Bounds
        // take the drawable's intrinsic size because an image span draws within the drawable's
        // bounds.
        Drawable d = context.getResources().getDrawable(R.mipmap.ico_youimg);
        d.setBounds(0, 0, d.getIntrinsicWidth(),d. getIntrinsicHeight());
        HotelListImageSpan span = new HotelListImageSpan(d);
        spanString.setSpan(span, length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    //无图片占位
    private void addNothingImage(SpannableString spanString, int length) {
        // Uses the empty range [length, length), so no character is covered and the space stays as
        // plain text.
        Drawable d = context.getResources().getDrawable(R.mipmap.nothing);
        d.setBounds(0, 0, d.getIntrinsicWidth(),d. getIntrinsicHeight());
        HotelListImageSpan span = new HotelListImageSpan(d);
        spanString.setSpan(span, length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Holds the row's child views, found once at inflation, so later binds skip findViewById.
     */
    class Holders {
        TextView tv_item_my_community_reply_title;
        RoundImageView riv_item_my_community_reply_new_avatar2;
        TextView tv_item_my_community_reply_name;
        TextView tv_item_community_reply_new_time;
        ImageView iv_item_my_community_reply_level;
        TextView tv_item_my_community_reply_txt;
        TextView tv_item_my_community_reply_content;
        ImageView iv_item_my_community_reply_game;
        TextView tv_item_my_comments_zan;
        TextView tv_item_my_cmments_comments;
    }
}
