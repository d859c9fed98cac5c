/*
 * Implements the app's own account platform, where login, registration and password change
 * validate their input, encrypt the password with the configured crypto policy and submit an
 * AuthTask carrying form fields through the task controller. Input failures are reported by
 * posting a LoginEvent, RegisterEvent or ModifyPwdEvent on RyEvent instead of throwing. The SMS
 * request and verify steps use the inherited checkSendSms, doRequestSendSms and doVerifySms, and
 * lastSendSms is recorded each time a send is allowed. Logged-in state is derived from the
 * inherited session.
 */
package com.zennodor.platform.user.platform;

import android.content.Context;
import android.os.Bundle;

import com.zennodor.platform.Configuration;
import com.zennodor.platform.Constants;
import com.zennodor.platform.core.config.SocialPlatformConfig;
import com.zennodor.platform.core.event.RyEvent;
import com.zennodor.platform.core.security.CryptoFactory;
import com.zennodor.platform.core.security.CryptoPolicy;
import com.zennodor.platform.core.security.PwdCrypto;
import com.zennodor.platform.core.security.PwdCryptoConfig;
import com.zennodor.platform.core.task.TaskController;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.StringUtils;
import com.zennodor.platform.core.util.Utils;
import com.zennodor.platform.user.event.LoginEvent;
import com.zennodor.platform.user.event.ModifyPwdEvent;
import com.zennodor.platform.user.event.RegisterEvent;
import com.zennodor.platform.user.model.Session;
import com.zennodor.platform.user.task.AuthTask;

import java.util.Date;

/**
 * RY平台用户操作
 */
public class RyUserPlatform extends UserPlatform {

    private static final Constants.UserPlatforms PLATFORM = Constants.UserPlatforms.RY;

    @Override
    public void init(Context context, TaskController taskController, SocialPlatformConfig platformConfig) {
        super.init(context, taskController, platformConfig);
        L.d("RyUserPlatform.init()");
    }

    /**
     * Only emptiness is checked here, not Utils.checkPassword, so a password in any format is
     * still sent. The method returns right after submitting the task.
     */
    @Override
    public void login(String userName, String passwd) {
        L.d("RyUserPlatform.login(%s)", userName);
        // Both null and "" are rejected, which posts PARAMETER_EMPTY and sends nothing.
        if (StringUtils.isNullOrEmpty(userName) || StringUtils.isNullOrEmpty(passwd)) {
            L.d("RyUserPlatform.login->user name or password is empty");
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.PARAMETER_EMPTY, "User name and password can't be empty"));
            return;
        }
        Bundle input = new Bundle();
        input.putString("loginname", userName);
        // The plain password never goes into the Bundle; only the encrypted form is stored under
        // "passwd".
        passwd = encryptPassword(passwd);
        input.putString("passwd", passwd);
        taskController.get().submitService(new AuthTask(Constants.Services.USER_LOGIN, this, input));
    }

    /**
     * Checks run in order, first for an empty name or password and then for password format. Each
     * posts a RegisterEvent with its own error code and returns before any request is built.
     * Mobile, invite name and check code are passed as given, null included.
     */
    @Override
    public void register(String userName, String passwd, String mobile, String inviteUserName, String checkCode) {
        L.d("RyUserPlatform.register(%s,%s,%s,%s)", userName, mobile, inviteUserName, checkCode);
        if (StringUtils.isNullOrEmpty(userName) || StringUtils.isNullOrEmpty(passwd)) {
            L.d("RyUserPlatform.register->user name or password is empty");
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REGISTER, Constants.ErrorCodes.PARAMETER_EMPTY, "User name and password can't be empty"));
            return;
        }
        if (!Utils.checkPassword(passwd)) {
            L.d("RyUserPlatform.register->password format error");
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REGISTER, Constants.ErrorCodes.PASSWORD_FORMAT_ERROR, "password format error"));
            return;
        }
        Bundle input = new Bundle();
        input.putString("loginname", userName);
        input.putString("phone", mobile);
        passwd = encryptPassword(passwd);
        input.putString("passwd", passwd);
        input.putString("invitecode", inviteUserName);
        input.putString("code", checkCode);
        taskController.get().submitService(new AuthTask(Constants.Services.USER_REG, this, input));
    }

    /**
     * Applies the same empty and format checks as register but posts a ModifyPwdEvent. Only the
     * new password goes into the Bundle, with no user name.
     */
    @Override
    public void modifyPassword(String newPassword) throws Exception {
        L.d("RyUserPlatform.modifyPassword()");
        if (StringUtils.isNullOrEmpty(newPassword)) {
            L.d("RyUserPlatform.modifyPassword->password is empty");
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.MODIFY_PWD, Constants.ErrorCodes.PARAMETER_EMPTY, "password can't be empty"));
            return;
        }
        if (!Utils.checkPassword(newPassword)) {
            L.d("RyUserPlatform.modifyPassword->password format error");
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.MODIFY_PWD, Constants.ErrorCodes.PASSWORD_FORMAT_ERROR, "password format error"));
            return;
        }

        Bundle input = new Bundle();
        newPassword = encryptPassword(newPassword);
        input.putString("passwd", newPassword);
        taskController.get().submitService(new AuthTask(Constants.Services.USER_MODIFY_PWD, this, input));
    }

    /**
     * Uses the same gate as requestRegisterSms but with SmsTypes.MODIFY_PWD and ModifyPwdEvent.
     * Any checkSendSms result other than SUCCESS is forwarded unchanged as the event's error code.
     */
    @Override
    protected void requestModifyPwdSms(String userName, String mobile) throws Exception {
        L.d("RyUserPlatform.requestModifyPwdSms(%s,%s)", userName, mobile);
        Constants.ErrorCodes result = checkSendSms(userName, mobile);
        if (result != Constants.ErrorCodes.SUCCESS) {
            L.d("RyUserPlatform.requestRegisterSms->can't send");
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.REQUEST_SMS, result, "can't send"));
            return;
        }
        // The time is stamped in epoch milliseconds only after the check passes and just before
        // sending, so a refused request leaves the previous time in place.
        lastSendSms = new Date().getTime();
        doRequestSendSms(userName, mobile, Constants.SmsTypes.MODIFY_PWD);
    }

    @Override
    protected void verifyModifyPwdSms(String checkCode) throws Exception {
        L.d("RyUserPlatform.verifyModifyPwdSms(%s)", checkCode);
        // Only a failure posts an event here; on SUCCESS this method posts nothing.
        Constants.ErrorCodes result = doVerifySms(checkCode);
        if (result != Constants.ErrorCodes.SUCCESS) {
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.VERIFY_SMS, result, "verify failed"));
        }
    }

    @Override
    public void requestRegisterSms(String userName, String mobile) {
        L.d("RyUserPlatform.requestRegisterSms(%s,%s)", userName, mobile);
        Constants.ErrorCodes result = checkSendSms(userName, mobile);
        if (result != Constants.ErrorCodes.SUCCESS) {
            L.d("RyUserPlatform.requestRegisterSms->can't send");
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REQUEST_SMS, result, "can't send"));
            return;
        }
        // Same ordering as the password-change path: the timestamp is set only once checkSendSms
        // returns SUCCESS.
        lastSendSms = new Date().getTime();
        doRequestSendSms(userName, mobile, Constants.SmsTypes.REG);
    }

    @Override
    public void verifyRegisterSms(String checkCode) {
        L.d("RyUserPlatform.verifyRegisterSms(%s)", checkCode);
        Constants.ErrorCodes result = doVerifySms(checkCode);
        if (result != Constants.ErrorCodes.SUCCESS) {
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.VERIFY_SMS, result, "verify failed"));
        }
    }

    @Override
    public Constants.UserPlatforms getType() {
        return PLATFORM;
    }

    @Override
    public void setSession(Session session) {
        super.setSession(session);
        if (this.session == session) {
        }
    }

    /**
     * A stored session that is no longer valid counts as logged out, as does having no session at
     * all.
     */
    @Override
    public boolean isLogined() {
        return session != null && session.isValid();
    }


    /**
     * Reads the default Configuration on every call, so a changed crypto type, mask or key applies
     * to the next password. The crypto type selects the policy from CryptoFactory, and PwdCrypto
     * applies that policy with the mask and key.
     */
    private String encryptPassword(String password) {
        Configuration configuration = Configuration.getDefault();
        PwdCryptoConfig pwdCryptoConfig = configuration.getPwdCryptoConfig();
        CryptoPolicy cryptoPolicy = CryptoFactory.createCryptoPolicy(pwdCryptoConfig.getCryptoType());
        return PwdCrypto.encrypt(password, pwdCryptoConfig.getPasswordMask(), cryptoPolicy, pwdCryptoConfig.getCryptoKey());
    }
}
