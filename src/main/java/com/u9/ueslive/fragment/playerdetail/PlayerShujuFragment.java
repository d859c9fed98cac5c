/*
 * Shows one player's statistics page, with most-used heroes, recent games, a tab spinner and
 * per-tab details drawn as a grid and up to two donut charts. onCreateView binds the views, reads
 * playerId from the arguments and calls getDatas. The success callback of getDatas parses the
 * "data" field into saishiTeamBaseDataBean and calls initDatas. initDatas fills the sections and
 * requests tab data through getZhanduiDatas, whose callback stores teamShujuTabBean and redraws
 * through initTabDatas. Both beans are plain fields that each response overwrites, and parsing
 * failures are only printed.
 */
package com.u9.ueslive.fragment.playerdetail;

import android.graphics.Color;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.u9.ueslive.adapter.recycle.PlayerRecentGamesAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuDetailsAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuHeroRecycleAdapter;
import com.u9.ueslive.bean.SaishiTeamBaseDataBean;
import com.u9.ueslive.bean.TeamShujuTabBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONObject;

/**
 * 选手数据
 */
public class PlayerShujuFragment extends Fragment {


    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    private View fragmentView;
    @BindView(R.id.pc_player_shuju_win_big)
    PieChartView pcPlayerShujuWinBig;
    @BindView(R.id.pc_player_shuju_win_small)
    PieChartView pcPlayerShujuWinSmall;
    @BindView(R.id.linear_player_shuju_charts)
    LinearLayout linearPlayerShujuCharts;
    @BindView(R.id.linear_player_shuju_yingxiong_shenglv)
    LinearLayout linearPlayerShujuYingxiongShenglv;
    @BindView(R.id.rv_player_shuju_changyongyingx)
    RecyclerView rvPlayerShujuChangyongyingx;
    @BindView(R.id.rv_player_shuju_details)
    RecyclerView rvPlayerShujuDetails;
    @BindView(R.id.spinner_player_shuju_tabs)
    Spinner spinnerPlayerShujuTabs;
    @BindView(R.id.linear_player_shuju_recent_games)
    LinearLayout linearPlayerShujuRecentGames;
    @BindView(R.id.rv_player_shuju_recent_games)
    RecyclerView rvPlayerShujuRecentGames;
    /**
     * Null until the first base-data response arrives, so initDatas may only run from that
     * callback.
     */
    private SaishiTeamBaseDataBean saishiTeamBaseDataBean;
    /**
     * Replaced by every tab response. initTabDatas reads whichever value was stored last.
     */
    TeamShujuTabBean teamShujuTabBean;
    /**
     * Read from the arguments in onCreateView and sent as player_id on both requests.
     */
    private String playerId;

    public PlayerShujuFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the id under the key "playerId", which onCreateView reads back. Keeping it in the
     * arguments bundle lets it survive the fragment being recreated by the framework.
     */
    public static PlayerShujuFragment newInstance(String playerId) {
        PlayerShujuFragment fragment = new PlayerShujuFragment();
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_player_shuju, container, false);
        // Binding has to happen before getDatas, because its callbacks write to the bound view
        // fields.
        unbinder = ButterKnife.bind(this, fragmentView);
        // Depends on the fragment having been built through newInstance, so that an arguments
        // bundle with this key exists.
        playerId = getArguments().getString("playerId");
        initViews();
        // The request is asynchronous, so the layout shows its XML defaults until the response is
        // handled.
        getDatas();
        return fragmentView;
    }

    private void initViews() {

    }

    /**
     * Each of the three sections is shown only when its list is non-null and non-empty. Otherwise
     * both its header layout and its list are set to GONE.
     */
    private void initDatas() {
        if (saishiTeamBaseDataBean.getUsed_hero_pink() != null && !saishiTeamBaseDataBean.getUsed_hero_pink().isEmpty()) {
            rvPlayerShujuChangyongyingx.setVisibility(View.VISIBLE);
            linearPlayerShujuYingxiongShenglv.setVisibility(View.VISIBLE);
            TeamShujuHeroRecycleAdapter teamShujuHeroRecycleAdapter = new TeamShujuHeroRecycleAdapter(saishiTeamBaseDataBean.getUsed_hero_pink(), getActivity());
            rvPlayerShujuChangyongyingx.setAdapter(teamShujuHeroRecycleAdapter);
            // Lays the used heroes out in two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            rvPlayerShujuChangyongyingx.setLayoutManager(gridLayoutManager);
        } else {
            linearPlayerShujuYingxiongShenglv.setVisibility(View.GONE);
            rvPlayerShujuChangyongyingx.setVisibility(View.GONE);
        }
        if (saishiTeamBaseDataBean.getHistory_inning() != null && !saishiTeamBaseDataBean.getHistory_inning().isEmpty()) {
            rvPlayerShujuRecentGames.setVisibility(View.VISIBLE);
            linearPlayerShujuRecentGames.setVisibility(View.VISIBLE);
            PlayerRecentGamesAdapter playerRecentGamesAdapter = new PlayerRecentGamesAdapter(saishiTeamBaseDataBean.getHistory_inning(), getActivity());
            rvPlayerShujuRecentGames.setAdapter(playerRecentGamesAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvPlayerShujuRecentGames.setLayoutManager(linearLayoutManager);
        } else {
            linearPlayerShujuRecentGames.setVisibility(View.GONE);
            rvPlayerShujuRecentGames.setVisibility(View.GONE);
        }
        // Titles are collected in the same order as getTab(), so a spinner position indexes
        // straight into that list. With no tabs, the details grid and charts are left untouched.
        if (saishiTeamBaseDataBean.getTab() != null && !saishiTeamBaseDataBean.getTab().isEmpty()) {
            List<String> titles = new ArrayList<>();
            for (SaishiTeamBaseDataBean.DataTab data : saishiTeamBaseDataBean.getTab()) {
                titles.add(data.getName());
            }

            // spinner_item_text draws the closed spinner, and the platform dropdown layout draws
            // the opened list.
            ArrayAdapter null_adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_text, titles);
            null_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPlayerShujuTabs.setAdapter(null_adapter);
            spinnerPlayerShujuTabs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    //选择tab
                    System.out.println("点击了----" + position);
                    // Maps the chosen position back to its tab id and fetches that tab's data.
                    getZhanduiDatas(saishiTeamBaseDataBean.getTab().get(position).getId());
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }

            });
            //内容默认展示第一个tab的数据
            getZhanduiDatas(saishiTeamBaseDataBean.getTab().get(0).getId());
        }
    }

    /**
     * 切换选手的tab刷新选手基础数据
     */
    private void initTabDatas() {
        // A new adapter is created on every tab response, replacing the previous tab's rows in a
        // two-column grid.
        TeamShujuDetailsAdapter teamShujuDetailsAdapter = new TeamShujuDetailsAdapter(teamShujuTabBean.getList(), getActivity());
        rvPlayerShujuDetails.setAdapter(teamShujuDetailsAdapter);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        rvPlayerShujuDetails.setLayoutManager(gridLayoutManager1);
        // With no chart entries the whole chart block is hidden, and the method returns before
        // either pie chart is touched.
        if (teamShujuTabBean.getChart() == null || teamShujuTabBean.getChart().isEmpty()) {
            linearPlayerShujuCharts.setVisibility(View.GONE);
            return;
        }
        linearPlayerShujuCharts.setVisibility(View.VISIBLE);
        // The big chart always uses chart entry 0, showing its value as the large center text and
        // its name as the small grey caption.
        PieChartData bigData = new PieChartData();
        bigData.setHasCenterCircle(true);
        bigData.setCenterCircleColor(Color.WHITE);
        bigData.setCenterText1(teamShujuTabBean.getChart().get(0).getValue());
        bigData.setCenterText1FontSize(14);
        bigData.setCenterText1Color(Color.parseColor("#333333"));
        bigData.setCenterText2(teamShujuTabBean.getChart().get(0).getName());
        bigData.setCenterText2FontSize(10);
        bigData.setCenterText2Color(Color.parseColor("#bdbdbd"));
        // The white center circle covers 80% of the radius, which leaves a ring around the text.
        bigData.setCenterCircleScale(0.8f);
        // Type "1" is drawn as a win/loss split, and any other type as a kill/death/assist split.
        if ("1".equals(teamShujuTabBean.getChart().get(0).getType())) {
            //胜负
            float valueLeft = 1;
            try {
                // Strips the percent sign before parsing, so "62.5%" gives 62.5 and valueRight
                // becomes 37.5. If parsing fails, valueLeft keeps 1 and the slices are 1 and 99.
                valueLeft = Float.parseFloat(teamShujuTabBean.getChart().get(0).getValue().replace("%", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            float valueRight = 100 - valueLeft;
            List<SliceValue> values = new ArrayList<SliceValue>();
            SliceValue sliceValueLeft = new SliceValue(valueLeft, Color.parseColor("#4492ff"));
            values.add(sliceValueLeft);
            SliceValue sliceValueRight = new SliceValue(valueRight, Color.parseColor("#e3e7ef"));
            values.add(sliceValueRight);
            bigData.setValues(values);
            pcPlayerShujuWinBig.setPieChartData(bigData);
            // Rotates the chart by 60 degrees without animation.
            pcPlayerShujuWinBig.setChartRotation(60, false);
        } else {
            //kda
            List<SliceValue> values = new ArrayList<SliceValue>();
            // Slice sizes are relative to each other. Kill 4, death 2 and assist 6 give arcs of
            // one third, one sixth and one half.
            SliceValue sliceValue1 = new SliceValue(teamShujuTabBean.getChart().get(0).getKill(), Color.parseColor("#4492ff"));
            values.add(sliceValue1);
            SliceValue sliceValue2 = new SliceValue(teamShujuTabBean.getChart().get(0).getDeath(), Color.parseColor("#78B0FF"));
            values.add(sliceValue2);
            SliceValue sliceValue3 = new SliceValue(teamShujuTabBean.getChart().get(0).getAssist(), Color.parseColor("#abceff"));
            values.add(sliceValue3);
            bigData.setValues(values);
            pcPlayerShujuWinBig.setPieChartData(bigData);
            pcPlayerShujuWinBig.setChartRotation(60, false);
        }
        // With a single chart entry the small chart is not redrawn and keeps whatever data it
        // already had.
        if (teamShujuTabBean.getChart().size() < 2) {
            return;
        }
        // The small chart is built the same way as the big one, but from chart entry 1.
        PieChartData smallData = new PieChartData();
        smallData.setHasCenterCircle(true);
        smallData.setCenterCircleColor(Color.WHITE);
        smallData.setCenterText1(teamShujuTabBean.getChart().get(1).getValue());
        smallData.setCenterText1FontSize(14);
        smallData.setCenterText1Color(Color.parseColor("#333333"));
        smallData.setCenterText2(teamShujuTabBean.getChart().get(1).getName());
        smallData.setCenterText2FontSize(10);
        smallData.setCenterText2Color(Color.parseColor("#bdbdbd"));
        smallData.setCenterCircleScale(0.8f);
        // Uses the same type rule as the big chart: "1" means win/loss and anything else means
        // kill/death/assist.
        if (teamShujuTabBean.getChart().size() > 1 && "1".equals(teamShujuTabBean.getChart().get(1).getType())) {
            //胜负
            float valueLeft = 1;
            try {
                valueLeft = Float.parseFloat(teamShujuTabBean.getChart().get(1).getValue().replace("%", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Same derivation as for the big chart. A value of "40%" yields slices of 40 and 60.
            float valueRight = 100 - valueLeft;
            List<SliceValue> values = new ArrayList<SliceValue>();
            SliceValue sliceValueLeft = new SliceValue(valueLeft, Color.parseColor("#4492ff"));
            values.add(sliceValueLeft);
            SliceValue sliceValueRight = new SliceValue(valueRight, Color.parseColor("#e3e7ef"));
            values.add(sliceValueRight);
            smallData.setValues(values);
            pcPlayerShujuWinSmall.setPieChartData(smallData);
            pcPlayerShujuWinSmall.setChartRotation(60, false);
        } else {
            //kda
            List<SliceValue> values = new ArrayList<SliceValue>();
            SliceValue sliceValue1 = new SliceValue(teamShujuTabBean.getChart().get(1).getKill(), Color.parseColor("#4492ff"));
            values.add(sliceValue1);
            SliceValue sliceValue2 = new SliceValue(teamShujuTabBean.getChart().get(1).getDeath(), Color.parseColor("#78B0FF"));
            values.add(sliceValue2);
            SliceValue sliceValue3 = new SliceValue(teamShujuTabBean.getChart().get(1).getAssist(), Color.parseColor("#abceff"));
            values.add(sliceValue3);
            smallData.setValues(values);
            pcPlayerShujuWinSmall.setPieChartData(smallData);
            pcPlayerShujuWinSmall.setChartRotation(60, false);
        }
    }

    /**
     * 根据具体选手显示基本数据，最近战绩还有英雄胜率
     */
    private void getDatas() {
        // Fetches the player's base data with a GET request carrying only player_id.
        String url = Contants.SAISHI_PLAYER_SHUJU;
        Map<String, String> map = new HashMap<>();
        map.put("player_id", playerId);
        OkGo.<String>get(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Any exception, including malformed JSON, a missing "data" key, or an
                        // error thrown while filling the views, is printed and swallowed. The
                        // sections then keep their previous state.
                        try {
                            System.out.println("选手详情数据:"+response.body());
                            Gson gson = new Gson();
                            // The body is first read with org.json just to pull out the "data"
                            // field as a string, which Gson then maps onto the bean.
                            JSONObject object = new JSONObject(response.body());
                            saishiTeamBaseDataBean = gson.fromJson(object.getString("data"),
                                    SaishiTeamBaseDataBean.class);
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches one tab's statistics for the current player. tab_id is the id of the entry chosen in
     * the spinner, or of the first tab by default.
     */
    private void getZhanduiDatas(String tab_id) {
        String url = Contants.SAISHI_PLAYER_SHUJU_TAB;
        Map<String, String> map = new HashMap<>();
        map.put("player_id", playerId);
        map.put("tab_id", tab_id);
        OkGo.<String>get(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            System.out.println("选手tab详情数据:"+response.body());
                            Gson gson = new Gson();
                            JSONObject object = new JSONObject(response.body());
                            // The response that arrives most recently decides what initTabDatas
                            // draws.
                            teamShujuTabBean = gson.fromJson(object.getString("data"),
                                    TeamShujuTabBean.class);
                            initTabDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, pairing with the bind call there.
        unbinder.unbind();
    }

}
