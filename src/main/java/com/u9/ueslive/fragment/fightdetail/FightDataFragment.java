/*
 * Shows one data page per inning of a fight, with a tab strip linked to a swipeable pager.
 * newInstance stores the inning id, game id and header bean as arguments. onCreateView binds the
 * views, reads those arguments back and calls initData, which builds one FightDataPageFragment per
 * entry in the bean's inning list and titles each tab with that entry's text. setMenuVisibility
 * logs visibility start and end events to TrackDeviceUtils under code 27, and onDestroyView
 * releases the view bindings.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.u9.ueslive.adapter.SaishiDetailVPAdapter;
import com.u9.ueslive.bean.FightHeaderBean;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class FightDataFragment extends Fragment {
    /**
     * Pages are kept in the same order as the bean's inning list, so pager page i matches tab i.
     */
    List<Fragment> fragmentList;


    private View fragmentView;
    private String gameId;
    private String inning_id;
    FightHeaderBean fightHeaderBean;
    @BindView(R.id.tab_fight_data_title)
    TabLayout tabFightDataTitle;
    @BindView(R.id.vp_fight_data_main)
    ViewPager vpFightDataMain;
    Unbinder unbinder;


    public static FightDataFragment newInstance(String inning_id, String gameId, FightHeaderBean fightHeaderBean) {
        FightDataFragment fightDataFragment = new FightDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inning_id", inning_id);
        bundle.putString("gameId", gameId);
        bundle.putSerializable("fightHeaderBean", fightHeaderBean);
        fightDataFragment.setArguments(bundle);
        return fightDataFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        fragmentView = inflater.inflate(R.layout.fragment_fight_data, container, false);
        // Binding comes before initData, which needs the tab layout and pager fields set. The
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, fragmentView);

        // This relies on the fragment having been built through newInstance. Without arguments,
        // getArguments returns null and this line throws.
        inning_id = getArguments().getString("inning_id");
        gameId = getArguments().getString("gameId");

        fightHeaderBean = (FightHeaderBean) getArguments().getSerializable("fightHeaderBean");

        initData();
        return fragmentView;
    }

    /**
     * 1.添加tabLayout
     */

    private void initData() {
        fragmentList = new ArrayList<>();
        for (FightHeaderBean.Inning_ids inning_bean : fightHeaderBean.getInning_ids()) {  //添加tab栏
            tabFightDataTitle.addTab(tabFightDataTitle.newTab());
            // Each page gets its own inning id but shares the game id and the whole header bean.
            fragmentList.add(FightDataPageFragment.newInstance(inning_bean.getId(), gameId, fightHeaderBean));
        }

        SaishiDetailVPAdapter saishiDetailVPAdapter = new SaishiDetailVPAdapter(fragmentList, getChildFragmentManager());
        vpFightDataMain.setAdapter(saishiDetailVPAdapter);
        // Up to five pages on either side of the visible one stay alive. With three innings, for
        // example, no page is destroyed while swiping.
        vpFightDataMain.setOffscreenPageLimit(5);
        tabFightDataTitle.setTabMode(TabLayout.MODE_FIXED);

        //将TabLayout和ViewPager进行关联，让两者联动起来
        tabFightDataTitle.setupWithViewPager(vpFightDataMain);

        // Titles are set after setupWithViewPager because linking rebuilds the tabs from the
        // adapter. getTabAt(i) expects exactly one tab per inning.
        for (int i = 0; i < fightHeaderBean.getInning_ids().size(); i++) {
            tabFightDataTitle.getTabAt(i).setText(fightHeaderBean.getInning_ids().get(i).getTxt());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound tab layout and pager so the fragment stops referencing the destroyed
        // view.
        unbinder.unbind();
    }

    /**
     * Zero means no visible period has begun, and no end event is logged while it stays zero.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {

            // Records when the page became visible and logs type 1 and type 2 events for this
            // inning with that start time and 0 as the third value.
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("27", startTime, 0, "1", inning_id);
            TrackDeviceUtils.getInstance().addData("27", startTime, 0, "2", inning_id);
        } else {
            // inning_id is set only in onCreateView, so it can still be empty here. The type 3
            // event, which covers startTime up to now, is logged only after a start time exists
            // and an inning id is known.
            if (startTime != 0 && !TextUtils.isEmpty(inning_id)) {
                TrackDeviceUtils.getInstance().addData("27", startTime, System.currentTimeMillis(), "3", inning_id);
            }
        }
    }

}
