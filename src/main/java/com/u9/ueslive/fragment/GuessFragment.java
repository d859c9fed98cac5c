/*
 * Fragment that shows the guess (betting) list for one match, switching between a logged-in panel
 * and a logged-out panel. Callers set mode and match id before the view is built. Requests go
 * through the LotteryProtocol and LotteryBetProtocol singletons, which both get this fragment's
 * Handler, so query and bet results come back as messages to updateUi. On a successful update, the
 * protocol's lottery list is copied into the list the adapter owns, and the ListView is resized to
 * fit every row. The onEventMainThread methods react to user-center events by refreshing the score
 * or rebuilding the login panels.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.u9.ueslive.activity.EverydayTaskActivity;
import com.u9.ueslive.activity.GuessRuleActivity;
import com.u9.ueslive.activity.MyGuessActivity;
import com.u9.ueslive.activity.SignLoginActivity;
import com.u9.ueslive.adapter.GuessOperateListViewAdapter;
import com.u9.ueslive.bean.LotteryBean;
import com.u9.ueslive.bean.LotteryBetBean;
import com.u9.ueslive.bean.LotteryData;
import com.u9.ueslive.holder.GuessOperateListViewHolder;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.RegisterEvent;
import com.u9.ueslive.platform.user.event.UserInfoChangedEvent;
import com.u9.ueslive.protocol.LotteryBetProtocol;
import com.u9.ueslive.protocol.LotteryProtocol;
import com.u9.ueslive.utils.UIUtils;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞猜操作页面
 * 
 */
public class GuessFragment extends BaseFragment {
	/**
	 * Selects the layout inflated in onSuccessView; any other value falls back to the MODE_NORMAL
	 * layout.
	 */
	public final static int MODE_NORMAL = 0;
	public final static int MODE_DIY = 1;

	/**
	 * 竞猜列表
	 */
	ListView guessOperateListView;
	/**
	 * 竞猜数据
	 */
	List<LotteryData> guessOperateList;
	/**
	 * 竞猜列表的适配器
	 */
	GuessOperateListViewAdapter guessOperateListViewAdapter;

	/**
	 * 竞猜列表的回调
	 */
	GuessOperateListViewHolder guessOperateListViewHolder;

	/**
	 * 登录后的布局
	 */
	RelativeLayout guessOperateLoginOk;
	/**
	 * 未登录的布局
	 */
	RelativeLayout guessOperateLoginNo;

	/**
	 * 未登录的提示
	 */
	TextView guessOperateNeedLogin;

	/**
	 * 登录后的竞猜规则按钮
	 */
	Button guessOperateRule;
	/**
	 * 我的竞猜
	 */
	TextView guessMine;
	/**
	 * 查询竞猜的数据
	 */
	LotteryProtocol lotteryProtocol;
	/**
	 * 提交竞猜的数据
	 */
	LotteryBetProtocol lotteryBetProtocol;

	/**
	 * 是否登录
	 */
	Boolean islogin = null;

	/**
	 * 赛程的ID
	 */
	String matchid = null;

	/**
	 * Root of the inflated layout; initViewByIsLogin looks up views in it, so it must be set
	 * before that method runs.
	 */
	View view;
	/**
	 * 显示的样式类型
	 */
	private int mode;	
	
	
	/**
	 * Stays null until the logged-in branch of initViewByIsLogin runs, which is why updateMySorce
	 * checks it.
	 */
	TextView guessScore;

	public interface CallBack {
		public void setTag();
	}

	public void setCallBack(GuessOperateListViewHolder callBack2) {
		this.guessOperateListViewHolder = callBack2;
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
	 * protocol results posted here run on that thread; a NullPointerException from updateUi is
	 * printed and swallowed instead of crashing.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				updateUi(msg);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		};
	};

	/**
	 * Local message code for the delayed DIY-mode request; it must stay distinct from the two
	 * protocol result codes handled in updateUi.
	 */
	private static final int REQUEST_DATA = 4122;

	private void updateUi(Message msg) {
		if (msg.what == 12544) {// 查询竞猜成功，更新ui
			updateGuessOperateList((LotteryBean) msg.obj);

		} else if (msg.what == 12546) {// 提交竞猜接口UI回调
			LotteryBetBean obj2 = (LotteryBetBean) msg.obj;
			// The list refresh runs before the null check, so a null bet result still goes through
			// the protocol update.
			updateGuessBetList(obj2);
			if (obj2 != null) {
				if (obj2.getError_code() != 0) {
					// Error 5003 opens the daily-task dialog; any other non-zero code just toasts
					// the server message.
					if (obj2.getError_code() == 5003) {
						showNoScoreDialog();
					} else
						showToast(obj2.getError_msg());
				} else {
					showToast("投注成功");
					// After a successful bet, user info is requested again so the displayed score
					// can follow the spent points.
					RyPlatform.getInstance().getUserCenter().requestUserInfo();
				}

			}
		} else if (msg.what == REQUEST_DATA) {
			onRequestGuessData();
		}
	}

	public void showNoScoreDialog() {

		// The confirm listener opens the daily task screen; the cancel listener does nothing, so
		// the dialog only closes.
		showAlertDialog("积分不足,去做每日任务吧", "", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent everydayTask = new Intent(getActivity(),
						EverydayTaskActivity.class);
				startActivity(everydayTask);

			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * 根据 提交竞猜接口 返回的数据进行UI更新
	 * 
	 * @param obj2
	 */
	private void updateGuessBetList(LotteryBetBean obj2) {
		Boolean success = LotteryBetProtocol.getInstance().update(obj2);
		// The Boolean from the protocol update decides whether the list is rebuilt; false leaves
		// the current rows shown.
		updateGuessOperateData(success);
	}

	/**
	 * 根据 查询竞猜接口 返回的数据进行UI更新
	 * 
	 * @param lotterys
	 */
	private void updateGuessOperateList(LotteryBean lotterys) {
		Boolean success = LotteryProtocol.getInstance().update(lotterys);
		updateGuessOperateData(success);

	}

	@Override
	protected View onSuccessView(LayoutInflater inflater) {
		// The mode is read only here, so calling setMode after the view exists does not change the
		// layout.
		switch (mode) {
		case MODE_NORMAL:
			view = inflater.inflate(R.layout.fragment_guess_1, null);
			break;
		case MODE_DIY:
			view = inflater.inflate(R.layout.fragment_guess_2, null);
			break;
		default:
			view = inflater.inflate(R.layout.fragment_guess_1, null);
			break;
		}

		initGuessOperateView(view);
		return view;
	}

	/**
	 * 初始化用户界面
	 */
	public void initGuessOperateView(View view) {
		// 未登录的布局
		guessOperateLoginNo = (RelativeLayout) view
				.findViewById(R.id.rl_GuessOperate_LoginNo);
		// 登录后的布局
		guessOperateLoginOk = (RelativeLayout) view
				.findViewById(R.id.rl_GuessOperate_LoginOk);
		// 按登录状态显示对应布局
		initViewByIsLogin(getLoginState());
		// 竞猜列表
		guessOperateListView = (ListView) view
				.findViewById(R.id.lv_GuessOperate_ListView);

		// The list and adapter are created once and reused when the view is rebuilt. A new
		// ListView then has no adapter until updateGuessOperateData attaches it.
		if (guessOperateList == null || guessOperateListViewAdapter == null) {
			guessOperateList = new ArrayList<LotteryData>();
			guessOperateListViewAdapter = new GuessOperateListViewAdapter(
					guessOperateList, guessOperateListView, this);
			guessOperateListView.setAdapter(guessOperateListViewAdapter);
		}
		guessOperateListViewAdapter.setGuessOperateActivity(getActivity());

	}

	/**
	 * 根据登录状态初始化登录后和未登录后的布局
	 */
	public void initViewByIsLogin(Boolean isLogin) {
		// Unboxes the flag, so a null login state would throw here. In the logged-out case,
		// tapping the panel shows the LoginTypePopview.
		if (!isLogin) {// 未登录
			guessOperateLoginNo.setVisibility(View.VISIBLE);
			guessOperateNeedLogin = (TextView) view
					.findViewById(R.id.tv_Guess_NeedLogin);
			guessOperateLoginNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent signIn = new Intent(UIUtils.getContext(),
							SignLoginActivity.class);
					switch (mode) {
					case MODE_NORMAL:
						// 登录成功回到竞猜界面
						signIn.putExtra("login_ok_skip_key", 1);
						break;
					case MODE_DIY:
						// 登录成功回到竞猜界面
						signIn.putExtra("login_ok_skip_key", 2);
						break;
					default:
						// 登录成功回到竞猜界面
						signIn.putExtra("login_ok_skip_key", 1);
						break;
					}

					LoginTypePopview pop = new LoginTypePopview(getActivity());
					pop.initViews();
				}
			});

		} else {

			guessOperateLoginNo.setVisibility(View.GONE);
		}
		// The logged-in views are looked up again on every call, and their listeners and the score
		// text are set each time.
		if (isLogin) {// 登录后
			guessOperateLoginOk.setVisibility(View.VISIBLE);
			guessMine = (TextView) view.findViewById(R.id.btn_Guess_Guesses);
			guessOperateRule = (Button) view.findViewById(R.id.btn_Guess_Rule);
			guessScore = (TextView) view
					.findViewById(R.id.tv_Guess_MineScoreText);
			updateMySorce();
			guessMine.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent MyGuessInfo = new Intent(UIUtils.getContext(),
							MyGuessActivity.class);
					startActivity(MyGuessInfo);
				}
			});

			guessOperateRule.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 竞猜规则界面
					Intent guessRule = new Intent(UIUtils.getContext(),
							GuessRuleActivity.class);
					startActivity(guessRule);
				}
			});

		} else {
			guessOperateLoginOk.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onRequestData() {
		// DIY mode defers the query by 100 ms through the Handler (REQUEST_DATA ends in
		// onRequestGuessData); normal mode queries at once.
		if (mode == MODE_DIY) {
			handler.sendEmptyMessageDelayed(REQUEST_DATA, 100);
		} else {
			onRequestGuessData();
		}

	}

	private void onRequestGuessData() {
		// 查询竞猜
		lotteryProtocol = LotteryProtocol.getInstance();
		// matchid stays null unless setMatchId was called first, and it is passed to the protocol
		// as is.
		lotteryProtocol.setMatchId(matchid);
		lotteryProtocol.setHandler(handler);
		lotteryProtocol.request();

		// 提交竞猜的回调
		LotteryBetProtocol.getInstance().setHandler(handler);

	}

	/**
	 * 根据接口返回结果更新竞猜列表数据
	 */
	public void updateGuessOperateData(Boolean loginState) {
		// The parameter is the protocol update result, not a login state; false skips the refresh.
		if (!loginState) {
			return;
		}
		// 竞猜数据
		List<LotteryData> list = LotteryProtocol.getInstance().getLotteries();

		// The list is cleared and refilled in place, because the adapter holds this same instance.
		guessOperateList.clear();
		guessOperateList.addAll(list);
		if (guessOperateListView.getAdapter() == null) {
			guessOperateListView.setAdapter(guessOperateListViewAdapter);
		}
		System.out.println("更新竞猜数据L::" + list.size());
		// 标识数据发生改变并重新显示
		guessOperateListViewAdapter.notifyDataSetChanged();
		// The height is recomputed after each refresh so the ListView shows every row without
		// scrolling.
		setListViewHeightBasedOnChildren(guessOperateListView);
		guessOperateList.isEmpty();

	}

	/**
	 * 查询登录状态
	 */
	public Boolean getLoginState() {
		return RyPlatform.getInstance().getUserCenter().isLogined();
	}

	/**
	 * 设置比赛id
	 * 
	 * @param match_id
	 */
	public void setMatchId(String match_id) {
		this.matchid = match_id;

	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	private void updateMySorce() {
		if (guessScore != null) {
			// Reads the score from the user center's current account each time, so it reflects the
			// last user info fetched.
			guessScore.setText(String.valueOf(RyPlatform.getInstance().getUserCenter()
					.getAccount().getScore()));
		}

	}

	public void onEventMainThread(UserInfoChangedEvent event) {
		Log.e("tag", event.getErrorMessage());
		// On success only the score text is refreshed; a failure toasts the event's message.
		if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
			updateMySorce();
		} else {
			showToast(event.getErrorMessage());
		}

	}

	public void onEventMainThread(LoginEvent event) {
		Log.e("tag", event.getErrorMessage());
		// A successful login switches the panels and queries again, which also reattaches the
		// Handler to both protocols.
		if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
			initViewByIsLogin(getLoginState());
			onRequestData();
		}
	}

	public void onEventMainThread(RegisterEvent event) {
		Log.e("tag", event.getErrorMessage());
		if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
			initViewByIsLogin(getLoginState());
			onRequestData();
		}
	}

	/**
	 * Sums the heights of all rows measured with unspecified specs (measure(0, 0)) and adds a
	 * divider between each pair. For example, 3 rows of 100 px with 2 px dividers give 300 + 2 × 2
	 * = 304. Returns without change when the view or its adapter is null.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		if (listView == null)
			return;

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
}
