/*
 * Implements the RY user platform, which checks login, registration and password-change input
 * before anything leaves the device. When a check fails it posts a failure event through RyEvent
 * and returns. Otherwise it puts the fields into a Bundle, with the password always passed through
 * encryptPassword, and submits an AuthTask built with this platform to the inherited
 * taskController. SMS requests must pass the inherited checkSendSms before lastSendSms is stamped
 * and doRequestSendSms runs. Verification delegates to doVerifySms and posts an event only when it
 * fails.
 */
package com.u9.ueslive.platform.user.platform;

import android.content.Context;
import android.os.Bundle;

import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.config.SocialPlatformConfig;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.security.CryptoFactory;
import com.u9.ueslive.platform.core.security.CryptoPolicy;
import com.u9.ueslive.platform.core.security.PwdCrypto;
import com.u9.ueslive.platform.core.security.PwdCryptoConfig;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.platform.core.util.Utils;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.ModifyPwdEvent;
import com.u9.ueslive.platform.user.event.RegisterEvent;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.task.AuthTask;

import java.util.Date;

/**
 * RY user platform
 */
public class RyUserPlatform extends UserPlatform {
    /**
     * Constant identity returned by getType, marking this implementation as the RY platform.
     */
    private static final Constants.UserPlatforms PLATFORM = Constants.UserPlatforms.RY;

    @Override
    public void init(Context context, TaskController taskController, SocialPlatformConfig config) {
        // Shared setup is left to the base class; this subclass keeps no init state of its own.
        super.init(context, taskController, config);
        L.d("RyUserPlatform.init()");
    }

    /**
     * RY user login
     *
     * @param userName
     * @param password
     */
    @Override
    public void login(String userName, String password) {
        L.d("RyUserPlatform.login(%s)", userName);
        // A null or empty name or password posts a LOGIN event with PARAMETER_EMPTY and returns
        // before any task is built. Login applies no password format check, unlike register and
        // modifyPassword.
        if (StringUtils.isNullOrEmpty(userName) || StringUtils.isNullOrEmpty(password)) {
            L.d("RyUserPlatform.login->user name or password is empty");
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.PARAMETER_EMPTY,
                    "User name and password can't be empty"));
            return;
        }
        Bundle parms = new Bundle();
        parms.putString("loginname", userName);
        // The plaintext password never enters the Bundle; only the output of encryptPassword is
        // stored under "passwd".
        parms.putString("passwd", encryptPassword(password));
        // No success event is posted here; the AuthTask receives this platform, so any outcome of
        // the call arrives through that task.
        taskController.get().submitService(new AuthTask(Constants.Services.USER_LOGIN, this, parms));
    }

    /**
     * RY user registration
     *
     * @param userName             user name
     * @param password             password
     * @param phone                phone
     * @param invitationCode     invitation code
     * @param verificationCode sms code
     */
    @Override
    public void register(String userName, String password, String phone, String invitationCode, String verificationCode) {
        L.d("RyUserPlatform.register(%s,%s,%s,%s)", userName, phone, invitationCode, verificationCode);
        // The empty check runs before the format check, so an empty password reports
        // PARAMETER_EMPTY rather than PASSWORD_FORMAT_ERROR.
        if (StringUtils.isNullOrEmpty(userName) || StringUtils.isNullOrEmpty(password)) {
            L.d("RyUserPlatform.register->user name or password is empty");
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REGISTER, Constants.ErrorCodes.PARAMETER_EMPTY,
                    "User name and password can't be empty"));
            return;
        }
        if (!Utils.checkPassword(password)) {
            L.d("RyUserPlatform.register->password format error");
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REGISTER, Constants.ErrorCodes.PASSWORD_FORMAT_ERROR,
                    "password format error"));
            return;
        }
        // Phone, invitation code and verification code are not validated and go into the Bundle as
        // given, including null.
        Bundle parms = new Bundle();
        parms.putString("loginname", userName);
        parms.putString("phone", phone);
        parms.putString("passwd", encryptPassword(password));
        parms.putString("invitecode", invitationCode);
        parms.putString("code", verificationCode);
        taskController.get().submitService(new AuthTask(Constants.Services.USER_REG, this, parms));
    }

    /**
     * RY user change password
     *
     * @param password
     * @throws Exception
     */
    @Override
    public void modifyPassword(String password) throws Exception {
        L.d("RyUserPlatform.modifyPassword()");
        // The order matches register: the empty check comes first, then Utils.checkPassword, and
        // each failure posts its own error code under MODIFY_PWD.
        if (StringUtils.isNullOrEmpty(password)) {
            L.d("RyUserPlatform.modifyPassword->password is empty");
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.MODIFY_PWD, Constants.ErrorCodes.PARAMETER_EMPTY,
                    "password can't be empty"));
            return;
        }
        if (!Utils.checkPassword(password)) {
            L.d("RyUserPlatform.modifyPassword->password format error");
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.MODIFY_PWD, Constants.ErrorCodes.PASSWORD_FORMAT_ERROR,
                    "password format error"));
            return;
        }
        Bundle parms = new Bundle();
        // The Bundle carries only the encrypted new password and no user name.
        parms.putString("passwd", encryptPassword(password));
        // Submit to task service
        taskController.get().submitService(new AuthTask(Constants.Services.USER_MODIFY_PWD, this, parms));
    }

    /**
     * RY user request change password sms code
     *
     * @param phone
     * @param type
     * @throws Exception
     */
    @Override
    protected void requestModifyPwdSms(String phone, String type) throws Exception {
        L.d("RyUserPlatform.requestModifyPwdSms(%s,%s)", phone, type);
        // Any result other than SUCCESS is forwarded as the event's error code. It also leaves
        // lastSendSms untouched, because the method returns before the stamp.
        Constants.ErrorCodes errorCode = checkSendSms(phone, type);
        if (errorCode != Constants.ErrorCodes.SUCCESS) {
            L.d("RyUserPlatform.requestRegisterSms->can't send");
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.REQUEST_SMS, errorCode, "can't send"));
            return;
        }
        // The send time is stored in epoch milliseconds, and only after the check passed. It is
        // set before the request is actually issued.
        lastSendSms = (new Date()).getTime();
        doRequestSendSms(phone, type, Constants.SmsTypes.MODIFY_PWD);
    }

    /**
     * RY user verify change pwd sms code
     *
     * @param verificationCode
     * @throws Exception
     */
    @Override
    protected void verifyModifyPwdSms(String verificationCode) throws Exception {
        L.d("RyUserPlatform.verifyModifyPwdSms(%s)", verificationCode);
        // A successful verification posts nothing here; only failures produce a VERIFY_SMS event
        // carrying the returned code.
        Constants.ErrorCodes errorCode = doVerifySms(verificationCode);
        if (errorCode != Constants.ErrorCodes.SUCCESS) {
            RyEvent.post(new ModifyPwdEvent(ModifyPwdEvent.EventCode.VERIFY_SMS, errorCode, "verify failed"));
        }
    }



    /**
     * RY user request register sms code
     *
     * @param phoneid
     * @param phone
     */


    @Override
    public void requestRegisterSms(String phoneid,String phone) {
        L.d("RyUserPlatform.requestRegisterSms(%s,%s)", phoneid,phone);
        // Both arguments go to checkSendSms in the order they were received. A failure is reported
        // as a RegisterEvent rather than a ModifyPwdEvent.
        Constants.ErrorCodes errorCode = checkSendSms(phoneid, phone);
        if (errorCode != Constants.ErrorCodes.SUCCESS) {
            L.d("RyUserPlatform.requestRegisterSms->can't send");
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.REQUEST_SMS, errorCode, "can't send"));
            return;
        }
        lastSendSms = (new Date()).getTime();
        // This path differs from the password-change request only in the SmsTypes.REG tag and the
        // event class used on failure.
        doRequestSendSms(phoneid, phone, Constants.SmsTypes.REG);
    }

    /**
     * RY user verify sms code
     *
     * @param verificationCode
     */
    @Override
    public void verifyRegisterSms(String verificationCode) {
        L.d("RyUserPlatform.verifyRegisterSms(%s)", verificationCode);
        Constants.ErrorCodes errorCode = doVerifySms(verificationCode);
        if (errorCode != Constants.ErrorCodes.SUCCESS) {
            RyEvent.post(new RegisterEvent(RegisterEvent.EventCode.VERIFY_SMS, errorCode, "verify failed"));
        }
    }

    @Override
    public Constants.UserPlatforms getType() {
        // Always the same RY value, whatever the session state.
        return PLATFORM;
    }

    @Override
    public void setSession(Session session) {
        // The base class stores the session. The local copy read afterwards is not used further.
        super.setSession(session);
        Session s = this.session;
    }



    @Override
    public boolean isLogined() {
        if (session != null) {
            session.isValid();
        }
        // Login counts only when a session exists and reports itself valid. A null session yields
        // false without calling isValid.
        return session != null && session.isValid();
    }


    /**
     * Encrypt password
     *
     * @param src
     * @return
     */
    private String encryptPassword(String src) {
        // The default configuration is read on every call, so a change to the crypto type, mask or
        // key applies to the next password encrypted. The type selects a CryptoPolicy through
        // CryptoFactory, and PwdCrypto.encrypt combines it with the mask and key.
        PwdCryptoConfig cfg = Configuration.getDefault().getPwdCryptoConfig();
        CryptoPolicy policy = CryptoFactory.createCryptoPolicy(cfg.getCryptoType());
        return PwdCrypto.encrypt(src, cfg.getPasswordMask(), policy, cfg.getCryptoKey());
    }
}
