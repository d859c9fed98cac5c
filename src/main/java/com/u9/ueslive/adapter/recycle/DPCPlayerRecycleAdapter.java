/*
 * Shows a team's players as rows, each with a circular photo, a name and a position label. The
 * constructor keeps the caller's list by reference and reads it by index on every bind, so later
 * changes to that list appear only after the caller notifies the adapter. The view fields of each
 * Holders are filled once, when the holder is built, by the matching view binding.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.text.TextUtils;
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.SaishiTeamBaseDataBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class DPCPlayerRecycleAdapter extends RecyclerView.Adapter<DPCPlayerRecycleAdapter.Holders> {

    private List<SaishiTeamBaseDataBean.Player> data;
    private Context context;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
     */
    public DPCPlayerRecycleAdapter(List<SaishiTeamBaseDataBean.Player> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params from the XML are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dpc_shuju_player_list, parent, false);
        return new Holders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, int position) {
        holder.tvTeamShujuPlayerName.setText(data.get(position).getPlayer_name());
        // The position value is followed by a fixed suffix, so a position of 3 is shown as "3号位".
        holder.tvTeamShujuPlayerNum.setText(data.get(position).getPosition() + "号位");

        // Fall back to the generic image when the player has no own picture
        if (TextUtils.isEmpty(data.get(position).getPlayer_img())) {
            // TextUtils.isEmpty treats null and "" alike, so either value sends the row to
            // getImage. Both branches apply the same circle crop and differ only in the image
            // source.
            Glide.with(context).load(data.get(position).getImage())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivTeamShujuPlayerLogo);
        } else {
            Glide.with(context).load(data.get(position).getPlayer_img())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.ivTeamShujuPlayerLogo);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and onBindViewHolder indexes data directly, so the two
        // must stay in step.
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_team_shuju_player_logo)
        ImageView ivTeamShujuPlayerLogo;
        @BindView(R.id.tv_team_shuju_player_name)
        TextView tvTeamShujuPlayerName;
        @BindView(R.id.tv_team_shuju_player_num)
        TextView tvTeamShujuPlayerNum;
        View view;

        /**
         * Views are found once per holder here, so onBindViewHolder only sets content on recycled
         * rows.
         */
        public Holders(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, view);
        }
    }
}
