/*
 * Renders a post's content blocks as rows, choosing by each Content's type. "text" shows copyable
 * text, "img" shows an image sized to the screen width, and any other type hides all three views.
 * For images, a URL ending in "gif" goes to a GifImageView loaded with Glide's asGif, and any
 * other URL goes to a plain ImageView. Rows are recycled, so each branch sets the visibility of
 * every view; otherwise a reused row could still show views from the item it held before.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.u9.ueslive.bean.SocialDetailsBean;
import com.u9.ueslive.utils.TextCopyUtil;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SocialContentAdapter extends BaseAdapter {
    private List<SocialDetailsBean.Content> data;
    private Context context;

    /**
     * A null list becomes an empty one, so getCount and getItem need no null checks. A non-null
     * list is kept by reference.
     */
    public SocialContentAdapter(List<SocialDetailsBean.Content> data, Context context) {
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_social_content_main, null);
            holders.iv_item_social_main_contents = (ImageView) convertView.findViewById(R.id.iv_item_social_main_contents);
            holders.tv_item_social_main_contents = (TextView) convertView.findViewById(R.id.tv_item_social_main_contents);
            holders.giv_social_content_contents = (GifImageView) convertView.findViewById(R.id.giv_social_content_contents);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }
        if ("text".equals(data.get(position).getType())) {
            holders.tv_item_social_main_contents.setVisibility(View.VISIBLE);
            holders.iv_item_social_main_contents.setVisibility(View.GONE);
            holders.giv_social_content_contents.setVisibility(View.GONE);
            holders.tv_item_social_main_contents.setText(data.get(position).getText());
            // A long press shows a toast and copies this block's text through TextCopyUtil.
            // Because position is final, the listener reads the item it was bound for.
            holders.tv_item_social_main_contents.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast.makeText(context, "已复制至粘贴板", Toast.LENGTH_SHORT).show();
                    TextCopyUtil.copy(data.get(position).getText(), context);
                    return true;
                }
            });
        } else if ("img".equals(data.get(position).getType())) {
            holders.tv_item_social_main_contents.setVisibility(View.GONE);
            // The check runs on the lowercased URL, so both ".GIF" and ".gif" match, as does any
            // URL whose last three letters are gif.
            if (data.get(position).getUrl().toLowerCase().endsWith("gif")) {
                holders.iv_item_social_main_contents.setVisibility(View.GONE);
                holders.giv_social_content_contents.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = holders.giv_social_content_contents.getLayoutParams();
                // When both sizes are known, the box width is the screen width minus 30 times
                // getDpi. Its height is that width scaled by the image's height-to-width ratio,
                // using integer math. For example, a screen width of 1080 with getDpi 3 gives 990,
                // and a 600 by 400 image then gets 990 * 400 / 600 = 660.
                if (data.get(position).getWidth() != 0 && data.get(position).getHeight() != 0) {
                    try {
                        lp.width = U9Utils.getInstance().getScreenWidth() - (int) (U9Utils.getInstance().getDpi() * 30f);
                        lp.height = lp.width * data.get(position).getHeight() / data.get(position).getWidth();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If sizing throws, the box falls back to a square of the same width.
                        lp.width = U9Utils.getInstance().getScreenWidth() - (int) (U9Utils.getInstance().getDpi() * 30f);
                        lp.height = lp.width;
                    }
                } else {
                    // Without both a width and a height, the box is a square, for example 990 by
                    // 990 in the case above.
                    lp.width = U9Utils.getInstance().getScreenWidth() - (int) (U9Utils.getInstance().getDpi() * 30f);
                    lp.height = lp.width;
                }
                holders.giv_social_content_contents.setLayoutParams(lp);
                Glide.with(context)
                        .asGif()
                        .load(data.get(position).getUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.faith_default))
                        .into(holders.giv_social_content_contents);
            } else {
                holders.iv_item_social_main_contents.setVisibility(View.VISIBLE);
                holders.giv_social_content_contents.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = holders.iv_item_social_main_contents.getLayoutParams();
                // Unlike the GIF path, a reported size of exactly 1000 by 1000 is handled like a
                // missing size and gets the square box. A size of 1000 by 800 still uses the
                // ratio.
                if (data.get(position).getWidth() != 0 && data.get(position).getHeight() != 0 && (data.get(position).getWidth() != 1000 || data.get(position).getHeight() != 1000)) {
                    try {
                        lp.width = U9Utils.getInstance().getScreenWidth() - (int) (U9Utils.getInstance().getDpi() * 30f);
                        lp.height = lp.width * data.get(position).getHeight() / data.get(position).getWidth();
                    } catch (Exception e) {
                        e.printStackTrace();
                        lp.width = U9Utils.getInstance().getScreenWidth() - (int) (U9Utils.getInstance().getDpi() * 30f);
                        lp.height = lp.width;
                    }
                } else {
                    lp.width = U9Utils.getInstance().getScreenWidth() - (int) (U9Utils.getInstance().getDpi() * 30f);
                    lp.height = lp.width;
                }
                holders.iv_item_social_main_contents.setLayoutParams(lp);
                // The faith_default placeholder shows while Glide loads the URL into the reused
                // view.
                Glide.with(context)
                        .load(data.get(position).getUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.faith_default)
                        )
                        .into(holders.iv_item_social_main_contents);
            }
        } else {
            // Unknown types leave the row with no visible content.
            holders.tv_item_social_main_contents.setVisibility(View.GONE);
            holders.iv_item_social_main_contents.setVisibility(View.GONE);
            holders.giv_social_content_contents.setVisibility(View.GONE);
        }
        return convertView;
    }

    class Holders {
        TextView tv_item_social_main_contents;
        ImageView iv_item_social_main_contents;
        GifImageView giv_social_content_contents;
    }
}
