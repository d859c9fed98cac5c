/*
 * Builds ViewPager pages from a list of image addresses, one page per string. instantiateItem
 * picks the view type from the string's ending and loads it with Glide. Strings ending in gif get
 * an animated GifImageView, and the rest get a zoomable PhotoView. Each page is added to the
 * container and returned as its own key, which is why isViewFromObject compares by identity and
 * destroyItem removes that same object. Taps and long presses on any page go to the optional
 * callbacks. The callbacks are read when the gesture happens, so setters called after pages exist
 * still take effect.
 */
package com.u9.ueslive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MyPhotoPagerAdapter extends PagerAdapter {

    /**
     * Both listeners may stay null, and a null listener means the gesture is ignored.
     */
    private onCallBack callBack;
    private onLongCallBack onLongCallBack;

    /**
     * 设置展示图片点击回调
     * @param callBack 回调接口
     */
    public void setCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置长按回调
     */
    public void setLongCallBack(onLongCallBack listener) {
        onLongCallBack = listener;
    }

    private Context context;
    private List<String> data;

    public MyPhotoPagerAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must not be null, because size() is called on it directly.
        return data.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The check is an exact, case-sensitive suffix test. For example, "a.gif" and "a.GIF" take
        // the GIF branch, while "a.Gif" and "a.png" fall through to PhotoView.
        if (data.get(position).endsWith("gif") || data.get(position).endsWith("GIF")){
            GifImageView view = new GifImageView(context);
            // asGif makes Glide decode the file as an animated GIF for this view instead of as a
            // still bitmap.
            Glide.with(context)
                    .asGif()
                    .load(data.get(position))
                    .into(view);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 单击图片回调
                    if (callBack!=null){
                        callBack.onItemClick();
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按回调
                    if (onLongCallBack!=null){
                        onLongCallBack.onItemLongClick();
                    }
                    // Returning true consumes the long press, so Android does not also deliver a
                    // click when the finger lifts.
                    return true;
                }
            });
            return view;
        }else {
            // PhotoView provides pinch zoom, and here it gets the same tap and long-press handling
            // as the GIF page.
            PhotoView view = new PhotoView(context);
            Glide.with(context)
                    .load(data.get(position))
                    .into(view);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 单击图片回调
                    if (callBack!=null){
                        callBack.onItemClick();
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按回调
                    if (onLongCallBack!=null){
                        onLongCallBack.onItemLongClick();
                    }
                    return true;
                }
            });
            return view;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem for this position, so removing it
        // detaches the page.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works as the match because instantiateItem returns the page view itself as the
        // key.
        return view==object;
    }

    /**
     * Implemented by the host to react to a tap on any page, without being told which page was
     * tapped.
     */
    public interface onCallBack{
        /**
         * 图片单击回调接口
         */
        void onItemClick();
    }
    /**
     * Like onCallBack, but for long presses, and it also receives no position.
     */
    public interface onLongCallBack{
        /**
         * 图片长按回调接口
         */
        void onItemLongClick();
    }
}
