/*
 * Feeds a ListView with one row per LolPlayerBean.Battle, showing the match result, champion
 * avatar, game type, kill/death/assist line and an optional play-time strip. Each row is inflated
 * once and its child views are cached in a HolderView stored as the view tag. getView therefore
 * reuses recycled rows, and must reset every field it sets conditionally. A non-empty list passed
 * in is read directly by reference.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u9.ueslive.base.RoundImageView;
import com.u9.ueslive.bean.LolPlayerBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class LolDetailHisAdapter extends BaseAdapter {

    private Context context;
    private List<LolPlayerBean.Battle> data;

    public LolDetailHisAdapter(Context context, List<LolPlayerBean.Battle> data) {
        this.context = context;
        // A null or empty list is replaced by a fresh ArrayList, so in that case later additions
        // to the caller's list are never seen. A non-empty list is kept by reference, and changes
        // to it show after notifyDataSetChanged.
        if (data == null || data.size() == 0) {
            this.data = new ArrayList<LolPlayerBean.Battle>();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            // Inflated with a null parent, so the item root's layout params are not resolved
            // against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lol_com_details_match, null);
            holderView.iv_lol_com_details_match_win = (ImageView) convertView.findViewById(R.id.iv_lol_com_details_match_win);
            holderView.riv_lol_com_details_match_avatar = (RoundImageView) convertView.findViewById(R.id.riv_lol_com_details_match_avatar);
            holderView.tv_lol_com_details_match_win = (TextView) convertView.findViewById(R.id.tv_lol_com_details_match_win);
            holderView.tv_lol_com_details_match_rank_type = (TextView) convertView.findViewById(R.id.tv_lol_com_details_match_rank_type);
            holderView.tv_lol_com_details_match_rank_kda = (TextView) convertView.findViewById(R.id.tv_lol_com_details_match_rank_kda);
            holderView.linear_lol_com_details_data = (LinearLayout) convertView.findViewById(R.id.linear_lol_com_details_data);
            holderView.tv_lol_com_details_data = (TextView) convertView.findViewById(R.id.tv_lol_com_details_data);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        final LolPlayerBean.Battle battle = data.get(position);
        holderView.tv_lol_com_details_match_win.setText(battle.getWin());  //这里设置输赢
        // Only an exact match with the literal win string takes the win branch; any other value
        // gets the loss icon and colours. Both branches set the icon and both text colours,
        // because a recycled row may still carry the other state.
        if (battle.getWin().equals("胜利")) {
            holderView.iv_lol_com_details_match_win.setImageResource(R.drawable.biao_blue_ico_2x);//这里设置输赢图
            holderView.tv_lol_com_details_match_rank_kda.setTextColor(Color.parseColor("#36c4cf"));
            holderView.tv_lol_com_details_match_win.setTextColor(Color.parseColor("#36c4cf"));
        } else {
            holderView.iv_lol_com_details_match_win.setImageResource(R.drawable.biao_red_ico_2x);//这里设置输赢图
            holderView.tv_lol_com_details_match_rank_kda.setTextColor(Color.parseColor("#ff7578"));
            holderView.tv_lol_com_details_match_win.setTextColor(Color.parseColor("#ff7578"));
        }
        // The avatar is loaded from the battle's champion image value through the shared bitmap
        // utility, replacing whatever the recycled view showed.
        UIUtils.getBitmapUtils().display(holderView.riv_lol_com_details_match_avatar, battle.getChampionImg()); //头像
        holderView.tv_lol_com_details_match_rank_type.setText(battle.getGameType());//游戏类别
        // Joins the three counts with slashes; for example 5 kills, 2 deaths and 8 assists give
        // "5/2/8".
        holderView.tv_lol_com_details_match_rank_kda.setText(battle.getKillNum() + "/" + battle.getDeathNum() + "/" + battle.getAssistsNum());

        // The extra data strip is shown, with the play time, only when the battle flags it
        // visible. The else branch hides it so a recycled row does not keep an earlier row's
        // strip.
        if (battle.isDataVisible()) {
            holderView.linear_lol_com_details_data.setVisibility(View.VISIBLE);
            holderView.tv_lol_com_details_data.setText(battle.getPlayTime());
        } else {
            holderView.linear_lol_com_details_data.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Cache of the row's child views, found once at inflation and read back through getTag on
     * reuse.
     */
    class HolderView {
        ImageView iv_lol_com_details_match_win;
        RoundImageView riv_lol_com_details_match_avatar;
        TextView tv_lol_com_details_match_win;
        TextView tv_lol_com_details_match_rank_type;
        TextView tv_lol_com_details_match_rank_kda;
        LinearLayout linear_lol_com_details_data;
        TextView tv_lol_com_details_data;
    }
}
