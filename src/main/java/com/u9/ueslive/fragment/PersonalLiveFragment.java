/*
 * Shows a tabbed pager of live-stream categories. onRequestData asks the shared MatchCenter for
 * the type list of module "2", filtered by the stored game type. The MatchEvent that answers it
 * triggers updateTypes, which builds a new pager adapter from the cached TypeBean and binds the
 * tab strip to that pager. initView must run before onRequestData, because the request and the
 * rebuild both use the fields it sets.
 */
package com.u9.ueslive.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.u9.ueslive.adapter.PersonalLivePageAdapter;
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

public class PersonalLiveFragment extends BaseFragment {

	private View view;
	private LayoutInflater inflater;
	private PersonalLivePageAdapter mainPageAdapter;
	MatchCenter matchCenter;
	/**
	 * Module code sent with the type request; events carrying any other type code are ignored.
	 */
	private String module = "2";
	private ViewPager mainViewPager;
	private CategoryTabStrip categoryView;
	private String gameType;

	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.fragment_personal_live, null);
		initView();
		return view;
	}

	private void initView() {

		matchCenter = NetPlatform.getInstance().getMatchCenter();
		categoryView = (CategoryTabStrip) view.findViewById(R.id.category_strip);
		mainViewPager = (ViewPager) view.findViewById(R.id.main_view_pager);
	}

	@Override
	protected void onRequestData() {
		// Falls back to "0" when no game type has been stored.
		gameType = UserDefaltData.getInstance().getStringByKey((Contants.SP_TYPE_KEY),"0");
		matchCenter.requestTypes(module,gameType);
	}
	public void onEventMainThread(MatchEvent event) {
		L.d("MatchEvent", event.getErrorMessage());
		if (!TextUtils.equals(event.getTypeCode(), module)) {
			return;
		}
		boolean success;
		switch (event.getEventCode()) {
			case TYPE:
				success = event.getErrorCode() == Constants.ErrorCodes.SUCCESS;
				// Runs even when the request failed, so the pager is built from whatever the
				// MatchCenter has cached for this module.
				updateTypes();
				if (!success) {
					showToast(event.getErrorMessage());
				}
				break;
			default:
				break;
		}

	}

	public void updateTypes() {
		try {
			TypeBean types = matchCenter.getTypes(module);
			// Old pages are dropped before the new adapter is set; any exception during the
			// rebuild is printed and not rethrown.
			mainViewPager.removeAllViews();
			// 页卡内容
			mainPageAdapter = new PersonalLivePageAdapter(getChildFragmentManager(), types.getTypes());
			mainViewPager.setAdapter(mainPageAdapter);
			categoryView.setViewPager(mainViewPager);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
