/*
 * Lists LiveVideoHorizBean entries as rows with a rounded picture and a name from
 * item_live_horiz_videos. A null list given to the constructor is replaced by an empty one;
 * recycled rows keep their child views in a Holders tag, and the picture is loaded on each bind
 * through the shared bitmap utility.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.LiveVideoHorizBean;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.RoundCornerImageView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class LiveHorizonAdapter extends BaseAdapter {
    private List<LiveVideoHorizBean> datas;
    private Context context;
    public LiveHorizonAdapter(List<LiveVideoHorizBean> datas,Context context){
        // Null becomes an empty list so getCount returns 0; otherwise the caller's list is kept by
        // reference.
        if(datas == null){
            this.datas = new ArrayList<>();
        }else{
            this.datas = datas;
        }
        this.context = context;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders holders;
        // On first use the row is inflated without a parent and its two children are cached; later
        // binds reuse the passed view and read the cache from its tag.
        if(convertView ==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_horiz_videos,null);
            holders = new Holders();
            holders.tv_live_horiz_name = (TextView)convertView.findViewById(R.id.tv_live_horiz_name);
            holders.tv_live_horiz_pic = (RoundCornerImageView)convertView.findViewById(R.id.tv_live_horiz_pic);
            convertView.setTag(holders);
        }else{
            holders = (Holders) convertView.getTag();
        }
        // The picture is requested on every bind, recycled rows included, so the image view is
        // pointed at the current item's picture.
        UIUtils.getBitmapUtils().display(holders.tv_live_horiz_pic,datas.get(position).getPic());
        holders.tv_live_horiz_name.setText(datas.get(position).getName());
        return convertView;
    }
    class Holders{
        RoundCornerImageView tv_live_horiz_pic;
        TextView tv_live_horiz_name;
    }
}
