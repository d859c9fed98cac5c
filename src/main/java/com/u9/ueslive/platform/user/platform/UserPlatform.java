/*
 * Defines the shared account logic for one login platform: it validates each request, reports bad
 * input or a logged-out state by posting an event through RyEvent and returning, and otherwise
 * packs the arguments into a Bundle and submits a task to the TaskController. Subclasses supply
 * registration, SMS, password and login-state rules. The shared helpers checkSendSms,
 * doRequestSendSms and doVerifySms are there for those subclasses to call. init must run first,
 * because the context, task controller and config references stay null until then. The user and
 * session fields are the mutable state that the tasks and helpers read.
 */
package com.u9.ueslive.platform.user.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.config.SocialPlatformConfig;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.core.util.StringUtils;
import com.u9.ueslive.platform.core.util.Utils;
import com.u9.ueslive.platform.user.event.ContactEvent;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.event.ModifyUserInfoEvent;
import com.u9.ueslive.platform.user.event.RentOWEvent;
import com.u9.ueslive.platform.user.model.Contact;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.platform.user.task.AuthTask;
import com.u9.ueslive.platform.user.task.ContactTask;
import com.u9.ueslive.platform.user.task.UserInfoTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class UserPlatform {
    /**
     * The current user, set from outside through setUser. requestContacts and onGet3rdUserInfoOk
     * dereference it, so it must be set before they run.
     */
    protected User user;
    protected Session session;
    /**
     * A millisecond timestamp that checkSendSms compares with the clock. While it is 0, the
     * one-minute throttle cannot trip.
     */
    protected long lastSendSms;
    /**
     * These references are held weakly, so get() returns null once the referent is collected. Each
     * submit path calls taskController.get() directly, so the controller must stay strongly
     * reachable elsewhere while this object is in use.
     */
    protected WeakReference<Context> context;
    protected WeakReference<TaskController> taskController;
    protected WeakReference<SocialPlatformConfig> config;

    public abstract Constants.UserPlatforms getType();

    public abstract void register(String userName, String password, String mobile, String sms, String code) throws Exception;

    public void login(String userName, String password) {
    }

    public void login(Activity callBack) {

    }

    public abstract boolean isLogined();

    protected abstract void requestRegisterSms(String userName, String mobile) throws Exception;

    protected abstract void verifyRegisterSms(String sms) throws Exception;

    public abstract void modifyPassword(String old) throws Exception;

    protected abstract void requestModifyPwdSms(String userName, String mobile) throws Exception;

    protected abstract void verifyModifyPwdSms(String sms) throws Exception;

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    protected void get3rdUserInfo(Activity activity) {


    }

    /**
     * Must be called before any method that submits a task or reads the context. Calling it again
     * replaces all three references.
     */
    public void init(Context context, TaskController taskController, SocialPlatformConfig config) {
        L.d("UserPlatform.init()");
        this.context = new WeakReference<Context>(context);
        this.taskController = new WeakReference<TaskController>(taskController);
        this.config = new WeakReference<SocialPlatformConfig>(config);
    }

    public void logout(Activity activity) {
        L.d("UserPlatform.logout()");
        // Only the saved copy is cleared. The in-memory session field is kept as it is, so
        // getSession still returns it after logout.
        if (session != null)
            Session.clearSavedSession(activity);
    }

    //get、set

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void requestSendSms(String userName, String mobile, Constants.SmsTypes smsType) throws Exception {
        L.d("UserPlatform.requestRegisterSms()");
        // Any value other than REG or MODIFY_PWD does nothing. A null smsType throws
        // NullPointerException, because switching on a null enum throws.
        switch (smsType) {
            case REG:
                requestRegisterSms(userName, mobile);
                break;
            case MODIFY_PWD:
                requestModifyPwdSms(userName, mobile);
                break;
        }
    }

    public void verifySms(String sms, Constants.SmsTypes smsType) throws Exception {
        L.d("UserPlatform.verifySms()");
        // Dispatches the same way as requestSendSms. An unmatched type is silently ignored.
        switch (smsType) {
            case REG:
                verifyRegisterSms(sms);
                break;
            case MODIFY_PWD:
                verifyModifyPwdSms(sms);
                break;
        }
    }

    public void modifyAvatar(byte[] avatar, String imageType) {
        L.d("UserPlatform.modifyAvatar()");
        // The empty check runs before the login check, so an empty avatar is reported as
        // PARAMETER_EMPTY even when the user is logged out.
        if (avatar == null || avatar.length == 0) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_AVATAR, Constants.ErrorCodes.PARAMETER_EMPTY, "avatar is empty"));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_AVATAR, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"));
            return;
        } else {
            // The raw bytes and the caller's imageType string go into the Bundle unchecked. A null
            // imageType is stored as null.
            Bundle params = new Bundle();
            params.putByteArray("image", avatar);
            params.putString("imagetype", imageType);
            taskController.get().submitService(new UserInfoTask(Constants.Services.USER_MODIFY_AVATAR, this, params));
        }
    }

    public void modifyNickName(String nickName) {
        L.d("UserPlatform.modifyNickName()");
        // A nickname that is null or empty is rejected. Whitespace-only text passes this check
        // unless StringUtils treats it as empty.
        if (StringUtils.isNullOrEmpty(nickName)) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME, Constants.ErrorCodes.PARAMETER_EMPTY, "nickName is empty"));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"));
            return;
        } else {
            Bundle params = new Bundle();
            params.putString("nickname", nickName);
            taskController.get().submitService(new UserInfoTask(Constants.Services.USER_MODIFY_NICK, this, params));
        }
    }

    public void modifyFaithMember(String MemberId) {
        Log.d("UserPlatform", "modifyFaithMember");
        if (StringUtils.isNullOrEmpty(MemberId)) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME, Constants.ErrorCodes.PARAMETER_EMPTY, "nickName is empty"));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"));
            return;
        } else {
            Bundle params = new Bundle();
            params.putString("mid", MemberId);
        }
    }

    public void getFaithMember() {
        Log.d("UserPlatform", "modifyFaithMember");

        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"));
            return;
        } else {
            Bundle params = new Bundle();
        }
    }


    //余额
    public void getRentCredit() {
        Log.d("UserPlatform", "getRentCredit");

        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CREDIT, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login", ""));
            return;
        } else {
            // No parameters are sent. The service constant alone selects the request.
            Bundle params = new Bundle();
            taskController.get().submitService(new UserInfoTask(Constants.Services.USER_RENT_CREDIT, this, params));
        }

    }

    //获取租赁领取码
    public void getRentCode(String  hours) {
        Log.d("UserPlatform", "getRentCredit");

        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CREDIT, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login", ""));
            return;
        } else {
            Bundle params = new Bundle();
            // The hours value is passed through as the caller's string, with no parsing or empty
            // check.
            params.putString("hours",hours);
            taskController.get().submitService(new UserInfoTask(Constants.Services.USER_RENT_GET_CODE, this, params));
        }

    }

    //租赁
    public void getRentHistory() {
        Log.d("UserPlatform", "getRentCredit");

        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_HISTORY, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login", ""));
            return;
        } else {
            Bundle params = new Bundle();
            taskController.get().submitService(new UserInfoTask(Constants.Services.USER_RENT_HISTORY, this, params));
        }

    }

    //兑换
    public void postExchange(String id,String qq) {
        Log.d("UserPlatform", "getRentCredit");

        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_HISTORY, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login", ""));
            return;
        } else {
            Bundle params = new Bundle();
            // Neither id nor qq is checked, so nulls go into the Bundle as they are.
            params.putString("id",id);
            params.putString("qq",qq);
            taskController.get().submitService(new UserInfoTask(Constants.Services.U9_MALL_EXCHANGE, this, params));
        }

    }

    public void modifyGender(Constants.Genders gender) {
        L.d("UserPlatform.modifyGender()");
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_GENDER, Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"));
            return;
        } else {
            Bundle params = new Bundle();
            // The value sent is the enum's declaration position. Reordering Constants.Genders
            // changes what the service receives.
            params.putInt("gender", gender.ordinal());
            taskController.get().submitService(new UserInfoTask(Constants.Services.USER_MODIFY_GENDER, this, params));
        }
    }

    public void requestContacts() {
        L.d("UserPlatform.requestContacts()");
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.LIST, Constants.ErrorCodes.NOT_LOGIN, "not login"));
            return;
        }
        // Contacts are loaded from the database only when the in-memory list is null. A non-null
        // list, even an empty one, skips the load.
        if (user.getContacts() == null) {
            //try load from db
            List<Contact> list = Contact.queryByUserId(getContext(), user.getUserId());
            if (list != null) {
                // Sorts by Contact's natural ordering before caching the list on the user.
                Collections.sort(list);
                user.setContacts(list);
            }
        }
        // The list service is always submitted, even when the database load filled the cache, so
        // the remote fetch can follow the cached data.
        taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_LIST, this, null));
    }

    public void addContact(Contact contact) {
        L.d("UserPlatform.addContact()");
        if (contact == null) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.ADD, Constants.ErrorCodes.PARAMETER_EMPTY, "contact is null"));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.ADD, Constants.ErrorCodes.NOT_LOGIN, "not login"));
            return;
        }
        // Add and edit use the same service. Add forces the id to 0 and editContact refuses id 0,
        // so the id is what separates the two here. Note that this mutates the caller's object.
        contact.setId(0);
        Bundle params = new Bundle();
        params.putSerializable("contact", contact);
        taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_EDIT, this, params));
    }

    public void editContact(Contact contact) {
        L.d("UserPlatform.editContact()");
        // An id of 0 marks a contact that was never stored, so it cannot be edited.
        if (contact == null || contact.getId() == 0) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.EDIT, Constants.ErrorCodes.PARAMETER_EMPTY, "contact is null or id is empty"));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.EDIT, Constants.ErrorCodes.NOT_LOGIN, "not login"));
            return;
        }
        Bundle params = new Bundle();
        params.putSerializable("contact", contact);
        taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_EDIT, this, params));
    }

    public void deleteContact(long contactId) {
        L.d("UserPlatform.deleteContact()");
        // An id of 0 is treated as missing, matching the id rule that add and edit follow.
        if (contactId == 0) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.DELETE, Constants.ErrorCodes.PARAMETER_EMPTY, "id is empty"));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.DELETE, Constants.ErrorCodes.NOT_LOGIN, "not login"));
            return;
        }
        Bundle params = new Bundle();
        params.putLong("id", contactId);
        taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_DELETE, this, params));
    }

    protected void notifyLogin(LoginEvent.EventCode code, Constants.ErrorCodes errorCode, String msg) {
        // Logs the event code by its ordinal, then posts the event for any listeners.
        L.d("UserPlatform.notifyLogin(%d,%s,%s)", code.ordinal(), errorCode, msg);
        RyEvent.post(new LoginEvent(code, errorCode, msg));
    }

    /**
     * Persists the session before fetching the profile, so a failure later in get3rdUserInfo does
     * not lose the tokens. The base get3rdUserInfo does nothing, so the fetch only happens when a
     * subclass overrides it.
     */
    protected void on3rdLoginOk(Activity activity) {
        if (session != null) {
            session.save(context.get());
        }
        get3rdUserInfo(activity);
    }

    protected void onGet3rdUserInfoOk() {
        L.d("UserPlatform.onGet3rdUserInfoOk()");


        Bundle params = new Bundle();
        params.putString("nickname", user.getPlatformNickName());
        params.putString("image", user.getPlatformAvatar());
        params.putString("unionid", user.getUnionid());

        System.out.println("获取：11" + user.getPlatformNickName());
        System.out.println("获取：22" + user.getPlatformAvatar());
        System.out.println("获取：33" + user.getUnionid());
        // The field is read when the runnable executes, not when it is submitted, so the null
        // check also covers a user cleared in between.
        taskController.get().submit(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    user.saveToDb(context.get());
                }

            }
        });
    }

    public void onLoginOk() {
        L.d("UserPlatform.onLoginOk");

        // Refreshes the profile through requestUserInfo, which does nothing unless isLogined
        // reports true.
        requestUserInfo();
    }

    public void requestUserInfo() {
        L.d("UserPlatform.requestUserInfo()");
        if (isLogined()) {
            // Delegates the fetch to the UserLoginData singleton and does not use the task
            // controller.
            UserLoginData.getInstance().getUserData();
        }
    }

    public Context getContext() {
        // Returns null both before init and after the context has been collected. Callers must
        // handle both cases.
        return context != null ? context.get() : null;
    }

    protected Constants.ErrorCodes checkSendSms(String user, String mobile) {
        Constants.ErrorCodes errorCode = Constants.ErrorCodes.SUCCESS;
        // The checks run in order: empty fields, then mobile format, then rate. Only the first
        // failure is returned.
        if (StringUtils.isNullOrEmpty(user) || StringUtils.isNullOrEmpty(mobile)) {
            L.d("UserPlatform.checkSendSms->user name or mobile is empty");
            errorCode = Constants.ErrorCodes.PARAMETER_EMPTY;
        } else if (!Utils.checkMobile(mobile)) {
            L.d("UserPlatform.checkSendSms->mobile error");
            errorCode = Constants.ErrorCodes.MOBILE_FORMAT_ERROR;
        } else if ((new Date().getTime() - lastSendSms) / (60 * 1000L) < 1) {
            L.d("UserPlatform.checkSendSms->mobile error");
            errorCode = Constants.ErrorCodes.TOO_FREQUENTLY;
        }
        return errorCode;
    }

    protected void doRequestSendSms(String userName, String mobile, Constants.SmsTypes smsType) {
        Bundle params = new Bundle();
        params.putString("loginname", userName);
        params.putString("phone", mobile);
        // Like gender, chktype is the enum's declaration position, so it depends on the order of
        // SmsTypes.
        params.putInt("chktype", smsType.ordinal());

        taskController.get().submitService(new AuthTask(Constants.Services.USER_SEND_SMS, this, params));
    }

    /**
     * SUCCESS here means only that the verification task was submitted, not that the code is
     * correct. Only an empty code fails immediately.
     */
    protected Constants.ErrorCodes doVerifySms(String sms) {
        L.d("UserPlatform.doVerifySms(%s)", sms);
        Constants.ErrorCodes errorCode = Constants.ErrorCodes.SUCCESS;
        if (StringUtils.isNullOrEmpty(sms)) {
            L.d("UserPlatform.doVerifySms->sms is empty");
            errorCode = Constants.ErrorCodes.PARAMETER_EMPTY;
        } else {
            Bundle params = new Bundle();
            params.putString("code", sms);
            taskController.get().submitService(new AuthTask(Constants.Services.USER_VERIFY_SMS, this, params));
        }

        return errorCode;
    }

    public void clearSession() {
        if (session != null) {
            // Resets the tokens, expiry and user id on the existing object and writes the cleared
            // state back. The session reference itself is kept, and nothing happens when there is
            // no session.
            session.setAccessToken(null);
            session.setPlatformToken(null);
            session.setExpires(0);
            session.setUserId("");
            session.save(getContext());
        }
    }
}
