/*
 * Shows one user's community posts or replies in a vertical list, choosing which from the type
 * argument. The factory stores user_id and type in the arguments; onCreateView binds the views,
 * reads them back and fires one POST request. The response handler parses the output field with
 * Gson into post or reply beans and toggles the empty-state text. It then installs a fresh adapter
 * and layout manager on the shared RecyclerView. Page counters feed both the packed parameter map
 * and the URL query.
 */
package com.u9.ueslive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.u9.ueslive.adapter.recycle.CommunityRecycleAdapter;
import com.u9.ueslive.adapter.recycle.ReplyRecycleAdapter;
import com.u9.ueslive.bean.MyCommunityReplyBeans;
import com.u9.ueslive.bean.NewsSocialBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.utils.AsyncHttpUtil;
import com.u9.ueslive.utils.U9Utils;
import com.dalbevia.eslive.R;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommunityOrReplyFragment extends Fragment {
    @BindView(R.id.rv_community_reply_main)
    RecyclerView rvCommunityReplyMain;
    @BindView(R.id.tv_communi_or_reply_nothing)
    TextView tvCommuniOrReplyNothing;
    private View fragmentView;
    Unbinder unbinder;
    private String gameId;
    String type;
    private String inning_id;

    /**
     * Page counters start at 1 and go out with each request; myReplyPage drives the replies list
     * and myComPage the posts list.
     */
    int myCommentsPage = 1;
    int myReplyPage = 1;
    int myComPage = 1;

    String user_id;
    /**
     * type 为"1"时显示我发表的，否则显示我参与的
     */
    public static CommunityOrReplyFragment newInstance(String user_id,String type) {
        // Create the fragment through this factory, since onCreateView reads both values from the
        // arguments Bundle.
        CommunityOrReplyFragment fragment = new CommunityOrReplyFragment();
        Bundle args = new Bundle();
        args.putString("user_id",user_id);
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView=inflater.inflate(R.layout.fragment_community_or_reply,container,false);
        // Binding must come before initData, because its response callbacks write to the bound
        // views.
        unbinder = ButterKnife.bind(this,fragmentView);
        user_id = getArguments().getString("user_id");
        type = getArguments().getString("type");

        initData();
        return fragmentView;
    }

    private void initData() {

        // "1".equals also accepts a null type, which falls through to the replies list.
        if("1".equals(type)){
            getMyCommunity();
        }else{
            getMyCommunityReplays();
        }

    }

    private void getMyCommunityReplays() {
        // The map holds the parameters the server reads, packed by U9Utils.getBase64Code into the
        // single param field.
        Map map = new HashMap();
        map.put("userid", user_id);
        map.put("page",myReplyPage+"");
        RequestParams params = new RequestParams();
        params.put("param", U9Utils.getBase64Code(map));
        System.out.println("请求页数："+myReplyPage);
        System.out.println("请求页数:："+params);

        // The query is built by replacing xxx with the page number, so myReplyPage 1 appends
        // ?page=1 to the endpoint. Unlike the posts request, no session is passed here.
        AsyncHttpUtil.post(Contants.MY_COMMUNITY_REPLAYS+ "?page=xxx".replace("xxx",""+ myReplyPage), params, new AsyncHttpResponseHandler() {

            //请求成功时的处理方法
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    //数组转换为字符串便能识别
                    System.out.println("我的回帖帖子1:::" + new String(bytes));
                    // Any parse error, missing key or null view below is caught and only printed,
                    // leaving the list as it was.
                    JSONObject json = new JSONObject(new String(bytes));
                    //获取状态值
                    int error_code = json.getInt(Contants.ERROR_CODE);
                    //如果返回值等于0说明数据有效
                    if (error_code == 0) {
                        //获取output的值
                        String output = json.getString(Contants.OUTPUT);

                        TypeToken<List<MyCommunityReplyBeans>> token=new TypeToken<List<MyCommunityReplyBeans>>(){};
                        // Gson yields null when output is the literal null or empty, and the check
                        // below treats that as an empty list.
                        List<MyCommunityReplyBeans> communityNewsBeans= new Gson().fromJson(output,token.getType());
                        if (communityNewsBeans==null||communityNewsBeans.size()==0){
                            tvCommuniOrReplyNothing.setVisibility(View.VISIBLE);
                        }else{
                            tvCommuniOrReplyNothing.setVisibility(View.GONE);
                        }
                        // A new adapter and layout manager replace any earlier ones on each
                        // successful response, so results are never appended to a previous page.
                        ReplyRecycleAdapter communityRecycleAdapter=new ReplyRecycleAdapter(communityNewsBeans,getActivity());

                        rvCommunityReplyMain.setAdapter(communityRecycleAdapter);
                        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvCommunityReplyMain.setLayoutManager(manager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the views unchanged.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    private void getMyCommunity() {
        Map map = new HashMap();
        map.put("userid", user_id);
        map.put("page",myComPage+"");
        // num asks for ten items per page. page and num are sent both inside the packed param and
        // as plain form fields.
        map.put("num","10");
        System.out.println("我的帖子1:::"+map.toString());
        RequestParams params = new RequestParams();
        params.put("param", U9Utils.getBase64Code(map));
        params.put("page",myComPage+"");
        params.put("num","10");
        // Uses the same page-in-query pattern as the replies call, with myComPage, and the
        // trailing argument passes the current user session from UserSessionGet.
        AsyncHttpUtil.post(Contants.MY_COMMUNITY_IMAGE + "?page=xxx".replace("xxx",""+ myComPage), params, new AsyncHttpResponseHandler() {

            //请求成功时的处理方法
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    //数组转换为字符串便能识别
                    System.out.println("我的帖子1:::" + new String(bytes));
                    JSONObject json = new JSONObject(new String(bytes));
                    //获取状态值
                    int error_code = json.getInt(Contants.ERROR_CODE);
                    //如果返回值等于0说明数据有效
                    if (error_code == 0) {
                        //获取output的值
                        String output = json.getString(Contants.OUTPUT);

                        TypeToken<List<NewsSocialBean>> token=new TypeToken<List<NewsSocialBean>>(){};
                        List<NewsSocialBean> communityNewsBeans= new Gson().fromJson(output,token.getType());
                        // A null or empty list shows the nothing text; otherwise the text is
                        // hidden. The adapter is set either way.
                        if (communityNewsBeans==null||communityNewsBeans.size()==0){
                            tvCommuniOrReplyNothing.setVisibility(View.VISIBLE);
                        }else{
                            tvCommuniOrReplyNothing.setVisibility(View.GONE);
                        }
                        CommunityRecycleAdapter communityRecycleAdapter=new CommunityRecycleAdapter(communityNewsBeans,getActivity());

                        rvCommunityReplyMain.setAdapter(communityRecycleAdapter);
                        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        rvCommunityReplyMain.setLayoutManager(manager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        },UserSessionGet.getInstance().getUserSession());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields when the view is torn down; the next onCreateView binds
        // them again.
        unbinder.unbind();
    }
}
