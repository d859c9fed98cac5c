/*
 * Shows one news menu's home feed in a pull-to-refresh list and refreshes it from events posted on
 * EventBus. onCreateView reads the menu id from the arguments and asks NewsNewCenter for the first
 * page. A NewsEvent whose type code equals that id then copies the cached home list and fight list
 * into the adapter's lists. The inflated view is kept across onDestroyView, so a later
 * onCreateView binds and registers again without reloading. setMenuVisibility records when the
 * page is shown and when it is hidden through TrackDeviceUtils.
 */
package com.u9.ueslive.fragment.mainact;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.u9.ueslive.adapter.recycle.NewsMainRecycleAdapter;
import com.u9.ueslive.bean.NewsHomeBean;
import com.u9.ueslive.bean.NewsMenuBean;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.net.news.NewsEvent;
import com.u9.ueslive.net.news.NewsNewCenter;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MainNewsChildFragment extends Fragment {

    @BindView(R.id.rv_main_new_child_mains)
    RecyclerView rvMainNewChildMains;
    Unbinder unbinder;
    @BindView(R.id.srl_main_new_child)
    com.scwang.smart.refresh.layout.SmartRefreshLayout srlMainNewChild;
    private View fragmentView;
    private String gameId;
    private String menu_id;
    private List<NewsMenuBean> newsMenuBeanList;
    List<NewsHomeBean.HomeData> newHomeBeanList;
    List<SaishiNewBean.SaishiData> saishiDataList;
    NewsMainRecycleAdapter newsMainRecycleAdapter;
    long startTime=0;
    /**
     * The menu id travels in the arguments Bundle rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static MainNewsChildFragment newInstance(String menu_id) {
        MainNewsChildFragment fragment = new MainNewsChildFragment();
        Bundle args = new Bundle();
        args.putString("menu_id", menu_id);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view still attached to its old parent must be detached first, because a view
        // can have only one parent.
        if (fragmentView != null) {
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null) {
                parent.removeView(fragmentView);
            }
            // onDestroyView nulled the bound fields, so they have to be bound again to the reused
            // view.
            unbinder = ButterKnife.bind(this, fragmentView);
            // onDestroyView unregisters, so a reused view has to register again
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            fragmentView = inflater.inflate(R.layout.fragment_main_new_child, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Only the first creation requests data and builds the adapter; a reused view keeps
            // the lists and adapter it already had.
            menu_id = getArguments().getString("menu_id");
            // The request is sent before initDatas creates the lists and adapter that updateNews
            // later fills.
            getDatas();
            initDatas();

        }
        return fragmentView;
    }

    private void initDatas() {
        srlMainNewChild.setEnableLoadMore(true);
        srlMainNewChild.setEnableRefresh(true);
        srlMainNewChild.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Both callbacks read the id from the arguments again. true asks for more items,
                // and false asks for a fresh first page.
                NewsNewCenter.getInstance().request(getArguments().getString("menu_id"), true);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                NewsNewCenter.getInstance().request(getArguments().getString("menu_id"), false);
            }
        });
        newHomeBeanList = new ArrayList<>();
        saishiDataList = new ArrayList<>();
        // The adapter is given these exact list objects, and updateNews changes them in place, so
        // the lists must never be replaced.
        newsMainRecycleAdapter = new NewsMainRecycleAdapter(newHomeBeanList, getActivity(), saishiDataList);
        rvMainNewChildMains.setAdapter(newsMainRecycleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMainNewChildMains.setLayoutManager(linearLayoutManager);

    }


    /**
     * Called for HOME events, with suc true when the error code was SUCCESS.
     */
    private void updateNews(boolean suc) {
        menu_id = getArguments().getString("menu_id");
        // The refresh and load-more indicators are stopped before the success check, so they also
        // stop when the request fails.
        if (srlMainNewChild.isRefreshing()) {
            srlMainNewChild.finishRefresh();
        }
        if (srlMainNewChild.isLoading()) {
            srlMainNewChild.finishLoadMore();
        }
        if (!suc) return;
        List<NewsHomeBean.HomeData> homeDataList = NewsNewCenter.getInstance().getHome(menu_id).getList();
        List<SaishiNewBean.SaishiData> fight = NewsNewCenter.getInstance().getHome(menu_id).getFight();
        // An empty or null home list leaves the current items in place and skips the fight list
        // and the redraw.
        if (homeDataList != null && !homeDataList.isEmpty()) {
            newHomeBeanList.clear();
            newHomeBeanList.addAll(homeDataList);
        } else {
            return;
        }
        // The fight list is only replaced when the new one has entries; otherwise the previous
        // fight items stay.
        if (fight != null && !fight.isEmpty()) {
            saishiDataList.clear();
            saishiDataList.addAll(fight);
        }
        newsMainRecycleAdapter.notifyDataSetChanged();


    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread. That matters here,
     * since this method touches views and shows a Toast.
     */
    public void onEventMainThread(NewsEvent newsEvent) {
        System.out.println("EventBus:" + newsEvent.getTypeCode() + "::" + newsEvent.getEventCode() + "::" + menu_id);
        // Every child fragment receives every NewsEvent, so events meant for other menus are
        // dropped here.
        if (!TextUtils.equals(newsEvent.getTypeCode(), getArguments().getString("menu_id"))) {
            return;
        }

        boolean suc = newsEvent.getErrorCode() == Constants.ErrorCodes.SUCCESS;

        // Only HOME events are handled; other event codes fall through with no effect.
        switch (newsEvent.getEventCode()) {
            case HOME:  //首页
                updateNews(suc);

                if (!suc) Toast.makeText(getActivity(), newsEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();

                break;

        }

    }


    private void getDatas() {
        NewsNewCenter.getInstance().request(menu_id, false);
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        System.out.println("埋点数据setMenuVisibility" + menuVisibility+":::"+menu_id);
        //访问行为记录
        if (menuVisibility) {
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("4", startTime, 0, "2",menu_id);
        } else {
            // A zero startTime means the page was never shown, so no closing record is sent for
            // it.
            if (startTime!=0){
                TrackDeviceUtils.getInstance().addData("4", startTime, System.currentTimeMillis(), "3",menu_id);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view itself stays cached in fragmentView. Unbinding only clears the fields, and
        // onCreateView binds them again when the view is reused.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
