/*
 * Feeds a fixed set of ImageViews to a ViewPager as an endless loop. It reports a huge page count
 * and maps each page to an image by remainder.
 */
package com.u9.ueslive.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 封面选择，无限循环的ViewPager adapter
 */
public class CoverAdapter extends PagerAdapter {
    private List<ImageView> list;

    public CoverAdapter(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 images, page 7 shows image 7 % 3 = 1.
        ImageView view = list.get(position % list.size());
        // The same view serves many pages, so it is detached from any earlier parent before being
        // added. Adding a view that already has a parent throws.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
