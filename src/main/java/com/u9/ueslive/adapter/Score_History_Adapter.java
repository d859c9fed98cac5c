/*
 * Lists score history entries handed over through setData, showing each entry's reason, a signed
 * credit amount and its time split into a date text and a clock text. setData keeps the list and
 * calls notifyDataSetChanged. Until setData is called, getCount returns 0 and the list shows no
 * rows.
 */
package com.u9.ueslive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.ScoreHistoryBean;
import com.dalbevia.eslive.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Score_History_Adapter extends BaseAdapter {
    private List<ScoreHistoryBean.Output> dataList;

    public void setData(List<ScoreHistoryBean.Output> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

        @Override
        public int getCount(){
            return (dataList == null) ? 0:dataList.size();
        }

        @Override
        public Object getItem(int position){
            return null;
        }

        @Override
        public long getItemId(int position){
            return 0;
        }

        @Override
        public View getView(int position,View convertView,ViewGroup parent){
            ViewHolder mViewHolder;
            if(convertView == null){
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_score_history,parent,false);
                mViewHolder.reason = (TextView) convertView.findViewById(R.id.score_history_reason);
                mViewHolder.credit = (TextView) convertView.findViewById(R.id.score_history_credit);
                mViewHolder.time1 = (TextView) convertView.findViewById(R.id.score_history_time1);
                mViewHolder.time2 = (TextView) convertView.findViewById(R.id.score_history_time2);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            mViewHolder.reason.setText(dataList.get(position).getReason());
            // Only positive credits get "+ ". Zero and negative credits take the else branch, so
            // -20 shows as "- 20 U菜花" and 0 shows as "- 0 U菜花".
            if(dataList.get(position).getCredit() > 0){
                mViewHolder.credit.setText("+ " + dataList.get(position).getCredit() + " U菜花");
            } else{
                mViewHolder.credit.setText("- " + Math.abs(dataList.get(position).getCredit()) + " U菜花");
            }
            // getTime is treated as seconds: appending "000" turns it into milliseconds as text,
            // so a time of 5 becomes "5000". The same text feeds both the date view and the clock
            // view.
            mViewHolder.time1.setText(FormatTime("yyyy-MM-dd", dataList.get(position).getTime() + "000"));
            mViewHolder.time2.setText(FormatTime("HH:mm:ss", dataList.get(position).getTime() + "000"));
            return convertView;
        }

        class ViewHolder{
            TextView credit;
            TextView reason;
            TextView time1;
            TextView time2;
            View iv;
        }

    /**
     * Parses the text as a long, which throws NumberFormatException if it is not a plain integer.
     * It then formats the result with a new SimpleDateFormat in the default locale and time zone.
     */
    public String FormatTime(String pattern, String milliseconds) {
        Date date = new Date(Long.parseLong(milliseconds));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }
    }
