/*
 * Backs a pager with one GameMarketDetailFragment per game type, titled by the type's name and
 * created from its id. Each fragment made in getItem is also stored in a map keyed by that id, so
 * getCacheItem can return the page's fragment. Returning POSITION_NONE makes notifyDataSetChanged,
 * as in clear, rebuild every page.
 */
package com.u9.ueslive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.u9.ueslive.bean.GameTypeData;
import com.u9.ueslive.fragment.GameMarketDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameMarketPageAdapter extends FragmentPagerAdapter {

	private List<GameTypeData> types;
	/**
	 * Created on the first getItem call; until then getCacheItem returns null.
	 */
	private Map<String, GameMarketDetailFragment> fragMap;

	public GameMarketPageAdapter(FragmentManager fm,
			List<GameTypeData> types) {
		super(fm);
		if (null == types) {
			this.types = new ArrayList<GameTypeData>();
		} else {
			this.types = types;
		}

	}

	@Override
	public CharSequence getPageTitle(int position) {
		try {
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

	/**
	 * Returns null if no page has been built yet or the id has no stored fragment. The position
	 * must still be inside types.
	 */
	public GameMarketDetailFragment getCacheItem(int position) {
		if (fragMap != null) {
			return fragMap.get(types.get(position).getId());
		}
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		try {
			GameMarketDetailFragment fragment = GameMarketDetailFragment
					.newInstance(types.get(position).getId());
			if (fragMap == null) {
				fragMap = new HashMap<String, GameMarketDetailFragment>();
			}
			// Types sharing an id share one key, so the later fragment replaces the earlier one.
			fragMap.put(types.get(position).getId(), fragment);
			return fragment;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return types.get(position).hashCode();
	}

	/**
	 * This also empties the caller's list, since types is that same object.
	 */
	public void clear() {
		types.clear();
		if (fragMap != null) {
			fragMap.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
