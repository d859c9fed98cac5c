/*
 * Supplies news pager tabs from a list of type entries, giving each tab a NewsPageFragment built
 * from the entry's name and position and titled by that name. Created fragments are stored by name
 * for getCacheItem, and clear empties both the list and the store.
 */
package com.u9.ueslive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.u9.ueslive.fragment.NewsPageFragment;
import com.u9.ueslive.net.news.bean.TypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯分类Fragment数据加载
 */
public class NewsPageAdapter2 extends FragmentPagerAdapter {
    private List<TypeBean.TypeDataUrl> types;

    /**
     * Keyed by name, so two types with the same name share one slot and the later fragment wins.
     */
    private Map<String, NewsPageFragment> fragMap;
    public NewsPageAdapter2(FragmentManager fm, List<TypeBean.TypeDataUrl> types) {
        super(fm);
        if(null == types){
            this.types = new ArrayList<>();
        }else {
            this.types = types;
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        try{
            return types.get(position).getName();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getCount() {
        try{
            return types.size();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取指定位置的Fragment
     */
    public NewsPageFragment getCacheItem(int position) {
        NewsPageFragment fragment = null;
        if (fragMap != null) {
            // Null until getItem has run for a type with this name.
            fragment = fragMap.get(types.get(position).getName());
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        NewsPageFragment fragment = null;
        try{
            // A new fragment is made on every call; an index outside the list is caught and null
            // is returned.
            fragment = NewsPageFragment.newInstance(types.get(position).getName(),position);
            if (null == fragMap){
               fragMap = new HashMap<>();
            }
            fragMap.put(types.get(position).getName(), fragment);
        }catch (Exception e){
            e.printStackTrace();
        }
        return fragment;

    }

    @Override
    public long getItemId(int position) {
        return types.get(position).hashCode();
    }

    public void clear(){
        types.clear();
        if (fragMap != null) {
            fragMap.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page reports as gone, so the pager asks again for all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
