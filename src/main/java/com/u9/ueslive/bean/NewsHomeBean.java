/*
 * Holds a home feed page: a list of HomeData rows, a fight list of SaishiNewBean.SaishiData
 * entries and a transient page counter. For paging, a caller uses ResetRefreshMark for the first
 * request and IncreaseRefreshMark for each later one, then passes the fetched page to append,
 * which merges only that page's list into this instance. HomeData rows can nest two lists of Lanmu
 * entries.
 */
package com.u9.ueslive.bean;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeBean {
    private List<HomeData> list;
    private List<SaishiNewBean.SaishiData> fight;
    /**
     * Because it is transient, Java serialization skips it, and so does Gson by default; it starts
     * at 1 to match the first page.
     */
    private transient int refreshMark = 1;

    public List<HomeData> getList() {
        return list;
    }

    public List<SaishiNewBean.SaishiData> getFight() {
        return fight;
    }

    /**
     * The increment happens before the conversion, so from the initial 1 the first call returns
     * "2" and the next returns "3"; the returned string is the page number to request next.
     */
    public String IncreaseRefreshMark() {
        return String.valueOf(++refreshMark);
    }

    /**
     * It returns the literal "1" rather than reading the field, which matches the value just
     * stored, so a refresh restarts paging at page 1.
     */
    public String ResetRefreshMark() {
        refreshMark = 1;
        return "1";
    }

    /** 加载更多：追加下一页 */
    public void append(NewsHomeBean bean) {
        // A null page, or a page whose list is null, is ignored and leaves this list unchanged;
        // the incoming page's fight list is never merged, so this instance keeps its own fight
        // data.
        if (bean == null || bean.list == null) return;
        // The list is created here on demand, so appending still works when this instance's own
        // list was missing from the payload; new items go after the existing ones in order, and
        // duplicates are not filtered.
        if (list == null) list = new ArrayList<>();
        // addAll copies element references, so the appended HomeData objects are shared with the
        // bean that was passed in.
        list.addAll(bean.list);
    }

    /**
     * One feed row whose fields are raw strings as received; lanMu and saiShi both reuse the Lanmu
     * shape for their nested entries.
     */
    public static class HomeData {
        private String typeTypeType;
        private String mzBaoGuang;
        private String ad_img;
        private String type;
        private String article_id;
        private String url;
        private String package_name;
        private String appID;
        private String mzDianJi;
        private String title;
        private String termId;
        /**
         * Either nested list stays null when the payload omits it.
         */
        private List<NewsHomeBean.Lanmu> lanMu;
        private List<NewsHomeBean.Lanmu> saiShi;
        private String gameId;
        private String classname;
        private String img;
        /**
         * Both img and image exist on the row, and this class does not choose between them.
         */
        private String image;
        private String id;

        public String getTypeTypeType() {
            return typeTypeType;
        }

        public String getMzBaoGuang() {
            return mzBaoGuang;
        }

        public String getAd_img() {
            return ad_img;
        }

        public String getType() {
            return type;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getUrl() {
            return url;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getAppID() {
            return appID;
        }

        public String getMzDianJi() {
            return mzDianJi;
        }

        public String getTitle() {
            return title;
        }

        public String getTermId() {
            return termId;
        }

        public List<NewsHomeBean.Lanmu> getLanMu() {
            return lanMu;
        }

        public List<NewsHomeBean.Lanmu> getSaiShi() {
            return saiShi;
        }

        public String getGameId() {
            return gameId;
        }

        public String getClassname() {
            return classname;
        }

        public String getImg() {
            return img;
        }

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * The entry shape shared by HomeData.lanMu and HomeData.saiShi; every field is a string and is
     * null when absent.
     */
    public static class Lanmu {
        private String img;
        private String id;
        private String source;
        private String url;
        private String package_name;
        private String typeType;
        private String title2;
        private String pubdate2;
        private String image;
        private String match_name;
        private String gameId;

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getTypeType() {
            return typeType;
        }

        public String getTitle2() {
            return title2;
        }

        public String getPubdate2() {
            return pubdate2;
        }

        public String getImage() {
            return image;
        }

        public String getMatch_name() {
            return match_name;
        }

        public String getGameId() {
            return gameId;
        }
    }
}
