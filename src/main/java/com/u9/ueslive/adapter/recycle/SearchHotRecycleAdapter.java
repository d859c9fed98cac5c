/*
 * Lists hot search keywords with a rank number before each and reports a tapped keyword to an
 * optional listener. Rows come from the hot-list layout through Butter Knife holders, and the
 * adapter reads the keyword list given at construction.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热搜
 */
public class SearchHotRecycleAdapter extends RecyclerView.Adapter<SearchHotRecycleAdapter.Holders> {

    private List<String> data;
    private Context context;
    public SearchHotRecycleAdapter(List<String> data, Context context) {
        // A null list is replaced by an empty one, so the adapter shows no rows instead of
        // failing.
        if (data==null){
            this.data = new ArrayList<>();
        }else {
            this.data = data;
        }
        this.context=context;
    }
    OnItemClick onItemClick;

    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_list, parent, false);
          return new Holders(view);
     }

     @Override
    public void onBindViewHolder(Holders holders, final int position) {

          holders.tvSearchHotContent.setText(data.get(position));
          // Positions 0 to 2 get the highlight colour. The other branch resets the colour, since a
          // recycled holder may still carry the highlight.
          if (position<3){
              holders.tvSearchHotNum.setTextColor(Color.parseColor("#ff3300"));
          }else {
              holders.tvSearchHotNum.setTextColor(Color.parseColor("#666666"));
          }
          // Ranks count from 1, so position 0 shows "1".
          holders.tvSearchHotNum.setText((position+1)+"");
          holders.view.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Without a listener a tap does nothing; with one, the listener receives the
                  // keyword text, so the third row passes data.get(2).
                  if (onItemClick!=null){
                      onItemClick.onItemClick(data.get(position));
                  }
              }
          });
     }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() { return data.size(); }

     static class Holders extends RecyclerView.ViewHolder {
         @BindView(R.id.tv_search_hot_num)
         TextView tvSearchHotNum;
         @BindView(R.id.tv_search_hot_content)
         TextView tvSearchHotContent;
         View view;
         public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
         }
    }
    /**
     * Receiver for a tapped hot keyword.
     */
    public interface OnItemClick{
        void onItemClick(String keyword);
    }
}
