/*
 * Builds the discovery screen: onSuccessView inflates the layout, initView looks up each entry
 * row, and initData wires each row to an activity, to a page in WebActivity or to a fragment
 * switch, and then fetches a remote list of links for the ListView. The fetched list replaces the
 * list field and backs both the adapter and the item click handler, so both read the same entries
 * by position. initView must run before initData, because initData sets listeners on the views
 * that initView looked up.
 */
package com.u9.ueslive.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.u9.ueslive.activity.FansDefineActivity;
import com.u9.ueslive.activity.LolCompetationStateActivity;
import com.u9.ueslive.activity.MallActivity;
import com.u9.ueslive.activity.RentOWActivity;
import com.u9.ueslive.activity.S6ScoreActivity;
import com.u9.ueslive.activity.UploadLolRecordActivity;
import com.u9.ueslive.activity.WebActivity;
import com.u9.ueslive.adapter.DiscoveryWebsAdapter;
import com.u9.ueslive.bean.DiscoveryBean;
import com.u9.ueslive.factory.FactoryFragment;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发现模块
 */
public class DiscoveryFragment extends BaseFragment {

    /**
     * Root view inflated in onSuccessView; initView searches it for every child, so it must be
     * assigned before initView runs.
     */
    private View fragmentView;
    /**
     * Clickable entry rows of the discovery layout; each is assigned in initView and given its
     * click listener in initData.
     */
    private LinearLayout linear_fraDisco_ass_inquire, linear_fraDisco_zhubo, linear_fraDisco_lol_record, linear_OW_rent,
            linear_fraDisco_fans_define, linear_lol_team_rank, linear_dota_team_rank, linear_fraDisco_mall,
            linear_fraDisco_test, linear_fraDisco_s6Rank, linear_fraDisco_zhuangtai;
    private HorizontalScrollView horScroll_test;
    private ListView listView;
    /**
     * Entries shown in the ListView; it starts empty and is replaced by the parsed server
     * response, and the item click handler indexes into whichever list is current at click time.
     */
    private List<DiscoveryBean> list = new ArrayList<>();

    @Override
    protected View onSuccessView(LayoutInflater inflater) {
        // Inflated with a null parent, so no layout params from a container are applied; the
        // returned view is handed back to BaseFragment as the content.
        fragmentView = inflater.inflate(R.layout.fragment_discovery, null);

        // Order matters: initData dereferences the row fields, which stay null until initView has
        // assigned them.
        initView();
        initData();

        return fragmentView;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Each lookup is cast to LinearLayout, so these ids must refer to LinearLayout views in
        // the layout or the cast throws.
        linear_fraDisco_ass_inquire = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_ass_inquire);
        linear_fraDisco_zhubo = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_zhubo);

        linear_fraDisco_lol_record = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_lol_record);
        linear_OW_rent = (LinearLayout) fragmentView.findViewById(R.id.linear_OW_rent);
        linear_fraDisco_fans_define = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_fans_define);
        linear_lol_team_rank = (LinearLayout) fragmentView.findViewById(R.id.linear_lol_team_rank);
        linear_dota_team_rank = (LinearLayout) fragmentView.findViewById(R.id.linear_dota_team_rank);
        linear_fraDisco_mall = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_mall);
        linear_fraDisco_test = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_test);
        linear_fraDisco_s6Rank = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_s6Rank);
        listView = (ListView) fragmentView.findViewById(R.id.lv_discovery_webs);

        // Looked up last, but initData sets its listener first; that works because every lookup
        // has finished before initData starts.
        linear_fraDisco_zhuangtai = (LinearLayout) fragmentView.findViewById(R.id.linear_fraDisco_zhuangtai);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Opens the competition state screen with no extras.
        linear_fraDisco_zhuangtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LolCompetationStateActivity.class);
                startActivity(intent);
            }
        });

        linear_fraDisco_ass_inquire.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // WebActivity is given the page address in the "url" extra; the web rows below and
                // the list items use the same key.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://tt.ow.esports-portal.example/zs/");
                startActivity(intent);
            }
        });

        linear_fraDisco_zhubo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the shown fragment through the shared FactoryFragment instance instead
                // of starting an activity; the arguments are passed as they stand.
                FactoryFragment.getInstacne().changeFragmentAnimator(3, FactoryFragment.FRAG_TYPE.FRAG_PERSONAL, false);
            }
        });

        linear_fraDisco_lol_record.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UploadLolRecordActivity.class);
                startActivity(intent);

            }
        });

        // Opens the rent screen with no extras.
        linear_OW_rent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RentOWActivity.class);
                startActivity(intent);

            }
        });

        linear_fraDisco_fans_define.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), FansDefineActivity.class);
                startActivity(intent);
            }
        });

        linear_lol_team_rank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://m.lol.esports-portal.example/201705/544574.shtml");
                startActivity(intent);

            }
        });

        linear_dota_team_rank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://tt.dota2.esports-portal.example/zs/team2/");
                startActivity(intent);
            }
        });

        linear_fraDisco_mall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MallActivity.class);
                startActivity(intent);

            }
        });

        linear_fraDisco_test.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Opens the score screen with no extras.
        linear_fraDisco_s6Rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), S6ScoreActivity.class);
                startActivity(intent);
            }
        });

        //从网络加载发现网址
        AsyncHttpUtil.get("https://api.esports-portal.example/api/Discover/get", new JsonHttpResponseHandler() {
            // The request is asynchronous, so this callback runs after initData has returned and
            // the ListView has no adapter until it does.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {

                    System.out.println("发现返回的：" + response.toString());
                    // Only an error_code of 0 fills the list; any other code leaves the ListView
                    // without an adapter, and a missing key or malformed output throws into the
                    // catch below, which only prints the stack trace.
                    if (response.getInt("error_code") == 0) {
                        Gson gson = new Gson();
                        // The "output" field holds a JSON array string; the TypeToken keeps the
                        // generic element type so Gson builds DiscoveryBean objects rather than
                        // untyped maps.
                        list = gson.fromJson(response.getString("output"), new TypeToken<List<DiscoveryBean>>() {
                        }.getType());
                        // The adapter and the click handler share this same list instance, so the
                        // position passed to onItemClick matches the row shown.
                        DiscoveryWebsAdapter adapter = new DiscoveryWebsAdapter(list, getActivity());
                        listView.setAdapter(adapter);
                        listView.setDivider(null);//去除分割线

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The URL of the tapped entry is read fresh from the list for
                                // logging and for each branch below.
                                System.out.println("发现点击的连接；" + list.get(position).getUrl());
                                //如果是跳转外部浏览器
                                if (list.get(position).getType() == 2) {
                                    // A generic VIEW intent carrying the item URL as data lets the
                                    // system choose which app opens that address, rather than
                                    // WebActivity.
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(list.get(position).getUrl());
                                    intent.setData(content_url);
                                    getActivity().startActivity(intent);
                                } else {
                                    // Every type other than 2 goes to the in-app WebActivity with
                                    // the URL in the "url" extra.
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("url", list.get(position).getUrl());
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On failure only the superclass handler runs, so the list stays empty and the
            // ListView shows no entries.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

            }
        });
    }

    /**
     * Left empty; the discovery links are requested from initData when the view is built, not
     * through this hook.
     */
    @Override
    protected void onRequestData() {

    }
}
