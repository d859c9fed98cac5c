/*
 * Handles a tap on a push notification: it reads a JSON payload from the launching intent, shows
 * its fields as plain text, reports the open to JPush, then routes to a screen chosen by the
 * payload's extras. handleOpenClick first takes the intent's data URI string and falls back to the
 * JMessageExtra extra. The extras object inside the JSON is mapped to PushNewsBean with Gson and
 * passed to intoActivity, which makes sure the main screen exists before opening the target and
 * finishing.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.u9.ueslive.bean.PushNewsBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiPushActivity extends AppCompatActivity {
    private TextView mTextView;

    private static final String TAG = "jpush_OpenClickActivity";

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A bare TextView is the whole UI; it must exist before handleOpenClick writes the parsed
        // fields into it.
        mTextView = new TextView(this);
        setContentView(mTextView);

        handleOpenClick();
    }

    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        //获取华为平台附带的jpush信息
        String data = null;
        if (getIntent().getData() != null ){
            data = getIntent().getData().toString();
        }
        System.out.println("jpush内容:"+ getIntent().getDataString());
        System.out.println("jpush内容2:"+ getIntent().getExtras());

        //获取富媒体平台附带的jpush信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is "+data);

        // With no payload the method returns without finishing, leaving the empty TextView on
        // screen.
        if (TextUtils.isEmpty(data)) {

            return;
        }

        // 获取华为平台附带的jpush信息
        try {
            JSONObject jsonObject = new JSONObject(data);

            String msgId = jsonObject.optString(KEY_MSGID);
            // optInt yields 0 when the key is absent, and the byte cast keeps only the low eight
            // bits; this one value serves as both the label code and the argument to the open
            // report.
            byte whichPushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            String title = jsonObject.optString(KEY_TITLE);
            String content= jsonObject.optString(KEY_CONTENT);

            String extrasStr = jsonObject.optString(KEY_EXTRAS);


            PushNewsBean pushNewsBean = new Gson().fromJson(extrasStr,PushNewsBean.class);

            mTextView.setText("msgId:" + String.valueOf(msgId)
                    + "\ntitle:" + String.valueOf(title)
                    + "\ncontent:" + String.valueOf(content)
                    + "\nextras:" + String.valueOf(extrasStr)
                    + "\nplatform:" + getPushSDKName(whichPushSDK));

            // 上报点击事件
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);
            intoActivity(pushNewsBean);
        } catch (JSONException e) {
            // A malformed payload is only logged, so the activity is neither routed nor finished.
            Log.w(TAG, "parse notification error");
        }

    }

    private void intoActivity(PushNewsBean bundle) {

            System.out.println("获取的大" + bundle);
            // Called before any target is started, so a missing main screen is launched ahead of
            // it.
            startMain();
            // Type "1" opens NewsNewActivity, "2" opens FightDetailActivity with id_extra and id,
            // and "3" opens SocialComActivity; any other non-empty type opens nothing, and every
            // branch ends in finish.
            if (bundle != null && !TextUtils.isEmpty(bundle.getType()) ) {
                if ("1".equals(bundle.getType())) {
                    System.out.println("1--");

                    Intent intent = new Intent(this, NewsNewActivity.class);
                    intent.putExtra("newsId", bundle.getId());
                    intent.putExtra("url", bundle.getUrl());
                    intent.putExtra("source", "push");
                    startActivity(intent);

                } else if ("2".equals(bundle.getType())) {

                    FightDetailActivity.createAct(this, bundle.getId_extra(), bundle.getId(), "push");

                } else if ("3".equals(bundle.getType())) {

                    Intent intent = new Intent(this, SocialComActivity.class);
                    intent.putExtra("id", bundle.getId());
                    intent.putExtra("cid", bundle.getId());
                    intent.putExtra("source", "push");
                    startActivity(intent);
                }
                finish();
            } else {
                System.out.println("没有--");

                finish();
            }

    }
    private void startMain() {
        if (!MainActivity.isActivityAvailable) {
            startActivity(new Intent(HuaweiPushActivity.this, MainActivity.class));
        }
    }

    /**
     * Maps the numeric code to a label used only in the displayed text; 7 and any unlisted code
     * fall to the default, which gives the same label as 0.
     */
    private String getPushSDKName(byte which) {
        String name;
        switch (which) {
            case 0:
                name = "jpush";

                break;

            case 1:
                name = "xiaomi";

                break;

            case 2:
                name = "huawei";

                break;

            case 3:
                name = "meizu";

                break;

            case 4:
                name = "oppo";

                break;

            case 5:
                name = "vivo";

                break;

            case 6:
                name = "asus";

                break;

            case 8:
                name = "fcm";

                break;

            default:
                name = "jpush";

                break;
        }
        return name;
    }

}
