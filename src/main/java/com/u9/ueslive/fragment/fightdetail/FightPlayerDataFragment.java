/*
 * Shows a head-to-head view of two players, A and B, from one FightPreviewBean.Player: each side's
 * name, score and avatar, plus a vertical list of detail rows built from the player's data. The
 * player comes in through the fragment arguments set by newInstance and is read once, when the
 * view is first inflated. The inflated view is cached and reused if the view is recreated, and
 * tapping either side's panel opens that player's details.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.u9.ueslive.activity.PlayerDetailsActivity;
import com.u9.ueslive.adapter.recycle.FightPreviewPlayerDataAdapter;
import com.u9.ueslive.bean.FightPreviewBean;
import com.dalbevia.eslive.R;

public class FightPlayerDataFragment extends Fragment {


    @BindView(R.id.iv_fight_preview_player_data_avatar_a)
    ImageView ivFightPreviewPlayerDataAvatarA;
    @BindView(R.id.tv_fight_preview_player_data_name_a)
    TextView tvFightPreviewPlayerDataNameA;
    @BindView(R.id.tv_fight_preview_player_data_score_a)
    TextView tvFightPreviewPlayerDataScoreA;
    @BindView(R.id.relative_fight_fight_preview_player_data_a)
    RelativeLayout relativeFightFightPreviewPlayerDataA;
    @BindView(R.id.iv_fight_preview_player_data_avatar_b)
    ImageView ivFightPreviewPlayerDataAvatarB;
    @BindView(R.id.tv_fight_preview_player_data_name_b)
    TextView tvFightPreviewPlayerDataNameB;
    @BindView(R.id.tv_fight_preview_player_data_score_b)
    TextView tvFightPreviewPlayerDataScoreB;
    @BindView(R.id.relative_fight_fight_preview_player_data_b)
    RelativeLayout relativeFightFightPreviewPlayerDataB;
    @BindView(R.id.rv_fight_preview_player_data_detail)
    RecyclerView rvFightPreviewPlayerDataDetail;

    /**
     * Kept after onDestroyView so a later onCreateView reuses the same view, with its filled-in
     * data, instead of inflating and binding data again.
     */
    View fragmentView;
    Unbinder unbinder;

    FightPreviewBean.Player playerData;

    /**
     * Stores the player under the "player" key, which is the key onCreateView reads back on first
     * inflation.
     */
    public static FightPlayerDataFragment newInstance(FightPreviewBean.Player data) {
        FightPlayerDataFragment fightPlayerDataFragment=new FightPlayerDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("player",data);
        fightPlayerDataFragment.setArguments(bundle);
        return fightPlayerDataFragment;
    }

    public FightPlayerDataFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call, the cached view is first detached from its old parent, since a view
        // may have only one parent. It is then rebound so the fields point at its children again.
        // initDatas is not rerun because those views still hold their data.
        if (fragmentView != null) {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }
            unbinder = ButterKnife.bind(this, fragmentView);
        } else {
            fragmentView = inflater.inflate(R.layout.fragment_fight_preview_player_data, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            // Read only on first inflation, so playerData stays the same object for the fragment's
            // lifetime.
            playerData= (FightPreviewBean.Player) getArguments().getSerializable("player");
            initDatas();
        }

        return fragmentView;
    }

    private void initDatas() {
        tvFightPreviewPlayerDataNameA.setText(playerData.getA_name());
        tvFightPreviewPlayerDataNameB.setText(playerData.getB_name());
        tvFightPreviewPlayerDataScoreA.setText(playerData.getA_score());
        tvFightPreviewPlayerDataScoreB.setText(playerData.getB_score());
        // Glide loads each avatar from the player's image source into its ImageView without
        // blocking.
        Glide.with(getActivity()).load(playerData.getA_img()).into(ivFightPreviewPlayerDataAvatarA);
        Glide.with(getActivity()).load(playerData.getB_img()).into(ivFightPreviewPlayerDataAvatarB);

        // The detail rows come from playerData.getData(), separate from the two headline scores
        // set above.
        FightPreviewPlayerDataAdapter fightPreviewPlayerDataAdapter=new FightPreviewPlayerDataAdapter(playerData.getData(),getActivity());
        rvFightPreviewPlayerDataDetail.setAdapter(fightPreviewPlayerDataAdapter);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        // Vertical orientation stacks the detail rows top to bottom.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFightPreviewPlayerDataDetail.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from onCreateView; since each onCreateView binds again, every bind
        // has a matching unbind.
        unbinder.unbind();
    }

    @OnClick({R.id.relative_fight_fight_preview_player_data_a, R.id.relative_fight_fight_preview_player_data_b})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_fight_fight_preview_player_data_a:
                PlayerDetailsActivity.createAct(getActivity(),playerData.getA_id());
                break;
            case R.id.relative_fight_fight_preview_player_data_b:
                PlayerDetailsActivity.createAct(getActivity(),playerData.getB_id());
                break;
        }
    }
}
