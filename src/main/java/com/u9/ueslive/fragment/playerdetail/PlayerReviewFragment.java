/*
 * Shows a player's or team's career review: when the view is created it requests the review data
 * over HTTP, turns the response's "data" object into a PlayerReviewBean, and then fills two
 * two-column lists and a radar chart from it. The ids come from the arguments set by newInstance.
 * The same "name" argument both picks the endpoint and becomes the query key. The bean stays empty
 * until the request succeeds, so initDatas runs only from the success callback. View fields are
 * bound in onCreateView and released in onDestroyView.
 */
package com.u9.ueslive.fragment.playerdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.u9.ueslive.adapter.recycle.ReviewHistoryAdapter;
import com.u9.ueslive.adapter.recycle.TeamShujuDetailsAdapter;
import com.u9.ueslive.bean.PlayerReviewBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选手生涯
 */
public class PlayerReviewFragment extends Fragment {
    Unbinder unbinder;
    View fragmentView;
    @BindView(R.id.rv_player_review_details)
    RecyclerView rvPlayerReviewDetails;
    @BindView(R.id.rc_player_review_datas)
    RadarChart rcPlayerReviewDatas;
    @BindView(R.id.rv_player_review_history)
    RecyclerView rvPlayerReviewHistory;
    /**
     * Parsed response, null until the request succeeds; both initDatas and the axis label
     * formatter read it.
     */
    PlayerReviewBean playerReviewBean;
    private String playerId;
    /**
     * Used as the query parameter key, and the value "team_id" also switches the request to the
     * team endpoint.
     */
    private String requestName;

    public PlayerReviewFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both values in the argument bundle so onCreateView can read them back, including
     * after the fragment is recreated.
     */
    public static PlayerReviewFragment newInstance(String playerId, String name) {
        PlayerReviewFragment fragment = new PlayerReviewFragment();
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_player_review, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // getArguments expects a fragment built through newInstance; the request starts only after
        // binding, so the views exist by the time its callback fills them.
        playerId = getArguments().getString("playerId");
        requestName = getArguments().getString("name");
        getDatas();
        return fragmentView;
    }

    /**
     * Binds base stats and history to two-column grid lists, then styles and draws the ability
     * radar chart.
     */
    private void initDatas() {
        TeamShujuDetailsAdapter teamShujuDetailsAdapter = new TeamShujuDetailsAdapter(playerReviewBean.getBase(), getActivity());
        rvPlayerReviewDetails.setAdapter(teamShujuDetailsAdapter);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
        rvPlayerReviewDetails.setLayoutManager(gridLayoutManager1);
        ReviewHistoryAdapter reviewHistoryAdapter = new ReviewHistoryAdapter(playerReviewBean.getHistory(), getActivity());
        rvPlayerReviewHistory.setAdapter(reviewHistoryAdapter);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        rvPlayerReviewHistory.setLayoutManager(gridLayoutManager2);
        rcPlayerReviewDatas.getDescription().setEnabled(false);
        rcPlayerReviewDatas.setWebColorInner(Color.parseColor("#e6e6e6"));
        rcPlayerReviewDatas.setWebColor(Color.parseColor("#E6E6E6"));
        rcPlayerReviewDatas.getLegend().setEnabled(false);
        XAxis xAxis = rcPlayerReviewDatas.getXAxis();
        // Five forced labels over the range 0 to 4 give one label for each spoke position from 0
        // through 4.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisMaximum(4);
        //设置顶点表格文字
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an axis position to an ability name and wraps with modulo: with 3
                // abilities, position 4 shows the name at index 1.
                return playerReviewBean.getAbility().get((int) value % playerReviewBean.getAbility().size()).getName();
            }
        });
        xAxis.setAxisMinimum(0);
        xAxis.setTextSize(14);
        YAxis yAxis = rcPlayerReviewDatas.getYAxis();
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(16);
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(100);
        yAxis.setDrawTopYLabelEntry(true);
        // The value scale is fixed to 0..100 and its labels are hidden, so each ability is drawn
        // against that range.
        yAxis.setDrawLabels(false);
        List<RadarEntry> rentries = new ArrayList<>();
        // Adds one entry per ability in list order, so entry i lines up with the name the
        // formatter returns for position i.
        for (int i = 0; i < playerReviewBean.getAbility().size(); i++) {
            rentries.add(new RadarEntry(Float.valueOf(playerReviewBean.getAbility().get(i).getValue())));
        }
        RadarDataSet radarDataSet = new RadarDataSet(rentries, "Petterp");
        radarDataSet.setColor(Color.parseColor("#0068ff"));
        radarDataSet.setDrawValues(true);
        radarDataSet.setFillColor(Color.parseColor("#4b94ff"));
        radarDataSet.setDrawFilled(true);
        radarDataSet.setDrawHighlightCircleEnabled(true);
        radarDataSet.setHighlightEnabled(false);
        RadarData radarData = new RadarData(radarDataSet);
        rcPlayerReviewDatas.setData(radarData);
        rcPlayerReviewDatas.invalidate();
    }

    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        String url = Contants.SAISHI_PLAYER_REVIEW;
        // Example: name "team_id" with id 42 requests the team endpoint with team_id=42, while any
        // other name uses the player endpoint with that name as the key.
        if("team_id".equals(requestName)){
            url = Contants.SAISHI_TEAM_REVIEW;
        }
        map.put(requestName, playerId);
        OkGo.<String>get(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            System.out.println("PlayerReviewFragment选手生涯数据:"+response.body());
                            Gson gson = new Gson();
                            // Only the "data" field is mapped to the bean; a missing field or a
                            // malformed body throws, the error is printed, and the views are left
                            // empty.
                            JSONObject object = new JSONObject(response.body());
                            playerReviewBean = gson.fromJson(object.getString("data"),
                                    PlayerReviewBean.class);
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields set in onCreateView.
        unbinder.unbind();
    }
}
