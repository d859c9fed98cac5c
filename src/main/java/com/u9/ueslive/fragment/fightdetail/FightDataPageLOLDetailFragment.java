/*
 * Shows a head-to-head comparison of two players, side A and side B, from one serializable record
 * passed in through the fragment arguments, with an optional game id. A newInstance overload
 * stores the record and possibly the id. onCreateView binds the views, reads both values back and
 * runs initData once, which fills avatars, names, hero images, the item or ability image, skill
 * icons, two three-column item grids and a vertical list of stat rows. Tapping either side's
 * container opens the player details screen for that side's id, and onDestroyView releases the
 * bindings.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.activity.PlayerDetailsActivity;
import com.u9.ueslive.adapter.recycle.FightDataPageBanAdapter;
import com.u9.ueslive.adapter.recycle.FightDataPageLolDetailShujuAdapter;
import com.u9.ueslive.bean.FightDataLolBean;
import com.dalbevia.eslive.R;

public class FightDataPageLOLDetailFragment extends Fragment {
    /**
     * Side A's container; a tap on it opens that player's details, and the same block of views
     * repeats for side B.
     */
    @BindView(R.id.relative_fight_data_lol_a)
    RelativeLayout relativeFightDataLolA;
    @BindView(R.id.iv_fight_data_lol_avatar_a)
    ImageView ivFightDataLolAvatarA;
    @BindView(R.id.tv_fight_data_lol_name_a)
    TextView tvFightDataLolNameA;
    @BindView(R.id.tv_fight_data_lol_hero_a)
    TextView tvFightDataLolHeroA;
    @BindView(R.id.iv_fight_data_lol_hero_a)
    ImageView ivFightDataLolHeroA;
    @BindView(R.id.iv_fight_data_lol_item_a)
    ImageView ivFightDataLolItemA;
    @BindView(R.id.linear_fight_data_lol_skill_a)
    LinearLayout linearFightDataLolSkillA;
    @BindView(R.id.rv_fight_data_lol_items_a)
    RecyclerView rvFightDataLolItemsA;
    @BindView(R.id.relative_fight_data_lol_b)
    RelativeLayout relativeFightDataLolB;
    @BindView(R.id.iv_fight_data_lol_avatar_b)
    ImageView ivFightDataLolAvatarB;
    @BindView(R.id.tv_fight_data_lol_name_b)
    TextView tvFightDataLolNameB;
    @BindView(R.id.tv_fight_data_lol_hero_b)
    TextView tvFightDataLolHeroB;
    @BindView(R.id.iv_fight_data_lol_hero_b)
    ImageView ivFightDataLolHeroB;
    @BindView(R.id.iv_fight_data_lol_item_b)
    ImageView ivFightDataLolItemB;
    @BindView(R.id.linear_fight_data_lol_skill_b)
    LinearLayout linearFightDataLolSkillB;
    @BindView(R.id.rv_fight_data_lol_items_b)
    RecyclerView rvFightDataLolItemsB;
    @BindView(R.id.iv_fight_data_lol_skill_a_2)
    ImageView ivFightDataLolSkillA2;
    @BindView(R.id.iv_fight_data_lol_skill_a_1)
    ImageView ivFightDataLolSkillA1;
    @BindView(R.id.iv_fight_data_lol_skill_b_2)
    ImageView ivFightDataLolSkillB2;
    @BindView(R.id.iv_fight_data_lol_skill_b_1)
    ImageView ivFightDataLolSkillB1;
    /**
     * Holds the stat rows built from the record's data list.
     */
    @BindView(R.id.rv_fight_data_page_detail_lol_detail)
    RecyclerView rvFightDataPageDetailLolDetail;
    /**
     * Read back from the arguments in onCreateView; both initData and the click handler depend on
     * it.
     */
    FightDataLolBean.LolData playerData;
    Unbinder unbinder;
    private View fragmentView;
    /**
     * Null when the one-argument newInstance was used, which sends initData down the branch for
     * ids other than "17".
     */
    private String gameID;

    /**
     * Leaves "game_id" unset, so getString later returns null for it.
     */
    public static FightDataPageLOLDetailFragment newInstance(FightDataLolBean.LolData playerData) {
        FightDataPageLOLDetailFragment fragment = new FightDataPageLOLDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("playerData", playerData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as above, but also stores the game id that decides how the item and skill area is
     * filled.
     */
    public static FightDataPageLOLDetailFragment newInstance(FightDataLolBean.LolData playerData, String gameID) {
        FightDataPageLOLDetailFragment fragment = new FightDataPageLOLDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("playerData", playerData);
        bundle.putString("game_id", gameID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_fight_data_page_lol_details, container, false);
        // Binding must come before initData because every view it touches is a bound field. The
        // arguments are read without a null check, so the fragment has to come from newInstance.
        unbinder = ButterKnife.bind(this, fragmentView);
        playerData = (FightDataLolBean.LolData) getArguments().getSerializable("playerData");
        gameID = getArguments().getString("game_id");
        initData();
        return fragmentView;
    }

    private void initData() {
        // Avatars and hero images are circle-cropped. Glide loads them asynchronously through a
        // request tied to the activity.
        Glide.with(getActivity()).load(playerData.getA_image()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivFightDataLolAvatarA);
        Glide.with(getActivity()).load(playerData.getB_image()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivFightDataLolAvatarB);

        tvFightDataLolNameA.setText(playerData.getA_name());
        tvFightDataLolNameB.setText(playerData.getB_name());
        tvFightDataLolHeroA.setText(playerData.getA_hero_name());
        tvFightDataLolHeroB.setText(playerData.getB_hero_name());

        Glide.with(getActivity()).load(playerData.getA_hero_image()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivFightDataLolHeroA);
        Glide.with(getActivity()).load(playerData.getB_hero_image()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivFightDataLolHeroB);

        // When the id equals "17", the skill rows are hidden and the item slot shows the ability
        // image. For any other id, null included, the skill rows are shown and the item slot shows
        // the item image.
        if ("17".equals(gameID)) {
            linearFightDataLolSkillA.setVisibility(View.GONE);
            linearFightDataLolSkillB.setVisibility(View.GONE);
            Glide.with(getActivity()).load(playerData.getA_ability_img()).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolItemA);
            Glide.with(getActivity()).load(playerData.getB_ability_img()).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolItemB);
        } else {
            linearFightDataLolSkillA.setVisibility(View.VISIBLE);
            linearFightDataLolSkillB.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(playerData.getA_item()).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolItemA);
            Glide.with(getActivity()).load(playerData.getB_item()).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolItemB);
            // Skill icons need at least two entries because indices 0 and 1 are read. A null list,
            // or a list of one, leaves both skill images for that side as they are in the layout.
            if (playerData.getA_skills() != null && playerData.getA_skills().size() > 1) {
                Glide.with(getActivity()).load(playerData.getA_skills().get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolSkillA1);
                Glide.with(getActivity()).load(playerData.getA_skills().get(1)).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolSkillA2);
            }
            if (playerData.getB_skills() != null && playerData.getB_skills().size() > 1) {
                Glide.with(getActivity()).load(playerData.getB_skills().get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolSkillB1);
                Glide.with(getActivity()).load(playerData.getB_skills().get(1)).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(ivFightDataLolSkillB2);
            }
        }

        // Each side gets its own adapter over its own item list and a three-column grid, so six
        // items lay out as two rows of three. The adapter is also passed 3.
        FightDataPageBanAdapter adapterA = new FightDataPageBanAdapter(playerData.getA_items(), getActivity(), 3);
        rvFightDataLolItemsA.setAdapter(adapterA);
        GridLayoutManager layoutManagerA = new GridLayoutManager(getActivity(), 3);
        rvFightDataLolItemsA.setLayoutManager(layoutManagerA);

        FightDataPageBanAdapter adapterB = new FightDataPageBanAdapter(playerData.getB_items(), getActivity(), 3);
        rvFightDataLolItemsB.setAdapter(adapterB);
        GridLayoutManager layoutManagerB = new GridLayoutManager(getActivity(), 3);
        rvFightDataLolItemsB.setLayoutManager(layoutManagerB);

        // Stat rows use the record's full data list in a vertical linear list.
        FightDataPageLolDetailShujuAdapter shujuAdapter = new FightDataPageLolDetailShujuAdapter(playerData.getData(), getActivity());
        rvFightDataPageDetailLolDetail.setAdapter(shujuAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFightDataPageDetailLolDetail.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is gone; the record and game id stay on the
        // fragment.
        unbinder.unbind();
    }

    /**
     * ButterKnife routes taps on either side's container here. The view id decides which player id
     * opens the details screen, and any other id does nothing.
     */
    @OnClick({R.id.relative_fight_data_lol_a, R.id.relative_fight_data_lol_b})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_fight_data_lol_a:
                PlayerDetailsActivity.createAct(getActivity(), playerData.getA_id());
                break;
            case R.id.relative_fight_data_lol_b:
                PlayerDetailsActivity.createAct(getActivity(), playerData.getB_id());
                break;
            default:
                break;
        }
    }

}
