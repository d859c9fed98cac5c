/*
 * One screen with three panels for a logged-in user: change the password, bind or change the phone
 * number, and an account-binding settings page with third-party binding, unbinding and account
 * deletion. The currentType field picks which panel is visible, and each init method hides the
 * other two panels and wires up its own views. The panels share state: currentType steers which
 * verification-code request and countdown are used and where Back goes; hasPhone picks which phone
 * field is read; currentBind and thirdMaps carry a pending third-party binding from the social SDK
 * callback to the server request. Each server call posts form parameters with OkGo and branches on
 * the JSON "code" field: 200 is success, and 401 triggers a token refresh.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.security.CryptoFactory;
import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.security.PwdCrypto;
import com.u9.ueslive.platform.core.security.PwdCryptoConfig;
import com.u9.ueslive.view.CountDownButton2;
import com.u9.ueslive.view.MyConfirmAlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalbevia.eslive.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePWDActivity extends BaseActivity {

    /**
     * The activity itself, kept as a Context for toasts, dialogs, the social SDK calls and
     * starting other activities.
     */
    private Activity context = this;

    TextView tv_change_pwd_title;
    LinearLayout linear_change_pwd;
    TextView tv_change_pwd_phone;
    ImageView iv_sys_set_biyan;
    EditText et_sys_set_pwd1;
    EditText et_sys_set_code2;
    Button btn_sys_set_send_code2;
    TextView tv_change_pwd_confirm;
    LinearLayout linear_change_pwd_bind;
    TextView tv_change_pwd_phone2;
    RelativeLayout relative_changepwd_bind_phone1;
    EditText et_sys_set_phone_2;
    EditText et_sys_set_code3;
    Button btn_sys_set_send_code3;
    RelativeLayout relative_changepwd_bind_phone2;
    EditText et_sys_set_phone3;
    TextView tv_change_pwd_confirm2;
    LinearLayout linear_change_pwd_settings;
    TextView tv_change_pwd_binds_phone;
    RelativeLayout relative_changepwd_changephone;
    TextView tv_change_pwd_binds_phone_change;
    ImageView iv_change_pwd_qq;
    TextView tv_change_pwd_binds_phone_QQ;
    ImageView iv_change_pwd_wechat;
    TextView tv_change_pwd_binds_phone_wechat;
    ImageView iv_change_pwd_weibo;
    TextView tv_change_pwd_binds_phone_weibo;
    ImageView iv_change_pwd_ios;
    TextView tv_change_pwd_binds_phone_ios;
    CountDownButton2 countDownButton2;
    CountDownButton2 countDownButton3;
    /**
     * Starts this screen with the panel chosen by types: 0 is the password panel, 1 is the
     * phone-binding panel and 2 is the settings panel. For any other value initViews runs none of
     * the init methods, so each panel keeps the visibility set in the layout.
     */
    public static void createAct(Activity context, int types){
        Intent intent = new Intent(context, ChangePWDActivity.class);
        intent.putExtra("types", types);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        System.out.println("用户信息："+RyPlatform.getInstance().getUserCenter().getAccount());
        // The login check comes before anything reads the account or builds views, because every
        // panel reads the logged-in account's phone or bind flags. Returning after finish() stops
        // initViews from running for a user who is not logged in.
        if (!RyPlatform.getInstance().getUserCenter().isLogined()){
            Toast.makeText(context,"请先登录", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Defaults to the password panel (0) when the extra is absent.
        currentType = getIntent().getIntExtra("types", 0);
        initViews();
    }


    /**
     * Must run before any panel init method, because every panel reads the title view and the
     * three panel containers looked up here. The back arrow goes through onBackPressed, so it
     * follows the same panel-to-settings rule as the hardware Back key.
     */
    private void initViews(){

        this.findViewById(R.id.relative_changepwd_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_change_pwd_title = findViewById(R.id.tv_change_pwd_title);

        linear_change_pwd = findViewById(R.id.linear_change_pwd);
        linear_change_pwd_bind = findViewById(R.id.linear_change_pwd_bind);
        linear_change_pwd_settings = findViewById(R.id.linear_change_pwd_settings);
        if (currentType==0)
            initChangePWD();
        else if (currentType==1)
            initBindPhone();
        else if (currentType==2)
            initSettings();
    }

    private void initChangePWD(){
        // A password change relies on a bound phone. With no phone on the account, currentType is
        // switched to 1 before the bind panel is shown, so that getVerifyCode sends the bind-panel
        // request and onBackPressed returns to settings.
        if (currentType==0&&TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getAccount().getPhone())){
            Toast.makeText(context,"请先绑定手机号再修改密码", Toast.LENGTH_LONG).show();
            currentType = 1;
            initBindPhone();
            return;
        }
        tv_change_pwd_title.setText("修改密码");
        linear_change_pwd_bind .setVisibility(View.GONE);
        linear_change_pwd_settings.setVisibility(View.GONE);
        linear_change_pwd.setVisibility(View.VISIBLE);
        tv_change_pwd_phone = findViewById(R.id.tv_change_pwd_phone);
        // The code request for this panel sends this same stored account phone, so this label
        // shows the number the code will go to.
        tv_change_pwd_phone.setText(RyPlatform.getInstance().getUserCenter().getAccount().getPhone());
        btn_sys_set_send_code2 = findViewById(R.id.btn_sys_set_send_code2);
        // Each panel gets its own countdown wrapper for its send button. getVerifyCode starts
        // countDownButton2 only while currentType is 0, so this countdown runs only after a
        // successful send from this panel.
        countDownButton2 = new CountDownButton2();
        countDownButton2.init(context,btn_sys_set_send_code2);
        btn_sys_set_send_code2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });
        et_sys_set_pwd1 = findViewById(R.id.et_sys_set_pwd1);
        et_sys_set_code2 = findViewById(R.id.et_sys_set_code2);
        iv_sys_set_biyan = findViewById(R.id.iv_sys_set_biyan);
        iv_sys_set_biyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPwdShow starts false, so the first tap reveals the password. Each tap flips
                // the flag, the eye icon and the field's input type together.
                if(isPwdShow){//隐藏密码
                    isPwdShow = false;
                    iv_sys_set_biyan.setImageResource(R.mipmap.ico_c_eye_close);
                    // 129 is InputType.TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD
                    // (128), which masks the text.
                    et_sys_set_pwd1.setInputType(129); // masked text password
                }else{//显示密码
                    isPwdShow = true;
                    iv_sys_set_biyan.setImageResource(R.mipmap.ico_eye_open);
                    // 144 is the value of InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, which
                    // shows the typed characters.
                    et_sys_set_pwd1.setInputType(144);// visible text password
                }
            }
        });
        tv_change_pwd_confirm = findViewById(R.id.tv_change_pwd_confirm);
        tv_change_pwd_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are only checked for emptiness. The password check runs first, so
                // with both fields empty only the password prompt appears.
                if (TextUtils.isEmpty(et_sys_set_pwd1.getText().toString())) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_LONG).show();
                    return;
                }
                else if (TextUtils.isEmpty(et_sys_set_code2.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                changePWD();
            }
        });
    }
    /**
     * Show or hide state of the password field on the password panel. It lives on the activity, so
     * it is kept when the user leaves the panel and comes back.
     */
    boolean isPwdShow = false;
    /**
     * Builds the phone panel in one of two layouts. With no phone on the account, the first row is
     * shown and the number is read from et_sys_set_phone_2. With a phone already bound, the
     * current number is shown and the new number is read from et_sys_set_phone3. hasPhone records
     * which layout was chosen, for getVerifyCode and bindPhone.
     */
    private void initBindPhone(){
        tv_change_pwd_title.setText("绑定手机");
        linear_change_pwd.setVisibility(View.GONE);
        linear_change_pwd_settings.setVisibility(View.GONE);
        linear_change_pwd_bind.setVisibility(View.VISIBLE);
        tv_change_pwd_phone2 = findViewById(R.id.tv_change_pwd_phone2);
        relative_changepwd_bind_phone1 = findViewById(R.id.relative_changepwd_bind_phone1);
        et_sys_set_phone_2 = findViewById(R.id.et_sys_set_phone_2);
        et_sys_set_code3 = findViewById(R.id.et_sys_set_code3);
        btn_sys_set_send_code3 = findViewById(R.id.btn_sys_set_send_code3);
        relative_changepwd_bind_phone2 = findViewById(R.id.relative_changepwd_bind_phone2);
        // This field is looked up under the id et_sys_set_phone, not a "phone3" id.
        et_sys_set_phone3 = findViewById(R.id.et_sys_set_phone);
        tv_change_pwd_confirm2 = findViewById(R.id.tv_change_pwd_confirm2);

        if (TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getAccount().getPhone())){//没有绑定手机号的
            tv_change_pwd_phone2.setVisibility(View.GONE);
            relative_changepwd_bind_phone1.setVisibility(View.VISIBLE);
            relative_changepwd_bind_phone2.setVisibility(View.GONE);
            // hasPhone is assigned here, so it is valid only after this panel has been built at
            // least once. Any caller that reads it can be reached only from this panel's buttons.
            hasPhone = false;
        }
        else {
            hasPhone = true;
            tv_change_pwd_phone2.setVisibility(View.VISIBLE);
            tv_change_pwd_phone2.setText(RyPlatform.getInstance().getUserCenter().getAccount().getPhone());
            relative_changepwd_bind_phone1.setVisibility(View.GONE);
            relative_changepwd_bind_phone2.setVisibility(View.VISIBLE);
        }

        // A new countdown is created every time this panel is entered.
        countDownButton3 = new CountDownButton2();
        countDownButton3.init(context,btn_sys_set_send_code3);
        btn_sys_set_send_code3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getVerifyCode();
            }
        });

        tv_change_pwd_confirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });

    }

    /**
     * Rebuilds the settings page from the account data held at the moment of the call. It is run
     * again each time Back returns here from another panel, so labels and listeners are refreshed
     * from the account each time.
     */
    private void initSettings(){
        tv_change_pwd_title.setText("账号绑定设置");
        linear_change_pwd.setVisibility(View.GONE);
        linear_change_pwd_bind.setVisibility(View.GONE);
        linear_change_pwd_settings.setVisibility(View.VISIBLE);
        tv_change_pwd_binds_phone = findViewById(R.id.tv_change_pwd_binds_phone);
        tv_change_pwd_binds_phone_change = findViewById(R.id.tv_change_pwd_binds_phone_change);
        relative_changepwd_changephone = findViewById(R.id.relative_changepwd_changephone);
        // Sets currentType before switching panels, so the new panel's code request and the Back
        // behaviour match the panel now on screen.
        relative_changepwd_changephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentType = 1;
                initBindPhone();
            }
        });
        this.findViewById(R.id.relative_changepwd_changepwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentType = 0;
                initChangePWD();
            }
        });
        iv_change_pwd_qq = findViewById(R.id.iv_change_pwd_qq);
        tv_change_pwd_binds_phone_QQ = findViewById(R.id.tv_change_pwd_binds_phone_QQ);
        iv_change_pwd_wechat = findViewById(R.id.iv_change_pwd_wechat);
        tv_change_pwd_binds_phone_wechat = findViewById(R.id.tv_change_pwd_binds_phone_wechat);
        iv_change_pwd_weibo = findViewById(R.id.iv_change_pwd_weibo);
        tv_change_pwd_binds_phone_weibo = findViewById(R.id.tv_change_pwd_binds_phone_weibo);
        iv_change_pwd_ios = findViewById(R.id.iv_change_pwd_ios);
        tv_change_pwd_binds_phone_ios = findViewById(R.id.tv_change_pwd_binds_phone_ios);

        // A bind flag counts as bound only when it equals the string "1". Any other value, null
        // included, shows the unbound icon and a "bind" button. Calling equals on the constant
        // keeps a null flag from throwing.
        if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindQQ())){
            iv_change_pwd_qq.setImageResource(R.mipmap.ico_qq_new);
            tv_change_pwd_binds_phone_QQ.setText("解绑");
            tv_change_pwd_binds_phone_QQ.setBackgroundResource(R.drawable.shape_blue_shape_corners);
            tv_change_pwd_binds_phone_QQ.setTextColor(Color.WHITE);
        }
        else {
            iv_change_pwd_qq.setImageResource(R.mipmap.g_qq);
            tv_change_pwd_binds_phone_QQ.setText("绑定");
            tv_change_pwd_binds_phone_QQ.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
            tv_change_pwd_binds_phone_QQ.setTextColor(Color.parseColor("#333333"));
        }
        if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindWX())){
            iv_change_pwd_wechat.setImageResource(R.mipmap.ico_wechat_new);
            tv_change_pwd_binds_phone_wechat.setText("解绑");
            tv_change_pwd_binds_phone_wechat.setBackgroundResource(R.drawable.shape_blue_shape_corners);
            tv_change_pwd_binds_phone_wechat.setTextColor(Color.WHITE);
        }
        else {
            iv_change_pwd_wechat.setImageResource(R.mipmap.g_wechat);
            tv_change_pwd_binds_phone_wechat.setText("绑定");
            tv_change_pwd_binds_phone_wechat.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
            tv_change_pwd_binds_phone_wechat.setTextColor(Color.parseColor("#333333"));
        }
        if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindWB())){
            iv_change_pwd_weibo.setImageResource(R.mipmap.weibo_new);
            tv_change_pwd_binds_phone_weibo.setText("解绑");
            tv_change_pwd_binds_phone_weibo.setBackgroundResource(R.drawable.shape_blue_shape_corners);
            tv_change_pwd_binds_phone_weibo.setTextColor(Color.WHITE);
        }
        else {
            iv_change_pwd_weibo.setImageResource(R.mipmap.g_weibo);
            tv_change_pwd_binds_phone_weibo.setText("绑定");
            tv_change_pwd_binds_phone_weibo.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
            tv_change_pwd_binds_phone_weibo.setTextColor(Color.parseColor("#333333"));
        }
        if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindIOS())){
            iv_change_pwd_ios.setImageResource(R.mipmap.s_iphone);
            tv_change_pwd_binds_phone_ios.setText("解绑");
            tv_change_pwd_binds_phone_ios.setBackgroundResource(R.drawable.shape_blue_shape_corners);
            tv_change_pwd_binds_phone_ios.setTextColor(Color.WHITE);
        }
        else {
            iv_change_pwd_ios.setImageResource(R.mipmap.g_iphone);
            tv_change_pwd_binds_phone_ios.setText("绑定");
            tv_change_pwd_binds_phone_ios.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
            tv_change_pwd_binds_phone_ios.setTextColor(Color.parseColor("#333333"));
        }

        // The phone row shows either "not bound" with a bind action, or "bound:" plus the number
        // with a change action. Both actions open the same bind panel through the listener above.
        if (TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getAccount().getPhone())){
            tv_change_pwd_binds_phone.setText("未绑定");
            tv_change_pwd_binds_phone_change.setText("绑定");
        }
        else {
            tv_change_pwd_binds_phone.setText("已绑定："+RyPlatform.getInstance().getUserCenter().getAccount().getPhone());
            tv_change_pwd_binds_phone_change.setText("修改");
        }
        // The click re-reads the account's bind flag when tapped instead of reading the button
        // label. Bound platforms are unbound with their type code ("2" for QQ here). Unbound ones
        // store the code in currentBind and start the SDK authorization that ends in
        // bindThirdData.
        tv_change_pwd_binds_phone_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindQQ())){
                    unBind3rdToken("2");
                }
                else {
                    currentBind = "2";
                    getThirdLogin();
                }
            }
        });
        tv_change_pwd_binds_phone_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindWX())){
                    unBind3rdToken("3");
                }
                else {
                    currentBind = "3";
                    getThirdLogin();
                }
            }
        });
        tv_change_pwd_binds_phone_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("绑定微博："+RyPlatform.getInstance().getUserCenter().getAccount().getBindWB());
                if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindWB())){
                    unBind3rdToken("4");
                }
                else {
                    currentBind = "4";
                    getThirdLogin();
                }
            }
        });

        tv_change_pwd_binds_phone_ios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(RyPlatform.getInstance().getUserCenter().getAccount().getBindIOS())){
                    unBind3rdToken("7");
                }
                else {
                    // An iOS binding cannot be created from this screen; only an existing one can
                    // be removed (type "7").
                    Toast.makeText(context,"请登录IOS设备进行绑定",Toast.LENGTH_LONG).show();
                }
            }
        });

        RelativeLayout relative_changepwd_deleteAccount = findViewById(R.id.relative_changepwd_deleteAccount);
        relative_changepwd_deleteAccount.setOnClickListener(view -> {
            DeleteAccountActivity.createAct(context);
        });
    }
    boolean hasPhone = false;
    /**
     * Builds the SMS request for the panel in use. On the password panel (currentType 0) it sends
     * the account's stored phone with type "2". On the bind panel it sends type "3" with whichever
     * phone field hasPhone selects. For example, with no phone bound, the number typed in
     * et_sys_set_phone_2 is sent with type "3".
     */
    private void getVerifyCode(){
        Map<String, String> maps = new HashMap<>();
        if (currentType==0){
            maps.put("phone", RyPlatform.getInstance().getUserCenter().getAccount().getPhone());
            maps.put("type", "2");
        }
        else {
            if (hasPhone){
                maps.put("type", "3");
                maps.put("phone", et_sys_set_phone3.getText().toString());
            }
            else {
                maps.put("phone", et_sys_set_phone_2.getText().toString());
                maps.put("type", "3");
            }

        }
        maps.put("client", "app");
        OkGo.<String>post(Contants.USER_SEND_SMS)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The countdown starts only on code 200, so after a failed send the
                            // button can be pressed again at once. The countdown started is picked
                            // by currentType at response time, so it matches the panel that is on
                            // screen then.
                            if (200==object.getInt("code")){
                                if (currentType==0)
                                countDownButton2.start();
                                else
                                    countDownButton3.start();
                                // Uses the application context, so the toast can still show if the
                                // response arrives after this activity has finished.
                                Toast.makeText(U9Application.getContext(),"发送成功，5分钟验证码有效", Toast.LENGTH_LONG).show();
                            }
                            else {
                                // A non-200 reply shows the server's "message" text in a dialog. A
                                // body that is not JSON, or that lacks "code" or "message", goes
                                // to the catch block and shows nothing.
                                new MyConfirmAlertDialog(context,"错误",object.getString("message")).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the user id and the new password to the password endpoint, using the session access
     * token as the Authorization header.
     */
    private void changePWD(){
        Map<String,String> map = new HashMap<>();
        map.put("uid",RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
        // One field supplies both "password" and "password_confirmation", so the two values always
        // match.
        map.put("password_confirmation",et_sys_set_pwd1.getText().toString());
        map.put("password",et_sys_set_pwd1.getText().toString());
        map.put("passwordIsHandler","false");
        OkGo.<String>post(Contants.USER_CHANGE_PWD)
                .headers("Authorization",RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (200==object.getInt("code")){
                                // On success the user-center account and the login data are both
                                // refreshed before the dialog. The screen closes only when the
                                // dialog is dismissed.
                                RyPlatform.getInstance().getUserCenter().requestUserInfo();
                                UserLoginData.getInstance().getUserData();
                                new MyConfirmAlertDialog(context,"提示","修改成功").setDismisListener(new DialogInterface.OnDismissListener(){
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                }).show();

                            }
                            else if (401==object.getInt("code")){
                                // On 401 only the token refresh runs. The change is not sent
                                // again, so the user has to tap confirm again.
                                UserLoginData.getInstance().refreshToken();
                            }
                            else {
                                new MyConfirmAlertDialog(context,"提示",object.getString("message")).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 绑定手机号
     */
    private void bindPhone(){
        // The phone is read from the same field that getVerifyCode used for this panel, chosen by
        // hasPhone. The code sent with it is the SMS code typed on this panel.
        Map<String,String> map = new HashMap<>();
        if (hasPhone){
            map.put("phone",et_sys_set_phone3.getText().toString());
        }
        else {
            map.put("phone",et_sys_set_phone_2.getText().toString());
        }
        map.put("code",et_sys_set_code3.getText().toString());
        System.out.println("绑定手机号："+map);
        OkGo.<String>post(Contants.USER_BIND_PHONE)
                .headers("Authorization",RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            System.out.println("绑定手机号返回："+response.body());
                            JSONObject object = new JSONObject(response.body());
                            if (200==object.getInt("code")){
                                // After a successful bind the screen closes when the dialog is
                                // dismissed, so the next visit reads fresh account data.
                                UserLoginData.getInstance().getUserData();
                                new MyConfirmAlertDialog(context,"提示","绑定成功").setDismisListener(new DialogInterface.OnDismissListener(){

                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                }).show();
                            }
                            else if (401==object.getInt("code")){
                                UserLoginData.getInstance().refreshToken();
                            }
                            else {
                                new MyConfirmAlertDialog(context,"提示",object.getString("message")).setDismisListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * First revokes the social SDK's local authorization for QQ ("2"), WeChat ("3") or Weibo
     * ("4"). It does not wait for that to finish before asking the server to drop the binding of
     * the given type. The same type code later decides which settings row is reset.
     */
    private void unBind3rdToken(String type){
        if ("2".equals(type)){
            deleteAuth(SHARE_MEDIA.QQ);
        }
        else if ("3".equals(type)){
            deleteAuth(SHARE_MEDIA.WEIXIN);
        }
        else if ("4".equals(type)){
            deleteAuth(SHARE_MEDIA.SINA);
        }
        else if ("7".equals(type)){

        }

        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        OkGo.<String>post(Contants.USER_UNBIND_THIRD)
                .headers("Authorization",RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            System.out.println("解绑返回："+object);
                            // On 200 the matching row is switched back to the unbound icon and a
                            // "bind" button. The click handlers decide by the account's bind flag,
                            // not by this label, so the next tap depends on the account data.
                            if (200==object.getInt("code")){
                                UserLoginData.getInstance().getUserData();
                                new MyConfirmAlertDialog(context,"提示","解绑成功").setDismisListener(new DialogInterface.OnDismissListener(){
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                }).show();
                                if ("2".equals(type)){
                                    iv_change_pwd_qq.setImageResource(R.mipmap.g_qq);
                                    tv_change_pwd_binds_phone_QQ.setText("绑定");
                                    tv_change_pwd_binds_phone_QQ.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
                                    tv_change_pwd_binds_phone_QQ.setTextColor(Color.parseColor("#333333"));
                                }

                                else if ("3".equals(type)){
                                    iv_change_pwd_wechat.setImageResource(R.mipmap.g_wechat);
                                    tv_change_pwd_binds_phone_wechat.setText("绑定");
                                    tv_change_pwd_binds_phone_wechat.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
                                    tv_change_pwd_binds_phone_wechat.setTextColor(Color.parseColor("#333333"));
                                }

                                else if ("4".equals(type)){
                                    iv_change_pwd_weibo.setImageResource(R.mipmap.g_weibo);
                                    tv_change_pwd_binds_phone_weibo.setText("绑定");
                                    tv_change_pwd_binds_phone_weibo.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
                                    tv_change_pwd_binds_phone_weibo.setTextColor(Color.parseColor("#333333"));
                                }

                                else if ("7".equals(type)){
                                    iv_change_pwd_ios.setImageResource(R.mipmap.g_iphone);
                                    tv_change_pwd_binds_phone_ios.setText("绑定");
                                    tv_change_pwd_binds_phone_ios.setBackgroundResource(R.drawable.shape_white_bg_corners_stroke);
                                    tv_change_pwd_binds_phone_ios.setTextColor(Color.parseColor("#333333"));
                                }
                            }
                            else if (401==object.getInt("code")){
                                UserLoginData.getInstance().refreshToken();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 解绑
     */
    private void deleteAuth(SHARE_MEDIA platform){
        // All four listener callbacks are empty, so the result of the local revocation is neither
        // reported nor waited for.
        UMShareAPI.get(context).deleteOauth(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    /**
     * Set by a settings click handler just before getThirdLogin. getThirdLogin reads it to pick
     * the platform. bindThirdData reads it again when the authorization returns, to pick the id
     * key, the type sent and the row to update, so it must stay unchanged between those two steps.
     */
    private String currentBind = "";

    /**
     * 三方登录
     */
    private void getThirdLogin() {
        // The loading indicator stays up through the SDK authorization. It is dismissed on error
        // or cancel, or when the server replies to the bind request.
        showLoading("加载中");
        SHARE_MEDIA wx = SHARE_MEDIA.WEIXIN;
        // "2" selects QQ and "3" selects WeChat. Every other value, "4" in practice, falls to Sina
        // Weibo, so the starting WEIXIN value is always overwritten.
        if ("2".equals(currentBind)){
            wx = SHARE_MEDIA.QQ;
        }
        else if ("3".equals(currentBind)){
            wx = SHARE_MEDIA.WEIXIN;
        }
        else {
            wx = SHARE_MEDIA.SINA;
        }

        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to run authorization when fetching the platform's user info. The config is
        // set on the shared UMShareAPI instance before getPlatformInfo is called.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        UMShareAPI.get(context).getPlatformInfo(context,wx, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Copies the SDK's result map into thirdMaps. It then passes control through the
                // handler rather than building the server request directly in this callback.
                thirdMaps = new HashMap<String, String>(data);
                handlers.sendEmptyMessage(17);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dismissLoading();
                Toast.makeText(context, "授权失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissLoading();
            }
        });

    }

    /**
     * Created when the activity is constructed, so it runs on that thread's looper. It ignores the
     * message's what value (17 is sent) and always calls bindThirdData.
     */
    private Handler handlers = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bindThirdData();
        }
    };
    /**
     * Holds the user-info map from the most recent successful authorization. Each completion
     * replaces it entirely.
     */
    private Map<String,String> thirdMaps = new HashMap<>();

    private void bindThirdData(){
        System.out.println("三方用户数据:"+thirdMaps.keySet());
        Map<String,String> map = new HashMap<>();


        // The user id key differs per platform: Weibo ("4") reads "id", WeChat ("3") reads
        // "openid", and all others (QQ) read "uid". For example, currentBind "3" sends
        // openid=thirdMaps["openid"], type=3 and accessToken=thirdMaps["accessToken"]. A key
        // absent from the map puts null into the request map.
        if ("4".equals(currentBind)){
            map.put("openid",thirdMaps.get("id"));
        }
        else if ("3".equals(currentBind)){
            map.put("openid",thirdMaps.get("openid"));
        }
        else {
            map.put("openid",thirdMaps.get("uid"));
        }
        map.put("type",currentBind);
        map.put("accessToken",thirdMaps.get("accessToken"));
        System.out.println("三方用户数据参数1:"+map.keySet());
        OkGo.<String>post(Contants.USER_BIND_PHONE)
                .headers("Authorization",RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading indicator is dismissed before parsing, so it clears even
                            // when the body is not valid JSON.
                            dismissLoading();
                            JSONObject object = new JSONObject(response.body());
                            System.out.println("三方返回:"+response.body());
                            if (200==object.getInt("code")){
                                UserLoginData.getInstance().getUserData();
                                new MyConfirmAlertDialog(context,"提示","绑定成功").setDismisListener(new DialogInterface.OnDismissListener(){
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                }).show();

                                // Only the row for the platform just bound is switched to the
                                // bound icon and an "unbind" button. Other rows keep what
                                // initSettings drew.
                                if ("2".equals(currentBind)){
                                    iv_change_pwd_qq.setImageResource(R.mipmap.ico_qq_new);
                                    tv_change_pwd_binds_phone_QQ.setText("解绑");
                                    tv_change_pwd_binds_phone_QQ.setBackgroundResource(R.drawable.shape_blue_shape_corners);
                                    tv_change_pwd_binds_phone_QQ.setTextColor(Color.WHITE);
                                }
                                else if ("3".equals(currentBind)){
                                    iv_change_pwd_wechat.setImageResource(R.mipmap.ico_wechat_new);
                                    tv_change_pwd_binds_phone_wechat.setText("解绑");
                                    tv_change_pwd_binds_phone_wechat.setBackgroundResource(R.drawable.shape_blue_shape_corners);
                                    tv_change_pwd_binds_phone_wechat.setTextColor(Color.WHITE);
                                }

                                else if ("4".equals(currentBind)){
                                    iv_change_pwd_weibo.setImageResource(R.mipmap.weibo_new);
                                    tv_change_pwd_binds_phone_weibo.setText("解绑");
                                    tv_change_pwd_binds_phone_weibo.setBackgroundResource(R.drawable.shape_blue_shape_corners);
                                    tv_change_pwd_binds_phone_weibo.setTextColor(Color.WHITE);
                                }
                            }
                            else if (401==object.getInt("code")){
                                UserLoginData.getInstance().refreshToken();
                            }
                            else {
                                new MyConfirmAlertDialog(context,"提示",object.getString("message")).setDismisListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Builds a crypto policy from the default configuration's crypto type. It then encrypts the
     * password with the configured mask and key through PwdCrypto and returns the result.
     */
    private String encryptPassword(String password){
        Configuration configuration = Configuration.getDefault();
        PwdCryptoConfig pwdCryptoConfig = configuration.getPwdCryptoConfig();
        CryptoPolicy policy = CryptoFactory.createCryptoPolicy(pwdCryptoConfig.getCryptoType());
        String cryptoStr = PwdCrypto.encrypt(password, pwdCryptoConfig.getPasswordMask(), policy, pwdCryptoConfig.getCryptoKey());
        return cryptoStr;
    }


    /**
     * Lets the user close this screen with a swipe gesture.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Hooks declared by BaseActivity that this screen leaves empty.
     */
    @Override
    void onClicks(View view) {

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
    /**
     * Which panel is showing: 0 for password, 1 for phone binding, 2 for settings. It is set
     * before each panel is built and read by getVerifyCode and onBackPressed.
     */
    private int currentType = 0;

    /**
     * Back from the password or phone panel goes to the settings page and does not leave the
     * activity. This applies even when the screen was opened straight into one of those panels.
     * Only Back on the settings page closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (currentType==0||currentType==1){
            currentType = 2;
            initSettings();
        }else {
            super.onBackPressed();
        }

    }
    /**
     * Encodes the string as UTF-8 for URL form use. If the charset is not supported, the stack
     * trace is printed and null is returned.
     */
    public String urlEncode(String src) {
        String output = null;
        try {
            output = URLEncoder.encode(src, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return output;
    }
}
