/*
 * Singleton that logs a user in against the backend over OkGo and keeps the platform session in
 * step with the returned token. phoneLogin builds form parameters for the chosen login type and
 * posts them. On code 200 it stores the token type, access token and expiry in fields, then starts
 * getUserData and writes the joined "type token" string into the session through onSessionUpdate.
 * A 401 from login or profile calls goes to refreshToken, which the isRefreshing flag keeps to one
 * request at a time. Third-party login runs through UMShareAPI: the auth result is copied into
 * thirdMaps, and a Handler turns it into a phoneLogin call for the same type.
 */
package com.u9.ueslive.net.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.u9.ueslive.app.U9Application;
import com.u9.ueslive.config.Contants;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.UserInfoChangedEvent;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.platform.user.model.UserNew;
import com.u9.ueslive.platform.user.platform.UserPlatform;
import com.u9.ueslive.utils.TrackDeviceUtils;
import com.u9.ueslive.utils.UMAnylaTool;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;


public class UserLoginData {

    /**
     * Created lazily by getInstance; all the login state below lives on this one shared object, so
     * concurrent logins overwrite each other's fields.
     */
    static UserLoginData instance;
    /**
     * Set from each 200 login or refresh response; getUserData builds its Authorization header
     * from this and accessType, so both must be set before it runs.
     */
    private String accessToken;
    private String accessType;
    /**
     * Used for analytics and for saving the session; set through setContext or getThirdLogin, and
     * onSessionUpdate falls back to the application context when it is still null.
     */
    private Context context;

    private UserLoginData() {

    }

    public Context getContext() {
        return context;
    }

    public UserLoginData setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from each creating one.
     */
    public static UserLoginData getInstance() {
        if (instance == null) {
            synchronized (UserLoginData.class) {
                if (instance == null) {
                    instance = new UserLoginData();
                }
            }
        }
        return instance;
    }

    // type: 1 = phone and password, 6 = phone and code, 2/3/4 = QQ/WeChat/Weibo, 7 = token
    public void phoneLogin(int type, Bundle bundle) {
        // The keys put here are the form fields of the login POST; each branch also records
        // analytics and a tracking entry for its login type.
        Map<String, String> map = new HashMap<String, String>();
        if (type == 1) {
            map.put("password", bundle.getString("password"));
            map.put("phone", bundle.getString("phone"));
            UMAnylaTool.getInstance().clickCount(context, 4, "", "", "手机账号");
            TrackDeviceUtils.getInstance().addData("58", System.currentTimeMillis(), 0, "1", "0");
        } else if (type == 6) {
            UMAnylaTool.getInstance().clickCount(context, 4, "", "", "手机验证码");
            map.put("phone", bundle.getString("phone"));
            map.put("code", bundle.getString("code"));
            TrackDeviceUtils.getInstance().addData("54", System.currentTimeMillis(), 0, "1", "0");
        } else if (type == 4 || type == 3||type == 2) {
            map.put("openid", bundle.getString("openid"));
            map.put("accessToken", bundle.getString("accessToken"));
            map.put("type", bundle.getString("type"));
            if (type == 2) {
                TrackDeviceUtils.getInstance().addData("56", System.currentTimeMillis(), 0, "1", "0");
            } else if (type == 3) {
                TrackDeviceUtils.getInstance().addData("55", System.currentTimeMillis(), 0, "1", "0");
            } else if (type == 4) {
                TrackDeviceUtils.getInstance().addData("57", System.currentTimeMillis(), 0, "1", "0");
            }
        } else if (type == 7) {
            map.put("_secdata", U9Application.value());
            map.put("token", bundle.getString("token"));
            TrackDeviceUtils.getInstance().addData("53", System.currentTimeMillis(), 0, "1", "0");
        } else {
            // Any other type, such as 5, returns here, so no request is sent and no LoginEvent is
            // posted.
            return;
        }
        System.out.println("登录请求3：" + map.keySet());
        OkGo.<String>post(Contants.USER_PHONE_LOGIN)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("返回数据2：" + response.message());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The body's own "code" field decides the outcome, not the HTTP
                            // status; onSuccess can still carry a 401 or other failure code.
                            if (200 == object.getInt("code")) {
                                Gson gson = new Gson();
                                // For example, token_type "Bearer" with access_token "abc" later
                                // becomes the header and session token "Bearer abc".
                                accessToken = object.getJSONObject("data").getString("access_token");
                                accessType = object.getJSONObject("data").getString("token_type");
                                exp = object.getJSONObject("data").getLong("expires_in");
                                // getUserData only starts an asynchronous request, so the session
                                // is written first with an empty user id; the profile response
                                // then calls onSessionUpdate again with the parsed id.
                                getUserData();
                                onSessionUpdate("", accessType + " " + accessToken, exp);
                                RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.SUCCESS, object.getString("status")));
                            } else if (401 == object.getInt("code")) {
                                // An expired token is refreshed rather than reported; the LOGIN
                                // event then comes from refreshToken's own response.
                                refreshToken();
                            } else {
                                RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.FAILED, object.getString("status")));
                            }
                        } catch (Exception e) {
                            // A body that is not JSON or lacks these keys ends here, so listeners
                            // receive no LoginEvent at all.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        System.out.println("请求详情：" + request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        System.out.println("返回错误：" + response.body());
                        // Network or HTTP failures are reported as a FAILED login with a fixed
                        // message instead of the server status.
                        RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.FAILED, "登录失败"));
                    }
                });
    }

    /**
     * True while a refresh request is in flight; reset both in onSuccess's finally block and in
     * onError so a later 401 can try again.
     */
    boolean isRefreshing = false;
    /**
     * The expires_in of the last login or refresh response, passed on to every onSessionUpdate
     * call.
     */
    long exp;

    public  void refreshToken() {
        System.out.println("刷新token：" + isRefreshing);
        if (isRefreshing) {
            return;
        }
        // With no stored token there is nothing to refresh, so the call returns before setting the
        // flag.
        if (TextUtils.isEmpty(RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())) {
            return;
        }
        isRefreshing = true;
        // The stored session token is already the "type token" string written by onSessionUpdate,
        // so it is sent unchanged as the header.
        OkGo.<String>get(Contants.USER_REFRESH_TOKEN)
                .headers("Authorization", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("返回数据refreshToken2：" + response.message());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (200 == object.getInt("code")) {
                                Gson gson = new Gson();

                                accessToken = object.getJSONObject("data").getString("access_token");
                                accessType = object.getJSONObject("data").getString("token_type");
                                exp = object.getJSONObject("data").getLong("expires_in");
                                System.out.println("返回数据refreshToken3：" + accessType);

                                // The same steps as a successful login, but the session is updated
                                // before the profile request starts.
                                onSessionUpdate("", accessType + " " + accessToken, exp);
                                getUserData();
                                RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.SUCCESS, object.getString("status")));
                            } else {
                                // Any non-200 refresh result, 401 included, logs the user out
                                // rather than retrying.
                                RyPlatform.getInstance().getUserCenter().logout(U9Application.getContext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs even when parsing throws, so a malformed body cannot leave
                            // refreshes blocked.
                            isRefreshing = false;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isRefreshing = false;
                    }
                });
    }



    /**
     * Fetches the current profile with the token fields, then attaches it to the current platform
     * and saves it; codes other than 200 and 401 are ignored silently.
     */
    public void getUserData() {
        OkGo.<String>get(Contants.USER_GET_DATA)
                .headers("Authorization", accessType + " " + accessToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("获取返回用户详情数据2：" + response.body());
                        try {
                            Gson gson = new Gson();
                            JSONObject object = new JSONObject(response.body());
                            if (200 == object.getInt("code")) {
                                User user = parseUser(object.getString("data"));
                                UserPlatform platform = RyPlatform.getInstance().getUserCenter().getCurrentPlatform();
                                // This second session update fills in the real user id that the
                                // login path left empty.
                                onSessionUpdate(user.getUserId(), accessType + " " + accessToken, exp);
                                platform.setUser(user);
                                user.setPlatform(platform.getType().ordinal());
                                String account = RyPlatform.getInstance().getUserCenter().getAccount().toString();
                                RyEvent.post(new UserInfoChangedEvent(Constants.ErrorCodes.SUCCESS, "getUserInfo ok"));
                                user.saveToDb(platform.getContext());
                                System.out.println("登录成功");
                            } else if (401 == object.getInt("code")) {
                                // A 401 here triggers refreshToken, which on success calls
                                // getUserData again.
                                refreshToken();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends one field change; on success the account is updated locally and listeners are told
     * through UserInfoChangedEvent.
     */
    public void changeUserData(String keys, String data) {
        Map<String, String> map = new HashMap<>();
        map.put(keys, data);
        System.out.println("修改用户数据：" + map);
        OkGo.<String>post(Contants.USER_CHANGE_DATA)
                .headers("Authorization", RyPlatform.getInstance().getUserCenter().getSession().getAccessToken())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("修改返回用户详情数据2：" + response.body());
                        try {
                            Gson gson = new Gson();
                            JSONObject object = new JSONObject(response.body());
                            if (object.getInt("code") == 200) {
                                // Only "nickname" is matched by name; any other key is treated as
                                // an avatar change and its value stored as the avatar.
                                if ("nickname".equals(keys)) {
                                    Toast.makeText(U9Application.getContext(), "修改用户名成功", Toast.LENGTH_SHORT).show();
                                    RyPlatform.getInstance().getUserCenter().getAccount().setNickName(data);
                                } else {
                                    Toast.makeText(U9Application.getContext(), "修改头像成功", Toast.LENGTH_SHORT).show();
                                    RyPlatform.getInstance().getUserCenter().getAccount().setAvatar(data);
                                }
                                RyEvent.post(new UserInfoChangedEvent(Constants.ErrorCodes.SUCCESS, "getUserInfo ok"));
                            } else {
                                Toast.makeText(U9Application.getContext(), "修改失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Maps the backend UserNew JSON onto User; the same id fills both the user id and the id
     * number.
     */
    private User parseUser(String s) {
        User user = new User();
        try {
            Gson gson = new Gson();
            UserNew userNew = gson.fromJson(s, UserNew.class);

            user.setUserId(userNew.getId());
            user.setAvatar(userNew.getImage());
            user.setNickName(userNew.getNickname());
            user.setIdNumber(userNew.getId());
            user.setRealName(userNew.getRealname());

            user.setLastlogindate(userNew.getLast_login_date());
            user.setRegdate(userNew.getCreated_at());
            user.setExp(userNew.getExp());
            user.setNamestatus(userNew.getStatus());
            user.setLevel(userNew.getLevel());
            user.setCredit(userNew.getCredit());
            // A non-numeric credit throws here, which skips the medals, phone, counts and bindings
            // but still returns the partly filled User.
            user.setScore(Integer.parseInt(userNew.getCredit()));
            user.setMedalList(userNew.getMedals());
            user.setPhone(userNew.getPhone());

            user.setLike_num(userNew.getLike_num());
            user.setFollower_count(userNew.getFollowers_count());
            user.setFuns_count(userNew.getFans_count());

            List<UserNew.BindData> list = userNew.getBind();
            // A null bind list also throws into the catch below; bind types other than 2, 3, 4 and
            // 7 are skipped.
            for (UserNew.BindData listUser : list) {
                if ("2".equals(listUser.getType())) {
                    user.setBindQQ(listUser.getStatus());
                } else if ("3".equals(listUser.getType())) {
                    user.setBindWX(listUser.getStatus());
                } else if ("4".equals(listUser.getType())) {
                    user.setBindWB(listUser.getStatus());
                } else if ("7".equals(listUser.getType())) {
                    user.setBindIOS(listUser.getStatus());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    private Activity activity;
    /**
     * The login type string from getThirdLogin, read by the Handler when the auth result arrives.
     */
    private String currentBind = "";
    /**
     * Created with no Looper argument, so it runs on the thread that first called getInstance;
     * handleMessage ignores msg.what.
     */
    private Handler handlers = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundles = new Bundle();
            bundles.putString("type", currentBind);
            bundles.putString("accessToken", thirdMaps.get("accessToken"));
            // The openid key depends on the provider: "2" reads "uid", "3" reads "openid",
            // anything else reads "id"; for example, type "3" posts phoneLogin(3, ...) with the
            // map's "openid" value.
            if ("2".equals(currentBind)) {
                bundles.putString("openid", thirdMaps.get("uid"));
            } else if ("3".equals(currentBind)) {
                bundles.putString("openid", thirdMaps.get("openid"));
            } else {
                bundles.putString("openid", thirdMaps.get("id"));
            }
            // A non-numeric type makes parseInt throw here, and a type outside 2 to 4 is dropped
            // by phoneLogin without a request.
            phoneLogin(Integer.parseInt(currentBind), bundles);
        }
    };


    /**
     * Replaced wholesale by each auth result, then read by the Handler to build the login bundle.
     */
    private Map<String, String> thirdMaps = new HashMap<String, String>();

    public void getThirdLogin(String type, Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.currentBind = type;
        SHARE_MEDIA platform = null;
        // Types other than "2" and "3" fall through to Weibo, so "4" and any unknown value both
        // request SINA authorization.
        if ("2".equals(type)) {
            platform = SHARE_MEDIA.QQ;
        } else if ("3".equals(type)) {
            platform = SHARE_MEDIA.WEIXIN;
        } else {
            platform = SHARE_MEDIA.SINA;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Copied so that the Handler reads a stable snapshot once the listener returns.
                thirdMaps = new HashMap<>(map);
                System.out.println("三方登录返回：" + thirdMaps.keySet());
                handlers.sendEmptyMessage(273);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.FAILED, "授权失败"));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.FAILED, "已取消"));
            }
        });


    }



    /**
     * The refreshToken parameter actually receives the joined "type token" string, and it is
     * stored as the session's access token, which refreshToken and changeUserData later send as
     * the Authorization header.
     */
    private void onSessionUpdate(String userId, String refreshToken, long expires_in) {
        Session session = RyPlatform.getInstance().getUserCenter().getSession();
        User user = RyPlatform.getInstance().getUserCenter().getAccount();
        if (null == user) {
            user = new User();
        }
        // When there is no session yet, a new one is built from the account's user name and the
        // current platform type.
        if (null == session) {
            session = new Session(userId, user.getUserName(), RyPlatform.getInstance().getUserCenter().getCurrentPlatform().getType(),
                    -1, refreshToken, refreshToken, 0);
        }
        // The user id is overwritten on every call, so the login path's empty id replaces any
        // earlier one until the profile response restores it.
        session.setUserId(userId);
        session.setExpires(-1);
        session.setAccessToken(refreshToken);
        if (context == null) {
            context = U9Application.getContext();
        }
        session.save(context);
        // Only an account with no user id yet takes the id passed in; an existing id is kept.
        if (null != user && StringUtils.isNullOrEmpty(user.getUserId())) {
            user.setUserId(userId);
        }
        // Saving alone does not update the platform, so the session is also set on the current
        // platform for later lookups through getSession.
        RyPlatform.getInstance().getUserCenter().getCurrentPlatform().setSession(session);
    }

    private void login(int id) {

    }

}
