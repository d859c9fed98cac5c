/*
 * Shows daily news entries as rows with an image, a title and a date. The list is fixed at
 * construction, and null is taken as empty. getView uses the usual holder-in-tag pattern, so only
 * newly created rows inflate the layout and look up their views.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.DiaoBaoBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞日报列表
 */
public class DiaoBaoAdapter extends BaseAdapter {
    private List<DiaoBaoBean> data;
    private Context context;

    public DiaoBaoAdapter(List<DiaoBaoBean> data, Context context) {
        // Null becomes an empty list, so getCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<DiaoBaoBean>() : data;
        this.context = context;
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
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            // The row is inflated with no parent, so the layout params on the XML root are not
            // applied and the ListView gives the row default ones.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_diaobao_list, null);
            holderView.iv_item_diaobao_img = convertView.findViewById(R.id.iv_item_diaobao_img);
            holderView.tv_item_diaobao_title = convertView.findViewById(R.id.tv_item_diaobao_title);
            holderView.tv_item_diaobao_time = convertView.findViewById(R.id.tv_item_diaobao_time);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        DiaoBaoBean bean = data.get(position);
        // Every bind resets the image, title and date, so a recycled row never keeps the previous
        // item's content.
        UIUtils.getBitmapUtils().display(holderView.iv_item_diaobao_img, bean.getImg());
        holderView.tv_item_diaobao_title.setText(bean.getPost_title());
        holderView.tv_item_diaobao_time.setText(bean.getPost_date());
        return convertView;
    }

    class HolderView {
        ImageView iv_item_diaobao_img;
        TextView tv_item_diaobao_title;
        TextView tv_item_diaobao_time;
    }
}
