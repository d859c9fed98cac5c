/*
 * Shows a pull-to-refresh list of match entries for one game id, taken from the fragment's
 * arguments. onCreateView registers the fragment with EventBus, builds the views and sends the
 * first list request through SaishiRuns. Results come back as MatchEvent on the main thread.
 * Events for other game ids are dropped, and the list is then copied from the bean that
 * SaishiCenter holds for this game. Pull down and pull up send new requests anchored on the first
 * or last item's start date, and dragType records which one ran. Menu visibility changes record
 * viewing time through TrackDeviceUtils.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.u9.ueslive.activity.DPCRankingActivity;
import com.u9.ueslive.activity.SaichengActivity;
import com.u9.ueslive.activity.SaishiListActivity;
import com.u9.ueslive.adapter.SaishiMainAdapter;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.net.SaishiRuns;
import com.u9.ueslive.net.match.MatchEvent;
import com.u9.ueslive.net.saishi.SaishiCenter;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表页面
 */
public class MatchPageNewFragment extends Fragment {

    /**
     * Bundle keys for the game id and the match id, written by newInstance and read in
     * onCreateView and initViews.
     */
    private static final String TYPE_KEY = "type_key";
    private static final String MATCH_KEY = "match_key";

    private View fragmentView;
    private PullToRefreshListView ptrl_saishi_page_new_main;
    RelativeLayout relative_saishi_no_data;
    RelativeLayout relative_saishi_new_saishi, relative_saishi_new_saichen,relative_saishi_new_dpc;
    private SaishiCenter saishiCenter;
    private String gameId, matchId;
    private List<SaishiNewBean.SaishiData> mainSaishiList;
    SaishiMainAdapter saishiMainAdapter;
    /**
     * Last pull direction: 0 before any pull, 1 for pull down, 2 for pull up. Only 1 changes the
     * scroll position in updateMatch. The value is never reset, so later events reuse it.
     */
    private int dragType = 0;
    /**
     * Zero until the fragment's menu first becomes visible; setMenuVisibility records an exit only
     * when this is non-zero.
     */
    long startTime;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The check prevents a second registration when the view is created again while the
        // fragment still exists; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentView = inflater.inflate(R.layout.fragment_saishi_new_page, container, false);
        saishiCenter = SaishiCenter.getInstance();
        // initViews must run before the request below, because it sets gameId, which
        // onEventMainThread uses to accept the reply.
        initViews();
        // 新列表接口
        System.out.println("刷新--+" + getArguments().getString(MATCH_KEY));
        SaishiRuns.getInstance().getSaishiData(getArguments().getString(TYPE_KEY), "1", "0", "0", getArguments().getString(MATCH_KEY), "0", "");
        UMAnylaTool.getInstance().showCount(getActivity(), 2, "", getArguments().getString(MATCH_KEY), "");
        return fragmentView;
    }

    /**
     * Relies on gameId, which initViews sets, so this should be called only after the view exists.
     * The new matchId is also used by every later pull.
     */
    public void updateFilter(String match) {
        matchId = match;
        System.out.println("刷新--+" + getArguments().getString(MATCH_KEY));
        SaishiRuns.getInstance().getSaishiData(gameId, "1", "0", "0", matchId, "0", "");
        UMAnylaTool.getInstance().showCount(getActivity(), 2, "", getArguments().getString(MATCH_KEY), "");
    }

    public static MatchPageNewFragment newInstance(String type, String match) {
        System.out.println("MatchPageFragment.newInstance(%s)" + type + "::" + match);
        MatchPageNewFragment fragment = new MatchPageNewFragment();
        // 讲type存储到bundle中
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        bundle.putString(MATCH_KEY, match);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        // An empty match id becomes "0", the same value the fallback requests send.
        gameId =  getArguments().getString(TYPE_KEY);
        matchId =  getArguments().getString(MATCH_KEY);
        if(TextUtils.isEmpty(matchId)){
            matchId = "0";
        }
        ptrl_saishi_page_new_main = (PullToRefreshListView) fragmentView.findViewById(R.id.ptrl_saishi_page_new_main);
        relative_saishi_no_data = (RelativeLayout) fragmentView.findViewById(R.id.relative_saishi_no_data);
        relative_saishi_new_saishi = fragmentView.findViewById(R.id.relative_saishi_new_saishi);
        relative_saishi_new_saichen = fragmentView.findViewById(R.id.relative_saishi_new_saichen);
        relative_saishi_new_dpc = fragmentView.findViewById(R.id.relative_saishi_new_dpc);


        relative_saishi_new_saishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaishiListActivity.createActivity(getActivity(),gameId);
                TrackDeviceUtils.getInstance().addData("18", System.currentTimeMillis(), 0, "1", gameId);
            }
        });
        relative_saishi_new_saichen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackDeviceUtils.getInstance().addData("17", System.currentTimeMillis(), 0, "1", gameId);
                SaichengActivity.create(getActivity(),gameId,"");
            }
        });

        // 新列表接口
        ptrl_saishi_page_new_main.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter keeps this list instance. updateMatch clears and refills it in place, so the
        // field must not be given a new list.
        mainSaishiList = new ArrayList<>();
        saishiMainAdapter = new SaishiMainAdapter(mainSaishiList, getActivity());
        ptrl_saishi_page_new_main.setAdapter(saishiMainAdapter);
        ptrl_saishi_page_new_main.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                dragType = 1;
                if (mainSaishiList != null && !mainSaishiList.isEmpty()) {
                    // Pull down sends the first item's start date with the flags "1" and "1". Pull
                    // up sends the last item's start date with "0" and "0". With an empty list,
                    // both fall back to the initial request.
                    SaishiRuns.getInstance().getSaishiData(gameId, "1", "1", mainSaishiList.get(0).getStart_date(), matchId, "0", "1");
                } else {
                    SaishiRuns.getInstance().getSaishiData(gameId, "1", "0", "0", matchId, "0", "");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                dragType = 2;
                if (mainSaishiList != null && !mainSaishiList.isEmpty()) {
                    SaishiRuns.getInstance().getSaishiData(gameId, "1", "0", mainSaishiList.get(mainSaishiList.size() - 1).getStart_date(), matchId, "0", "0");
                } else {
                    SaishiRuns.getInstance().getSaishiData(gameId, "1", "0", "0", matchId, "0", "");
                }
            }
        });

        // Game id "18" hides the schedule entry; any other id shows it.
        if ("18".equals(gameId)) {
            //该游戏隐藏赛程入口
            relative_saishi_new_saichen.setVisibility(View.GONE);
        } else {
            relative_saishi_new_saichen.setVisibility(View.VISIBLE);
        }

        // Only game id "15" shows the DPC ranking entry, and only then does it get a click
        // listener.
        if ("15".equals(gameId)) {
            //该游戏显示DPC排行入口
            relative_saishi_new_dpc.setVisibility(View.VISIBLE);
            relative_saishi_new_dpc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackDeviceUtils.getInstance().addData("60", System.currentTimeMillis(), 0, "1", "0");
                    DPCRankingActivity.create(getActivity());
                }
            });
        } else {
            relative_saishi_new_dpc.setVisibility(View.GONE);
        }
        // Adds a tracking record each time the views are built, tagged with the current game id.
        TrackDeviceUtils.getInstance().addData("16", System.currentTimeMillis(), 0, "1", gameId);

    }

    public void onEventMainThread(MatchEvent event) {
        L.d("MatchEvent ErrorMsg %s", event.getErrorMessage());
        L.d("MatchEvent TypeCode %s", event.getTypeCode());

        // Several instances of this fragment can be registered at once, so each one handles only
        // events whose type code equals its own gameId.
        if (!TextUtils.equals(event.getTypeCode(), gameId)) {
            return;
        }

        switch (event.getEventCode()) {
            case MATCH:
                boolean success = event.getErrorCode() == Constants.ErrorCodes.SUCCESS ? true
                        : false;
                updateMatch(success);
                if (!success && !TextUtils.isEmpty(event.getErrorMessage())) {

                }
                break;
        }
    }

    private void updateMatch(boolean success) {
        // The refresh indicator is stopped before the success check, so it also stops when a
        // request fails.
        ptrl_saishi_page_new_main.onRefreshComplete();
        // 数据获取失败时直接返回
        if (!success)
            return;

        // 从saishiCenter里边获取数据，刷新界面
        List<SaishiNewBean.SaishiData> data = saishiCenter.getSaishiNewBean(gameId).getData();
        // When the data is empty, only the no-data panel is shown and the old items stay in the
        // list. For example, a pull up that returns nothing leaves the earlier entries visible
        // under the panel.
        if (data == null || data.size() == 0) {
            relative_saishi_no_data.setVisibility(View.VISIBLE);
        } else {
            relative_saishi_no_data.setVisibility(View.GONE);
            mainSaishiList.clear();
            mainSaishiList.addAll(data);
            saishiMainAdapter.notifyDataSetChanged();
        }
        // 进行条目定位
        if (dragType == 1) {
            // Applies only after a pull down. It jumps to the position that SaishiCenter reports,
            // instead of leaving the list at the top after new entries are added above.
            ptrl_saishi_page_new_main.setSelection(saishiCenter.getShowLocation());
        }


    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // Becoming visible restarts the timer. Becoming hidden with a started timer and a
            // known gameId records the start and end times under tag "15".
            startTime = System.currentTimeMillis();
        } else if (startTime != 0 && !TextUtils.isEmpty(gameId)) {
            //退出
            TrackDeviceUtils.getInstance().addData("15", startTime, System.currentTimeMillis(), "3", gameId);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so no more events reach this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
