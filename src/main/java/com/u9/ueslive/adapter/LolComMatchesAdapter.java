/*
 * Turns one match's battle detail into list rows for two teams. The constructor flattens the data
 * into a single list: team one's summary, then its players, then team two's summary, then its
 * players. getView picks a row kind from that list. Summary rows show a header with a result
 * label, gold and kill/death/assist figures. Player rows show the champion, items, spells and
 * tags, plus a detail panel. A MoreListener shows or hides that panel when one of the row's click
 * targets is tapped. Row views are inflated once and then reused through a cached HolderView.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.base.RoundImageView2;
import com.u9.ueslive.bean.LolPlayerMatchBean;
import com.u9.ueslive.utils.UIUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter whose row order is fixed when it is built. Rows are never added or removed later, so
 * getCount stays constant for the life of the adapter.
 */
public class LolComMatchesAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept so getView can re-read the two summaries, and so it can find the second header by
     * object identity.
     */
    private LolPlayerMatchBean.BattleDetail battleDetail;
    /**
     * Raw list that mixes summary objects and GamerRecords objects. Each row's kind depends on its
     * position and on identity with summary 1, not on a stored type.
     */
    private List data;
    private int type;
    /**
     * Requires getSummary and getGamerRecords to each have at least two entries, or an index error
     * is thrown. For example, with five players per team the list holds 1 + 5 + 1 + 5 = 12 rows,
     * with headers at positions 0 and 6.
     */
    public LolComMatchesAdapter(LolPlayerMatchBean.BattleDetail battleDetail,Context context){
        this.battleDetail = battleDetail;
        this.context = context;
        data = new ArrayList();
        data.add(battleDetail.getSummary().get(0));
        // Each element of getGamerRecords is treated as a collection of player records, so every
        // player of a team follows that team's summary row.
        data.addAll((Collection) battleDetail.getGamerRecords().get(0));
        data.add(battleDetail.getSummary().get(1));
        data.addAll((Collection) battleDetail.getGamerRecords().get(1));
    }
    @Override
    public int getCount() {
          // Counts both header rows and player rows, because all of them live in the same flat
          // list.
          return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which holds because the list never changes after
        // construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        View view;
        // View-holder pattern. Child views are looked up once per inflated row and cached through
        // setTag, so a recycled convertView skips every findViewById call.
        if (convertView==null){
            holder = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.item_lol_com_player_matches, null);
            holder.riv_lol_player_match_item_avatar = (RoundImageView2) view.findViewById(R.id.riv_lol_player_match_item_avatar);
            holder.tv_lol_player_match_item_name = (TextView) view.findViewById(R.id.tv_lol_player_match_item_name);
            holder.tv_lol_player_match_item_gold = (TextView) view.findViewById(R.id.tv_lol_player_match_item_gold);
            holder.tv_lol_player_match_item_kda = (TextView) view.findViewById(R.id.tv_lol_player_match_item_kda);
            holder.tv_lol_player_match_item_level = (TextView) view.findViewById(R.id.tv_lol_player_match_item_level);
            // Seven item slots. getItemImg must hold at most seven entries, since the binding loop
            // indexes this array directly.
            holder.iv_items = new ImageView[7];
            holder.iv_items[0] = (ImageView) view.findViewById(R.id.iv_lol_player_matches_e0);
            holder.iv_items[1] = (ImageView) view.findViewById(R.id.iv_lol_player_matches_e1);
            holder.iv_items[2] = (ImageView) view.findViewById(R.id.iv_lol_player_matches_e2);
            holder.iv_items[3] = (ImageView) view.findViewById(R.id.iv_lol_player_matches_e3);
            holder.iv_items[4] = (ImageView) view.findViewById(R.id.iv_lol_player_matches_e4);
            holder.iv_items[5] = (ImageView) view.findViewById(R.id.iv_lol_player_matches_e5);
            holder.iv_items[6] = (ImageView) view.findViewById(R.id.iv_lol_player_matches_e6);
            holder.iv_lol_player_match_item_more = (ImageView) view.findViewById(R.id.iv_lol_player_match_item_more);
            holder.relative_lol_player_match_title = (RelativeLayout) view.findViewById(R.id.relative_lol_player_match_title);
            holder.relative_lol_player_match_main_2 = (RelativeLayout) view.findViewById(R.id.relative_lol_player_match_main_2);
            holder.linear_lol_player_match_item_tags = (LinearLayout) view.findViewById(R.id.linear_lol_player_match_item_tags);
            holder.linear_lol_player_match_item_details = (LinearLayout) view.findViewById(R.id.linear_lol_player_match_item_details);
            holder.tv_lol_player_match_item_minions = (TextView) view.findViewById(R.id.tv_lol_player_match_item_minions);
            holder.tv_lol_player_match_item_eyes = (TextView) view.findViewById(R.id.tv_lol_player_match_item_eyes);
            holder.tv_lol_player_match_item_rank = (TextView) view.findViewById(R.id.tv_lol_player_match_item_rank);
            holder.tv_lol_player_match_item_total_damage = (TextView) view.findViewById(R.id.tv_lol_player_match_item_total_damage);
            holder.tv_lol_player_match_item_damage_taken = (TextView) view.findViewById(R.id.tv_lol_player_match_item_damage_taken);
            holder.tv_lol_player_match_item_damage_cham = (TextView) view.findViewById(R.id.tv_lol_player_match_item_damage_cham);
            holder.tv_lol_player_match_item_kda_ratio = (TextView) view.findViewById(R.id.tv_lol_player_match_item_kda_ratio);
            holder.iv_lol_player_match_item_spell1 = (ImageView) view.findViewById(R.id.iv_lol_player_match_item_spell1);
            holder.iv_lol_player_match_item_spell2 = (ImageView) view.findViewById(R.id.iv_lol_player_match_item_spell2);
            holder.linear_lol_com_player_matches_title = (LinearLayout) view.findViewById(R.id.linear_lol_com_player_matches_title);
            holder.linear_lol_com_player_matches_main = (LinearLayout) view.findViewById(R.id.linear_lol_com_player_matches_main);

            holder.tv_lol_com_matches_item_situation = (TextView) view.findViewById(R.id.tv_lol_com_matches_item_situation);
            holder.iv_lol_com_matches_item_gold = (ImageView) view.findViewById(R.id.iv_lol_com_matches_item_gold);
            holder.tv_lol_com_matches_item_gold = (TextView) view.findViewById(R.id.tv_lol_com_matches_item_gold);
            holder.iv_lol_com_matches_item_kda = (ImageView) view.findViewById(R.id.iv_lol_com_matches_item_kda);
            holder.tv_lol_com_matches_item_kda = (TextView) view.findViewById(R.id.tv_lol_com_matches_item_kda);
            // Storing the holder on the view is what lets the else branch recover it from a
            // recycled convertView.
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (HolderView) view.getTag();
        }
        // Position 0 is always team one's summary, so it shows the header layout and hides the
        // player layout. getResult must not be null here.
        if (position==0){
            holder.linear_lol_com_player_matches_title.setVisibility(View.VISIBLE);
            holder.linear_lol_com_player_matches_main.setVisibility(View.GONE);
            holder.tv_lol_com_matches_item_gold.setText(battleDetail.getSummary().get(0).getGoldEarned());
            holder.tv_lol_com_matches_item_kda.setText(battleDetail.getSummary().get(0).getKill()+"/"+battleDetail.getSummary().get(0).getDeath()+"/"+battleDetail.getSummary().get(0).getAssists());
            // A result equal to "胜利" selects the blue styling with the own-side win label. Any
            // other value, including a different spelling, falls to the red styling.
            if (battleDetail.getSummary().get(0).getResult().equals("胜利")){
                holder.tv_lol_com_matches_item_situation.setText("我方胜");
                holder.tv_lol_com_matches_item_situation.setBackgroundResource(R.drawable.win_blue_bg_2x);
                holder.iv_lol_com_matches_item_gold.setImageResource(R.drawable.gold_blue_ico_2x);
                holder.tv_lol_com_matches_item_gold.setTextColor(Color.parseColor("#00bfce"));
                holder.iv_lol_com_matches_item_kda.setImageResource(R.drawable.match_blue_ico_2x);
                holder.tv_lol_com_matches_item_kda.setTextColor(Color.parseColor("#00bfce"));
            }else{
                holder.tv_lol_com_matches_item_situation.setText("我方败");
                holder.tv_lol_com_matches_item_situation.setBackgroundResource(R.drawable.fail_red_bg_2x);
                holder.iv_lol_com_matches_item_gold.setImageResource(R.drawable.gold_red_ico_2x);
                holder.tv_lol_com_matches_item_gold.setTextColor(Color.parseColor("#ff7578"));
                holder.iv_lol_com_matches_item_kda.setImageResource(R.drawable.match_red_ico_2x);
                holder.tv_lol_com_matches_item_kda.setTextColor(Color.parseColor("#ff7578"));
            }
        }else if (data.get(position)==battleDetail.getSummary().get(1)){
            holder.linear_lol_com_player_matches_title.setVisibility(View.VISIBLE);
            holder.linear_lol_com_player_matches_main.setVisibility(View.GONE);
            holder.tv_lol_com_matches_item_gold.setText(battleDetail.getSummary().get(1).getGoldEarned());
            holder.tv_lol_com_matches_item_kda.setText(battleDetail.getSummary().get(1).getKill()+"/"+battleDetail.getSummary().get(1).getDeath()+"/"+battleDetail.getSummary().get(1).getAssists());
            if (battleDetail.getSummary().get(1).getResult().equals("胜利")){
                // Same styling rules as team one's header, but with the enemy-side labels.
                holder.tv_lol_com_matches_item_situation.setText("敌方胜");
                holder.tv_lol_com_matches_item_situation.setBackgroundResource(R.drawable.win_blue_bg_2x);
                holder.iv_lol_com_matches_item_gold.setImageResource(R.drawable.gold_blue_ico_2x);
                holder.tv_lol_com_matches_item_gold.setTextColor(Color.parseColor("#00bfce"));
                holder.iv_lol_com_matches_item_kda.setImageResource(R.drawable.match_blue_ico_2x);
                holder.tv_lol_com_matches_item_kda.setTextColor(Color.parseColor("#00bfce"));
            }else{
                holder.tv_lol_com_matches_item_situation.setText("敌方败");
                holder.tv_lol_com_matches_item_situation.setBackgroundResource(R.drawable.fail_red_bg_2x);
                holder.iv_lol_com_matches_item_gold.setImageResource(R.drawable.gold_red_ico_2x);
                holder.tv_lol_com_matches_item_gold.setTextColor(Color.parseColor("#ff7578"));
                holder.iv_lol_com_matches_item_kda.setImageResource(R.drawable.match_red_ico_2x);
                holder.tv_lol_com_matches_item_kda.setTextColor(Color.parseColor("#ff7578"));
            }
        }else{
            // Every remaining row is a player record, so the cast below relies on the
            // constructor's ordering.
            holder.linear_lol_com_player_matches_title.setVisibility(View.GONE);
            holder.linear_lol_com_player_matches_main.setVisibility(View.VISIBLE);
           LolPlayerMatchBean.GamerRecords gamerRecords = (LolPlayerMatchBean.GamerRecords) data.get(position);
            UIUtils.getBitmapUtils().display(holder.riv_lol_player_match_item_avatar, gamerRecords.getChampionImg());
            holder.riv_lol_player_match_item_avatar.setRoundMode(RoundImageView2.RoundMode.ROUND_VIEW);
            holder.tv_lol_player_match_item_name.setText(gamerRecords.getName());
            holder.tv_lol_player_match_item_gold.setText(gamerRecords.getGoldEarned());
            holder.tv_lol_player_match_item_kda.setText(gamerRecords.getKill()+"/"+gamerRecords.getDeath()+"/"+gamerRecords.getAssists());
            holder.tv_lol_player_match_item_level.setText(gamerRecords.getLevel());
            // A recycled row may still show the previous player's items. Clearing all seven slots
            // first means a player with three items leaves slots 3 to 6 blank.
            for (ImageView iv_item : holder.iv_items) {
                iv_item.setImageDrawable(null);
            }
            // A null or empty item list leaves every slot cleared from the loop above.
            if (gamerRecords.getItemImg()==null||gamerRecords.getItemImg().size()==0){
            }else{
                for (int i=0;i<gamerRecords.getItemImg().size();i++){
                    UIUtils.getBitmapUtils().display(holder.iv_items[i], (gamerRecords.getItemImg().get(i)));
                }
            }
            // Tag icons are created dynamically on each bind. Removing them first keeps a reused
            // row from piling up tags from earlier players.
            holder.linear_lol_player_match_item_tags.removeAllViews();
            if (gamerRecords.getBattleTagList()==null||gamerRecords.getBattleTagList().size()==0){
                holder.linear_lol_player_match_item_tags.removeAllViews();
            }else{
                for (int i=0;i<gamerRecords.getBattleTagList().size();i++){
                    // One ImageView is created per tag image. setMargins takes raw pixels, so the
                    // 4-pixel side gap does not scale with screen density.
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams laps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    laps.setMargins(4,0,4,0);
                    imageView.setLayoutParams(laps);
                    holder.linear_lol_player_match_item_tags.addView(imageView);
                    UIUtils.getBitmapUtils().display(imageView, (gamerRecords.getBattleTagList().get(i)));
                }
            }
            // New listeners are attached on every bind so they point at this holder's detail
            // panel. The more icon and both layout areas all toggle that same panel.
            holder.iv_lol_player_match_item_more.setOnClickListener(new MoreListener(holder.linear_lol_player_match_item_details));
            holder.relative_lol_player_match_title.setOnClickListener(new MoreListener(holder.linear_lol_player_match_item_details));
            holder.relative_lol_player_match_main_2.setOnClickListener(new MoreListener(holder.linear_lol_player_match_item_details));
            // Position 1 is the first player of team one, so only that row gets the gold name
            // colour. Every other player row, including team two's, is set back to grey, which
            // also undoes the colour on a recycled view.
            if (position==1){
                holder.tv_lol_player_match_item_name.setTextColor(Color.parseColor("#bf9c5a"));
            }else{
                holder.tv_lol_player_match_item_name.setTextColor(Color.parseColor("#999999"));
            }
            // Detail panel labels are Chinese prefixes joined directly to the raw values. For
            // example, ward figures show as placed/killed.
            holder.tv_lol_player_match_item_minions.setText("补兵:"+gamerRecords.getMinionsKilled());
            holder.tv_lol_player_match_item_eyes.setText("插/反眼:"+gamerRecords.getWardPlaced()+"/"+gamerRecords.getWardKilled());
            holder.tv_lol_player_match_item_rank.setText("段位:"+gamerRecords.getTier());
            holder.tv_lol_player_match_item_total_damage.setText("输出伤害:"+gamerRecords.getTotalDamageDealt());
            holder.tv_lol_player_match_item_damage_taken.setText("承受伤害:"+gamerRecords.getDamageTaken());
            holder.tv_lol_player_match_item_damage_cham.setText("承受伤害:"+gamerRecords.getDamageToChampions());
            holder.tv_lol_player_match_item_kda_ratio.setText("对局评分:"+gamerRecords.getKdaRatio());
            // Both spell icons load only when at least two spells are present. With zero or one
            // spell, both icons are cleared, so a single spell is not shown.
            if (gamerRecords.getSpell()!=null&&gamerRecords.getSpell().size()>1){
                    UIUtils.getBitmapUtils().display(holder.iv_lol_player_match_item_spell1, (gamerRecords.getSpell().get(0)));
                    UIUtils.getBitmapUtils().display(holder.iv_lol_player_match_item_spell2, (gamerRecords.getSpell().get(1)));
            }else{
                holder.iv_lol_player_match_item_spell1.setImageDrawable(null);
                holder.iv_lol_player_match_item_spell2.setImageDrawable(null);
            }
        }

        // The same view object is returned whether it was freshly inflated or recycled.
        return view;
    }
    /**
     * Caches every child view of a row, covering both the header layout and the player layout,
     * because any recycled view may be bound to either row kind.
     */
    class HolderView{
        RoundImageView2 riv_lol_player_match_item_avatar;
        TextView tv_lol_player_match_item_name;
        TextView tv_lol_player_match_item_gold;
        TextView tv_lol_player_match_item_kda;
        TextView tv_lol_player_match_item_level;
        /**
         * Holds the seven item icons in slot order e0 to e6, matching the indexes used by the
         * binding loop.
         */
        ImageView[] iv_items;
        ImageView iv_lol_player_match_item_more;
        RelativeLayout relative_lol_player_match_title;
        RelativeLayout relative_lol_player_match_main_2;
        LinearLayout linear_lol_player_match_item_tags;
        LinearLayout linear_lol_player_match_item_details;
        TextView tv_lol_player_match_item_minions;
        TextView tv_lol_player_match_item_eyes;
        TextView tv_lol_player_match_item_rank;
        TextView tv_lol_player_match_item_total_damage;
        TextView tv_lol_player_match_item_damage_taken;
        TextView tv_lol_player_match_item_damage_cham;
        TextView tv_lol_player_match_item_kda_ratio;
        ImageView iv_lol_player_match_item_spell1;
        ImageView iv_lol_player_match_item_spell2;
        LinearLayout linear_lol_com_player_matches_title;//我方时的title
        LinearLayout linear_lol_com_player_matches_main;//选手详情的title
        TextView tv_lol_com_matches_item_situation;//战局  我方胜 我方败
        ImageView iv_lol_com_matches_item_gold;//经济icon
        TextView tv_lol_com_matches_item_gold;//经济的数据
        ImageView iv_lol_com_matches_item_kda;//kda
        TextView tv_lol_com_matches_item_kda;//kda的数据信息

    }
    /**
     * Toggles one detail panel between VISIBLE and GONE. A panel in any other visibility state,
     * such as INVISIBLE, is left unchanged by a click.
     */
    class MoreListener implements View.OnClickListener {
            private LinearLayout linearLayout;

            public MoreListener(LinearLayout linearLayout) {
                this.linearLayout = linearLayout;
            }

            @Override
            public void onClick(View v) {
                // Reads the current visibility on every click rather than keeping its own flag, so
                // the panel's actual state is always the source of truth.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                } else if (linearLayout.getVisibility() == View.GONE) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
        }

}
