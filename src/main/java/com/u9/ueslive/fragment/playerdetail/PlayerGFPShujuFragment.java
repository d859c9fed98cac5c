/*
 * Fetches a player's statistics and lets the user narrow them down through up to three linked
 * spinners. onCreateView reads the player id from the arguments and starts a GET request. Its
 * callback parses the reply into saishiTeamBaseDataBean, and initDatas fills the recent-games list
 * and the first spinner. With GP tabs, picking a match fills the second spinner, picking a round
 * fills the third, and picking a time posts the match, round and time ids to load the grid. With
 * plain tabs, one pick loads the grid by tab id. gp_matchId and gp_roundId carry the earlier picks
 * forward to the final request.
 */
package com.u9.ueslive.fragment.playerdetail;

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
import com.u9.ueslive.adapter.recycle.TeamShujuDetailsAdapter;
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
 * 选手详情--数据页
 */
public class PlayerGFPShujuFragment extends Fragment {
    private View fragmentView;
    Unbinder unbinder;
    /**
     * playerId comes from the arguments bundle. gp_matchId is set by updateGPTabRounds and
     * gp_roundId by updateGPTime, and both are read by getZhanduiDatas when a time is picked.
     */
    private String playerId, gp_matchId, gp_roundId;

    /**
     * These view fields are filled by the generated binding class when onCreateView binds, and
     * they are set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.spinner_player_shuju_tabs1)
    Spinner spinnerPlayerShujuTabs1;
    @BindView(R.id.spinner_player_shuju_tabs2)
    Spinner spinnerPlayerShujuTabs2;
    @BindView(R.id.spinner_player_shuju_tabs3)
    Spinner spinnerPlayerShujuTabs3;
    @BindView(R.id.rv_player_shuju_details)
    RecyclerView rvPlayerShujuDetails;
    @BindView(R.id.linear_player_shuju_recent_games)
    LinearLayout linearPlayerShujuRecentGames;
    @BindView(R.id.rv_player_shuju_recent_games)
    RecyclerView rvPlayerShujuRecentGames;
    /**
     * Parsed reply of getDatas; it stays null until that request succeeds. initDatas and the first
     * spinner's listeners read it.
     */
    private SaishiTeamBaseDataBean saishiTeamBaseDataBean;
    /**
     * Rows for the details grid. Each response from getZhanduiDatas or getPUBGDatas replaces the
     * whole list.
     */
    List<TeamShujuTabBean.TabData> teamShujuTabBeanList;

    /**
     * Stores the player id in the arguments bundle under "playerId", which is the same key
     * onCreateView reads it back with.
     */
    public static PlayerGFPShujuFragment newInstance(String playerId) {
        PlayerGFPShujuFragment fragment = new PlayerGFPShujuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_player_gfp_shuju, container, false);
        // Binding has to come before getDatas, so the bound fields are already assigned when the
        // response callback uses them.
        unbinder = ButterKnife.bind(this, fragmentView);
        // The arguments are only set in newInstance; if the fragment is created any other way,
        // getArguments() returns null here.
        playerId = getArguments().getString("playerId");
        initViews();
        // The request is asynchronous, so the view is returned empty and is filled later from the
        // callback.
        getDatas();
        return fragmentView;
    }

    /**
     * Builds the screen from saishiTeamBaseDataBean. The other_data list goes into the vertical
     * recent-games list, and the first spinner is then filled from the GP tabs or the plain tabs.
     */
    private void initDatas() {
        TeamShujuDetailsAdapter adapter = new TeamShujuDetailsAdapter(saishiTeamBaseDataBean.getOther_data(), getActivity());
        rvPlayerShujuRecentGames.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPlayerShujuRecentGames.setLayoutManager(linearLayoutManager);

        // GP branch. The entries are the match names in the same order as getGp_tab(), so a
        // selected position indexes that list directly.
        if (saishiTeamBaseDataBean.getGp_tab() != null && !saishiTeamBaseDataBean.getGp_tab().isEmpty()) {
            List<String> list = new ArrayList<>();
            for (SaishiTeamBaseDataBean.GPTab tab : saishiTeamBaseDataBean.getGp_tab())
                list.add(tab.getMatch_name());
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_text2, list);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPlayerShujuTabs1.setAdapter(arrayAdapter);
            spinnerPlayerShujuTabs1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("点击了----" + position);
                    // For example, picking the second entry passes getGp_tab().get(1) to
                    // updateGPTabRounds, which then fills the round spinner.
                    SaishiTeamBaseDataBean.GPTab gpTab = saishiTeamBaseDataBean.getGp_tab().get(position);
                    updateGPTabRounds(gpTab);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Plain-tab branch. It disables and hides the second and third spinners because one pick
        // is enough here. It runs after the GP branch, so when both lists are non-empty its
        // adapter and listener replace the GP ones on the first spinner.
        if (saishiTeamBaseDataBean.getTab() != null && !saishiTeamBaseDataBean.getTab().isEmpty()) {
            spinnerPlayerShujuTabs2.setEnabled(false);
            spinnerPlayerShujuTabs2.setVisibility(View.INVISIBLE);
            spinnerPlayerShujuTabs3.setEnabled(false);
            spinnerPlayerShujuTabs3.setVisibility(View.INVISIBLE);
            List<String> list = new ArrayList<>();
            for (SaishiTeamBaseDataBean.DataTab tab : saishiTeamBaseDataBean.getTab())
                list.add(tab.getName());
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_text2, list);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPlayerShujuTabs1.setAdapter(arrayAdapter);
            spinnerPlayerShujuTabs1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("点击了----" + position);
                    SaishiTeamBaseDataBean.DataTab dataTab = saishiTeamBaseDataBean.getTab().get(position);
                    // Loads the grid by the chosen tab id; the gp ids play no part on this path.
                    getPUBGDatas(dataTab.getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // On this path the recent-games section is hidden, even though its adapter was already
            // set above.
            linearPlayerShujuRecentGames.setVisibility(View.GONE);
            rvPlayerShujuRecentGames.setVisibility(View.GONE);
        }
    }

    /**
     * Second level. It records the chosen match id and fills the second spinner with that match's
     * round names. The listener captures gpTab, so a position indexes that match's rounds.
     */
    private void updateGPTabRounds(SaishiTeamBaseDataBean.GPTab gpTab) {
        // Kept in a field because the request that needs it is only made two picks later, in
        // getZhanduiDatas.
        gp_matchId = gpTab.getMatch_id();
        List<String> list = new ArrayList<>();
        for (SaishiTeamBaseDataBean.GPRounds gpRounds : gpTab.getRounds())
            list.add(gpRounds.getRound_name());
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_text2, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPlayerShujuTabs2.setAdapter(arrayAdapter);
        spinnerPlayerShujuTabs2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("点击了----" + position);
                SaishiTeamBaseDataBean.GPRounds gpRounds = gpTab.getRounds().get(position);
                updateGPTime(gpRounds);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Third level. It records the round id and fills the third spinner with the time names.
     * Choosing a new match refills only the round spinner, so gp_roundId keeps the old round until
     * a round is picked again.
     */
    private void updateGPTime(SaishiTeamBaseDataBean.GPRounds gpRounds) {
        gp_roundId = gpRounds.getRound_id();
        List<String> list = new ArrayList<>();
        for (SaishiTeamBaseDataBean.GPTime gpTime : gpRounds.getTime())
            list.add(gpTime.getTime_name());
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_text2, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPlayerShujuTabs3.setAdapter(arrayAdapter);
        spinnerPlayerShujuTabs3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("点击了----" + position);
                // The position indexes the captured gpRounds' time list, and the chosen time id
                // starts the grid request.
                SaishiTeamBaseDataBean.GPTime gpTime = gpRounds.getTime().get(position);
                getZhanduiDatas(gpTime.getTime_id());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Shows teamShujuTabBeanList in a two-column grid. A new adapter is built for every response
     * instead of updating the old one.
     */
    private void initTabDatas() {
        TeamShujuDetailsAdapter adapter = new TeamShujuDetailsAdapter(teamShujuTabBeanList, getActivity());
        rvPlayerShujuDetails.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvPlayerShujuDetails.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; after this call all bound view fields are null.
        unbinder.unbind();
    }

    private void initViews() {
    }

    private void updatePUBG(SaishiTeamBaseDataBean.DataTab dataTab) {
    }

    /**
     * Sends a GET with player_id. The body is parsed as a JSON object, and its "data" member is
     * read as text and mapped onto SaishiTeamBaseDataBean. Any parse error, including a missing
     * "data" key, is only printed, and the spinners stay empty.
     */
    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("player_id", playerId);
        OkGo.<String>get(Contants.SAISHI_PLAYER_SHUJU)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("选手详情数据:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            saishiTeamBaseDataBean = gson.fromJson(jsonObject.getString("data"), SaishiTeamBaseDataBean.class);
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Final step of the GP path. It POSTs the player, match, round and time ids, and "data" is
     * mapped as an array of TabData that replaces the grid contents.
     */
    private void getZhanduiDatas(String time_id) {
        Map<String, String> map = new HashMap<>();
        map.put("player_id", playerId);
        map.put("match_id", gp_matchId);
        map.put("round_id", gp_roundId);
        map.put("time_id", time_id);
        System.out.println("参数：" + map);
        OkGo.<String>post(Contants.SAISHI_PLAYER_SHUJU_TAB_GP)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("选手tab详情数据:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            teamShujuTabBeanList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<TeamShujuTabBean.TabData>>() {
                            }.getType());
                            initTabDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Plain-tab request, sent as a GET with player_id and tab_id. Unlike the GP path, the rows sit
     * one level deeper, under data.list.
     */
    private void getPUBGDatas(String tabId) {
        Map<String, String> map = new HashMap<>();
        map.put("player_id", playerId);
        map.put("tab_id", tabId);
        System.out.println("战队tab详情数据:数据：" + map);
        OkGo.<String>get(Contants.SAISHI_PLAYER_SHUJU_TAB)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("战队tab详情数据:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // If "data" is not an object or has no "list" key, an exception is
                            // thrown, printed, and the grid keeps its previous rows.
                            teamShujuTabBeanList = gson.fromJson(jsonObject.getJSONObject("data").getString("list"), new TypeToken<List<TeamShujuTabBean.TabData>>() {
                            }.getType());
                            initTabDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
