/*
 * Shows one replay tab's videos in a pull-to-refresh list. The tab's type string is stored in the
 * fragment arguments by newInstance. Each request reads that type again, adds the stored game type
 * and asks the shared match center for replays. The answer comes back as a MatchEvent, and only
 * REPLAY events with this tab's type refresh the list from the center's cached data. Tapping a row
 * looks up the same cached data and opens the player with its target URL, or shows a toast when
 * the URL is empty.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.u9.ueslive.activity.YoukuPlayerActivity;
import com.u9.ueslive.adapter.ReplayAdapter;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.match.MatchCenter;
import com.u9.ueslive.net.match.MatchEvent;
import com.u9.ueslive.net.match.bean.ReplayBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播Tab 下属页面
 */
public class ReplayPageFragment extends BaseFragment {
    private static final String TYPE_KEY = "type_key";
    private PullToRefreshListView lvMain;
    private View view;
    private String type;
    private List<ReplayBean.ReplayData> replayList;
    private ReplayAdapter replayAdapter;
    private String gameType;


    /**
     * The type goes into the arguments Bundle rather than a field, so it is still available when
     * the system recreates the fragment.
     */
    public static ReplayPageFragment newInstance(String type) {
        L.d("ReplayPageFragment.newInstance(%s)", type);
        ReplayPageFragment fragment = new ReplayPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    MatchCenter matchCenter;

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        matchCenter = NetPlatform.getInstance().getMatchCenter();
        view = inflater.inflate(R.layout.fragment_replaypage, null);
        initView();
        return view;
    }

    private void initView() {
        type = getArguments().getString(TYPE_KEY);
        lvMain = (PullToRefreshListView) view.findViewById(R.id.lv_fragment_match_replay_main);
        lvMain.setPullDownable(true);
        lvMain.setPullUpable(true);
        replayList = new ArrayList<ReplayBean.ReplayData>();
        // updateReplay clears and refills this same list object and then notifies the adapter, so
        // the list must not be replaced by a new one.
        replayAdapter = new ReplayAdapter(replayList, lvMain);
        lvMain.setAdapter(replayAdapter, false);


        // A pull-down requests with a null id and a pull-up with "0"; both end in the same REPLAY
        // event handling.
        lvMain.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRequestData();
            }
        });

        lvMain.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRequestData("0");
            }
        });
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one before indexing the data, so row 1 maps to
                // replay index 0.
                enterVideo(position - 1);
            }

        });
    }

    @Override
    protected void onRequestData() {
        onRequestData(null);
    }

    protected void onRequestData(String id) {
        // The type is reread from the arguments on every request, so each request uses this tab's
        // own type.
        type = getArguments().getString(TYPE_KEY);
        gameType = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0");
        matchCenter.requestReplay(type, gameType, id);
    }

    protected void enterVideo(int pos) {
        // This indexes the center's cached ReplayBean rather than replayList. Right after a
        // successful updateReplay the two hold the same items. A position outside the cached list
        // throws.
        ReplayBean replayBean = matchCenter.getReplay(type);
        ReplayBean.ReplayData data = replayBean.getReplayData().get(pos);
        System.out.println("相关视频：" + data.toString());
        String url = data.getTargetUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), YoukuPlayerActivity.class);
            intent.putExtra(
                    "url",
                    url);
            getActivity().startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "暂无相关视频", Toast.LENGTH_SHORT).show();
        }
    }

    public void onEventMainThread(MatchEvent event) {
        boolean isDataSortedSucc = false;

        L.d("MatchEvent ErrorMsg %s", event.getErrorMessage());
        L.d("MatchEvent TypeCode %s", event.getTypeCode());
        // Events whose type code differs from this tab's type are ignored, so a REPLAY event for
        // another tab leaves this list untouched.
        if (!TextUtils.equals(event.getTypeCode(), type)) {
            return;
        }

        switch (event.getEventCode()) {
            case REPLAY:
                isDataSortedSucc = (event.getErrorCode() == Constants.ErrorCodes.SUCCESS);
                updateReplay(isDataSortedSucc);
                if (!isDataSortedSucc) {
                    showToast(event.getErrorMessage());
                }

                break;
            default:
                break;
        }
    }

    public void updateReplay(boolean isSuccess) {
        // The refresh indicator is stopped before the success check, so it also ends on failure;
        // in that case the old rows stay on screen.
        lvMain.onRefreshComplete();
        if (!isSuccess) {
            return;
        }
        ReplayBean replayBean = matchCenter.getReplay(type);
        List<ReplayBean.ReplayData> list = replayBean.getReplayData();
        replayList.clear();
        replayList.addAll(list);
        // Attaches replayAdapter again if the list currently has no adapter, before the change
        // notification.
        if (lvMain.getAdapter() == null) {
            lvMain.setAdapter(replayAdapter);
        }
        replayAdapter.notifyDataSetChanged();
        if (replayList.isEmpty()) {
            return;
        }
        replayList.get(0).getDate();
    }

}
