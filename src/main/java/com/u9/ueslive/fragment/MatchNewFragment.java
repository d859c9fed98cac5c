/*
 * Builds the match news screen by inflating its layout and finding its tab strip and ViewPager.
 * onRequestData does nothing, so no data is loaded here.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.u9.ueslive.view.CategoryTabStrip3;
import com.dalbevia.eslive.R;

public class MatchNewFragment extends BaseFragment {

    private View fragmentView;

    private CategoryTabStrip3 match_news_category_strip;
    private ViewPager match_new_view_pager;

    @Override
    protected void onRequestData() {

    }

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        fragmentView = inflater.inflate(R.layout.fragment_match_new_main, null);
        initViews();
        return fragmentView;
    }

    /**
     * Must run after the layout is inflated, because it looks up both views inside fragmentView.
     */
    private void initViews() {
        match_news_category_strip = (CategoryTabStrip3) fragmentView.findViewById(R.id.match_news_category_strip);
        match_new_view_pager = (ViewPager) fragmentView.findViewById(R.id.match_new_view_pager);
    }
}
