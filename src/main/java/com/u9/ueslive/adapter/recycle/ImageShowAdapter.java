/*
 * Shows a list of ZhanduiBean entries as image tiles in a RecyclerView, in one of two looks chosen
 * once by the type passed to the constructor. Every row inflates the same item_image_adapter
 * layout, whose holder carries both looks, and onBindViewHolder shows one block and hides the
 * other. With type 0 only the first image is loaded through Glide. With type 1 the second block
 * shows the image and team name, and tapping the row opens TeamDetailActivity for that entry's id.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.TeamDetailActivity;
import com.u9.ueslive.bean.ZhanduiBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class ImageShowAdapter extends RecyclerView.Adapter<ImageShowAdapter.Holders> {

    private List<ZhanduiBean> data;
    private Context context;
    private int type = 0;

    /**
     * A null list is replaced by an empty one, so getItemCount returns 0 instead of failing. A
     * non-null list is stored by reference, not copied.
     */
    public ImageShowAdapter(List<ZhanduiBean> data, Context context, int type) {
        if (data == null)
            this.data = new ArrayList<>();
        else
            this.data = data;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_adapter, parent, false);

        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        // Type never changes after construction, yet both visibility calls run on every bind
        // because holders are recycled. A type other than 0 or 1 matches no case, so nothing is
        // set on the row.
        switch (type) {
            case 0:
                holders.relativeFightDataItemImage.setVisibility(View.VISIBLE);
                holders.relativeFightDataItemImage2.setVisibility(View.GONE);
                Glide.with(context)
                        .load(data.get(position).getImage())
                        .into(holders.ivFightDataItemImage);
                break;
            case 1:
                holders.relativeFightDataItemImage.setVisibility(View.GONE);
                holders.relativeFightDataItemImage2.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(data.get(position).getImage())
                        .into(holders.ivFightDataItemImage2);
                holders.tvFightDataItemImage2.setText(data.get(position).getTeam_name());
                // The row listener is set only for type 1, so with type 0 this adapter makes no
                // row clickable.
                holders.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TeamDetailActivity.create(context, data.get(position).getId());
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fight_data_item_image)
        ImageView ivFightDataItemImage;
        @BindView(R.id.relative_fight_data_item_image)
        RelativeLayout relativeFightDataItemImage;
        @BindView(R.id.iv_fight_data_item_image_2)
        ImageView ivFightDataItemImage2;
        @BindView(R.id.tv_fight_data_item_image_2)
        TextView tvFightDataItemImage2;
        @BindView(R.id.relative_fight_data_item_image_2)
        RelativeLayout relativeFightDataItemImage2;

        /**
         * Keeps the root item view so that a click listener can be put on the whole row rather
         * than on one child.
         */
        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields by id before the holder is handed back, which is why
            // onBindViewHolder uses them without null checks.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
