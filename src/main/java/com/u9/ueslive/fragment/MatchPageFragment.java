/*
 * Shows one page of matches for a single type code in a pull-to-refresh list, loading the data
 * through a shared match center and receiving the result back as an event. onSuccessView builds
 * the list and wires pull-down and pull-up to onRequestData; the result arrives in
 * onEventMainThread, which hands it to updateMatch to refill the adapter's list and scroll to a
 * row. Tapping a row goes through enterDetail, which either fetches stream sources into a picker
 * dialog or opens the replay or live screen, depending on gameType and the match status.
 * matchCenter is assigned in onSuccessView, and every request, event and click path dereferences
 * it, so the view must be built first.
 */
package com.u9.ueslive.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.u9.ueslive.adapter.MatchAdapter;
import com.u9.ueslive.bean.LiveVideoBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.NetPlatform;
import com.u9.ueslive.net.match.MatchCenter;
import com.u9.ueslive.net.match.MatchEvent;
import com.u9.ueslive.net.match.bean.MatchBean.MatchData;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.protocol.DetailProtocol;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.L;
import com.u9.ueslive.utils.ScreenUtil;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.ActionSheetDialog;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 比赛列表页面，按type加载对应的比赛数据
 */
public class MatchPageFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the type and from which initView and onRequestData
     * read it back.
     */
    private static final String TYPE_KEY = "type_key";

    /**
     * 用来进行条目定位的消息
     */
    private static int SET_POSITION = 0xB001;
    private View view;
    private MatchCenter matchCenter;
    /**
     * The same list instance is handed to the adapter once; updateMatch replaces its contents in
     * place so the adapter never needs a new list.
     */
    private List<MatchData> matchList;
    private MatchAdapter matchAdapter;
    private PullToRefreshListView lvMain;
    private String type;
    /**
     * Set to 1 by a pull-down and 2 by a pull-up just before the request; updateMatch checks for 1
     * to choose the fixed scroll target.
     */
    private int refreshType;
    /**
     * Read from user defaults with default "0"; the value "6" changes both how the adapter is
     * attached and what a row click does.
     */
    private String gameType;
    /**
     * False until the first positioned load, which is delayed 500 ms; later loads with a show
     * location scroll at once.
     */
    private boolean notFirstRefresh;
    /**
     * The sheet item listeners read this field when clicked rather than keeping their own copy of
     * the parsed response.
     */
    private LiveVideoBean liveVideoBean;
    private Animation animation;
    private Dialog loadDialog;
    private TextView loadTextView;

    /**
     * Storing type in the arguments bundle rather than a field lets it survive the fragment being
     * recreated by the system.
     */
    public static MatchPageFragment newInstance(String type) {
        L.d("MatchPageFragment.newInstance(%s)", type);
        MatchPageFragment fragment = new MatchPageFragment();
        // 讲type存储到bundle中
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        // Assigned before initView so the refresh listeners it installs can already reach the
        // match center.
        matchCenter = NetPlatform.getInstance().getMatchCenter();
        view = inflater.inflate(R.layout.fragment_matchpage, null);
        initView();
        return view;
    }

    private void initView() {
        gameType = UserDefaltData.getInstance().getStringByKey(
                Contants.SP_TYPE_KEY, "0");
        type = getArguments().getString(TYPE_KEY);
        lvMain = (PullToRefreshListView) view.findViewById(R.id.lv_fragment_match_replay_main);
        lvMain.setPullDownable(true);
        lvMain.setPullUpable(true);
        matchList = new ArrayList<>();
        matchAdapter = new MatchAdapter<>(matchList, lvMain);

        // For game type "6" the two-argument setAdapter is used with false; every other game type
        // uses the one-argument form.
        if (gameType.equals("6")) {
            lvMain.setAdapter(matchAdapter, false);
        } else {
            lvMain.setAdapter(matchAdapter);
        }

        lvMain.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down requests with flag "1" and pull-up with flag "0", and refreshType is
                // recorded first so updateMatch can tell which gesture it answers.
                refreshType = 1;
                onRequestData("1");
            }
        });
        lvMain.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshType = 2;
                onRequestData("0");
            }
        });

        // 跳转到某一场比赛的详情页面
        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked position is shifted down by one before indexing the data, so a tap
                // on position 3 opens match index 2.
                enterDetail(position - 1);
            }
        });

    }

    @Override
    protected void onRequestData() {
        // The no-argument request passes a null flag, which is distinct from the "1" and "0" sent
        // by the pull gestures.
        onRequestData(null);
    }

    protected void onRequestData(String flag) {
        // Both values are read again on every request, so a changed game type preference takes
        // effect on the next load.
        type = getArguments().getString(TYPE_KEY);
        gameType = UserDefaltData.getInstance().getStringByKey(
                Contants.SP_TYPE_KEY, "0");
        matchCenter.requestMatch(type, gameType, flag);
    }

    protected void enterDetail(int position) {
        // Indexes the center's current list for this type, not matchList; the two hold the same
        // items after a successful updateMatch.
        MatchData data = matchCenter.getMatch(type).getMatchData()
                .get(position);

        long currentStatus = data.getStatus();
        // 进行中的比赛弹出对话框，选择直播源

        if (currentStatus == Contants.GAME_STATUS_UNDERWAY && !TextUtils.isEmpty(gameType) && gameType.equals("6") ) {
            showLoading("");
            // The match id is sent as the room_id query parameter, and the loading dialog stays up
            // until onFinish.
            AsyncHttpUtil.get(Contants.URL_VIDEO + "?room_id=" + data.getId(), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Gson gson = new Gson();
                    // The whole JSON response is mapped onto LiveVideoBean, whose output list
                    // supplies the selectable sources.
                    liveVideoBean = gson.fromJson(response.toString(), LiveVideoBean.class);
                    ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true);
                    System.out.println("直播选择：" + liveVideoBean.toString());
                    if (liveVideoBean.getOutput() != null && liveVideoBean.getOutput().size() != 0) {
                        // One sheet item per output entry, labelled by its name; finalI captures
                        // the loop index so each item opens its own entry's URL.
                        for (int i = 0; i < liveVideoBean.getOutput().size(); i++) {
                            final int finalI = i;
                            dialog.addSheetItem(liveVideoBean.getOutput().get(i).getName(), ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            U9Utils.getInstance().openVideoPlayer(getActivity(), liveVideoBean.getOutput().get(finalI).getUrl());
                                        }
                                    });
                        }
                    }

                    // The sheet is shown even when no outputs were added, leaving only the cancel
                    // button.
                    dialog.setCancle(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    // Called here and again in onFinish; the second call does nothing because
                    // dismissLoading checks isShowing first.
                    dismissLoading();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // A failed request shows no dialog or message; onFinish still removes the
                    // loading dialog.
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoading();
                }
            });


        } else if (!TextUtils.isEmpty(gameType) && gameType.equals("6")) {
            // 该类型下其余状态的比赛不进入详情
        } else {

            // 判断进入回放还是实时直播界面
            if (currentStatus == Contants.GAME_STATUS_END) {
                // 封装一些固有的数据到DetailProtocol
                DetailProtocol.getInstance().setMatchId(data.getId());
                // The shared DetailProtocol receives id, follow count, online count and status
                // before the replay screen starts.
                DetailProtocol.getInstance().setFollowCount(data.getFollowCount());
                DetailProtocol.getInstance().setOnlineCount(data.getOnlineCount());
                DetailProtocol.getInstance().setMatchStatus(data.getStatus());
                // 将两个队名封装到bundle中
                Bundle bundle = new Bundle();
                bundle.putString("team_a", data.getTeam1());
                bundle.putString("team_b", data.getTeam2());
                // 显示回放
                U9Utils.startLiveActivity(getActivity(), data.getId(), bundle);
            } else {
                // 进行实时直播
                String id = data.getId();
                // The live URL is LIVE_URL, then the id, then URL_POSTFIX; an id "42" gives
                // LIVE_URL + "42" + URL_POSTFIX.
                String url = Contants.LIVE_URL + id + Contants.URL_POSTFIX;
                // 将url封装到bundle中
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("team_a", data.getTeam1());
                bundle.putString("team_b", data.getTeam2());
                U9Utils.startLiveActivity(getActivity(), id, bundle);
            }
        }
    }

    /**
     * Events carrying another page's type code are dropped, so several pages can share one match
     * center without updating each other.
     */
    public void onEventMainThread(MatchEvent event) {
        L.d("MatchEvent ErrorMsg %s", event.getErrorMessage());
        L.d("MatchEvent TypeCode %s", event.getTypeCode());

        if (!TextUtils.equals(event.getTypeCode(), type)) {
            return;
        }

        switch (event.getEventCode()) {
            case MATCH:
                // updateMatch runs on failure too so the refresh indicator stops; a toast appears
                // only when the failure carries a message.
                boolean success = event.getErrorCode() == Constants.ErrorCodes.SUCCESS ? true
                        : false;
                updateMatch(success);
                if (!success && !TextUtils.isEmpty(event.getErrorMessage())) {
                    showToast(event.getErrorMessage());
                }
                break;
        }
    }

    public void updateMatch(boolean success) {
        // Ending the refresh before the success check keeps the indicator from spinning after a
        // failed load.
        lvMain.onRefreshComplete();
        if (!success)
            return;

        List<MatchData> data = matchCenter.getMatch(type).getMatchData();
        matchList.clear();
        matchList.addAll(data);
        // 关联数据
        if (lvMain.getAdapter() == null) {
            if (gameType.equals("6")) {
                lvMain.setAdapter(matchAdapter, false);
            } else {
                lvMain.setAdapter(matchAdapter);
            }
        }
        // 刷新数据
        matchAdapter.notifyDataSetChanged();
        // 数据为空时的处理
        if (matchList.isEmpty()) {
            // With no matches there is no positioning and no scroll listener is installed on this
            // pass.
            return;
        }

        // 进行条目定位
        int position = matchCenter.getMatch(type).getShowLocation();
        System.out.println("setPosition(position)---:::" + position + "::"
                + matchCenter.getMatch(type).getMatchData().size());
        if (position > 0) {
            if (notFirstRefresh) {
                System.out.println("setPosition(position)---1");
                setPosition(position);
            } else {
                System.out.println("setPosition(position)---2");
                Message msg = handler.obtainMessage();
                msg.what = SET_POSITION;
                msg.obj = position;
                // The first positioned load scrolls after a 500 ms delay through the handler
                // instead of immediately.
                handler.sendMessageDelayed(msg, 500);
                notFirstRefresh = true;
            }
        } else {
            // 没有定位位置且为下拉刷新时，定位到固定条目
            if (refreshType == 1) {
                System.out.println("setPosition(position)---2.2");
                Message msg = handler.obtainMessage();
                msg.what = SET_POSITION;
                // With no show location, a pull-down scrolls to row 21 after 100 ms.
                msg.obj = 21;
                handler.sendMessageDelayed(msg, 100);
                notFirstRefresh = true;
            } else {
                // 在最顶端显示开始算起的时间如7-1
                String date = matchList.get(0).getDate();
                lvMain.updateTitle(date);
            }
        }
        // A new scroll listener replaces the previous one on each successful, non-empty update.
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                PullToRefreshListView plv = (PullToRefreshListView) view;
                // For a first visible row i from 1 to size-1, dates of rows i-1 and i are
                // compared; with rows 4 and 5 on different dates the title moves to row 4's date,
                // otherwise it is just updated to it.
                if (firstVisibleItem != 0 && firstVisibleItem < (matchList.size())) {
                    String preDate = matchList.get(firstVisibleItem - 1)
                            .getDate();
                    String date = matchList.get(firstVisibleItem).getDate();
                    if (!preDate.equals(date)) {
                        plv.moveTitle(preDate);
                    } else {
                        plv.updateTitle(preDate);
                    }
                }
            }
        });
    }

    /**
     * handler处理消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SET_POSITION is handled; msg.obj is the boxed row index set by updateMatch.
            if (msg.what == SET_POSITION) {
                int position = (int) msg.obj;
                setPosition(position);
            }
        }
    };

    /**
     * 定位到指定条目
     *
     * @param position
     */
    private void setPosition(int position) {
        lvMain.setSelection(position);
        // The adapter is invalidated after the selection so the list redraws at the new row.
        matchAdapter.notifyDataSetInvalidated();
    }

    protected void showLoading(String msg) {
        // The dialog is built once, sized to the full screen, and reused by later calls.
        if (loadDialog == null) {
            // 初始化dialog
            loadDialog = new Dialog(getActivity(), R.style.laodingdialog);
            loadDialog.setContentView(R.layout.dialog_loading);
            loadTextView = (TextView) loadDialog
                    .findViewById(R.id.dl_loading_text);
            // 初始化窗口的布局参数，铺满屏幕
            WindowManager.LayoutParams params = loadDialog.getWindow().getAttributes();
            params.width = ScreenUtil.getScreenWidth(getActivity());
            params.height = ScreenUtil.getScreenHeight(getActivity());
            loadDialog.getWindow().setAttributes(params);
            loadDialog.setCanceledOnTouchOutside(false);
            // 加载行动画
            animation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.loading_animation);
            loadDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // 处理文字消息，默认“加载中”
        if (!TextUtils.isEmpty(msg)) {
            loadTextView.setText(msg);
        } else {
            loadTextView.setText("加载中...");
        }
        // 显示dialog
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    protected void dismissLoading() {
        // 如果dialog为空就不执行任何操作
        if (loadDialog == null) {
            return;
        }
        // 判断是否显示，如果显示则关闭dialog
        if (loadDialog.isShowing() && getActivity() != null) {
            loadDialog.dismiss();
        }
    }
}
