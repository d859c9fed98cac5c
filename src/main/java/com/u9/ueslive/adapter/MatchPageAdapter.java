/*
 * Supplies a fragment pager with one MatchPageNewFragment page per game type. Each page is titled
 * with that type's game name and built from the type id plus the match id given at construction.
 * Title, count and page lookups are wrapped in catch blocks, so a bad list yields a null title or
 * fragment, or a count of 0, instead of an exception.
 */
package com.u9.ueslive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.u9.ueslive.bean.SaishiGameBean;
import com.u9.ueslive.fragment.MatchPageNewFragment;

import java.util.List;

public class MatchPageAdapter extends FragmentPagerAdapter {
    /**
     * 赛事游戏分类列表
     */
    private List<SaishiGameBean> types;

    private String matchid;

    public MatchPageAdapter(FragmentManager fm, List<SaishiGameBean> types, String id) {
        super(fm);
        this.types = types;
        this.matchid = id;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            return types.get(position).getGame_name();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        try {
            // A null types list throws here and is caught, so the pager then sees no pages.
            return types.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The page id is the type bean's hash code, so the fragment pager tells pages apart by
        // bean rather than by position.
        return types.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            return MatchPageNewFragment.newInstance(types.get(position).getId(), matchid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
