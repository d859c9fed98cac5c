/*
 * Fills a grid of image cells from ImageItemNewBean entries. Each cell shows either a local
 * resource or an image loaded from a path, chosen by the entry's type. Every cell except the last
 * shows a delete badge.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.u9.ueslive.bean.ImageItemNewBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    private List<ImageItemNewBean> data;
    private Context context;

    public PhotoGridAdapter(Context context, List<ImageItemNewBean> data) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TempHolder holder = null;
        if (convertView == null) {
            holder = new TempHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, null);
            holder.iv_grid_image = (ImageView) convertView.findViewById(R.id.iv_grid_image);
            holder.iv_grid_image_delete = (ImageView) convertView.findViewById(R.id.iv_grid_image_delete);
            convertView.setTag(holder);
        } else {
            holder = (TempHolder) convertView.getTag();
        }
        // Type "0" means getLocalPostion holds a drawable resource id. Type "1" loads getPath
        // through the bitmap loader. Any other type sets nothing, so a recycled cell keeps its
        // previous image.
        if (data.get(position).getType().equals("0")) {
            holder.iv_grid_image.setImageResource(data.get(position).getLocalPostion());
        } else if (data.get(position).getType().equals("1")) {
            UIUtils.getBitmapUtils().display(holder.iv_grid_image, data.get(position).getPath());
        }
        // The last cell never shows the delete icon. For example, with 3 entries only positions 0
        // and 1 show it.
        if (position == data.size() - 1) {
            holder.iv_grid_image_delete.setVisibility(View.GONE);
        } else {
            holder.iv_grid_image_delete.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class TempHolder {
        ImageView iv_grid_image;
        ImageView iv_grid_image_delete;
    }
}
