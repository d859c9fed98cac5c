/*
 * Shows a tabbed pager of match lists with one page per game category, and a pop-up filter that
 * narrows the current page to chosen events. On data request it fetches the categories, and
 * updateTypes builds one MatchPageNewFragment per category, bound to a TabLayout with custom tab
 * views. The filter button fetches the current category's event list once per category, shows it
 * in a dimmed pop-up, and on confirm sends the chosen event ids as a "|"-joined string to the
 * visible page. The share button opens a share dialog for the visible category, and the hide, show
 * and resume callbacks time how long the screen was visible for analytics.
 */
package com.u9.ueslive.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.SaichengListVPAdapter;
import com.u9.ueslive.adapter.recycle.SaishiFilterRecycleAdapter;
import com.u9.ueslive.bean.SaishiGameBean;
import com.u9.ueslive.bean.SaishiListBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.match.MatchCenter;
import com.u9.ueslive.net.match.MatchEvent;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.utils.DeviceUtil2;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.view.CategoryTabStrip3;
import com.u9.ueslive.view.FightShareMoreFragmentDialog;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchFragment extends BaseFragment {


    private View view;

    private CategoryTabStrip3 categoryView;

    private ViewPager mainViewPager;

    TabLayout tb_fragment_match_main;



    private LayoutInflater inflater;

    private ImageView iv_saishi_detail_share;

    private List<Fragment> fragmentList;


    private List<SaishiListBean> saishiNewBeanList;

    List<SaishiGameBean> newsMenuBeanList;

    private ImageView iv_fragment_match_filter;
    private ImageView iv_match_type;
    private RelativeLayout relative_match_type;

    long currentTime;
    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_match, null);
        initView();
        return view;
    }
    private String gameType; //类别id
    private int gameTypePosition = 0; //类别的位置
    /**
     * Type code that incoming MatchEvents must carry to be handled here; events with any other
     * code are dropped.
     */
    private String module = "1"; //赛事页面查询标示
    MatchCenter matchCenter;

    private void initView() {
        // Wires the share and filter buttons and builds the filter pop-up once, so showPopWindow
        // and setFilterData can later reuse its views.
        matchCenter = NetPlatform.getInstance().getMatchCenter();
        categoryView = (CategoryTabStrip3) view.findViewById(R.id.category_strip);

        tb_fragment_match_main = view.findViewById(R.id.tb_fragment_match_main);
        mainViewPager = (ViewPager) view.findViewById(R.id.main_view_pager);


        iv_saishi_detail_share = (ImageView) view.findViewById(R.id.iv_saishi_detail_share);

        iv_fragment_match_filter = (ImageView)view.findViewById(R.id.iv_fragment_match_filter);
        iv_fragment_match_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showPopWindow();
            }
        });



        iv_saishi_detail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a click before the category list has loaded; the pager position
                // is used as an index into that list, so both must hold the same categories.
                if (newsMenuBeanList == null || newsMenuBeanList.isEmpty()) return;
                fightShareFragmentDialog = new FightShareMoreFragmentDialog();
                Bundle args = new Bundle();
                args.putString("gameId", newsMenuBeanList.get(mainViewPager.getCurrentItem()).getId());
                args.putString("gameImg", newsMenuBeanList.get(mainViewPager.getCurrentItem()).getImage());
                args.putString("type","1");
                fightShareFragmentDialog.setArguments(args);
                fightShareFragmentDialog.show(getChildFragmentManager(),"share");
            }
        });
        initFilterPop();

    }
    FightShareMoreFragmentDialog fightShareFragmentDialog;



    @Override
    protected void onRequestData() {

        getNewsMenus();

    }



    /**
     * Handles match events whose type code equals module; for a TYPE event the tabs are rebuilt
     * from the current category list whether or not the request succeeded, and on failure the
     * error message is also shown as a toast.
     */
    public void onEventMainThread(MatchEvent event) {
        L.d("MatchEvent", event.getErrorMessage());
        if (!TextUtils.equals(event.getTypeCode(), module)) { //不同类型请求视为无效请求
            return;
        }
        switch (event.getEventCode()) {
            case TYPE:
                boolean success = event.getErrorCode() == Constants.ErrorCodes.SUCCESS;
                updateTypes();
                if (!success) {
                    showToast(event.getErrorMessage());
                }
                break;
        }
    }

    /**
     * Rebuilds pages and tabs from newsMenuBeanList; does nothing when the list is null or empty.
     * Each new page receives the current matchId, so a filter already confirmed carries over to
     * rebuilt pages.
     */
    public void updateTypes() {
        try {
            if (newsMenuBeanList == null || newsMenuBeanList.size() == 0) return;
            System.out.println("刷新获取的Matchid:"+matchId);
            mainViewPager.removeAllViews();
            tb_fragment_match_main.removeAllTabs();
            fragmentList = new ArrayList<>();

            // One empty tab and one page fragment per category, in list order, so tab i, page i
            // and newsMenuBeanList index i all refer to the same category.
            for (int i = 0; i < newsMenuBeanList.size(); i++) {
                tb_fragment_match_main.addTab(tb_fragment_match_main.newTab());
                fragmentList.add(MatchPageNewFragment.newInstance(newsMenuBeanList.get(i).getId(),matchId));
            }
            SaichengListVPAdapter  adapter = new SaichengListVPAdapter(fragmentList,getChildFragmentManager());
            mainViewPager.setAdapter(adapter);

            mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Records a tracking entry with the id of the category just selected, looked
                    // up by page position.
                    TrackDeviceUtils.getInstance().addData("15", System.currentTimeMillis(),0L,"1",newsMenuBeanList.get(position).getId());

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // setupWithViewPager repopulates the tabs from the adapter, so the custom views below
            // have to be set after this call, not on the tabs added in the loop above.
            tb_fragment_match_main.setupWithViewPager(mainViewPager);
            for (int i = 0; i < newsMenuBeanList.size(); i++) {
                TabLayout.Tab tabAt = tb_fragment_match_main.getTabAt(i);
                tabAt.setCustomView(R.layout.tab_item_text);
                // Styles the first tab as selected by hand, because the tab-selected listener is
                // only attached after this loop and would not fire for the initial tab.
                if (i == 0) {
                    tabAt.getCustomView().findViewById(R.id.tv_tab_item).setSelected(true);
                    ((TextView) tabAt.getCustomView().findViewById(R.id.tv_tab_item)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    ((TextView) tabAt.getCustomView().findViewById(R.id.tv_tab_item)).setTextColor(Color.parseColor("#222222"));
                }

                ((TextView) tabAt.getCustomView().findViewById(R.id.tv_tab_item)).setText(newsMenuBeanList.get(i).getGame_name());
            }


            tb_fragment_match_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    updateTabView(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabView(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Selected tabs get 20sp text in #222222 and unselected ones 16sp in #555555; returns early
     * for a tab without a custom view.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelect) {
        if (tab == null || tab.getCustomView() == null) return;
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_item);
        if (isSelect) {
            textView.setSelected(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setTextColor(Color.parseColor("#222222"));
        } else {
            textView.setSelected(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#555555"));
        }
    }

    /**
     * Requests the category list with the platform and app version, parses the "data" array into
     * newsMenuBeanList and builds the tabs. A JSON parse error is printed and leaves the previous
     * list and tabs as they were.
     */
    private void getNewsMenus() {
        //赛事类型

        Map<String ,String> params = new HashMap<>();
        params.put("system",  "android");
        params.put("version", DeviceUtil2.getAppVersion(getActivity()));

        OkGo.<String>get(Contants.MAIN_SAISHI_GAME_TYPE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        System.out.println("获取赛事的类型；"+response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject( response.body());

                           Gson gson = new Gson();
                            newsMenuBeanList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<SaishiGameBean>>() {
                            }.getType());
                            updateTypes();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    PopupWindow popWindowInsert;
    RecyclerView rv_saishi_filter_main;
    TextView tv_saishi_filter_all,tv_saishi_filter_clear,tv_saishi_filter_ok;

    /**
     * Builds the filter pop-up: full width, content height, white background, focusable, and not
     * dismissed by touches outside it. Its dismiss listener resets the window alpha to 1, undoing
     * the 0.5 dimming that showPopWindow applies.
     */
    private void initFilterPop() {
        popWindowInsert = new PopupWindow(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_saishi_filter, null);
        popWindowInsert.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popWindowInsert.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindowInsert.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowInsert.setContentView(view);
        popWindowInsert.setFocusable(true);
        popWindowInsert.setTouchable(true);
        popWindowInsert.setOutsideTouchable(false);
        popWindowInsert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });
        rv_saishi_filter_main = view.findViewById(R.id.rv_saishi_filter_main);
        tv_saishi_filter_all = view.findViewById(R.id.tv_saishi_filter_all);
        tv_saishi_filter_clear = view.findViewById(R.id.tv_saishi_filter_clear);
        tv_saishi_filter_ok = view.findViewById(R.id.tv_saishi_filter_ok);

    }

    /**
     * Shows the cached filter only when it was loaded for the category now visible; otherwise it
     * fetches it. For example, after loading the filter on page 0 and switching to page 1,
     * filterGameId no longer matches, so the list is fetched again. On success, setFilterData
     * calls back here, and the show branch is taken this time.
     */
    private void showPopWindow() {
        if (isGedFilterData && filterGameId.equals(newsMenuBeanList.get(mainViewPager.getCurrentItem()).getId())){
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.alpha = 0.5f;
            getActivity().getWindow().setAttributes(layoutParams);
            popWindowInsert.showAtLocation(tb_fragment_match_main, Gravity.TOP, 0, 0);
        }else{
            getFilterDatas();
        }

    }
    SaishiFilterRecycleAdapter saishiFilterRecycleAdapter;
    /**
     * Binds freshly fetched events to a new adapter and clears chooseData, so a selection made for
     * another category is not applied to this list.
     */
    private void setFilterData() {
        saishiFilterRecycleAdapter =new SaishiFilterRecycleAdapter(saishiNewBeanList);
        chooseData = null;
        rv_saishi_filter_main.setAdapter(saishiFilterRecycleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_saishi_filter_main.setLayoutManager(linearLayoutManager);
        saishiFilterRecycleAdapter.setOnDataListener(new SaishiFilterRecycleAdapter.onDataListener() {
            @Override
            public void onDataListener(ArrayList<String> data) {
                System.out.println("选中了——-"+data);
                chooseData = data;
            }
        });
        tv_saishi_filter_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saishiFilterRecycleAdapter.setAll();
            }
        });
        tv_saishi_filter_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saishiFilterRecycleAdapter.setClear();
            }
        });
        tv_saishi_filter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matchId is recomputed from the latest selection; with nothing selected it
                // becomes an empty string rather than the initial "0".
                matchId= getStringData(chooseData);

                popWindowInsert.dismiss();
                ((MatchPageNewFragment)fragmentList.get(mainViewPager.getCurrentItem())).updateFilter(matchId);

            }
        });
        showPopWindow();
    }
    /**
     * Filter value handed to page fragments; starts as "0" and is replaced by the string built in
     * getStringData once the user confirms.
     */
    private String matchId = "0";
    private ArrayList<String> chooseData;

    // 将选中的下标转换为以"|"分隔的赛事id
    private String getStringData(ArrayList<String> chooseData) {
        String idStr = "";
       if (chooseData == null || chooseData.size() == 0){
           return idStr;
       }
        for (String index:chooseData){
            idStr =   saishiNewBeanList.get(Integer.parseInt(index)).getId()+"|"+idStr;
        }
        return idStr;
    }

    /**
     * True once any filter list has loaded; showPopWindow also checks filterGameId, so the flag
     * alone does not mean the list fits the visible category.
     */
    boolean isGedFilterData = false;
    private String filterGameId = "";
    private void getFilterDatas() {
        if (newsMenuBeanList == null|| newsMenuBeanList.isEmpty()){
            return;
        }
        // The category id is saved before the request, so showPopWindow can later tell which
        // category the cached list belongs to.
        filterGameId = newsMenuBeanList.get(mainViewPager.getCurrentItem()).getId();
        Map<String ,String> params = new HashMap<>();
        params.put("gameId",filterGameId);
        params.put("page", "1");
        params.put("num", "4");
        // Requests the first page of four events for the visible category; any parse or setup
        // exception is printed, and the pop-up then stays closed.
        OkGo.<String>get(Contants.MAIN_SAISHI_LISTS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("赛事筛:"+response.body());
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject( response.body());

                            saishiNewBeanList = gson.fromJson(jsonObject.getString("data"), new TypeToken<List<SaishiListBean>>() {
                            }.getType());
                            isGedFilterData = true;
                            setFilterData();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        System.out.println("返回："+response.body());
                    }
                });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes hidden, reports the milliseconds since currentTime was last
        // set. When it is shown again, the timer restarts.
        if (isHidden()) {
            UMAnylaTool.getInstance().timeCount(getActivity(), 3,"" , "" , "我的页面" , System.currentTimeMillis() - currentTime);

        }else{
            currentTime = System.currentTimeMillis();
        }
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the visibility timer on resume, so the next hidden report measures from this
        // point.
        currentTime = System.currentTimeMillis();
    }
}
