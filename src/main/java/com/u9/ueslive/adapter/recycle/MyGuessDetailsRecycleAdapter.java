/*
 * Shows a user's guess records, with a date header above each group of rows from the same day.
 * Each row displays the two teams, the time, inning and type, the chosen side with its price, the
 * status, and the credits won and bet. onBindViewHolder compares each row's day with the previous
 * row's and shows the header and divider only where the day changes. Rows of one day therefore
 * share a single header only when they sit next to each other in the list.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.MyGuessListBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class MyGuessDetailsRecycleAdapter extends RecyclerView.Adapter<MyGuessDetailsRecycleAdapter.Holders> {

    private List<MyGuessListBean> data;
    private Context context;

    /**
     * A null list is replaced by an empty one; any other list is used as given, without copying.
     */
    public MyGuessDetailsRecycleAdapter(List<MyGuessListBean> data, Context context) {
        if (data == null)
            this.data = new ArrayList<>();
        else
            this.data = data;
        this.context = context;
    }

    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_guess_main, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(Holders holders, int position) {
        holders.tvMyGuessItemDate.setText(data.get(position).getDay());
        // String concatenation turns a null team name into the text "null" rather than failing.
        holders.tvMyGuessItemTeam.setText((data.get(position).getFight_team_a() + " VS " + data.get(position).getFight_team_b()));
        // For example, time "19:00", inning "2" and type "A" produce "19:00 2(A)".
        holders.tvMyGuessItemDesc.setText(data.get(position).getTime() + " " + data.get(position).getInning() + "(" + data.get(position).getType() + ")");
        holders.tvMyGuessItemWinTeam.setText(data.get(position).getChoose() + "(" + data.get(position).getPrice() + ")");
        holders.tvMyGuessItemWinStates.setText(data.get(position).getStatus());
        holders.tvMyGuessMainWin.setText(data.get(position).getEarn_credit());
        holders.tvMyGuessItemWinBets.setText(data.get(position).getBet_credit());
        // Date header and divider only on the first item of each day
        if (position > 0) {
            // getDay() must be non-null for the current row, or equals throws. For example, days
            // [d1, d1, d2] show the header at positions 0 and 2 and hide it at 1. Both branches
            // set visibility, because a recycled holder may still have its header hidden or shown
            // from another row.
            if (data.get(position).getDay().equals(data.get(position - 1).getDay())) {
                holders.tvMyGuessItemDate.setVisibility(View.GONE);
                holders.vMyGuessDivider.setVisibility(View.GONE);
            } else {
                holders.tvMyGuessItemDate.setVisibility(View.VISIBLE);
                holders.vMyGuessDivider.setVisibility(View.VISIBLE);
            }
        }else {
            // The first row has no predecessor, so it always shows its date and divider.
            holders.tvMyGuessItemDate.setVisibility(View.VISIBLE);
            holders.vMyGuessDivider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holders extends RecyclerView.ViewHolder {
        View view;

        @BindView(R.id.tv_my_guess_item_date)
        TextView tvMyGuessItemDate;
        @BindView(R.id.tv_my_guess_item_team)
        TextView tvMyGuessItemTeam;
        @BindView(R.id.tv_my_guess_item_desc)
        TextView tvMyGuessItemDesc;
        @BindView(R.id.tv_my_guess_item_win_team)
        TextView tvMyGuessItemWinTeam;
        @BindView(R.id.tv_my_guess_main_win)
        TextView tvMyGuessMainWin;
        @BindView(R.id.tv_my_guess_item_win_bets)
        TextView tvMyGuessItemWinBets;
        @BindView(R.id.tv_my_guess_item_win_states)
        TextView tvMyGuessItemWinStates;
        @BindView(R.id.relative_my_guess_item_result)
        RelativeLayout relative_my_guess_item_result;
        @BindView(R.id.v_my_guess_detail_divider)
        View vMyGuessDivider;

        public Holders(View itemView) {
            super(itemView);
            view = itemView;
            // The holder keeps itemView in view before binding, and the annotated fields are
            // usable only after this bind call.
            ButterKnife.bind(this, view);

        }
    }
}
