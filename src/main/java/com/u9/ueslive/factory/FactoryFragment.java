/*
 * A lazily created singleton that switches MainActivity's full_layout container between fragments
 * keyed by FRAG_TYPE. Each fragment is created on its first visit and cached in fragMap, so later
 * switches only hide and show. A switch runs in one transaction: it hides every cached fragment,
 * shows the target, calls updateUIByFrag and records the type in a FragmentStack. goBack and
 * goAhead replay that history without pushing it again. setFragmentActivity must be called before
 * any switch, and clear forgets both the cache and the history.
 */
package com.u9.ueslive.factory;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.u9.ueslive.activity.MainActivity;
import com.u9.ueslive.fragment.BaseFragment;
import com.u9.ueslive.fragment.DetailFragment;
import com.u9.ueslive.fragment.DiaoBaoFragment;
import com.u9.ueslive.fragment.DpcFragment;
import com.u9.ueslive.fragment.GameBenefitFragment;
import com.u9.ueslive.fragment.GameMarketFragment;
import com.u9.ueslive.fragment.MatchFragment;
import com.u9.ueslive.fragment.MessageFragment;
import com.u9.ueslive.fragment.NewsSocialFragment;
import com.u9.ueslive.fragment.NewsTopicFragment;
import com.u9.ueslive.fragment.PersonalLiveFragment;
import com.u9.ueslive.fragment.ToolFragment;
import com.u9.ueslive.fragment.UserNewFragment;
import com.u9.ueslive.fragment.WebFragment;
import com.u9.ueslive.fragment.mainact.MainNewsParentFragment;
import com.dalbevia.eslive.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FactoryFragment {

	/**
	 * Created on the first getInstacne call and kept for the life of the process.
	 */
	private static FactoryFragment g_instance = null;
	/**
	 * FRAG_ERROR means nothing has been shown yet. Because it differs from every real type, the
	 * first switch after startup or clear always runs.
	 */
	private FRAG_TYPE curFragType = FRAG_TYPE.FRAG_ERROR;

	/**
	 * Holds at most one fragment per type, and only clear removes entries.
	 */
	private Map<FRAG_TYPE, BaseFragment> fragMap = new HashMap<FRAG_TYPE, BaseFragment>();
	private MainActivity mainActivity = null;

	public enum FRAG_LEVEL {
		FRAG_LEVEL_ERROR, FRAG_LEVEL_ONE, FRAG_LEVEL_TWO
	}
	
	public enum FRAG_TYPE {
		FRAG_ERROR,
		FRAG_MATCH,
		FRAG_REPLAY,
		FRAG_DETAIL,
		FRAG_PERSONAL,
		FRAG_WEB,
		FRAG_MESSAGE,
		FRAG_NEWS, //资讯页面
		FRAG_DISCOVERY,//发现游戏:精彩专区
		FRAG_GAME_MARKET,//发现游戏:游戏市场
		FRAF_GAME_BENEFIT,//发现游戏:游戏福利
		FRAF_TOOS,//发现游戏：电竞工具
        FRAG_NEW_USER,//我的用户界面
        FRAG_TOPIC,
        FRAG_SOCIAL,
        FRAG_DIAOBAO,
        FRAG_DPC,
        FRAG_QUANZI//电竞圈
	};
	
	private FragmentStack fragStack = new FragmentStack() ;

	// 发生的Handler
	private Handler handler = null;

	private FactoryFragment() {
	};
	
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Several types share a class. FRAG_REPLAY yields GameMarketFragment, FRAG_DISCOVERY yields
	 * GameBenefitFragment, and FRAG_SOCIAL and FRAG_QUANZI each get their own NewsSocialFragment
	 * instance. FRAG_ERROR, FRAG_GAME_MARKET and FRAF_GAME_BENEFIT fall through to null.
	 */
	private BaseFragment createFragByType(FRAG_TYPE fragType) {
		if (FRAG_TYPE.FRAG_MATCH == fragType)
			return new MatchFragment();
		else if (FRAG_TYPE.FRAG_REPLAY == fragType)
			return new GameMarketFragment();
		else if (FRAG_TYPE.FRAG_DETAIL == fragType)
			return new DetailFragment();
		else if (FRAG_TYPE.FRAG_PERSONAL == fragType)
			return new PersonalLiveFragment();
		else if (FRAG_TYPE.FRAG_WEB == fragType) {
			// mainActivity is non-null here, because both switch methods return early without it.
			WebFragment fragment = new WebFragment();
			fragment.setOwner(mainActivity);
			return fragment;
		} else if (FRAG_TYPE.FRAG_MESSAGE == fragType)
			return new MessageFragment();
		else if (FRAG_TYPE.FRAG_NEWS == fragType)
			return MainNewsParentFragment.newInstance();
		else if (FRAG_TYPE.FRAG_DISCOVERY == fragType)
			return new GameBenefitFragment();//发现游戏：精彩专区也集合完成游戏福利内部
		else if (FRAG_TYPE.FRAF_TOOS == fragType)
		    return new ToolFragment();
		else if (FRAG_TYPE.FRAG_NEW_USER == fragType) {
		    return new UserNewFragment();
		}
		else if (FRAG_TYPE.FRAG_TOPIC == fragType) {
		    return new NewsTopicFragment();
		}
		else if (FRAG_TYPE.FRAG_SOCIAL == fragType) {
		    return new NewsSocialFragment();
		}
		else if (FRAG_TYPE.FRAG_DIAOBAO== fragType) {
		    return new DiaoBaoFragment();
		}else if (FRAG_TYPE.FRAG_DPC== fragType) {
		    return new DpcFragment();
		}else if (FRAG_TYPE.FRAG_QUANZI== fragType) {
		    return new NewsSocialFragment();
		}
		return null;
	}

	/**
	 * FRAG_MATCH, FRAG_REPLAY and FRAG_PERSONAL are level one, and every other type, FRAG_ERROR
	 * included, is level two.
	 */
	private FRAG_LEVEL getFragLevel(FRAG_TYPE fragType) {
		if (fragType == FRAG_TYPE.FRAG_MATCH
				|| fragType == FRAG_TYPE.FRAG_REPLAY
				|| fragType == FRAG_TYPE.FRAG_PERSONAL)
			return FRAG_LEVEL.FRAG_LEVEL_ONE;
		else
			return FRAG_LEVEL.FRAG_LEVEL_TWO;
	}

	public static FactoryFragment getInstacne() {
		if (null == g_instance) {
			g_instance = new FactoryFragment();
		}
		return g_instance;
	}

	/**
	 * Returns null for any type not shown since the last clear.
	 */
	public BaseFragment getFragmentByType(FRAG_TYPE fragType) {
		return fragMap.get(fragType);
	}

	public void setFragmentActivity(MainActivity act) {
		mainActivity = act;
	}

	public MainActivity getFragmentActivity() {
		return mainActivity;
	}

	public FRAG_TYPE getCurrentFragType() {
		return this.curFragType;
	}

	public BaseFragment getCurrentFragment() {
		return fragMap.get(curFragType);
	}

	/**
	 * An ordinary switch that is recorded in the history.
	 */
	public void changeToFragment(FRAG_TYPE nextFragType) {
		changeToFragment(nextFragType,false);
	}

	/**
	 * @param nextFragType
	 * @param fromHistroy 是否是从推入的Fragment栈中 拿取的Fragment
	 */
	public void changeToFragment(FRAG_TYPE nextFragType, boolean fromHistroy) {
		if (null == mainActivity)
			return;

		// Reselecting the current type starts no transaction and leaves the history unchanged. It
		// only calls onShow(true) on the cached fragment.
		if (curFragType == nextFragType) {
			BaseFragment fragment = fragMap.get(nextFragType);
			if (null != fragment)
				fragment.onShow(true);
			return;
		}
		;
		BaseFragment nextFragment = fragMap.get(nextFragType);
		FragmentManager fragManger = mainActivity.getSupportFragmentManager();
		FragmentTransaction fragTransaction = fragManger.beginTransaction();

		// HideFrag is applied to every cached fragment, the target included, and then ShowFrag is
		// applied to the target within the same transaction.
		Set<FRAG_TYPE> keySet = fragMap.keySet();
		for (FRAG_TYPE fragType : keySet) {
			BaseFragment baseFragment = fragMap.get(fragType);
			baseFragment.HideFrag(fragTransaction);
		}
		
		// On a first visit the new fragment is added into R.id.full_layout and kept there. Later
		// visits reuse it.
		if (null == nextFragment) {
			nextFragment = createFragByType(nextFragType);
			fragMap.put(nextFragType, nextFragment);
			fragTransaction.add(R.id.full_layout, nextFragment);
		}
		System.out.println("===frag:"+nextFragType.toString());
		nextFragment.ShowFrag(fragTransaction);
		// commit only schedules the transaction, so updateUIByFrag below runs before the fragments
		// visibly change.
		fragTransaction.commit();

		mainActivity.updateUIByFrag(nextFragType);

		// History entries are skipped for back and forward moves so that the forward path
		// survives. For example, after MATCH, NEWS, WEB, a goBack shows NEWS and keeps WEB
		// reachable through goAhead. A new switch to TOPIC from there discards WEB.
		curFragType = nextFragType;
		if (!fromHistroy)
			fragStack.push(curFragType);
	}
	
	/**
	 * Returns false when the cursor is already at the oldest entry or the history is empty.
	 */
	public boolean goBack() {
		FRAG_TYPE tempType = fragStack.goBack();
		if (null == tempType) {
			return false;
		}else {
			changeToFragment(tempType,true);
			
			return true;
		}
	}
	
	/**
	 * Returns false when the cursor is already at the newest entry.
	 */
	public boolean goAhead() {
		FRAG_TYPE tempType = fragStack.goAhead();
		if (null == tempType) {
			return false;
		}else {
			changeToFragment(tempType,true);
			return true;
		}
	}

	public void remove(FRAG_TYPE fragType) {

	}
	
	/**
	 * Only the cache, history and current type are reset. Fragments already added to the
	 * FragmentManager are not touched by this method.
	 */
	public void clear() {
		fragMap.clear();
		fragStack.clear();
		curFragType =  FRAG_TYPE.FRAG_ERROR;
	}

    /**
     * Works like changeToFragment, with two differences. It applies an entry animation chosen by
     * animType: 1 slides from the left, 2 from the right, and any other value uses the standard
     * open transition. It also calls onShow on the target after committing.
     */
    public void changeFragmentAnimator(int animType, FRAG_TYPE nextFragType, boolean fromHistroy){
        if (null == mainActivity)
            return;

        if (curFragType == nextFragType) {
            BaseFragment fragment = fragMap.get(nextFragType);
            if (null != fragment)
                fragment.onShow(true);
            return;
        }
        ;
        BaseFragment nextFragment = fragMap.get(nextFragType);
        FragmentManager fragManger = mainActivity.getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragManger.beginTransaction();

        // The animation is set before the hide, add and show operations because
        // FragmentTransaction applies it only to operations recorded after it.
        switch (animType) {
            case 1:
                fragTransaction.setCustomAnimations(R.anim.start_in_from_left, R.anim.start_out_from_left);
                break;
            case 2:
                fragTransaction.setCustomAnimations(R.anim.start_in_from_right, R.anim.start_out_from_right);
                break;
            case 3:
                fragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
            default:
                fragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                break;
        }
        Set<FRAG_TYPE> keySet = fragMap.keySet();
        for (FRAG_TYPE fragType : keySet) {
            BaseFragment baseFragment = fragMap.get(fragType);
            baseFragment.HideFrag(fragTransaction);
        }

        if (null == nextFragment) {
            nextFragment = createFragByType(nextFragType);
            fragMap.put(nextFragType, nextFragment);
            fragTransaction.add(R.id.full_layout, nextFragment);
        }
        System.out.println("===frag:"+nextFragType.toString());
        nextFragment.ShowFrag(fragTransaction);
        fragTransaction.commit();
        // onShow receives false only when arriving at FRAG_REPLAY from history. Every other
        // arrival passes true.
        nextFragment.onShow(!(fromHistroy && nextFragType == FRAG_TYPE.FRAG_REPLAY));
        mainActivity.updateUIByFrag(nextFragType);

        curFragType = nextFragType;
        if (!fromHistroy) {
            fragStack.push(curFragType);
        }
    }
}
