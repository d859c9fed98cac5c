/*
 * Backs a news list view whose rows can be either news items or inserted ads. Every constructor
 * and setter call rebuilds allData, which merges the news list with ads placed at each ad's own
 * index. getView reuses one row layout for both kinds and shows either the news block or the ad
 * block. Clicks on news rows open a news screen and mark the item as read in NewsCenter. Clicks on
 * ad blocks are sent to a destination chosen by the ad's numeric type.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.activity.MallActivity;
import com.u9.ueslive.activity.NewsNewActivity;
import com.u9.ueslive.activity.NewsNewVideoActivity;
import com.u9.ueslive.activity.WebActivity;
import com.u9.ueslive.activity.WebViewActivity;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.AdBrowser;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.news.NewsCenter;
import com.u9.ueslive.net.news.bean.HomeBean;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表适配器
 */
public class NewsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Caller-owned list, kept by reference; constructData copies its items into allData rather
     * than changing it.
     */
    private List<HomeBean.NewsData>  newsList;
    /**
     * Kept in the same order as adIndex: the ad at position i goes with adIndex.get(i).
     */
    private List<HomeBean.AdData> adList;
    private boolean isDefaultNewsType;// 默认类别中的新闻需要横线
    /**
     * One entry per ad, built by initAdIndex; it must be rebuilt whenever adList is replaced, as
     * setAllData does.
     */
    private List<Integer> adIndex;
    /**
     * Mixed list of NewsData and AdData that getCount, getItem and getView read; getView picks the
     * row layout by checking each element's type.
     */
    private List<Object> allData; //包含新闻和广告的数据集合

    private NewsCenter newsCenter;

    public NewsAdapter(Context context, List<HomeBean.NewsData>  newsList, List<HomeBean.AdData> adList, boolean isDefaultNewsType) {
        newsCenter = NetPlatform.getInstance().getNewsCenter();
        this.context = context;
        // A null or empty ad list is replaced by a fresh empty list, so initAdIndex and
        // constructData can loop over it without null checks.
        if (adList == null || adList.size() == 0) {
            this.adList = new ArrayList<>();
        } else {
            this.adList = adList;
        }
        this.newsList = newsList;
        this.isDefaultNewsType = isDefaultNewsType;
        adIndex = initAdIndex(this.adList);
        constructData();
    }

    /**
     * Replaces only the news; the current ads and their indices are reused and inserted again.
     */
    public void setData(List<HomeBean.NewsData> newsList){
        this.newsList = newsList;
        constructData();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds allData from scratch: first all news in order, then ads inserted one at a time, so
     * each insert shifts the items after it.
     */
    private void constructData(){
        allData = new ArrayList<>();
        allData.addAll(newsList);
        // With an empty news list no ads are inserted, so the adapter shows zero rows even if ads
        // exist.
        if(newsList!=null && newsList.size()>0){
            for(int i=0;i<adIndex.size();i++){
                // Index 0 is rejected, so an ad never takes the first row, and the bound is the
                // original news count. Example: with 10 news items and ad indices [3, 5], the
                // first ad lands at row 3, and the second lands at row 5 of the now 11-item list,
                // so two news rows sit between them.
                if(adIndex.get(i)>0&&adIndex.get(i)<newsList.size()){
                    allData.add(adIndex.get(i),adList.get(i));
                    // Fires the ad's exposure URL once for each ad inserted, so every rebuild,
                    // including each setData call, reports it again.
                    AdBrowser.goWeb(adList.get(i).getMzBaoGuang());
                }
            }
        }
    }

    /**
     * Unlike the constructor, ads is stored as given; it is iterated right away by initAdIndex.
     */
    public void setAllData(List<HomeBean.NewsData> newsList, List<HomeBean.AdData> ads){
        this.newsList = newsList;
        this.adList = ads;
        adIndex = initAdIndex(this.adList);
        constructData();
        notifyDataSetChanged();
    }

    /**
     * Collects each ad's own index field in list order; duplicate values are kept, and both ads
     * are then inserted near the same spot.
     */
    private List<Integer> initAdIndex(List<HomeBean.AdData> ads){
        List<Integer> list = new ArrayList<>();
        for (HomeBean.AdData adData : ads){
            list.add(adData.getAd_index());
        }
        return list;
    }

    @Override
    public int getCount() {
        return allData.size();
    }

    @Override
    public Object getItem(int position) {
        return allData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position itself serves as the id, so ids are not stable when ads or news shift.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row gets a listener bound to its first position; news rows replace it on every
            // bind below.
            convertView = UIUtils.inflate(R.layout.item_fragment_newspage);
            convertView.setOnClickListener(new JumpListener(position));
            holder = new ViewHolder();
            // 图片
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_news_icon);
            // 主标题
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_title);
            // 副标题
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_news_content);
            // 底部虚线
            holder.dividerView = (ImageView) convertView.findViewById(R.id.iv_news_divider);
            holder.tagContentView = (RelativeLayout) convertView.findViewById(R.id.rl_news_tag);
            holder.tagView1 = (TextView) convertView.findViewById(R.id.tv_news_tag1);
            holder.tagView2 = (TextView) convertView.findViewById(R.id.tv_news_tag2);
            holder.tagView3 = (TextView) convertView.findViewById(R.id.tv_news_tag3);
            //广告模块
            holder.linear_news_item_ad = (LinearLayout) convertView.findViewById(R.id.linear_news_item_ad);
            //新闻模块
            holder.linear_news_item_main = (LinearLayout) convertView.findViewById(R.id.linear_news_item_main);
            //广告标题
            holder.adTitle = (TextView) convertView.findViewById(R.id.tv_news_item_ad_title);
            //广告游戏
            holder.adGame = (TextView) convertView.findViewById(R.id.tv_news_item_ad_game);
            //广告参加人数
            holder.adJoin = (TextView) convertView.findViewById(R.id.tv_news_item_ad_join);
            //广告主体
            holder.adMain = (ImageView) convertView.findViewById(R.id.iv_news_item_ad_main);

            holder.iv_news_shipin_play=(ImageView)convertView.findViewById(R.id.iv_news_shipin_play);
            holder.v_news_shipin_play=convertView.findViewById(R.id.v_news_shipin_play);

            holder.frame_image_icon = (FrameLayout) convertView.findViewById(R.id.frame_image_icon);
            // The holder is stored as the tag so recycled rows skip the findViewById calls, and
            // JumpListener later reads the clicked item from this tag.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is only printed, and the row is returned as it is.
        try {

            if(allData.get(position) instanceof HomeBean.NewsData) {
                // Recycled rows may carry listeners from an earlier binding, so news rows set a
                // fresh one each time; JumpListener reads holder.data rather than its position.
                convertView.setOnClickListener(new JumpListener(position));
                holder.linear_news_item_ad.setVisibility(View.GONE);
                holder.linear_news_item_main.setVisibility(View.VISIBLE);
                HomeBean.NewsData d = (HomeBean.NewsData) allData.get(position);
                holder.data = d;
                // News without an icon hides the whole image frame, so the text takes the row's
                // width.
                if (TextUtils.isEmpty(d.getIcon())) {
                    holder.frame_image_icon.setVisibility(View.GONE);
                } else {
                    holder.frame_image_icon.setVisibility(View.VISIBLE);
                    UIUtils.getBitmapUtils().configDefaultLoadingImage(R.drawable.background);
                    UIUtils.getBitmapUtils().display(holder.iconView, d.getIcon());
                }

                // Read items get a dark title and a gray tag background; openNewsView applies the
                // same styling right after a click.
                if (newsCenter.isRead(d.getId())) {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.news_title_dark));
                    holder.tagView1.setBackgroundResource(R.drawable.background_gray_corners);
                } else {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.news_title_bright));
                    holder.tagView1.setBackgroundResource(R.drawable.background_gray_corners_2);
                }
                holder.titleView.setText(d.getTitle());
                holder.contentView.setText(d.getContent());
                if (isDefaultNewsType) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                }
                holder.tagContentView.setVisibility(View.VISIBLE);
                // The stored type key, which defaults to "0", chooses whether the first tag shows
                // tag1 or tag2.
                if ("0".equals(UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0"))) {
                    holder.tagView1.setText(d.getTag1());
                } else {
                    holder.tagView1.setText(d.getTag2());
                }
                if ("1".equals(d.getIs_video())) {
                    holder.iv_news_shipin_play.setVisibility(View.VISIBLE);
                    holder.v_news_shipin_play.setVisibility(View.VISIBLE);
                } else {
                    holder.v_news_shipin_play.setVisibility(View.GONE);
                    holder.iv_news_shipin_play.setVisibility(View.GONE);
                }
                // Featured items show a badge drawable with empty text; otherwise resource 0
                // clears any badge left on a recycled row, and the creation time is shown.
                if (d.getLivetop() == 1) {
                    holder.tagView3.setText("");
                    holder.tagView3.setBackgroundResource(R.drawable.jingpin);
                } else {
                    holder.tagView3.setBackgroundResource(0);
                    holder.tagView3.setText(d.getCreate_time());
                }
            }else if(allData.get(position) instanceof HomeBean.AdData){
                HomeBean.AdData adData = (HomeBean.AdData)allData.get(position);
                // The ad block is first made visible and the news block hidden; the ishow check
                // below can then hide the ad block again.
                holder.linear_news_item_ad.setVisibility(View.VISIBLE);
                holder.linear_news_item_main.setVisibility(View.GONE);
                //是否显示广告
                if("0".equals(adData.getIshow())){
                    holder.linear_news_item_ad.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                }else {
                    holder.linear_news_item_ad.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
                // The row itself stops reacting to clicks; only the ad block below opens the ad.
                convertView.setOnClickListener(null);
                holder.adTitle.setText(adData.getAd_title());

                int width = U9Utils.getInstance().getScreenWidth();
                ViewGroup.LayoutParams params = holder.adMain.getLayoutParams();
                params.width = width;
                // Height keeps a 347:87 ratio to the full screen width, with integer division.
                // Example: 1080 * 87 / 347 = 270.
                params.height = (params.width * 87) / 347;
                holder.adMain.setLayoutParams(params);
                UIUtils.getBitmapUtils().display(holder.adMain,adData.getAd_image());
                //设置广告的跳转监听
                MyJumpListener myJumpListener= new MyJumpListener(Integer.parseInt(adData.getType()), adData.getUrl(), adData.getMzDianJi(), adData.getPackage_name(),adData.getArticle_id());
                holder.linear_news_item_ad.setOnClickListener(myJumpListener);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView iconView;// 图片
        TextView titleView;// 主标题
        TextView contentView;// 副标题
        ImageView dividerView;// 分割线
        RelativeLayout tagContentView;// tag容器
        TextView tagView1;// tag1
        TextView tagView2;// tag2
        TextView tagView3;// tag3
        TextView adTitle;//广告标题
        TextView adGame;//广告游戏
        TextView adJoin;//参加人数
        ImageView adMain;
        LinearLayout linear_news_item_ad;//广告模块
        LinearLayout linear_news_item_main;//资讯模块
        ImageView iv_news_shipin_play;
        View v_news_shipin_play;
        HomeBean.NewsData data;
        FrameLayout frame_image_icon;
    }

    /**
     * Opens the clicked news item. The position passed in is stored but never read; the item comes
     * from the clicked view's holder.
     */
    class JumpListener implements View.OnClickListener {
        private int position;
        /**
         * @param position 新闻位置
         */
        public JumpListener(int position) {
            super();
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            openNewsView(v);
        }
        /**
         * Expects the clicked view to be the row, whose tag is a ViewHolder with data set by a
         * news binding.
         */
        private void openNewsView(View v) {
            try {
                ViewHolder holder = (ViewHolder) v.getTag();
                String newsId = holder.data.getId();
                String newsUrl = holder.data.getUrl();
                String newsTitle = holder.data.getTitle();
                String newsContent = holder.data.getContent();
                String sLunboClassId = holder.data.getClassid();
                String openId = holder.data.getOpenid();
                String sIsLunbo = holder.data.getIsLunBo();

                String sSource = holder.data.getSource();
                // Items without an id do nothing on click.
                if (!TextUtils.isEmpty(newsId)) {
                    // Marks the item as read, then restyles the title and tag right away so the
                    // row changes before the list is redrawn.
                    newsCenter.setIsRead(newsId,true);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.news_title_dark));
                    holder.tagView1.setBackgroundResource(R.drawable.background_gray_corners);
                    holder.tagView1.invalidate();
                    holder.titleView.invalidate();
                    Intent intent = new Intent();
                    //是否是视频新闻
                    if ("1".equals(holder.data.getIs_video())) { //视频新闻
                        intent.setClass(context, NewsNewVideoActivity.class);
                    } else {
                        intent.setClass(context, NewsNewActivity.class);
                    }
                    intent.putExtra("newsId", newsId);
                    intent.putExtra("classId", sLunboClassId);
                    intent.putExtra("image", holder.data.getIcon());
                    intent.putExtra("open_id", openId);
                    intent.putExtra("url", newsUrl);
                    intent.putExtra("title", newsTitle);
                    intent.putExtra("cms_site", holder.data.getCms_site());
                    intent.putExtra("cms_id", holder.data.getChannel_id());
                    context.startActivity(intent);
                    // 统计新闻点击量
                    UMAnylaTool.getInstance().clickCount(context, 0,
                            newsId, holder.data.getChannel_id(), "新闻列表");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds one ad's target data and routes a click by its type code.
     */
    class MyJumpListener implements View.OnClickListener{
        private int type;
        private String url;
        private String urlDianji;
        private String package_name;
        private String ad_id;
        public MyJumpListener(int type,String url ,String urlDianji,String package_name,String ad_id){
            this.type =type;
            this.url = url;
            this.urlDianji = urlDianji;
            this.package_name = package_name;
            this.ad_id = ad_id;
        }
        @Override
        public void onClick(View v) {
            // An empty URL is replaced by a fixed default address and stored in the field, so
            // later clicks skip this check.
            if(TextUtils.isEmpty(url)){
                url = "http://m.esports.example";
            }
            switch (type){
                case 1:
                    //新闻类型
                    if(!"0".equals(ad_id) && !TextUtils.isEmpty( ad_id)){
                        Intent intent = new Intent(context, NewsNewActivity.class);
                        intent.putExtra("newsId", ad_id);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                        // 统计新闻点击量
                        UMAnylaTool.getInstance().clickCount(context, 0,
                                ad_id, "0", "广告");
                    }else{
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url",url);
                        context.startActivity(intent);
                    }
                    break;
                case 2:
                    //浏览器打开链接
                    Intent intent2 = new Intent();
                    // Hands the URL to any app that can view it, usually the browser.
                    intent2.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent2.setData(content_url);
                    context.startActivity(intent2);
                    break;
                case 3:
                    //商城
                    Intent intent3 = new Intent(context, MallActivity.class);
                    context.startActivity(intent3);
                    break;
                case 5:
                    //浏览器打开点击链接
                    if(TextUtils.isEmpty(urlDianji))return;
                    Intent intent5 = new Intent();
                    intent5.setAction("android.intent.action.VIEW");
                    Uri content_url5 = Uri.parse(urlDianji);
                    intent5.setData(content_url5);
                    context.startActivity(intent5);
                    break;
                case 6:
                    // Passes the package name and URL to openAd with the type code "6".
                    U9Utils.getInstance().openAd(context,"6",package_name,url);
                    break;
                // Unhandled types, 4 included, open the in-app web page at the fixed default
                // address and ignore this ad's URL.
                default:
                    //网页类型
                    Intent intent6 = new Intent(context, WebActivity.class);
                    intent6.putExtra("url","http://m.esports.example");
                    context.startActivity(intent6);
                    break;
            }

        }

    }

}
