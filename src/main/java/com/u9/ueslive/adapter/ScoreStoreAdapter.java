/*
 * Shows ten fixed rows, each with two progress texts and two pairs of clickable areas, and
 * forwards clicks to an OnMyItemClick1 callback with the row position and a side string. mMap
 * records whether each progress view still needs its animated run, and row n owns keys 2n and
 * 2n+1. On a row's first draw, each progress gets AnimatorUtils.showProgress from 0 to 100 with
 * 1500 as its last argument, and then its key is cleared. setCallBack must be called before any
 * row is tapped, because the listeners call the callback directly.
 */
package com.u9.ueslive.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.utils.AnimatorUtils;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;

public class ScoreStoreAdapter extends BaseAdapter {
    /**
     * Starts at 20, so the constructor fills keys 0 to 19. These are exactly the keys the ten rows
     * use, with row 9 using 18 and 19.
     */
    private int mPosition = 20;
    private Map<Integer, Boolean> mMap = new HashMap<>();
    private OnMyItemClick1 callback;
        public ScoreStoreAdapter(){
            super();
        setmMap(true);
    }
    public void setCallBack(OnMyItemClick1 callback){
            this.callback = callback;
    }
    /**
     * Sets every key below mPosition to the given flag. With true, every progress view starts out
     * pending.
     */
    private void setmMap(boolean isFrist) {
        for (int i = 0; i < mPosition; i++) {
            mMap.put(i, isFrist);
        }
    }

        @Override
        public int getCount(){
            return 10;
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
        this.mPosition = position;
            ViewHolder mViewHolder;
            if(convertView == null){
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scorestore,parent,false);
                mViewHolder.progress = (TextView) convertView.findViewById(R.id.adapter_store_progress);
                mViewHolder.progress2 = (TextView) convertView.findViewById(R.id.adapter_store_progress2);
                mViewHolder.ll1 = (LinearLayout) convertView.findViewById(R.id.adapter_store_ll1);
                mViewHolder.ll2 = (LinearLayout) convertView.findViewById(R.id.adapter_store_ll2);
                mViewHolder.join1 = (TextView) convertView.findViewById(R.id.adapter_store_join1);
                mViewHolder.join2 = (TextView) convertView.findViewById(R.id.adapter_store_join2);
                convertView.setTag(mViewHolder);
            }else{
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // mMap.get returns a Boolean that is unboxed here, so this relies on the constructor
            // having filled every key from 0 to 19.
            if(mMap != null && mMap.get(position*2)){
                AnimatorUtils.showProgress(mViewHolder.progress,0,100,1500);
                mMap.put(position*2,false);
            }
            if(mMap != null && mMap.get(position*2+1)){
                AnimatorUtils.showProgress(mViewHolder.progress2,0,100,1500);
                mMap.put(position*2+1,false);
            }
            // Once both keys are false, this sets full progress with 0 as the last argument. The
            // checks above clear the keys first, so this also runs on a row's first draw, right
            // after the calls with 1500.
            if(mMap != null && !mMap.get(position*2) && !mMap.get(position*2+1)){
                AnimatorUtils.showProgress(mViewHolder.progress,0,100,0);
                AnimatorUtils.showProgress(mViewHolder.progress2,0,100,0);
            }
            setOnclick(position,mViewHolder);
            return convertView;
        }

        class ViewHolder{
            TextView progress;
            TextView progress2;
            TextView join1;
            TextView join2;
            LinearLayout ll1;
            LinearLayout ll2;
        }

        public interface OnMyItemClick1 {
            void clickPosition1(int position,String orientation);
            void clickPosition2(int position,String orientation);
        }

    /**
     * Listeners are reattached on every bind so they carry the current position. ll1 and ll2
     * report through clickPosition1, while join1 and join2 report through clickPosition2. The
     * first view of each pair passes "左" and the second passes "右".
     */
    private void setOnclick(final int position, ViewHolder viewHolder) {
        viewHolder.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clickPosition1(position,"左");
            }
        });
        viewHolder.ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clickPosition1(position,"右");
            }
        });
        viewHolder.join1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clickPosition2(position,"左");
            }
        });
        viewHolder.join2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clickPosition2(position,"右");
            }
        });
    }
    }
