/*
 * Pages a list of already-built fragments through a state-saving pager adapter, returning each
 * fragment by its index.
 */
package com.u9.ueslive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SaishiDetailVPAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> data;
    private FragmentManager fm;

    public SaishiDetailVPAdapter(List<Fragment> data, FragmentManager fm) {
        super(fm);
        this.fm = fm;
        // A null list becomes an empty one, so getCount returns 0 and getItem is never asked for a
        // page.
        if (data == null) {
            this.data = new ArrayList<Fragment>();
        } else {
            this.data = data;
        }
    }

    @Override
    public Fragment getItem(int i) {
        return data.get(i);
    }

    @Override
    public int getCount() {
        return (data == null || data.isEmpty()) ? 0 : data.size();
    }
}
