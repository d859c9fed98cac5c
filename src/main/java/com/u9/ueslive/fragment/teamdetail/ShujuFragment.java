/*
 * Shows a team's statistics page. The fragment reads a team id from its arguments and requests the
 * team's base data. Once that is parsed, it fills a sideways player list, two hero grids toggled
 * by tab labels, a recent-games list and a spinner of stat tabs. Choosing a spinner entry, and the
 * automatic choice of the first entry, starts a second request whose result fills a two-column
 * details grid and up to two ring charts. Each network callback stores its parsed bean in a field
 * before calling the matching fill method, and that fill method reads only that field.
 */
package com.u9.ueslive.fragment.teamdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.lzy.okgo.request.GetRequest;
import com.u9.ueslive.adapter.recycle.TeamRecentGamesRecycleAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuDetailsAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuHeroRecycleAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuPlayerRecycleAdapter;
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
 * 赛事——战队——数据
 */
public class ShujuFragment extends Fragment {

    /**
     * Root view inflated in onCreateView and handed back to the framework as this fragment's view.
     */
    private View fragmentView;
    /**
     * Binding handle returned by ButterKnife.bind; onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * Parsed "data" object of the base request; it stays null until getDatas succeeds, and
     * initDatas dereferences it without a check.
     */
    private SaishiTeamBaseDataBean saishiTeamBaseDataBean;
    /**
     * Latest tab response; each completed tab request overwrites it, so the charts show whichever
     * response arrived last.
     */
    TeamShujuTabBean teamShujuTabBean;
    /**
     * Read from the "teamId" argument and sent as team_id in both requests.
     */
    private String teamId;

    /**
     * Each of the two hero tabs has a container, a label and an underline view; the click handlers
     * in initDatas show one underline and hide the other.
     */
    @BindView(R.id.relative_team_shuju_wins)
    RelativeLayout relativeTeamShujuWins;
    @BindView(R.id.tv_team_shuju_wins)
    TextView tvTeamShujuWins;
    @BindView(R.id.v_team_shuju_wins)
    View vTeamShujuWins;
    @BindView(R.id.relative_team_shuju_pink)
    RelativeLayout relativeTeamShujuPink;
    @BindView(R.id.tv_team_shuju_pink)
    TextView tvTeamShujuPink;
    @BindView(R.id.v_team_shuju_pink)
    View vTeamShujuPink;
    /**
     * Wrapper for both hero grids, hidden as a whole when the base data has no used_hero_pink
     * entries.
     */
    @BindView(R.id.linear_team_shuju_yingxiongshenglv)
    LinearLayout linearTeamShujuYingxiongshenglv;
    @BindView(R.id.rv_team_shuju_changyongyingx)
    RecyclerView rvTeamShujuChangyongyingx;
    @BindView(R.id.rv_team_shuju_shenglvzuigao)
    RecyclerView rvTeamShujuShenglvzuigao;
    @BindView(R.id.linear_team_shuju_recent_games)
    LinearLayout linearTeamShujuRecentGames;
    @BindView(R.id.rv_team_shuju_recent_games)
    RecyclerView rvTeamShujuRecentGames;
    /**
     * The big ring is filled from chart entry 0 and the small ring from chart entry 1.
     */
    @BindView(R.id.pc_team_shuju_win_big)
    PieChartView pcTeamShujuWinBig;
    @BindView(R.id.pc_team_shuju_win_small)
    PieChartView pcTeamShujuWinSmall;
    @BindView(R.id.rv_team_shuju_details)
    RecyclerView rvTeamShujuDetails;
    @BindView(R.id.linear_team_shuju_charts)
    LinearLayout linearTeamShujuCharts;
    @BindView(R.id.relative_team_zhandui_choose)
    RelativeLayout relativeTeamZhanduiChoose;
    @BindView(R.id.tv_team_zhandui_choose_name)
    TextView tvTeamZhanduiChooseName;
    /**
     * Lists tab names in the same order as getTab(), so a selected position indexes straight into
     * that list.
     */
    @BindView(R.id.spinner_team_shuju_tabs)
    Spinner spinnerTeamShujuTabs;
    @BindView(R.id.rv_team_shuju_xianyi_duiyuan)
    RecyclerView rvTeamShujuXianyiDuiyuan;

    /**
     * onCreateView reads the id back under the same "teamId" key; creating the fragment this way
     * is what gives it non-null arguments.
     */
    public static ShujuFragment newInstance(String id) {

        ShujuFragment shujuFragment = new ShujuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", id);
        shujuFragment.setArguments(bundle);
        return shujuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        fragmentView = inflater.inflate(R.layout.fragment_team_shuju, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        // getArguments() is dereferenced directly, so a fragment built without newInstance or
        // setArguments fails here.
        teamId = getArguments().getString("teamId");

        initViews();

        // Only starts an asynchronous request; the bound views stay in their layout state until
        // the response is parsed.
        getDatas();

        return fragmentView;
    }

    /**
     * Currently does nothing; all view setup waits for data in initDatas.
     */
    private void initViews() {
    }


    /**
     * 初始化数据
     */
    private void initDatas() {

        // Runs only from getDatas' success callback, after saishiTeamBaseDataBean has been
        // assigned.
        TeamShujuPlayerRecycleAdapter teamShujuPlayerRecycleAdapter = new TeamShujuPlayerRecycleAdapter(saishiTeamBaseDataBean.getPlayers(), getActivity());
        rvTeamShujuXianyiDuiyuan.setAdapter(teamShujuPlayerRecycleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the player list scroll sideways instead of down.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTeamShujuXianyiDuiyuan.setLayoutManager(linearLayoutManager);

        //常用英雄
        tvTeamShujuPink.setOnClickListener(view -> {
            // Whichever grid is visible marks the active tab, so tapping the active label again
            // returns without changes.
            if (rvTeamShujuChangyongyingx.getVisibility() == View.VISIBLE) return;
            rvTeamShujuChangyongyingx.setVisibility(View.VISIBLE);
            rvTeamShujuShenglvzuigao.setVisibility(View.GONE);
            vTeamShujuPink.setVisibility(View.VISIBLE);
            vTeamShujuWins.setVisibility(View.GONE);
            // The active label turns blue and the other grey; the win handler below mirrors this
            // with the roles swapped.
            tvTeamShujuPink.setTextColor(Color.parseColor("#196eff"));
            tvTeamShujuWins.setTextColor(Color.parseColor("#999999"));
        });
        //胜率最高
        tvTeamShujuWins.setOnClickListener(view -> {
            if (rvTeamShujuShenglvzuigao.getVisibility() == View.VISIBLE) return;
            rvTeamShujuChangyongyingx.setVisibility(View.GONE);
            rvTeamShujuShenglvzuigao.setVisibility(View.VISIBLE);
            vTeamShujuPink.setVisibility(View.GONE);
            vTeamShujuWins.setVisibility(View.VISIBLE);
            tvTeamShujuWins.setTextColor(Color.parseColor("#196eff"));
            tvTeamShujuPink.setTextColor(Color.parseColor("#999999"));
        });

        // Only the pink list is checked for emptiness; the win grid is built from
        // getUsed_hero_win() as returned, inside the same branch.
        if (saishiTeamBaseDataBean.getUsed_hero_pink() != null && !saishiTeamBaseDataBean.getUsed_hero_pink().isEmpty()) {
            linearTeamShujuYingxiongshenglv.setVisibility(View.VISIBLE);

            TeamShujuHeroRecycleAdapter changyongYingxiongRecycleAdapter = new TeamShujuHeroRecycleAdapter(saishiTeamBaseDataBean.getUsed_hero_pink(), getActivity());
            rvTeamShujuChangyongyingx.setAdapter(changyongYingxiongRecycleAdapter);
            // Both hero grids use two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            rvTeamShujuChangyongyingx.setLayoutManager(gridLayoutManager);

            TeamShujuHeroRecycleAdapter shenglvZuigaoRecycleAdapter = new TeamShujuHeroRecycleAdapter(saishiTeamBaseDataBean.getUsed_hero_win(), getActivity(), "win", 0);
            rvTeamShujuShenglvzuigao.setAdapter(shenglvZuigaoRecycleAdapter);
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
            rvTeamShujuShenglvzuigao.setLayoutManager(gridLayoutManager2);
        } else {
            linearTeamShujuYingxiongshenglv.setVisibility(View.GONE);
        }

        //最近比赛
        if (saishiTeamBaseDataBean.getRecent_fight() != null && !saishiTeamBaseDataBean.getRecent_fight().isEmpty()) {
            // A non-empty recent_fight list shows its section with a vertical list.
            linearTeamShujuRecentGames.setVisibility(View.VISIBLE);

            TeamRecentGamesRecycleAdapter teamRecentGamesRecycleAdapter = new TeamRecentGamesRecycleAdapter(saishiTeamBaseDataBean.getRecent_fight(), getActivity());
            rvTeamShujuRecentGames.setAdapter(teamRecentGamesRecycleAdapter);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            rvTeamShujuRecentGames.setLayoutManager(linearLayoutManager2);
        } else {
            // Hides both the wrapper and the list itself when there are no recent fights.
            linearTeamShujuRecentGames.setVisibility(View.GONE);
            rvTeamShujuRecentGames.setVisibility(View.GONE);
        }

        // With no tabs, no spinner adapter is set and no tab request is made, so the details grid
        // and charts keep their layout state.
        if (saishiTeamBaseDataBean.getTab() != null && !saishiTeamBaseDataBean.getTab().isEmpty()) {

            List<String> spinnerArrays = new ArrayList<>();
            // Names are added in tab order, so spinner position n corresponds to getTab().get(n).
            for (SaishiTeamBaseDataBean.DataTab tab : saishiTeamBaseDataBean.getTab()) {
                spinnerArrays.add(tab.getName());
            }

            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_text, spinnerArrays);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTeamShujuTabs.setAdapter(spinnerAdapter);

            // Spinner usually reports its initial selection of position 0 to this listener after
            // layout, which can add a tab request on top of the explicit one below.
            spinnerTeamShujuTabs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("点击了----" + position);
                    // Maps the spinner position back to its tab id and fetches that tab's
                    // statistics.
                    getZhanduiDatas(saishiTeamBaseDataBean.getTab().get(position).getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Fetches the first tab straight away so the details appear without user interaction.
            getZhanduiDatas(saishiTeamBaseDataBean.getTab().get(0).getId());
        }

    }

    private void initTabDatas() {

        // Runs from each tab response; every call installs a new adapter and layout manager,
        // replacing those from the previous tab.
        TeamShujuDetailsAdapter teamShujuDetailsAdapter = new TeamShujuDetailsAdapter(teamShujuTabBean.getList(), getActivity());
        rvTeamShujuDetails.setAdapter(teamShujuDetailsAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvTeamShujuDetails.setLayoutManager(gridLayoutManager);

        // Without chart entries the chart area is hidden and both rings are skipped; the details
        // grid above has already been set.
        if (teamShujuTabBean.getChart() == null || teamShujuTabBean.getChart().isEmpty()) {
            linearTeamShujuCharts.setVisibility(View.GONE);
            return;
        }
        linearTeamShujuCharts.setVisibility(View.VISIBLE);

        PieChartData pieData = new PieChartData();
        pieData.setHasCenterCircle(true);//是否是环形显示
        pieData.setCenterCircleColor(Color.WHITE);//设置环形中间的颜色
        pieData.setCenterText1(teamShujuTabBean.getChart().get(0).getValue());
        pieData.setCenterText1FontSize(14);
        pieData.setCenterText1Color(Color.parseColor("#333333"));
        pieData.setCenterText2(teamShujuTabBean.getChart().get(0).getName());//环形中间的内容
        pieData.setCenterText2FontSize(10);
        pieData.setCenterText2Color(Color.parseColor("#bdbdbd"));
        // The inner circle takes 0.8 of the radius, leaving a thin ring.
        pieData.setCenterCircleScale(0.8f);//设置环形的大小级别

        // Type "1" means the value is a percentage string: "62.5%" becomes 62.5, the grey
        // remainder is 37.5, and the two slices total 100. A string that won't parse gives 1 and
        // 99.
        if ("1".equals(teamShujuTabBean.getChart().get(0).getType())) {
            float f1;
            try {
                f1 = Float.parseFloat(teamShujuTabBean.getChart().get(0).getValue().replace("%", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                f1 = 1;
            }
            float f2 = 100 - f1;
            List<SliceValue> values = new ArrayList<>();
            SliceValue sliceValue1 = new SliceValue(f1, Color.parseColor("#4492ff"));
            values.add(sliceValue1);
            SliceValue sliceValue2 = new SliceValue(f2, Color.parseColor("#e3e7ef"));
            values.add(sliceValue2);
            pieData.setValues(values);
            pcTeamShujuWinBig.setPieChartData(pieData);
            // Rotates the chart to 60 degrees without animation so the slices start from the same
            // place on each update.
            pcTeamShujuWinBig.setChartRotation(60, false);
        } else {
            // Any other type draws kill, death and assist as three blue shades sized relative to
            // each other: 30, 10 and 20 give halves, sixths and thirds of the ring.
            List<SliceValue> values = new ArrayList<>();
            SliceValue sliceValue1 = new SliceValue(teamShujuTabBean.getChart().get(0).getKill(), Color.parseColor("#4492ff"));
            values.add(sliceValue1);
            SliceValue sliceValue2 = new SliceValue(teamShujuTabBean.getChart().get(0).getDeath(), Color.parseColor("#78B0FF"));
            values.add(sliceValue2);
            SliceValue sliceValue3 = new SliceValue(teamShujuTabBean.getChart().get(0).getAssist(), Color.parseColor("#abceff"));
            values.add(sliceValue3);
            pieData.setValues(values);
            pcTeamShujuWinBig.setPieChartData(pieData);
            pcTeamShujuWinBig.setChartRotation(60, false);
        }


        // With only one chart entry the small ring is not updated, so it keeps any data set by an
        // earlier tab response.
        if (teamShujuTabBean.getChart().size() < 2) {
            return;
        }

        // Configured the same way as the big ring, but from chart entry 1.
        PieChartData pieData2 = new PieChartData();
        pieData2.setHasCenterCircle(true);//是否是环形显示
        pieData2.setCenterCircleColor(Color.WHITE);//设置环形中间的颜色
        pieData2.setCenterText1(teamShujuTabBean.getChart().get(1).getValue());
        pieData2.setCenterText1FontSize(14);
        pieData2.setCenterText1Color(Color.parseColor("#333333"));
        pieData2.setCenterText2(teamShujuTabBean.getChart().get(1).getName());//环形中间的内容
        pieData2.setCenterText2FontSize(10);
        pieData2.setCenterText2Color(Color.parseColor("#bdbdbd"));
        pieData2.setCenterCircleScale(0.8f);//设置环形的大小级别

        // Same two cases as entry 0: a percentage with its remainder for type "1", otherwise kill,
        // death and assist slices.
        if (teamShujuTabBean.getChart().size() > 1 && "1".equals(teamShujuTabBean.getChart().get(1).getType())) {
            float f1;
            try {
                f1 = Float.parseFloat(teamShujuTabBean.getChart().get(1).getValue().replace("%", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                f1 = 1;
            }
            float f2 = 100 - f1;
            List<SliceValue> values = new ArrayList<>();
            SliceValue sliceValue1 = new SliceValue(f1, Color.parseColor("#4492ff"));
            values.add(sliceValue1);
            SliceValue sliceValue2 = new SliceValue(f2, Color.parseColor("#e3e7ef"));
            values.add(sliceValue2);
            pieData2.setValues(values);
            pcTeamShujuWinSmall.setPieChartData(pieData2);
            pcTeamShujuWinSmall.setChartRotation(60, false);
        } else {
            List<SliceValue> values = new ArrayList<>();
            SliceValue sliceValue1 = new SliceValue(teamShujuTabBean.getChart().get(1).getKill(), Color.parseColor("#4492ff"));
            values.add(sliceValue1);
            SliceValue sliceValue2 = new SliceValue(teamShujuTabBean.getChart().get(1).getDeath(), Color.parseColor("#78B0FF"));
            values.add(sliceValue2);
            SliceValue sliceValue3 = new SliceValue(teamShujuTabBean.getChart().get(1).getAssist(), Color.parseColor("#abceff"));
            values.add(sliceValue3);
            pieData2.setValues(values);
            pcTeamShujuWinSmall.setPieChartData(pieData2);
            pcTeamShujuWinSmall.setChartRotation(60, false);
        }
    }

    /**
     * Loads the team's base data and passes it to initDatas; any failure is only printed, leaving
     * the page unfilled.
     */
    private void getDatas() {

        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);

        // GET request to the team-statistics endpoint with team_id as a query parameter.
        GetRequest getRequest = OkGo.get(Contants.SAISHI_TEAM_SHUJU).params(params);

        getRequest.execute(new StringCallback()
        {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response)
            {
                try
                {
                    System.out.println("战队详情数据:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getString returns the nested "data" value as JSON text for Gson; if the key
                    // is absent it throws JSONException, which the catch below handles.
                    String datas = jsonObject.getString("data");

                    saishiTeamBaseDataBean = gson.fromJson(datas, SaishiTeamBaseDataBean.class);

                    // Called inside the try, so an exception while filling views is also caught
                    // and printed rather than thrown.
                    initDatas();

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads one tab's statistics for this team; both team_id and tab_id are sent.
     */
    private void getZhanduiDatas(String tabId) {

        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        params.put("tab_id", tabId);

        GetRequest getRequest = OkGo.get(Contants.SAISHI_TEAM_SHUJU_TAB).params(params);

        getRequest.execute(new StringCallback()
        {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response)
            {
                try
                {
                    System.out.println("战队tab详情数据:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    String datas = jsonObject.getString("data");

                    // Overwrites the previous tab's bean before initTabDatas reads it.
                    teamShujuTabBean = gson.fromJson(datas, TeamShujuTabBean.class);

                    // As in getDatas, errors from parsing or from building the charts are caught
                    // and printed here.
                    initTabDatas();

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, pairing with the ButterKnife.bind call there.
        unbinder.unbind();
    }
}
