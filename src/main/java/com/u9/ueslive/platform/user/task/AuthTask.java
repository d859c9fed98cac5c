/*
 * Builds the request parameters for user authentication services (login, logout, token check,
 * registration, sending and verifying SMS codes, changing the password) and handles their
 * responses, choosing the path by the service passed to ServiceTaskBase. Request builders read
 * from the data Bundle and from the User and Session held by userPlatform. Response handlers
 * update that shared state and post a LoginEvent, RegisterEvent or ModifyPwdEvent through RyEvent.
 * Login, token check and registration all go through parseSession. In the SMS flow, the send
 * response records the SMS type on the user and the verify response stores the code there, so
 * verification must run before the password-change request and, when no code is supplied, before
 * registration.
 */
package com.u9.ueslive.platform.user.task;

import android.os.Bundle;

import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.call.Response;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.ServiceTaskBase;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.platform.core.util.Utils;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.ModifyPwdEvent;
import com.u9.ueslive.platform.user.event.RegisterEvent;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.platform.user.platform.UserPlatform;
import com.u9.ueslive.utils.L;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 认证任务
 */
public class AuthTask extends ServiceTaskBase{
	/**
	 * 用户平台
	 */
	private UserPlatform userPlatform;
	/**
	 * 数据
	 */
	private Bundle data;
	
	/**
	 * 构造函数
	 * @param userPlatform
	 * @param data
	 */
	public AuthTask(Constants.Services service, UserPlatform userPlatform, Bundle data) {
		super(service);
		this.userPlatform = userPlatform;
		this.data = data;
	}

	@Override
	protected Map<String, String> buildRequest() {
		L.d("AuthTask.buildRequest()");
		Map<String, String> map = new HashMap<String, String>();
		// There is no default branch, so any other service gets an empty map.
		switch (service) {
		case USER_LOGIN:
			buildLoginRequest(map);
			break;
		case USER_LOGOUT:
			buildLogoutRequest(map);
			break;
		case USER_CHECK_TOKEN:
			buildCheckTokenRequest(map);
			break;
		case USER_REG:
			buildRegisterRequest(map);
			break;
		case USER_SEND_SMS:
			buildSendSmsRequest(map);
			break;
		case USER_VERIFY_SMS:
			buildVerifySmsRequest(map);
			break;
		case USER_MODIFY_PWD:
			buildModifyPwd(map);
			break;
		}
		return map;
	}

	@Override
	protected void onResponse(Response response) {
		L.d("AuthTask.onResponse()");
		// Any other service is ignored here and posts no event.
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
		}
	}
	
	/**
	 * 构造登录要发送的数据
	 * @param map
	 */
	private void buildLoginRequest(Map<String, String> map) {
		L.d("AuthTask.buildLoginRequest()");
		map.put("loginname", data.getString("loginname"));
		map.put("passwd", data.getString("passwd"));
		// Every login sends the fixed value "1" as logintype.
		map.put("logintype", "1");
	}
	
	/**
	 * 构造退出登录要发送的数据
	 * @param map
	 */
	private void buildLogoutRequest(Map<String, String> map) {
		L.d("AuthTask.buildLogoutRequest()");
		// This needs both a current User and a Session on userPlatform; a null one throws here.
		map.put("userid", userPlatform.getUser().getUserId());
		map.put("sessionid", userPlatform.getSession().getAccessToken());
	}
	
	/**
	 * 构造校验Token要发送的数据
	 * @param map
	 */
	private void buildCheckTokenRequest(Map<String, String> map) {
		L.d("AuthTask.buildCheckTokenRequest()");
		Session session = userPlatform.getSession();
		// The platform token is sent when one is set; otherwise the access token is used.
		map.put("sessionid", session.getPlatformToken() != null ? session.getPlatformToken() : session.getAccessToken());
		map.put("ptuserid", session.getUserName());
		map.put("unionid", session.getUnionid());
		// utype is put after this call, so any utype key the merged data brings in is overwritten.
		Utils.putAll(data, map);
		
		map.put("utype", String.valueOf(userPlatform.getType().getValue()));
	}
	
	/**
	 * 构造注册要发送的数据
	 */
	private void buildRegisterRequest(Map<String, String> map) {
		L.d("AuthTask.buildRegisterRequest()");
		map.put("loginname", data.getString("loginname"));
		map.put("utype", String.valueOf(userPlatform.getType().ordinal()));
		map.put("passwd", data.getString("passwd"));
		map.put("phone", data.getString("phone"));
		map.put("invitecode", data.getString("invitecode"));
		String code = data.getString("code");
		// An empty or missing code falls back to the SMS code that onVerifySmsResponse stored on
		// the user.
		map.put("code", StringUtils.isNullOrEmpty(code) ? userPlatform.getUser().getSms() : code);
	}
	
	/**
	 * 构造请求发送短信要发送的数据
	 */
	private void buildSendSmsRequest(Map<String, String> map) {
		L.d("AuthTask.buildSendSmsRequest()");
		// Bundle.getInt returns 0 when chktype is absent.
		map.put("chktype", String.valueOf(data.getInt("chktype")));
		map.put("loginname", data.getString("loginname"));
		map.put("phone", data.getString("phone"));
	}
	
	/**
	 * 构造验证短信要发送的数据
	 */
	private void buildVerifySmsRequest(Map<String, String> map) {
		L.d("AuthTask.buildVerifySmsRequest()");
		User user = userPlatform.getUser();
		// The type comes from the one onSmsResponse saved on the user, sent back as its ordinal.
		// For example, a send request with chktype 1 maps to SmsTypes.values()[1], and this line
		// sends 1 again.
		map.put("chktype", String.valueOf(user.getSmsType().ordinal()));
		map.put("loginname", user.getUserName());
		map.put("phone", user.getMobile());
		map.put("code", data.getString("code"));
	}
	
	private void buildModifyPwd(Map<String, String> map) {
		L.d("AuthTask.buildModifyPwd()");
		User user = userPlatform.getUser();
		map.put("loginname", user.getUserName());
		map.put("passwd", data.getString("passwd"));
		// The code is the one stored by onVerifySmsResponse, so verification must come first.
		map.put("code", user.getSms());
	}
	
	/**
	 * 处理登录响应
	 * @param response 响应
	 */
	private void onLoginResponse(Response response) {
		L.d("AuthTask.onLoginResponse()");
		parseSession(response);
		// parseSession may have changed the error to NET_DATA_ERROR, and listeners receive that
		// value.
		RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, response.getError(), response.getErrorMessage()));
	}
	
	/**
	 * 处理校验Token响应
	 * @param response 响应
	 */
	private void onCheckTokenResponse(Response response) {
		L.d("AuthTask.onCheckTokenResponse()");
		parseSession(response);
		RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, response.getError(), response.getErrorMessage()));
	}
	
	/**
	 * 处理注销响应
	 * @param response 响应
	 */
	private void onLogoutResponse(Response response) {
		L.d("AuthTask.onLogoutResponse()");
		if (response.getError() == Constants.ErrorCodes.SUCCESS) {
			userPlatform.clearSession();
		} else if (response.getError() == Constants.ErrorCodes.SESSION_VERIFY_FAILED) {
			userPlatform.clearSession();
			response.setError(Constants.ErrorCodes.SUCCESS);
		}
		RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGOUT, response.getError(), response.getErrorMessage()));
	}
	
	/**
	 * 处理注册响应
	 * @param response 响应
	 */
	private void onRegisterResponse(Response response) {
		L.d("AuthTask.onRegisterResponse()");
		parseSession(response);
		RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REGISTER, response
				.getError(), response.getErrorMessage()));
	}
	
	/**
	 * 短信处理
	 * @param response
	 */
	private void onSmsResponse(Response response) {
		L.d("AuthTask.onSmsResponse()");
		// chktype indexes SmsTypes.values() and defaults to 0 when absent. A value past the last
		// constant throws ArrayIndexOutOfBoundsException.
		Constants.SmsTypes smsType = Constants.SmsTypes.values()[data.getInt("chktype", 0)];
		String code = null;
		// The code is read from the response only in debug builds and on success; otherwise the
		// event carries null.
		if (Configuration.getDefault().isDebug() 
				&& response.getError() == Constants.ErrorCodes.SUCCESS) {
			JSONTokener jt = new JSONTokener(response.getData());
			try {
				JSONObject jo = (JSONObject) jt.nextValue();
				// optString gives an empty string when the key is missing.
				code = jo.optString("code");
			} catch (JSONException e) {
				L.e(e);
				code = null;
			}
		}
		L.d(response.getData());
		
		switch (smsType) {
		case REG:
			// Registration always replaces the current user with a new one built from data.
			makeUserFromData().setSmsType(smsType);
			
			
			
			RyEvent.post(new RegisterEvent(
					RegisterEvent.EventCode.REQUEST_SMS,
					response.getError(), response.getErrorMessage())
					.setSms(code));
			break;
		case MODIFY_PWD:
			// A logged-in user is kept. Otherwise a new user is built from data, so getUser on the
			// next line is never null.
			if (!userPlatform.isLogined()) {
				makeUserFromData();
			}
			userPlatform.getUser().setSmsType(smsType);
			RyEvent.post(new ModifyPwdEvent(
					ModifyPwdEvent.EventCode.REQUEST_SMS,
					response.getError(), response.getErrorMessage())
					.setSms(code));
			break;
		}
	}
	
	/**
	 * 验证短信
	 * @param response
	 */
	private void onVerifySmsResponse(Response response) {
		L.d("AuthTask.onVerifySmsResponse()");
		User user = userPlatform.getUser();
		// The submitted code is stored whether or not the server accepted it. The register and
		// modify-password builders read it later.
		user.setSms(data.getString("code"));
		Constants.SmsTypes smsType = user.getSmsType();
		switch (smsType) {
		case REG:
			RyEvent.post(new RegisterEvent(
					RegisterEvent.EventCode.VERIFY_SMS,
					response.getError(), response.getErrorMessage()));
			break;
		case MODIFY_PWD:
			RyEvent.post(new ModifyPwdEvent(
					ModifyPwdEvent.EventCode.VERIFY_SMS,
					response.getError(), response.getErrorMessage()));
			break;
		}
	}
	
	/**
	 * 修改密码
	 * @param response
	 */
	private void onModifyPwdResponse(Response response) {
		L.d("AuthTask.onModifyPwdResponse()");
		// The new password is kept and saved to the database only when the server reports success.
		if (Constants.ErrorCodes.SUCCESS == response.getError()) {
			User user = userPlatform.getUser();
			user.setPassword(data.getString("passwd"));
			user.saveToDb(userPlatform.getContext());
		}
		RyEvent.post(new ModifyPwdEvent(
				ModifyPwdEvent.EventCode.MODIFY_PWD,
				response.getError(), response.getErrorMessage()));
	}

	

	/**
	 * 解析Session字符串
	 * @param response 响应数据
	 */
	private void parseSession(Response response) {
		// Only a SUCCESS response is parsed. Other errors are written back unchanged at the end.
		Constants.ErrorCodes error = response.getError();
		if (error == Constants.ErrorCodes.SUCCESS) {
			JSONTokener json = new JSONTokener(response.getData());
			try {
				JSONObject jo = (JSONObject)json.nextValue();
				String userId = jo.getString("userid");
				String token = jo.getString("sessionid");
				// expires stays -1 when the response has no expires field.
				long expires = -1;
				if(jo.has("expires")){
					expires = jo.getLong("expires");
				}
				User user = userPlatform.getUser();
				// The current user is reused only if its name matches loginname. A missing
				// loginname makes getString return null, the match fails, and a new user is built.
				if (user == null || !user.getUserName().equals(data.getString("loginname"))) {
					user = makeUserFromData();
				}
				user.setPassword(data.getString("passwd"));
				// The session must be stored before onLoginOk runs.
				onSessionUpdate(userId, token, expires);
				userPlatform.onLoginOk();
			} catch (JSONException e) {
				L.e(e);
				error = Constants.ErrorCodes.NET_DATA_ERROR;
				response.setErrorMessage("数据格式错误");
			}
		}
		response.setError(error);
	}
	
	/**
	 * 会话更新
	 * @param userId 用户ID
	 * @param token 用户Token
	 */
	private void onSessionUpdate(String userId, String token, long expires) {
		Session session = userPlatform.getSession();
		User user = userPlatform.getUser();
		// A new Session is built only when none exists. In both cases the user id, expiry and
		// token are then set explicitly.
		if (session == null) {
			session = new Session(userId, user.getUserName(),
					userPlatform.getType(), expires, token, null, 0);
		}
		session.setUserId(userId);
		session.setExpires(expires);
		session.setAccessToken(token);
		session.save(userPlatform.getContext());
		// The user id is filled in and saved only when the user has none yet.
		if (user != null && StringUtils.isNullOrEmpty(user.getUserId())) {
			user.setUserId(userId);
			user.saveToDb(userPlatform.getContext());
		}
		userPlatform.setSession(session);
		
		
		
	}
	
	/**
	 * 根据数据创建用户
	 */
	private User makeUserFromData() {
		User user = new User();
		// The new user becomes the platform's current user before its fields are filled. Only the
		// platform ordinal is set when data is null.
		userPlatform.setUser(user);
		user.setPlatform(userPlatform.getType().ordinal());
		if (data != null) {
			user.setUserName(data.getString("loginname"));			
			user.setMobile(data.getString("phone"));
		}
		return user;
	}
}
