/*
 * Bottom-anchored dialog where the user types a comment or a reply and posts it. onCreateView
 * inflates the layout, binds the views and reads site, channelid, pid, aid, name, title and url
 * from the arguments. initViews then shows the reply-name row only when name is non-empty. Tapping
 * submit with non-empty text runs postDatas, which URL-encodes the content and sends it with the
 * session header to the comment endpoint. On a response code of 200 it dismisses the dialog and
 * fires the OnPostData listener so the host can reload. Arguments must be set before the dialog is
 * shown, because getArguments() is read without a null check.
 */
package com.u9.ueslive.fragment.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.utils.TaskUtils;
import com.dalbevia.eslive.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsInsertFragmentDialog extends DialogFragment {

    private View fragmentView;

    @BindView(R.id.et_pop_comments_insert)
    EditText etPopCommentsInsert;
    @BindView(R.id.tv_pop_comments_reply_name)
    TextView tvPopCommentsReplyName;
    @BindView(R.id.linear_pop_comments_reply)
    LinearLayout linearPopCommentsReply;
    @BindView(R.id.tv_pop_comments_cancle)
    TextView tvPopCommentsCancle;
    @BindView(R.id.tv_pop_comments_submit)
    TextView tvPopCommentsSubmit;

    Unbinder unbinder;

    private int page = 0;

    List<NewsCommentsNewBeans.CommentsReplyData> commentsReplyDataList = new ArrayList<NewsCommentsNewBeans.CommentsReplyData>();
    private int requestType = 0;

    private String site;
    private String channelid;
    private String pid;
    private String aid;
    private String name;
    private String title;
    private String url;
    OnReplyClick onReplyClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_dialog_news_insert_comments, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        // Any missing key yields null from getString; a null or empty name later hides the
        // reply-name row.
        site = getArguments().getString("site");
        channelid = getArguments().getString("channelid");
        pid = getArguments().getString("pid");
        aid = getArguments().getString("aid");
        name = getArguments().getString("name");
        title = getArguments().getString("title");
        url = getArguments().getString("url");

        // A transparent window background (color 0) replaces the default dialog frame, so only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        initViews();

        return fragmentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // -1 equals WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the full screen
        // width and is pinned to the bottom edge.
        params.width = -1;
        params.gravity = Gravity.BOTTOM;

        getDialog().getWindow().setAttributes(params);

        super.onStart();
    }

    private void initViews() {

        // An empty or null name is treated as a top-level comment, so the reply-name row is
        // hidden; otherwise it shows the name of the comment being replied to.
        if (TextUtils.isEmpty(name)) {
            linearPopCommentsReply.setVisibility(View.GONE);
        } else {
            linearPopCommentsReply.setVisibility(View.VISIBLE);
            tvPopCommentsReplyName.setText(name);
        }

        tvPopCommentsCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvPopCommentsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored silently: no request is sent and the dialog stays open.
                if (TextUtils.isEmpty(etPopCommentsInsert.getText())) {
                    return;
                }

                postDatas();
            }
        });
    }

    /**
     * Builds form parameters from the arguments plus the typed text; pid links the post to its
     * parent, which NewsReplysFragment sets to either its thread pid or a tapped reply's pid.
     */
    private void postDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);
        params.put("channelid", channelid);
        params.put("site", site);

        params.put("title", title);
        // The content is URL-encoded before it is added as a parameter; for example "a b&c"
        // becomes "a+b%26c".
        params.put("content", urlEncode(etPopCommentsInsert.getText().toString()));
        params.put("url", url);

        params.put("pid", pid);
        System.out.println("请求参数:" + params.toString());
        OkGo.<String>post(Contants.POST_COMMENTS2)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            Gson gson = new Gson();

                            JSONObject jsonObject = new JSONObject(response.body());

                            // Only code 200 counts as success; any other code shows the server's
                            // status text as a toast and leaves the dialog open so the user can
                            // retry.
                            if (jsonObject.getInt("code") == 200) {
                                dismiss();
                                // The listener is optional, so a host that never set one just gets
                                // the dismiss.
                                if (onPostData != null) {
                                    onPostData.onPostData();
                                }

                                // A logged-in user has task "4" submitted through TaskUtils
                                // instead of the plain success toast; a user who is not logged in
                                // sees only the toast.
                                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                                    TaskUtils.getInstance().submitTast("4", getActivity());
                                } else {
                                    Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("status"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or that lacks the code or status field, is
                            // printed and dropped, and the dialog stays open.
                            e.printStackTrace();
                        }

                    }
                });
    }

    private void initDatas() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public OnReplyClick getOnReplyClick() {
        return onReplyClick;
    }

    public void setOnReplyClick(OnReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    /**
     * Callback contract that carries a parent comment id and a display name.
     */
    public interface OnReplyClick {
        void onReply(String pid, String name);
    }

    //根据Url_Encode表，对特殊字符做相应的替换
    public String urlEncode(String str) {

        // Null or empty input returns an empty string without encoding.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            // Encodes as UTF-8, so each byte of a multi-byte character becomes a %XX triple; one
            // three-byte Chinese character turns into nine characters.
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Fired after a successful post so the host can refresh; NewsReplysFragment uses it to reload
     * page 1 in replace mode.
     */
    public interface OnPostData {
        void onPostData();
    }

    /**
     * May be null; postDatas checks it before calling.
     */
    OnPostData onPostData;

    public OnPostData getOnPostData() {
        return onPostData;
    }

    public void setOnPostData(OnPostData onPostData) {
        this.onPostData = onPostData;
    }
}
