/*
 * Supplies one PersonalLivePageFragment per type string to a view pager, and uses the same string
 * as the tab title. Exceptions while reading the list are printed, and the method then returns
 * null or a count of zero.
 */
package com.u9.ueslive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.u9.ueslive.fragment.PersonalLivePageFragment;

import java.util.List;

public class PersonalLivePageAdapter extends FragmentPagerAdapter {

    private List<String> types;

    public PersonalLivePageAdapter(FragmentManager fm, List<String> types) {
        super(fm);
        this.types = types;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            return types.get(position);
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
    @Override
    public long getItemId(int position) {
        // The item id is the hash of the type string rather than the position, so the pager tracks
        // fragments by type. Two equal type strings would share one id.
        return types.get(position).hashCode();
    }
    @Override
    public Fragment getItem(int position) {
        try {
            return PersonalLivePageFragment.newInstance(types.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
