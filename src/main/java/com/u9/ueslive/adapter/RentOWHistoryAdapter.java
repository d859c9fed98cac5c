/*
 * Lists rented codes with a date, a length in hours and the code text. A long press on the code
 * opens a copy dialog for that code.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.RentOWCodeBean;
import com.u9.ueslive.utils.TextCopyUtil;
import com.u9.ueslive.utils.TimeUtil;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class RentOWHistoryAdapter extends BaseAdapter {

    private List<RentOWCodeBean> data;
    private Context context;
    public RentOWHistoryAdapter(Context context,List<RentOWCodeBean> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder = null;

        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rentow_history_list, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_rentowItemList_time);
            holder.tvLen = (TextView) convertView.findViewById(R.id.tv_rentowItemList_long);
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_rentowItemList_code);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        System.out.println("历史：" + data);
        System.out.println("历史0：" + String.valueOf(data.get(0)));
        // Appends the hours unit to timelen, so a value of 3 shows as 3 followed by that unit.
        holder.tvLen.setText(data.get(position).getTimelen() + "小时");
        holder.tvCode.setText(data.get(position).getCode());
        // The code is read back into a final local so that the listener copies the value bound in
        // this call. A later rebind of the recycled view installs its own listener with its own
        // value.
        final String temp = holder.tvCode.getText().toString();

        holder.tvCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TextCopyUtil.copyDialog(context, temp);
                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view can still run.
                return false;
            }
        });

        // getDateline is formatted as year, month and day by TimeUtil.
        holder.tvTime.setText(TimeUtil.getYearMonthDay(data.get(position).getDateline()));

        return convertView;
    }

    class ItemViewHolder {
        public TextView tvTime;
        public TextView tvLen;
        public TextView tvCode;
    }
}
