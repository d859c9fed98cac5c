/*
 * Bottom-anchored menu for a long-pressed comment, offering copy, report and cancel. newsInstance
 * packs the comment text, comment id, site and channelid into the arguments, and onCreateView
 * reads them back after binding the views. Copy puts the text on the system clipboard. Report
 * dismisses the menu first, then posts site, channelid and the comment id to the report endpoint
 * and toasts whatever status text the server returns.
 */
package com.u9.ueslive.fragment.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.bean.NewsCommentsNewBeans;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.UserSessionGet;
import com.dalbevia.eslive.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsMenusFragmentDialog extends DialogFragment {

    private View fragmentView;

    Unbinder unbinder;
    @BindView(R.id.tv_dialog_new_menu_copy)
    TextView tvDialogNewMenuCopy;
    @BindView(R.id.tv_dialog_new_menu_report)
    TextView tvDialogNewMenuReport;
    @BindView(R.id.tv_dialog_new_menu_cancle)
    TextView tvDialogNewMenuCancle;

    private int page = 0;

    List<NewsCommentsNewBeans.CommentsReplyData> commentsReplyDataList = new ArrayList<NewsCommentsNewBeans.CommentsReplyData>();
    private int requestType = 0;

    private String text;
    private String commentid;
    private String site;
    private String channelid;

    /**
     * Use this factory rather than the constructor so the values travel in the arguments bundle
     * and survive fragment recreation; its keys must match the ones read in onCreateView.
     */
    public static NewsMenusFragmentDialog newsInstance(String text, String commentid, String site, String channelid) {
        NewsMenusFragmentDialog fragment = new NewsMenusFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        bundle.putString("commentid", commentid);
        bundle.putString("channelid", channelid);
        bundle.putString("site", site);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_dialog_news_menu_comments, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        text = getArguments().getString("text");
        commentid = getArguments().getString("commentid");
        channelid = getArguments().getString("channelid");
        site = getArguments().getString("site");

        // A transparent background (color 0) lets only the menu layout show, without the default
        // dialog frame.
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
        // -1 is MATCH_PARENT, so the menu spans the screen width and sits at the bottom.
        params.width = -1;
        params.gravity = Gravity.BOTTOM;

        getDialog().getWindow().setAttributes(params);

        super.onStart();
    }


    private void initViews() {

        tvDialogNewMenuCancle.setOnClickListener(v -> dismiss());

        tvDialogNewMenuCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                // The clip has no label and holds only the plain comment text; setting it replaces
                // whatever was on the clipboard before.
                ClipData mClipData = ClipData.newPlainText(null, text);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(getActivity(), "已复制至粘贴板", Toast.LENGTH_LONG).show();
            }
        });

        tvDialogNewMenuReport.setOnClickListener(v -> postDatas());
    }

    private void postDatas() {
        // The menu closes before the request goes out, which is why the result toast in the
        // callback uses the application context and not getActivity().
        dismiss();
        Map<String, String> params = new HashMap<>();

        params.put("site", site);
        params.put("channelid", channelid);
        // The server expects the comment id under the key "id".
        params.put("id", commentid);

        System.out.println("请求参数:" + params.toString());
        OkGo.<String>post(Contants.REPORT_COMMENTS)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            Gson gson = new Gson();

                            JSONObject jsonObject = new JSONObject(response.body());

                            // The status text is shown for every response code, whether or not the
                            // report succeeded.
                            Toast.makeText(U9Application.getContext(), jsonObject.getString("status"), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // A body that is not JSON, or that has no status field, is printed and
                            // produces no toast.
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
        // Releases the view bindings after the view is torn down; the menu TextView fields become
        // null.
        unbinder.unbind();
    }

    //根据Url_Encode表，对特殊字符做相应的替换
    public String urlEncode(String str) {

        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            // UTF-8 encoding, where for example a space becomes "+" and "&" becomes "%26".
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


}
