/*
 * Lists QuanMenuBean entries using the item_user_care_list row layout. Each row shows the logo,
 * the name and the join count, hides the level icon, and styles the trailing button as joined or
 * not joined. Taps on that button are not handled here. They are forwarded by row position to an
 * OnCareClick callback that the host registers with setOnCareClick. The host must then update the
 * data and refresh the row itself.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.u9.ueslive.bean.QuanMenuBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class UserQuanRecycleAdapter extends RecyclerView.Adapter<UserQuanRecycleAdapter.Holders> {

    private List<QuanMenuBean> data;
    private Context context;

    public UserQuanRecycleAdapter(List<QuanMenuBean> data, Context context) {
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_care_list,parent,false);
        return new Holders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        Glide.with(context)
                .load(data.get(position).getLogo())
                .into(holder.ivUserCareAvatar);
        holder.tvUserCareName.setText(data.get(position).getName());
        holder.tvUserCareFans.setText("加入人数："+data.get(position).getJoin_num());
        // This list has no level to show, so the icon is hidden on every bind, including on
        // recycled rows.
        holder.ivUserCareLevel.setVisibility(View.GONE);
        // Only the string "1" counts as joined; any other value, or null, falls through to the
        // join style, because "1".equals is null-safe. Both branches set text, colour and
        // background, so a recycled row keeps none of the previous row's styling.
        if("1".equals(data.get(position).getIs_join())){
            holder.tvUserCareCare.setText("已加入");
            holder.tvUserCareCare.setTextColor(Color.parseColor("#aaaaaa"));
            holder.tvUserCareCare.setBackgroundResource(R.drawable.shape_gray_stroke);
        }else{
            holder.tvUserCareCare.setText("加入");
            holder.tvUserCareCare.setTextColor(Color.parseColor("#666666"));
            holder.tvUserCareCare.setBackgroundResource(R.drawable.shape_gray_stroke2);
        }
        // Taps made before a callback is set are dropped. The position passed is the one bound
        // when this listener was attached.
        holder.tvUserCareCare.setOnClickListener(view -> {
            if(onCareClick!=null) {
                onCareClick.onClick(position);
            }
        });

    }

    OnCareClick onCareClick;

    public OnCareClick getOnCareClick() {
        return onCareClick;
    }

    public void setOnCareClick(OnCareClick onCareClick) {
        this.onCareClick = onCareClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the adapter position of the row whose join button was tapped.
     */
    public interface OnCareClick{
        void onClick(int i);
    }


    static class Holders extends RecyclerView.ViewHolder{

        View view;

        public Holders(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this,view);
        }

        @BindView(R.id.tv_user_care_care)
        TextView tvUserCareCare;
        @BindView(R.id.tv_user_care_fans)
        TextView tvUserCareFans;
        @BindView(R.id.iv_user_care_level)
        ImageView ivUserCareLevel;
        @BindView(R.id.tv_user_care_name)
        TextView tvUserCareName;
        @BindView(R.id.iv_user_care_avatar)
        ImageView ivUserCareAvatar;

    }


}
