/*
 * Central table of response keys, preference keys, numeric status codes and endpoint addresses.
 * SERVER takes its host from the u9.server system property, and every page and API address below
 * is SERVER plus a path, built once during class initialization. LIVE_SERVER and APP_LOG_URL read
 * the same property, so setting it replaces all three hosts at once, and only their fallbacks
 * differ. The address fields are non-final statics: assigning one at runtime changes it for every
 * reader, while assigning SERVER later leaves the already-built addresses as they were.
 * SAVE_REAL_PATH reads the EXTERNAL_STORAGE environment variable once, falling back to /sdcard,
 * and only names the directory without creating it.
 */
package com.u9.ueslive.config;

/**
 * 常量与接口地址。所有接口地址都由 SERVER 拼出，运行时可用系统属性 u9.server 指向别的服务器。
 */
public class Contants {

    /**
     * Read once when the class loads. It must stay declared above every field that concatenates
     * it, because a static initializer may not read a later static field by its simple name.
     */
    public static String SERVER = System.getProperty("u9.server", "https://api.u9esports.example");
    /** 直播间（LiveNewActivity）接口的主机，同样读 u9.server */
    public static String LIVE_SERVER = System.getProperty("u9.server", "https://api.esports-live.example");
    /** 崩溃日志（ErrorActivity）的上报地址，同样读 u9.server */
    public static String APP_LOG_URL = System.getProperty("u9.server", "https://api.example") + "/api/AppLog/logs";

    // ---- 返回数据的 JSON 键、请求头 ----
    public static final String ERROR_CODE = "error_code";
    /**
     * Responses are looked up by these exact strings, and JSON keys are case-sensitive. Each value
     * must therefore match the server's field name character for character.
     */
    public static final String ERROR_MESSAGE = "error_msg";
    public static final String OUTPUT = "output";
    public static final String AUTHORIZATION = "Authorization";

    // ---- SharedPreferences ----
    public static final String SP_TYPE = "u9_ueslive";
    /**
     * SP_TYPE names the preferences file, and the keys below name entries inside it. Renaming a
     * key leaves values already stored under the old name unreachable, so stored data is not
     * carried over.
     */
    public static final String SP_TYPE_KEY = "sp_type_key";
    public static final String SP_TYPE_POSITION = "sp_type_position";
    public static final String GAME_BANNER_TOOL = "game_banner_tool";
    public static final String IS_FAITH_SET = "is_faith_set";
    public static final String START_IMG = "start_img";
    public static final String START_URL = "start_url";
    public static final String VERSION = "version";
    public static final String WEB_X5 = "web_x5";
    public static final String WEB_X5_INITED = "inited";
    /**
     * Each cache key names its own slot. Two features sharing one key would overwrite each other's
     * cached data.
     */
    public static final String MESSAGE_CACHE_KEY = "message_cache";
    public static final String MATCH_CACHE_KEY = "match_cache";
    public static final String REPLAY_CACHE_KEY = "replay_cache";
    public static final String NEWS_EVENT_CACHE_KEY = "news_event_cache";
    public static final String PERSONAL_LIVE_CACHE_KEY = "personal_live_cache";
    public static final String PERSONAL_TAG_CACHE_KEY = "personal_tag_cache";
    public static final String GAME_TYPE_CACHE_KEY = "game_type_cache";

    // ---- 其它 ----
    public static final String WEB_TYPE_NEWS = "news";
    public static final String WEB_TYPE_OTHER = "other";
    public static final int TYPE_ITEM = 4096;
    public static final String BD_ACCESS_KEY = "";
    /** 图片保存目录（外部存储下的ueslive） */
    public static final String SAVE_REAL_PATH = System.getenv().getOrDefault("EXTERNAL_STORAGE", "/sdcard") + "/ueslive";
    /**
     * There are 27 entries: A to Z in order, then # last at index 26. A capital letter c sits at
     * index c - 'A'.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    // 比赛状态
    public static final int GAME_STATUS_BEFORE = 0;
    /**
     * Game status codes run from 0 to 3 in the order before, underway, rest, end. They are plain
     * ints compared by value, not an enum.
     */
    public static final int GAME_STATUS_UNDERWAY = 1;
    public static final int GAME_STATUS_REST = 2;
    public static final int GAME_STATUS_END = 3;
    // 直播线路状态
    public static final int LIVE_STATUS_UNREACHABLE = 0;
    /**
     * Line quality codes rise with speed, from 0 for unreachable to 3 for smooth. A larger value
     * means a better line, so status >= LIVE_STATUS_COMMON reads as at least common.
     */
    public static final int LIVE_STATUS_SLOW = 1;
    public static final int LIVE_STATUS_COMMON = 2;
    public static final int LIVE_STATUS_SMOOTH = 3;
    // 直播平台
    public static final int LIVE_CHANNEL_DOUYU = 1;
    /**
     * Platform ids start at 1, so 0 matches no platform. Each id pairs with the host of the same
     * platform name below, in the same order.
     */
    public static final int LIVE_CHANNEL_HUOMAO = 2;
    public static final int LIVE_CHANNEL_LONGZHU = 3;
    public static final int LIVE_CHANNEL_HUYA = 4;
    public static final int LIVE_CHANNEL_ZHANQI = 5;
    public static final int LIVE_CHANNEL_KK = 6;
    // 测速用的直播平台主机
    public static final String DOUYU_LIVE_URL = "live.douyu.example";
    /**
     * These are bare host names with no scheme or path, listed in the same platform order as the
     * ids above.
     */
    public static final String HUOMAO_LIVE_URL = "live.huomao.example";
    public static final String LONGZHU_LIVE_URL = "live.longzhu.example";
    public static final String HUYA_LIVE_URL = "live.huya.example";
    public static final String ZHANQI_LIVE_URL = "live.zhanqi.example";
    public static final String KK_LIVE_URL = "live.kktv5.example";

    /**
     * A suffix string for appending to a path. It is not applied to any address in this class.
     */
    public static final String URL_POSTFIX = ".html";

    /** 给网页地址加上客户端标记 */
    public static String buildUrl(String url) {
        // Picks the separator by whether a ? already appears. For example, page becomes
        // page?client=android, and page?id=5 becomes page?id=5&client=android. A second call adds
        // the parameter a second time, and a null url throws NullPointerException from contains.
        return url + (url.contains("?") ? "&" : "?") + "client=android";
    }

    // ---- 网页 ----
    public static String LIVE_URL = SERVER + "/h5/live/";
    /**
     * LIVE_URL ends with / and VIDEO_URL ends with op=. Each expects its value concatenated
     * directly onto the end, with no separator added here.
     */
    public static String VIDEO_URL = SERVER + "/h5/video?op=";
    public static String DJGY_WEB = SERVER + "/h5/community/convention";
    public static String GUESS_RULES = SERVER + "/h5/guess/rules";
    public static String DOTA_MESSAGE = SERVER + "/h5/news/dota";
    public static String LOL_MESSAGE = SERVER + "/h5/news/lol";
    public static String ZONGHE_MESSAGE = SERVER + "/h5/news/general";
    public static String MALL_URL = SERVER + "/h5/mall";
    public static String UPLOAD_LOL_RECORD = SERVER + "/h5/lol/record/upload";

    // ---- 用户 ----
    public static String USER_PHONE_LOGIN = SERVER + "/api/user/login";
    /**
     * Like every address here, these strings are fixed once the class loads. Assigning SERVER
     * afterwards does not reach them.
     */
    public static String USER_REFRESH_TOKEN = SERVER + "/api/user/token/refresh";
    public static String USER_GET_DATA = SERVER + "/api/user/info";
    public static String USER_CHANGE_DATA = SERVER + "/api/user/info/update";
    public static String USER_SEND_SMS = SERVER + "/api/user/sms/send";
    public static String USER_CHANGE_PWD = SERVER + "/api/user/password/change";
    public static String USER_BIND_PHONE = SERVER + "/api/user/phone/bind";
    public static String USER_UNBIND_THIRD = SERVER + "/api/user/third/unbind";
    public static String USER_REAL_NAME_VERYFI = SERVER + "/api/user/realname/verify";
    public static String USER_UPLOAD_AVATAR = SERVER + "/api/user/avatar/upload";
    public static String USER_DELETE = SERVER + "/api/user/delete";
    public static String USER_NEW_TAG = SERVER + "/api/user/tags";
    /**
     * USER_FOLLOWERS and USER_FANS end with user_id=, so the user id must be appended to complete
     * the query.
     */
    public static String USER_FOLLOWERS = SERVER + "/api/user/followers?user_id=";
    public static String USER_FANS = SERVER + "/api/user/fans?user_id=";
    public static String USER_FOLLOW = SERVER + "/api/user/follow";
    public static String USER_FOLLOW_UN = SERVER + "/api/user/unfollow";
    public static String USER_MEDAL_LIST = SERVER + "/api/user/medals";
    public static String USER_MEDAL_INFO = SERVER + "/api/user/medal/info";
    public static String USER_MEDAL_BIND = SERVER + "/api/user/medal/wear";
    public static String EVERYDAY_TASK_URL = SERVER + "/api/task/daily";
    public static String COMPLETE_TASK_RUL = SERVER + "/api/task/complete";
    /**
     * The page parameter holds the literal text XXX rather than a number. MY_COLLECTION uses the
     * same form. NEWS_NEW_CMS_DETAIL uses XXXXXX for id, and GET_NEWS_SOCIAL uses AAA, YYY and ZZZ
     * for page, menu_id and type.
     */
    public static String DAILY_EXP_LOG = SERVER + "/api/task/exp/log?page=XXX";
    public static String MESSAGE_BACK = SERVER + "/api/feedback/add";
    public static String TRACK_DATA = SERVER + "/api/track/add";
    public static String UP_LOAD_IMAGE = SERVER + "/api/upload/image";

    // ---- 资讯 ----
    public static String NEWS_MAIN_TITLE = SERVER + "/api/news/titles";
    /**
     * The news addresses carry no query string, except NEWS_NEW_CMS_DETAIL and MY_COLLECTION
     * below.
     */
    public static String NEWS_MENUS = SERVER + "/api/news/menus";
    public static String NEWS_MENUS_SLIDE = SERVER + "/api/news/menus/slides";
    public static String NEWS_MENUS_LIST = SERVER + "/api/news/list";
    public static String NEWS_LANMU_LIST = SERVER + "/api/news/column/list";
    public static String NEWS_INFO = SERVER + "/api/news/detail";
    public static String NEWS_NEW_CMS_DETAIL = SERVER + "/api/news/cms/detail?id=XXXXXX";
    public static String NEWS_VIDEO_LIST = SERVER + "/api/news/videos";
    public static String NEWS_VIDEO_DETAILS = SERVER + "/api/news/video/detail";
    public static String GET_NEWS_DAILY = SERVER + "/api/news/daily";
    public static String DIAOBAO_DETAILS = SERVER + "/api/news/daily/detail";
    public static String GET_NEWS_TOPIC = SERVER + "/api/news/topics";
    public static String GET_NEWS_TOPIC_DETAIL = SERVER + "/api/news/topic/detail";
    public static String GET_TOPIC_COMMENTS = SERVER + "/api/news/topic/comments";
    public static String TOPIC_DETAIL_ADD_COMMENTS = SERVER + "/api/news/topic/comment/add";
    public static String GET_TOPIC_COMMENTS_REPLAY = SERVER + "/api/news/topic/comment/reply";
    public static String GET_COMMENTS = SERVER + "/api/comments/list";
    public static String POST_COMMENTS = SERVER + "/api/comments/add";
    /**
     * The v2 pair sits beside the unversioned GET_COMMENTS and POST_COMMENTS, and both pairs
     * remain. Editing one pair's path leaves the other version's address as it was.
     */
    public static String GET_COMMENTS2 = SERVER + "/api/v2/comments/list";
    public static String POST_COMMENTS2 = SERVER + "/api/v2/comments/add";
    public static String GET_COMMENT_REPLY = SERVER + "/api/v2/comments/replies";
    public static String REPORT_COMMENTS = SERVER + "/api/v2/comments/report";
    public static String COMMENTS_ZAN = SERVER + "/api/comments/like";
    public static String COMMENTS_ZAN_UN = SERVER + "/api/comments/unlike";
    public static String SEARCH_LIST = SERVER + "/api/search";
    public static String GET_TOOLS_DATA = SERVER + "/api/tools";
    public static String MY_COLLECTION = SERVER + "/api/user/collections?page=XXX";

    // ---- 社区 ----
    public static String GET_NEWS_SOCIAL = SERVER + "/api/community/posts?page=AAA&menu_id=YYY&type=ZZZ";
    /**
     * GET_NEWS_SOCIAL's three tokens differ from each other. A text replacement of one therefore
     * cannot touch the others, even though all three share a single string.
     */
    public static String GET_NEWS_SOCIAL_DETAIL = SERVER + "/api/community/post/detail";
    public static String GET_NEWS_SOCIAL_GAME_TYPE = SERVER + "/api/community/game/types";
    public static String GET_NEWS_SOCIAL_ZAN = SERVER + "/api/community/post/like";
    public static String GET_NEWS_SOCIAL_ZAN_UN = SERVER + "/api/community/post/unlike";
    public static String CREAT_SOCIAL_COMMUNITY = SERVER + "/api/community/post/create";
    public static String EDIT_SOCIAL_COMMUNITY = SERVER + "/api/community/post/edit";
    public static String ADD_COMMUNITY_COMMENTS = SERVER + "/api/community/comment/add";
    public static String SOCIAL_SHOUCANG = SERVER + "/api/community/collect";
    public static String SOCIAL_SHOUCANG_UN = SERVER + "/api/community/uncollect";
    public static String CHANGE_COMMUNITY_UNREAD_MESSAGE = SERVER + "/api/community/messages/read";
    public static String QUANZI_JOIN = SERVER + "/api/community/circle/join";
    public static String COMMUNITY_MENUS = SERVER + "/api/community/menus";
    public static String MY_COMMUNITY_TYPE = SERVER + "/api/community/my/types";
    public static String MY_COMMUNITY_IMAGE = SERVER + "/api/community/my/posts";
    public static String MY_COMMUNITY_COMMENTS = SERVER + "/api/community/my/comments";
    public static String MY_COMMUNITY_REPLAYS = SERVER + "/api/community/my/replies";
    public static String GET_SYSTEM_MESSAGE = SERVER + "/api/community/my/system-messages";

    // ---- 赛事 ----
    public static String MAIN_SAISHI_GAME_TYPE = SERVER + "/api/match/game/types";
    /**
     * The match section also holds player and team addresses under their own /api/player and
     * /api/team paths. Grouping here does not imply a shared path.
     */
    public static String MAIN_SAISHI_LISTS = SERVER + "/api/match/tournaments";
    public static String MAIN_SAISHI_LIST_MAIN = SERVER + "/api/match/tournaments/main";
    public static String MAIN_SAISHI_DETAILS = SERVER + "/api/match/tournament/detail";
    public static String MAIN_SAISHI_REDIAN = SERVER + "/api/match/tournament/hot";
    public static String SAICHENG_DATE = SERVER + "/api/match/schedule/dates";
    public static String SAISHI_DPC = SERVER + "/api/match/dpc/ranking";
    public static String SAISHI_MONEY = SERVER + "/api/match/tournament/prize";
    public static String SAISHI_SAIXI = SERVER + "/api/match/tournament/series";
    public static String SAISHI_ZHANDUI = SERVER + "/api/match/tournament/teams";
    public static String SAISHI_MATCH_LIST = SERVER + "/api/match/tournament/stats/tabs";
    public static String SAISHI_MATCH_LIST_DATA = SERVER + "/api/match/tournament/stats";
    public static String SAISHI_MATCH_LIST_DATA_PLAYER = SERVER + "/api/match/tournament/stats/players";
    public static String SAISHI_FIGHT_HEADER = SERVER + "/api/match/fight/header";
    public static String SAISHI_FIGHT_PREVIEW = SERVER + "/api/match/fight/preview";
    public static String SAISHI_FIGHT_PREVIEW_DETAILS = SERVER + "/api/match/fight/data";
    public static String SAISHI_FIGHT_GUESS = SERVER + "/api/match/fight/guess";
    public static String SAISHI_FIGHT_GUESS_BET = SERVER + "/api/match/fight/guess/bet";
    public static String SAISHI_FIGHT_GUESS_RANK = SERVER + "/api/match/fight/guess/rank";
    public static String SAISHI_SHARE = SERVER + "/api/match/fight/share";
    public static String SAISHI_PLAYER_DETAIL = SERVER + "/api/player/detail";
    public static String SAISHI_PLAYER_PERSONAL = SERVER + "/api/player/personal";
    public static String SAISHI_PLAYER_SHUJU = SERVER + "/api/player/stats";
    public static String SAISHI_PLAYER_SHUJU_TAB = SERVER + "/api/player/stats/tab";
    public static String SAISHI_PLAYER_SHUJU_TAB_GP = SERVER + "/api/player/stats/tab/gp";
    public static String SAISHI_PLAYER_REVIEW = SERVER + "/api/player/matches";
    public static String SAISHI_TEAM_REVIEW = SERVER + "/api/team/matches";
    public static String SAISHI_TEAM_SHUJU = SERVER + "/api/team/stats";
    public static String SAISHI_TEAM_SHUJU_TAB = SERVER + "/api/team/stats/tab";
    public static String SAISHI_TEAM_SHUJU_TAB_GP = SERVER + "/api/team/stats/tab/gp";
    public static String SAISHI_TEAM_SHUJU_HISTORY_PLAYER = SERVER + "/api/team/history/players";
    public static String SAISHI_TEAM_SHUJU_RONGYU = SERVER + "/api/team/honors";
    public static String SAISHI_TEAM_DETAIL = SERVER + "/api/team/detail";
    /**
     * SAISHI_GFP_DETAIL sits under the fight path, not the player or team paths around it.
     */
    public static String SAISHI_GFP_DETAIL = SERVER + "/api/match/fight/gfp/detail";
    public static String HOT_TEAMS = SERVER + "/api/team/hot";
    /**
     * URL_VIDEO and URL_LOCAL sit under the live path although they are listed with match data.
     */
    public static String URL_VIDEO = SERVER + "/api/live/video";
    public static String URL_LOCAL = SERVER + "/api/live/local";
    public static String PROSPECT_URL = SERVER + "/api/match/prospect";
    public static String SCORE_HISTORY_URL = SERVER + "/api/user/score/history";

    // ---- 积分、商城、俱乐部 ----
    public static String GAME_MY_BENEFIT = SERVER + "/api/mall/my/benefit";
    /**
     * This group mixes mall, club invest, wealth rank and earn paths. GAME_MARKET_V2 is the only
     * versioned address among them.
     */
    public static String GAME_SHOP_TOP = SERVER + "/api/mall/top";
    public static String GAME_MARKET_V2 = SERVER + "/api/v2/mall/market";
    public static String GET_INVEST_INCOME = SERVER + "/api/club/invest/income";
    public static String GET_CREDIT = SERVER + "/api/club/credit";
    public static String INVEST_LIMIT = SERVER + "/api/club/invest/limit";
    public static String GAME_SET_INVEST = SERVER + "/api/club/invest/set";
    public static String INVEST_CANCEL = SERVER + "/api/club/invest/cancel";
    public static String INVEST_MY = SERVER + "/api/club/invest/mine";
    public static String WEALTH_RANK = SERVER + "/api/user/wealth/rank";
    public static String EARN_MONEY_LIST = SERVER + "/api/earn/tasks";
    public static String EARN_MONEY_HISTORY = SERVER + "/api/earn/history";

    // ---- U9Run (HttpRequest) ----
    public static String facebook = SERVER + "/api/feedback/submit";
    /**
     * Fields in this group use lower camel case while the rest use upper case. Only the string
     * value matters to a request, so search by path when locating a use.
     */
    public static String appList = SERVER + "/api/apps/recommend";
    public static String messageUrl = SERVER + "/api/game/messages";
    public static String matchUrl = SERVER + "/api/live/matches";
    public static String replayUrl = SERVER + "/api/live/replays";
    public static String newsAndEventUrl = SERVER + "/api/live/news-events";
    public static String detailUrl = SERVER + "/api/live/match/detail";
    public static String personalLiveUrl = SERVER + "/api/live/personal";
    public static String personalTagUrl = SERVER + "/api/live/personal/tags";
    public static String personalFollowUrl = SERVER + "/api/live/personal/follow";
    public static String personalViewUrl = SERVER + "/api/live/personal/view";
    public static String liveChannelUrl = SERVER + "/api/live/channels";
    public static String startDataUrl = SERVER + "/api/app/start";
    public static String gameTypeUrl = SERVER + "/api/game/types";
    /**
     * The lottery addresses and MY_GUESS_LIST share one lottery path. MY_GUESS_LIST extends the
     * mine path with /list.
     */
    public static String LOTTERY_URL = SERVER + "/api/lottery/list";
    public static String LOTTERY_MINE_URL = SERVER + "/api/lottery/mine";
    public static String LOTTERY_BET_URL = SERVER + "/api/lottery/bet";
    public static String MY_GUESS_LIST = SERVER + "/api/lottery/mine/list";
    /**
     * checkVersion and actioninfo sit under the app path shared with startDataUrl.
     */
    public static String checkVersion = SERVER + "/api/app/version";
    public static String newnumber = SERVER + "/api/news/new-count";
    public static String actioninfo = SERVER + "/api/app/activity";
}
