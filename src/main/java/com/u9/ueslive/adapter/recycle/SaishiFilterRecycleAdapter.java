/*
 * Shows a checkable list of matches and tracks which rows are selected. On bind, each bean's check
 * flag sets the checkbox. The chooseList keeps selected positions as decimal strings such as "0"
 * or "3". Every user toggle, setAll and setClear updates both the flags and chooseList, then
 * passes chooseList to the registered onDataListener. A tap anywhere on a row flips its checkbox,
 * which reaches the same change handler.
 */
package com.u9.ueslive.adapter.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.u9.ueslive.bean.SaishiListBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程
 * 赛程过滤比赛列表recycleview的adapter
 */
public class SaishiFilterRecycleAdapter extends RecyclerView.Adapter<SaishiFilterRecycleAdapter.Holders> {

    /**
     * Backed by the caller's list when one is given, so check flags written here land on the
     * caller's beans; a null argument becomes an empty list.
     */
    private List<SaishiListBean> data;

    public SaishiFilterRecycleAdapter(List<SaishiListBean> data) {
        if(data == null){
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }
    }

    /**
     * Positions of checked rows as strings; the same list instance is handed to the listener on
     * every change, so a receiver holding it sees later edits too.
     */
    private ArrayList<String> chooseList = new ArrayList<>();
    public ArrayList<String> getChooseList() { return chooseList; }
    public void setChooseList(ArrayList<String> chooseList) {
        this.chooseList = chooseList;
    }
    /**
     * Callers must register this before any row is toggled or setAll or setClear runs, because
     * each of those calls it without a check.
     */
    onDataListener onDataListener;
    public SaishiFilterRecycleAdapter.onDataListener getOnDataListener() { return onDataListener; }
    public void setOnDataListener(SaishiFilterRecycleAdapter.onDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    @NonNull
    @Override
    public SaishiFilterRecycleAdapter.Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saishi_filter_list, parent, false);
        return new SaishiFilterRecycleAdapter.Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaishiFilterRecycleAdapter.Holders holders, int position) {

        holders.tv_saishi_filter_title.setText(data.get(position).getMatch_name());
        holders.tv_saishi_filter_nums.setText("");
        //复用的Holder先去掉旧监听，避免setChecked触发上一个位置的回调
        holders.cb_saishi_filter_main.setOnCheckedChangeListener(null);
        holders.cb_saishi_filter_main.setChecked(data.get(position).isCheck());
        //整个View点击事件
        holders.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the checkbox; the selection bookkeeping happens in the checked-change
                // listener that setChecked triggers.
                if(holders.cb_saishi_filter_main.isChecked()){
                    holders.cb_saishi_filter_main.setChecked(false);
                }else{
                    holders.cb_saishi_filter_main.setChecked(true);
                }
            }
        });
        //Checkbox监听事件
        holders.cb_saishi_filter_main.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Uses the position captured at bind time, e.g. checking the third row adds
                    // "2".
                    chooseList.add(""+position);
                    data.get(position).setCheck(true);
                }else{
                    // The argument is a String, so this is remove(Object) and drops the first
                    // equal entry rather than the element at an index.
                    chooseList.remove(""+position);
                    data.get(position).setCheck(false);
                }
                System.out.println("adapter选中了："+position+"::"+chooseList);
                onDataListener.onDataListener(chooseList);
            }
        });
    }

    /**
     * Rebuilds chooseList as every position in order, e.g. three items give ["0","1","2"], and
     * marks each bean checked. notifyDataSetChanged then rebinds the rows. Because bind detaches
     * the listener before setChecked, the rebinding does not add positions a second time.
     */
    public void setAll(){
        chooseList.clear();
        for(int i=0;i<data.size();i++){
            chooseList.add(""+i);
            data.get(i).setCheck(true);
        }
        notifyDataSetChanged();
        //这里选中了，所以比赛切换了
        onDataListener.onDataListener(chooseList);
    }

    /**
     * Empties the selection and clears each bean's flag, then rebinds the rows and reports the
     * empty list to the listener.
     */
    public void setClear(){
        chooseList.clear();
        for(int i=0;i<data.size();i++){
            data.get(i).setCheck(false);
        }
        notifyDataSetChanged();
        //这里取消选中了，所以比赛切换了
        onDataListener.onDataListener(chooseList);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    //内部接口，选中变化回调
    public interface onDataListener {
        /**
         * Receives the current chooseList after each selection change.
         */
        void onDataListener(ArrayList<String> chooseList);
    }

    /**
     * 继承ViewHolder
     */
    static class Holders extends RecyclerView.ViewHolder{
        View view;
        TextView tv_saishi_filter_title,tv_saishi_filter_nums;
        CheckBox cb_saishi_filter_main;

        /**
         * Looks up the title, count and checkbox views once per holder, so binding does no view
         * searches.
         */
        public Holders(@NonNull View view) {
            super(view);
            this.view = view;
            this.tv_saishi_filter_title = view.findViewById(R.id.tv_saishi_filter_title);
            this.tv_saishi_filter_nums = view.findViewById(R.id.tv_saishi_filter_nums);
            this.cb_saishi_filter_main = view.findViewById(R.id.cb_saishi_filter_main);
        }
    }
}
