/*
 * Shows a fixed row of three medal slots. Filled slots load the medal icon through Glide and open
 * the medal detail screen when tapped. Slots past the end of the list show a local badge image and
 * ignore taps. Because getItemCount pins the size at three, onBindViewHolder checks each position
 * against the list size before reading it.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.MedalDetailActivity;
import com.u9.ueslive.platform.user.model.UserNew;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class UserMedalsRecycleAdapter extends RecyclerView.Adapter<UserMedalsRecycleAdapter.Holders> {

    private List<UserNew.Medal> data;
    private Context context;

    /**
     * A null list becomes an empty one, and with three fixed slots that renders three
     * placeholders.
     */
    public UserMedalsRecycleAdapter(List<UserNew.Medal> data, Context context) {
        if(data == null){
            this.data = new ArrayList<>();
        }else{
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_medals_list,parent,false);
        return new Holders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        // Always three slots; empty ones show the placeholder badge
        if(position >= data.size()){
            // The same badge drawable is also set as the placeholder and error image, so the slot
            // shows the badge while loading and on failure as well.
            Glide.with(context)
                    .load(R.mipmap.xiongzhangbg)
                    .apply(new RequestOptions().error(R.mipmap.xiongzhangbg).placeholder(R.mipmap.xiongzhangbg))
                    .into(holder.ivUserMedals1);
        }else{
            Glide.with(context)
                    .load(data.get(position).getIcon())
                    .into(holder.ivUserMedals1);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounds check is repeated inside the listener so that placeholder slots do
                // nothing on tap. For example, with two medals a tap on position 2 is ignored.
                if(position < data.size()){
                    MedalDetailActivity.create(context,data.get(position).getId());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is constant: a list of five medals still shows only the first three, and an
        // empty list still shows three placeholders.
        return 3;
    }

    static class Holders extends RecyclerView.ViewHolder{

        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.iv_user_medals_1)
        ImageView ivUserMedals1;

    }

}
