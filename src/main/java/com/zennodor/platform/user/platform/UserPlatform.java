/*
 * Abstract base for a user account backend: subclasses supply login state, registration, password
 * change and the SMS request and verify steps, while this class checks input and turns each user
 * action into a task submitted to the shared TaskController. Public actions follow one order:
 * check parameters, check isLogined(), then either post a failure event through RyEvent or pack
 * the arguments into a Bundle and submit an AuthTask, UserInfoTask or ContactTask that is given
 * this platform. init() must run first, because each submit dereferences the weak references it
 * stores. session and user hold the state that tasks and subclasses read and write.
 */
package com.zennodor.platform.user.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zennodor.platform.Constants;
import com.zennodor.platform.core.config.SocialPlatformConfig;
import com.zennodor.platform.core.event.RyEvent;
import com.zennodor.platform.core.task.TaskController;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.core.util.StringUtils;
import com.zennodor.platform.core.util.Utils;
import com.zennodor.platform.user.event.ContactEvent;
import com.zennodor.platform.user.event.LoginEvent;
import com.zennodor.platform.user.event.ModifyUserInfoEvent;
import com.zennodor.platform.user.event.RentOWEvent;
import com.zennodor.platform.user.model.Contact;
import com.zennodor.platform.user.model.Session;
import com.zennodor.platform.user.model.User;
import com.zennodor.platform.user.task.AuthTask;
import com.zennodor.platform.user.task.ContactTask;
import com.zennodor.platform.user.task.UserInfoTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class UserPlatform {
    /**
     * Held weakly so this object does not keep the Context, controller or config alive; get()
     * returns null once the referent has been collected.
     */
    protected WeakReference<Context> context;
    protected WeakReference<TaskController> taskController;
    protected WeakReference<SocialPlatformConfig> config;
    protected Session session;
    protected User user;
    /**
     * Epoch milliseconds of the last SMS send; checkSendSms rejects a new request within 60
     * seconds of it.
     */
    protected long lastSendSms;

    public abstract Constants.UserPlatforms getType();

    /**
     * Stores the collaborators and must be called before any method that submits a task;
     * WxUserPlatform calls it first in its own init.
     */
    public void init(Context context, TaskController taskController, SocialPlatformConfig config) {
        L.d("UserPlatform.init()");
        this.context = new WeakReference<>(context);
        this.taskController = new WeakReference<>(taskController);
        this.config = new WeakReference<>(config);
    }

    public abstract boolean isLogined();

    public abstract void register(
            String nickName, String userName, String mobile, String password, String confirmPassword
    ) throws Exception;

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    public void login(String userName, String password) {
    }

    public void login(Activity activity) {
    }

    /**
     * Submits a logout AuthTask with no payload; the activity parameter is not read here.
     */
    public void logout(Activity activity) {
        L.d("UserPlatform.logout()");
        this.taskController.get().submitService(new AuthTask(Constants.Services.USER_LOGOUT, this, null));
    }

    public abstract void modifyPassword(String password) throws Exception;

    public Session getSession() {
        return this.session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Dispatches on the SMS purpose to the matching subclass hook; any SmsTypes value other than
     * REG or MODIFY_PWD returns without doing anything.
     */
    public void requestSendSms(String nickName, String mobile, Constants.SmsTypes smsType) throws Exception {
        L.d("UserPlatform.requestRegisterSms()");
        switch (smsType) {
            case REG:
                requestRegisterSms(nickName, mobile);
                return;
            case MODIFY_PWD:
                requestModifyPwdSms(nickName, mobile);
                return;
            default:
                return;
        }
    }

    protected abstract void requestRegisterSms(String nickName, String mobile) throws Exception;

    protected abstract void requestModifyPwdSms(String nickName, String mobile) throws Exception;

    /**
     * Returns the first rule that fails: PARAMETER_EMPTY when either string is null or empty, else
     * MOBILE_FORMAT_ERROR when Utils.checkMobile rejects the number, else TOO_FREQUENTLY when
     * under 60 000 ms have passed since lastSendSms. Example: a send 10 000 ms ago gives 10 000 <
     * 60 000, so TOO_FREQUENTLY; with lastSendSms still 0 the difference is the whole epoch time
     * and the check passes.
     */
    protected Constants.ErrorCodes checkSendSms(String nickName, String mobile) {
        Constants.ErrorCodes ret = Constants.ErrorCodes.SUCCESS;
        if (StringUtils.isNullOrEmpty(nickName) || StringUtils.isNullOrEmpty(mobile)) {
            L.d("UserPlatform.checkSendSms->user name or mobile is empty");
            ret = Constants.ErrorCodes.PARAMETER_EMPTY;
            return ret;
        }
        if (!Utils.checkMobile(mobile)) {
            L.d("UserPlatform.checkSendSms->mobile error");
            ret = Constants.ErrorCodes.MOBILE_FORMAT_ERROR;
        } else if (new Date().getTime() - lastSendSms < 60 * 1000L) {
            L.d("UserPlatform.checkSendSms->mobile error");
            ret = Constants.ErrorCodes.TOO_FREQUENTLY;
        }
        return ret;
    }

    /**
     * Builds the send-SMS request; the purpose travels as its enum ordinal under chktype, so
     * reordering Constants.SmsTypes changes the value sent. It performs no validation itself;
     * checkSendSms is the separate check.
     */
    protected void doRequestSendSms(String nickName, String mobile, Constants.SmsTypes smsTypes) {
        Bundle data = new Bundle();
        data.putString("loginname", nickName);
        data.putString("phone", mobile);
        data.putInt("chktype", smsTypes.ordinal());
        this.taskController.get().submitService(new AuthTask(Constants.Services.USER_SEND_SMS, this, data));
    }

    /**
     * Counterpart of requestSendSms for verification: routes the code to the REG or MODIFY_PWD
     * hook and ignores any other type.
     */
    public void verifySms(String sms, Constants.SmsTypes smsTypes) throws Exception {
        L.d("UserPlatform.verifySms()");
        switch (smsTypes) {
            case REG:
                verifyRegisterSms(sms);
                return;
            case MODIFY_PWD:
                verifyModifyPwdSms(sms);
                return;
            default:
                return;
        }
    }

    protected abstract void verifyRegisterSms(String sms) throws Exception;

    protected abstract void verifyModifyPwdSms(String sms) throws Exception;

    /**
     * Rejects a null or empty code with PARAMETER_EMPTY before anything is submitted; SUCCESS only
     * means the verify task was queued, not that the code matched.
     */
    protected Constants.ErrorCodes doVerifySms(String sms) {
        L.d("UserPlatform.doVerifySms(%s)", sms);
        if (StringUtils.isNullOrEmpty(sms)) {
            L.d("UserPlatform.doVerifySms->sms is empty");
            return Constants.ErrorCodes.PARAMETER_EMPTY;
        }
        Bundle data = new Bundle();
        data.putString("code", sms);
        this.taskController.get().submitService(new AuthTask(Constants.Services.USER_VERIFY_SMS, this, data));
        return Constants.ErrorCodes.SUCCESS;
    }

    /**
     * Checks run in the order empty data, then login, so an empty image reports PARAMETER_EMPTY
     * even when logged out; both failures are posted as MODIFY_AVATAR events rather than thrown.
     * The raw bytes and the type string go into the task Bundle unchanged.
     */
    public void modifyAvatar(byte[] imageData, String type) {
        L.d("UserPlatform.modifyAvatar()");
        if (imageData == null || imageData.length == 0) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_AVATAR,
                    Constants.ErrorCodes.PARAMETER_EMPTY, "avatar is empty"
            ));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_AVATAR,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putByteArray("image", imageData);
        bundle.putString("imagetype", type);
        this.taskController.get().submitService(new UserInfoTask(Constants.Services.USER_MODIFY_AVATAR, this, bundle));
    }

    /**
     * Same pattern as modifyAvatar: an empty nickname, then a missing login, each posted as a
     * MODIFY_NICKNAME event instead of submitting.
     */
    public void modifyNickName(String nickName) {
        L.d("UserPlatform.modifyNickName()");
        if (StringUtils.isNullOrEmpty(nickName)) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME,
                    Constants.ErrorCodes.PARAMETER_EMPTY, "nickName is empty"
            ));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("nickname", nickName);
        this.taskController.get().submitService(new UserInfoTask(Constants.Services.USER_MODIFY_NICK, this, bundle));
    }

    public void modifyFaithMember(String memberId) {
        Log.d("UserPlatform","modifyFaithMember");
        if (StringUtils.isNullOrEmpty(memberId)) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME,
                    Constants.ErrorCodes.PARAMETER_EMPTY, "nickName is empty"
            ));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mid", memberId);
    }

    public void getFaithMember() {
        Log.d("UserPlatform","modifyFaithMember");
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_NICKNAME,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"
            ));
            return;
        }
        Bundle bundle = new Bundle();
    }

    /**
     * When logged out it posts a RENT_OW_CREDIT event with NOT_LOGIN and an empty fourth argument
     * instead of submitting. The task receives an empty Bundle rather than null.
     */
    public void getRentCredit() {
        Log.d("UserPlatform","getRentCredit");
        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CREDIT,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login",""
            ));
            return;
        }
        Bundle bundle = new Bundle();
        this.taskController.get().submitService(new UserInfoTask(Constants.Services.USER_RENT_CREDIT, this, bundle));
    }

    /**
     * hours is forwarded as given with no checks; a logged-out call reports under RENT_OW_CREDIT,
     * the same event code as getRentCredit.
     */
    public void getRentCode(String hours) {
        Log.d("UserPlatform","getRentCredit");
        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_CREDIT,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login",""
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("hours",hours);
        this.taskController.get().submitService(new UserInfoTask(Constants.Services.USER_RENT_GET_CODE, this, bundle));
    }

    /**
     * Submits the rent history request with an empty Bundle; logged-out callers get a
     * RENT_OW_HISTORY failure event.
     */
    public void getRentHistory() {
        Log.d("UserPlatform","getRentCredit");
        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_HISTORY,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login",""
            ));
            return;
        }
        Bundle bundle = new Bundle();
        this.taskController.get().submitService(new UserInfoTask(Constants.Services.USER_RENT_HISTORY, this, bundle));
    }

    /**
     * Sends id and qq for a mall exchange without checking either value; the not-logged-in failure
     * is reported as a RENT_OW_HISTORY event.
     */
    public void postExchange(String id,String qq) {
        Log.d("UserPlatform","getRentCredit");
        if (!isLogined()) {
            RyEvent.post(new RentOWEvent(RentOWEvent.EventCode.RENT_OW_HISTORY,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login",""
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("qq",qq);
        this.taskController.get().submitService(new UserInfoTask(Constants.Services.U9_MALL_EXCHANGE, this, bundle));
    }

    /**
     * Only the login state is checked; the gender travels as its enum ordinal, so the order of
     * Constants.Genders is part of the request.
     */
    public void modifyGender(Constants.Genders gender) {
        L.d("UserPlatform.modifyGender()");
        if (!isLogined()) {
            RyEvent.post(new ModifyUserInfoEvent(ModifyUserInfoEvent.EventCode.MODIFY_GENDER,
                    Constants.ErrorCodes.NOT_LOGIN, "can't modify as not login"
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("gender", gender.ordinal());
        this.taskController.get().submitService(new UserInfoTask(Constants.Services.USER_MODIFY_GENDER, this, bundle));
    }

    /**
     * Fills the user's contacts from the local store only while getContacts() is null, sorted by
     * Contact's natural order, then submits a list task in every logged-in case, even when the
     * cache was already filled.
     */
    public void requestContacts() {
        L.d("UserPlatform.requestContacts()");
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.LIST,
                    Constants.ErrorCodes.NOT_LOGIN, "not login"
            ));
            return;
        }
        if (this.user.getContacts() == null) {
            List contacts = Contact.queryByUserId(getContext(), this.user.getUserId());
            // A null query result leaves contacts null, so the next call queries the local store
            // again.
            if (contacts != null) {
                Collections.sort(contacts);
                user.setContacts(contacts);
            }
        }
        this.taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_LIST, this, null));
    }

    /**
     * Setting the id to 0 precedes a submit to the same USER_CONTACT_EDIT service that editContact
     * uses; editContact refuses id 0, so the two callers send disjoint ids.
     */
    public void addContact(Contact contact) {
        L.d("UserPlatform.addContact()");
        if (contact == null) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.ADD,
                    Constants.ErrorCodes.PARAMETER_EMPTY, "contact is null"
            ));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.ADD,
                    Constants.ErrorCodes.NOT_LOGIN, "not login"
            ));
            return;
        }
        contact.setId(0L);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contact);
        this.taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_EDIT, this, bundle));
    }

    /**
     * Requires an existing contact: null or id 0 yields PARAMETER_EMPTY before login is checked.
     */
    public void editContact(Contact contact) {
        L.d("UserPlatform.editContact()");
        if (contact == null || contact.getId() == 0) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.EDIT,
                    Constants.ErrorCodes.PARAMETER_EMPTY, "contact is null or id is empty"
            ));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.EDIT,
                    Constants.ErrorCodes.NOT_LOGIN, "not login"
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contact);
        this.taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_EDIT, this, bundle));
    }

    /**
     * Id 0 counts as missing, the same rule editContact applies; only the id is sent.
     */
    public void deleteContact(long id) {
        L.d("UserPlatform.deleteContact()");
        if (id == 0) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.DELETE,
                    Constants.ErrorCodes.PARAMETER_EMPTY, "id is empty"
            ));
            return;
        }
        if (!isLogined()) {
            RyEvent.post(new ContactEvent(ContactEvent.EventCode.DELETE,
                    Constants.ErrorCodes.NOT_LOGIN, "not login"
            ));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        this.taskController.get().submitService(new ContactTask(Constants.Services.USER_CONTACT_DELETE, this, bundle));
    }

    /**
     * Wraps a login outcome in a LoginEvent and posts it via RyEvent for listeners.
     */
    protected void notifyLogin(LoginEvent.EventCode eventCode, Constants.ErrorCodes errorCode, String info) {
        L.d("UserPlatform.notifyLogin(%d,%s,%s)", eventCode.ordinal(), errorCode, info);
        RyEvent.post(new LoginEvent(eventCode, errorCode, info));
    }

    /**
     * After a third-party login, saves the session with the stored Context when one is set, then
     * fetches the platform profile; get3rdUserInfo does nothing in this class, so a subclass must
     * override it to continue the chain.
     */
    protected void on3rdLoginOk(Activity activity) {
        if (this.session != null) {
            this.session.save(this.context.get());
        }
        get3rdUserInfo(activity);
    }

    protected void get3rdUserInfo(Activity activity) {
    }

    /**
     * Runs once user holds the platform nickname, avatar and unionid, so user must be non-null
     * here. It sends them in a token-check AuthTask, then submits a separate Runnable that writes
     * user to the database. The Runnable rereads UserPlatform.this.user when it runs, so it saves
     * whichever user is current at that moment and skips null.
     */
    protected void onGet3rdUserInfoOk() {
        L.d("UserPlatform.onGet3rdUserInfoOk()");
        Bundle bundle = new Bundle();
        bundle.putString("nickname", this.user.getPlatformNickName());
        bundle.putString("image", this.user.getPlatformAvatar());
        bundle.putString("unionid", this.user.getUnionid());
        System.out.println("获取：11" + this.user.getPlatformNickName());
        System.out.println("获取：22" + this.user.getPlatformAvatar());
        System.out.println("获取：33" + this.user.getUnionid());
        this.taskController.get().submitService(new AuthTask(Constants.Services.USER_CHECK_TOKEN, this, bundle));
        this.taskController.get().submit(new Runnable() {
            @Override
            public void run() {
                if (UserPlatform.this.user != null) {
                    UserPlatform.this.user.saveToDb(UserPlatform.this.context.get());
                }
            }
        });
    }

    /**
     * Only requests the profile, and that request itself does nothing unless isLogined() is true.
     */
    public void onLoginOk() {
        L.d("UserPlatform.onLoginOk");
        requestUserInfo();
    }

    public void requestUserInfo() {
        L.d("UserPlatform.requestUserInfo()");
        if (isLogined()) {
            this.taskController.get().submitService(new UserInfoTask(Constants.Services.USER_GET_INFO, this, null));
        }
    }

    /**
     * Returns null both before init() and after the Context has been collected.
     */
    public Context getContext() {
        if (this.context != null) {
            return this.context.get();
        }
        return null;
    }

    /**
     * Blanks the tokens, expiry and user id on the existing session and saves it, instead of
     * dropping the object, so session stays non-null afterwards; with no session it does nothing.
     */
    public void clearSession() {
        if (this.session != null) {
            this.session.setAccessToken(null);
            this.session.setPlatformToken(null);
            this.session.setExpires(0);
            this.session.setUserId("");
            this.session.save(getContext());
        }
    }
}
