/*
 * Hosts the replay tabs. Building the view fetches the shared match center and finds the tab strip
 * and the pager. A data request asks that center for the types of this module, filtered by the
 * stored game type. The answer arrives as a MatchEvent on the main thread, and only TYPE events
 * carrying this module's code rebuild the pager from the center's cached types and bind the tab
 * strip to it.
 */
package com.u9.ueslive.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.u9.ueslive.adapter.ReplayPageAdapter;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.match.MatchCenter;
import com.u9.ueslive.net.match.MatchEvent;
import com.u9.ueslive.net.match.bean.TypeBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.view.CategoryTabStrip;
import com.dalbevia.eslive.R;

/**
 * 点播界面
 */
public class ReplayFragment extends BaseFragment {
    /**
     * This value is both the request argument and the filter for incoming events, so the two must
     * stay the same string.
     */
    private String module = "3";
    private String gameType;
    private View view;
    private LayoutInflater inflater;
    private CategoryTabStrip categoryView;
    private ViewPager mainViewPager;
    private ReplayPageAdapter mainPageAdapter;

    MatchCenter matchCenter;

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_replay, null);
        initView();
        return view;
    }

    @Override
    protected void onRequestData() {
        // Falls back to "0" when no game type has been stored. matchCenter is assigned in
        // initView, so this needs onSuccessView to have run first.
        gameType = UserDefaltData.getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0");
        matchCenter.requestTypes(module, gameType);
    }

    private void initView() {
        matchCenter = NetPlatform.getInstance().getMatchCenter();
        categoryView = (CategoryTabStrip) view.findViewById(R.id.category_strip);
        mainViewPager = (ViewPager) view.findViewById(R.id.main_view_pager);

    }

    public void onEventMainThread(MatchEvent event) {
        boolean isDataSortedSucc = false;

        L.d("MatchEvent", event.getErrorMessage());
        if (!TextUtils.equals(event.getTypeCode(), module)) {
            return;
        }

        switch (event.getEventCode()) {
            case TYPE:
                isDataSortedSucc = (event.getErrorCode() == Constants.ErrorCodes.SUCCESS);
                // The pager is rebuilt whether or not the request succeeded; on failure the error
                // message is also shown as a toast.
                updateTypes();
                if (!isDataSortedSucc) {
                    showToast(event.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }

    public void updateTypes() {
        // Any exception is caught and printed. For example, a null TypeBean gets past
        // removeAllViews and then throws on getTypes, which leaves the pager emptied but still
        // holding its old adapter.
        try {
            TypeBean typeBean = matchCenter.getTypes(module);
            mainViewPager.removeAllViews();
            mainPageAdapter = new ReplayPageAdapter(getChildFragmentManager(), typeBean.getTypes());
            mainViewPager.setAdapter(mainPageAdapter);
            categoryView.setViewPager(mainViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
