/*
 * Binds short videos to rows. Each row holds a StandardGSYVideoPlayer set up with the video URL,
 * title and a cover thumbnail, plus the author's round avatar, nickname and the title text. Each
 * player is also given TAG as its play tag and its row position as its play position, which link a
 * player to this adapter and to its row.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.u9.ueslive.bean.NewsVideoBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频详情，整屏滑动播放
 */
public class VideoDetailsRecycleAdapter extends RecyclerView.Adapter<VideoDetailsRecycleAdapter.Holders> {
    /**
     * The one play tag shared by every player this adapter sets up.
     */
    public static final String TAG = "VideoDetailsRecycleAdapter";
    private List<NewsVideoBean.NewsVideoData> data;
    private Context context;

    public VideoDetailsRecycleAdapter(List<NewsVideoBean.NewsVideoData> data, Context context) {
        this.data = data == null ? new ArrayList<NewsVideoBean.NewsVideoData>() : data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_details_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        NewsVideoBean.NewsVideoData item = data.get(position);
        // A new thumbnail view is built on every bind and handed to the player, so a recycled row
        // does not keep the previous video's cover.
        ImageView thumb = new ImageView(context);
        // CENTER_CROP fills the thumbnail area and crops whatever overflows.
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(item.getCover()).into(thumb);
        holder.player.setThumbImageView(thumb);
        holder.player.setUp(item.getUrl(), true, item.getTitle());
        // The player's own title and back button are hidden, so the title appears only in the
        // row's TextView.
        holder.player.getTitleTextView().setVisibility(View.GONE);
        holder.player.getBackButton().setVisibility(View.GONE);
        holder.player.setPlayTag(TAG);
        holder.player.setPlayPosition(position);
        // Every item must have non-null user info, since getUserInfo is used here without a check.
        Glide.with(context).load(item.getUserInfo().getAuthorHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        holder.name.setText(item.getUserInfo().getNickname());
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the player and text views once per holder.
     */
    static class Holders extends RecyclerView.ViewHolder {
        StandardGSYVideoPlayer player;
        ImageView avatar;
        TextView name, title;

        public Holders(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.gsy_video_details_main);
            avatar = itemView.findViewById(R.id.iv_video_details_avatar);
            name = itemView.findViewById(R.id.tv_video_details_name);
            title = itemView.findViewById(R.id.tv_video_details_title);
        }
    }
}
