/*
 * Shows the teams of a SaishiMoneyBean as a list of images in a RecyclerView. Each row inflates
 * item_money_image_adapter. onBindViewHolder only passes the team's image value to Glide to load
 * into the row's ImageView, and sets no text, click or visibility. A null list is replaced by an
 * empty one so that the count is 0.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.SaishiMoneyBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MoneyImageShowAdapter extends RecyclerView.Adapter<MoneyImageShowAdapter.Holders> {

    private List<SaishiMoneyBean.Teams> data;
    private Context context;

    public MoneyImageShowAdapter(List<SaishiMoneyBean.Teams> data, Context context) {
        if (data == null)
            this.data = new ArrayList<>();
        else
            this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_image_adapter, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        Glide.with(context)
                .load(data.get(position).getImage())
                .into(holders.ivFightDataItemImage);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fight_data_item_image)
        ImageView ivFightDataItemImage;
        /**
         * This field is bound but never changed by this adapter, so the layout's own settings
         * decide how it looks.
         */
        @BindView(R.id.relative_fight_data_item_image)
        RelativeLayout relativeFightDataItemImage;

        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            // Fills both fields before the holder is returned to RecyclerView, which is why
            // onBindViewHolder uses them without null checks.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }
}
