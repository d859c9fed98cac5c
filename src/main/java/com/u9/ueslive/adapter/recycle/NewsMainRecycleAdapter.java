/*
 * Drives the home news feed. Each NewsHomeBean.HomeData entry becomes one item_new_main_list row
 * that holds every kind of section, and onBindViewHolder shows one section, chosen by
 * getTypeTypeType, while hiding the others. Ad entries show an image whose tap dispatches on
 * getType to a web page, an article, an outside link, the mall, an app, a mini program or a fixed
 * fallback page. Types "2" and "3" embed a horizontal NewsMainChildRecycleAdapter, and anything
 * else becomes a news card. Row 0 can also carry a horizontal match strip built from
 * saishiDataList.
 */
package com.u9.ueslive.adapter.recycle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.u9.ueslive.activity.MallActivity;
import com.u9.ueslive.activity.NewsListActivity;
import com.u9.ueslive.activity.NewsNewActivity;
import com.u9.ueslive.activity.SaishiListActivity;
import com.u9.ueslive.activity.WebViewActivity;
import com.u9.ueslive.bean.NewsHomeBean;
import com.u9.ueslive.bean.SaishiNewBean;
import com.u9.ueslive.net.AdBrowser;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewsMainRecycleAdapter extends RecyclerView.Adapter<NewsMainRecycleAdapter.Holders> {

    /**
     * Feed entries. The item count comes only from this list, so the match list never adds rows of
     * its own.
     */
    private List<NewsHomeBean.HomeData> data;

    private List<SaishiNewBean.SaishiData> saishiDataList;

    private Context context;

    /**
     * Null lists are replaced with empty ones so size checks and the row-0 match test never meet
     * null. Non-null lists are kept as given.
     */
    public NewsMainRecycleAdapter(List<NewsHomeBean.HomeData> data, Context context, List<SaishiNewBean.SaishiData> saishiDataList) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        if (saishiDataList == null) {
            this.saishiDataList = new ArrayList<>();
        } else {
            this.saishiDataList = saishiDataList;
        }
        this.context = context;
    }

    @NonNull
    @Override
    public Holders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_main_list, parent, false);
        return new Holders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holders holder, final int position) {
        System.out.println("dataSet:" + position + ":::" + saishiDataList.size());
        // Only row 0 gets the match strip, and only when matches exist. For example, with 5 feed
        // entries and 3 matches, row 0 shows the strip above its own section and rows 1 to 4 hide
        // it. The else branch resets visibility because a recycled holder may have shown the strip
        // before.
        if (position == 0 && !saishiDataList.isEmpty()) {
            holder.linearNewMainHorMatch.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created every time row 0 is bound, so the strip
            // is rebuilt whenever that row is bound again.
            NewsListMatchRecycleAdapter adapter = new NewsListMatchRecycleAdapter(saishiDataList, context);
            holder.rvNewsMainHoriMatch.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            holder.rvNewsMainHoriMatch.setLayoutManager(manager);
        } else {
            holder.linearNewMainHorMatch.setVisibility(View.GONE);
        }
        // Every branch sets all three section containers, because a recycled holder may still show
        // the section of its previous entry.
        if ("4".equals(data.get(position).getTypeTypeType())) {
            holder.ivNewMainAd1.setVisibility(View.VISIBLE);
            holder.linearNewMainHor1.setVisibility(View.GONE);
            holder.relativeNewMainNews3.setVisibility(View.GONE);

            // The exposure URL from getMzBaoGuang is reported through AdBrowser each time the ad
            // row is bound, including rebinds after scrolling.
            AdBrowser.goWeb(data.get(position).getMzBaoGuang());

            // The ad image is center-cropped, then rounded with a 10 px radius and no margin.
            // Other library defaults apply because no corner type is passed.
            Glide.with(context).load(data.get(position).getAd_img()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0)))).into(holder.ivNewMainAd1);
            holder.ivNewMainAd1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A click record with code "5" carrying the ad's type is added before
                    // dispatching, so every click is recorded whichever branch follows.
                    TrackDeviceUtils.getInstance().addData("5", System.currentTimeMillis(), 0L, "1", data.get(position).getType());
                    // Type "1" opens the article in-app when getArticle_id is non-empty and
                    // otherwise loads getUrl in WebViewActivity. TextUtils.isEmpty treats null and
                    // "" the same way.
                    if ("1".equals(data.get(position).getType())) {
                        if (TextUtils.isEmpty(data.get(position).getArticle_id())) {
                            WebViewActivity.create(context, data.get(position).getUrl());
                        } else {
                            NewsNewActivity.createAct(context, data.get(position).getArticle_id());
                        }
                    } else if ("2".equals(data.get(position).getType())) {
                        // Type "2" hands the URL to U9Utils to be opened outside the app.
                        U9Utils.getInstance().openOutside(context, data.get(position).getUrl());
                    } else if ("3".equals(data.get(position).getType())) {//商城
                        Intent intent = new Intent(context, MallActivity.class);
                        context.startActivity(intent);
                    } else if ("6".equals(data.get(position).getType())) {//app
                        // Type "6" passes the package name and URL to U9Utils.openAd together with
                        // the same type code.
                        U9Utils.getInstance().openAd(context, "6", data.get(position).getPackage_name(), data.get(position).getUrl());
                    } else if ("7".equals(data.get(position).getType())) {
                        // Type "7" builds a mini-program launch request, using the entry's AppID
                        // as the user name and its url as the path. It sends the request and then
                        // reports the click URL from getMzDianJi.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = data.get(position).getAppID();
                        req.path = data.get(position).getUrl();
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        iwxapi.sendReq(req);

                        //广告点击
                        AdBrowser.goWeb(data.get(position).getMzDianJi());
                    } else {
                        // Any other type value, including null, opens a fixed page in
                        // WebViewActivity.
                        WebViewActivity.create(context, "http://m.portal.example");
                    }
                }
            });
        } else if ("2".equals(data.get(position).getTypeTypeType())) {
            holder.linearNewMainHor1.setVisibility(View.VISIBLE);
            holder.ivNewMainAd1.setVisibility(View.GONE);
            holder.relativeNewMainNews3.setVisibility(View.GONE);
            holder.tvNewMainHor1Title.setText(data.get(position).getTitle());
            // The More link opens NewsListActivity with this entry's term id and title.
            holder.tv_new_main_hor1_more.setOnClickListener(view -> {
                NewsListActivity.createAct(context,data.get(position).getTermId(),data.get(position).getTitle());
            });
            // getLanMu supplies the child cards. A null value gives an empty strip, because the
            // child adapter replaces null with an empty list.
            NewsMainChildRecycleAdapter adapter = new NewsMainChildRecycleAdapter(data.get(position).getLanMu(), context);
            holder.rvNewsMainHori1.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rvNewsMainHori1.setLayoutManager(manager);

        } else if ("3".equals(data.get(position).getTypeTypeType())) {
            holder.linearNewMainHor1.setVisibility(View.VISIBLE);
            holder.ivNewMainAd1.setVisibility(View.GONE);
            holder.relativeNewMainNews3.setVisibility(View.GONE);
            holder.tvNewMainHor1Title.setText(data.get(position).getTitle());
            // Same row layout as type "2", but the cards come from getSaiShi and More opens
            // SaishiListActivity for the entry's game id.
            NewsMainChildRecycleAdapter adapter = new NewsMainChildRecycleAdapter(data.get(position).getSaiShi(), context);
            holder.tv_new_main_hor1_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SaishiListActivity.createActivity(context,data.get(position).getGameId());
                }
            });
            holder.rvNewsMainHori1.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rvNewsMainHori1.setLayoutManager(manager);

        } else {
            holder.relativeNewMainNews3.setVisibility(View.VISIBLE);
            holder.linearNewMainHor1.setVisibility(View.GONE);
            holder.ivNewMainAd1.setVisibility(View.GONE);
            holder.tvNewMainNewsTitle.setText(data.get(position).getTitle());
            holder.tvNewMainNewsWriter.setText(data.get(position).getClassname());
            // getImg takes priority when it is non-empty, and getImage is the fallback. For
            // example, img "" with image set loads image, and both set loads img.
            if (TextUtils.isEmpty(data.get(position).getImg())){
                Glide.with(context).load(data.get(position).getImage()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0)))).into(holder.ivNewMainNewsImage);
            }else{
                Glide.with(context).load(data.get(position).getImg()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0)))).into(holder.ivNewMainNewsImage);

            }
            System.out.println("资讯：："+data.get(position).getImg()+"："+"："+data.get(position).getImage());
            holder.relativeNewMainNews3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The article opens first, and then a tracking record with code "4" and the
                    // entry id is added.
                    NewsNewActivity.createAct(context,data.get(position).getId());
                    TrackDeviceUtils.getInstance().addData("4", System.currentTimeMillis(), 0L, "1", data.get(position).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Rows equal feed entries, and the match strip lives inside row 0. An empty feed therefore
        // shows no matches even when saishiDataList has items.
        return data.size();
    }

    static
    class Holders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_new_main_hor1_title)
        TextView tvNewMainHor1Title;
        @BindView(R.id.rv_news_main_hori_1)
        RecyclerView rvNewsMainHori1;
        @BindView(R.id.linear_new_main_hor_1)
        LinearLayout linearNewMainHor1;
        @BindView(R.id.iv_new_main_ad_1)
        ImageView ivNewMainAd1;
        @BindView(R.id.tv_new_main_news_title)
        TextView tvNewMainNewsTitle;
        @BindView(R.id.tv_new_main_news_writer)
        TextView tvNewMainNewsWriter;
        @BindView(R.id.iv_new_main_news_image)
        ImageView ivNewMainNewsImage;
        @BindView(R.id.relative_new_main_news_3)
        RelativeLayout relativeNewMainNews3;
        @BindView(R.id.tv_new_main_hor1_more)
        TextView tv_new_main_hor1_more;
        @BindView(R.id.rv_news_main_hori_match)
        RecyclerView rvNewsMainHoriMatch;
        @BindView(R.id.linear_new_main_hor_match)
        LinearLayout linearNewMainHorMatch;
        /**
         * The root item view is stored alongside the bound fields. The bindings above attach their
         * listeners to inner views rather than to this one.
         */
        View view;

        public Holders(@NonNull View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
