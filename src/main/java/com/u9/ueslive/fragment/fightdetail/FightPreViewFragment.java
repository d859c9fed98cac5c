/*
 * Shows a pre-match preview for one fight. newInstance puts a fight id, a game id and a
 * FightHeaderBean in the arguments. onCreateView binds the views, reads those arguments and starts
 * a GET request, and its success callback parses the reply's "data" member into a FightPreviewBean
 * and runs initDatas. Team names and logos come from the header bean, while the record lists, hero
 * panels and per-player tabs come from the fetched bean, so initDatas needs both.
 * setMenuVisibility logs viewing events for the fight through TrackDeviceUtils.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.u9.ueslive.adapter.recycle.FightPreviewFightRecentAdapter;
import com.u9.ueslive.adapter.recycle.FightPreviewFightRecordAdapter;
import com.u9.ueslive.adapter.recycle.FightPreviewFightRecordDetailAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuHeroRecycleAdapter;
import com.u9.ueslive.bean.FightHeaderBean;
import com.u9.ueslive.bean.FightPreviewBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FightPreViewFragment extends Fragment {


    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_fight_preview_recent_ateam)
    TextView tvFightPreviewRecentAteam;
    @BindView(R.id.rv_fight_preview_recent_ateam)
    RecyclerView rvFightPreviewRecentAteam;
    @BindView(R.id.tv_fight_preview_recent_bteam)
    TextView tvFightPreviewRecentBteam;
    @BindView(R.id.rv_fight_preview_recent_bteam)
    RecyclerView rvFightPreviewRecentBteam;
    @BindView(R.id.rv_fight_preview_team_records)
    RecyclerView rvFightPreviewTeamRecords;
    @BindView(R.id.rv_fight_preview_team_records_detail)
    RecyclerView rvFightPreviewTeamRecordsDetail;
    @BindView(R.id.iv_fight_preview_used_hero_a)
    ImageView ivFightPreviewUsedHeroA;
    @BindView(R.id.tv_fight_preview_used_hero_a)
    TextView tvFightPreviewUsedHeroA;
    @BindView(R.id.rv_fight_preview_used_hero_a)
    RecyclerView rvFightPreviewUsedHeroA;
    @BindView(R.id.iv_fight_preview_used_hero_b)
    ImageView ivFightPreviewUsedHeroB;
    @BindView(R.id.tv_fight_preview_used_hero_b)
    TextView tvFightPreviewUsedHeroB;
    @BindView(R.id.rv_fight_preview_used_hero_b)
    RecyclerView rvFightPreviewUsedHeroB;
    /**
     * The text, underline and clickable container of the first hero tab; the wins trio below
     * mirrors it, and the two listeners in initDatas switch between linearFightPreviewUsedHero and
     * linearFightPreviewUsedHeroWin.
     */
    @BindView(R.id.tv_fight_preview_pink)
    TextView tvFightPreviewPink;
    @BindView(R.id.v_fight_preview_pink)
    View vFightPreviewPink;
    @BindView(R.id.relative_fight_preview_pink)
    RelativeLayout relativeFightPreviewPink;
    @BindView(R.id.tv_fight_preview_wins)
    TextView tvFightPreviewWins;
    @BindView(R.id.v_fight_preview_wins)
    View vFightPreviewWins;
    @BindView(R.id.relative_fight_preview_wins)
    RelativeLayout relativeFightPreviewWins;
    /**
     * The whole common-hero section; initDatas hides it when the A team's hero count list is null
     * or empty.
     */
    @BindView(R.id.linear_fight_preview_changyong_yingx)
    LinearLayout linearFightPreviewChangyongYingx;
    @BindView(R.id.rv_fight_preview_used_hero_win_a)
    RecyclerView rvFightPreviewUsedHeroWinA;
    @BindView(R.id.rv_fight_preview_used_hero_win_b)
    RecyclerView rvFightPreviewUsedHeroWinB;
    @BindView(R.id.linear_fight_preview_used_hero_win)
    LinearLayout linearFightPreviewUsedHeroWin;
    @BindView(R.id.linear_fight_preview_used_hero)
    LinearLayout linearFightPreviewUsedHero;
    /**
     * The tab strip and pager are kept on the same index by two listeners set in initDatas.
     */
    @BindView(R.id.stl_fight_preview_tabs)
    SegmentTabLayout stlFightPreviewTabs;
    @BindView(R.id.vp_fight_preview_tabs_details)
    ViewPager vpFightPreviewTabsDetails;
    @BindView(R.id.linear_fight_preview_person_data)
    LinearLayout linearFightPreviewPersonData;

    private View fragmentView;
    /**
     * fightid and gameId are sent as the request parameters, and fightid also tags the tracking
     * events.
     */
    private String fightid;
    private String gameId;
    /**
     * Stays null until a request succeeds and its body parses.
     */
    FightPreviewBean fightPreviewBean;
    FightHeaderBean fightHeaderBean;

    /**
     * Storing the values in arguments lets a fragment that is recreated from its arguments read
     * them again in onCreateView.
     */
    public static FightPreViewFragment newInstance(String fightid, String gameId, FightHeaderBean fightHeaderBean) {
        FightPreViewFragment fragment = new FightPreViewFragment();
        Bundle args = new Bundle();
        args.putString("fightid", fightid);
        args.putString("gameId", gameId);
        args.putSerializable("fightHeaderBean", fightHeaderBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing attachToRoot false leaves adding the view to the container.
        fragmentView = inflater.inflate(R.layout.fragment_fight_preview, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Assumes the fragment came from newInstance; without arguments getArguments returns null
        // and these reads throw.
        fightid = getArguments().getString("fightid");
        gameId = getArguments().getString("gameId");
        fightHeaderBean = (FightHeaderBean) getArguments().getSerializable("fightHeaderBean");
        // The request is sent every time a view is created, so a rebuilt view fetches the preview
        // again.
        getDatas();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs only from the success callback, after fightPreviewBean is set; it also reads
     * fightHeaderBean.getFight_detail(), so both must be non-null.
     */
    private void initDatas() {
        // Label text is the team name followed by a fixed suffix.
        tvFightPreviewRecentAteam.setText(fightHeaderBean.getFight_detail().getA_team_name() + "近期战况");
        tvFightPreviewRecentBteam.setText(fightHeaderBean.getFight_detail().getB_team_name() + "近期战况");
        tvFightPreviewUsedHeroA.setText(fightHeaderBean.getFight_detail().getA_team_name());
        tvFightPreviewUsedHeroB.setText(fightHeaderBean.getFight_detail().getB_team_name());
        Glide.with(getActivity()).load(fightHeaderBean.getFight_detail().getA_team_image()).into(ivFightPreviewUsedHeroA);
        Glide.with(getActivity()).load(fightHeaderBean.getFight_detail().getB_team_image()).into(ivFightPreviewUsedHeroB);

        // Every list gets its own new LinearLayoutManager, because a RecyclerView rejects a layout
        // manager that is already attached to another one.
        FightPreviewFightRecordAdapter adapter = new FightPreviewFightRecordAdapter(fightPreviewBean.getFight_data(), getActivity());
        rvFightPreviewTeamRecords.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFightPreviewTeamRecords.setLayoutManager(layoutManager);

        //攻防 战绩
        FightPreviewFightRecordDetailAdapter adapter1 = new FightPreviewFightRecordDetailAdapter(fightPreviewBean.getTeams_record(), getActivity());
        rvFightPreviewTeamRecordsDetail.setAdapter(adapter1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvFightPreviewTeamRecordsDetail.setLayoutManager(layoutManager1);

        //近期战况
        FightPreviewFightRecentAdapter adapter3 = new FightPreviewFightRecentAdapter(fightPreviewBean.getA_recent_fight(), getActivity());
        rvFightPreviewRecentAteam.setAdapter(adapter3);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvFightPreviewRecentAteam.setLayoutManager(layoutManager3);


        FightPreviewFightRecentAdapter adapter4 = new FightPreviewFightRecentAdapter(fightPreviewBean.getB_recent_fight(), getActivity());
        rvFightPreviewRecentBteam.setAdapter(adapter4);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity());
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rvFightPreviewRecentBteam.setLayoutManager(layoutManager4);

        //常用英雄
        if (fightPreviewBean.getA_hero_count() == null || fightPreviewBean.getA_hero_count().isEmpty()) {
            linearFightPreviewChangyongYingx.setVisibility(View.GONE);
        } else {
            TeamShujuHeroRecycleAdapter adapter5 = new TeamShujuHeroRecycleAdapter(fightPreviewBean.getA_hero_count(), getActivity(), 1);
            rvFightPreviewUsedHeroA.setAdapter(adapter5);
            LinearLayoutManager layoutManager5 = new LinearLayoutManager(getActivity());
            layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
            rvFightPreviewUsedHeroA.setLayoutManager(layoutManager5);

            TeamShujuHeroRecycleAdapter adapter6 = new TeamShujuHeroRecycleAdapter(fightPreviewBean.getB_hero_count(), getActivity());
            rvFightPreviewUsedHeroB.setAdapter(adapter6);
            LinearLayoutManager layoutManager6 = new LinearLayoutManager(getActivity());
            layoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
            rvFightPreviewUsedHeroB.setLayoutManager(layoutManager6);

            //win
            TeamShujuHeroRecycleAdapter adapter7= new TeamShujuHeroRecycleAdapter(fightPreviewBean.getA_win(), getActivity(), "win", 1);
            rvFightPreviewUsedHeroWinA.setAdapter(adapter7);
            LinearLayoutManager layoutManager7 = new LinearLayoutManager(getActivity());
            layoutManager7.setOrientation(LinearLayoutManager.VERTICAL);
            rvFightPreviewUsedHeroWinA.setLayoutManager(layoutManager7);

            TeamShujuHeroRecycleAdapter adapter8 = new TeamShujuHeroRecycleAdapter(fightPreviewBean.getB_win(), getActivity(), "win",0);
            rvFightPreviewUsedHeroWinB.setAdapter(adapter8);
            LinearLayoutManager layoutManager8 = new LinearLayoutManager(getActivity());
            layoutManager8.setOrientation(LinearLayoutManager.VERTICAL);
            rvFightPreviewUsedHeroWinB.setLayoutManager(layoutManager8);

            // A click does nothing when the hero panel is already showing. Otherwise it highlights
            // this tab's text, greys the wins text, moves the underline here and swaps the panels.
            // Example: with wins showing, this click hides linearFightPreviewUsedHeroWin and shows
            // linearFightPreviewUsedHero.
            relativeFightPreviewPink.setOnClickListener(v -> {
                if (linearFightPreviewUsedHero.getVisibility() == View.VISIBLE) {
                } else {
                    tvFightPreviewPink.setTextColor(Color.parseColor("#196eff"));
                    tvFightPreviewWins.setTextColor(Color.parseColor("#999999"));
                    vFightPreviewPink.setVisibility(View.VISIBLE);
                    vFightPreviewWins.setVisibility(View.GONE);
                    linearFightPreviewUsedHeroWin.setVisibility(View.GONE);
                    linearFightPreviewUsedHero.setVisibility(View.VISIBLE);
                }
            });

            // Mirror of the pink tab handler. It acts only when the wins panel is hidden, and then
            // shows that panel and highlights this tab.
            relativeFightPreviewWins.setOnClickListener(v -> {
                if (linearFightPreviewUsedHeroWin.getVisibility() == View.VISIBLE) {
                } else {
                    tvFightPreviewPink.setTextColor(Color.parseColor("#999999"));
                    tvFightPreviewWins.setTextColor(Color.parseColor("#196eff"));
                    vFightPreviewPink.setVisibility(View.GONE);
                    vFightPreviewWins.setVisibility(View.VISIBLE);
                    linearFightPreviewUsedHeroWin.setVisibility(View.VISIBLE);
                    linearFightPreviewUsedHero.setVisibility(View.GONE);
                }
            });
        }

        //选手数据
        if (fightPreviewBean.getPlayers() == null || fightPreviewBean.getPlayers().isEmpty()) {
            linearFightPreviewPersonData.setVisibility(View.GONE);
        } else {
            linearFightPreviewPersonData.setVisibility(View.VISIBLE);
            List<String> mTitles=new ArrayList();
            ArrayList<Fragment> fragments=new ArrayList<>();
            // One title and one page are added per player in the same order, so tab i and page i
            // show the same player; five players give tabs and pages 0 to 4.
            for (FightPreviewBean.Player player :fightPreviewBean.getPlayers()) {
                mTitles.add(player.getPosition());
                FightPlayerDataFragment fightPlayerDataFragment=FightPlayerDataFragment.newInstance(player);
                fragments.add(fightPlayerDataFragment);
            }
            // The array is sized exactly to the list, so toArray fills it in place.
            String[] mTitleArray = new String[mTitles.size()];
            mTitles.toArray(mTitleArray);

            // The child fragment manager is used because the player pages live inside this
            // fragment.
            SaishiDetailVPAdapter vpAdapter = new SaishiDetailVPAdapter(fragments, getChildFragmentManager());
            vpFightPreviewTabsDetails.setAdapter(vpAdapter);
            // Keeps up to five pages on each side of the current one alive. Example: from page 0,
            // pages 1 to 5 are retained, so up to six player pages stay built without being
            // recreated.
            vpFightPreviewTabsDetails.setOffscreenPageLimit(5);
            stlFightPreviewTabs.setTabData(mTitleArray);
            // Selecting a tab moves the pager; the page listener below moves the tab when the user
            // swipes, keeping both on the same index.
            stlFightPreviewTabs.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vpFightPreviewTabsDetails.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            vpFightPreviewTabsDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    stlFightPreviewTabs.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Opens the pager on the first player.
            vpFightPreviewTabsDetails.setCurrentItem(0);
        }


    }

    /**
     * Sends fight_id and gameId as query parameters. Only onSuccess is handled here, so initDatas
     * runs only when a reply arrives and parses.
     */
    private void getDatas() {
        Map<String, String> map = new HashMap();
        map.put("fight_id", fightid);
        map.put("gameId", gameId);
        System.out.println("FightPreViewFragment参数:" + map);
        OkGo.<String>get(Contants.SAISHI_FIGHT_PREVIEW)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("FightPreViewFragment数据:" + response.body());
                            Gson gson = new Gson();
                            // The body must be a JSON object with a "data" member; getString
                            // returns that member as text, which Gson then maps onto
                            // FightPreviewBean.
                            JSONObject jsonObject = new JSONObject(response.body());
                            fightPreviewBean = gson.fromJson(jsonObject.getString("data"), FightPreviewBean.class);
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stays 0 until the fragment is first shown; the stop event below is only sent after a start
     * time is recorded.
     */
    long startTime = 0;

    /**
     * Uses menuVisible as the signal that this page is being shown or left.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible){
            startTime = System.currentTimeMillis();
            // Two events with the same start time and an end of 0 are logged when the page is
            // shown.
            TrackDeviceUtils.getInstance().addData("26",startTime,0,"1",fightid);

            TrackDeviceUtils.getInstance().addData("26",startTime,0,"2",fightid);

        }else if (startTime!=0 && !TextUtils.isEmpty(fightid)){
            long stopTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("26",startTime, stopTime,"3",fightid);
        }
    }
}
