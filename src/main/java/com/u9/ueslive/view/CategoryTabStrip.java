/*
 * A horizontally scrolling row of tabs kept in step with a ViewPager. setViewPager builds one
 * TextView for each page from the adapter's titles, and clicking a tab selects its page. The page
 * listener calls select, which colors the selected tab and scrolls it toward the center. The pager
 * must already have its adapter when setViewPager is called.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 可横向滚动的分类标签，和ViewPager联动
 */
public class CategoryTabStrip extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // All tabs go into one LinearLayout, because a HorizontalScrollView holds only a single
        // child.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        tabs.removeAllViews();
        // 12dp of horizontal padding converted to pixels.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            final int index = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Removing first keeps repeated setViewPager calls from registering the listener twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Highlights the page that is current at setup time, since onPageSelected fires only on
        // later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++)
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#FF6600") : Color.DKGRAY);
        // The bounds check skips scrolling for a position with no matching tab.
        if (position < tabs.getChildCount())
            smoothScrollTo(tabs.getChildAt(position).getLeft() - getWidth() / 2 + tabs.getChildAt(position).getWidth() / 2, 0);
    }
}
