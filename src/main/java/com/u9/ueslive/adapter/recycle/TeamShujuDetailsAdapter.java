/*
 * Shows a list of name and value pairs, one row per TabData entry, each row inflated from
 * item_team_shuju_details. onBindViewHolder copies the entry's name and value into the two
 * TextViews that the Holders constructor binds, and getItemCount is the list size.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.u9.ueslive.bean.TeamShujuTabBean;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class TeamShujuDetailsAdapter extends RecyclerView.Adapter<TeamShujuDetailsAdapter.Holders>{
    /**
     * Kept by reference and never null: a null argument is replaced with an empty list, which
     * gives zero rows.
     */
    private List<TeamShujuTabBean.TabData> data;
    private Context context;

    public TeamShujuDetailsAdapter(List<TeamShujuTabBean.TabData> data, Context context) {
        if(data == null){
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }


    public Holders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_shuju_details, parent, false);
        return new Holders(view);
    }

    /**
     * Rows are reused, so every bind overwrites both texts. Nothing else in the row depends on
     * position.
     */
    public void onBindViewHolder(Holders holders, int position) {
        holders.tvTeamShujuDetailName.setText(data.get(position).getName());
        holders.tvTeamShujuDetailValue.setText(data.get(position).getValue());
    }

    public int getItemCount() {
        return data.size();
    }


    static class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_team_shuju_detail_name)
        TextView tvTeamShujuDetailName;
        @BindView(R.id.tv_team_shuju_detail_value)
        TextView tvTeamShujuDetailValue;
        View view;
        public Holders(View view) {
            super(view);
            // Binding runs before the row view is stored, so the annotated fields are ready as
            // soon as the constructor returns.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

}
