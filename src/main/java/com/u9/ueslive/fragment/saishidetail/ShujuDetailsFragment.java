/*
 * Shows statistics for one match. On creation it requests the sub-matches and statistic types for
 * the match id argument, and fills two spinners with them. Each spinner selection stores its id
 * and calls getDetailsData; once both a sub-match id and a type are set, that method fetches the
 * detail bean. initDatas then puts the list for the chosen type into a two-column grid and, for
 * types other than "1", fills a pager of SaishiShujuPageDetailFragment pages below it. The
 * selections, the loading flag and the two beans are fields shared across these network callbacks,
 * and visibility changes are reported to TrackDeviceUtils.
 */
package com.u9.ueslive.fragment.saishidetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.adapter.recycle.SaishiShujuDetailsAdapter;
import com.u9.ueslive.bean.SaishiShujuBean;
import com.u9.ueslive.bean.SaishiShujuDetailsBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShujuDetailsFragment extends Fragment {
    @BindView(R.id.spinner_details_shuju_tabs1)
    Spinner spinnerDetailsShujuTabs1;
    @BindView(R.id.spinner_details_shuju_tabs2)
    Spinner spinnerDetailsShujuTabs2;
    @BindView(R.id.rv_saishi_shuju_details_main)
    RecyclerView rvSaishiShujuDetailsMain;
    @BindView(R.id.stl_saishi_data_page_tabs)
    SegmentTabLayout stlSaishiDataPageTabs;
    @BindView(R.id.vp_saishi_data_page_tabs_details)
    ViewPager vpSaishiDataPageTabsDetails;
    @BindView(R.id.linear_saishi_shuju_24)
    LinearLayout linearSaishiShuju24;
    @BindView(R.id.tv_shuju_details_no_data)
    TextView tvShujuDetailsNoData;
    Unbinder unbinder;

    private View fragmentView;
    /**
     * Bundle key under which newInstance stores the match id and onCreateView reads it back.
     */
    private static String MATCHID = "MATCHID";
    /**
     * True while a detail request is in flight; getDetailsData drops any call made in that time
     * and the callbacks clear it.
     */
    boolean isLoading = false;
    /**
     * Id of the sub-match picked in the first spinner, sent as match_id for the detail request;
     * empty until a selection arrives.
     */
    private String matchChooseId;
    /**
     * Id of the statistic type picked in the second spinner; initDatas branches on the values "1",
     * "2" and "3", and any other value falls to the hero branch.
     */
    private String matchChooseType;
    private String matchId;
    /**
     * Parsed response of getData, the source of both spinners' labels and ids.
     */
    SaishiShujuBean saishiNewBeanList;
    /**
     * Parsed response of getDetailsData; replaced on each successful request.
     */
    SaishiShujuDetailsBean saishiShujuDetailsBean;

    public static ShujuDetailsFragment newInstance(String matchId) {
        ShujuDetailsFragment fragment = new ShujuDetailsFragment();
        Bundle args = new Bundle();
        args.putString(MATCHID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_shuju_details, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Assumes the fragment was built through newInstance; without arguments getArguments()
        // returns null and this throws.
        matchId = getArguments().getString(MATCHID);
        // Only the spinner data is fetched here; the detail request waits until selections supply
        // both ids.
        getData();

        return fragmentView;
    }

    /**
     * 设置下拉框选项
     */
    private void initViews() {
        // The labels are added in list order, so a spinner position indexes the same entry in
        // getMatchName(), which the listener relies on.
        if (saishiNewBeanList != null && saishiNewBeanList.getMatchName() != null && !saishiNewBeanList.getMatchName().isEmpty()) {
            List<String> spinnerAdapterListTab1 = new ArrayList<>();
            for (SaishiShujuBean.SaishiMatch saishiMatch : saishiNewBeanList.getMatchName()) {
                spinnerAdapterListTab1.add(saishiMatch.getMatch_name());
            }

            ArrayAdapter<String> adapterTab1 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_text2, spinnerAdapterListTab1);
            adapterTab1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDetailsShujuTabs1.setAdapter(adapterTab1);
            spinnerDetailsShujuTabs1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("点击了----" + position);
                    // A spinner also reports its initial selection once an adapter is set, so
                    // position 0 is stored without user input and the first detail request can
                    // start on its own.
                    matchChooseId = saishiNewBeanList.getMatchName().get(position).getId();
                    getDetailsData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        // Builds the type spinner the same way, mapping each position back to getMatchType() for
        // its id.
        if (saishiNewBeanList.getMatchType() != null && !saishiNewBeanList.getMatchType().isEmpty()) {
            List<String> spinnerAdapterListTab2 = new ArrayList<>();
            for (SaishiShujuBean.SaishiMatchType saishiMatchType : saishiNewBeanList.getMatchType()) {
                spinnerAdapterListTab2.add(saishiMatchType.getType());

            }

            ArrayAdapter<String> adapterTab2 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_text2, spinnerAdapterListTab2);
            adapterTab2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDetailsShujuTabs2.setAdapter(adapterTab2);
            spinnerDetailsShujuTabs2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("点击了----" + position);
                    // When this spinner reports position 0 first, getDetailsData returns early
                    // because matchChooseId is still empty, and the request runs when the other
                    // spinner reports.
                    matchChooseType = saishiNewBeanList.getMatchType().get(position).getId();
                    getDetailsData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

    }

    /**
     * 加载单个选中的的数据
     */
    private void initDatas() {
        List<SaishiShujuDetailsBean.SSDData> saishiShujuDetailsList;
        // Picks which list of the detail bean fills the grid: for example, type "2" shows
        // getPlayerData(), and an unexpected type such as "5" shows getHeroData().
        if ("1".equals(matchChooseType)) {
            saishiShujuDetailsList = saishiShujuDetailsBean.getMatchData();
        } else if ("2".equals(matchChooseType)) {
            saishiShujuDetailsList = saishiShujuDetailsBean.getPlayerData();
        } else if ("3".equals(matchChooseType)) {
            saishiShujuDetailsList = saishiShujuDetailsBean.getTeamData();
        } else {
            saishiShujuDetailsList = saishiShujuDetailsBean.getHeroData();
        }

        // A new adapter and a two-column grid manager are created on every reload instead of
        // updating the old ones.
        SaishiShujuDetailsAdapter adapter = new SaishiShujuDetailsAdapter(saishiShujuDetailsList, getActivity());
        rvSaishiShujuDetailsMain.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvSaishiShujuDetailsMain.setLayoutManager(gridLayoutManager);

        // Type "1" shows only the grid and hides the pager area; the other types show it with one
        // or more detail pages.
        if ("1".equals(matchChooseType)) {
            linearSaishiShuju24.setVisibility(View.GONE);
        } else if ("2".equals(matchChooseType)) {                  //如果是选手数据详情，按位置加载标题
            linearSaishiShuju24.setVisibility(View.VISIBLE);
            stlSaishiDataPageTabs.setVisibility(View.VISIBLE);

            List<String> titleList = new ArrayList<>();
            ArrayList<Fragment> fragmentList = new ArrayList<>();

            // One tab title and one page per position entry, in the same order, so tab index and
            // page index match.
            for (SaishiShujuDetailsBean.Posi posiItem : saishiShujuDetailsBean.getPosition()) {
                titleList.add(posiItem.getPosition());
                // Player pages receive no detail object; they get the type, the position id and
                // the selected sub-match id.
                Fragment fragment = SaishiShujuPageDetailFragment.newInstance(null, matchChooseType, posiItem.getId(), matchChooseId);
                fragmentList.add(fragment);
            }
            String[] titles = new String[titleList.size()];
            titleList.toArray(titles);
            SaishiDetailVPAdapter vpAdapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
            vpSaishiDataPageTabsDetails.setAdapter(vpAdapter);
            // Keeps up to five pages on each side of the current one alive, so switching between
            // positions does not rebuild them.
            vpSaishiDataPageTabsDetails.setOffscreenPageLimit(5);

            // The tab strip and the pager are kept in step by two listeners: a tab click moves the
            // pager, and a page swipe highlights the tab.
            stlSaishiDataPageTabs.setTabData(titles);
            stlSaishiDataPageTabs.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vpSaishiDataPageTabsDetails.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            vpSaishiDataPageTabsDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    stlSaishiDataPageTabs.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Starts on the first position each time the data is rebuilt.
            vpSaishiDataPageTabsDetails.setCurrentItem(0);


        } else if ("3".equals(matchChooseType)) {                   //如果是队伍的详情，只设置一个队伍的weibu详情
            linearSaishiShuju24.setVisibility(View.VISIBLE);
            stlSaishiDataPageTabs.setVisibility(View.GONE);
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            // A single page holding the team detail; unlike the player branch it passes the
            // fragment's matchId, not matchChooseId.
            Fragment fragment = SaishiShujuPageDetailFragment.newInstance(saishiShujuDetailsBean.getTeamDetail(), matchChooseType, "", matchId);
            fragmentList.add(fragment);
            SaishiDetailVPAdapter vpAdapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
            vpSaishiDataPageTabsDetails.setAdapter(vpAdapter);
            // With only one page, one offscreen page is enough.
            vpSaishiDataPageTabsDetails.setOffscreenPageLimit(1);
            vpSaishiDataPageTabsDetails.setCurrentItem(0);
        } else {           //是英雄details
            linearSaishiShuju24.setVisibility(View.VISIBLE);
            stlSaishiDataPageTabs.setVisibility(View.GONE);
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            Fragment fragment = SaishiShujuPageDetailFragment.newInstance(saishiShujuDetailsBean.getHeroDetail(), matchChooseType, "", matchId);
            fragmentList.add(fragment);

            SaishiDetailVPAdapter vpAdapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
            vpSaishiDataPageTabsDetails.setAdapter(vpAdapter);
            vpSaishiDataPageTabsDetails.setOffscreenPageLimit(1);
            vpSaishiDataPageTabsDetails.setCurrentItem(0);
        }
    }

    /**
     * Loads the spinner options for matchId; the parsed bean goes into saishiNewBeanList and
     * initViews builds the spinners from it.
     */
    private void getData() {
        //获取队伍
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        System.out.println("战队请求数据:" + params);
        GetRequest<String> request = OkGo.<String>get(Contants.SAISHI_MATCH_LIST)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    System.out.println("战队数据:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only the "data" field of the JSON body is mapped onto the bean; a body
                    // without it throws here and is caught below, leaving the spinners empty.
                    saishiNewBeanList = gson.fromJson(jsonObject.getString("data"), SaishiShujuBean.class);
                    // Runs inside the request callback, so the spinners are filled only after a
                    // successful response.
                    initViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches the statistics for the current sub-match and type and hands the result to initDatas.
     */
    private void getDetailsData() {
        // Both ids are needed in the request; during the first spinner callbacks one of them is
        // still empty and the call does nothing.
        if (TextUtils.isEmpty(matchChooseId) || TextUtils.isEmpty(matchChooseType)) {
            return;
        }
        // Prevents overlapping requests: a selection made while one is pending is dropped and not
        // queued.
        if (isLoading) return;

        isLoading = true;

        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchChooseId);
        params.put("type", matchChooseType);
        System.out.println("数据详情请求204:" + params);
        GetRequest<String> request = OkGo.<String>get(Contants.SAISHI_MATCH_LIST_DATA)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Cleared before parsing, so a malformed body that throws below still lets
                    // later selections start new requests.
                    isLoading = false;
                    System.out.println("数据详情返回211:" + response.body());
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response.body());
                    saishiShujuDetailsBean = gson.fromJson(jsonObject.getString("data"), SaishiShujuDetailsBean.class);

                    // A null "data" field yields a null bean, which shows the no-data text instead
                    // of rebuilding the grid.
                    if (saishiShujuDetailsBean == null) {
                        tvShujuDetailsNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvShujuDetailsNoData.setVisibility(View.GONE);
                        initDatas();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isLoading = false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Time in milliseconds when the fragment was last shown; 0 means it has not been shown yet.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // menuVisible 当前Fragment是否已经显示
        if (menuVisible) {

            // On becoming visible, records the start time and logs two events whose end time is 0.
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("21", startTime, 0, "1", matchId);
            TrackDeviceUtils.getInstance().addData("21", startTime, 0, "2", matchId);
        } else {
            // The end event is logged only after a start has been recorded and only when a match
            // id exists.
            if (startTime != 0 && !TextUtils.isEmpty(matchId)) {

                // Logs the span from the last show until now; for example, shown at 1000 and
                // hidden at 6000 reports 1000 and 6000.
                TrackDeviceUtils.getInstance().addData("21", startTime, System.currentTimeMillis(), "3", matchId);
            }
        }
    }

}
