/*
 * Shows the groups of a pick list, each row being a title above a nested vertical list of its
 * items. Each bind builds a fresh GuessListChildRecycleAdapter for the group's items and chains
 * its clicks. A child reports its position and side, and this adapter adds the group position
 * before calling OnParentClick, which is read at tap time, so it can be set before or after
 * binding.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.GuessListBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class GuessListRecycleAdapter extends RecyclerView.Adapter<GuessListRecycleAdapter.Holders> {
    /**
     * Never null after construction. The caller's list is kept as is.
     */
    private List<GuessListBean.GuessListInnerBean> data;
    private Context context;

    public GuessListRecycleAdapter(List<GuessListBean.GuessListInnerBean> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_list_parent, parent, false);
        Holders holder = new Holders(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holders holders, final int position) {
        holders.tvGuessListParentTitle.setText(data.get(position).getName());
        // A new child adapter on every bind replaces whatever a recycled holder showed. A null
        // item list from getList becomes an empty child list.
        GuessListChildRecycleAdapter adapter = new GuessListChildRecycleAdapter(data.get(position).getList(), context);
        holders.rvItemGuessListChild.setAdapter(adapter);
        // A new vertical LinearLayoutManager is also set on every bind. Without a layout manager,
        // the nested list would lay out no rows.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holders.rvItemGuessListChild.setLayoutManager(manager);
        // position is this group's bound position, captured here so the callback can report both
        // indices. For example, tapping side B of the third item in the second group gives
        // onParentClick(1, 2, 2).
        adapter.setOnChildClick(new GuessListChildRecycleAdapter.OnChildClick() {
            @Override
            public void onChildClick(int childPosition, int status) {
                if (onParentClick != null) {
                    onParentClick.onParentClick(position, childPosition, status);
                }
            }
        });
    }

    OnParentClick onParentClick;

    public OnParentClick getOnParentClick() {
        return onParentClick;
    }

    public void setOnParentClick(OnParentClick onParentClick) {
        this.onParentClick = onParentClick;
    }

    public interface OnParentClick {
        /**
         * status is the side passed up from the child list, 1 for A and 2 for B.
         */
        void onParentClick(int parentPosition, int childPosition, int status);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind fills these fields through GuessListRecycleAdapter$Holders_ViewBinding, so
     * they must not be private.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guess_list_parent_title)
        TextView tvGuessListParentTitle;
        @BindView(R.id.tv_guess_list_parent_status)
        TextView tvGuessListParentStatus;
        @BindView(R.id.rv_item_guess_list_child)
        RecyclerView rvItemGuessListChild;
        View view;

        public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
