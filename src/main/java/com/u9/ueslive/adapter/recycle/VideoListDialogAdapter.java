/*
 * Lists a match's replay videos by title in a dialog; tapping a row opens VideoJZActivity in mode
 * 2 with that video's URL.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.u9.ueslive.activity.VideoJZActivity;
import com.u9.ueslive.bean.FightHeaderBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛视频回看列表(弹窗)
 */
public class VideoListDialogAdapter extends RecyclerView.Adapter<VideoListDialogAdapter.Holders> {
    private List<FightHeaderBean.Videos> data;
    private Context context;

    public VideoListDialogAdapter(List<FightHeaderBean.Videos> data, Context context) {
        // A null list becomes an empty one, so the dialog shows no rows.
        this.data = data == null ? new ArrayList<FightHeaderBean.Videos>() : data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holders(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        // The item is captured per bind, so the click opens the video this row currently shows,
        // even after the holder is recycled.
        final FightHeaderBean.Videos item = data.get(position);
        holder.title.setText(item.getTitle());
        // 2: 回看视频 (1 为直播流)
        holder.itemView.setOnClickListener(v -> VideoJZActivity.create(context, 2, item.getUrl()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the title view for one replay row.
     */
    static class Holders extends RecyclerView.ViewHolder {
        TextView title;

        public Holders(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_video_list_title);
        }
    }
}
