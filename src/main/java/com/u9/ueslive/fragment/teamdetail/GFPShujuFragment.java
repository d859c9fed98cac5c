/*
 * Shows a team's statistics screen. When the view is created, it fetches the team's base data
 * using the team id from the arguments, then fills a horizontal player list, a recent-games list
 * and a set of spinners from that data. The spinners drive further requests: picking a match fills
 * the second spinner with its rounds, picking a round fills the third with time entries, and
 * picking a time posts the match, round and time ids to fetch a stat list. Alternatively, the
 * first spinner lists data tabs, and picking one fetches a stat list by tab id. Both kinds of stat
 * response go into one shared list shown in a two-column grid, so the grid shows whichever
 * response arrived last.
 */
package com.u9.ueslive.fragment.teamdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.TeamRecentGamesRecycleAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuDetailsAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuPlayerRecycleAdapter;
import com.u9.ueslive.bean.SaishiTeamBaseDataBean;
import com.u9.ueslive.bean.TeamShujuTabBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 和平精英
 * 数据界面
 */
public class GFPShujuFragment extends Fragment {

    /**
     * Horizontal list of the team's players, filled once the base data arrives.
     */
    @BindView(R.id.rv_team_shuju_xianyi_duiyuan)
    RecyclerView rvTeamShujuXianyiDuiyuan;

    /**
     * Two-column grid for the stat list returned by either tab request; its adapter is replaced on
     * every response.
     */
    @BindView(R.id.rv_team_shuju_details)
    RecyclerView rvTeamShujuDetails;

    /**
     * Container for the recent-games section; hidden when the base data has no recent fights.
     */
    @BindView(R.id.linear_team_shuju_recent_games)
    LinearLayout linearTeamShujuRecentGames;

    @BindView(R.id.rv_team_shuju_recent_games)
    RecyclerView rvTeamShujuRecentGames;

    /**
     * Lists match names from gp_tab, unless the data-tab list is non-empty, in which case the
     * later setup in initDatas overwrites it with data-tab names.
     */
    @BindView(R.id.spinner_team_shuju_tabs1)
    Spinner spinnerTeamShujuTabs1;

    /**
     * Lists the rounds of the selected match; made invisible and disabled when the data-tab list
     * is present.
     */
    @BindView(R.id.spinner_team_shuju_tabs2)
    Spinner spinnerTeamShujuTabs2;

    /**
     * Lists the time entries of the selected round; made invisible and disabled under the same
     * condition as the round spinner.
     */
    @BindView(R.id.spinner_team_shuju_tabs3)
    Spinner spinnerTeamShujuTabs3;

    /**
     * These two containers are hidden when gp_tab is null or empty, and made visible again when
     * the data-tab list is non-empty.
     */
    @BindView(R.id.linear_team_gfp_zhandui)
    LinearLayout linearTeamGfpZhandui;

    @BindView(R.id.linear_team_gfp_zhandui_data2)
    LinearLayout linearTeamGfpZhanduiData2;



    private View fragmentView;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Null until the base-data request succeeds; initDatas and the spinner listeners read it, so
     * they must not run before then.
     */
    private SaishiTeamBaseDataBean saishiTeamBaseDataBean; // 显示所有数据

    private String teamId;

    /**
     * Stores the team id in the arguments bundle; the fragment must be created through this method
     * because onCreateView reads the id from there.
     */
    public static GFPShujuFragment newInstance(String teamId) {
        GFPShujuFragment mFragment = new GFPShujuFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("teamId", teamId);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_team_gfp_shuju, container, false);
        // Binding must happen before getDatas, because the response handler writes into these
        // bound views.
        unbinder = ButterKnife.bind(this, fragmentView);
        teamId = getArguments().getString("teamId");
        initViews();
        // The request is asynchronous; the view is returned at once and the lists are filled later
        // from the callback.
        getDatas();
        return fragmentView;
    }

    private void initViews() {

    }

    /**
     * Builds every section from saishiTeamBaseDataBean, so it runs only from the base-data success
     * callback after parsing. Each section is shown or hidden depending on whether its list is
     * null or empty. Both spinner setups target the first spinner; when the data-tab list is
     * non-empty, the second setup replaces the adapter, listener and visibility set by the first.
     */
    private void initDatas() {

        //队员
        TeamShujuPlayerRecycleAdapter shujuPlayerRecycleAdapter = new TeamShujuPlayerRecycleAdapter(saishiTeamBaseDataBean.getPlayers(), getActivity());
        rvTeamShujuXianyiDuiyuan.setAdapter(shujuPlayerRecycleAdapter);
        LinearLayoutManager headViewLayoutManager = new LinearLayoutManager(getActivity());
        headViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // RecyclerView needs a layout manager before it lays out any items; here the players
        // scroll sideways.
        rvTeamShujuXianyiDuiyuan.setLayoutManager(headViewLayoutManager);

        //最近对战
        if (saishiTeamBaseDataBean.getRecent_fight() != null && !saishiTeamBaseDataBean.getRecent_fight().isEmpty()) {
            linearTeamShujuRecentGames.setVisibility(View.VISIBLE);
            TeamRecentGamesRecycleAdapter gamesRecycleAdapter = new TeamRecentGamesRecycleAdapter(saishiTeamBaseDataBean.getRecent_fight(), getActivity());
            rvTeamShujuRecentGames.setAdapter(gamesRecycleAdapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvTeamShujuRecentGames.setLayoutManager(mLayoutManager);
        } else {
            linearTeamShujuRecentGames.setVisibility(View.GONE);
            // Both the container and the list are hidden so no empty section space remains.
            rvTeamShujuRecentGames.setVisibility(View.GONE);
        }

        //战队参赛
        if (saishiTeamBaseDataBean.getGp_tab() != null && !saishiTeamBaseDataBean.getGp_tab().isEmpty()) {

            // Labels are built in gp_tab order, so a selected spinner position indexes straight
            // back into gp_tab.
            List<String> tabs = new ArrayList<>();
            for (SaishiTeamBaseDataBean.GPTab gpTab : saishiTeamBaseDataBean.getGp_tab()) {
                tabs.add(gpTab.getMatch_name());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_text2, tabs);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTeamShujuTabs1.setAdapter(adapter);
            // After an adapter is set, the spinner selects position 0 and calls this listener,
            // which loads the first match's rounds without user input.
            spinnerTeamShujuTabs1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("点击了----" + position);
                    updateGPTabRounds(saishiTeamBaseDataBean.getGp_tab().get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // With no matches, both stat containers are hidden; the data-tab block below can make
            // them visible again.
            linearTeamGfpZhandui.setVisibility(View.GONE);
            linearTeamGfpZhanduiData2.setVisibility(View.GONE);
            System.out.println("没数据--");
        }

        //赛事数据
        if (saishiTeamBaseDataBean.getTab() != null && !saishiTeamBaseDataBean.getTab().isEmpty()) {

            // The round and time spinners only apply to matches, so they are set INVISIBLE
            // (keeping their layout space) and disabled so they cannot be opened.
            linearTeamGfpZhandui.setVisibility(View.VISIBLE);
            linearTeamGfpZhanduiData2.setVisibility(View.VISIBLE);
            spinnerTeamShujuTabs2.setVisibility(View.INVISIBLE);
            spinnerTeamShujuTabs2.setEnabled(false);
            spinnerTeamShujuTabs3.setVisibility(View.INVISIBLE);
            spinnerTeamShujuTabs3.setEnabled(false);

            List<String> tabs = new ArrayList<>();
            for (SaishiTeamBaseDataBean.DataTab dataTab : saishiTeamBaseDataBean.getTab()) {
                tabs.add(dataTab.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_text2, tabs);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTeamShujuTabs1.setAdapter(adapter);
            // Replaces the match listener registered above; picking a tab, including the automatic
            // first selection, fetches that tab's stats by its id.
            spinnerTeamShujuTabs1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("点击了----" + position);
                    getPUBGDatas(saishiTeamBaseDataBean.getTab().get(position).getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * 更新赛季列表
     */
    private void updateGPTabRounds(SaishiTeamBaseDataBean.GPTab gpTab) {
        // Saved for getZhanduiDatas, which reads it when a time entry is chosen; each new match
        // selection overwrites it.
        gp_matchId = gpTab.getMatch_id();
        List<String> roundName = new ArrayList<>();
        for (SaishiTeamBaseDataBean.GPRounds gpRounds : gpTab.getRounds()) {
            roundName.add(gpRounds.getRound_name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_text2, roundName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTeamShujuTabs2.setAdapter(adapter);
        // The listener captures this gpTab, so a round position maps into this match's rounds;
        // choosing another match installs a new listener.
        spinnerTeamShujuTabs2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("点击了----" + position);
                updateGPTime(gpTab.getRounds().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 更新时间列表，并加载第一项的数据
     */
    private void updateGPTime(SaishiTeamBaseDataBean.GPRounds gpRounds) {
        // Saved alongside gp_matchId so getZhanduiDatas can send both ids with the chosen time.
        gp_roundId = gpRounds.getRound_id();
        List<String> gpTimeNames = new ArrayList<>();
        for (SaishiTeamBaseDataBean.GPTime gpTime : gpRounds.getTime()) {
            gpTimeNames.add(gpTime.getTime_name());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_text2, gpTimeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTeamShujuTabs3.setAdapter(adapter);
        spinnerTeamShujuTabs3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("点击了----" + position);
                getZhanduiDatas(gpRounds.getTime().get(position).getTime_id());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads the first time entry right away; with an empty time list nothing is requested and
        // the grid keeps its previous contents.
        if (!gpRounds.getTime().isEmpty()) {
            getZhanduiDatas(gpRounds.getTime().get(0).getTime_id());
        }
    }

    /**
     * Shared by both stat requests; each successful response replaces it and then rebuilds the
     * grid.
     */
    List<TeamShujuTabBean.TabData> teamShujuTabBeanList;

    /**
     * Creates a fresh adapter on every call rather than updating the old one, so the grid always
     * reflects the latest list, two items per row.
     */
    private void initTabDatas() {

        //战队tab
        TeamShujuDetailsAdapter adapter = new TeamShujuDetailsAdapter(teamShujuTabBeanList, getActivity());
        rvTeamShujuDetails.setAdapter(adapter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvTeamShujuDetails.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


    /**
     * 和平精英战队基本数据
     */
    private void getDatas() {

        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);

        // GET carrying team_id only; the success handler turns the body into the base-data bean
        // and then fills the screen.
        OkGo.<String>get(Contants.SAISHI_TEAM_SHUJU)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> data) {
                        try {

                            System.out.println("和平精英战队详情数据:" + data.body());
                            Gson mGson = new Gson();
                            JSONObject jsonObject = new JSONObject(data.body());
                            // The envelope is read with JSONObject and only the "data" string is
                            // handed to Gson. A missing field or malformed body throws and is
                            // caught below, leaving the screen unfilled.
                            saishiTeamBaseDataBean = mGson.fromJson(jsonObject.getString("data"),
                                    SaishiTeamBaseDataBean.class);
                            // Called only after the bean is assigned, since initDatas reads it
                            // directly.
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //和平精英
    private String gp_matchId; //比赛ID
    private String gp_roundId; //赛季
    private String gp_time; // 年份
    /**
     * Posts the stat query for one time entry. gp_matchId and gp_roundId must already be set by
     * updateGPTabRounds and updateGPTime; the spinner cascade runs those before any time can be
     * chosen.
     */
    private void getZhanduiDatas(String timeId) {

        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        params.put("match_id", gp_matchId);
        params.put("round_id", gp_roundId);
        params.put("time_id", timeId);

        OkGo.<String>post(Contants.SAISHI_TEAM_SHUJU_TAB_GP)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> data) {
                        try {

                            System.out.println("战队tab详情数据:" + data.body());
                            Gson mGson = new Gson();
                            JSONObject jsonObject = new JSONObject(data.body());
                            // Here "data" is a JSON array parsed directly into the list; the
                            // TypeToken gives Gson the generic element type it needs.
                            teamShujuTabBeanList = mGson.fromJson(jsonObject.getString("data"),
                                    new TypeToken<List<TeamShujuTabBean.TabData>>(){}.getType());
                            initTabDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Fetches the stats for one data tab with a GET carrying team_id and tab_id.
     */
    private void getPUBGDatas(String tabId) {

        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        params.put("tab_id", tabId);
        System.out.println("战队tab详情数据:数据：" + params);

        OkGo.<String>get(Contants.SAISHI_TEAM_SHUJU_TAB)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> data) {
                        try {

                            System.out.println("战队tab详情数据:" + data.body());
                            Gson mGson = new Gson();
                            JSONObject jsonObject = new JSONObject(data.body());
                            JSONObject object1 = jsonObject.getJSONObject("data");
                            // Unlike the match request, this response nests the array under
                            // data.list, so the object is unwrapped first; both paths then feed
                            // the same list and grid.
                            teamShujuTabBeanList = mGson.fromJson(object1.getString("list"),
                                    new TypeToken<List<TeamShujuTabBean.TabData>>(){}.getType());
                            initTabDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
