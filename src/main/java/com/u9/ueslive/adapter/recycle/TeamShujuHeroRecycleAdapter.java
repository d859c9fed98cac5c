/*
 * Lists Hero entries; each row shows a circular avatar, a name, one text figure and a progress bar
 * driven by the entry's win value. The constructors set win_rate, which chooses the figure shown,
 * and type, which chooses the progress drawable. onBindViewHolder reads both on every bind.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public class TeamShujuHeroRecycleAdapter extends RecyclerView.Adapter<TeamShujuHeroRecycleAdapter.Holders> {
    private List<SaishiTeamBaseDataBean.Hero> data;
    private Context context;
    /**
     * Only the value "win" shows the win figure. Null, which the first two constructors leave
     * here, or any other value shows the hero count instead.
     */
    private String win_rate;
    /**
     * 0 selects progressbg_team and 1 selects progressbg_team_red. Other values leave the bar's
     * current drawable in place.
     */
    private int type = 0;

    public TeamShujuHeroRecycleAdapter(List<SaishiTeamBaseDataBean.Hero> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    public TeamShujuHeroRecycleAdapter(List<SaishiTeamBaseDataBean.Hero> data, Context context, int type) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.type = type;
    }

    public TeamShujuHeroRecycleAdapter(List<SaishiTeamBaseDataBean.Hero> data, Context context, String win_rate, int type) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
        this.win_rate = win_rate;
        this.type = type;
    }


    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_shuju_hero_list, parent, false);
        return new Holders(view);
    }

    public void onBindViewHolder(Holders holders, int position) {
        holders.tvTeamShujuName.setText(data.get(position).getHero_name());
        if ("win".equals(win_rate)) {
            holders.tvTeamShujuWinPer.setText(data.get(position).getWin());
        } else {
            holders.tvTeamShujuWinPer.setText(data.get(position).getHero_count());
        }
        // CircleCrop turns the avatar into a circle before Glide puts it into the reused
        // ImageView.
        Glide.with(context).load(data.get(position).getHero_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holders.ivTeamShujuHeroAvatar);

        // The bar always follows the win value, even when the text shows the hero count. The
        // percent sign is stripped and the number truncated toward zero, so "62.5%" gives 62. A
        // null win or a non-numeric string is caught and leaves progress at 1.
        int progress = 1;
        try {
            progress = (int) Double.parseDouble(data.get(position).getWin().replace("%", ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        holders.pbTeamShujuWin.setProgress(progress);
        // The drawable is reassigned on each bind for types 0 and 1, so a recycled row takes this
        // adapter's drawable rather than keeping an earlier one.
        if(type == 0){
            holders.pbTeamShujuWin.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_team));
        } else if(type == 1){
            holders.pbTeamShujuWin.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbg_team_red));
        }

    }

    public int getItemCount() {
        return data.size();
    }


    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_team_shuju_hero_avatar)
        ImageView ivTeamShujuHeroAvatar;
        @BindView(R.id.tv_team_shuju_name)
        TextView tvTeamShujuName;
        @BindView(R.id.tv_team_shuju_win_per)
        TextView tvTeamShujuWinPer;
        @BindView(R.id.pb_team_shuju_win)
        ProgressBar pbTeamShujuWin;
        View view;

        public Holders(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

}
