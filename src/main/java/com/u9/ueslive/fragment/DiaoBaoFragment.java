/*
 * Shows a pull-to-refresh list of daily news items fetched page by page from
 * Contants.GET_NEWS_DAILY, and opens DiaoBaoDetailActivity with the id of a tapped item. The view
 * is inflated, initViews wires the listeners, and then getDiaoBaoData issues the first request.
 * The pull listeners only set the shared requetType and diaoPage fields before calling
 * getDiaoBaoData. The success callback reads those fields to decide whether to build a new
 * adapter, replace the list or append to it, and which page to ask for next.
 */
package com.u9.ueslive.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.activity.DiaoBaoDetailActivity;
import com.u9.ueslive.adapter.DiaoBaoAdapter;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.DiaoBaoBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.view.PullToRefreshListView;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DiaoBaoFragment extends BaseFragment {

    private View fragmentView;
    PullToRefreshListView ptrlv_diaobao_fragment_main;

    /**
     * Next page number to request; it starts at 1, is set to 2 after any first-page load, and goes
     * up by one after each successful load-more.
     */
    private int diaoPage = 1;

    private List<DiaoBaoBean> diaoBaoBeanList;
    DiaoBaoAdapter diaoBaoAdapter;
    /**
     * Mode of the request in flight, read by the success callback: "1" initial load, "2" pull-down
     * refresh, "3" pull-up load more. It keeps its last value between requests.
     */
    private String requetType = "1";// 1初始加载，2下拉刷新，3上啦加载更多

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        fragmentView = inflater.inflate(R.layout.fragment_diaobao, null);

        initViews();

        getDiaoBaoData();
        return fragmentView;
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        ptrlv_diaobao_fragment_main = (PullToRefreshListView) fragmentView.findViewById(R.id.ptrlv_diaobao_fragment_main);
        ptrlv_diaobao_fragment_main.setPullDownable(true);
        ptrlv_diaobao_fragment_main.setPullUpable(true);
        ptrlv_diaobao_fragment_main.setOnStartRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1, so the callback replaces the whole list rather
                // than appending to it.
                requetType = "2";
                diaoPage = 1;
                getDiaoBaoData();
            }
        });

        ptrlv_diaobao_fragment_main.setOnEndRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // diaoPage is left as is, so this asks for the page after the last one loaded;
                // after the first load diaoPage is 2, so page 2 is requested.
                requetType = "3";
                getDiaoBaoData();
            }
        });
		/*
		 * 点击item进入详情
		 */
        ptrlv_diaobao_fragment_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is treated as one more than the bean's index in
                // diaoBaoBeanList, so position 1 opens the first item.
                DiaoBaoDetailActivity.createActivity(getActivity(), diaoBaoBeanList.get(position - 1).getId());
            }
        });

    }

    /**
     * 联网获取列表数据
     */
    private void getDiaoBaoData() {
        RequestParams params = new RequestParams();
        params.put("page", "" + diaoPage);
        AsyncHttpUtil.get(Contants.GET_NEWS_DAILY, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    System.out.println("获取social信息：" + response);
                    int error_code = response.getInt("error_code");
                    if (error_code == 0) {
                        // The refresh indicator is stopped before parsing, so it also ends on the
                        // empty-result path below, which returns early.
                        ptrlv_diaobao_fragment_main.onRefreshComplete();
                        Gson gson = new Gson();
                        List<DiaoBaoBean> datas = gson.fromJson(response.getString("output"),
                                new TypeToken<List<DiaoBaoBean>>() {
                                }.getType());
                        // An empty page leaves diaoPage unchanged, so the next pull-up asks for
                        // the same page again.
                        if (datas == null || datas.size() == 0) {
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_LONG).show();
                            return;
                        }


                        // The adapter-null check also sends a refresh or load-more that completes
                        // before any list exists into this branch, so the later branches can rely
                        // on diaoBaoBeanList and diaoBaoAdapter being set.
                        if (requetType.equals("1") || diaoBaoAdapter == null) {
                            diaoBaoBeanList = new ArrayList<DiaoBaoBean>();
                            diaoBaoBeanList.addAll(datas);
                            // 把数据设置给pull刷新对象，系统会刷新listview
                            diaoBaoAdapter = new DiaoBaoAdapter(diaoBaoBeanList, getActivity());
                            ptrlv_diaobao_fragment_main.setAdapter(diaoBaoAdapter, false);
                            // Page 1 has just been shown, so the next load-more requests page 2.
                            diaoPage = 2;
                        } else if (requetType.equals("2")) {

                            diaoBaoBeanList.clear();
                            diaoBaoBeanList.addAll(datas);
                            diaoBaoAdapter.notifyDataSetChanged();
                            diaoPage = 2;

                        } else {
                            diaoBaoBeanList.addAll(datas);
                            diaoBaoAdapter.notifyDataSetChanged();
                            // Trace: with diaoPage at 2, page 2 is appended and diaoPage becomes
                            // 3.
                            diaoPage++;
                        }
                    }

                    // 请求失败
                    else {
                        ptrlv_diaobao_fragment_main.onRefreshComplete();
                        Toast.makeText(U9Application.getContext(),
                                "失败:" + response.getString(Contants.ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ptrlv_diaobao_fragment_main.onRefreshComplete();
                Toast.makeText(U9Application.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onRequestData() {

    }
}
