/*
 * Shows one category's list of personal live streams under a sticky date title, keyed by the type
 * string given to newInstance. That type is used to request data from the shared MatchCenter, to
 * filter incoming MatchEvents and to read the cached PersonalLiveBean back. updateLive copies the
 * cached list into the adapter's backing list, and a click opens either a video player or an
 * external app. The first load sends a null page, while a pull-up sends "0".
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.u9.ueslive.adapter.PersonAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.match.MatchCenter;
import com.u9.ueslive.net.match.MatchEvent;
import com.u9.ueslive.net.match.bean.PersonalLiveBean;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalLivePageFragment extends BaseFragment {

	private static final String TYPE_KEY = "type_key";

	private View view;
	private MatchCenter matchCenter;
	private PullToRefreshListView lvMain;
	private List<PersonalLiveBean.PersonalLiveData> liveList;
	private PersonAdapter liveAdapter;
	private String type;
	private String gameType;

	/**
	 * Keeps the type code in the fragment arguments, where initView and onRequestData read it
	 * back.
	 */
	public static PersonalLivePageFragment newInstance(String key) {
		L.d("PersonalLivePageFragment.newInstance(%s)", key);
		PersonalLivePageFragment fragment = new PersonalLivePageFragment();
		Bundle bundle = new Bundle();
		bundle.putString(TYPE_KEY, key);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		matchCenter = NetPlatform.getInstance().getMatchCenter();
		view = inflater.inflate(R.layout.fragment_personal_live_page, null);
		initView();
		return view;
	}

	private void initView() {
		type = getArguments().getString(TYPE_KEY);
		lvMain = (PullToRefreshListView) view.findViewById(R.id.lv_fragment_match_replay_main);
		lvMain.setPullUpable(true);
		// The list and adapter are created once per fragment instance. The adapter holds a
		// reference to liveList, so updateLive changes that same list in place instead of
		// replacing it.
		if (liveList == null || liveAdapter == null) {
			liveList = new ArrayList<PersonalLiveBean.PersonalLiveData>();
			liveAdapter = new PersonAdapter(liveList, lvMain);
			lvMain.setAdapter(liveAdapter);
		}
		lvMain.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onRequestData("0");
			}
		});
		lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				PullToRefreshListView lv = (PullToRefreshListView) view;
				// Compares the first visible row's date with the row above it. For dates [A, A,
				// B], firstVisibleItem 2 compares A with B, which differ, so moveTitle("A") is
				// called. At index 1 both dates are A, so updateTitle("A") is called. Row 0 and
				// indexes at or past the list size leave the title alone.
				if (firstVisibleItem == 0) {
				} else if (firstVisibleItem < liveList.size()) {
					String str0 = liveList.get(firstVisibleItem - 1).getDate();
					String str1 = liveList.get(firstVisibleItem).getDate();
					if (!str0.equals(str1)) {
						lv.moveTitle(str0);
					} else {
						lv.updateTitle(str1);
					}
				}
			}

		});
		lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The raw click position is used as the index into the MatchCenter's cached list.
				enterPersonalPage(arg2);
			}
		});

	}

	@Override
	protected void onRequestData() {
		onRequestData(null);
	}

	protected void onRequestData(String pageString) {

		type = getArguments().getString(TYPE_KEY);
        gameType = UserDefaltData.getInstance().getStringByKey((Contants.SP_TYPE_KEY),"0");
		matchCenter.requestPersonalLive(type,gameType, pageString);
	}

	public void enterPersonalPage(int position) {
		PersonalLiveBean.PersonalLiveData liveData = matchCenter.getPersonalLive(type).getPersonalLiveData().get(position);
		if (liveData == null)
			return;
		long channel = liveData.getChannel();
		String app = liveData.getTargetApp();
		String url = liveData.getTargetUrl();
        String para = liveData.getParams();
		String title = liveData.getTitle();
		U9Application.getTtApi().notifyViewPersonalLive(FactoryFragment.getInstacne().getHandler(), liveData.getId());
		System.out.println("personal--open app"+channel+" "+app+" "+para);

		// Entries that have not started or have ended open the video player with the target URL.
		// Live entries first try the app picked by channel and target app, and fall back to the
		// player when openAppByType returns false.
		if (liveData.getStatus()==Contants.GAME_STATUS_BEFORE||liveData.getStatus()==Contants.GAME_STATUS_END){
			U9Utils.getInstance().openVideoPlayer(getActivity(), url);
		}else {
		    if (!U9Utils.getInstance().openAppByType(channel, app,  para)){
                System.out.println("personal--open url"+url);
                U9Utils.getInstance().openVideoPlayer(getActivity(), url);
            }
		}
	}

	/**
	 * 接收事件处理类
	 */
	public void onEventMainThread(MatchEvent event) {
		L.d("MatchEvent ErrorMsg %s", event.getErrorMessage());
		L.d("MatchEvent TypeCode %s", event.getTypeCode());
		// Each page instance reacts only to events for its own type, not to events for other
		// categories.
		if (!TextUtils.equals(event.getTypeCode(), type)) {
			return;
		}
		boolean success;
		switch (event.getEventCode()) {
		case PERSONAL_LIVE:
			success = event.getErrorCode() == Constants.ErrorCodes.SUCCESS;
			updateLive(success);
			if (!success) {
				showToast(event.getErrorMessage());
			}
			break;
		}

	}

	public void updateLive(boolean success) {

		// Ending the refresh first stops the pull indicator even when the request failed and the
		// list stays unchanged.
		lvMain.onRefreshComplete();

		if (!success) {
			return;
		}

		PersonalLiveBean liveBean = matchCenter.getPersonalLive(type);
		List<PersonalLiveBean.PersonalLiveData> bean = liveBean.getPersonalLiveData();

		liveList.clear();
		liveList.addAll(bean);
		// Reattaches the adapter if the list view has none, for example after the view was rebuilt
		// while liveList and liveAdapter were kept.
		if (lvMain.getAdapter() == null) {
			lvMain.setAdapter(liveAdapter);
		}
		liveAdapter.notifyDataSetChanged();
        if (liveList.isEmpty())return;
        String date = liveList.get(0).getDate();
        lvMain.updateTitle(date);
        lvMain.onRefreshComplete();
	}

}
