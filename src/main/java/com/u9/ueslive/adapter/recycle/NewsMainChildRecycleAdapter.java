/*
 * Feeds a horizontal strip of small cards, one per NewsHomeBean.Lanmu, into a RecyclerView. Each
 * card inflates item_new_main_child, and Holders binds its views through ButterKnife.
 * onBindViewHolder fills the card from its list entry and picks an article style or a match style
 * by the entry's type value. A tap opens NewsNewActivity or SaishiDetailActivity with the entry's
 * id.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.NewsNewActivity;
import com.u9.ueslive.activity.SaishiDetailActivity;
import com.u9.ueslive.bean.NewsHomeBean;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewsMainChildRecycleAdapter extends RecyclerView.Adapter<NewsMainChildRecycleAdapter.Holders> {

    private List<NewsHomeBean.Lanmu> data;

    private Context context;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 and binding never reads null. A
     * non-null list is kept by reference, so later changes to it show only after the caller
     * notifies the adapter.
     */
    public NewsMainChildRecycleAdapter(List<NewsHomeBean.Lanmu> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }



    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_main_child, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holders holder, final int position) {
        // Type "2" entries are shown as articles: a rounded image from getImg, title2, a visible
        // publication time, and a tap that opens the article by id. Any other value, including
        // null, falls to the match card.
        if ("2".equals(data.get(position).getTypeType())) {
            // MultiTransformation applies its steps in order, so the image is center-cropped first
            // and then gets a 10 px radius with no margin on all corners, which rounds the cropped
            // bounds.
            Glide.with(context).load(data.get(position).getImg()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))).into(holder.ivNewMainChildImage);
            holder.tvNewMainChildTitle.setText(data.get(position).getTitle2());
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsNewActivity.createAct(context, data.get(position).getId());
                }
            });
            // Both branches set the time view's visibility because holders are recycled. A holder
            // last used for a match card arrives with the time GONE.
            holder.tvNewMainChildTime.setVisibility(View.VISIBLE);
            holder.tvNewMainChildTime.setText(data.get(position).getPubdate2());
        } else {
            // Match cards load getImage rather than getImg and use getMatch_name as the title.
            Glide.with(context).load(data.get(position).getImage()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))).into(holder.ivNewMainChildImage);
            holder.tvNewMainChildTitle.setText(data.get(position).getMatch_name());
            holder.tvNewMainChildTime.setVisibility(View.GONE);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tracking record with event code "3", the current time and the entry id is
                    // added before the detail screen opens.
                    TrackDeviceUtils.getInstance().addData("3", System.currentTimeMillis(), 0L, "1", data.get(position).getId());
                    SaishiDetailActivity.create(context, data.get(position).getId(), data.get(position).getGameId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static
    class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_new_main_child_image)
        ImageView ivNewMainChildImage;
        @BindView(R.id.tv_new_main_child_title)
        TextView tvNewMainChildTitle;
        @BindView(R.id.tv_new_main_child_time)
        TextView tvNewMainChildTime;
        /**
         * The whole item view is kept so onBindViewHolder can attach the tap listener to the full
         * card, not only to its image or text.
         */
        View view;

        public Holders(@NonNull View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
