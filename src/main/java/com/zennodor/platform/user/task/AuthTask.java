/*
 * Builds request parameters and handles responses for account services: login, logout, token
 * check, registration, sending and verifying an SMS code, and password change. The service passed
 * to the base constructor selects the branch in both buildRequest and onResponse. Requests are
 * filled from the Bundle and from the user and session held by UserPlatform. Responses update that
 * shared user and session state, then post an event carrying the response's error code and
 * message. The Bundle is read in both phases, so its keys must still hold the submitted values
 * when the response is handled.
 */
package com.zennodor.platform.user.task;

import android.os.Bundle;

import com.zennodor.platform.Configuration;
import com.zennodor.platform.Constants.ErrorCodes;
import com.zennodor.platform.Constants.Services;
import com.zennodor.platform.Constants.SmsTypes;
import com.zennodor.platform.core.call.Response;
import com.zennodor.platform.core.event.RyEvent;
import com.zennodor.platform.core.task.ServiceTaskBase;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.StringUtils;
import com.zennodor.platform.core.util.Utils;
import com.zennodor.platform.user.event.LoginEvent;
import com.zennodor.platform.user.event.ModifyPwdEvent;
import com.zennodor.platform.user.event.RegisterEvent;
import com.zennodor.platform.user.model.Session;
import com.zennodor.platform.user.model.User;
import com.zennodor.platform.user.platform.UserPlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AuthTask extends ServiceTaskBase {
	private UserPlatform userPlatform;
	private Bundle data;

	public AuthTask(Services service, UserPlatform userPlatform, Bundle data) {
		super(service);
		this.userPlatform = userPlatform;
		this.data = data;
	}

	@Override
	protected Map<String, String> buildRequest() {
		L.d("AuthTask.buildRequest()");
		Map<String, String> request = new HashMap<String, String>();

		// Services without a case get an empty parameter map.
		switch (service) {
		case USER_LOGIN:
			buildLoginRequest(request);
			break;
		case USER_LOGOUT:
			buildLogoutRequest(request);
			break;
		case USER_CHECK_TOKEN:
			buildCheckTokenRequest(request);
			break;
		case USER_REG:
			buildRegisterRequest(request);
			break;
		case USER_SEND_SMS:
			buildSendSmsRequest(request);
			break;
		case USER_VERIFY_SMS:
			buildVerifySmsRequest(request);
			break;
		case USER_MODIFY_PWD:
			buildModifyPwd(request);
			break;

		default:
			break;
		}

		return request;
	}

	@Override
	protected void onResponse(Response response) {
		L.d("AuthTask.onResponse()");

		// Services without a case post no event.
		switch (service) {
		case USER_LOGIN:
			onLoginResponse(response);
			break;
		case USER_LOGOUT:
			onLogoutResponse(response);
			break;
		case USER_CHECK_TOKEN:
			onCheckTokenResponse(response);
			break;
		case USER_REG:
			onRegisterResponse(response);
			break;
		case USER_SEND_SMS:
			onSmsResponse(response);
			break;
		case USER_VERIFY_SMS:
			onVerifySmsResponse(response);
			break;
		case USER_MODIFY_PWD:
			onModifyPwdResponse(response);
			break;

		default:
			break;
		}
	}

	private void buildLoginRequest(Map<String, String> request) {
		L.d("AuthTask.buildLoginRequest()");

		request.put("loginname", data.getString("loginname"));
		request.put("passwd", data.getString("passwd"));
		request.put("logintype", "1");
	}

	private void buildLogoutRequest(Map<String, String> request) {
		L.d("AuthTask.buildLogoutRequest()");

		// Both the current user and the session must be non-null here, since each is dereferenced.
		request.put("userid", userPlatform.getUser().getUserId());
		request.put("sessionid", userPlatform.getSession().getAccessToken());
	}

	private void buildCheckTokenRequest(Map<String, String> request) {
		L.d("AuthTask.buildCheckTokenRequest()");

		Session session = userPlatform.getSession();
		// The platform token is sent when present; otherwise the access token is used.
		request.put(
				"sessionid",
				session.getPlatformToken() != null ? session
						.getPlatformToken() : session.getAccessToken());
		request.put("ptuserid", session.getUserName());
		request.put("unionid", session.getUnionid());

		// utype is put after this merge, so any utype the merge writes is overwritten.
		Utils.putAll(data, request);

		request.put("utype", String.valueOf(userPlatform.getType().getValue()));
	}

	private void buildRegisterRequest(Map<String, String> request) {
		L.d("AuthTask.buildRegisterRequest()");

		request.put("loginname", data.getString("loginname"));
		// Here utype is the enum ordinal, whereas the token check sends getValue().
		request.put("utype", String.valueOf(userPlatform.getType().ordinal()));
		request.put("passwd", data.getString("passwd"));
		request.put("phone", data.getString("phone"));
		request.put("invitecode", data.getString("invitecode"));
		String code = data.getString("code");
		// If the Bundle has no code (null or empty), the code that onVerifySmsResponse stored on
		// the current user is sent. That path requires a current user.
		if (StringUtils.isNullOrEmpty(code)) {
			code = userPlatform.getUser().getSms();
		}
		request.put("code", code);
	}

	private void buildSendSmsRequest(Map<String, String> request) {
		L.d("AuthTask.buildSendSmsRequest()");

		// Bundle.getInt yields 0 when chktype is absent. onSmsResponse reads the same key to
		// choose the SmsTypes constant.
		request.put("chktype", String.valueOf(data.getInt("chktype")));
		request.put("loginname", data.getString("loginname"));
		request.put("phone", data.getString("phone"));
	}
	
	private void buildVerifySmsRequest(Map<String, String> request) {
		L.d("AuthTask.buildVerifySmsRequest()");

		User user = userPlatform.getUser();
		
		// The type comes from the value onSmsResponse recorded on the user, so a send must have
		// been handled before a verify.
		request.put("chktype", String.valueOf(user.getSmsType().ordinal()));
		request.put("loginname", user.getUserName());
		request.put("phone", user.getMobile());
		request.put("code", data.getString("code"));
	}

	private void buildModifyPwd(Map<String, String> request) {
		L.d("AuthTask.buildModifyPwd()");

		User user = userPlatform.getUser();

		request.put("loginname", user.getUserName());
		request.put("passwd", data.getString("passwd"));
		// Uses the code saved by onVerifySmsResponse rather than a Bundle value.
		request.put("code", user.getSms());
	}

	private void onLoginResponse(Response response) {
		L.d("AuthTask.onLoginResponse()");

		parseSession(response);
		RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, response.getError(),
				response.getErrorMessage()));
	}

	private void onCheckTokenResponse(Response response) {
		L.d("AuthTask.onCheckTokenResponse()");

		parseSession(response);
		RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, response.getError(),
				response.getErrorMessage()));
	}

	private void onLogoutResponse(Response response) {
		L.d("AuthTask.onLogoutResponse()");

		// SESSION_VERIFY_FAILED also clears the session and is rewritten to SUCCESS before
		// posting. Listeners then see a successful logout. Any other error keeps the session.
		if (response.getError() == ErrorCodes.SUCCESS) {
			userPlatform.clearSession();
		} else if (response.getError() == ErrorCodes.SESSION_VERIFY_FAILED) {
			userPlatform.clearSession();
			response.setError(ErrorCodes.SUCCESS);
		}

		RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGOUT, response.getError(),
				response.getErrorMessage()));
	}

	private void onRegisterResponse(Response response) {
		L.d("AuthTask.onRegisterResponse()");

		parseSession(response);
		RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REGISTER, response.getError(),
				response.getErrorMessage()));
	}

	private void onSmsResponse(Response response) {
		L.d("AuthTask.onSmsResponse()");

		// chktype indexes SmsTypes.values(), so it must lie within the enum's range. An absent key
		// gives index 0, the first constant.
		SmsTypes type = SmsTypes.values()[data.getInt("chktype", 0)];
		String sms = null;

		// The code is read back from the response only in debug configuration and on success.
		// Otherwise the event's sms stays null.
		if (Configuration.getDefault().isDebug()
				&& (response.getError() == ErrorCodes.SUCCESS)) {
			JSONTokener tokener = new JSONTokener(response.getData());

			try {
				JSONObject object = (JSONObject) tokener.nextValue();
				sms = object.optString("code");
			} catch (JSONException e) {
				L.e(e);
			}
		}

		L.d(response.getData());
		// REG always replaces the platform user with one built from the Bundle. MODIFY_PWD does so
		// only when nobody is logged in, and otherwise tags the logged-in user. Any other type
		// posts nothing.
		switch (type) {
		case REG:
			User regUser = makeUserFromData();
			regUser.setSmsType(type);

			RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REQUEST_SMS, response
					.getError(), response.getErrorMessage()).setSms(sms));
			break;
		case MODIFY_PWD:
			if (!userPlatform.isLogined()) {
				makeUserFromData();
			}

			User verifyUser = userPlatform.getUser();
			verifyUser.setSmsType(type);
			RyEvent.post(new ModifyPwdEvent(
					ModifyPwdEvent.EventCode.REQUEST_SMS, response.getError(),
					response.getErrorMessage()).setSms(sms));
			break;
		}
	}

	private void onVerifySmsResponse(Response response) {
		L.d("AuthTask.onVerifySmsResponse()");

		User my = userPlatform.getUser();
		// The entered code is stored whatever the response error, and later sent by buildModifyPwd
		// or, as a fallback, by buildRegisterRequest.
		my.setSms(data.getString("code"));

		SmsTypes type = my.getSmsType();
		
		switch (type) {
		case REG:
			RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.VERIFY_SMS, response
					.getError(), response.getErrorMessage()));
			break;
		case MODIFY_PWD:
			RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.VERIFY_SMS, response
					.getError(), response.getErrorMessage()));
			break;
		}
	}

	private void onModifyPwdResponse(Response response) {
		L.d("AuthTask.onModifyPwdResponse()");

		// The new password is stored and persisted only on success; the event is posted in every
		// case.
		if (ErrorCodes.SUCCESS == response.getError()) {
			User user = userPlatform.getUser();
			user.setPassword(data.getString("passwd"));
			user.saveToDb(userPlatform.getContext());
		}

		RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.MODIFY_PWD,
				response.getError(), response.getErrorMessage()));
	}

	/**
	 * On SUCCESS, reads userid and sessionid, both required, and an optional expires that defaults
	 * to -1. A missing key or bad JSON turns the code into NET_DATA_ERROR with a message.
	 * Non-success codes pass through unchanged.
	 */
	private void parseSession(Response response) {
		ErrorCodes code = response.getError();

		if (code == ErrorCodes.SUCCESS) {
			JSONTokener tokener = new JSONTokener(response.getData());

			String userId;
			String sessionId;
			long expires = -1;
			User user;

			try {
				JSONObject object = (JSONObject) tokener.nextValue();

				userId = object.getString("userid");
				sessionId = object.getString("sessionid");
				if (object.has("expires")) {
					expires = object.getLong("expires");
				}

				user = userPlatform.getUser();
				// The current user is kept only when its name equals the Bundle's loginname;
				// otherwise a new user from the Bundle replaces it.
				if ((user == null)
						|| !user.getUserName().equals(
								data.getString("loginname"))) {
					user = makeUserFromData();
				}
				user.setPassword(data.getString("passwd"));

				// Must follow the user setup above, because onSessionUpdate reads the platform
				// user's name and id.
				onSessionUpdate(userId, sessionId, expires);

				userPlatform.onLoginOk();
			} catch (JSONException e) {
				L.e(e);

				code = ErrorCodes.NET_DATA_ERROR;
				response.setErrorMessage("数据格式错误");
			}
		}

		response.setError(code);
	}

	private void onSessionUpdate(String userId, String sessionId, long expires) {
		Session session = userPlatform.getSession();
		User user = userPlatform.getUser();
		
		// With no existing session, one is created from the user's name and the platform type. The
		// setters below then apply to a new or existing session alike.
		if (session == null) {
			session = new Session(userId, 
					                user.getUserName(), 
					                userPlatform.getType(),
					                expires, sessionId, null, 0);
		}
		
		session.setUserId(userId);
		session.setExpires(expires);
		session.setAccessToken(sessionId);

		session.save(userPlatform.getContext());

		// The server user id is written to the user and saved only if the user had none.
		if ((user != null) && StringUtils.isNullOrEmpty(user.getUserId())) {
			user.setUserId(userId);
			user.saveToDb(userPlatform.getContext());
		}

		userPlatform.setSession(session);
	}

	/**
	 * The new user is registered on the platform before it is filled. Callers such as
	 * onSmsResponse rely on getUser() returning it. A null Bundle leaves name and mobile unset.
	 */
	private User makeUserFromData() {
		User user = new User();

		userPlatform.setUser(user);
		user.setPlatform(userPlatform.getType().ordinal());

		if (data != null) {
			user.setUserName(data.getString("loginname"));
			user.setMobile(data.getString("phone"));
		}

		return user;
	}
}
