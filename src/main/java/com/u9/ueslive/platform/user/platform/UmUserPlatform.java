/*
 * Base for platforms that sign in through the share library. get3rdUserInfo asks the library for
 * the user's profile, then turns the returned map into a Session keyed by the open id and into a
 * User. The subclass's parsePlatformUserInfo fills the platform fields, and onGet3rdUserInfoOk is
 * called last. Subclasses must set umPlatform before that call. The failure, error and cancel
 * paths report through notifyLogin, while every password and SMS operation throws an Exception.
 */
package com.u9.ueslive.platform.user.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public abstract class UmUserPlatform extends UserPlatform {
    protected static final String UM_UID = "uid";
    protected static final String UM_TOKEN = "access_token";
    protected static final String UM_EXPIRES_IN = "expires_in";
    protected static final String UM_GENDER = "gender";
    protected static final String UM_NICK_NAME = "screen_name";
    protected static final String UM_AVATAR = "profile_image_url";
    private static final long UM_EXPIRES = 365 * 24 * 60 * 60L;


    protected SHARE_MEDIA umPlatform;
    private Activity activity;

    @Override
    public boolean isLogined() {
        // An invalid session triggers refreshToken through UserLoginData. The return value
        // reflects the session as it stands when that call returns.
        if (session != null && !session.isValid()) {
            UserLoginData.getInstance().refreshToken();
        }
        return session != null && session.isValid();
    }

    protected void umLogin(Activity activity) {
        this.activity = activity;

    }

    @Override
    protected void get3rdUserInfo(Activity activity) {
        this.activity = activity;
        System.out.println("获取用户信息前1：" + umPlatform);
        UMShareAPI.get(activity).getPlatformInfo(activity, umPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                L.d("umLogin.onStart");

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                System.out.println("获取用户信息成功1：" + platform);

                System.out.println("获取用户信息成功2：" + action);


                // WEIXIN profiles carry the id under "openid"; every other platform is read from
                // the "uid" key.
                String openId = null;
                if (umPlatform == SHARE_MEDIA.WEIXIN)
                    openId = data.get("openid");
                else
                    openId = data.get(UM_UID);
                // A null or empty id aborts with a FAILED login event before the session or user
                // is touched.
                if (!TextUtils.isEmpty(openId)) {
                    // Only the open id, platform type and token fill the new Session, which
                    // replaces any earlier one.
                    String token = data.get(UM_TOKEN);
                    // Create session
                    session = new Session(null, openId, getType(), -1L, null, token, 0L);
                } else {
                    notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.FAILED, "login response data error");
                    return;
                }
                // An existing User object is reused, so any field not overwritten below keeps its
                // old value.
                if (user == null) {
                    user = new User();
                    user.setPlatform(getType().ordinal());
                }
                // Set default user name
                user.setUserName(session.getUserName());
                // Subclass parsing runs after the user name is set from the session and before
                // onGet3rdUserInfoOk, so that callback sees the filled User.
                parsePlatformUserInfo(data, user);
                onGet3rdUserInfoOk();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable e) {
                System.out.println("获取用户信息失败：" + e);
                // An error is reported with the same CANCELLED code and message as onCancel; the
                // Throwable is only printed.
                notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.CANCELLED, "取消登录");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                L.d("umLogin.onCancel");
                notifyLogin(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.CANCELLED, "取消登录");
            }


        });
    }



    @Override
    public void register(String loginName, String password, String phone, String inviteCode, String code) throws Exception {
        // Each of the six account operations here throws a plain Exception, so callers must handle
        // it.
        throw new Exception("UmUserPlatform register not supported");
    }

    @Override
    public void modifyPassword(String password) throws Exception {
        throw new Exception("UmUserPlatform modifyPassword not supported");
    }

    @Override
    protected void requestModifyPwdSms(String phone, String areaCode) throws Exception {
        throw new Exception("UmUserPlatform requestModifyPwdSms not supported");
    }

    @Override
    protected void verifyModifyPwdSms(String smsCode) throws Exception {
        throw new Exception("UmUserPlatform verifyModifyPwdSms not supported");
    }

    @Override
    protected void verifyRegisterSms(String smsCode) throws Exception {
        throw new Exception("UmUserPlatform verifyRegisterSms not supported");
    }

    @Override
    protected void requestRegisterSms(String phone, String areaCode) throws Exception {
        throw new Exception("UmUserPlatform.requestRegisterSms not supported");
    }


    @Override
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        L.d("UmUserPlatform.authorizeCallBack()----------------");


    }


    /**
     * parse user info of each platform
     */
    protected abstract void parsePlatformUserInfo(Map<String, String> data, User user);
}
