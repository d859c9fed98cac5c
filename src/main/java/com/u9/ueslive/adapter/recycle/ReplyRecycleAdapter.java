/*
 * Shows the user's community replies, one row per MyCommunityReplyBeans item. onCreateViewHolder
 * inflates the row layout and Holders binds its views. onBindViewHolder fills those views from the
 * item at the given position. It builds the reply text as a SpannableString that may quote the
 * parent reply in grey and always carries an inline image span, and it loads the avatar and game
 * image with Glide. Tapping a row opens SocialComActivity for that reply's post. The adapter reads
 * the list but never adds or removes items.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.SocialComActivity;
import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.MyCommunityReplyBeans;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.HotelListImageSpan;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class ReplyRecycleAdapter extends RecyclerView.Adapter<ReplyRecycleAdapter.Holders> {


    private List<MyCommunityReplyBeans> datas;
    private Context context;

    /**
     * A null list becomes an empty one so getItemCount returns 0 instead of failing. A non-null
     * list is stored as is, not copied.
     */
    public ReplyRecycleAdapter(List<MyCommunityReplyBeans> data, Context context) {
        if (data == null) {
            datas = new ArrayList<>();
        } else {
            datas = data;
        }

        this.context = context;
    }


    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_community_reply, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(final Holders holder, final int position) {
        // The post title is shown after a fixed label prefix.
        holder.tvItemMyCommunityReplyTitle.setText("原贴:" + datas.get(position).getCommunity_title());

        // Glide crops the avatar to a circle before placing it in the round image view.
        Glide.with(context).load(datas.get(position).getAuthor().getAuthorHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.rivItemMyCommunityReplyNewAvatar2);
        holder.tvItemMyCommunityReplyName.setText(datas.get(position).getAuthor().getNickname());

        U9Utils.setLevel(datas.get(position).getAuthor().getLevel(), holder.ivItemMyCommunityReplyLevel);

        holder.tvItemCommunityReplyNewTime.setText(datas.get(position).getFriendlyDate());
        SpannableString spannableString;

        //内容
        if (TextUtils.isEmpty(datas.get(position).getParent_content())) {
            // The trailing space gives the image span a character at index content.length() to sit
            // on.
            spannableString=new SpannableString(datas.get(position).getContent() + " ");
        } else {
            // Example: content "hi", parent author "A" and parent content "ok" give "hi //A:ok"
            // (length 9). The grey span runs from 3 to 9 and covers "//A:ok", while index 2 stays
            // the space used by the image span.
            spannableString=new SpannableString(datas.get(position).getContent() + " //" + datas.get(position).getParent_author().getNickname() + ":" + datas.get(position).getParent_content());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), datas.get(position).getContent().length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //图片
        if (TextUtils.isEmpty(datas.get(position).getImage())){
            // Both branches pass content.length(). In either text layout, that is the index of the
            // space right after the user's own content.
            addNothingImage(spannableString, datas.get(position).getContent().length());
        }else {
            addImage(spannableString, datas.get(position).getContent().length());
        }





        holder.tvItemMyCommunityReplyContent.setText(spannableString);


        //文章的
        holder.tvItemMyCommunityReplyTxt.setText(datas.get(position).getTxt());
        //点赞
        holder.tvItemMyCommentsZan.setText(datas.get(position).getTrue_like_num());
        //评论
        holder.tvItemMyCmmentsComments.setText(datas.get(position).getCommentNum());
        //图片

        Glide.with(context).load(datas.get(position).getGameImage()).into(holder.ivItemMyCommunityReplyGame);

        // The listener reads the item at the position captured when the row was bound. It passes
        // that item's community id as "id" and its channel id as "cid".
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, SocialComActivity.class);
                intent.putExtra("id",datas.get(position).getCommunity_id());
                intent.putExtra("cid",datas.get(position).getChannel_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the bound views of one row. view keeps the whole row so onBindViewHolder can set its
     * click listener.
     */
    static class Holders extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_item_my_community_reply_new_avatar2)
        RoundImageView rivItemMyCommunityReplyNewAvatar2;
        @BindView(R.id.tv_item_my_community_reply_name)
        TextView tvItemMyCommunityReplyName;
        @BindView(R.id.iv_item_my_community_reply_level)
        ImageView ivItemMyCommunityReplyLevel;
        @BindView(R.id.tv_item_community_reply_new_time)
        TextView tvItemCommunityReplyNewTime;
        @BindView(R.id.tv_item_my_community_reply_content)
        TextView tvItemMyCommunityReplyContent;
        @BindView(R.id.tv_item_my_community_reply_title)
        TextView tvItemMyCommunityReplyTitle;
        @BindView(R.id.iv_item_my_community_reply_game)
        ImageView ivItemMyCommunityReplyGame;
        @BindView(R.id.tv_item_my_community_reply_txt)
        TextView tvItemMyCommunityReplyTxt;
        @BindView(R.id.tv_item_my_comments_zan)
        TextView tvItemMyCommentsZan;
        @BindView(R.id.tv_item_my_cmments_comments)
        TextView tvItemMyCmmentsComments;

        View view;

        public Holders(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Draws the icon over the single character at position, replacing that space in the displayed
     * text. setBounds is needed because an ImageSpan draws the drawable at its bounds, which
     * otherwise have zero size.
     */
    private void addImage(SpannableString spannableString, int position) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_youimg);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  //设置边界
        //用这个drawable 创建一个ImageSpan
        HotelListImageSpan span = new HotelListImageSpan(drawable);
        spannableString.setSpan(span, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The drawable is set up the same way as in addImage. Here, though, the span starts and ends
     * at position, so it covers no characters and nothing in the text is replaced.
     */
    private void addNothingImage(SpannableString spannableString, int position) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.nothing);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  //设置边界
        //用这个drawable 创建一个ImageSpan
        HotelListImageSpan span = new HotelListImageSpan(drawable);
        spannableString.setSpan(span, position, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


}
