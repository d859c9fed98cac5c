/*
 * Binds one statistics row per SSDDetail. The flag passed at construction picks which detail
 * getters fill the avatar, the second name view and the seven data columns id_tv_data_3 to
 * id_tv_data_9. The flag reaches bindData through CommonAdapter along with the row position. The
 * same layout ids serve all three kinds of row, so only the meaning of each column changes between
 * them.
 */
package com.u9.ueslive.adapter;

import android.content.Context;

import com.u9.ueslive.bean.SaishiShujuDetailsBean;
import com.u9.ueslive.widget.CommonViewHolder;
import com.dalbevia.eslive.R;

import java.util.List;

public class SaishiShujuPageRecycleAdapter extends CommonAdapter<SaishiShujuDetailsBean.SSDDetail> {

    private Context context;

    public SaishiShujuPageRecycleAdapter(Context mContext, List<SaishiShujuDetailsBean.SSDDetail> list, int mLayoutId, String flag) {
        super(mContext, list, mLayoutId, flag);
        context = mContext;
    }

    @Override
    public void bindData(CommonViewHolder holder, SaishiShujuDetailsBean.SSDDetail detail, String flag, int pos) {
        // On every kind of row, the row position goes to the holder's setTextTop for the id_name
        // view.
        holder.setTextTop(R.id.id_name, pos);
        if ("2".equals(flag)) {//选手
            holder.setImageGlide(R.id.iv_scrool_recycle_avatar, detail.getPlayer_img())
                    .setText(R.id.id_name_2, detail.getPlayer_name());
            // Appending "" turns each number into text. The (int) casts print those values with no
            // decimal part, so a floating value of 12.0 shows as 12, while KDA and fayu keep their
            // decimals.
            holder.setText(R.id.id_tv_data_3, (detail.getKDA()) + "")
                    .setText(R.id.id_tv_data_4, (int) detail.getHurt() + "")
                    .setText(R.id.id_tv_data_5, (detail.getFayu() + ""))
                    .setText(R.id.id_tv_data_6, (int) detail.getLast_hits() + "")
                    .setText(R.id.id_tv_data_7, detail.getCanzhan() + "%")
                    .setText(R.id.id_tv_data_8, (int) detail.getHero() + "")
                    .setText(R.id.id_tv_data_9, (detail.getWin_rate() + "") + "%");
        } else if ("3".equals(flag)) {//战队
            holder.setImageGlide(R.id.iv_scrool_recycle_avatar, detail.getImage())
                    .setText(R.id.id_name_2, detail.getTeam_name());
            // Here the win rate comes first with a percent sign, and the count goes last as a
            // whole number. The duration column uses a value that is already formatted.
            holder.setText(R.id.id_tv_data_3, detail.getWin_rate() + "%")
                    .setText(R.id.id_tv_data_4, (int) detail.getHero_count() + "")
                    .setText(R.id.id_tv_data_5, (detail.getKills_avg() + ""))
                    .setText(R.id.id_tv_data_6, (detail.getDeath_avg() + ""))
                    .setText(R.id.id_tv_data_7, (detail.getGold_gap_avg() + ""))
                    .setText(R.id.id_tv_data_8, (detail.getDuration_avg_format() + ""))
                    .setText(R.id.id_tv_data_9, (int) detail.getCount() + "");
        } else {//英雄
            holder.setImageGlide(R.id.iv_scrool_recycle_avatar, detail.getHero_img())
                    .setText(R.id.id_name_2, detail.getHero_name());
            // Any flag other than "2" or "3", including null, lands in this branch.
            holder.setText(R.id.id_tv_data_3, detail.getWin_rate() + "%")
                    .setText(R.id.id_tv_data_4, (detail.getBp_rate() + "") + "%")
                    .setText(R.id.id_tv_data_5, (int) detail.getPick() + "")
                    .setText(R.id.id_tv_data_6, (int) detail.getBan() + "")
                    .setText(R.id.id_tv_data_7, detail.getKda() + "")
                    .setText(R.id.id_tv_data_8, (detail.getPick_avg() + ""))
                    .setText(R.id.id_tv_data_9, (detail.getBan_avg() + ""));
        }
    }
}
