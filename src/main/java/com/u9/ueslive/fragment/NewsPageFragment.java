/*
 * Shows one news category as a pull-to-refresh list and, for the default category "0", adds a
 * header with a hot-news slider, a match list and a live list. onSuccessView must run first,
 * because it sets view, headerView and newsCenter, which every later step uses. Requests go
 * through NewsCenter.requestHomePage. The result arrives as a NewsEvent, and updateHotNews,
 * updateMatches and updateNews copy newsCenter.getHome(newsType) into the adapter-backed lists.
 * When the network is up, fresh news is also written to a local database cache, and an offline
 * pull-up pages from that cache through the Handler. Topic and social sections have setup and
 * update methods driven by NewsTopicRun, but initView hides their layouts.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.u9.ueslive.activity.CreateNewCommunityActivity;
import com.u9.ueslive.activity.TopicDetailActivity;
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
import com.u9.ueslive.net.NewsTopicRun;
import com.u9.ueslive.net.TopicEvent;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.net.news.NewsEvent;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.net.news.bean.TypeBean;
import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.util.Utils;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.NetworkUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.HomeSliderView;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新闻首页的Fragment
 */
public class NewsPageFragment extends BaseFragment {

    /**
     * Bundle keys for the fragment arguments; the position is stored as a string, not an int.
     */
    private static final String NEWS_TYPE_KEY = "news_type_key";
    private static final String NEWS_TYPE_POSITION = "news_type_position";
    /**
     * Category code read from the arguments; "0" (DEFAULT_NEWS_TYPE) is the category that gets the
     * slider/match/live header.
     */
    private String newsType;

    /**
     * Static, so one map is shared by every instance; clearFragMap only empties it and never
     * recreates it.
     */
    private static Map<String, NewsPageFragment> fragMap;

    private RelativeLayout rl_news_page_loading;
    private PullToRefreshListView lvNews;
    private ListView lvMatch;
    private ListView lvLive;
    private ImageView viewDivider;
    private ImageView headerDivider;
    private InfiniteIndicatorLayout vpHotNews;
    private NewsAdapter newsAdapter;
    private HotLiveAdapter liveAdapter;
    private HotMatchAdapter matchAdapter;
    private List<HomeBean.AdData> adDataList;

    private View view;
    private NewsCenter newsCenter;
    private List<HomeBean.MatchData> matchList;
    private List<HomeBean.LiveData> liveList;
    private HomeBean.NewsData newsData;
    private List<HomeBean.NewsData> newsList, newsListPage;
    private View headerView;

    private List<TypeBean.TypeDataUrl> dataTypeList;
    private LayoutInflater inflater;
    private String gameType;

    private static final String DEFAULT_NEWS_TYPE = "0";

    private int typePosition;

    /**
     * Stores the type exactly as given, with position "0"; unlike the two-argument overload it
     * does not map empty or "推荐" values.
     */
    public static NewsPageFragment newInstance(String type) {
        NewsPageFragment fragment = new NewsPageFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_TYPE_KEY, type);
        args.putString(NEWS_TYPE_POSITION, "0");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Normalises the type before storing it: null or empty becomes "留白", and "推荐" becomes
     * DEFAULT_NEWS_TYPE. For example, newInstance("推荐", 3) stores type "0" and position "3", so
     * that tab gets the header.
     */
    public static NewsPageFragment newInstance(String type, int position) {

        // TextUtils.isEmpty also catches null, so the equals call below never runs on a null type.
        if (TextUtils.isEmpty(type)) {
            type = "留白";
        }

        if (type.equals("推荐")) {
            type = DEFAULT_NEWS_TYPE;
        }

        NewsPageFragment fragment = new NewsPageFragment();
        Bundle args = new Bundle();
        args.putString(NEWS_TYPE_KEY, type);
        args.putString(NEWS_TYPE_POSITION, "" + position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing while the shared map is still null.
     */
    public void clearFragMap() {
        if (fragMap != null) {
            fragMap.clear();
        }
    }

    /**
     * Both layouts are inflated with no parent, and headerView is always inflated even when the
     * tab never attaches it.
     */
    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_newspage, null);
        headerView = inflater.inflate(R.layout.view_newspage_header, null);

        // Must be set before initView, because initHotNewsData, the refresh listeners and every
        // update method read newsCenter.
        newsCenter = NetPlatform.getInstance().getNewsCenter();

        //初始化数据类型
        dataTypeList = newsCenter.getTypes().getUrlTypes();

        initView();
        return view;
    }

    /**
     * The button that opens a new social post, wired in initCommunityData.
     */
    ImageView iv_newspage_new_social;
    RelativeLayout linear_social;

    /**
     * 初始化View
     */
    private void initView() {

        // newsType has to be read before initHotNewsData, because isDefaultNewsType decides
        // whether the header is attached and shown.
        newsType = getArguments().getString(NEWS_TYPE_KEY);

        rl_news_page_loading = (RelativeLayout) view.findViewById(R.id.rl_news_page_loading);
        //listview 页面
        lvNews = (PullToRefreshListView) view.findViewById(R.id.lv_news);

        //话题是下部分的主页面
        linear_topics = (LinearLayout) view.findViewById(R.id.linear_topics);

        //社区下半部分的主页面
        linear_social = (RelativeLayout) view.findViewById(R.id.linear_social);

        // The selected game category from shared preferences; it defaults to "0" when nothing is
        // stored.
        gameType = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0");


        //默认直接显示新闻页面，其他页面默认隐藏
        rl_news_page_loading.setVisibility(View.GONE);
        // Only the news list starts visible; the topic and social layouts are hidden here and
        // nothing in this class shows them again.
        linear_social.setVisibility(View.GONE);
        lvNews.setVisibility(View.VISIBLE);
        linear_topics.setVisibility(View.GONE);

        initHotNewsData();

    }


    /**
     * Sets up the pull-to-refresh list, the header views and the adapters; it relies on newsType
     * being set and on lvNews and view being found first.
     */
    private void initHotNewsData() {

        headerDivider = (ImageView) view.findViewById(R.id.iv_header_divider);
        // BOTH enables pull-down to refresh and pull-up to load more; updateNews resets the
        // current mode to PULL_FROM_START after each result.
        lvNews.setMode(PullToRefreshBase.Mode.BOTH);
        lvNews.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.pulltorefresh_pull));
        lvNews.getLoadingLayoutProxy(true, false).setRefreshingLabel(getString(R.string.pulltorefresh_refreshing));
        lvNews.getLoadingLayoutProxy(true, false).setReleaseLabel(getString(R.string.pulltorefresh_release));
        lvNews.getLoadingLayoutProxy(true, false).setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinshangjiantou));
        lvNews.getLoadingLayoutProxy(false, true).setLoadingDrawable(getResources().getDrawable(R.drawable.shuaxinxiajiantou));
        lvNews.getLoadingLayoutProxy().setRefreshingDrawable(getResources().getDrawable(R.drawable.progressbar));

        //子线程读数据库时用到的cont
        count = HomeBean.NewsData.queryCount(U9Application.getContext(), newsType);

        // Before this, count is read once from the local cache for this newsType, so offline
        // paging compares against that snapshot and not a live row count.
        lvNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRequestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When offline, a background thread pages the local cache. The page number is
                // newsList.size() / 40 + 1, so 80 shown items ask for page 3. The page goes into
                // newsListPage, and the handler appends it on the main thread; once the cache is
                // exhausted, the handler shows a "no more data" toast instead.
                if (!Utils.isNetworkConnected(Configuration.getDefault().getContext())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (newsList.size() < count) {
                                newsListPage = newsData.queryByPage(U9Application.getContext(), (newsList.size() / 40) + 1, newsType);
                                handler.sendEmptyMessage(LIST_FORDB_SUCCESS);

                            } else {
                                handler.sendEmptyMessage(LIST_FORDB_DEFEAT);
                            }
                        }
                    }).start();
                }
                // Runs whether or not the offline branch started, so a network request is still
                // made; onRequestData(true) marks it as a load-more.
                onRequestData(true);
            }

        });


        // The header is attached before setAdapter below, which older ListView versions require
        // for headers to show.
        if (isDefaultNewsType()) {
            lvNews.getRefreshableView().addHeaderView(headerView, null, true);
        }
        initViewByNewsType();


        // These two lists are handed to NewsAdapter; updateNews clears and refills them in place
        // and then calls setAllData with the same instances.
        newsList = new ArrayList<>();
        adDataList = new ArrayList<>();
        newsAdapter = new NewsAdapter(getActivity(), newsList, adDataList, isDefaultNewsType());
        lvNews.setAdapter(newsAdapter);

        // Header children are looked up for every tab, because headerView always exists;
        // non-default tabs just hide them.
        vpHotNews = (InfiniteIndicatorLayout) headerView.findViewById(R.id.vp_hot_news);
        vpHotNews.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);

        viewDivider = (ImageView) headerView.findViewById(R.id.view_divider);
        lvMatch = (ListView) headerView.findViewById(R.id.lv_match);
        lvLive = (ListView) headerView.findViewById(R.id.lv_live);
        if (isDefaultNewsType()) {

            lvMatch.setVisibility(View.VISIBLE);
            lvLive.setVisibility(View.VISIBLE);
            headerDivider.setVisibility(View.GONE);
            vpHotNews.setVisibility(View.VISIBLE);
            // Adapters and their backing lists are created only when missing; updateMatches later
            // refills matchList and liveList in place so the adapters see the new rows.
            if (matchAdapter == null || matchList == null) {
                matchList = new ArrayList<>();
                matchAdapter = new HotMatchAdapter(matchList);
                lvMatch.setAdapter(matchAdapter);
            }
            // The click position indexes newsCenter.getHome(newsType).getMatchData() inside
            // enterDetail, so matchList must keep the same order as that source list.
            matchAdapter.setOnItemClickListener(new HotMatchAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Log.d("NewsPage", "matchAdapter");
                    enterDetail(position);
                }
            });
            if (liveAdapter == null || liveList == null) {
                liveList = new ArrayList<>();
                liveAdapter = new HotLiveAdapter(liveList, lvLive);
                lvLive.setAdapter(liveAdapter);

            }

            // As with matches, the position is used as an index into the home live data inside
            // enterPersonalPage.
            liveAdapter.setOnItemClickListener(new HotLiveAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Log.d("NewsPage", "liveAdapter");
                    enterPersonalPage(position);
                }
            });


        } else {
            // Non-default tabs hide the header contents and show the plain divider instead.
            lvMatch.setVisibility(View.GONE);
            lvLive.setVisibility(View.GONE);
            headerDivider.setVisibility(View.VISIBLE);
            vpHotNews.setVisibility(View.GONE);
        }

    }

    //话题主部分布局
    private com.u9.ueslive.view.PullToRefreshListView lv_news_page_topic;
    /**
     * The container that holds the topic list.
     */
    private LinearLayout linear_topics;
    //社区主布局
    private com.u9.ueslive.view.PullToRefreshListView lv_news_page_social;

    /**
     * 初始化话题的部分内容
     */
    private void initTopicsData() {


        // Both pull directions are enabled, but only the start listener is registered. It marks
        // the request as type 2 (refresh), ends the refresh animation at once, and asks
        // NewsTopicRun for page topicPage; results come back through updateTopics.
        lv_news_page_topic.setPullUpable(true);
        lv_news_page_topic.setPullDownable(true);


        //刷新数据
        lv_news_page_topic.setOnStartRefreshListener(new com.u9.ueslive.view.PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                topicRequestType = 2;
                lv_news_page_topic.onRefreshComplete();
                NewsTopicRun.getInstance().getTopicsData(gameType, "" + topicPage, topicRequestType);
            }
        });

        lv_news_page_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                //跳转到topicdetail进行数据的详情获取
                System.out.println("点击了----" + i);
                //将数据传递给下一个布局
                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                // Row 0 is ignored, and later rows are shifted down by one to index
                // newsTopicBeansList; for example, tapping row 3 opens item 2.
                if (i == 0) {
                    return;
                }
                int index = i - 1;
                intent.putExtra("id", newsTopicBeansList.get(index).getId());
                intent.putExtra("cid", "" + gameType);
                startActivity(intent);
            }
        });

        //请求数据
        topicRequestType = 1;
        // Initial load uses type 1 with the current topicPage, which starts at 1; updateTopics
        // then moves the page to 2.
        NewsTopicRun.getInstance().getTopicsData(gameType, "" + topicPage, topicRequestType);

    }


    /**
     * Pull-down requests type 2 and pull-up requests type 3, both at the current socialPage;
     * updateSocial applies the result and advances the page.
     */
    private void initCommunityData() {

        //初始化数据
        lv_news_page_social.setPullDownable(true);
        lv_news_page_social.setPullUpable(true);

        lv_news_page_social.setOnStartRefreshListener(new com.u9.ueslive.view.PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {

                socialRequestType = 2;
                NewsTopicRun.getInstance().getSocialData(gameType, "" + socialPage, socialRequestType);
            }
        });

        lv_news_page_social.setOnEndRefreshListener(new com.u9.ueslive.view.PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {

                socialRequestType = 3;
                NewsTopicRun.getInstance().getSocialData(gameType, "" + socialPage, socialRequestType);
            }
        });


        lv_news_page_social.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // position 　点击条目
                System.out.println("点击了----" + position);
                //将数据传递给下一个布局
                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                if (position == 0) {
                    return;
                }
                int index = position - 1;
                intent.putExtra("id", newsTopicBeansList.get(index).getId());
                intent.putExtra("cid", "" + gameType);
                startActivity(intent);
            }


        });


        //发布新的社区动态
        socialRequestType = 1;
        // Logged-in users go to CreateNewCommunityActivity; anyone else gets the login-type popup
        // instead.
        iv_newspage_new_social.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {

                    Intent add_new_social = new Intent(getActivity(), CreateNewCommunityActivity.class);

                    getActivity().startActivity(add_new_social);
                } else {
                    LoginTypePopview loginTypePopview = new LoginTypePopview(getActivity());
                    loginTypePopview.initViews();
                }
            }
        });

        // The initial social request uses socialRequestType 1, set just above, and socialPage,
        // which starts at 1.
        NewsTopicRun.getInstance().getSocialData(gameType, "" + socialPage, socialRequestType);

    }


    //页码
    private int topicPage = 1;
    //请求的数据类型(1，初始化，2：新的数据3，上一页的数据)
    private int topicRequestType = 1;

    /**
     * The list backing newsTopicAdapter. It is replaced on type "1" or "2" results and appended to
     * on any other type.
     */
    private List<NewsTopicBeans> newsTopicBeansList;
    private NewsTopicAdapter newsTopicAdapter;
    private NewsSocialAdapter newsSocialAdapter;
    private List<NewsSocialBean> newsSocialBeanList;

    //话题更新的数据方法
    public void updateTopics(String types) {
        // The type arrives as a string: "1" means initial, "2" means refresh, and anything else
        // means load-more. After an initial load or a refresh, the next page is 2; each load-more
        // adds one. For example, an initial load followed by two load-mores leaves topicPage at 4.
        lv_news_page_topic.onRefreshComplete();

        //1代表 初始化数据  2，代表刷新数据，第三个代表加载操作
        if (types.equals("1")) {
            newsTopicBeansList = NewsCenter.getInstance().getNewsTopicBeansList();

            newsTopicAdapter = new NewsTopicAdapter(getActivity(), newsTopicBeansList);
            lv_news_page_topic.setAdapter(newsTopicAdapter, false);
            topicPage = 2;
        } else if (types.equals("2")) {
            newsTopicBeansList = NewsCenter.getInstance().getNewsTopicBeansList();
            newsTopicBeansList.clear();
            newsTopicBeansList.addAll(NewsCenter.getInstance().getNewsTopicBeansList());
            newsTopicAdapter.notifyDataSetChanged();
            topicPage = 2;
        } else {
            // Load-more appends NewsCenter's latest batch to the list already shown.
            newsTopicBeansList.addAll(NewsCenter.getInstance().getNewsTopicBeansList());
            newsTopicAdapter.notifyDataSetChanged();
            topicPage++;
        }

        lv_news_page_topic.onRefreshComplete();


    }
    //页码
    private int socialPage = 1;
    //请求的数据类型(1，初始化，2：新的数据3，上一页的数据)
    private int socialRequestType = 1;

    //社区跟新数据
    public void updateSocial(String types) {
        // Same type scheme and page counting as updateTopics. Type "1" builds the adapter and
        // attaches it to the social list.
        lv_news_page_social.onRefreshComplete();

        //1代表 初始化数据  2，代表刷新数据，第三个代表加载操作
        if (types.equals("1")) {
            newsSocialBeanList = NewsCenter.getInstance().getNewsSocialBeanList();
            newsSocialAdapter = new NewsSocialAdapter(getActivity(), newsSocialBeanList);
            lv_news_page_social.setAdapter(newsSocialAdapter, false);

            System.out.println("获取so：；" + newsSocialAdapter.getCount());
            if (lv_news_page_social.getVisibility() == View.GONE) {
                System.out.println("获取so11111：；" + newsSocialAdapter.getCount());
            }
            // The first page has been loaded, so the next request asks for page 2.
            socialPage = 2;
        } else if (types.equals("2")) {
            newsSocialBeanList = NewsCenter.getInstance().getNewsSocialBeanList();
            newsSocialAdapter = new NewsSocialAdapter(getActivity(), newsSocialBeanList);
            newsSocialAdapter.notifyDataSetChanged();
            socialPage = 2;
        } else {
            // Load-more appends the new batch to the existing list and moves to the next page.
            newsSocialBeanList.addAll(NewsCenter.getInstance().getNewsSocialBeanList());
            newsSocialAdapter.notifyDataSetChanged();
            socialPage++;
        }


    }


    /**
     * The number of cached news rows for newsType, read in initHotNewsData and compared with
     * newsList.size() by the offline pull-up.
     */
    private long count;

    //加载新闻数据
    @Override
    protected void onRequestData() {

        // Initial load, called by BaseFragment. It sets isInitRequest so that updateNews scrolls
        // back to the top. If news is already shown, it starts the pull-to-refresh indicator after
        // 500 ms; this library's setRefreshing(true) goes on to call onPullDownToRefresh.
        // Otherwise it requests the home page directly.
        L.d("NewsPageFragment.onRequestData11111 (%s)", newsType);

        System.out.println("执行1");
        isInitRequest = true;
        gameType = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, DEFAULT_NEWS_TYPE);

        if (newsList != null && newsList.size() >= 1) {
            lvNews.postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.d("--send setRefreshing");
                    newsType = getArguments().getString(NEWS_TYPE_KEY);
                    lvNews.setRefreshing(true);
                }
            }, 500);
        } else {
            L.d("--send normal");
            newsCenter.requestHomePage(newsType, gameType, false, true);
        }
    }

    /**
     * Refresh or load-more path; isLoad is true for pull-up, and clearing isInitRequest stops the
     * scroll-to-top after the result.
     */
    protected void onRequestData(boolean isLoad) {
        isInitRequest = false;
        gameType = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0");
        newsType = getArguments().getString(NEWS_TYPE_KEY);
        // A request is sent only when the game type or the news type is "0". Otherwise the refresh
        // animation is ended with post, so it runs after the current refresh callback returns.
        if (gameType.equals("0") || newsType.equals("0")) {
            newsCenter.requestHomePage(newsType, gameType, isLoad, true);
        } else {
            lvNews.post(new Runnable() {
                @Override
                public void run() {
                    lvNews.onRefreshComplete();
                }
            });
        }
    }

    /**
     * Events carry a type code, and anything not matching this tab's newsType is dropped so each
     * tab reacts only to its own category. For HOME, all three views are re-rendered even on
     * failure: updateNews(false) only ends the refresh, and the error text is shown as a toast.
     */
    public void onEventMainThread(NewsEvent event) {
        L.d("NewsEvent ErrorMsg %s", event.getErrorMessage());
        L.d("NewsEvent TypeCode %s", event.getTypeCode());

        if (!TextUtils.equals(event.getTypeCode(), newsType))
            return;

        switch (event.getEventCode()) {

            case HOME:
                System.out.println("刷新-----页面");
                boolean isSuccess = event.getErrorCode() == Constants.ErrorCodes.SUCCESS;

                updateHotNews();
                updateMatches();
                updateNews(isSuccess);

                if (!isSuccess)
                    showToast(event.getErrorMessage());
                break;
            default:
                break;
        }

    }

    /**
     * Only logs when the type code differs; matching events cause no change here.
     */
    public void onEventMainThread(TopicEvent event) {


        if (!TextUtils.equals(event.getTypeCode(), newsType))
            System.out.println("返回不一样" + newsType + ":::" + event.getTypeCode());


    }

    /**
     * Applies the latest home result to the news list. With fromNet false it only stops the
     * refresh indicator.
     */
    public void updateNews(boolean fromNet) {
        try {
            boolean isSuccess = fromNet;
            lvNews.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (!isSuccess) {
                lvNews.onRefreshComplete();
                return;
            }

            final List<HomeBean.NewsData> list = newsCenter.getHome(newsType).getNewsData();

            // While online, a background thread replaces this category's cached rows with the new
            // list, which is what the offline pull-up later pages through.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        newsData.clear(U9Application.getContext(), newsType);
                        newsData.saveNewsToDb(U9Application.getContext(), list, newsType);
                    }
                }).start();
            }

            List<HomeBean.AdData> adList = newsCenter.getHome(newsType).getAdNewsData();

            // A null list from the server leaves the currently shown items untouched, rather than
            // clearing them.
            if (list != null) {
                newsList.clear();
                newsList.addAll(list);
            }

            if (adList != null) {
                adDataList.clear();
                adDataList.addAll(adList);
            }

            // Re-attaches the adapter if the list has lost it, before pushing the refilled lists
            // into it.
            if (lvNews.getRefreshableView().getAdapter() == null) {
                lvNews.setAdapter(newsAdapter);
            }

            newsAdapter.setAllData(newsList, adDataList);
            newsAdapter.notifyDataSetChanged();

            lvNews.onRefreshComplete();
            // Only an initial load scrolls to the top, 400 ms later through the handler's
            // SET_POSITION message.
            if (isInitRequest) {
                handler.sendEmptyMessageDelayed(SET_POSITION, 400);
            }

            gameType = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0");

            // Argument 1 is passed to the hosting activity's judgeRedPoint after each successful
            // update.
            FactoryFragment.getInstacne().getFragmentActivity().judgeRedPoint(1);

        } catch (Exception e) {
            // Any failure during the update is printed and swallowed, so the event handler
            // continues.
            e.printStackTrace();
        }
    }

    /**
     * 更新热门新闻
     */
    public void updateHotNews() {

        // Only the default tab carries the slider.
        if (!isDefaultNewsType()) {
            return;
        }

        try {
            List<HomeBean.NewsData> hotNewsDataList = newsCenter.getHome(newsType).getHotNewsData();

            // The slider is rebuilt from scratch on each update; each item is flagged with
            // setIsLunBo(true) before its view is made. A null or empty list hides the slider.
            if (hotNewsDataList != null && !hotNewsDataList.isEmpty()) {
                vpHotNews.setVisibility(View.VISIBLE);

                vpHotNews.removeAllSliders();

                for (int i = 0; i < hotNewsDataList.size(); i++) {
                    HomeBean.NewsData data = hotNewsDataList.get(i);
                    data.setIsLunBo(true);
                    HomeSliderView sliderView = new HomeSliderView(getActivity());
                    sliderView.setNewsData(data);
                    vpHotNews.addSlider(sliderView);
                }

                // Looping is enabled and the first page is set, then auto-scrolling is stopped, so
                // pages change only by swiping.
                vpHotNews.setInfinite(true);
                vpHotNews.initFirstPage();

                //不自动滚动
                vpHotNews.stopAutoScroll();

            } else {
                vpHotNews.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新赛程和直播
     */
    public void updateMatches() {
        // Fills the match and live lists in place and hides each list while it has no data. The
        // divider between them shows only when both have rows; for example, 2 matches and 0 live
        // entries hide lvLive and the divider.
        if (!isDefaultNewsType()) return;

        try {
            List<HomeBean.MatchData> matches = newsCenter.getHome(newsType).getMatchData();
            List<HomeBean.LiveData> liveDatas = newsCenter.getHome(newsType).getLiveData();
            boolean isExistMatchData = false;
            boolean isExistLiveData;
            if (matches != null && !matches.isEmpty()) {
                lvMatch.setVisibility(View.VISIBLE);
                matchList.clear();
                matchList.addAll(matches);
                for (HomeBean.MatchData info : matchList) {
                    System.out.print(info.toString());
                }
                // Re-attaches the adapter if the list has lost it, so notifyDataSetChanged reaches
                // a visible list.
                if (lvMatch.getAdapter() == null) {
                    lvMatch.setAdapter(matchAdapter);
                }
                matchAdapter.notifyDataSetChanged();
                isExistMatchData = true;
            } else {
                lvMatch.setVisibility(View.GONE);
                isExistMatchData = false;
            }

            if (liveDatas != null && !liveDatas.isEmpty()) {
                lvLive.setVisibility(View.VISIBLE);
                liveList.clear();
                liveList.addAll(liveDatas);
                if (lvLive.getAdapter() == null) {
                    lvLive.setAdapter(liveAdapter);
                }
                liveAdapter.notifyDataSetChanged();
                isExistLiveData = true;
            } else {
                lvLive.setVisibility(View.GONE);
                isExistLiveData = false;
            }

            if (isExistMatchData && isExistLiveData) {
                viewDivider.setVisibility(View.VISIBLE);
            } else {
                viewDivider.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has an empty body.
     */
    public void updateNewsTypes() {
    }

    /**
     * A null newsType also counts as the default, so a fragment with no type argument still gets
     * the header.
     */
    private boolean isDefaultNewsType() {
        return newsType == null || newsType.equals(DEFAULT_NEWS_TYPE);
    }

    /**
     * The default tab's news list has zero divider height; other tabs keep the list's own divider.
     */
    private void initViewByNewsType() {
        if (isDefaultNewsType()) {
            lvNews.getRefreshableView().setDividerHeight(0);
        }
    }

    /**
     * Builds the live URL as LIVE_URL + match id + URL_POSTFIX and passes it, with both team
     * names, to the live screen. An out-of-range position is caught and only printed.
     */
    protected void enterDetail(int position) {
        try {
            HomeBean.MatchData m1 = newsCenter.getHome(newsType).getMatchData().get(position);
            String matchId = m1.getId();
            String url = Contants.LIVE_URL + matchId + Contants.URL_POSTFIX;

            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("team_a", m1.getAname());
            bundle.putString("team_b", m1.getBname());

            U9Utils.startLiveActivity(getActivity(), matchId, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First reports the view. A live entry whose status is "before" or "ended" opens the video
     * player with its target URL; otherwise an external app is tried by channel, and the player is
     * used as a fallback when that returns false.
     */
    public void enterPersonalPage(int position) {
        try {
            HomeBean.LiveData m1 = newsCenter.getHome(newsType).getLiveData().get(position);
            if (m1 != null) {
                long channel = m1.getChannel();
                String realId = m1.getTargetApp();
                String defaultUrl = m1.getTargetUrl();
                String params = m1.getParams();
                m1.getTitle();

                //统计
                U9Application.getTtApi().notifyViewPersonalLive(FactoryFragment.getInstacne().getHandler(), m1.getId());

                if (m1.getStatus() == Contants.GAME_STATUS_BEFORE || m1.getStatus() == Contants.GAME_STATUS_END) {
                    U9Utils.getInstance().openVideoPlayer(getActivity(), defaultUrl);
                } else if (!U9Utils.getInstance().openAppByType(channel, realId, params)) {
                    U9Utils.getInstance().openVideoPlayer(getActivity(), defaultUrl);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only between onRequestData() and the next onRequestData(boolean); it decides whether
     * updateNews scrolls back to the top.
     */
    private boolean isInitRequest;

    /**
     * Message codes for the handler below.
     */
    private static int SET_POSITION = 0xb001;
    private static int LIST_FORDB_SUCCESS = 0xb002;
    private static int LIST_FORDB_DEFEAT = 0xb003;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment.
     * SET_POSITION jumps to the top and invalidates the list. LIST_FORDB_SUCCESS appends the
     * cached page that the background thread left in newsListPage, on this thread.
     * LIST_FORDB_DEFEAT shows a "no more data" toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SET_POSITION) {
                ((ListView) lvNews.getRefreshableView()).setSelection(0);
                newsAdapter.notifyDataSetInvalidated();
            } else if (msg.what == LIST_FORDB_SUCCESS) {
                newsList.addAll(newsListPage);
                ((ListView) lvNews.getRefreshableView()).setSelection(0);
                newsAdapter.setData(newsList);

            } else if (msg.what == LIST_FORDB_DEFEAT) {
                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Makes sure the slider is not auto-scrolling while the page is paused; the null check covers
     * a pause before the views are built.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (vpHotNews != null) {
            vpHotNews.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
