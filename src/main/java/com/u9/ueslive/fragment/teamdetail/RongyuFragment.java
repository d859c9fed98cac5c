/*
 * A fragment that, once its view is created, reads a team id from its arguments and requests that
 * team's data with an OkGo GET. The JSON reply's "data" field is parsed with Gson into a list of
 * TeamRongyuBean, which then fills a vertical RecyclerView. A text view is shown when the list is
 * null or empty. Views are bound with ButterKnife in onCreateView and released in onDestroyView.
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
import com.lzy.okgo.request.GetRequest;
import com.u9.ueslive.adapter.recycle.TeamRongyuAdapter;
import com.u9.ueslive.bean.TeamRongyuBean;
import com.u9.ueslive.config.Contants;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 赛事——战队——荣誉
 */
public class RongyuFragment extends Fragment {

    View fragmentView;
    Unbinder unbinder;

    private String teamId;

    List<TeamRongyuBean> teamRongyuBeanList;

    @BindView(R.id.rv_team_rongyu)
    RecyclerView rvTeamRongyu;
    @BindView(R.id.tv_team_rongyu_nothing)
    TextView tvTeamRongyuNothing;

    /**
     * Stores the id under the "teamId" key, which onCreateView reads back, so create the fragment
     * this way.
     */
    public static RongyuFragment newInstance(String id) {
        RongyuFragment rongyuFragment = new RongyuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", id);
        rongyuFragment.setArguments(bundle);
        return rongyuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_team_rongyu, container, false);
        // Binding must happen before getDatas, because the callback's initDatas uses the bound
        // RecyclerView and TextView.
        unbinder = ButterKnife.bind(this, fragmentView);

        teamId = getArguments().getString("teamId");

        getDatas();

        return fragmentView;
    }

    private void initDatas() {
        // The adapter is still attached below when the list is null or empty.
        if (teamRongyuBeanList == null || teamRongyuBeanList.isEmpty()) {
            tvTeamRongyuNothing.setVisibility(View.VISIBLE);
        }
        TeamRongyuAdapter teamRongyuAdapter = new TeamRongyuAdapter(teamRongyuBeanList, getActivity());
        rvTeamRongyu.setAdapter(teamRongyuAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeamRongyu.setLayoutManager(linearLayoutManager);
    }

    private void getDatas() {

        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);

        // The team id goes out as the "team_id" query parameter.
        GetRequest getRequest = OkGo.get(Contants.SAISHI_TEAM_SHUJU_RONGYU).params(params);

        getRequest.execute(new StringCallback()
        {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response)
            {
                try
                {
                    System.out.println("战队荣誉数据:" + response.body());
                    Gson gson = new Gson();
                    // The body must be a JSON object with a "data" key, or getString throws;
                    // getString returns a nested array as its JSON text, which Gson then parses.
                    JSONObject jsonObject = new JSONObject(response.body());
                    String datas = jsonObject.getString("data");

                    teamRongyuBeanList = gson.fromJson(datas, new TypeToken<List<TeamRongyuBean>>(){}.getType());

                    initDatas();

                } catch (Exception e)
                {
                    // After any failure, initDatas is not called, so neither the adapter nor the
                    // empty-state text is set.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls both bound view fields.
        unbinder.unbind();
    }
}
