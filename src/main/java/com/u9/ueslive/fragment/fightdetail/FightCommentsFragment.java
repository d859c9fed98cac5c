/*
 * Loads, shows and posts comments for one match. onCreateView reads matchId and the header bean
 * from the arguments, then getNewsComments fetches the list asynchronously and updateComments
 * shows either the sofa placeholder or a freshly built adapter. Every adapter or dialog callback
 * stores replyId and replyName, then calls initCommentsInsert, which builds the bottom input popup
 * once and reuses it later. Submitting calls postNewsComments, which posts the text, re-fetches
 * the list on success and, when the header has a community id, also sends the text to a second
 * endpoint. setMenuVisibility reports show and hide timestamps to TrackDeviceUtils.
 */
package com.u9.ueslive.fragment.fightdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.adapter.recycle.CommentsNewsRecycleAdapter;
import com.u9.ueslive.adapter.recycle.ImageShowAdapter;
import com.u9.ueslive.bean.FightHeaderBean;
import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.u9.ueslive.bean.ZhanduiBean;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.fragment.dialog.NewsMenusFragmentDialog;
import com.u9.ueslive.fragment.dialog.NewsReplysFragment;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.utils.ScreenUtil;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.U9Utils;
import com.u9.ueslive.view.LoginTypePopview;
import com.dalbevia.eslive.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FightCommentsFragment extends Fragment {
    private static String MATCHID = "MATCHID";
    private String matchId;
    private NewsCommentsNewBeans newsNewCommentsBean2;
    CommentsNewsRecycleAdapter commentsNewsRecycleAdapter;
    private Context context;

    EditText et_pop_comments_insert;
    TextView tv_pop_comments_cancle;
    TextView tv_pop_comments_submit;
    TextView tv_pop_comments_reply_name;
    LinearLayout linear_pop_comments_reply;
    NewsReplysFragment newsReplysFragment;
    /**
     * The parent id sent as "pid". Both "0" and an empty string make the popup open as a direct
     * comment; any other value opens it as a reply to replyName.
     */
    private String replyId = "0";
    private String replyName = "";
    private int requetType = 0;
    private int requetPage = 1;
    List<ZhanduiBean> saishiNewBeanList = new ArrayList<>();
    ImageShowAdapter saichengRecycleAdapter;
    /**
     * Stays false until the popup and its views exist; after that initCommentsInsert only re-shows
     * popWindowInsert and refreshes its reply header.
     */
    Boolean isInitComments = false;
    PopupWindow popWindowInsert;
    FightHeaderBean fightHeaderBean;
    @BindView(R.id.iv_social_com_sofa)
    ImageView ivSocialComSofa;
    @BindView(R.id.tv_news_new_des)
    TextView tvNewsNewDes;
    @BindView(R.id.linear_fight_comments_no)
    LinearLayout linearFightCommentsNo;
    @BindView(R.id.rv_zhandui_news_main)
    RecyclerView rvZhanduiNewsMain;
    @BindView(R.id.tv_social_com_load_more)
    TextView tvSocialComLoadMore;
    Unbinder unbinder;

    /**
     * Arguments go into the Bundle so they survive fragment recreation; onCreateView reads
     * "inning_id" and "fightHeaderBean" back from it.
     */
    public static FightCommentsFragment newInstance(String inning_id, String gameId, FightHeaderBean fightHeaderBean) {
        FightCommentsFragment newsCommentsFragment = new FightCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inning_id", inning_id);
        bundle.putString("gameId", gameId);
        bundle.putSerializable("fightHeaderBean", fightHeaderBean);
        newsCommentsFragment.setArguments(bundle);
        return newsCommentsFragment;
    }

    private View fragmentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        fragmentView = inflater.inflate(R.layout.fragment_fight_comments, container, false);
        // Binding must come before any use of the @BindView fields, including the asynchronous
        // list callback.
        unbinder = ButterKnife.bind(this, fragmentView);
        // getArguments() is non-null only when the fragment was made through newInstance.
        matchId = getArguments().getString("inning_id");
        fightHeaderBean = (FightHeaderBean) getArguments().getSerializable("fightHeaderBean");

        // The Activity context is kept for the adapter, the layout manager and the popup's dismiss
        // listener.
        context = getActivity();
        initViews();

        // The request is asynchronous, so the views stay in their layout state until the callback
        // calls updateComments.
        getData();
        return fragmentView;
    }

    private void getData() {
        getNewsComments();
    }

    private void initViews() {


    }


    /**
     * Expects newsNewCommentsBean2 to be set by a 200 response. A new adapter and new listeners
     * are created on every call, so the refresh after a post replaces the whole list.
     */
    private void updateComments() {

        if (newsNewCommentsBean2.getData() == null || newsNewCommentsBean2.getData().size() == 0) {   //没有内容
            rvZhanduiNewsMain.setVisibility(View.GONE);
            ivSocialComSofa.setVisibility(View.VISIBLE);
            tvNewsNewDes.setVisibility(View.GONE);
        } else {


            // The X placeholder is replaced with the total from the response, e.g. a total of "12"
            // makes the text read 全部评论12条.
            String des = "全部评论X条";
            tvNewsNewDes.setVisibility(View.VISIBLE);

            tvNewsNewDes.setText(des.replace("X", newsNewCommentsBean2.getTotal()));

            rvZhanduiNewsMain.setVisibility(View.VISIBLE);
            ivSocialComSofa.setVisibility(View.GONE);

            commentsNewsRecycleAdapter = new CommentsNewsRecycleAdapter(newsNewCommentsBean2.getData(), context);
            rvZhanduiNewsMain.setAdapter(commentsNewsRecycleAdapter);
            rvZhanduiNewsMain.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Tapping an item and tapping a child reply both make that entry the reply target and
            // open the editor.
            commentsNewsRecycleAdapter.setOnItemClick(new CommentsNewsRecycleAdapter.onItemClick() {
                @Override
                public void onClick(String id, String name) {
                    replyId = id;
                    replyName = name;
                    initCommentsInsert();
                }
            });
            commentsNewsRecycleAdapter.setOnChildClick(new CommentsNewsRecycleAdapter.OnChildClick() {
                @Override
                public void onClick(String id, String name) {
                    replyId = id;
                    replyName = name;
                    initCommentsInsert();
                }
            });
            newsReplysFragment = new NewsReplysFragment();

            // The replies dialog gets the same aid, site and channelid as the list request, plus
            // the parent id and name. Its own reply callback leads back to the same editor path.
            commentsNewsRecycleAdapter.setOnMoreClick(new CommentsNewsRecycleAdapter.OnMoreClick() {
                @Override
                public void onMore(String id, String name) {
                    newsReplysFragment = new NewsReplysFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", id);
                    bundle.putString("site", "other");
                    bundle.putString("channelid", "3");
                    bundle.putString("name", name);
                    bundle.putString("aid", "2" + matchId);
                    newsReplysFragment.setArguments(bundle);
                    newsReplysFragment.setOnReplyClick(new NewsReplysFragment.OnReplyClick() {
                        @Override
                        public void onReply(String id, String name) {
                            System.out.println("点击了更多-----");
                            replyId = id;
                            replyName = name;
                            initCommentsInsert();
                        }
                    });
                    newsReplysFragment.show(getChildFragmentManager(), "dialogMore1");
                }
            });
            // A long press opens a menu dialog for that entry, passing the name, the id and the
            // fixed site and channel values.
            commentsNewsRecycleAdapter.setOnViewLongClick(new CommentsNewsRecycleAdapter.OnViewLongClick() {
                @Override
                public void onClick(String id, String name) {
                    NewsMenusFragmentDialog newsMenusFragmentDialog = NewsMenusFragmentDialog.newsInstance(name, id, "other", "3");
                    newsMenusFragmentDialog.show(getChildFragmentManager(), "show2");
                }
            });
        }

    }

    /**
     * The aid value is the literal "2" followed by matchId, e.g. matchId "105" gives "2105".
     * postNewsComments and the replies dialog build it the same way.
     */
    private void getNewsComments() {
        Map<String, String> params = new HashMap<>();
        params.put("aid", "2" + matchId);
        params.put("site", "other");
        params.put("channelid", "3");

        System.out.println("评论请求参数:" + params.toString());
        OkGo.<String>get(Contants.GET_COMMENTS2)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code_int = jsonObject.getInt("code");


                            // Only code 200 updates the list; other codes are dropped silently,
                            // and malformed JSON only prints a stack trace.
                            if (code_int == 200) {

                                // The "data" member is turned back into a string and parsed by
                                // Gson into the bean that holds the list and the total.
                                newsNewCommentsBean2 = gson.fromJson(jsonObject.getString("data"), NewsCommentsNewBeans.class);
                                // The response can arrive after onDestroyView has unbound the
                                // views, which sets them to null. Returning here stops
                                // updateComments from touching detached views.
                                if (rvZhanduiNewsMain == null) {
                                    return;
                                }

                                updateComments();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 发送评论信息
     *
     * @param commentsData
     */
    private void postNewsComments(String commentsData) {
        // Uses the same aid, channelid and site as the list request. "pid" carries the current
        // reply target and "title" the fight name from the header bean.
        Map<String, String> params = new HashMap<>();
        params.put("aid", "2" + matchId);
        params.put("channelid", "3");
        params.put("site", "other");
        params.put("pid", replyId);
        params.put("title", fightHeaderBean.getFight_detail().getFight_name());
        params.put("content", urlEncode(commentsData));
        // Nickname, avatar and user id are added, each URL-encoded, only when a user is logged in.
        if (RyPlatform.getInstance().getUserCenter().isLogined()) {  //已经登录了
            params.put("nickname", urlEncode(RyPlatform.getInstance().getUserCenter().getAccount().getNickName()));
            params.put("img", urlEncode(RyPlatform.getInstance().getUserCenter().getAccount().getAvatar()));
            params.put("u_id", urlEncode(RyPlatform.getInstance().getUserCenter().getAccount().getUserId()));
        }
        System.out.println("发送参数:" + params.toString());
        // The session token goes in the authorization header.
        OkGo.<String>post(Contants.POST_COMMENTS2)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply target is cleared as soon as any response arrives, whether or
                        // not it succeeds. The empty string counts the same as "0" in
                        // initCommentsInsert.
                        replyId = "";
                        replyName = "";
                        // Skips the toasts when the fragment is no longer attached to an Activity.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code_int = jsonObject.getInt("code");

                            if (code_int == 200) {   //评论成功
                                Gson gson = new Gson();
                                System.out.println("评论返回数据；" + jsonObject);
                                // On success the full list is fetched again rather than the new
                                // comment being inserted locally.
                                getNewsComments();
                                Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                                RyPlatform.getInstance().getUserCenter().isLogined();
                            } else {
                                // On failure the server's "status" text is shown to the user.
                                Toast.makeText(getActivity(), jsonObject.getString("status"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // This runs right after the first request is queued, without waiting for its result, and
        // only when the header has a non-empty community id. It always sends parent_id "0", even
        // when the main post is a reply.
        if (!TextUtils.isEmpty(fightHeaderBean.getFight_detail().getCommunity_id())) {
            Map<String, String> params2 = new HashMap<>();
            params2.put("object_id", fightHeaderBean.getFight_detail().getCommunity_id());
            params2.put("parent_id", "0");
            params2.put("userid", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
            params2.put("content", urlEncode(commentsData));
            System.out.println("发送帖子参数：" + params2);

            Map<String, String> params3 = new HashMap<>();
            // The whole params2 map goes through U9Utils.getBase64Code and is sent as the single
            // "param" field. The response is only printed.
            params3.put("param", U9Utils.getBase64Code(params2));
            OkGo.<String>post(Contants.ADD_COMMUNITY_COMMENTS)
                    .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                    .params(params3)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            System.out.println("发送至帖子返回：" + response.body());
                        }
                    });
        }


    }

    /**
     * 显示评论输入框
     */
    private void initCommentsInsert() {
        // When no one is logged in, the login popup is shown and nothing is built, so
        // isInitComments stays false.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()) {
            new LoginTypePopview(getActivity()).initViews();
            return;
        }
        // On the reuse path the reply header is set again, because replyId may have changed since
        // the last time the popup was shown.
        if (isInitComments) {
            popWindowInsert.showAtLocation(rvZhanduiNewsMain, Gravity.BOTTOM, 0, 0);
            showSoft(et_pop_comments_insert);
            if (TextUtils.isEmpty(replyId) || "0".equals(replyId)) {  //直接评论
                linear_pop_comments_reply.setVisibility(View.GONE);
                tv_pop_comments_reply_name.setText("");
            } else {  //回复
                linear_pop_comments_reply.setVisibility(View.VISIBLE);
                tv_pop_comments_reply_name.setText(replyName);
            }
            ScreenUtil.setBackgroundAlphaBlack(false, getActivity());
            return;
        }


        // The popup is built the first time only. It fills the width, wraps its height, takes
        // focus and resizes for the soft keyboard.
        popWindowInsert = new PopupWindow(getActivity());
        //获取自定义布局文件pop.xml的视图
        View insert_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_comments_insert, null);
        popWindowInsert.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        insert_view.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        popWindowInsert.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWindowInsert.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //将自定义布局文件设置给popupwindow
        popWindowInsert.setContentView(insert_view);
        //设置popupwindow可触摸
        popWindowInsert.setFocusable(true);
        popWindowInsert.setTouchable(true);
        //设置外面不可触摸
        popWindowInsert.setOutsideTouchable(false);
        //解决输入框被键盘挡住的问题
        popWindowInsert.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //解决popwindow被键盘挡住的问题
        popWindowInsert.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Cancel, submit and outside dismissals all pass through here, which restores the dimmed
        // background and clears the input.
        popWindowInsert.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setBackgroundAlphaBlack(true, context);
                et_pop_comments_insert.setText("");
            }
        });


        // These references are kept in fields so the reuse path and the listeners can reach them
        // after the first build.
        et_pop_comments_insert = (EditText) insert_view.findViewById(R.id.et_pop_comments_insert);
        tv_pop_comments_submit = (TextView) insert_view.findViewById(R.id.tv_pop_comments_submit);
        tv_pop_comments_cancle = (TextView) insert_view.findViewById(R.id.tv_pop_comments_cancle);
        tv_pop_comments_reply_name = (TextView) insert_view.findViewById(R.id.tv_pop_comments_reply_name);
        linear_pop_comments_reply = (LinearLayout) insert_view.findViewById(R.id.linear_pop_comments_reply);


        tv_pop_comments_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowInsert.dismiss();
            }
        });
        // The text is read before dismiss(), because the dismiss listener clears the field.
        tv_pop_comments_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postNewsComments(et_pop_comments_insert.getText().toString());
                popWindowInsert.dismiss();
                et_pop_comments_insert.setText("");
            }
        });


        // The same header rule as the reuse path: a direct comment hides the reply row, and a
        // reply shows replyName.
        if (TextUtils.isEmpty(replyId) || "0".equals(replyId)) {  //直接评论
            linear_pop_comments_reply.setVisibility(View.GONE);
            tv_pop_comments_reply_name.setText("");
        } else {  //回复
            linear_pop_comments_reply.setVisibility(View.VISIBLE);
            tv_pop_comments_reply_name.setText(replyName);
        }


        popWindowInsert.showAtLocation(rvZhanduiNewsMain, Gravity.BOTTOM, 0, 0);
        showSoft(et_pop_comments_insert);
        ScreenUtil.setBackgroundAlphaBlack(false, getActivity());
        // The flag is set only after the popup is fully wired and shown.
        isInitComments = true;
    }

    /**
     * Focus and the keyboard request are delayed by 100 ms so the popup window can attach first.
     */
    private void showSoft(final EditText text) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(text, 0);
            }
        }, 100);
    }

    /*
     * 转换utf-8格式
     */
    public String urlEncode(String str) {
        // Both null and empty input become "" instead of being encoded.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String result = null;
        try {
            // Form-style UTF-8 encoding, e.g. "a b" becomes "a+b" and non-ASCII characters become
            // %XX byte sequences.
            result = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;

    }


    /**
     * Public entry point for a new top-level comment. It resets the reply target to "0" before
     * opening the editor.
     */
    public void showInsert() {
        replyId = "0";
        replyName = "";
        initCommentsInsert();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null check in the list callback
        // relies on.
        unbinder.unbind();
    }


    /**
     * Time the page last became visible; 0 means it has not been shown yet.
     */
    long startTime = 0;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            startTime = System.currentTimeMillis();
            TrackDeviceUtils.getInstance().addData("29", startTime, 0, "1", matchId);
            TrackDeviceUtils.getInstance().addData("29", startTime, 0, "2", matchId);
        } else {
            if (startTime != 0 && !TextUtils.isEmpty(matchId)) {
                TrackDeviceUtils.getInstance().addData("29", startTime, System.currentTimeMillis(), "3", matchId);
            }
        }
    }


}
