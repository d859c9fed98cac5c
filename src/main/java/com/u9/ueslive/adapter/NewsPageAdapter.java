/*
 * Supplies the tabs of a news pager from a list of menu entries, creating one fragment per tab and
 * titling it with the entry's name. A menu id of "999" gets a video fragment, and any other id
 * gets a news list fragment built from the id and url. Each created fragment is also stored by
 * menu id so getCacheItem can reach it later, and clear empties both the list and that store.
 */
package com.u9.ueslive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.u9.ueslive.bean.NewsMenuBean;
import com.u9.ueslive.fragment.NewsPageNewFragment;
import com.u9.ueslive.fragment.NewsVideoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯分类Fragment数据加载
 */
public class NewsPageAdapter extends FragmentPagerAdapter {

    private List<NewsMenuBean> newsMenuBeanList;

    /**
     * Filled lazily by getItem; a repeated menu id keeps only the latest fragment.
     */
    private Map<String, Fragment> fragMap;
    public NewsPageAdapter(FragmentManager fm, List<NewsMenuBean> newsMenuBeanList) {
        super(fm);
        // A null list becomes empty, so the count is zero instead of failing.
        if(null == newsMenuBeanList){
            this.newsMenuBeanList = new ArrayList<>();
        }else {
            this.newsMenuBeanList = newsMenuBeanList;
        }
    }



    @Override
    public CharSequence getPageTitle(int position) {
        try{
            return newsMenuBeanList.get(position).getName();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        try{
            return newsMenuBeanList.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取指定位置的Fragment
     */
    public Fragment getCacheItem(int position) {
        // Stays null until getItem has built the fragment for that position's menu id.
        Fragment fragment = null;
        if (fragMap != null) {
            fragment = fragMap.get(newsMenuBeanList.get(position).getMenu_id());
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (null == fragMap){
            fragMap = new HashMap<>();
        }

        if("999".equals(newsMenuBeanList.get(position).getMenu_id())){
            try{
                fragment = NewsVideoFragment.newInstance();
                fragMap.put(newsMenuBeanList.get(position).getMenu_id(), fragment);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            try{
                fragment = NewsPageNewFragment.newInstance(newsMenuBeanList.get(position).getMenu_id(),newsMenuBeanList.get(position).getUrl());
                fragMap.put(newsMenuBeanList.get(position).getMenu_id(), fragment);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        return fragment;
    }

    @Override
    public long getItemId(int position) {

        // The pager keys the fragment it keeps by this id, so the key follows the menu entry
        // rather than its position.
        return newsMenuBeanList.get(position).hashCode();
    }

    public void clear(){
        newsMenuBeanList.clear();
        if (fragMap != null) {
            fragMap.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager ask again for all pages whenever
        // notifyDataSetChanged runs, as it does after clear.
        return POSITION_NONE;
    }
}
