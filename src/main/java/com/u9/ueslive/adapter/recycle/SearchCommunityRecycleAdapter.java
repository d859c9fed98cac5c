/*
 * Shows posts found by a search, one row per SearchSocialBean with its title, logo and name, and
 * opens the post screen when a row is tapped. Holders are built through Butter Knife from the post
 * row layout. The click handler passes the post's id to SocialComActivity under the extra key
 * "id".
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.SocialComActivity;
import com.u9.ueslive.bean.SearchSocialBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 帖子
 */
public class SearchCommunityRecycleAdapter extends RecyclerView.Adapter<SearchCommunityRecycleAdapter.Holders> {

    private List<SearchSocialBean> datas;
    private Context context;

    public SearchCommunityRecycleAdapter(List<SearchSocialBean> datas, Context context) {
        // A null list becomes an empty one, so getItemCount and binding never meet null.
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.context = context;
    }
    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_community_list_social, parent, false);
          return new Holders(view);
     }

     @Override
    public void onBindViewHolder(Holders holders, final int position) {

        holders.tvItemMyCommunityContent.setText(datas.get(position).getTitle());
        // Glide loads the logo into the image view, tied to the adapter's context.
        Glide.with(context).load(datas.get(position).getLogo()).into(holders.ivItemMyCommunityGameImage);
       // The bean's name goes into the view bound as the time text.
       holders.tvItemMyCommunityTime.setText(datas.get(position).getName());


         // The listener is set on every bind, replacing the one left from the holder's previous
         // position.
         holders.view.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent intent = new Intent(context, SocialComActivity.class);
                 // The position captured at bind time selects the post whose id is sent.
                 intent.putExtra("id",datas.get(position).getId());
                 context.startActivity(intent);
             }
         });

     }

     @Override
    public int getItemCount() { return datas.size(); }

     static class Holders extends RecyclerView.ViewHolder {
         @BindView(R.id.tv_item_my_community_content)
         TextView tvItemMyCommunityContent;
         @BindView(R.id.iv_item_my_community_game_image)
         ImageView ivItemMyCommunityGameImage;
         @BindView(R.id.tv_item_my_community_time)
         TextView tvItemMyCommunityTime;
         @BindView(R.id.linear_my_communit_bars)
         LinearLayout linearMyCommunitBars;
         /**
          * The bars layout and the divider are bound here but not set by this adapter.
          */
         @BindView(R.id.v_community_line)
         View vCommunityLine;
         View view;

         public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
         }
    }
}
