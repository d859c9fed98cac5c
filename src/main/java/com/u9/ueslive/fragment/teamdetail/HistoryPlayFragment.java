/*
 * Shows a team's history players in a vertical list. newInstance stores the team id in the
 * arguments, and onCreateView inflates and binds the layout, then starts a GET request with that
 * id. The success callback parses the response's data array into beans and only then builds the
 * adapter and layout manager. The empty-state text becomes visible when the parsed list is null or
 * empty, and the list still gets an adapter in that case.
 */
package com.u9.ueslive.fragment.teamdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.u9.ueslive.adapter.recycle.TeamHistoryPlayerAdapter;
import com.u9.ueslive.bean.TeamHistoryPlayerBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HistoryPlayFragment extends Fragment {

    @BindView(R.id.rv_history_player_main)
    RecyclerView rvHistoryPlayerMain;

    @BindView(R.id.tv_history_nothing)
    TextView tvHistoryNothing;

    View fragmentView;
    Unbinder unbinder;

    private String teamId;

    /**
     * The only place that sets the teamId argument, so the fragment must be created through this
     * method for onCreateView to find it.
     */
    public static HistoryPlayFragment newInstance(String teamId) {
        HistoryPlayFragment mFragment = new HistoryPlayFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("teamId", teamId);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_history_player, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        teamId = getArguments().getString("teamId");
        getDatas();
        return fragmentView;
    }

    /**
     * Filled only by the request callback, so it stays null until a response parses.
     */
    List<TeamHistoryPlayerBean> teamHistoryPlayerBeanList;

    private void initDatas() {

        // Null occurs when the data field is JSON null, which Gson turns into a null list; an
        // empty array gives an empty list.
        if (teamHistoryPlayerBeanList == null || teamHistoryPlayerBeanList.isEmpty()) {
            tvHistoryNothing.setVisibility(View.VISIBLE);
        }
        TeamHistoryPlayerAdapter adapter = new TeamHistoryPlayerAdapter(teamHistoryPlayerBeanList, getActivity());
        rvHistoryPlayerMain.setAdapter(adapter);
        LinearLayoutManager headViewLayoutManager = new LinearLayoutManager(getActivity());
        headViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistoryPlayerMain.setLayoutManager(headViewLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, so nothing may reach the views through them
        // after this point.
        unbinder.unbind();
    }

    /**
     * 刷新数据
     */
    private void getDatas() {

        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);

        OkGo.<String>get(Contants.SAISHI_TEAM_SHUJU_HISTORY_PLAYER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> data) {
                        try {

                            System.out.println("战队选手数据:" + data.body());
                            Gson mGson = new Gson();
                            // Any parse failure, such as a body that is not a JSON object or lacks
                            // a data key, goes to the catch below and skips initDatas, leaving the
                            // list unset.
                            JSONObject jsonObject = new JSONObject(data.body());
                            teamHistoryPlayerBeanList = mGson.fromJson(jsonObject.getString("data"),
                                    new TypeToken<List<TeamHistoryPlayerBean>>(){}.getType());
                            initDatas();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
