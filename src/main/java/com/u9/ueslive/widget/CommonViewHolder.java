/*
 * Holds one RecyclerView row and fills its child views by id, each setter returning the holder so
 * calls chain, e.g. setText(...).setImageGlide(...).
 */
package com.u9.ueslive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 通用RecyclerView holder：按id设置文字、图片
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Unchecked cast: the type the caller expects must match the view with this id or a
        // ClassCastException follows, and an id not in the row gives null.
        return (V) itemView.findViewById(id);
    }

    public CommonViewHolder setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    /**
     * 排名列：显示名次（pos从0起）
     */
    public CommonViewHolder setTextTop(int id, int pos) {
        return setText(id, String.valueOf(pos + 1));
    }

    public CommonViewHolder setImageGlide(int id, String url) {
        Glide.with(itemView.getContext()).load(url).into((ImageView) getView(id));
        return this;
    }
}
