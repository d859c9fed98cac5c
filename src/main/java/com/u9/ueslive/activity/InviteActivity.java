/*
 * Shows the signed-in account's invite code and lets the user share it. initInviteView binds the
 * back, share and code views and fills the code from RyPlatform's user center, and onClick either
 * opens the share dialog or finishes. The code is read again on each share tap rather than cached.
 */
package com.u9.ueslive.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.platform.RyPlatform;
import com.dalbevia.eslive.R;

public class InviteActivity extends BaseActivity implements View.OnClickListener {
    ImageView inviteBack;
    ImageView inviteShare;
    TextView inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        initInviteView();
    }

    @Override
    void updateUi(Message msg) {

    }



    private void initInviteView(){
        inviteBack = findViewById(R.id.iv_Invite_Back);
        inviteShare = findViewById(R.id.iv_InvitePager_Share);
        inviteCode = findViewById(R.id.tv_InvitePager_Code);
        inviteShare.setOnClickListener(this);
        inviteBack.setOnClickListener(this);
        inviteCode.setText(getInviteCode());
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == inviteShare){
            // The share body is the code placed between two string resources, so those resources
            // supply all the text around it.
            showShareDialog("http://www.gamesite.example/gamelive/m1.html",getString(R.string.activity_invite_share_title),getString(R.string.activity_invite_share_content1)+getInviteCode()+getString(R.string.activity_invite_share_content2),"",true,"1");

        }
        if (v == inviteBack){
            finish();
        }

    }

    @Override
    void onClicks(View v) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void leftTextClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void onEvent(Object obj) {

    }

    /**
     * Reads through the platform singleton to the current account on every call, so both the
     * display and the share use whichever account is current at that moment.
     */
    private String getInviteCode(){
        return RyPlatform.getInstance().getUserCenter().getAccount().getCode();
    }

}
