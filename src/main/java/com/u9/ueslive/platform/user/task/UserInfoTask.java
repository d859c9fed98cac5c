/*
 * Runs the user-account service calls: buildRequest picks a builder by the service value and fills
 * a string map with the session's userid and sessionid plus inputs read from the Bundle, and
 * onResponse sends the reply to a handler for the same service. Handlers update the shared User
 * held by the UserPlatform, sometimes save it, and post ModifyUserInfoEvent, UserInfoChangedEvent
 * or RentOWEvent through RyEvent so listeners learn the outcome. On a SESSION_VERIFY_FAILED reply,
 * every non-empty handler clears the platform session and swaps the error message for a re-login
 * prompt. The constructor's Bundle must carry the keys the chosen service reads.
 */
package com.u9.ueslive.platform.user.task;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.platform.user.event.ModifyUserInfoEvent;
import com.u9.ueslive.platform.user.event.RentOWEvent;
import com.u9.ueslive.platform.user.event.UserInfoChangedEvent;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.platform.user.platform.UserPlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One instance serves one service value, fixed at construction and read from the inherited service
 * field by both switches.
 */
public class UserInfoTask extends ServiceTaskBase {

    /**
     * Per-request inputs keyed by name; which keys are read depends on the service, for example
     * nickname for USER_MODIFY_NICK or hours for USER_RENT_GET_CODE. The nickname and gender
     * values are read again when the reply arrives, so changing the Bundle between request and
     * reply makes the stored user differ from what was sent.
     */
    private Bundle data;

    /**
     * Supplies the Session used for credentials and the User that successful replies update; its
     * session is cleared on SESSION_VERIFY_FAILED.
     */
    private UserPlatform userPlatform;

    public UserInfoTask(Constants.Services service, UserPlatform userPlatform, Bundle data) {
        super(service);
        this.userPlatform = userPlatform;
        this.data = data;
    }

    /**
     * Returns a fresh map each call, filled by the builder for the current service; a service with
     * no case yields an empty map. USER_RENT_CREDIT and USER_RENT_HISTORY reuse the faith-get
     * builder, so they send only userid and sessionid. Any case added here needs a matching case
     * in onResponse.
     */
    @Override
    protected Map<String, String> buildRequest() {
        L.d("UserInfoTask.buildRequest()");
        Map<String, String> requestHeader = new HashMap<String, String>();
        switch (service) {
            case USER_MODIFY_AVATAR:
                buildModifyAvatarRequest(requestHeader);
                break;
            case USER_MODIFY_NICK:
                buildModifyNickNameRequest(requestHeader);
                break;
            case USER_MODIFY_GENDER:
                buildModifyGenderRequest(requestHeader);
                break;
            case USER_GET_INFO:
                buildGetUserInfoRequest(requestHeader);
                break;
            case USER_FAITH_SET:
                buildSetFaithRequest(requestHeader);
                break;
            case USER_FAITH_GET:
                buildGetFaithRequest(requestHeader);
                break;
            case USER_RENT_CREDIT:  //构造租号credit请求
                buildGetFaithRequest(requestHeader);
                break;
            case USER_RENT_GET_CODE:  //构造租号code请求
                buildGetRentOWRequest(requestHeader);
                break;
            case USER_RENT_HISTORY:  //构造租号history请求
                buildGetFaithRequest(requestHeader);
                break;
            case U9_MALL_EXCHANGE:
                buildU9MallExchange(requestHeader);
                break;
            default:
                break;
        }
        return requestHeader;
    }

    /**
     * Dispatches on the same service value as buildRequest. USER_FAITH_SET and USER_FAITH_GET
     * share one handler, so both parse the reply into a FaithBean; the three rent services each
     * post RentOWEvent under their own event code.
     */
    @Override
    protected void onResponse(Response response) {
        L.d("UserInfoTask.onResponse()" + service);
        L.d("==onResponse:%s",response.getError());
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
            default:
                break;
        }
    }

    /**
     * Sends the session credentials plus the id and qq strings from the Bundle; a missing key puts
     * null into the map, since Bundle.getString returns null and HashMap accepts null values.
     */
    private void buildU9MallExchange(Map<String, String> header) {
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("sessionid", session.getAccessToken());
        header.put("id",data.getString("id"));
        header.put("qq", data.getString("qq"));
    }


    /**
     * Adds the hours value, kept as the string the caller stored, to the session credentials.
     */
    private void buildGetRentOWRequest(Map<String, String> header){
        Log.d("UserInfoTask", "Get构造信仰请求");
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("sessionid", session.getAccessToken());
        header.put("hours",data.getString("hours"));
        Log.d("UserInfoTask", "hours:"+data.getString("hours"));
    }

    /**
     * Credentials only; shared by USER_FAITH_GET, USER_RENT_CREDIT and USER_RENT_HISTORY.
     */
    private void buildGetFaithRequest(Map<String, String> header){
        Log.d("UserInfoTask", "Get构造信仰请求");
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("sessionid", session.getAccessToken());
    }

    /**
     * Adds mid from the Bundle to the credentials.
     */
    private void buildSetFaithRequest(Map<String, String> header){
        Log.d("UserInfoTask", "构造信仰请求");
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("mid",data.getString("mid"));
        header.put("sessionid", session.getAccessToken());

    }

    /**
     * The image bytes go into the map as a single string produced by StringUtils.bytes2HexString,
     * next to imagetype, so the whole image travels as one map value.
     */
    private void buildModifyAvatarRequest(Map<String, String> header) {
        L.d("UserInfoTask.buildModifyAvatarRequest()");
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("sessionid", session.getAccessToken());
        header.put("imagetype", data.getString("imagetype"));
        header.put("image", StringUtils.bytes2HexString(data.getByteArray("image")));
        // only the keys are printed so the session token stays out of the log
        System.out.println("requestHead1:" + header.keySet());
        System.out.println("requestHead2:" + StringUtils.bytes2HexString(data.getByteArray("image")));
    }

    /**
     * The nickname comes straight from the Bundle; the same key is read again by
     * onModifyNickNameResponse.
     */
    private void buildModifyNickNameRequest(Map<String, String> header) {
        L.d("UserInfoTask.buildModifyNickNameRequest()");
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("sessionid", session.getAccessToken());
        header.put("nickname", data.getString("nickname"));
    }

    /**
     * Gender travels as the decimal text of an int; Bundle.getInt returns 0 when the key is
     * absent, so a missing gender sends "0".
     */
    private void buildModifyGenderRequest(Map<String, String> header) {
        L.d("UserInfoTask.buildModifyGenderRequest()");
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("sessionid", session.getAccessToken());
        header.put("gender", String.valueOf(data.getInt("gender")));
    }

    /**
     * Credentials only; the reply handler fills the whole User from the response.
     */
    private void buildGetUserInfoRequest(Map<String, String> header) {
        L.d("UserInfoTask.buildGetUserInfoRequest()");
        Session session = userPlatform.getSession();
        header.put("userid", session.getUserId());
        header.put("sessionid", session.getAccessToken());
    }

    /**
     * On success the reply must be a JSON object whose image field becomes the user's avatar; a
     * JSONException from parsing or from a missing image field turns the error into NET_DATA_ERROR
     * before the event is built, so listeners see that code instead of SUCCESS.
     */
    private void onModifyAvatarResponse(Response response) {
        L.d("UserInfoTask.onModifyAvatarResponse()");
        User user = null;
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            JSONTokener jsonParser = new JSONTokener(response.getData());
            try {
                JSONObject body = (JSONObject) jsonParser.nextValue();
                user = userPlatform.getUser();
                user.setAvatar(body.getString("image"));
            } catch (JSONException e) {
                L.e(e);
                response.setError(Constants.ErrorCodes.NET_DATA_ERROR);
            }
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        }
        // The event is posted for every outcome with the possibly rewritten code and message; the
        // user is saved only afterwards, and only when the success branch fetched it.
        RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode
                .MODIFY_AVATAR, response.getError(), response.getErrorMessage()));
        if (null != user) {
            user.saveToDb(userPlatform.getContext());
        }
    }

    /**
     * The reply body is not read: the nickname stored and saved is the one sent, read again from
     * the Bundle.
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
        RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode
                .MODIFY_NICKNAME, response.getError(), response.getErrorMessage()));
        if (null != user) {
            user.saveToDb(userPlatform.getContext());
        }
    }

    /**
     * The int stored under gender is used as an index into Constants.Genders.values(); for example
     * 1 selects the second constant. A value outside the enum's range throws
     * ArrayIndexOutOfBoundsException before any event is posted.
     */
    private void onModifyGenderResponse(Response response) {
        L.d("UserInfoTask.onModifyGenderResponse()");
        User user = null;
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            user = userPlatform.getUser();
            user.setGender(Constants.Genders.values()[data.getInt("gender")]);
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        }
        RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode
                .MODIFY_GENDER, response.getError(), response.getErrorMessage()));
        if (null != user) {
            user.saveToDb(userPlatform.getContext());
        }
    }

    /**
     * Serves both USER_FAITH_SET and USER_FAITH_GET: Gson maps the whole reply into a FaithBean
     * stored on the user, then MODIFY_FAITH and a UserInfoChangedEvent are posted. Any exception
     * is printed and stops the remaining steps; the user is not saved to the database here. A
     * session failure clears the session but posts no event.
     */
    private void onSetFaithResponse(Response response) {
        Log.e("UserInfoTask","信仰返回："+response.getData());
        Log.e("UserInfoTask","信仰返回："+response.getErrorMessage());
        Log.e("UserInfoTask","信仰返回："+response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            try {
                Gson gson = new Gson();
                User.FaithBean fb = gson.fromJson(response.getData(),User.FaithBean.class);
                User user = userPlatform.getUser();
                user.setFaithBean(fb);
                RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode
                        .MODIFY_FAITH, response.getError(), response.getErrorMessage()));

                RyEvent.post(new UserInfoChangedEvent(Constants.ErrorCodes.
                        SUCCESS, "getUserInfo ok"));
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        }
    }


    /**
     * Copies the reply's fields onto the shared User with optString and optInt, so missing keys
     * become empty strings or 0 and overwrite earlier values. Listeners get UserInfoChangedEvent
     * before the record is saved. A JSONException only logs, and a reply that is neither SUCCESS
     * nor SESSION_VERIFY_FAILED posts nothing.
     */
    private void onGetUserInfoResponse(Response response) {
        L.d("UserInfoTask.onGetUserInfoResponse()");
        System.out.println("用户信息get："+response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            JSONTokener jsonParser = new JSONTokener(response.getData());
            try {
                JSONObject body = (JSONObject) jsonParser.nextValue();
                User user = userPlatform.getUser();
                user.setUserId(body.optString("id"));
                user.setAvatar(body.optString("image"));
                user.setNickName(body.optString("nickname"));
                user.setIdNumber(body.optString("idnumber"));
                user.setRealName(body.optString("realname"));
                user.setScore(body.optInt("score"));
                user.setCode(body.optString("code"));
                user.setNamestatus(body.optInt("namestatus"));

                user.setExp(body.optString("exp"));
                user.setLevel(body.optString("level"));
                user.setCredit(body.optString("credit"));
                user.setMedal(body.optString("medal"));
                user.setPhone(body.optString("phone"));

                user.setBindQQ(body.optString("bindQQ"));
                user.setBindWX(body.optString("bindWX"));
                user.setBindWB(body.optString("bindWB"));
                user.setBindIOS(body.optString("bindIOS"));

                System.out.println("用户数据："+RyPlatform.getInstance().
                        getUserCenter().
                        getAccount());
                RyEvent.post(new UserInfoChangedEvent(Constants.ErrorCodes.
                        SUCCESS, "getUserInfo ok"));
                user.saveToDb(userPlatform.getContext());
            } catch (JSONException e) {
                L.e(e);
            }
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            // Unlike the success branch, this one posts the failure code with the re-login message
            // so listeners can react to the lost session.
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
            RyEvent.post(new UserInfoChangedEvent(response.getError(), response
                    .getErrorMessage()));
        }
    }

    private void onGetMallExchange(Response response){
    }

    /**
     * Forwards the raw reply data on RENT_OW_CREDIT for success and for ordinary errors, leaving
     * parsing to subscribers; a session failure only clears the session and posts nothing.
     */
    private void onGetRentOWResponse(Response response) {
        Log.e("UserInfoTask","租号返回："+response.getData());
        Log.e("UserInfoTask","租号返回："+response.getErrorMessage());
        Log.e("UserInfoTask","租号返回："+response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            Log.e("UserInfoTask","EventBus传递数据");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode
                    .RENT_OW_CREDIT, response.getError(), response.getErrorMessage(), response.getData()));
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        } else {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode
                    .RENT_OW_CREDIT, response.getError(), response.getErrorMessage(), response.getData()));
        }
    }

    /**
     * Posts RENT_OW_CODE on all three branches with the raw data, so subscribers hear back
     * whatever the outcome; on session failure the message is first replaced with the re-login
     * prompt.
     */
    private void onGetRentOWCodeResponse(Response response) {
        Log.e("UserInfoTask","租号CODE返回："+response.getData());
        Log.e("UserInfoTask","租号CODE返回："+response.getErrorMessage());
        Log.e("UserInfoTask","租号CODE返回："+response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            Log.e("UserInfoTask","EventBus传递数据-success");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode
                    .RENT_OW_CODE, response.getError(), response.getErrorMessage(), response.getData()));
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            Log.e("UserInfoTask","EventBus传递数据-登录失效");
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode
                    .RENT_OW_CODE, response.getError(), response.getErrorMessage(), response.getData()));
        } else {
            Log.e("UserInfoTask","EventBus传递数据-返回有误");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CODE, response.getError(),
                    response.getErrorMessage(), response.getData()));
        }
    }
    /**
     * Same shape as the credit handler but under RENT_OW_HISTORY: success and ordinary errors
     * forward the raw data, while a session failure clears the session without posting.
     */
    private void onGetRentOWHistoryResponse(Response response) {
        Log.e("UserInfoTask","租号返回："+response.getData());
        Log.e("UserInfoTask","租号返回："+response.getErrorMessage());
        Log.e("UserInfoTask","租号返回："+response.getError());
        if (response.getError() == Constants.ErrorCodes.SUCCESS) {
            Log.e("UserInfoTask","EventBus传递数据1");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode
                    .RENT_OW_HISTORY, response.getError(), response.getErrorMessage(), response.getData()));
        } else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
            userPlatform.clearSession();
            response.setErrorMessage("本次登录已失效，请重新登录");
        } else {
            Log.e("UserInfoTask","EventBus传递数据2");
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode
                    .RENT_OW_HISTORY, response.getError(), response.getErrorMessage(), response.getData()));
        }
    }

}
