/*
 * Phone-based sign-in screen offering SMS-code login, account-and-password login, and QQ, WeChat
 * and Weibo login through the RyPlatform user center. initSignLoginView binds the views and their
 * handlers. The confirm button validates the input and hands the phone plus the code or password
 * to UserLoginData, while the social icons call the user center's login directly. Outcomes are
 * handled in onEventMainThread as LoginEvent objects from EventBus, so the activity registers in
 * onCreate and unregisters in onDestroy. On success it saves the chosen social type and closes; on
 * failure it dismisses the loading indicator and shows the error, and every login path first
 * requires the agreement checkbox.
 */
package com.u9.ueslive.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.config.UserDefaltData;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.security.CryptoFactory;
import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.security.PwdCrypto;
import com.u9.ueslive.platform.core.security.PwdCryptoConfig;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.utils.UMAnylaTool;
import com.u9.ueslive.utils.Validation;
import com.u9.ueslive.view.CountDownButton2;
import com.u9.ueslive.view.MyConfirmAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.dalbevia.eslive.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SignLoginActivity extends BaseActivity implements OnClickListener {


    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    void updateUi(Message message) {

    }

    @Override
    void leftTextClick(View view) {

    }

    @Override
    void rightTextClick() {

    }

    @Override
    void onClicks(View view) {

    }

    ImageView person_loginsign_back;  //返回


    
    RelativeLayout relative_sign_login_phone;
    EditText et_sign_login_phone;
    EditText et_sign_login_code;
    Button btn_sign_login_code;  //短信按钮
    TextView tv_sign_login_confirm;  //确认按钮
    TextView tv_sign_login_switch;  //短信和账号登录选择
    CheckBox cb_sign_login_tongyi;  //同意按钮

    CountDownButton2 countDownButton2;  //倒计时按钮

    ImageView person_loginsign_qq;   //QQ登录
    ImageView person_loginsign_weixin;
    ImageView person_loginsign_weibo;

    /**
     * Login channel saved on success: "2", "3" or "4" for QQ, WeChat or Weibo; only the social
     * buttons set it, so it stays empty until one of them is tapped.
     */
    String currentType = "";
    /**
     * True in account-and-password mode, false in SMS mode; flipped by the switch text.
     */
    boolean isZhanghao = false;
    /**
     * Whether the second field shows plain text; reset to false whenever account mode is entered.
     */
    boolean isPwdShow = false;
    ImageView iv_sign_login_biyan;
    private Activity context = SignLoginActivity.this;
    /**
     * Login type handed to phoneLogin: 6 for SMS code (the starting mode), 1 for account password,
     * as set by the switch handler.
     */
    private int currentLoginType = 6;  //登录类型默认

    private TextView loadTextView;   //加载文字
    private TextView tv_sign_login_title;   //登录方式
    private ImageView loadingImageView;
    private   Animation animation ;

    /**
     * 跳转的方法
     *
     * @param mActivity
     */
    public static void createActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, SignLoginActivity.class);
        mActivity.startActivity(intent);
        // The slide-in animation is applied right after startActivity, where the platform expects
        // overridePendingTransition to be called.
        mActivity.overridePendingTransition(R.anim.start_in_from_right,
                R.anim.start_out_from_right);
    }

    /**
     * 跳转回调的方法
     *
     * @param mActivity
     */
    public static void createActivity(Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, SignLoginActivity.class);
        // Result variant: the caller receives onActivityResult with this requestCode when the
        // screen closes.
        mActivity.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.start_in_from_right,
                R.anim.start_out_from_right);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any login can start so LoginEvent results reach this screen; paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_signlogin);

        initSignLoginView();

    }



    public void initSignLoginView() {
        person_loginsign_back = (ImageView) findViewById(R.id.person_loginsign_back);
        person_loginsign_qq = (ImageView) findViewById(R.id.person_loginsign_qq);
        person_loginsign_weixin = (ImageView) findViewById(R.id.person_loginsign_weixin);
        person_loginsign_weibo = (ImageView) findViewById(R.id.person_loginsign_weibo);

        // The header back area goes through onBackPressed, while person_loginsign_back below calls
        // finish via onClick.
        findViewById(R.id.relative_sign_login_detail_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        person_loginsign_back.setOnClickListener(this);
        person_loginsign_qq.setOnClickListener(this);
        person_loginsign_weixin.setOnClickListener(this);
        person_loginsign_weibo.setOnClickListener(this);

        tv_sign_login_title=(TextView) findViewById(R.id.tv_sign_login_title);
        et_sign_login_phone=(EditText) findViewById(R.id.et_sign_login_phone);
        et_sign_login_code=(EditText) findViewById(R.id.et_sign_login_code);
        btn_sign_login_code=(Button) findViewById(R.id.btn_sign_login_code);
        tv_sign_login_confirm=(TextView) findViewById(R.id.tv_sign_login_confirm);
        tv_sign_login_switch=(TextView) findViewById(R.id.tv_sign_login_switch);
        cb_sign_login_tongyi=(CheckBox) findViewById(R.id.cb_sign_login_tongyi);

        // Agreement starts unchecked, so the user must tick it before confirm or any social login
        // proceeds.
        cb_sign_login_tongyi.setChecked(false);

        // Opens the privacy policy page in whatever app handles ACTION_VIEW for the web address;
        // the agreement link below works the same way.
        findViewById(R.id.tv_sign_login_yinsi).setOnClickListener(new OnClickListener() {  //隐私政策
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://portal.example/202111/128386.shtml");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_sign_login_xieyi).setOnClickListener(new OnClickListener() {   //用户协议
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://portal.example/m/202011/55754.shtml");
                intent.setData(content_url);
                startActivity(intent);
            }
        });

        // Toggles between SMS and account modes; each branch clears the second field and swaps its
        // hint, input type, the code button and eye icon visibility, and currentLoginType (6 or
        // 1).
        tv_sign_login_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isZhanghao){
                    isZhanghao=false;
                    btn_sign_login_code.setVisibility(View.VISIBLE);
                    tv_sign_login_title.setText("短信登录");
                    et_sign_login_code.setText("");
                    et_sign_login_code.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    et_sign_login_code.setHint("输入验证码");
                    iv_sign_login_biyan.setVisibility(View.GONE);
                    currentLoginType = 6;
                }else{
                    isZhanghao=true;
                    btn_sign_login_code.setVisibility(View.GONE);
                    iv_sign_login_biyan.setVisibility(View.VISIBLE);
                    isPwdShow = false;
                    tv_sign_login_title.setText("账号登录");
                    et_sign_login_code.setText("");
                    et_sign_login_code.setHint("输入密码");
                    currentLoginType = 1;
                    // Class plus password variation masks the typed password.
                    et_sign_login_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        //获取验证码相关类
        countDownButton2 = new CountDownButton2();
        // The countdown is bound to the code button here but only started once the server accepts
        // a send request in getVeryCode.
        countDownButton2.init(this, btn_sign_login_code);

        btn_sign_login_code.setOnClickListener(new OnClickListener() {
            //获取验证码
            @Override
            public void onClick(View v) {
                // Only a number accepted by Validation.isPhoneNum triggers a request; anything
                // else just shows a toast asking for a valid number.
                if(Validation.isPhoneNum(et_sign_login_phone.getText().toString())){
                    getVeryCode();
                }else{
                    Toast.makeText(SignLoginActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
            }
        });
        tv_sign_login_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: agreement, phone, then code or password; the first failure
                // toasts and returns before any loading indicator appears.
                if(!cb_sign_login_tongyi.isChecked()){  //未选中状态下
                    Toast.makeText(context, "请先勾选隐私政策与用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                if(TextUtils.isEmpty(et_sign_login_phone.getText().toString())){
                    Toast.makeText(context, "手机号不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if(TextUtils.isEmpty(et_sign_login_code.getText().toString())){
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

                // Loading is shown before the request; onEventMainThread dismisses it on a failed
                // LoginEvent, or the screen finishes on success.
                showLoading("加载中");
                signLogin();
            }
        });


        //密码可看不可看
        iv_sign_login_biyan=(ImageView) findViewById(R.id.iv_sign_login_biyan);
        iv_sign_login_biyan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles plain or masked text in the second field and swaps the eye icon to match
                // isPwdShow.
                if(isPwdShow){
                    isPwdShow=false;
                    iv_sign_login_biyan.setImageResource(R.mipmap.ico_c_eye_close);
                    et_sign_login_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else{
                    isPwdShow=true;
                    iv_sign_login_biyan.setImageResource(R.mipmap.ico_eye_open);
                    et_sign_login_code.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
    }

    /**
     * 用户登录事件通知;
     */
    public void onEventMainThread(LoginEvent info) {
        System.out.println("EventBus收到返回信息");
        // Only a success code leads to saving the channel and closing; any other code falls to the
        // else branch.
        if (info.getErrorCode() == Constants.ErrorCodes.SUCCESS) {
            //登录平台成功。
            //保存当前登录方式
            if(!TextUtils.isEmpty(currentType)){
                UserDefaltData.getInstance().writeString("current_login_type",currentType);
            }

            if (info.getEventCode() == LoginEvent.EventCode.LOGIN) {

                // The skip extra defaults to 0 when the caller set none; each case below ends with
                // finish().
                int skip = getIntent().getIntExtra("login_ok_skip_key", 0);
                System.out.println("---skip:" + skip);
                switch (skip) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        finish();
                        break;
                    case 2:
                        finish();
                        break;
                    case 3:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
                // Records the sign-in with Umeng analytics, using the account's platform number as
                // a string and its user id, only when the user center reports a logged-in account.
                if (RyPlatform.getInstance().getUserCenter().isLogined()) {
                    MobclickAgent.onProfileSignIn(RyPlatform.getInstance().getUserCenter().getAccount().getPlatform() + "", RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
                }
            }
        } else {
            // Failure path: hide the loading indicator and show the event's message; any exception
            // here is only printed.
            try {
                dismissLoading();
                showToast(info.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Base handling runs first; the back icon then finishes without returning, so the later
        // checks still run but match nothing.
        super.onClick(v);
        if (v == person_loginsign_back) {
            finish();
        }

        //qq
        if (v == person_loginsign_qq) {
            // Each social button repeats the agreement check, then shows loading, starts the user
            // center login for its platform, records currentType and counts the click with
            // UMAnylaTool.
            if(!cb_sign_login_tongyi.isChecked()){  //未选中状态下
                Toast.makeText(context, "请先勾选隐私政策与用户协议", Toast.LENGTH_LONG).show();
                return;
            }
            showLoading("正在登录");
            RyPlatform.getInstance().getUserCenter().login(this, Constants.UserPlatforms.QQ);
            currentType="2";
            UMAnylaTool.getInstance().clickCount(context,4,"","","QQ");
        }
        //weixin
        if (v == person_loginsign_weixin) {
            if(!cb_sign_login_tongyi.isChecked()){  //未选中状态下
                Toast.makeText(context, "请先勾选隐私政策与用户协议", Toast.LENGTH_LONG).show();
                return;
            }

            showLoading("正在登录");

            RyPlatform.getInstance().getUserCenter().login(this, Constants.UserPlatforms.WEIXIN);
            currentType="3";
            UMAnylaTool.getInstance().clickCount(context,4,"","","微信");
        }
        //weibo
        if (v == person_loginsign_weibo) {
            if(!cb_sign_login_tongyi.isChecked()){  //未选中状态下
                Toast.makeText(context, "请先勾选隐私政策与用户协议", Toast.LENGTH_LONG).show();
                return;
            }

            showLoading("正在登录");

            RyPlatform.getInstance().getUserCenter().login(this, Constants.UserPlatforms.SINA_WEIBO);
            currentType="4";
            UMAnylaTool.getInstance().clickCount(context,4,"","","微博");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed activity receives no further LoginEvent calls.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user center sees the result first, so a social login flow started from this screen
        // can complete.
        RyPlatform.getInstance().getUserCenter().onActivityResult(requestCode, resultCode, data);
        // Only key names are printed; a null intent or null extras throws inside the try and is
        // printed, so the share call below still runs.
        try {
            Bundle bundle = data.getExtras();
            Set<String> keySet = bundle.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // 只输出键名，返回值中可能含有登录凭据
                System.out.println("登录返回的数据key:" + key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // UMShareAPI also needs the result to finish its authorization callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //获取验证码API
    private void getVeryCode() {
        // Posts the phone text and client=app to the SMS endpoint.
        Map<String,String> map = new HashMap<>();
        map.put("phone",et_sign_login_phone.getText().toString());
        map.put("client","app");

        PostRequest request = OkGo.<String>post(Contants.USER_SEND_SMS).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A code of 200 starts the countdown and confirms the send; any other code
                    // shows the server message in a dialog, and an unparseable body is only
                    // printed.
                    if(200==jsonObject.getInt("code")){
                        countDownButton2.start();
                        // The application context lets the toast show even if the activity has
                        // already closed.
                        Toast.makeText(U9Application.getContext(), "发送成功，5分钟验证码有效", Toast.LENGTH_LONG).show();
                    }else{
                        new MyConfirmAlertDialog(context, "错误", jsonObject.getString("message")).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //登录API请求
    private void signLogin() {

        Bundle data = new Bundle();
        //设置当前登录类别参数
            data.putString("phone", et_sign_login_phone.getText().toString());
            // The second field is put under both code and password because it holds the SMS code
            // in mode 6 and the password in mode 1.
            data.putString("code", et_sign_login_code.getText().toString());
            data.putString("password",  et_sign_login_code.getText().toString());
            // Passes this activity as context together with the login type and the bundle.
            UserLoginData.getInstance().setContext(this).phoneLogin(currentLoginType,data);
    }

    /**
     * Reuses the stored session or, if there is none, builds one from the account's user name (a
     * blank User when no account exists) and the current platform type. Id, expiry and token are
     * then overwritten in either case, saved locally and set on the current platform.
     */
    private void onSessionUpdate(String accountId, String accessToken, long expires) {
        Session session = RyPlatform.getInstance().getUserCenter().getSession();
        User user = RyPlatform.getInstance().getUserCenter().getAccount();
        if (user == null) {//用户信息为空。
            user = new User();
        }
        if (session == null) {// 用户会话信息为空。
            session = new Session(accountId,
                    user.getUserName(),
                    RyPlatform.getInstance().getUserCenter().getCurrentPlatform().getType(),
                    expires,
                    accessToken,
                    null, 0);
        }
        session.setUserId(accountId);
        session.setExpires(expires);
        session.setAccessToken(accessToken);
        session.save(SignLoginActivity.this);//更新本地用户会话信息。
        // The account's user id is filled only when empty, so an existing id is never replaced.
        if (user != null && StringUtils.isNullOrEmpty(user.getUserId())) {
            user.setUserId(accountId);
        }
        RyPlatform.getInstance().getUserCenter().getCurrentPlatform().setSession(session);
    }

    /**
     * Reads the configured crypto type to pick a policy, then encrypts the password with the
     * configured mask and key.
     */
    private String encryptPassword(String pwd) {
        PwdCryptoConfig cryptoConfig = Configuration.getDefault().getPwdCryptoConfig();
        int pwdCrypto = cryptoConfig.getCryptoType();
        CryptoPolicy cryptoPolicy = CryptoFactory.createCryptoPolicy(pwdCrypto);
        return PwdCrypto.encrypt(pwd, cryptoConfig.getPasswordMask(), cryptoPolicy, cryptoConfig.getCryptoKey());
    }

}
