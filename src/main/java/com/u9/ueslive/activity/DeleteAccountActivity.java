/*
 * Shows the account-deletion screen: a web view with the deletion notice, an agreement checkbox
 * whose description has a tappable agreement title, and back, cancel and confirm views routed
 * through onClick. Confirm proceeds only when the checkbox is ticked, then asks again in a dialog
 * before deleteCount sends an authorized request. On a 200 code a dialog shows the server's
 * message and, once dismissed, logs the user out, starts MainActivity in a new task and kills the
 * current process. Views must be bound in onCreate before initViews uses them.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.UserSessionGet;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.view.MyConfirmAlertDialog;
import com.dalbevia.eslive.R;

import org.json.JSONObject;

public class DeleteAccountActivity extends BaseActivity {

    @BindView(R.id.relative_back)
    RelativeLayout relativeBack;
    @BindView(R.id.wv_delete_main)
    WebView wvDeleteMain;
    @BindView(R.id.cb_delete_main)
    CheckBox cbDeleteMain;
    @BindView(R.id.tv_delete_des)
    TextView tv_delete_des;
    @BindView(R.id.tv_delete_cancle)
    TextView tvDeleteCancle;
    @BindView(R.id.tv_delete_confirm)
    TextView tvDeleteConfirm;

    /**
     * Page loaded into the web view as soon as the screen opens.
     */
    private String deleteUrl = "http://news.example/202203/162081.shtml";
    /**
     * Agreement page opened in WebViewActivity when the agreement title in the description is
     * tapped.
     */
    private String deleteTiaokuan = "http://news.example/202203/162068.shtml";

    /**
     * Held so the anonymous callbacks below can pass the activity as a Context without qualifying
     * this.
     */
    private Context context = this;

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Starts the screen from any Context; no extras are passed, so the activity depends only on
     * its layout.
     */
    public static void createAct(Context context) {
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        // Binding must come before initViews, which dereferences the bound web view and text view.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // A plain WebViewClient keeps link navigation inside this web view rather than handing it
        // to an external browser.
        wvDeleteMain.setWebViewClient(new WebViewClient());
        wvDeleteMain.setWebChromeClient(new WebChromeClient());
        wvDeleteMain.loadUrl(deleteUrl);

        SpannableString spannableDeleteString = new SpannableString("我已阅读并同意《星辰电竞APP账号注销协议》");
        // Offsets 7 to 22 cover the bracketed agreement title, from the opening bracket at index 7
        // to the end of the 22-character text; the color span below uses the same range, so both
        // must change together if the text changes.
        spannableDeleteString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.create(context,deleteTiaokuan);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The click span repaints the title in the link color and removes the default
                // underline.
                ds.setColor(Color.parseColor("#3a77cf"));
                ds.setUnderlineText(false);
            }
        }, 7, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //协议名称部分设置为链接颜色
        spannableDeleteString.setSpan(new ForegroundColorSpan(Color.parseColor("#3a77cf")), 7, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_delete_des.setText(spannableDeleteString);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        tv_delete_des.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Records a tracking event, then sends a GET to the user-delete endpoint with the stored
     * session as the authorization header; the outcome is handled asynchronously in onSuccess.
     */
    private void deleteCount() {

        TrackDeviceUtils.getInstance().addData("46", System.currentTimeMillis(), 0L, "1", "0");

        OkGo.<String>get(Contants.USER_DELETE)
                .headers(Contants.AUTHORIZATION, UserSessionGet.getInstance().getUserSession())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            System.out.println("搜索re度：" + jsonObject);

                            // On success the message is read from data.msg, otherwise from
                            // output.msg; a non-JSON body or missing key throws and is only
                            // printed, so neither dialog nor toast appears.
                            if (jsonObject.getInt("code") == 200) {
                                new MyConfirmAlertDialog(context, "提示", jsonObject.getJSONObject("data").getString("msg")).setDismisListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Runs only after the dialog is dismissed, so the user
                                        // reads the server message before the session ends;
                                        // killProcess comes last because nothing after it runs.
                                        RyPlatform.getInstance().getUserCenter().logout(context);
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        Process.killProcess(Process.myPid());
                                    }
                                }).show();
                            } else {
                                Toast.makeText(context, jsonObject.getJSONObject("output").getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Left empty, like the update and title-bar hooks below; this screen receives its clicks
     * through onClick.
     */
    @Override
    void onClicks(View view) {
    }

    @OnClick({R.id.relative_back, R.id.tv_delete_cancle, R.id.tv_delete_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                onBackPressed();
                break;
            case R.id.tv_delete_cancle:
                onBackPressed();
                break;
            case R.id.tv_delete_confirm:
                // The checkbox gates the request: unticked, a reminder dialog is shown and nothing
                // is sent.
                if (cbDeleteMain.isChecked()) {
                        // The first listener starts the deletion request, the second leaves the
                        // screen.
                        showAlertDialog("提示", "确定要注销账户吗？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteCount();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                } else {
                    new MyConfirmAlertDialog(context, "提示", "请勾选确认《星辰电竞APP账号注销协议》").show();
                }
                break;
        }
    }

    @Override
    void updateUi(Message msg) {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void rightTextClick() {
    }

}
