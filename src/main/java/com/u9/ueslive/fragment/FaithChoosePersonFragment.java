/*
 * Lists the teams for the game type stored under Contants.SP_TYPE_KEY, lets the user pick one, and
 * reports the pick to the hosting PersonFaithActivity through its Handler. onAttach takes that
 * Handler. onCreateView wires the views, reads the game type, starts the HOT_TEAMS request and
 * hides the confirm bar. The success callback stores the parsed teams and calls updateUIS, which
 * sets up the adapter and row clicks and sends message 102 to the activity. Row clicks toggle
 * selectPosition and show or hide the confirm bar, and the confirm button sends message 101
 * carrying the selected FaithBean.
 */
package com.u9.ueslive.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.PersonFaithActivity;
import com.u9.ueslive.adapter.PersonFaithStickyAdapter;
import com.u9.ueslive.bean.FaithBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.view.SideLetterBar;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.net.URI;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人中心-->>信仰战队
 */
public class FaithChoosePersonFragment extends Fragment {

    private View fragmentView;
    private String gameType;
    private RelativeLayout relative_faith_confirm;
    private ListView stickyListHeadersListView;
    private Button btn_faith_choose_confirm;
    private SideLetterBar sideLetterBar;
    /**
     * Handler owned by the hosting activity; it is assigned only when that activity is a
     * PersonFaithActivity, and both message sends in this class use it.
     */
    private Handler hander;
    private List<FaithBean> faithDataList;
    private PersonFaithStickyAdapter adapter;
    private View faith_View_fill;
    /**
     * Index of the selected row in faithDataList, or -1 for none; updateStates uses it to show or
     * hide the confirm bar.
     */
    private int selectPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragmentview_faith_choose_person, null);
        initViews();
        initDatas();
        updateStates();
        return fragmentView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PersonFaithActivity) {
            hander = ((PersonFaithActivity) activity).handlers;
        }

    }

    /**
     * 获取控件
     */
    private void initViews() {
        stickyListHeadersListView = (ListView) fragmentView.findViewById(R.id.personFaith_stickylistView);
        btn_faith_choose_confirm = (Button) fragmentView.findViewById(R.id.btn_faith_choose_confirm);

        relative_faith_confirm = (RelativeLayout) fragmentView.findViewById(R.id.relative_faith_confirm);

        faith_View_fill = fragmentView.findViewById(R.id.faith_View_fill);

    }

    private void initDatas() {
        btn_faith_choose_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is visible only while selectPosition is not -1 (see updateStates),
                // which keeps the index passed to faithDataList.get a real row. what 101 marks a
                // confirmed choice, with the chosen FaithBean as obj.
                Message message = new Message();
                message.what = 101;
                message.obj = faithDataList.get(selectPosition);
                hander.sendMessage(message);

            }
        });

        // Game type id sent as the cid request parameter; "0" is used when no value is stored.
        gameType = UserDefaltData
                .getInstance().getStringByKey(Contants.SP_TYPE_KEY, "0");

        getPlayerData();

    }

    /**
     * 完成自定义列表
     */
    private void updateUIS() {
        adapter = new PersonFaithStickyAdapter(getActivity(), faithDataList);
        stickyListHeadersListView.setAdapter(adapter);
        stickyListHeadersListView.setDivider(null);
        stickyListHeadersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected row again clears the selection: tapping row 3 sets 3,
                // tapping row 3 again gives -1, and tapping row 5 then gives 5.
                if (position == selectPosition) {
                    selectPosition = -1;
                } else {
                    selectPosition = position;
                }
                updateStates();
                // The adapter gets the new index so it can redraw the selected row; -1 means no
                // row is selected.
                adapter.selected(selectPosition);
            }
        });

        //发消息给faithActivity,判断是否需要显示VP滑动的控件
        Message message = new Message();
        // what 102 is sent with no obj after every successful load, once the adapter has been set.
        message.what = 102;
        hander.sendMessage(message);
    }

    /**
     * 更新用户点击选中的状态
     */
    private void updateStates() {
        System.out.println("选择的战队位置::::" + selectPosition);
        if (selectPosition != -1) {
            relative_faith_confirm.setVisibility(View.VISIBLE);
            faith_View_fill.setVisibility(View.VISIBLE);
        } else {
            relative_faith_confirm.setVisibility(View.GONE);
            faith_View_fill.setVisibility(View.GONE);
        }
    }

    /**
     * 从网络获取数据更新信仰页面的
     */
    private void getPlayerData() {
        RequestParams params = new RequestParams();

        params.put("cid", gameType);
        AsyncHttpUtil.get(Contants.HOT_TEAMS, params, new JsonHttpResponseHandler() {
            @Override
            public URI getRequestURI() {
                return super.getRequestURI();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {

                    int errorCode = response.getInt("error_code");
                    System.out.println("Get返回的Json:" + response.toString());
                    // 请求成功
                    if (errorCode == 0) {

                        Gson gson = new Gson();
                        List<FaithBean> faithBeanLists = gson.fromJson(response.getString("output"),
                                new TypeToken<List<FaithBean>>() {
                                }.getType());
                        // A null or empty result keeps any earlier faithDataList instead of
                        // replacing it, and updateUIS still runs.
                        if (faithBeanLists != null && faithBeanLists.size() != 0) {
                            faithDataList = faithBeanLists;
                        }
                        updateUIS();

                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                System.out.println("FaithChoosePerson:+获取失败" + responseString);
                // The request can finish after the fragment has been detached, when getActivity
                // returns null and no Toast can be built from it.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "获取数据失败：" + responseString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                System.out.println("FaithChoosePerson:+获取完成");
            }
        });
    }
}
