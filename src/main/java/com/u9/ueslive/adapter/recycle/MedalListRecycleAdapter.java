/*
 * Lists medals as icon-and-name rows, with a plus icon whose visibility depends on currentState.
 * onBindViewHolder loads each icon through Glide, using one fallback image both while loading and
 * on error. Tapping the icon opens MedalDetailActivity for that medal's id. When currentState is
 * not 0, the plus icon is shown and a tap passes the row position to the OnPlusClick callback,
 * which the host registers with setOnPlusClick. setCurrentState redraws every row so the plus icon
 * follows the new state.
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
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.MedalDetailActivity;
import com.u9.ueslive.bean.MedalDataBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MedalListRecycleAdapter extends RecyclerView.Adapter<MedalListRecycleAdapter.Holders> {

    private List<MedalDataBean.MedalDetailBean> data;
    private Context context;
    /**
     * A value of 0 hides the plus icon on every row, and any other value shows it.
     */
    private int currentState;
    /**
     * May stay null. The plus-icon handler checks it before calling.
     */
    OnPlusClick onPlusClick;

    /**
     * A null list becomes an empty one so the adapter shows no rows. A non-null list is kept by
     * reference.
     */
    public MedalListRecycleAdapter(List<MedalDataBean.MedalDetailBean> data, Context context, int currentState) {
        if (data == null)
            this.data = new ArrayList<>();
        else
            this.data = data;
        this.context = context;
        this.currentState = currentState;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_list_detail, parent, false);

        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holders, int position) {
        holders.tvMedalItemChoose.setText(data.get(position).getName());
        Glide.with(context).load(data.get(position).getIcon())
                .apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg))
                .into(holders.ivMedalItemChoose);

        if (currentState == 0) {
            holders.ivMedalItemPlus.setVisibility(View.GONE);
        } else {
            holders.ivMedalItemPlus.setVisibility(View.VISIBLE);
            holders.ivMedalItemPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that comes before setOnPlusClick is ignored rather than causing a
                    // crash.
                    if (onPlusClick != null)
                        onPlusClick.onPlusClick(position);
                }
            });
        }

        holders.ivMedalItemChoose.setOnClickListener(
                view -> {
                    MedalDetailActivity.create(context, data.get(position).getId());
                });
        System.out.println("current_s" + currentState);

    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
        // Rebinds all rows, which applies the new state to rows already on screen. Without this
        // call, only rows bound later would change.
        notifyDataSetChanged();
    }

    public OnPlusClick getOnPlusClick() {
        return onPlusClick;
    }

    public void setOnPlusClick(OnPlusClick onPlusClick) {
        this.onPlusClick = onPlusClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Callback for taps on a row's plus icon. The position is the one the row had when it was last
     * bound.
     */
    public interface OnPlusClick {
        void onPlusClick(int position);
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_medal_item_choose)
        ImageView ivMedalItemChoose;
        @BindView(R.id.tv_medal_item_choose)
        TextView tvMedalItemChoose;
        @BindView(R.id.iv_medal_item_plus)
        ImageView ivMedalItemPlus;

        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
