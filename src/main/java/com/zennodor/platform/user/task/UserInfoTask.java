/*
 * Turns one user-account service call into request parameters, then applies the server's reply to
 * the locally held user, keyed by the service value passed to the constructor. buildRequest picks
 * a builder per service that fills a string map with the session's user id and access token plus
 * arguments taken from the data bundle, and onResponse picks the matching handler. Handlers update
 * the User obtained from UserPlatform, clear the session when the reply reports
 * SESSION_VERIFY_FAILED, and post RyEvent events so listeners learn the outcome. The bundle is
 * read in both phases, so the nickname and gender sent are also the values stored on success.
 */
package com.zennodor.platform.user.task;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.zennodor.platform.Constants;
import com.zennodor.platform.RyPlatform;
import com.zennodor.platform.core.call.Response;
import com.zennodor.platform.core.event.RyEvent;
import com.zennodor.platform.core.task.ServiceTaskBase;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.StringUtils;
import com.zennodor.platform.user.event.ModifyUserInfoEvent;
import com.zennodor.platform.user.event.RentOWEvent;
import com.zennodor.platform.user.event.UserInfoChangedEvent;
import com.zennodor.platform.user.model.Session;
import com.zennodor.platform.user.model.User;
import com.zennodor.platform.user.platform.UserPlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UserInfoTask extends ServiceTaskBase {
    /**
     * Source of the session used by every request builder, and of the User and Context that the
     * reply handlers update and save.
     */
    private UserPlatform userPlatform;
    /**
     * Per-call arguments keyed by request field name; which keys are needed depends on the
     * service, and a missing string key goes into the map as null because Bundle.getString returns
     * null for it.
     */
    private Bundle data;

    public UserInfoTask(Constants.Services service, UserPlatform userPlatform, Bundle data) {
        super(service);
        this.userPlatform = userPlatform;
        this.data = data;
    }

    /**
     * Services with no case in the switch return an empty map, so every new service needs a
     * builder here and a matching handler in onResponse.
     */
    @Override
    protected Map<String, String> buildRequest() {
        L.d("UserInfoTask.buildRequest()");

        Map<String, String> requestHead = new HashMap<String, String>();

        switch (service) {
            case USER_MODIFY_AVATAR:
                buildModifyAvatarRequest(requestHead);
                break;
            case USER_MODIFY_NICK:
                buildModifyNickNameRequest(requestHead);
                break;
            case USER_MODIFY_GENDER:
                buildModifyGenderRequest(requestHead);
                break;
            case USER_GET_INFO:
                buildGetUserInfoRequest(requestHead);
                break;
            case USER_FAITH_SET:
                buildSetFaithRequest(requestHead);
                break;
            case USER_FAITH_GET:
                buildGetFaithRequest(requestHead);
                break;
            // USER_RENT_CREDIT and USER_RENT_HISTORY share the faith-get builder, so their
            // requests carry only userid and sessionid.
            case USER_RENT_CREDIT:
                buildGetFaithRequest(requestHead);
                break;
            case USER_RENT_GET_CODE:
                buildGetRentOWRequest(requestHead);
                break;
            case USER_RENT_HISTORY:
                buildGetFaithRequest(requestHead);
                break;
            case U9_MALL_EXCHANGE:
                buildU9MallExchange(requestHead);
                break;
        }
        return requestHead;
    }

    /**
     * Dispatches on the same service value as buildRequest, so each reply is read as the answer to
     * the request this task built.
     */
    @Override
    protected void onResponse(Response response) {
        L.d("UserInfoTask.onResponse()" + service);
        L.d("==onResponse:%s", response.getError());
        switch (service) {
            case USER_MODIFY_AVATAR:
                onModifyAvatarResponse(response);
                break;
            case USER_MODIFY_NICK:
                onModifyNickNameResponse(response);
                break;
            case USER_MODIFY_GENDER:
                onModifyGenderResponse(response);
                break;
            case USER_GET_INFO:
                onGetUserInfoResponse(response);
                break;
            case USER_FAITH_SET:
                onSetFaithResponse(response);
                break;
            // USER_FAITH_GET goes to the same handler as USER_FAITH_SET, so both kinds of reply
            // are stored as a FaithBean on the user.
            case USER_FAITH_GET:
                onSetFaithResponse(response);
                break;
            case USER_RENT_CREDIT:
                onGetRentOWResponse(response);
                break;
            case USER_RENT_GET_CODE:
                onGetRentOWCodeResponse(response);
                break;
            case USER_RENT_HISTORY:
                onGetRentOWHistoryResponse(response);
                break;
            case U9_MALL_EXCHANGE:
                onGetMallExchange(response);
                break;
        }
    }

    private void onGetMallExchange(Response response) {

    }

    /**
     * Needs "id" and "qq" strings in the bundle besides the session fields.
     */
    private void buildU9MallExchange(Map<String, String> requestHead) {
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("sessionid", session.getAccessToken());
        requestHead.put("id", data.getString("id"));
        requestHead.put("qq", data.getString("qq"));
    }

    /**
     * Adds the "hours" bundle string to the session fields; the log line reads the same key a
     * second time.
     */
    private void buildGetRentOWRequest(Map<String, String> requestHead) {
        Log.d("UserInfoTask", "Get构造信仰请求");
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("sessionid", session.getAccessToken());
        requestHead.put("hours", data.getString("hours"));
        Log.d("UserInfoTask", "hours:" + data.getString("hours"));
    }

    private void buildGetFaithRequest(Map<String, String> requestHead) {
        Log.d("UserInfoTask", "Get构造信仰请求");
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("sessionid", session.getAccessToken());
    }


    /**
     * Sends the "mid" bundle value together with the session fields.
     */
    private void buildSetFaithRequest(Map<String, String> requestHead) {
        Log.d("UserInfoTask", "构造信仰请求");
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("mid", data.getString("mid"));
        requestHead.put("sessionid", session.getAccessToken());
    }

    /**
     * Needs "imagetype" and a byte array under "image"; the bytes go into the map as text made by
     * StringUtils.bytes2HexString, since the map holds only strings. The second print repeats that
     * conversion rather than reusing the stored value.
     */
    private void buildModifyAvatarRequest(Map<String, String> requestHead) {
        L.d("UserInfoTask.buildModifyAvatarRequest()");
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("sessionid", session.getAccessToken());
        requestHead.put("imagetype", data.getString("imagetype"));
        requestHead.put("image", StringUtils.bytes2HexString(data.getByteArray("image")));
        // only the keys are printed, the map holds the session token
        System.out.println("requestHead1:" + requestHead.keySet());
        System.out.println("requestHead2:" + StringUtils.bytes2HexString(data.getByteArray("image")));
    }

    private void buildModifyNickNameRequest(Map<String, String> requestHead) {
        L.d("UserInfoTask.buildModifyNickNameRequest()");
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("sessionid", session.getAccessToken());
        requestHead.put("nickname", data.getString("nickname"));

    }

    private void buildModifyGenderRequest(Map<String, String> requestHead) {
        L.d("UserInfoTask.buildModifyGenderRequest()");
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("sessionid", session.getAccessToken());
        // The gender int is sent as its decimal text, e.g. 1 becomes "1"; Bundle.getInt gives 0
        // when the key is absent.
        requestHead.put("gender", String.valueOf(data.getInt("gender")));
    }

    private void buildGetUserInfoRequest(Map<String, String> requestHead) {
        L.d("UserInfoTask.buildGetUserInfoRequest()");
        Session session = userPlatform.getSession();
        requestHead.put("userid", session.getUserId());
        requestHead.put("sessionid", session.getAccessToken());
    }

    /**
     * On success the reply must hold a JSON object with an "image" string, which becomes the
     * user's avatar. A JSONException from bad text or a missing "image" turns the result into
     * NET_DATA_ERROR before the event is posted, so listeners see the failure. The user is saved
     * only after the event is posted, and only when the avatar was set.
     */
    private void onModifyAvatarResponse(Response response) {
        L.d("UserInfoTask.onModifyAvatarResponse()");
        User user = null;
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            JSONTokener jsonTokener = new JSONTokener(response.getData());
            try {
                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                user = userPlatform.getUser();
                user.setAvatar(jsonObject.getString("image"));
            } catch (JSONException jsone) {
                L.e(jsone);
                response.setError(Constants.ErrorCodes.NET_DATA_ERROR);
            }
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        }
        RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_AVATAR, response.getError(), response.getErrorMessage()));
        if (user != null)
            user.saveToDb(userPlatform.getContext());
    }

    /**
     * Takes the new nickname from the bundle rather than from the reply, so it stores whatever was
     * sent once the server reports success.
     */
    private void onModifyNickNameResponse(Response response) {
        L.d("UserInfoTask.onModifyNickNameResponse()");
        User user = null;
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            user = userPlatform.getUser();
            user.setNickName(data.getString("nickname"));
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        }
        RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME, response.getError(), response.getErrorMessage()));
        if (user != null)
            user.saveToDb(userPlatform.getContext());
    }

    private void onModifyGenderResponse(Response response) {
        L.d("UserInfoTask.onModifyGenderResponse()");
        User user = null;
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            user = userPlatform.getUser();
            // The bundle int is used as an index into Constants.Genders.values(), so it must be a
            // valid ordinal: 1 picks the second constant, while a value past the last index throws
            // ArrayIndexOutOfBoundsException.
            user.setGender(Constants.Genders.values()[data.getInt("gender")]);
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        }
        RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_GENDER, response.getError(), response.getErrorMessage()));
        if (user != null)
            user.saveToDb(userPlatform.getContext());
    }

    /**
     * The reply data is parsed by Gson into a FaithBean and stored on the current user. Both
     * events are posted only after parsing and storing succeed; any exception is printed and
     * nothing is posted. Unlike the modify handlers, a rejected session or any other error posts
     * no event, and the user is not saved to the database here.
     */
    private void onSetFaithResponse(Response response) {
        Log.e("UserInfoTask", "信仰返回：" + response.getData());
        Log.e("UserInfoTask", "信仰返回：" + response.getErrorMessage());
        Log.e("UserInfoTask", "信仰返回：" + response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            Gson gson = new Gson();
            try {
                User.FaithBean faithBean = gson.fromJson(response.getData(), User.FaithBean.class);
                userPlatform.getUser().setFaithBean(faithBean);

                RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_FAITH, response.getError(), response.getErrorMessage()));
                // UserInfoChangedEvent is posted as well, so listeners of that event also see the
                // new faith data.
                RyEvent.post(new UserInfoChangedEvent(Constants.ErrorCodes.SUCCESS, "getUserInfo ok"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        }
        return;
    }

    /**
     * Copies each reply field onto the current user with opt getters, so an absent string field
     * becomes "" and an absent number becomes 0 instead of failing. UserInfoChangedEvent is posted
     * before the user is saved. A JSONException is only logged, and errors other than
     * SESSION_VERIFY_FAILED post nothing.
     */
    private void onGetUserInfoResponse(Response response) {
        L.d("UserInfoTask.onGetUserInfoResponse()");
        System.out.println("用户信息get：" + response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            JSONTokener jsonTokener = new JSONTokener(response.getData());
            try {
                // The cast expects the reply's top-level JSON value to be an object.
                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                User user = userPlatform.getUser();
                user.setUserId(jsonObject.optString("id"));
                user.setAvatar(jsonObject.optString("image"));
                user.setNickName(jsonObject.optString("nickname"));
                user.setIdNumber(jsonObject.optString("idnumber"));
                user.setRealName(jsonObject.optString("realname"));
                user.setScore(jsonObject.optInt("score"));
                user.setCode(jsonObject.optString("code"));
                user.setNamestatus(jsonObject.optInt("namestatus"));
                user.setLastlogindate(jsonObject.optLong("lastlogindate"));
                user.setRegdate(jsonObject.optLong("regdate"));

                user.setExp(jsonObject.optString("exp"));
                user.setLevel(jsonObject.optString("level"));
                user.setCredit(jsonObject.optString("credit"));
                user.setMedal(jsonObject.optString("medal"));
                user.setPhone(jsonObject.optString("phone"));

                user.setBindQQ(jsonObject.optString("bindQQ"));
                user.setBindWX(jsonObject.optString("bindWX"));
                user.setBindWB(jsonObject.optString("bindWB"));
                user.setBindIOS(jsonObject.optString("bindIOS"));

                System.out.println("用户数据：" + RyPlatform.getInstance().getUserCenter().getAccount());

                RyEvent.post(new UserInfoChangedEvent(Constants.ErrorCodes.SUCCESS, "getUserInfo ok"));
                user.saveToDb(userPlatform.getContext());
            } catch (JSONException jsone) {
                L.e(jsone);
            }
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
            // This failure path is the only one that notifies listeners, and it carries the
            // re-login message set just above.
            RyEvent.post(new UserInfoChangedEvent(response.getError(), response.getErrorMessage()));
        }
    }

    /**
     * Passes the raw reply data on in a RentOWEvent tagged RENT_OW_CREDIT for success and for
     * ordinary errors; a rejected session only clears the session and posts no event.
     */
    private void onGetRentOWResponse(Response response) {
        Log.e("UserInfoTask", "租号返回：" + response.getData());
        Log.e("UserInfoTask", "租号返回：" + response.getErrorMessage());
        Log.e("UserInfoTask", "租号返回：" + response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            Log.e("UserInfoTask", "EventBus传递数据");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CREDIT, response.getError(), response.getErrorMessage(), response.getData()));
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        } else {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CREDIT, response.getError(), response.getErrorMessage(), response.getData()));
        }
    }

    /**
     * Posts RENT_OW_CODE in all three branches, including after a rejected session, so listeners
     * always hear back for this service.
     */
    private void onGetRentOWCodeResponse(Response response) {
        Log.e("UserInfoTask", "租号CODE返回：" + response.getData());
        Log.e("UserInfoTask", "租号CODE返回：" + response.getErrorMessage());
        Log.e("UserInfoTask", "租号CODE返回：" + response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            Log.e("UserInfoTask", "EventBus传递数据-success");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CODE, response.getError(), response.getErrorMessage(), response.getData()));
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            Log.e("UserInfoTask", "EventBus传递数据-登录失效");
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CODE, response.getError(), response.getErrorMessage(), response.getData()));
        } else {
            Log.e("UserInfoTask", "EventBus传递数据-返回有误");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CODE, response.getError(), response.getErrorMessage(), response.getData()));
        }
    }

    /**
     * Same branching as the credit handler but tagged RENT_OW_HISTORY; a rejected session clears
     * the session and posts nothing.
     */
    private void onGetRentOWHistoryResponse(Response response) {
        Log.e("UserInfoTask", "租号返回：" + response.getData());
        Log.e("UserInfoTask", "租号返回：" + response.getErrorMessage());
        Log.e("UserInfoTask", "租号返回：" + response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            Log.e("UserInfoTask", "EventBus传递数据1");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_HISTORY, response.getError(), response.getErrorMessage(), response.getData()));
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        } else {
            Log.e("UserInfoTask", "EventBus传递数据2");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_HISTORY, response.getError(), response.getErrorMessage(), response.getData()));
        }

    }
}
