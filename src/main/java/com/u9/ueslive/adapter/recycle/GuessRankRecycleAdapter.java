/*
 * Shows a ranking list with one user per row: rank, round avatar, name and credit. Ranks 1 to 3
 * get a medal image as the rank view's background and empty text. Other ranks show the number as
 * text with the background cleared. Avatars load through Glide, animated when the address ends in
 * gif.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.GuessRankBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GuessRankRecycleAdapter extends RecyclerView.Adapter<GuessRankRecycleAdapter.Holders> {
    /**
     * Never null after construction. The caller's list is kept as is.
     */
    private List<GuessRankBean.GuessRankDetailBean> data;
    private Context context;

    public GuessRankRecycleAdapter(List<GuessRankBean.GuessRankDetailBean> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_rank_detail, parent, false);
        Holders holder = new Holders(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holders holders, int position) {
        // Every branch sets both the text and the background, so a recycled holder that showed a
        // medal loses it. For example, rank 4 prints "4", and setBackgroundResource(0) removes any
        // image.
        if (data.get(position).getRank() == 1) {
            holders.tvGuessRankRank.setText("");
            holders.tvGuessRankRank.setBackgroundResource(R.mipmap.ranking01);
        } else if (data.get(position).getRank() == 2) {
            holders.tvGuessRankRank.setText("");
            holders.tvGuessRankRank.setBackgroundResource(R.mipmap.ranking02_silver);
        } else if (data.get(position).getRank() == 3) {
            holders.tvGuessRankRank.setText("");
            holders.tvGuessRankRank.setBackgroundResource(R.mipmap.ranking03_tong);
        } else {
            holders.tvGuessRankRank.setText(data.get(position).getRank() + "");
            holders.tvGuessRankRank.setBackgroundResource(0);
        }

        holders.tvGuessRankName.setText(data.get(position).getUser_name());
        // The suffix check ignores case, so addresses ending in "a.GIF" or "a.gif" both load with
        // asGif. Null or empty addresses skip this check and take the plain load below.
        if (!TextUtils.isEmpty(data.get(position).getUser_image()) && data.get(position).getUser_image().toLowerCase().endsWith("gif")) {
            // Both branches apply CircleCrop, so every avatar is cropped to a circle whether
            // animated or still.
            Glide.with(context).asGif().load(data.get(position).getUser_image()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivGuessRankAvatar);
        } else {
            Glide.with(context).load(data.get(position).getUser_image()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivGuessRankAvatar);
        }
        holders.tvGuessRankCredit.setText(data.get(position).getCredit());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind fills these fields through GuessRankRecycleAdapter$Holders_ViewBinding, so
     * they must not be private.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guess_rank_rank)
        TextView tvGuessRankRank;
        @BindView(R.id.iv_guess_rank_avatar)
        GifImageView ivGuessRankAvatar;
        @BindView(R.id.tv_guess_rank_name)
        TextView tvGuessRankName;
        @BindView(R.id.tv_guess_rank_credit)
        TextView tvGuessRankCredit;
        View view;

        public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
