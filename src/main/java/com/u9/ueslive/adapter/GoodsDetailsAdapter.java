/*
 * Always reports eight rows from adapter_goods_details, each with a button that passes its row
 * position to an optional OnClick callback. It holds no item data, so getItem returns null and
 * getItemId returns 0 for every row.
 */
package com.u9.ueslive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalbevia.eslive.R;

/**
 * 兑换记录adapter
 */
public class GoodsDetailsAdapter extends BaseAdapter {
    private OnClick click;

    public void setClick(OnClick click) {
        this.click = click;
    }

    @Override
    public int getCount() {
        // The row count is fixed and does not depend on any data.
        return 8;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_details, parent, false);
        }
        // A new listener is set on every bind so a recycled row reports its current position, not
        // the one it was created for.
        convertView.findViewById(R.id.goods_details_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setClick is called are ignored.
                if (click != null) click.click(position);
            }
        });
        return convertView;
    }

    public interface OnClick {
        void click(int position);
    }
}
