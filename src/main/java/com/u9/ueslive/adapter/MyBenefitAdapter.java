/*
 * Renders a list of InvestMyBean records, one row each, showing club name, score, income and a
 * percentage wave, with income and wave coloured by the bean's sign flag. Each row view is
 * inflated once from item_list_my_invest, and its four TextViews are cached in a Holders tag. The
 * row is then refilled from the bean at that position on every bind. A null list is swapped for an
 * empty ArrayList so getCount returns 0.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.InvestMyBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MyBenefitAdapter extends BaseAdapter {
    private List<InvestMyBean> data;
    private Context context;

    public MyBenefitAdapter(List<InvestMyBean> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<InvestMyBean>() ;
        }else {
            this.data = data;
        }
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
        Holders holders ;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_my_invest,null);
            holders = new Holders();
            holders.tv_item_invest_name = (TextView) convertView.findViewById(R.id.tv_item_invest_name);
            holders.tv_item_invest_invest = (TextView) convertView.findViewById(R.id.tv_item_invest_invest);
            holders.tv_item_invest_benefit = (TextView) convertView.findViewById(R.id.tv_item_invest_benefit);
            holders.tv_item_invest_wave = (TextView) convertView.findViewById(R.id.tv_item_invest_wave);
            convertView.setTag(holders);
        }else {
            holders =(Holders) convertView.getTag();
        }

        // 在这里设置各种数据
        holders.tv_item_invest_name.setText(data.get(position).getClubname());
        // Score and income are passed straight to setText, so they appear exactly as the bean
        // returns them, with no formatting.
        holders.tv_item_invest_invest.setText(data.get(position).getScore());
        holders.tv_item_invest_benefit.setText(data.get(position).getIncome());
        // A percent sign is appended to the wave; for example a wave of 12.5 shows as "12.5%". Any
        // minus sign comes from the value itself, not from the colour logic below.
        holders.tv_item_invest_wave.setText(data.get(position).getWave()+"%");
        // The colour follows only the boolean flag, not the wave number: true gives the red pair
        // and false the green pair, for both income and wave. Both branches set both views, so
        // recycled rows never keep old colours.
        if(data.get(position).isType()){// 如果是true则为正数 就设置为红色
            holders.tv_item_invest_benefit.setTextColor(Color.parseColor("#ff3535"));
            holders.tv_item_invest_wave.setTextColor(Color.parseColor("#ff3535"));
        }else {
            holders.tv_item_invest_benefit.setTextColor(Color.parseColor("#11ac45"));
            holders.tv_item_invest_wave.setTextColor(Color.parseColor("#11ac45"));
        }
        return convertView;
    }

    class Holders {
        TextView tv_item_invest_name;
        TextView tv_item_invest_invest;
        TextView tv_item_invest_benefit;
        TextView tv_item_invest_wave;
    }
}
