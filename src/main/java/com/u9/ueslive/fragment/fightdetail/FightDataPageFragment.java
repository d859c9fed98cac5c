/*
 * Shows the data page for one inning of a match. It reads an inning id, a game id and a header
 * bean from its arguments, requests the inning's details once the view is inflated, and fills one
 * shared layout: team names, logos, scores, a gold bar, ban and pick lists, and a tab strip over
 * per-player detail pages. The game id chooses one of three parsers and one of three fill methods;
 * all three write the same bound views, and only initLolDatas2 shows the extra objective block.
 * Views are bound in onCreateView and released in onDestroyView, so a fill method only works if
 * the response arrives between those two calls.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.adapter.recycle.FightDataPageBanAdapter;
import com.u9.ueslive.bean.FightDataLolBean;
import com.u9.ueslive.bean.FightDataWZRYBean;
import com.u9.ueslive.bean.FightHeaderBean;
import com.u9.ueslive.bean.FightPreviewDetailBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every game variant reuses the same bound views, so the method that runs last decides what each
 * view shows; there is one fill per view creation, started from onCreateView.
 */
public class FightDataPageFragment extends Fragment {


    private View fragmentView;
    /**
     * Set by ButterKnife.bind and used in onDestroyView to null the bound view fields, so it is
     * only valid after onCreateView has run.
     */
    Unbinder unbinder;
    /**
     * Read from the arguments in onCreateView and sent as the "inning_id" request parameter in
     * getDatas.
     */
    private String inning_id;
    /**
     * Besides being sent as a request parameter, this string decides which bean type the response
     * is parsed into and which fill method runs; it is compared as text, so "15" matches but " 15"
     * does not.
     */
    private String gameId;
    @BindView(R.id.iv_fight_data_page_logo_a)
    ImageView ivFightDataPageLogoA;
    @BindView(R.id.tv_fight_data_page_name_a)
    TextView tvFightDataPageNameA;
    @BindView(R.id.tv_fight_data_page_score_a)
    TextView tvFightDataPageScoreA;
    @BindView(R.id.tv_fight_data_page_score_b)
    TextView tvFightDataPageScoreB;
    @BindView(R.id.iv_fight_data_page_logo_b)
    ImageView ivFightDataPageLogoB;
    @BindView(R.id.tv_fight_data_page_name_b)
    TextView tvFightDataPageNameB;
    @BindView(R.id.tv_fight_data_page_gold_time)
    TextView tvFightDataPageGoldTime;
    @BindView(R.id.tv_fight_data_page_gold_a)
    TextView tvFightDataPageGoldA;
    @BindView(R.id.tv_fight_data_page_gold_b)
    TextView tvFightDataPageGoldB;
    @BindView(R.id.rv_fight_data_ban_a)
    RecyclerView rvFightDataBanA;
    @BindView(R.id.rv_fight_data_ban_b)
    RecyclerView rvFightDataBanB;
    @BindView(R.id.rv_fight_data_pick_a)
    RecyclerView rvFightDataPickA;
    @BindView(R.id.rv_fight_data_pick_b)
    RecyclerView rvFightDataPickB;
    @BindView(R.id.stl_fight_data_page_tabs)
    SegmentTabLayout stlFightDataPageTabs;
    @BindView(R.id.vp_fight_data_page_tabs_details)
    ViewPager vpFightDataPageTabsDetails;
    @BindView(R.id.relative_fight_data_page_lol_data)
    RelativeLayout relativeFightDataPageLolData;
    @BindView(R.id.tv_fight_data_page_lol_tuita_a)
    TextView tvFightDataPageLolTuitaA;
    @BindView(R.id.tv_fight_data_page_lol_dalong_a)
    TextView tvFightDataPageLolDalongA;
    @BindView(R.id.tv_fight_data_page_lol_xiaolong_a)
    TextView tvFightDataPageLolXiaolongA;
    @BindView(R.id.tv_fight_data_page_tuita_b)
    TextView tvFightDataPageTuitaB;
    @BindView(R.id.tv_fight_data_page_xiaolong_b)
    TextView tvFightDataPageXiaolongB;
    @BindView(R.id.tv_fight_data_page_dalong_b)
    TextView tvFightDataPageDalongB;
    @BindView(R.id.iv_saishi_main_first)
    ImageView ivSaishiMainFirst;
    @BindView(R.id.iv_saishi_main_first_b)
    ImageView ivSaishiMainFirstB;
    @BindView(R.id.iv_saishi_main_10)
    ImageView ivSaishiMain10;
    @BindView(R.id.iv_saishi_main_10_b)
    ImageView ivSaishiMain10B;
    @BindView(R.id.linear_fight_data_t_m)
    LinearLayout linearFightDataTM;
    @BindView(R.id.iv_fight_data_page_line_middle)
    ImageView ivFightDataPageLineMiddle;
    @BindView(R.id.v_fight_data_page_linea)
    View vFightDataPageLinea;
    @BindView(R.id.v_fight_data_page_lineb)
    View vFightDataPageLineb;
    /**
     * At most one of these three beans is filled per response, the one chosen by gameId in
     * getDatas; the other two stay null, and only the matching fill method reads its own bean.
     */
    FightPreviewDetailBean fightPreviewDetailBean;
    FightDataLolBean fightDataLolBean;
    FightDataWZRYBean fightDataWZRYBean;
    /**
     * Restored from the arguments in onCreateView; no method shown here reads it after that.
     */
    FightHeaderBean fightHeaderBean;

    /**
     * Factory that puts all three values into the argument Bundle so they survive fragment
     * re-creation; onCreateView reads them with the same three keys, so a fragment built without
     * this method has null arguments and fails there.
     */
    public static FightDataPageFragment newInstance(String inning_id, String gameId,FightHeaderBean fightHeaderBean) {
        FightDataPageFragment fragment = new FightDataPageFragment();
        Bundle args = new Bundle();
        args.putString("inning_id", inning_id);
        args.putString("gameId", gameId);
        args.putSerializable("fightHeaderBean", fightHeaderBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Binding must happen before getDatas, because the network callback writes straight into the
     * bound fields; the request is asynchronous, so the view is returned empty and filled later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_fight_data_page, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        inning_id = getArguments().getString("inning_id");
        gameId = getArguments().getString("gameId");
        // The header bean comes back through Serializable, so FightHeaderBean must stay
        // Serializable or putSerializable in newInstance fails.
        fightHeaderBean= (FightHeaderBean) getArguments().getSerializable("fightHeaderBean");
        getDatas();
        return fragmentView;
    }

    /**
     * Fills the page from fightPreviewDetailBean and hides the objective block used only by
     * initLolDatas2. Any exception thrown here, such as a null id in the equals checks below, goes
     * up to the catch in onSuccess, so the page is left partly filled with no message to the user.
     */
    private void initDotaDatas() {
        relativeFightDataPageLolData.setVisibility(View.GONE);
        tvFightDataPageNameA.setText(fightPreviewDetailBean.getInning().getA_team_name());
        tvFightDataPageNameB.setText(fightPreviewDetailBean.getInning().getB_team_name());
        tvFightDataPageGoldA.setText(fightPreviewDetailBean.getInning().getA_gold());
        tvFightDataPageGoldB.setText(fightPreviewDetailBean.getInning().getB_gold());
        tvFightDataPageGoldTime.setText(fightPreviewDetailBean.getInning().getDuration());
        Glide.with(getActivity()).load(fightPreviewDetailBean.getInning().getA_team_image()).into(ivFightDataPageLogoA);
        Glide.with(getActivity()).load(fightPreviewDetailBean.getInning().getB_team_image()).into(ivFightDataPageLogoB);
        tvFightDataPageScoreA.setText(fightPreviewDetailBean.getInning().getA_score() + "");
        tvFightDataPageScoreB.setText(fightPreviewDetailBean.getInning().getB_score() + "");
        // Shows the first-blood marker on the side whose team id equals first_blood_id; if it
        // matches neither team, both markers are hidden. The id must not be null, since equals is
        // called on it.
        if (fightPreviewDetailBean.getInning().getFirst_blood_id().equals(fightPreviewDetailBean.getInning().getA_team_id())) {
            ivSaishiMainFirst.setVisibility(View.VISIBLE);
            ivSaishiMainFirstB.setVisibility(View.GONE);
        } else if (fightPreviewDetailBean.getInning().getFirst_blood_id().equals(fightPreviewDetailBean.getInning().getB_team_id())) {
            ivSaishiMainFirst.setVisibility(View.GONE);
            ivSaishiMainFirstB.setVisibility(View.VISIBLE);
        } else {
            ivSaishiMainFirst.setVisibility(View.GONE);
            ivSaishiMainFirstB.setVisibility(View.GONE);
        }
        // Same three-way rule as first blood, applied to ten_kill_id and the two "10" markers.
        if (fightPreviewDetailBean.getInning().getTen_kill_id().equals(fightPreviewDetailBean.getInning().getA_team_id())) {
            ivSaishiMain10.setVisibility(View.VISIBLE);
            ivSaishiMain10B.setVisibility(View.GONE);
        } else if (fightPreviewDetailBean.getInning().getTen_kill_id().equals(fightPreviewDetailBean.getInning().getB_team_id())) {
            ivSaishiMain10.setVisibility(View.GONE);
            ivSaishiMain10B.setVisibility(View.VISIBLE);
        } else {
            ivSaishiMain10.setVisibility(View.GONE);
            ivSaishiMain10B.setVisibility(View.GONE);
        }
        // The higher score is drawn in #ff3300 and the lower in #333333; a tie paints both
        // #333333. For example, A=2 and B=1 turns A's score red-orange.
        if (fightPreviewDetailBean.getInning().getA_score()>fightPreviewDetailBean.getInning().getB_score()){
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#ff3300"));
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#333333"));

        } else if (fightPreviewDetailBean.getInning().getA_score()<fightPreviewDetailBean.getInning().getB_score()){
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#333333"));
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#ff3300"));

        }else {
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#333333"));
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#333333"));

        }
        // Gold arrives as strings here, so it is parsed before sizing the bar. If the second parse
        // fails, a keeps its value and b stays 0. For example, A "12000" and B "11.3k" gives
        // a=12000 and b=0, so refreshLines hides B's bar. If the first parse fails, both stay 0
        // and the bar is left unchanged.
        int a=0;
        int b=0;
        try {
            a = Integer.parseInt(fightPreviewDetailBean.getInning().getA_gold());
            b = Integer.parseInt(fightPreviewDetailBean.getInning().getB_gold());
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLines(a, b, vFightDataPageLinea, vFightDataPageLineb, ivFightDataPageLineMiddle);
        // Each RecyclerView gets its own LinearLayoutManager because one layout manager can be
        // attached to only one RecyclerView. Ban lists pass 0 and pick lists pass 1 as the
        // adapter's third argument.
        FightDataPageBanAdapter adapter1 = new FightDataPageBanAdapter(fightPreviewDetailBean.getA_ban(), getActivity(), 0);
        rvFightDataBanA.setAdapter(adapter1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataBanA.setLayoutManager(layoutManager1);


        FightDataPageBanAdapter adapter2 = new FightDataPageBanAdapter(fightPreviewDetailBean.getB_ban(), getActivity(), 0);
        rvFightDataBanB.setAdapter(adapter2);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataBanB.setLayoutManager(layoutManager2);


        FightDataPageBanAdapter adapter3 = new FightDataPageBanAdapter(fightPreviewDetailBean.getA_pick(), getActivity(), 1);
        rvFightDataPickA.setAdapter(adapter3);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataPickA.setLayoutManager(layoutManager3);

        FightDataPageBanAdapter adapter4 = new FightDataPageBanAdapter(fightPreviewDetailBean.getB_pick(), getActivity(), 1);
        rvFightDataPickB.setAdapter(adapter4);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataPickB.setLayoutManager(layoutManager4);


        List<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Only this variant guards against a null or empty player list; with no players, the tab
        // strip and pager are left without an adapter instead of throwing.
        if (fightPreviewDetailBean.getDatas() != null && !fightPreviewDetailBean.getDatas().isEmpty()) {
            for (FightPreviewDetailBean.PlayerData playerData : fightPreviewDetailBean.getDatas()) {
                tabList.add(playerData.getName());
                fragmentList.add(FightDataPageDetailFragment.newInstance(playerData));
            }
            // The tab titles and pager pages are built in the same loop, so tab index i always
            // names page i; the two listeners below depend on that one-to-one match.
            String[] tabstr = new String[tabList.size()];
            tabList.toArray(tabstr);
            // The pages are child fragments of this fragment, so they are managed and destroyed
            // along with it.
            SaishiDetailVPAdapter adapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
            vpFightDataPageTabsDetails.setAdapter(adapter);
            // ViewPager keeps up to five pages on each side of the current one alive, so switching
            // between players does not recreate their detail fragments.
            vpFightDataPageTabsDetails.setOffscreenPageLimit(5);
            stlFightDataPageTabs.setTabData(tabstr);
            // A tab tap moves the pager, and a swipe (onPageSelected below) moves the tab, which
            // keeps the strip and the pager in step in both directions.
            stlFightDataPageTabs.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vpFightDataPageTabsDetails.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            vpFightDataPageTabsDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    stlFightDataPageTabs.setCurrentTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            vpFightDataPageTabsDetails.setCurrentItem(0);
        }
    }


    /**
     * Fills the page from fightDataLolBean and is the only fill method that shows the objective
     * block. Scores here are the team kill counts, and money is already numeric, so the gold bar
     * needs no parsing step.
     */
    private void initLolDatas2() {
        relativeFightDataPageLolData.setVisibility(View.VISIBLE);
        tvFightDataPageNameA.setText(fightDataLolBean.getTeams().getA_name());
        tvFightDataPageNameB.setText(fightDataLolBean.getTeams().getB_name());
        Glide.with(getActivity()).load(fightDataLolBean.getTeams().getA_flag()).into(ivFightDataPageLogoA);
        Glide.with(getActivity()).load(fightDataLolBean.getTeams().getB_flag()).into(ivFightDataPageLogoB);
        tvFightDataPageScoreA.setText(fightDataLolBean.getTeams().getA_kill() + "");
        tvFightDataPageScoreB.setText(fightDataLolBean.getTeams().getB_kill() + "");
        tvFightDataPageGoldTime.setText(fightDataLolBean.getTeams().getDuration());
        tvFightDataPageGoldA.setText(fightDataLolBean.getTeams().getA_money() + "");
        tvFightDataPageGoldB.setText(fightDataLolBean.getTeams().getB_money() + "");
        // Each objective value is passed straight to setText, so it is used as displayed text and
        // is not looked up as a resource id.
        tvFightDataPageLolTuitaA.setText(fightDataLolBean.getTeams().getA_dragon_tower());
        tvFightDataPageLolDalongA.setText(fightDataLolBean.getTeams().getA_dragon_big_dragon());
        tvFightDataPageLolXiaolongA.setText(fightDataLolBean.getTeams().getA_dragon_small_dragon());
        tvFightDataPageTuitaB.setText(fightDataLolBean.getTeams().getB_dragon_tower());
        tvFightDataPageDalongB.setText(fightDataLolBean.getTeams().getB_dragon_big_dragon());
        tvFightDataPageXiaolongB.setText(fightDataLolBean.getTeams().getB_dragon_small_dragon());
        // Same colouring rule as the other variants, but it compares kills: for example, 10 kills
        // against 7 makes A's count #ff3300 and B's #333333.
        if (fightDataLolBean.getTeams().getA_kill()>fightDataLolBean.getTeams().getB_kill()){
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#ff3300"));
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#333333"));
        } else if (fightDataLolBean.getTeams().getA_kill()<fightDataLolBean.getTeams().getB_kill()){
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#333333"));
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#ff3300"));
        }else {
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#333333"));
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#333333"));
        }
        // Numeric money goes straight to refreshLines. A side with 0 money hides its bar, as
        // traced in refreshLines.
        refreshLines(fightDataLolBean.getTeams().getA_money(),fightDataLolBean.getTeams().getB_money(),vFightDataPageLinea,vFightDataPageLineb,ivFightDataPageLineMiddle);
        FightDataPageBanAdapter adapter1 = new FightDataPageBanAdapter(fightDataLolBean.getA_ban(), getActivity(), 0);
        rvFightDataBanA.setAdapter(adapter1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataBanA.setLayoutManager(layoutManager1);


        FightDataPageBanAdapter adapter2 = new FightDataPageBanAdapter(fightDataLolBean.getB_ban(), getActivity(), 0);
        rvFightDataBanB.setAdapter(adapter2);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataBanB.setLayoutManager(layoutManager2);

        FightDataPageBanAdapter adapter3 = new FightDataPageBanAdapter(fightDataLolBean.getA_pick(), getActivity(), 1);
        rvFightDataPickA.setAdapter(adapter3);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataPickA.setLayoutManager(layoutManager3);

        FightDataPageBanAdapter adapter4 = new FightDataPageBanAdapter(fightDataLolBean.getB_pick(), getActivity(), 1);
        rvFightDataPickB.setAdapter(adapter4);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataPickB.setLayoutManager(layoutManager4);


        List<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Unlike initDotaDatas, this loop has no null check, so it needs getDatas() to be
        // non-null. A null list throws into the onSuccess catch after the header and ban/pick
        // lists are already filled, leaving the tabs empty.
        for (FightDataLolBean.LolData playerData : fightDataLolBean.getDatas()) {
            tabList.add(playerData.getName());
            fragmentList.add(FightDataPageLOLDetailFragment.newInstance(playerData));
        }
        String[] tabstr = new String[tabList.size()];
        tabList.toArray(tabstr);
        SaishiDetailVPAdapter adapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
        vpFightDataPageTabsDetails.setAdapter(adapter);
        vpFightDataPageTabsDetails.setOffscreenPageLimit(5);
        stlFightDataPageTabs.setTabData(tabstr);
        stlFightDataPageTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFightDataPageTabsDetails.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpFightDataPageTabsDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                stlFightDataPageTabs.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vpFightDataPageTabsDetails.setCurrentItem(0);

    }

    /**
     * Fills the page from fightDataWZRYBean for every gameId other than "15" and "16". It hides
     * the objective block, parses gold strings as initDotaDatas does, and skips the first-blood
     * and ten-kill markers, so those markers keep their layout-defined visibility.
     */
    private void initPvpData3() {
        relativeFightDataPageLolData.setVisibility(View.GONE);
        tvFightDataPageNameA.setText(fightDataWZRYBean.getInning().getA_team_name());
        tvFightDataPageNameB.setText(fightDataWZRYBean.getInning().getB_team_name());
        tvFightDataPageGoldA.setText(fightDataWZRYBean.getInning().getA_gold());
        tvFightDataPageGoldB.setText(fightDataWZRYBean.getInning().getB_gold());
        tvFightDataPageGoldTime.setText(fightDataWZRYBean.getInning().getDuration());
        Glide.with(getActivity()).load(fightDataWZRYBean.getInning().getA_team_image()).into(ivFightDataPageLogoA);
        Glide.with(getActivity()).load(fightDataWZRYBean.getInning().getB_team_image()).into(ivFightDataPageLogoB);
        tvFightDataPageScoreA.setText(fightDataWZRYBean.getInning().getA_score() + "");
        tvFightDataPageScoreB.setText(fightDataWZRYBean.getInning().getB_score() + "");
        if (fightDataWZRYBean.getInning().getA_score()>fightDataWZRYBean.getInning().getB_score()){
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#ff3300"));
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#333333"));

        } else if (fightDataWZRYBean.getInning().getA_score()<fightDataWZRYBean.getInning().getB_score()){
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#333333"));
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#ff3300"));

        }else {
            tvFightDataPageScoreB.setTextColor(Color.parseColor("#333333"));
            tvFightDataPageScoreA.setTextColor(Color.parseColor("#333333"));

        }
        int a=0;
        int b=0;
        try {
            a = Integer.parseInt(fightDataWZRYBean.getInning().getA_gold());
            b = Integer.parseInt(fightDataWZRYBean.getInning().getB_gold());
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLines(a, b, vFightDataPageLinea, vFightDataPageLineb, ivFightDataPageLineMiddle);
        FightDataPageBanAdapter adapter1 = new FightDataPageBanAdapter(fightDataWZRYBean.getA_ban(), getActivity(), 0);
        rvFightDataBanA.setAdapter(adapter1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataBanA.setLayoutManager(layoutManager1);


        FightDataPageBanAdapter adapter2 = new FightDataPageBanAdapter(fightDataWZRYBean.getB_ban(), getActivity(), 0);
        rvFightDataBanB.setAdapter(adapter2);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataBanB.setLayoutManager(layoutManager2);


        FightDataPageBanAdapter adapter3 = new FightDataPageBanAdapter(fightDataWZRYBean.getA_pick(), getActivity(), 1);
        rvFightDataPickA.setAdapter(adapter3);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataPickA.setLayoutManager(layoutManager3);

        FightDataPageBanAdapter adapter4 = new FightDataPageBanAdapter(fightDataWZRYBean.getB_pick(), getActivity(), 1);
        rvFightDataPickB.setAdapter(adapter4);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFightDataPickB.setLayoutManager(layoutManager4);


        List<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // The players come as FightDataLolBean.LolData and reuse the LOL detail fragment; this
        // variant is the only one that also passes gameId to each detail page. Like initLolDatas2,
        // it needs a non-null list.
        for (FightDataLolBean.LolData playerData : fightDataWZRYBean.getDatas()) {
            tabList.add(playerData.getName());
            fragmentList.add(FightDataPageLOLDetailFragment.newInstance(playerData, gameId));
        }
        String[] tabstr = new String[tabList.size()];
        tabList.toArray(tabstr);
        SaishiDetailVPAdapter adapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
        vpFightDataPageTabsDetails.setAdapter(adapter);
        vpFightDataPageTabsDetails.setOffscreenPageLimit(5);
        stlFightDataPageTabs.setTabData(tabstr);
        stlFightDataPageTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpFightDataPageTabsDetails.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpFightDataPageTabsDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                stlFightDataPageTabs.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vpFightDataPageTabsDetails.setCurrentItem(0);
    }

    /**
     * Sends one GET with inning_id and gameId as query parameters. On success it parses the "data"
     * member of the JSON body into the bean type chosen by gameId and calls the matching fill
     * method. Parse errors and exceptions thrown by the fill methods all land in the single catch
     * and are only printed.
     */
    private void getDatas() {
        Map<String, String> mG = new HashMap<>();
        mG.put("inning_id", inning_id);
        mG.put("gameId", gameId);
        System.out.println("请求数据FightDataPageFragment选手生涯数据："+mG);
        OkGo.<String>get(Contants.SAISHI_FIGHT_PREVIEW_DETAILS)
                .params(mG)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("FightDataPageFragment选手生涯数据:" + response.body());
                            Gson gson = new Gson();
                            // The body must be a JSON object with a "data" key; otherwise
                            // getString throws before any bean is set, and the page stays at its
                            // inflated defaults.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // "15" goes to initDotaDatas, "16" to initLolDatas2, and any other
                            // value, including null, falls through to initPvpData3.
                            if ("15".equals(gameId)) {
                                fightPreviewDetailBean = gson.fromJson(jsonObject.getString("data"), FightPreviewDetailBean.class);
                                initDotaDatas();
                            } else if ("16".equals(gameId)) {
                                fightDataLolBean = gson.fromJson(jsonObject.getString("data"), FightDataLolBean.class);
                                initLolDatas2();
                            } else {
                                fightDataWZRYBean = gson.fromJson(jsonObject.getString("data"), FightDataWZRYBean.class);
                                initPvpData3();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * unbind nulls the bound view fields, so a response that arrives after this point throws
     * inside a fill method and is swallowed by the catch in onSuccess; it does not update a dead
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    /**
     * Sizes A's gold bar relative to B's by giving va a horizontal weight of a*100/b with integer
     * division, e.g. a=3000 and b=2000 gives a weight of 150, and a=1 and b=3 gives 33. vb's own
     * layout params are never changed here, so its weight comes from the layout file. The middle
     * marker iv is shown only when both values are non-zero.
     */
    private void refreshLines(int a, int b, View va, View vb, ImageView iv) {
        // When both values are 0, nothing is changed, so the visibilities stay as the layout or a
        // previous call left them.
        if (a==0&&b==0){
            return;
        }
        // B has no gold: hide B's bar and the marker, and leave A's bar as it already is.
        if (b == 0) {
            vb.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            return;
        }
        vb.setVisibility(View.VISIBLE);
        iv.setVisibility(View.VISIBLE);
        // A has no gold: hide A's bar and the marker, while B's bar, made visible just above,
        // fills the row.
        if (a == 0) {
            va.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            return;
        }
        va.setVisibility(View.VISIBLE);
        iv.setVisibility(View.VISIBLE);

        // The zero width combined with a weight makes LinearLayout split the width by the weights,
        // so va's share is decided by the weight alone.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        a = a == 0 ? 1 : a;
        b = b == 0 ? 1 : b;
        layoutParams1.weight = (a * 100) / b;
        va.setLayoutParams(layoutParams1);
    }
}
