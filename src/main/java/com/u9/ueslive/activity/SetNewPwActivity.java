/*
 * Sets a new password after the reset-code step. submit checks the password format and that both
 * entries match, then asks the user center to change the password. The outcome arrives later as a
 * ModifyPwdEvent delivered on the main thread. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy, so it receives events only while it exists.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.ModifyPwdEvent;
import com.u9.ueslive.utils.Validation;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

/**
 * 找回密码：验证码通过后设置新密码，成功后回传 "finish"
 */
public class SetNewPwActivity extends BaseActivity {
    private EditText pw, pw2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_set_new_pw);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_middle)).setText("设置新密码");
        pw = findViewById(R.id.et_new_pw);
        pw2 = findViewById(R.id.et_new_pw2);
        findViewById(R.id.tv_send).setOnClickListener(v -> submit());
    }

    private void submit() {
        String password = pw.getText().toString();
        // The format is checked before the match test, so a badly formed first entry gets the
        // format message even if the two entries also differ.
        if (!Validation.isPassword(password)) {
            showToast("请输入正确格式的密码！");
        } else if (!password.equals(pw2.getText().toString())) {
            showToast("两次输入的密码不一致！");
        } else {
            try {
                RyPlatform.getInstance().getUserCenter().modifyPassword(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(ModifyPwdEvent event) {
        // Events from other user-center operations share this type and are ignored.
        if (event.getEventCode() != ModifyPwdEvent.EventCode.MODIFY_PWD) {
            return;
        }
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
            // On success the caller receives result code 1 with the extra "finish". On failure
            // this screen stays open and shows the server's message.
            setResult(1, new Intent().putExtra("finish", "finish"));
            finish();
        } else {
            showToast(event.getErrorMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    void updateUi(Message msg) {
    }

    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void onClicks(View v) {
    }
}
