/*
 * Second step of a password reset by SMS. On open it shows the phone number passed in the starting
 * intent, starts a resend countdown and asks the user center for a code. The user can resend or
 * submit the typed code, and results arrive as ModifyPwdEvent on the EventBus, which is registered
 * in onCreate and unregistered in onDestroy. A successful verification opens SetNewPwActivity.
 * When that screen reports "finish", this one finishes and passes the same result back to its own
 * caller.
 */
package com.u9.ueslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.event.ModifyPwdEvent;
import com.u9.ueslive.utils.AnimatorUtils;
import com.u9.ueslive.utils.Validation;
import com.u9.ueslive.view.CountDownButton;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    // 返回
    ImageView forget_password_iv;
    // 重新获取验证码
    private Button forget_password_flyanzheng;
    //下一步
    Button forget_password_fl;
    /**
     * Shows the phone number read from the intent. Its text is also what gets forwarded to the
     * next screen.
     */
    TextView forget_password_mobilecode;
    // 手机验证码输入框
    private EditText Captcha;
    /**
     * Phone number from the "mobilecode" extra; every SMS request in this screen uses it.
     */
    private String stringmobilecode;
    // 获取验证码倒计时
    private CountDownButton downButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. While registered, onEventMainThread receives
        // every ModifyPwdEvent posted to the default bus.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_forgetpassword);
        initForgetPasswordView();
    }


    /**
     * 加载界面
     */
    public void initForgetPasswordView() {
        forget_password_iv = (ImageView) findViewById(R.id.forget_password_iv);
        forget_password_flyanzheng = (Button) findViewById(R.id.forget_password_flyanzheng);
        forget_password_fl = (Button) findViewById(R.id.forget_password_fl);
        forget_password_mobilecode = (TextView) findViewById(R.id.forget_password_mobilecode);
        Captcha = (EditText) findViewById(R.id.forget_password_edityanzheng);
        // Binds the countdown to the resend button. Init must come before any start call,
        // including the one in setMobileCode below.
        downButton = new CountDownButton();
        downButton.init(this, forget_password_flyanzheng);
        forget_password_iv.setOnClickListener(this);
        forget_password_flyanzheng.setOnClickListener(this);
        forget_password_fl.setOnClickListener(this);
        // Sends the first code request as soon as the screen opens.
        setMobileCode();
    }

    /**
     * EventBus delivers this on the main thread, so UI work is allowed here. Any failure only
     * shows the message carried by the event.
     */
    public void onEventMainThread(ModifyPwdEvent event) {
        if (event.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
            // Successful events of any other kind fall through with no action.
            if (event.getEventCode() == ModifyPwdEvent.EventCode.VERIFY_SMS) {
                Intent intent = new Intent(ForgetPasswordActivity.this, SetNewPwActivity.class);
                // Passes the displayed text, a CharSequence, rather than the stringmobilecode
                // field.
                intent.putExtra("setmobilecode", forget_password_mobilecode.getText());
                // Request code 11 is what onActivityResult checks to recognise the finished reset.
                startActivityForResult(intent, 11);
            }
        } else {
            showToast(event.getErrorMessage());
        }
    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void updateUi(Message msg) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the next screen closes without setting a result, so it is checked
        // before reading the extra.
        String result = data != null ? data.getStringExtra("finish") : null;
        if (requestCode == 11 && result != null && result.equals("finish")) {
            Intent it = new Intent();
            it.putExtra("finish", "finish");
            // Passes the "finish" marker up with result code 1, so the screen that opened this one
            // can close as well.
            this.setResult(1, it);
            finish();
        }
    }

    /**
     * 设置验证码信息
     */
    public void setMobileCode() {
        stringmobilecode = getIntent().getStringExtra("mobilecode");
        forget_password_mobilecode.setText(stringmobilecode);
        // The countdown starts before the request, so it runs even if the request throws.
        downButton.start();
        try {
            RyPlatform.getInstance().getUserCenter()
                    .requestModifyPwdSms(stringmobilecode.toString(),stringmobilecode.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    void onClicks(View v) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == forget_password_iv) {
            finish();
        }

        if (v == forget_password_flyanzheng) {
            try {
                RyPlatform.getInstance().getUserCenter()
                        .requestModifyPwdSms(stringmobilecode,stringmobilecode);
                // On resend, the countdown restarts only if the request call did not throw.
                downButton.start();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        if (v == forget_password_fl) {
            // Checks run in order: empty input first, then the format test in
            // Validation.isCaptcha. The server is contacted only when both pass, and its answer
            // comes back through onEventMainThread.
            if (Captcha.getText().toString().length() == 0) {
                showToast("请填写验证码！");
                AnimatorUtils.shakeAnimation(Captcha);
            } else if (!Validation.isCaptcha(Captcha.getText().toString())) {
                showToast("请输入正确的验证码！");
                AnimatorUtils.shakeAnimation(Captcha);
            } else {
                try {
                    RyPlatform.getInstance().getUserCenter()
                            .verifyModifyPwdSms(Captcha.getText()
                                    .toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
