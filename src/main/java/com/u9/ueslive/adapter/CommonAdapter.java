/*
 * Base RecyclerView adapter for lists that use a single row layout. It inflates mLayoutId for
 * every holder and forwards each item, its position and the shared flag to the subclass's
 * bindData.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.u9.ueslive.widget.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView adapter：单一布局，子类实现 bindData
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    protected String flag;

    public CommonAdapter(Context mContext, List<T> list, int mLayoutId, String flag) {
        this.mContext = mContext;
        // A null list becomes an empty one, so getItemCount and binding work before any data
        // arrives.
        this.mDatas = list == null ? new ArrayList<T>() : list;
        this.mLayoutId = mLayoutId;
        this.flag = flag;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so that the row's layout params apply.
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        bindData(holder, mDatas.get(position), flag, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void bindData(CommonViewHolder holder, T t, String flag, int pos);
}
