/*
 * Binds each social post bean to a recycled list row: author nickname, level badge, avatar, game
 * icon, title, intro, like and comment counts, time, text, a featured badge, and an image strip of
 * up to three thumbnails. getView inflates a row once, caches its child views in a Holders tag,
 * and on every bind rewrites the row's state so a recycled row carries nothing over from its last
 * post. Thumbnail taps are forwarded to the listener given to setOnImageClick as (row position,
 * image index). The like icon toggles the post's like flag and count in the shared list, calls the
 * network layer, then redraws the list through notifyDataSetChanged.
 */
package com.u9.ueslive.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.net.NewsTopicRun;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.LoginTypePopview;
import com.u9.ueslive.view.RoundAngleFrameLayout;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NewsSocialAdapter extends BaseAdapter {

    /**
     * Backing list, kept by reference, so changes made to it by the caller or by the like toggle
     * show up on the next bind.
     */
    private List<NewsSocialBean> datas;
    private Activity context;
    /**
     * Receives thumbnail taps; it must be set before any thumbnail is tapped, because the click
     * handlers call it directly.
     */
    private onImageClick onImageClick;
    private int currentType=0;

    /**
     * A null list is replaced by an empty one so getCount and getView can use datas without null
     * checks.
     */
    public NewsSocialAdapter(Activity context, List<NewsSocialBean> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<NewsSocialBean>();
        } else {
            this.datas = datas;
        }
    }

    /**
     * Same as the two-argument form, and also stores currentType.
     */
    public NewsSocialAdapter(Activity  context, List<NewsSocialBean> datas, int currentType) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<NewsSocialBean>();
        } else {
            this.datas = datas;
        }
        this.currentType = currentType;
    }

    public void setOnImageClick(onImageClick l) {
        this.onImageClick = l;
    }

    /**
     * Callback for a thumbnail tap: tag is the row position and image is the thumbnail index, from
     * 0 to 2.
     */
    public interface onImageClick {
        void onImageClick(int tag, int image);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the bean's hashCode, not its position, so it follows the bean's own
        // equality rather than where it sits in the list.
        return datas.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holders holders;
        // Only a new row is inflated and has its children looked up; a recycled row gets its
        // Holders back from the tag set below.
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_social_lists, null);
            holders.riv_item_news_social_avatar = convertView.findViewById(R.id.riv_item_news_social_avatar);
            holders.tv_item_news_social_name = convertView.findViewById(R.id.tv_item_news_social_name);
            holders.tv_item_news_social_title = convertView.findViewById(R.id.tv_item_news_social_title);
            holders.tv_item_news_social_content = convertView.findViewById(R.id.tv_item_news_social_content);
            holders.tv_item_news_social_zan = convertView.findViewById(R.id.tv_item_news_social_zan);
            holders.tv_item_news_social_comments = convertView.findViewById(R.id.tv_item_news_social_comments);
            holders.riv2_item_news_social_s1 = convertView.findViewById(R.id.riv2_item_news_social_s1);
            holders.riv2_item_news_social_s2 = convertView.findViewById(R.id.riv2_item_news_social_s2);
            holders.riv2_item_news_social_s3 = convertView.findViewById(R.id.riv2_item_news_social_s3);
            holders.view_news_social_s4 = convertView.findViewById(R.id.view_news_social_s4);
            holders.view_news_social_s5 = convertView.findViewById(R.id.view_news_social_s5);
            //赞和评论图片
            holders.iv_item_news_social_zan = convertView.findViewById(R.id.iv_item_news_social_zan);
            holders.iv_item_news_social_comments = convertView.findViewById(R.id.iv_item_news_social_comments);
            holders.iv_item_news_social_game = convertView.findViewById(R.id.iv_item_news_social_game);
            //放置图片
            holders.linear_news_social_images = convertView.findViewById(R.id.linear_news_social_images);
            holders.iv_item_news_social_level = convertView.findViewById(R.id.iv_item_news_social_level);
            holders.iv_item_news_social_jinghua = convertView.findViewById(R.id.iv_item_news_social_jinghua);
            holders.raf_item_news_social_f1 = (RoundAngleFrameLayout) convertView.findViewById(R.id.raf_item_news_social_f1);
            holders.raf_item_news_social_f2 = (RoundAngleFrameLayout) convertView.findViewById(R.id.raf_item_news_social_f2);
            holders.raf_item_news_social_f3 = (RoundAngleFrameLayout) convertView.findViewById(R.id.raf_item_news_social_f3);

            holders.tv_item_news_social_time=convertView.findViewById(R.id.tv_item_news_social_time);
            holders.tv_item_news_social_txt=convertView.findViewById(R.id.tv_item_news_social_txt);

            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }

        // Every field below is set on each bind, with both sides of each visibility choice,
        // because a recycled row still shows the previous post's state.
        holders.tv_item_news_social_name.setText(datas.get(position).getUserInfo().getNickname());
        U9Utils.setLevel(datas.get(position).getUserInfo().getLevel(), holders.iv_item_news_social_level);
        holders.tv_item_news_social_zan.setText(datas.get(position).getTrue_like_num());
        holders.tv_item_news_social_comments.setText(datas.get(position).getCommentNum());
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one hides
        // the title.
        if (TextUtils.isEmpty(datas.get(position).getTitle())) {
            holders.tv_item_news_social_title.setVisibility(View.GONE);
        } else {
            holders.tv_item_news_social_title.setVisibility(View.VISIBLE);
            holders.tv_item_news_social_title.setText(datas.get(position).getTitle());
        }

        if (TextUtils.isEmpty(datas.get(position).getIntroduce())) {
            holders.tv_item_news_social_content.setVisibility(View.GONE);
        } else {
            holders.tv_item_news_social_content.setVisibility(View.VISIBLE);
            holders.tv_item_news_social_content.setText(datas.get(position).getIntroduce());
        }
        // Avatar URLs ending in gif, in any case since the URL is lowercased first, load as
        // animated GIFs; both paths crop the image to a circle.
        if (!TextUtils.isEmpty(datas.get(position).getUserInfo().getAuthorHeadIcon())) {
            if (datas.get(position).getUserInfo().getAuthorHeadIcon().toLowerCase().endsWith("gif")) {
                Glide.with(context).
                        asGif().
                        load(datas.get(position).getUserInfo().getAuthorHeadIcon()).
                        apply(RequestOptions.bitmapTransform(new CircleCrop())).
                        into(holders.riv_item_news_social_avatar);
            } else {
                Glide.with(context).
                        load(datas.get(position).getUserInfo().getAuthorHeadIcon()).
                        apply(RequestOptions.bitmapTransform(new CircleCrop())).
                        into(holders.riv_item_news_social_avatar);
            }
        } else {
            // An empty or null avatar URL is still passed to Glide, so the request on this
            // recycled view is replaced rather than left showing the prior row's avatar.
            Glide.with(context).
                    load(datas.get(position).getUserInfo().getAuthorHeadIcon()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(holders.riv_item_news_social_avatar);
        }

        // The game icon shows the faith_default drawable until the image has loaded.
        Glide.with(context)
                .load(datas.get(position).getGameImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.faith_default))
                .into(holders.iv_item_news_social_game);
        //处理图片
        if (datas.get(position).getHeadIcon() == null || datas.get(position).getHeadIcon().size() == 0) {
            // A null or empty image list hides the whole image strip.
            holders.linear_news_social_images.setVisibility(View.GONE);
            holders.riv2_item_news_social_s1.setVisibility(View.VISIBLE);
            holders.riv2_item_news_social_s2.setVisibility(View.VISIBLE);
            holders.riv2_item_news_social_s3.setVisibility(View.VISIBLE);
            holders.view_news_social_s4.setVisibility(View.VISIBLE);
            holders.view_news_social_s5.setVisibility(View.VISIBLE);
        } else {
            // One image: only the first frame f1 and its image s1 stay visible, and the strip is
            // resized for a single large picture.
            if (datas.get(position).getHeadIcon().size() == 1) {
                holders.linear_news_social_images.setVisibility(View.VISIBLE);
                holders.riv2_item_news_social_s1.setVisibility(View.VISIBLE);
                holders.riv2_item_news_social_s2.setVisibility(View.GONE);
                holders.riv2_item_news_social_s3.setVisibility(View.GONE);
                holders.view_news_social_s4.setVisibility(View.GONE);
                holders.view_news_social_s5.setVisibility(View.GONE);
                holders.raf_item_news_social_f3.setVisibility(View.GONE);
                holders.raf_item_news_social_f2.setVisibility(View.GONE);

                // The size is scaled by U9Utils getDpi: if getDpi returns 3.0, width is 235 * 3.0
                // = 705 and height 163 * 3.0 = 489, with fractions truncated by the casts. If
                // getDpi throws, the error is printed and the old size is reapplied.
                ViewGroup.LayoutParams params1 = holders.linear_news_social_images.getLayoutParams();
                try {
                    params1.width = (int) (235.f * U9Utils.getInstance().getDpi());
                    params1.height = (int) (163.f * U9Utils.getInstance().getDpi());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holders.linear_news_social_images.setLayoutParams(params1);
                loadImage((String) datas.get(position).getHeadIcon().get(0), holders.riv2_item_news_social_s1);


                // Listeners are set again on every bind so the captured position matches the post
                // now in this row.
                holders.raf_item_news_social_f1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onImageClick.onImageClick(position, 0);
                    }
                });
                // f2 and f3 are hidden here, and these empty listeners replace ones left by an
                // earlier three-image bind of this recycled row.
                holders.raf_item_news_social_f2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                holders.raf_item_news_social_f3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            } else if (datas.get(position).getHeadIcon().size() == 2) {
                // Two images are shown the same way as one: only the first URL is loaded and only
                // f1 reports taps.
                holders.linear_news_social_images.setVisibility(View.VISIBLE);
                holders.riv2_item_news_social_s1.setVisibility(View.VISIBLE);
                holders.riv2_item_news_social_s2.setVisibility(View.GONE);
                holders.riv2_item_news_social_s3.setVisibility(View.GONE);
                holders.view_news_social_s4.setVisibility(View.GONE);
                holders.view_news_social_s5.setVisibility(View.GONE);
                holders.raf_item_news_social_f3.setVisibility(View.GONE);
                holders.raf_item_news_social_f2.setVisibility(View.GONE);

                ViewGroup.LayoutParams params1 = holders.linear_news_social_images.getLayoutParams();
                try {
                    params1.width = (int) (235.f * U9Utils.getInstance().getDpi());
                    params1.height = (int) (163.f * U9Utils.getInstance().getDpi());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holders.linear_news_social_images.setLayoutParams(params1);
                loadImage((String) datas.get(position).getHeadIcon().get(0), holders.riv2_item_news_social_s1);

                holders.raf_item_news_social_f1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onImageClick.onImageClick(position, 0);
                    }
                });
                holders.raf_item_news_social_f2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                holders.raf_item_news_social_f3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                // Three or more images: the first three are loaded into s1 to s3 and any beyond
                // index 2 are not shown; each frame reports its own index 0, 1 or 2.
                holders.linear_news_social_images.setVisibility(View.VISIBLE);
                holders.riv2_item_news_social_s1.setVisibility(View.VISIBLE);
                holders.riv2_item_news_social_s2.setVisibility(View.VISIBLE);
                holders.riv2_item_news_social_s3.setVisibility(View.VISIBLE);
                holders.view_news_social_s4.setVisibility(View.GONE);
                holders.view_news_social_s5.setVisibility(View.GONE);
                holders.raf_item_news_social_f3.setVisibility(View.VISIBLE);
                holders.raf_item_news_social_f2.setVisibility(View.VISIBLE);

                setLinear(holders.linear_news_social_images);
                // Entries are cast to String, so headIcon must hold URL strings.
                loadImage((String) datas.get(position).getHeadIcon().get(0), holders.riv2_item_news_social_s1);
                loadImage((String) datas.get(position).getHeadIcon().get(1), holders.riv2_item_news_social_s2);
                loadImage((String) datas.get(position).getHeadIcon().get(2), holders.riv2_item_news_social_s3);

                holders.raf_item_news_social_f1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onImageClick.onImageClick(position, 0);
                    }
                });
                holders.raf_item_news_social_f2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onImageClick.onImageClick(position, 1);
                    }
                });
                holders.raf_item_news_social_f3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onImageClick.onImageClick(position, 2);
                    }
                });

            }
        }


        //给点赞加上监听
        if ("1".equals(datas.get(position).getIslike())) {
            //已赞
            holders.iv_item_news_social_zan.setImageResource(R.mipmap.ico_2_zhan_r);
        } else {
            // Any value other than "1", including null, shows the not-liked icon.
            holders.iv_item_news_social_zan.setImageResource(R.mipmap.ico_2_zan);
        }
        // A like tap needs a logged-in user; otherwise it opens the login chooser, shows a toast
        // and changes nothing.
        holders.iv_item_news_social_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
                    new LoginTypePopview(context).initViews();
                    Toast.makeText(context, "请先登录", Toast.LENGTH_LONG).show();
                    return;
                }
                // The flag and count change locally right after the request call, without waiting
                // for a reply, and notifyDataSetChanged rebinds the rows so the new icon and count
                // appear. The count string must parse as an integer: "12" becomes "11" on unlike
                // and "13" on like.
                if ("1".equals(datas.get(position).getIslike())) {
                    //已经赞过了要取消
                    NewsTopicRun.getInstance().dianzanUn(datas.get(position).getId());
                    datas.get(position).setIslike("0");
                    datas.get(position).setTrue_like_num((Integer.parseInt(datas.get(position).getTrue_like_num()) - 1) + "");
                    notifyDataSetChanged();
                } else {
                    NewsTopicRun.getInstance().dianzan(datas.get(position).getId());
                    datas.get(position).setIslike("1");
                    datas.get(position).setTrue_like_num((Integer.parseInt(datas.get(position).getTrue_like_num()) + 1) + "");
                    notifyDataSetChanged();
                }

            }
        });

        // Only a jinghua value of "1" shows the featured badge.
        if ("1".equals(datas.get(position).getJinghua())) {
            holders.iv_item_news_social_jinghua.setVisibility(View.VISIBLE);
        } else {
            holders.iv_item_news_social_jinghua.setVisibility(View.GONE);
        }

        holders.tv_item_news_social_time.setText(datas.get(position).getTime());
        holders.tv_item_news_social_txt.setText(datas.get(position).getTxt());

        return convertView;
    }

    /**
     * Per-row cache of child views, stored as the row's tag so findViewById runs once per inflated
     * row.
     */
    class Holders {
        GifImageView riv_item_news_social_avatar;
        TextView tv_item_news_social_name;
        ImageView iv_item_news_social_level;
        TextView tv_item_news_social_title;
        TextView tv_item_news_social_content;
        TextView tv_item_news_social_zan;
        TextView tv_item_news_social_comments;
        GifImageView riv2_item_news_social_s1;
        GifImageView riv2_item_news_social_s2;
        GifImageView riv2_item_news_social_s3;
        View view_news_social_s4;
        View view_news_social_s5;
        //赞和评论图片
        ImageView iv_item_news_social_zan;
        ImageView iv_item_news_social_comments;
        ImageView iv_item_news_social_game;
        //放置图片
        LinearLayout linear_news_social_images;
        ImageView iv_item_news_social_jinghua;

        RoundAngleFrameLayout raf_item_news_social_f1;
        RoundAngleFrameLayout raf_item_news_social_f2;
        RoundAngleFrameLayout raf_item_news_social_f3;
        TextView tv_item_news_social_time;
        TextView tv_item_news_social_txt;
    }

    /**
     * Uses the GIF decoder only for URLs ending in lowercase gif or uppercase GIF; a mixed-case
     * ending such as Gif goes through the default path. url must not be null, since endsWith is
     * called on it.
     */
    private void loadImage(String url, ImageView mImageView) {
        if (url.endsWith("gif") || url.endsWith("GIF")) {     // 加载gif动态图
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(mImageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .into(mImageView);
        }
    }

    /**
     * Used for the three-image layout: width -1 is MATCH_PARENT, so the strip spans its parent,
     * and height is 78 scaled by getDpi, e.g. 156 when getDpi returns 2.0. If getDpi throws, the
     * width has already been changed but the height keeps its old value.
     */
    private void setLinear(LinearLayout layout) {
        ViewGroup.LayoutParams params1 = layout.getLayoutParams();
        try {
            params1.width = -1;
            params1.height = (int) (78.f * U9Utils.getInstance().getDpi());
        } catch (Exception e) {
            e.printStackTrace();
        }
        layout.setLayoutParams(params1);
    }

}
