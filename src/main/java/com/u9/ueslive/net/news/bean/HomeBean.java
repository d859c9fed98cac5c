/*
 * Holds the parsed news home payload (news, ads, hot news, matches and lives) plus local paging
 * state, and caches news rows in an ORMLite table. Gson fills the five lists from the keys named
 * in @SerializedName, while page and refreshTimestamp are client-side only. IncreaseRefreshMark
 * and ResetRefreshMark advance or reset the page number for a load-more or refresh request, and
 * append merges only the news list of a later page into this bean. NewsData is also the database
 * entity. Its static helpers each borrow the OpenHelperManager helper, release it in finally, and
 * split cached rows by a news type string.
 */
package com.u9.ueslive.net.news.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.u9.ueslive.net.match.bean.PersonalLiveBean;
import com.u9.ueslive.platform.core.database.DatabaseHelper;
import com.u9.ueslive.platform.core.util.L;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯首页：新闻、广告、轮播、赛程、直播
 */
public final class HomeBean {

    @SerializedName("news")
    @Expose
    private List<NewsData> newsData;

    @SerializedName("ad")
    @Expose
    private List<AdData> adNewsData;

    @SerializedName("hot")
    @Expose
    private List<NewsData> hotNewsData;

    @SerializedName("match")
    @Expose
    private List<MatchData> matchData;

    @SerializedName("live")
    @Expose
    private List<LiveData> liveData;

    /** 已加载到的页码 */
    private int page = 1;
    private long refreshTimestamp;

    public List<NewsData> getNewsData() {
        return newsData;
    }

    public List<AdData> getAdNewsData() {
        return adNewsData;
    }

    public List<NewsData> getHotNewsData() {
        return hotNewsData;
    }

    public List<MatchData> getMatchData() {
        return matchData;
    }

    public List<LiveData> getLiveData() {
        return liveData;
    }

    /** 加载更多：下一页页码 */
    public String IncreaseRefreshMark() {
        // Pre-increments, so from the initial page 1 the first call returns "2" and the next
        // returns "3". Nothing here rolls the counter back if that page fails to load.
        return String.valueOf(++page);
    }

    /** 刷新：回到第一页 */
    public String ResetRefreshMark() {
        page = 1;
        return "1";
    }

    public void setRefreshTimestamp(long refreshTimestamp) {
        this.refreshTimestamp = refreshTimestamp;
    }

    /** 把加载更多得到的新闻接到后面 */
    public void append(HomeBean more) {
        // Only news is merged; the later page's ads, hot news, matches and lives are dropped. A
        // page with no news key leaves this bean unchanged, and a bean with no news list gets a
        // new one first.
        if (more.newsData == null) return;
        if (newsData == null) newsData = new ArrayList<>();
        newsData.addAll(more.newsData);
    }

    @DatabaseTable(tableName = "newsdata")
    public static class NewsData {
        /**
         * The newsType column mapping and every query's where clause share this column name;
         * changing one without the other breaks filtering.
         */
        private static final String FIELD_NEWS_TYPE = "news_type";
        /**
         * Rows per cached page for queryByPage.
         */
        private static final int PAGE_SIZE = 40;

        @DatabaseField(generatedId = true)
        private long dbId;
        /**
         * Not read from JSON. saveNewsToDb stamps it so that several cached lists can share one
         * table and still be counted, paged and cleared separately.
         */
        @DatabaseField(columnName = FIELD_NEWS_TYPE)
        private String newsType;

        @Expose
        @DatabaseField
        private String id;
        @Expose
        @DatabaseField
        private String openid;
        @Expose
        @DatabaseField
        private String classid;
        @Expose
        @DatabaseField
        private String icon;
        @Expose
        @DatabaseField
        private String url;
        @Expose
        @DatabaseField
        private String title;
        @Expose
        @DatabaseField
        private String content;
        @Expose
        @DatabaseField
        private String source;
        @Expose
        @DatabaseField
        private String cms_site;
        @Expose
        @DatabaseField
        private String channel_id;
        @Expose
        @DatabaseField
        private String cms_channelid;
        @Expose
        @DatabaseField
        private String date;
        @Expose
        @DatabaseField
        private String create_time;
        @Expose
        @DatabaseField
        private String tag1;
        @Expose
        @DatabaseField
        private String tag2;
        @Expose
        @DatabaseField
        private String is_video;
        @Expose
        @DatabaseField
        private int livetop;
        @DatabaseField
        private String isLunBo = "0";

        public NewsData() {
        }

        public String getId() {
            return id;
        }

        public String getOpenid() {
            return openid;
        }

        public String getClassid() {
            return classid;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        public String getCms_site() {
            return cms_site;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getCms_channelid() {
            return cms_channelid;
        }

        public String getDate() {
            return date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTag1() {
            return tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public String getIs_video() {
            return is_video;
        }

        public int getLivetop() {
            return livetop;
        }

        /** "1"为轮播新闻 */
        public String getIsLunBo() {
            return isLunBo;
        }

        public void setIsLunBo(boolean isLunBo) {
            this.isLunBo = isLunBo ? "1" : "0";
        }

        /**
         * Each call takes a helper reference from OpenHelperManager. Every caller here pairs it
         * with releaseHelper in finally, so the shared helper's count stays balanced even when a
         * query throws.
         */
        private static Dao<NewsData, Long> dao(Context context) throws SQLException {
            return OpenHelperManager.getHelper(context, DatabaseHelper.class).getDao(NewsData.class);
        }

        /** 本地缓存的某类新闻条数 */
        public static long queryCount(Context context, String newsType) {
            try {
                // Counts the rows of one news type. A database error is logged and reported as 0,
                // which looks the same as an empty cache.
                return dao(context).queryBuilder().where().eq(FIELD_NEWS_TYPE, newsType).countOf();
            } catch (SQLException e) {
                L.e(e);
                return 0;
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }

        /** 按页（每页40条，从1开始）读本地缓存 */
        public static List<NewsData> queryByPage(Context context, int page, String newsType) {
            try {
                // The offset is computed as a long to avoid int overflow. Example: page 3 skips (3
                // - 1) * 40 = 80 rows and returns up to the next 40. No orderBy is set, so rows
                // come back in the database's order, and an error gives an empty list.
                return dao(context).queryBuilder().offset((long) (page - 1) * PAGE_SIZE).limit((long) PAGE_SIZE)
                        .where().eq(FIELD_NEWS_TYPE, newsType).query();
            } catch (SQLException e) {
                L.e(e);
                return new ArrayList<>();
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }

        public static void saveNewsToDb(Context context, List<NewsData> list, String newsType) {
            // A null list returns before the helper is taken, so no release is needed either.
            if (list == null) return;
            try {
                Dao<NewsData, Long> dao = dao(context);
                for (NewsData data : list) {
                    // Stamping newsType changes the caller's objects as well as the saved rows.
                    data.newsType = newsType;
                    // Each item is inserted as its own row with no enclosing transaction, so a
                    // failure midway keeps the rows already created and skips the rest.
                    dao.create(data);
                }
            } catch (SQLException e) {
                L.e(e);
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }

        /** 删除某类新闻的本地缓存 */
        public static void clear(Context context, String newsType) {
            try {
                DeleteBuilder<NewsData, Long> builder = dao(context).deleteBuilder();
                // Limits the delete to one news type; cached rows of other types stay.
                builder.where().eq(FIELD_NEWS_TYPE, newsType);
                builder.delete();
            } catch (SQLException e) {
                L.e(e);
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }
    }

    /**
     * AdData is a Gson model for one ad slot; every field is a string taken from the server except
     * ad_index.
     */
    public static class AdData {
        @Expose
        private String ishow;
        @Expose
        private String ad_title;
        @Expose
        private String ad_image;
        @Expose
        private int ad_index;
        @Expose
        private String type;
        @Expose
        private String url;
        @Expose
        private String article_id;
        @Expose
        private String package_name;
        @Expose
        private String mzBaoGuang;
        @Expose
        private String mzDianJi;

        public String getIshow() {
            return ishow;
        }

        public String getAd_title() {
            return ad_title;
        }

        public String getAd_image() {
            return ad_image;
        }

        /** 插在新闻列表中的位置 */
        public int getAd_index() {
            return ad_index;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        /** 曝光监测地址 */
        public String getMzBaoGuang() {
            return mzBaoGuang;
        }

        /** 点击监测地址 */
        public String getMzDianJi() {
            return mzDianJi;
        }
    }

    /**
     * MatchData is a Gson model for one match entry. Gson maps attennum and linenum to followCount
     * and onlineCount, and every other field by its own name.
     */
    public static class MatchData {
        @Expose
        private String id;
        @Expose
        private String name;
        @Expose
        private long status;
        @Expose
        private String statusmsg;
        @Expose
        private String aname;
        @Expose
        private String bname;
        @Expose
        private String aimg;
        @Expose
        private String bimg;
        @Expose
        private String friendlydate;
        @Expose
        private int lostatus;
        @SerializedName("attennum")
        @Expose
        private long followCount;
        @SerializedName("linenum")
        @Expose
        private long onlineCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getStatus() {
            return status;
        }

        public String getStatusmsg() {
            return statusmsg;
        }

        public String getAname() {
            return aname;
        }

        public String getBname() {
            return bname;
        }

        public String getAimg() {
            return aimg;
        }

        public String getBimg() {
            return bimg;
        }

        public String getFriendlydate() {
            return friendlydate;
        }

        /** 1：有竞猜 */
        public int getLostatus() {
            return lostatus;
        }

        public long getFollowCount() {
            return followCount;
        }

        public long getOnlineCount() {
            return onlineCount;
        }
    }

    /** 首页直播，字段与主播直播相同 */
    public static class LiveData extends PersonalLiveBean.PersonalLiveData {
    }
}
