/*
 * Shows the activity_code layout and builds Weibo authorization info with the SCOPE permission
 * list. Of the callbacks overridden from BaseActivity, only the left text click does anything: it
 * closes the screen.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.dalbevia.eslive.R;

public class CodeActivity extends BaseActivity
{

    /**
     * Holds this activity so it can be passed to AuthInfo as its context.
     */
    private Activity context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        initViews();
    }

    private void initViews()
    {

        this.initView();

        // 初始化sdk
        new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/", SCOPE);
    }

    @Override
    void leftTextClick(View v)
    {
        // Ends this activity, so the user returns to the previous screen on the back stack.
        this.finish();
    }

    @Override
    void updateUi(Message msg)
    {

    }

    @Override
    void onClicks(View v)
    {

    }

    @Override
    void rightTextClick()
    {

    }

    /**
     * 微博授权时，所需要的权限。多个权限用半角逗号","分隔。 建议申请时，只申请应用所需要的最小权限。
     */
    private static final String SCOPE = 
            "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";

}
