/*
 * Feeds a view pager with one SaishiViewFragment page per SaishiGameBean in the list, titled with
 * that bean's name. Each page is built from its bean's id together with the gameId that every page
 * shares.
 */
package com.u9.ueslive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.u9.ueslive.bean.SaishiGameBean;
import com.u9.ueslive.fragment.SaishiViewFragment;

import java.util.List;

public class SaishiPageAdapter extends FragmentPagerAdapter {

    private List<SaishiGameBean> types;
    private String gameId;

    public SaishiPageAdapter(FragmentManager fm, List<SaishiGameBean> types, String gameId) {
        super(fm);
        this.types = types;
        this.gameId = gameId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            // A null list or an out-of-range position is caught here, and the tab then gets a null
            // title.
            return types.get(position).getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        try {
            return types.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    // 获取id
    @Override
    public long getItemId(int position) {
        // The fragment manager tags cached pages by this id, so using the bean's hash ties a saved
        // fragment to its bean rather than to its slot in the list.
        return types.get(position).hashCode();//返回hashcode
    }

    @Override
    public Fragment getItem(int position) {
        try {
            return SaishiViewFragment.newInstance(types.get(position).getId(), gameId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
