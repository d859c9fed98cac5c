/*
 * Shows a pull-to-refresh news list for the one news type passed in the arguments. For the default
 * type, a header above the list also holds a carousel of headline slides and lists of matches and
 * live streams. Requests go out through NewsCenter.requestHomePage. Replies arrive as NewsEvent
 * and are matched against gameType, then updateHotNews, updateMatches and updateNews redraw from
 * newsCenter.getHome(newsType). onSuccessView must run before any request or event, because it
 * builds the views, lists and listeners the other methods use.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.u9.ueslive.adapter.HotLiveAdapter;
import com.u9.ueslive.adapter.HotMatchAdapter;
import com.u9.ueslive.adapter.NewsAdapter;
import com.u9.ueslive.adapter.NewsSocialAdapter;
import com.u9.ueslive.adapter.NewsTopicAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.bean.NewsTopicBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.TopicEvent;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.net.news.NewsEvent;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.net.news.bean.TypeBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.NetworkUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.view.HomeSliderView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * onSuccessView and onRequestData() override BaseFragment hooks. Many methods here wrap their work
 * in try/catch and only print the stack trace, so a failure leaves the screen as it was.
 */
public class NewsPageNewFragment extends BaseFragment{
    private LayoutInflater inflater;

    private NewsCenter newsCenter;
    /**
     * onSuccessView replaces this with the argument value, which may be null. isDefaultNewsType
     * treats null the same as "0".
     */
    private String newsType = DEFAULT_NEWS_TYPE;
    private static final String DEFAULT_NEWS_TYPE = "0";
    private static final String NEWS_TYPE_KEY = "news_type_key";
    private static final String NEWS_TYPE_URL = "news_type_url";

    private List<TypeBean.TypeDataUrl> dataTypeList;
    /**
     * Filled in initHotNewsData from the database row count stored under newsType.
     */
    private long count; //本地缓存的资讯数量

    //==========头部View相关=====================
    private View headerView; //头部大图View
    private ImageView headerDivider;//头部分隔

    //==========资讯部分相关=====================
    private ImageView viewDivider;//分割线
    private RelativeLayout rl_news_page_loading;
    private PullToRefreshListView lvNews; //资讯列表控件
    private NewsAdapter newsAdapter; //新闻适配器
    /**
     * The same list object is handed to NewsAdapter. updateNews clears and refills it in place, so
     * the adapter always reads the current contents.
     */
    private List<HomeBean.NewsData> newsList; //新闻数据列表 用于保存资讯数据
    private List<HomeBean.AdData> adDataList; //广告数据列表 用于保存广告数据
    private View view;
    //==========头部大图相关=====================
    /**
     * 轮播图
     */
    private InfiniteIndicatorLayout vpHotNews;
    /**
     * 头部赛况
     */
    private ListView lvMatch;
    private HotMatchAdapter matchAdapter;
    /**
     * 头部直播
     */
    private ListView lvLive;
    private HotLiveAdapter liveAdapter;
    /**
     * Both stay null unless initHotNewsData takes the default-type branch, which creates them
     * together with their adapters.
     */
    private List<HomeBean.MatchData> matchList; //赛况数据列表
    private List<HomeBean.LiveData> liveList; //直播数据列表

    private List<HomeBean.NewsData> newsListPage;


    private HomeBean.NewsData newsData; //头部大图新闻数据

    private static Map<String, NewsPageNewFragment> fragMap;


    /**
     * Stores the type and URL in the arguments bundle, which Android keeps when it recreates the
     * fragment. The type string later selects cached home data and filters incoming events.
     */
    public static NewsPageNewFragment newInstance(String newsType, String newsURL) {
        NewsPageNewFragment newsPageFragment = new NewsPageNewFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_TYPE_KEY, newsType);
        args.putString(NEWS_TYPE_URL, newsURL);
        newsPageFragment.setArguments(args);
        return newsPageFragment;
    }

    public NewsPageNewFragment() {
    }

    public void clearFragMap() {
        if (null != fragMap) {
            fragMap.clear();
        }
    }

    /**
     * 是否为默认资讯类型
     */
    private boolean isDefaultNewsType() {
        // For example, "0" or null gives true and the full header is shown; "3" gives false and
        // the carousel, match list and live list are hidden.
        return null == newsType || newsType.equals(DEFAULT_NEWS_TYPE);
    }

    /**
     * 按照news type 初始化View
     */
    private void initViewByNewsType() {

            // Runs for every news type, so the news list never draws row dividers.
            lvNews.getRefreshableView().setDividerHeight(0); //分隔线
    }

    @Override
    protected View onSuccessView(LayoutInflater mInflater) {
        inflater = mInflater;
        view = inflater.inflate(R.layout.fragment_newspage, null);
        headerView = mInflater.inflate(R.layout.view_newspage_header, null);

        // Takes the shared NewsCenter from NetPlatform. Every later request and every getHome
        // lookup goes through this instance.
        newsCenter = NetPlatform.getInstance().getNewsCenter();
        dataTypeList = newsCenter.getTypes().getUrlTypes();
        // newsType and gameType start equal, both read from the same argument key. They can differ
        // later, once updateNews overwrites gameType.
        newsType = getArguments().getString(NEWS_TYPE_KEY);
        gameType = getArguments().getString(NEWS_TYPE_KEY);
        initView();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Hides the loading layout and shows the list at once. The list stays empty until the
        // first HOME event fills it.
        rl_news_page_loading = (RelativeLayout) view.findViewById(R.id.rl_news_page_loading);
        lvNews = (PullToRefreshListView) view.findViewById(R.id.lv_news);
        //==========初始化View===============
        gameType = getArguments().getString(NEWS_TYPE_KEY);  //资讯类型
        rl_news_page_loading.setVisibility(View.GONE);//隐藏加载布局
        lvNews.setVisibility(View.VISIBLE);  //显示页面
        initHotNewsData(); //初始化大头条，赛况

    }






    /**
     * 初始化大头条，赛况
     */
    private void initHotNewsData() {
        // Mode BOTH allows both gestures. Pulling down calls onRequestData(false) to refresh, and
        // pulling up calls onRequestData(true) to load more.
        headerDivider = (ImageView) view.findViewById(R.id.iv_header_divider);
        //初始化listview 下拉刷新
        lvNews.setMode(PullToRefreshBase.Mode.BOTH);  //设置上下刷新方式


        // 下拉刷新的label
        lvNews.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.pulltorefresh_pull));
        lvNews.getLoadingLayoutProxy(true, false).setRefreshingLabel(getString(R.string.pulltorefresh_refreshing));
        lvNews.getLoadingLayoutProxy(true, false).setReleaseLabel(getString(R.string.pulltorefresh_release));

        //下拉刷新的图标
        lvNews.getLoadingLayoutProxy(true, false).setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinshangjiantou));
        //上拉的图标
        lvNews.getLoadingLayoutProxy(false, true).setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinxiajiantou));
        //刷新头部转圈图标
        lvNews.getLoadingLayoutProxy().setRefreshingDrawable(getResources().getDrawable(R.drawable.progressbar));


        // Runs on the calling thread, unlike the database writes in updateNews, which run on a
        // background thread.
        count = HomeBean.NewsData.queryCount(U9Application.getContext(), newsType);
        //监听刷新事件
        lvNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRequestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRequestData(true);
            }
        });
        //把头部添加到listview中
        lvNews.getRefreshableView().addHeaderView(headerView, null, true);

        initViewByNewsType();
        //初始化数据
        newsList = new ArrayList<>();
        adDataList = new ArrayList<>();

        //==========初始化大头条================
        //viewpager 轮播
        vpHotNews = (InfiniteIndicatorLayout) headerView.findViewById(R.id.vp_hot_news);
        // Places the carousel page indicator at the bottom right.
        vpHotNews.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);

        //头部大图下面的横线
        viewDivider = (ImageView) headerView.findViewById(R.id.view_divider);
        //头部大图下面赛况列表
        lvMatch = (ListView) headerView.findViewById(R.id.lv_match);
        //头部大图下面直播列表
        lvLive = (ListView) headerView.findViewById(R.id.lv_live);

        //如果是默认页面 显示轮播图 其他不显示
        if (isDefaultNewsType()) {
            lvMatch.setVisibility(View.VISIBLE);
            lvLive.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.GONE);
            vpHotNews.setVisibility(View.VISIBLE);

            // 赛况
            if (null == matchAdapter || null == matchList) {
                matchList = new ArrayList<>();
                matchAdapter = new HotMatchAdapter(matchList);
                lvMatch.setAdapter(matchAdapter);
            }
            //赛况列表点击事件
            matchAdapter.setOnItemClickListener(new HotMatchAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Log.d("NewsPage", "matchAdapter");
                    // The position indexes the home data held by newsCenter, not matchList. The
                    // two line up because updateMatches copies that list unchanged.
                    enterDetail(position);
                }
            });
            //直播
            if (null == liveAdapter || null == liveList) {
                liveList = new ArrayList<>();
                liveAdapter = new HotLiveAdapter(liveList, lvLive);
                lvLive.setAdapter(liveAdapter);
            }
            //直播列表点击事件
            liveAdapter.setOnItemClickListener(new HotLiveAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Log.d("NewsPage", "liveAdapter");
                    enterPersonalPage(position);
                }
            });
        } else {
            //非默认页 不显示头部图片
            lvMatch.setVisibility(View.GONE);
            lvLive.setVisibility(View.GONE);

            vpHotNews.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the live page URL as LIVE_URL + match id + URL_POSTFIX; for id "123" it is LIVE_URL +
     * "123" + URL_POSTFIX. The URL and both team names go in the bundle passed to
     * startLiveActivity. An index out of range or missing home data is caught, so the click does
     * nothing.
     */
    protected void enterDetail(int position) {
        try {
            HomeBean.MatchData matchData = newsCenter.getHome(newsType).getMatchData().get(position);
            String gameId = matchData.getId();
            String urlGame = Contants.LIVE_URL + gameId + Contants.URL_POSTFIX;
            Bundle bundle = new Bundle();
            bundle.putString("url", urlGame);
            bundle.putString("team_a", matchData.getAname());
            bundle.putString("team_b", matchData.getBname());
            U9Utils.startLiveActivity(getActivity(), gameId, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the view through notifyViewPersonalLive first. It then picks how to open the stream:
     * if the status is neither GAME_STATUS_BEFORE nor GAME_STATUS_END, it first tries the matching
     * app and uses the video player only when openAppByType returns false; otherwise it goes
     * straight to the player.
     */
    public void enterPersonalPage(int position) {
        try {
            HomeBean.LiveData liveData = newsCenter.getHome(newsType).getLiveData().get(position);
            if (liveData != null) {
                long channel = liveData.getChannel();
                String targetApp = liveData.getTargetApp();
                String targetUrl = liveData.getTargetUrl();
                String params = liveData.getParams();
                liveData.getTitle();
                U9Application.getTtApi().notifyViewPersonalLive(FactoryFragment.getInstacne().getHandler(), liveData.getId());
                //直播中先尝试打开对应应用，打不开或未开始/已结束时用播放器打开
                if (liveData.getStatus() != Contants.GAME_STATUS_BEFORE && liveData.getStatus() != Contants.GAME_STATUS_END) {
                    if (!U9Utils.getInstance().openAppByType(channel, targetApp, params)) {
                        U9Utils.getInstance().openVideoPlayer(getActivity(), targetUrl);
                    }
                } else {
                    U9Utils.getInstance().openVideoPlayer(getActivity(), targetUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onRequestData() {
        System.out.println("执行1");
        isInitRequest = true;
        gameType = getArguments().getString(NEWS_TYPE_KEY);
        if (null != newsList && newsList.size() >= 1) {
            lvNews.postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.d("--send setRefreshing");
                    lvNews.setRefreshing(true);
                }
            }, 500);
        } else {
            L.d("--send normal");
        }
        // gameType is re-read from the arguments just above and passed as both type arguments. The
        // third argument is false, the same slot onRequestData(boolean) fills with its more flag.
        newsCenter.requestHomePage(gameType, gameType, false, true);
        UMAnylaTool.getInstance().showCount(getActivity(), 0, "", gameType, "");
    }

    /**
     * Used by the pull gestures. Clearing isInitRequest stops updateNews from jumping to the top
     * after loading more. Re-reading both fields from the arguments undoes the gameType that
     * updateNews may have set.
     */
    protected void onRequestData(boolean more) {
        isInitRequest = false;
        newsType = getArguments().getString(NEWS_TYPE_KEY);
        gameType = getArguments().getString(NEWS_TYPE_KEY);
        newsCenter.requestHomePage(newsType, gameType, more, true);
        UMAnylaTool.getInstance().showCount(getActivity(), 0, "", gameType, "");
    }


    /**
     * Events for another type are dropped. TextUtils.equals lets two nulls match. All three update
     * methods run even when the request failed: updateNews stops the spinner and returns early,
     * while the header redraws from whatever home data newsCenter still holds.
     */
    public void onEventMainThread(NewsEvent event) {
        L.d("NewsEvent ErrorMsg %s", event.getErrorMessage());
        L.d("NewsEvent TypeCode %s", event.getTypeCode());
        if (!TextUtils.equals(event.getTypeCode(), gameType)) {
            return;
        }
        switch (event.getEventCode()) {
            case HOME:
                boolean success = (event.getErrorCode() == Constants.ErrorCodes.SUCCESS);
                updateHotNews();
                updateMatches();
                updateNews(success);

                if (!success) {
                    showToast(event.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares against newsType rather than gameType. A matching event is accepted but nothing
     * more is done with it.
     */
    public void onEventMainThread(TopicEvent event) {
        if (!TextUtils.equals(event.getTypeCode(), newsType)) {
            System.out.println("返回不一样" + newsType + ":::" + event.getTypeCode());
            return;
        }

    }

    public void updateSocial(String events) {

    }

    public void updateTopics(String events) {

    }


    /**
     * The refresh spinner is stopped before anything else, so a failed request still ends the pull
     * gesture.
     */
    public void updateNews(final boolean isok) {
        // 刷新重置
        if (null != lvNews) {
            if (lvNews.isRefreshing()) {
                lvNews.onRefreshComplete();
            }
        }
        try {
            lvNews.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);

            if (!isok) {
                return;
            }
            // Reads the news list for newsType from newsCenter's home data. The same list is
            // written to the database below and copied into newsList.
            final List<HomeBean.NewsData> list = newsCenter.getHome(newsType).getNewsData();
            // Only when the network is up, a background thread replaces the database rows for
            // newsType with the fresh list. The thread reads the same list object that is copied
            // into newsList below.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HomeBean.NewsData.clear(U9Application.getContext(), newsType);
                        HomeBean.NewsData.saveNewsToDb(U9Application.getContext(), list, newsType);

                    }
                }).start();
            }
            List<HomeBean.AdData> adNewsData = newsCenter.getHome(newsType).getAdNewsData();
            // A null news list leaves the previous newsList on screen. Ad data is replaced only
            // when it is non-null.
            if (list == null) {

            } else {
                newsList.clear();
                newsList.addAll(list);
            }
            if (adNewsData != null) {
                adDataList.clear();
                adDataList.addAll(adNewsData);
            }
            // The adapter is created on the first successful reply, with the header mode taken
            // from isDefaultNewsType. Later replies push new data into that same adapter.
            if (lvNews.getRefreshableView().getAdapter() == null) {
                newsAdapter = new NewsAdapter(getActivity(), newsList, adDataList, isDefaultNewsType());
                lvNews.setAdapter(newsAdapter);
            } else {

                newsAdapter.setAllData(newsList, adDataList);
                newsAdapter.notifyDataSetChanged();
            }
            if (lvNews.isRefreshing()) {
                lvNews.onRefreshComplete();
            }

            // The 400 ms delay lets the list lay out the new rows before SET_POSITION selects row
            // 0.
            if (isInitRequest) {
                handler.sendEmptyMessageDelayed(SET_POSITION, 400);
            }
            // gameType becomes the stored preference value, default "0". Later events are matched
            // against it until onRequestData reads the argument again.
            gameType = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0");
            FactoryFragment.getInstacne().getFragmentActivity().judgeRedPoint(1); //刷新红点提示
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds every slide on each call: old sliders are removed, then one HomeSliderView is added
     * per headline, each marked with setIsLunBo(true). Visibility here depends only on whether
     * headlines exist, not on news type, so a non-default type with headlines shows the carousel.
     */
    public void updateHotNews() {
        try {
            List<HomeBean.NewsData> hotNewsData = newsCenter.getHome(newsType).getHotNewsData();
            if (null != hotNewsData && !hotNewsData.isEmpty()) {
                vpHotNews.setVisibility(View.VISIBLE);
                vpHotNews.removeAllSliders();
                for (int i = 0; i < hotNewsData.size(); i++) {
                    HomeBean.NewsData newsData = hotNewsData.get(i);
                    newsData.setIsLunBo(true);
                    HomeSliderView hotNewsView = new HomeSliderView(getActivity());
                    hotNewsView.setNewsData(newsData);
                    vpHotNews.addSlider(hotNewsView);
                }
                vpHotNews.setInfinite(true);//设置是否无限循环
                vpHotNews.initFirstPage();
                vpHotNews.startAutoScroll();
            } else {
                //无大头条 隐藏
                vpHotNews.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies matches and live streams into the lists the header adapters already hold. Each list
     * is hidden when empty or null.
     */
    public void updateMatches() {
        try {
            // 刷新头部赛况
            List<HomeBean.MatchData> result = newsCenter.getHome(newsType).getMatchData();
            List<HomeBean.LiveData> live = newsCenter.getHome(newsType).getLiveData();
            // Set to false as soon as either list is empty, so the divider under the header shows
            // only when both matches and live streams have rows.
            boolean linearLayout = true; //赛况和直播都有数据时才显示分割线
            if (result != null && !result.isEmpty()) {
                lvMatch.setVisibility(View.VISIBLE);
                matchList.clear();
                matchList.addAll(result);

                for (HomeBean.MatchData matchData : matchList) {

                    System.out.print(matchData.toString());
                }
                // Attaches the adapter if none is set, then notifies it so the header list redraws
                // with the copied rows.
                if (lvMatch.getAdapter() == null) {
                    lvMatch.setAdapter(matchAdapter);
                }
                matchAdapter.notifyDataSetChanged();
            } else {
                linearLayout = false;
                lvMatch.setVisibility(View.GONE);
            }
            // 刷新头部直播
            if (live != null && !live.isEmpty()) {
                lvLive.setVisibility(View.VISIBLE);
                liveList.clear();
                liveList.addAll(live);
                if (lvLive.getAdapter() == null) {
                    lvLive.setAdapter(liveAdapter);
                }
                liveAdapter.notifyDataSetChanged();
            } else {
                linearLayout = false;
                lvLive.setVisibility(View.GONE);
            }
            if (linearLayout) {
                viewDivider.setVisibility(View.VISIBLE);
            }else{
                viewDivider.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-scroll is stopped while paused and restarted in onResume. The null checks cover the
     * time before onSuccessView has built the header.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != vpHotNews) {
            vpHotNews.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != vpHotNews) {
            vpHotNews.startAutoScroll();
        }
    }

    /**
     * True only between onRequestData() and the next onRequestData(boolean).
     */
    private boolean isInitRequest; //是否是第一次加载数据
    private int typePosition;

    ImageView iv_newspage_new_social;
    private NewsSocialAdapter newsSocialAdapter;
    private List<NewsSocialBean> newsSocialBeanList;
    private NewsTopicAdapter newsTopicAdapter;
    private List<NewsTopicBeans> newsTopicBeansList;
    /**
     * Message codes handled by the handler below. SET_POSITION selects row 0 of the news list.
     */
    private static int SET_POSITION = 0x0b001;
    private static int LIST_FORDB_SUCCESS = 0x0b002;
    private static int LIST_FORDB_DEFEAT = 0x0b003;
    /**
     * Created without a Looper, this Handler runs its messages on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SET_POSITION) {
                ((ListView) lvNews.getRefreshableView()).setSelection(0);
            } else if (msg.what == LIST_FORDB_SUCCESS) {
                // Appends newsListPage to the news already shown, jumps to the top and hands the
                // combined list to the adapter.
                newsList.addAll(newsListPage);
                ((ListView) lvNews.getRefreshableView()).setSelection(0);
                newsAdapter.setData(newsList);
            } else if (msg.what == LIST_FORDB_DEFEAT) {
                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private String gameType;

    private void initCommunityData() {
    }

    private void initTopicsData() {
    }


    public void updateNewsTypes() {
    }


    private int topicPage = 1;
    private int topicRequestType = 1;
    private int socialPage = 1;
    private int socialRequestType = 1;

}
