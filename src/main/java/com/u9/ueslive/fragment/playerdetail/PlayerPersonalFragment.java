/*
 * Shows a player's career history as a vertical list. onCreateView reads the player id from the
 * arguments, and getDatas sends a GET with player_id. Its callback parses "data" into
 * teamHistoryPlayerBeanList, and initDatas builds the list and shows the placeholder text when
 * nothing came back.
 */
package com.u9.ueslive.fragment.playerdetail;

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
import com.u9.ueslive.adapter.recycle.PlayerPersonalAdapter;
import com.u9.ueslive.bean.PlayerPersonBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选手详情--选手生涯
 */
public class PlayerPersonalFragment extends Fragment {
    View fragmentView;
    Unbinder unbinder;
    private String playerId;
    /**
     * Null until the request succeeds; after that it holds whatever array "data" contained.
     */
    List<PlayerPersonBean> teamHistoryPlayerBeanList;

    @BindView(R.id.rv_player_personal_main)
    RecyclerView rvPlayerPersonalMain;
    @BindView(R.id.tv_team_player_nothing)
    TextView tvTeamPlayerNothing;

    /**
     * Puts the id under "playerId", the key onCreateView reads back.
     */
    public static PlayerPersonalFragment newInstance(String playerId) {
        PlayerPersonalFragment fragment = new PlayerPersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_player_personal, container, false);
        unbinder = ButterKnife.bind(this,
                fragmentView);
        playerId = getArguments().getString("playerId");
        // The request runs asynchronously, so the list and placeholder are only updated from its
        // callback.
        getDatas();
        return fragmentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The adapter is set even when the list is null or empty. Only the placeholder becomes visible
     * in that case, and nothing here hides it again.
     */
    private void initDatas() {
        if (teamHistoryPlayerBeanList == null || teamHistoryPlayerBeanList.isEmpty())
            tvTeamPlayerNothing.setVisibility(View.VISIBLE);
        PlayerPersonalAdapter adapter = new PlayerPersonalAdapter(teamHistoryPlayerBeanList, getActivity());
        rvPlayerPersonalMain.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPlayerPersonalMain.setLayoutManager(linearLayoutManager);
    }

    private void getDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("player_id", playerId);
        OkGo.<String>get(Contants.SAISHI_PLAYER_PERSONAL)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("PlayerPersonalFragment选手生涯数据:" + response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Maps the "data" array onto PlayerPersonBean items. If "data" is not
                            // an array, the exception skips initDatas.
                            teamHistoryPlayerBeanList = gson.fromJson(jsonObject.getString("data"),
                                    new TypeToken<List<PlayerPersonBean>>() {
                                    }.getType());
                            initDatas();
                        } catch (Exception e) {
                            // Errors are only printed, so the list stays unset and the placeholder
                            // keeps its layout-defined visibility.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
