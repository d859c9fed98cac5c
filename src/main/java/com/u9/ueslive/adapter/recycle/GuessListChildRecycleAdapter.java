/*
 * Shows the items of one group in a two-sided pick list. Each row gives side A and side B a name
 * and a current price, an arrow for the price's move from its base, and backgrounds and text
 * colours chosen from the row's status, result and chosen side. onBindViewHolder reads one
 * GuessListInnerBean2 per position and sets every view it touches on every path, so a recycled
 * holder keeps nothing from its previous row. Taps on either side are checked against the status
 * at tap time and passed to OnChildClick as the position plus 1 for A or 2 for B.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.GuessListBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class GuessListChildRecycleAdapter extends RecyclerView.Adapter<GuessListChildRecycleAdapter.Holders> {
    /**
     * Never null after construction. The caller's list is kept rather than copied, so the adapter
     * sees later changes the caller makes to it.
     */
    private List<GuessListBean.GuessListInnerBean2> data;
    private Context context;

    public GuessListChildRecycleAdapter(List<GuessListBean.GuessListInnerBean2> data, Context context) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder need no null
        // checks.
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @Override
    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_list_child, parent, false);
        Holders holder = new Holders(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holders holders, final int position) {
        holders.tvGuessListChildTeamA.setText(data.get(position).getA_name());
        holders.tvGuessListChildTeamB.setText(data.get(position).getB_name());
        holders.tvGuessListChildPriceA.setText(data.get(position).getA_current_price() + "");
        holders.tvGuessListChildPriceB.setText(data.get(position).getB_current_price() + "");
        holders.tvGuessListChildTeamMiddle.setText(data.get(position).getType());
        // Side A's arrow: a current price above the base shows redarrow, below it shows bluearrow,
        // and equal clears the image with resource 0. For example, base 3 and current 5 gives
        // redarrow. The clear step matters because a recycled holder may still show the previous
        // row's arrow.
        if (data.get(position).getA_current_price() > data.get(position).getA_price())
            holders.ivGuessListChildStatusA.setImageResource(R.mipmap.redarrow);
        else if (data.get(position).getA_current_price() < data.get(position).getA_price())
            holders.ivGuessListChildStatusA.setImageResource(R.mipmap.bluearrow);
        else
            holders.ivGuessListChildStatusA.setImageResource(0);

        // Same rule for side B, compared against its own base price.
        if (data.get(position).getB_current_price() > data.get(position).getB_price())
            holders.ivGuessListChildStatusB.setImageResource(R.mipmap.redarrow);
        else if (data.get(position).getB_current_price() < data.get(position).getB_price())
            holders.ivGuessListChildStatusB.setImageResource(R.mipmap.bluearrow);
        else
            holders.ivGuessListChildStatusB.setImageResource(0);

        // Status "0": the chosen side gets the blue outline, the other side none, and all four
        // texts use colour code 0. This is the only status that lets taps through.
        if ("0".equals(data.get(position).getStatus())) {
            if ("1".equals(data.get(position).getA_choose()))
                holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_blue_corners);
            else
                holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_none_corners);
            if ("1".equals(data.get(position).getB_choose()))
                holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_blue_corners);
            else
                holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_none_corners);
            setTextColor(holders.tvGuessListChildTeamA, 0);
            setTextColor(holders.tvGuessListChildTeamB, 0);
            setTextColor(holders.tvGuessListChildPriceA, 0);
            setTextColor(holders.tvGuessListChildPriceB, 0);
        } else if ("1".equals(data.get(position).getStatus())) {
            if ("1".equals(data.get(position).getA_choose()))
                holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_gray_corners);
            else
                holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_none_corners);
            if ("1".equals(data.get(position).getB_choose()))
                holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_gray_corners);
            else
                holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_none_corners);
            setTextColor(holders.tvGuessListChildTeamA, 1);
            setTextColor(holders.tvGuessListChildTeamB, 1);
            setTextColor(holders.tvGuessListChildPriceA, 1);
            setTextColor(holders.tvGuessListChildPriceB, 1);
        } else {
            // Any other status is settled by result, where "1" means side A. The named side gets
            // white text (code 2) and a blue solid fill, _win if the user chose it and _none
            // otherwise. The other side gets muted text and a gray outline only if it was chosen.
            if ("1".equals(data.get(position).getResult())) {
                setTextColor(holders.tvGuessListChildTeamA, 2);
                setTextColor(holders.tvGuessListChildPriceA, 2);
                setTextColor(holders.tvGuessListChildTeamB, 1);
                setTextColor(holders.tvGuessListChildPriceB, 1);
                if ("1".equals(data.get(position).getA_choose())) {
                    holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_blue_solids_win);
                } else {
                    holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_blue_solids_none);
                }
                if ("1".equals(data.get(position).getB_choose())) {
                    holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_gray_corners);
                } else {
                    holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_none_corners);
                }
            } else if ("2".equals(data.get(position).getResult())) {
                // Mirror of the branch above for result "2". For example, with A_choose "1", side
                // A gets a gray outline and side B gets blue_solids_none unless B was also chosen.
                setTextColor(holders.tvGuessListChildTeamA, 1);
                setTextColor(holders.tvGuessListChildPriceA, 1);
                setTextColor(holders.tvGuessListChildTeamB, 2);
                setTextColor(holders.tvGuessListChildPriceB, 2);
                if ("1".equals(data.get(position).getB_choose())) {
                    holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_blue_solids_win);
                } else {
                    holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_blue_solids_none);
                }
                if ("1".equals(data.get(position).getA_choose())) {
                    holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_gray_corners);
                } else {
                    holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_none_corners);
                }
            } else {
                // Any other result, including null: both sides are muted, and chosen sides get a
                // gray outline.
                setTextColor(holders.tvGuessListChildTeamA, 1);
                setTextColor(holders.tvGuessListChildTeamB, 1);
                setTextColor(holders.tvGuessListChildPriceA, 1);
                setTextColor(holders.tvGuessListChildPriceB, 1);
                if ("1".equals(data.get(position).getA_choose())) {
                    holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_gray_corners);
                } else {
                    holders.relativeGuessListChildA.setBackgroundResource(R.drawable.shape_guess_none_corners);
                }
                if ("1".equals(data.get(position).getB_choose())) {
                    holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_gray_corners);
                } else {
                    holders.relativeGuessListChildB.setBackgroundResource(R.drawable.shape_guess_none_corners);
                }
            }
        }
        // The listener looks up data.get(position) when tapped, not when bound, so the status
        // check reads whatever item sits at the bound position at that moment.
        holders.relativeGuessListChildA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than "0", including null, shows a short toast saying this match
                // no longer takes bets and stops there.
                if (!"0".equals(data.get(position).getStatus())){
                    Toast.makeText(context,"该比赛已不可下注，请下注其他！",Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, the tap is dropped after the status check. The second
                // argument 1 identifies side A.
                if (onChildClick!=null){
                    onChildClick.onChildClick(position, 1);
                }
            }
        });
        holders.relativeGuessListChildB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"0".equals(data.get(position).getStatus())){
                    Toast.makeText(context,"该比赛已不可下注，请下注其他！",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onChildClick!=null){
                    // 2 identifies side B.
                    onChildClick.onChildClick(position,2);
                }
            }
        });
    }

    /**
     * Read at tap time, so a listener set after binding still receives clicks.
     */
    OnChildClick onChildClick;

    public OnChildClick getOnChildClick() {
        return onChildClick;
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }

    public interface OnChildClick {
        /**
         * status carries the tapped side, 1 for A and 2 for B, not the row's status string.
         */
        void onChildClick(int position, int status);
    }

    /**
     * Maps a code to a colour: 0 gives dark gray #444444, 1 gives muted gray #7a808e, and any
     * other value gives opaque white 0xffffffff. Only the result branches pass 2, for the winning
     * side.
     */
    private void setTextColor(TextView textView, int status) {
        if (status == 0) {
            textView.setTextColor(Color.parseColor("#444444"));
        } else if (status == 1) {
            textView.setTextColor(Color.parseColor("#7a808e"));
        } else {
            textView.setTextColor(0xffffffff);
        }
    }

    @Override
    public int getItemCount() {
        // Safe to call on data directly because the constructor never leaves it null.
        return data.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor through
     * GuessListChildRecycleAdapter$Holders_ViewBinding. The fields must not be private so that
     * class can assign them.
     */
    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guess_list_child_team_a)
        TextView tvGuessListChildTeamA;
        @BindView(R.id.tv_guess_list_child_price_a)
        TextView tvGuessListChildPriceA;
        @BindView(R.id.iv_guess_list_child_status_a)
        ImageView ivGuessListChildStatusA;
        @BindView(R.id.relative_guess_list_child_a)
        RelativeLayout relativeGuessListChildA;
        @BindView(R.id.tv_guess_list_child_team_b)
        TextView tvGuessListChildTeamB;
        @BindView(R.id.tv_guess_list_child_price_b)
        TextView tvGuessListChildPriceB;
        @BindView(R.id.iv_guess_list_child_status_b)
        ImageView ivGuessListChildStatusB;
        @BindView(R.id.relative_guess_list_child_b)
        RelativeLayout relativeGuessListChildB;
        /**
         * Bound to the middle id and shown with the row's type text.
         */
        @BindView(R.id.iv_guess_list_child_status_middle)
        TextView tvGuessListChildTeamMiddle;
        View view;

        public Holders(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
