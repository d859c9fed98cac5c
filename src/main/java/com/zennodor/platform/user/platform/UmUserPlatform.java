/*
 * Implements third-party login through the Umeng social SDK for the single platform held in
 * umPlatform. umLogin runs OAuth verification and, given a non-empty uid, stores a Session and
 * hands off to on3rdLoginOk. get3rdUserInfo fetches the profile, stores a Session, creates or
 * updates the User and lets the subclass's parsePlatformUserInfo copy platform fields before
 * onGet3rdUserInfoOk. Failures and cancellations are reported through notifyLogin with the LOGIN
 * event code. Both flows save the Activity so authorizeCallBack can pass activity results back to
 * the SDK, and every account-management operation throws.
 */
package com.zennodor.platform.user.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.user.event.LoginEvent;
import com.zennodor.platform.user.model.Session;
import com.zennodor.platform.user.model.User;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟第三方登录用户操作基类
 */
public abstract class UmUserPlatform extends UserPlatform {

    /**
     * Keys read from the map the SDK passes to onComplete; subclasses can use the protected ones
     * in parsePlatformUserInfo.
     */
    protected static final String UM_UID = "uid";
    protected static final String UM_TOKEN = "access_token";
    protected static final String UM_EXPIRES_IN = "expires_in";
    protected static final String UM_NICK_NAME = "screen_name";
    protected static final String UM_GENDER = "gender";
    private static final long UM_EXPIRES = 31536000;
    protected static final String UM_AVATAR = "profile_image_url";
    /**
     * Set by umLogin and get3rdUserInfo and reused by authorizeCallBack, so one of those must have
     * run before an activity result arrives.
     */
    private Activity activity;

    /**
     * Selects the platform for both SDK requests and for the WeChat id-key check; this class never
     * assigns it.
     */
    protected SHARE_MEDIA umPlatform;

    @Override
    public boolean isLogined() {
        // A null session counts as logged out; otherwise the session's own validity decides.
        return session != null && session.isValid();
    }

    protected void umLogin(Activity activity) {
        this.activity = activity;
        UMAuthListener loginListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                L.d("umLogin.onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                try {
                    for (String key : data.keySet()) {
                        // 不输出访问令牌
                        System.out.println("UmUserPlatform115登录返回的数据key:" + key + "::value::"
                                + (UM_TOKEN.equals(key) ? "***" : data.get(key)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing or empty uid is treated as a bad response; only a non-empty uid builds
                // a new Session, which replaces any earlier one.
                String userId = data.get(UM_UID);
                if (!TextUtils.isEmpty(userId)) {
                    String accessToken = data.get(UM_TOKEN);
                    session = new Session(null, userId, getType(), -1L, null, accessToken, 0);
                    on3rdLoginOk(activity);
                } else {
                    notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.FAILED, "login response data error");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.CANCELLED, "取消登录");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                L.d("umLogin.onCancel");
                notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.CANCELLED, "取消登录");
            }
        };
        // Starts the OAuth flow; the outcome arrives later on loginListener, and results returned
        // to the Activity reach the SDK through authorizeCallBack.
        UMShareAPI.get(activity).doOauthVerify(activity, umPlatform, loginListener);
    }

    @Override
    protected void get3rdUserInfo(Activity activity) {
        this.activity = activity;
        System.out.println("获取用户信息前1："+umPlatform);
        UMAuthListener listener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                L.d("umLogin.onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                // 只输出键，避免输出访问令牌
                System.out.println("获取用户信息成功1："+ data.keySet());
                System.out.println("获取用户信息成功2："+ action);
                // WeChat profile data is keyed by openid and every other platform by uid; for
                // example, with umPlatform set to WEIXIN, a map that holds only uid fails here.
                String userId = umPlatform == SHARE_MEDIA.WEIXIN ? data.get("openid") : data.get(UM_UID);
                if (!TextUtils.isEmpty(userId)) {
                    String accessToken = data.get(UM_TOKEN);
                    session = new Session(null, userId, getType(), -1L, null, accessToken, 0);
                } else {
                    notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.FAILED, "login response data error");
                    return;
                }
                // An existing User is kept and updated, so fields that parsePlatformUserInfo does
                // not set keep their values; a new User gets the ordinal of this platform's type.
                if (user == null) {
                    user = new User();
                    user.setPlatform(getType().ordinal());
                }
                // The user name comes from the Session built above and is set before
                // parsePlatformUserInfo, which receives the same User and may change it further.
                user.setUserName(session.getUserName());
                parsePlatformUserInfo(data, user);
                onGet3rdUserInfoOk();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                System.out.println("获取用户信息失败："+t);
                notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.CANCELLED, "取消登录");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                L.d("umLogin.onCancel");
                notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.CANCELLED, "取消登录");
            }
        };
        UMShareAPI.get(activity).getPlatformInfo(activity, umPlatform, listener);
    }

    @Override
    public void register(String userName, String passwd, String mobile, String inviteUserName, String checkCode) throws Exception {
        // Registration, password changes and every SMS step below are not supported here and
        // always throw a plain Exception.
        throw new Exception("UmUserPlatform register not supported");
    }

    @Override
    public void modifyPassword(String newPassword) throws Exception {
        throw new Exception("UmUserPlatform modifyPassword not supported");
    }

    @Override
    protected void requestModifyPwdSms(String userName, String mobile) throws Exception {
        throw new Exception("UmUserPlatform requestModifyPwdSms not supported");
    }

    @Override
    protected void verifyModifyPwdSms(String checkCode) throws Exception {
        throw new Exception("UmUserPlatform verifyModifyPwdSms not supported");
    }

    @Override
    protected void verifyRegisterSms(String checkCode) throws Exception {
        throw new Exception("UmUserPlatform verifyRegisterSms not supported");
    }

    @Override
    protected void requestRegisterSms(String userName, String mobile) throws Exception {
        throw new Exception("UmUserPlatform.requestRegisterSms not supported");
    }

    @Override
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        L.d("UmUserPlatform.authorizeCallBack()----------------");
        // Passes the result to the SDK so that the pending listener from umLogin or get3rdUserInfo
        // gets its callback.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Copies platform-specific fields from the SDK's profile map into the user; it is called only
     * after a Session exists and the user name is set.
     */
    protected abstract void parsePlatformUserInfo(Map<String, String> data, User user);
}
