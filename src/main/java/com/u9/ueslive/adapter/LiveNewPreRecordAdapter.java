/*
 * Binds LiveRecordBean entries to rows of item_live_new_pre_record, showing a date, a name, the a
 * and b scores and one image for each of the two sides. The constructor replaces a null list with
 * an empty one; getView inflates and caches five child views in a LiveHolders tag on first use and
 * reuses them for recycled rows. Both images are loaded through the shared bitmap utility on each
 * bind.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.bean.LiveRecordBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class LiveNewPreRecordAdapter extends BaseAdapter {
    /**
     * Package-visible, unlike the context, so other classes in the package can reach the backing
     * list directly.
     */
    List<LiveRecordBean> datas;
    private Context context;

    /**
     * Null gives an empty list so getCount is 0; otherwise the list is held by reference.
     */
    public LiveNewPreRecordAdapter(List<LiveRecordBean> datas, Context context) {
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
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
        View view;
        LiveHolders holders;
        if (convertView == null) {
            holders = new LiveHolders();
            view = LayoutInflater.from(context).inflate(R.layout.item_live_new_pre_record, null);
            holders.iv_item_live_new_record_ateam = (ImageView) view.findViewById(R.id.iv_item_live_new_record_ateam);
            holders.iv_item_live_new_record_bteam = (ImageView) view.findViewById(R.id.iv_item_live_new_record_bteam);
            holders.tv_item_live_new_record_time = (TextView) view.findViewById(R.id.tv_item_live_new_record_time);
            holders.tv_item_live_new_record_title = (TextView) view.findViewById(R.id.tv_item_live_new_record_title);
            holders.tv_item_live_new_record_score = (TextView) view.findViewById(R.id.tv_item_live_new_record_score);
            view.setTag(holders);
        } else {
            view = convertView;
            holders = (LiveHolders) convertView.getTag();
        }
        holders.tv_item_live_new_record_time.setText(datas.get(position).getDate());
        holders.tv_item_live_new_record_title.setText(datas.get(position).getName());
        // The two scores are joined with a colon; for example an ascore of 2 and a bscore of 1
        // show as 2:1.
        holders.tv_item_live_new_record_score.setText(datas.get(position).getAscore() + ":" + datas.get(position).getBscore());
        // Both images are requested on every bind, so a recycled row is pointed at the current
        // item's pictures rather than its earlier ones.
        UIUtils.getBitmapUtils().display(holders.iv_item_live_new_record_ateam, datas.get(position).getAimg());
        UIUtils.getBitmapUtils().display(holders.iv_item_live_new_record_bteam, datas.get(position).getBimg());
        return view;
    }

    /**
     * Cached child views of one row, filled once when the row is inflated and read back from the
     * tag afterwards.
     */
    class LiveHolders {
        TextView tv_item_live_new_record_time;
        TextView tv_item_live_new_record_title;
        ImageView iv_item_live_new_record_bteam;
        ImageView iv_item_live_new_record_ateam;
        TextView tv_item_live_new_record_score;
    }
}
