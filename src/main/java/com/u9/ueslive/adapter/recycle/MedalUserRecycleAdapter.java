/*
 * Shows a list of strings as avatar images in a RecyclerView, one avatar per row. Each bind passes
 * the row's string, the holder's GifImageView and the context to U9Utils.setAvatar. The adapter
 * does nothing else with the string and sets no click or visibility on the row.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MedalUserRecycleAdapter extends RecyclerView.Adapter<MedalUserRecycleAdapter.Holders> {

    private List<String> data;
    private Context context;

    /**
     * A null list becomes an empty one, so the adapter shows no rows instead of failing in
     * getItemCount. A non-null list is stored as given.
     */
    public MedalUserRecycleAdapter(List<String> data, Context context) {
        if (data == null)
            this.data = new ArrayList<>();
        else
            this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_detail_avatar, parent, false);

        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        U9Utils.setAvatar(data.get(position), holders.givMedalDetailAvatar, context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.giv_medal_detail_avatar)
        GifImageView givMedalDetailAvatar;

        /**
         * Holds the root item view. This adapter never reads or changes it.
         */
        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
