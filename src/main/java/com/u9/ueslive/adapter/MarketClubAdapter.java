/*
 * Shows a list of MarketClubBean rows, each with club name, index value, wave value and an
 * invested marker, coloured by whether the wave is positive. getView inflates item_market_clubs
 * once per recycled row and caches the four TextViews in a Holders tag. It then rebinds every
 * field from the bean at that position. A null list becomes an empty one; otherwise the caller's
 * list is used directly.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.u9.ueslive.bean.MarketClubBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MarketClubAdapter extends BaseAdapter {

    private Context context;
    private List<MarketClubBean> data;

    public MarketClubAdapter(Context context, List<MarketClubBean> data) {
        this.context = context;
        if (data == null) {
            this.data = new ArrayList<MarketClubBean>();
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
        Holders holders ;
        if(convertView ==null){
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_market_clubs,null);
            holders.tv_item_market_club_team = (TextView) convertView.findViewById(R.id.tv_item_market_club_team);
            holders.tv_item_market_club_cindex = (TextView) convertView.findViewById(R.id.tv_item_market_club_cindex);
            holders.tv_item_market_club_wave = (TextView) convertView.findViewById(R.id.tv_item_market_club_wave);
            holders.tv_item_market_club_isInvest = (TextView) convertView.findViewById(R.id.tv_item_market_club_isInvest);
            convertView.setTag(holders);
        }else {
            holders = (Holders) convertView.getTag();
        }

        //在这里设置值
        if("1".equals(data.get(position).getIsInvested())){
            holders.tv_item_market_club_isInvest.setVisibility(View.VISIBLE);
        }else {
            holders.tv_item_market_club_isInvest.setVisibility(View.GONE);
        }
        holders.tv_item_market_club_team.setText(data.get(position).getName());
        // Concatenating with an empty string turns the value into its text form before setText.
        holders.tv_item_market_club_cindex.setText(data.get(position).getCindex()+"");
        holders.tv_item_market_club_wave.setText(data.get(position).getWave() + "");
        // Zero falls in the green case: a wave of 0 or -2 gives the green index text and green
        // wave background, while 3 gives the red pair. Both branches set both views, so recycled
        // rows are always recoloured.
        if(data.get(position).getWave() <= 0){
            holders.tv_item_market_club_cindex.setTextColor(Color.parseColor("#11ac45"));
            holders.tv_item_market_club_wave.setBackgroundResource(R.drawable.shape_green_solid);
        }else {
            holders.tv_item_market_club_cindex.setTextColor(Color.parseColor("#ff3535"));
            holders.tv_item_market_club_wave.setBackgroundResource(R.drawable.shape_red_solid);
        }


        return convertView;
    }

    class Holders {
        public TextView tv_item_market_club_team;
        public TextView tv_item_market_club_cindex;
        public TextView tv_item_market_club_wave;
        public TextView tv_item_market_club_isInvest;
    }
}
