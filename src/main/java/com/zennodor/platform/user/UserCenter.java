/*
 * Process-wide singleton that fronts the user account features. It forwards each call to one
 * UserPlatform of the RY, QQ, WEIXIN or SINA_WEIBO kind. init must run first: it stores the
 * context weakly and keeps the task controller, which switchToPlatform hands to each platform it
 * creates, then restores a saved Session if there is one. Platforms are created lazily and cached
 * one per type. The current platform is swapped before login, registration and SMS requests, while
 * profile, contact and credit calls go to whichever platform is current. Early-exit outcomes are
 * posted as LoginEvent through RyEvent rather than returned.
 */
package com.zennodor.platform.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zennodor.platform.Configuration;
import com.zennodor.platform.Constants;
import com.zennodor.platform.core.config.SocialPlatformConfig;
import com.zennodor.platform.core.database.DatabaseHelper;
import com.zennodor.platform.core.event.RyEvent;
import com.zennodor.platform.core.task.TaskController;
import com.zennodor.platform.core.util.L;
import com.zennodor.platform.user.event.LoginEvent;
import com.zennodor.platform.user.model.Contact;
import com.zennodor.platform.user.model.Session;
import com.zennodor.platform.user.model.User;
import com.zennodor.platform.user.platform.QqUserPlatform;
import com.zennodor.platform.user.platform.RyUserPlatform;
import com.zennodor.platform.user.platform.SinaUserPlatform;
import com.zennodor.platform.user.platform.UserPlatform;
import com.zennodor.platform.user.platform.WxUserPlatform;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心
 */
public final class UserCenter {

    /**
     * 当前UserPlatform
     */
    private UserPlatform currentPlatform;
    /**
     * 当前UserType
     */
    private Constants.UserTypes userType;
    /**
     * android context
     */
    private WeakReference<Context> context;
    /**
     * Handed to every platform created in switchToPlatform, so init must set it before any
     * platform exists.
     */
    private TaskController taskController;
    /**
     * Kept only in memory on this object and starts at 0; only setUnreadMessage changes it.
     */
    private int unreadMessage = 0;//未读消息条数

    private static UserCenter singletonInstance;
    /**
     * Makes the body of init run once; later calls only log and return.
     */
    private boolean isInitialized;

    /**
     * Cache of created platforms, one instance per type, so switching back to a type reuses the
     * same object and its login state.
     */
    private Map<Constants.UserPlatforms, UserPlatform> platforms = new HashMap<>();

    /**
     * 构造函数
     */
    private UserCenter() {
    }

    /**
     * 获取用户中心实例
     *
     * @return 用户中心实例
     */
    public static UserCenter getInstance() {
        // Double-checked locking on the class. The unsynchronized test skips the lock once the
        // instance exists, and the second test stops two threads that both saw null from each
        // creating one.
        if (singletonInstance == null)
            synchronized (UserCenter.class) {
                if (singletonInstance == null)
                    singletonInstance = new UserCenter();
            }

        return singletonInstance;
    }

    /**
     * initialize UserCenter, run once before first use.
     *
     * @param taskController main taskController
     * @param context        android context
     */
    public void init(TaskController taskController, Context context) {
        L.d("UserCenter.init()");

        // Repeated calls are ignored, so the controller and context from the first call stay in
        // use.
        if (isInitialized)
            return;

        // Both values are required because switchToPlatform below passes them to the new
        // platform's init.
        if (taskController == null || context == null)
            throw new NullPointerException("taskController or context is null");


        // These are assigned before switchToPlatform runs, because creating a platform reads
        // getContext() and taskController. The context is held through a weak reference, so this
        // singleton does not keep it alive.
        this.context = new WeakReference<>(context);
        this.taskController = taskController;

        // A restored session makes its own platform current and rebuilds that platform's user;
        // without a session the RY platform becomes current.
        Session session = Session.restore(context);
        if (session != null) {
            switchToPlatform(session.getPlatform());
            currentPlatform.setSession(session);
            // The user is rebuilt from the session's user name, user id and platform ordinal, then
            // filled in from the local database.
            User user = new User();
            user.setUserName(session.getUserName());
            user.setUserId(session.getUserId());
            user.setPlatform(session.getPlatform().ordinal());
            user.refreshFromDb(context);
            currentPlatform.setUser(user);
            // onLoginOk is called only when the platform, now holding the restored session and
            // user, reports itself logged in.
            if (currentPlatform.isLogined())
                currentPlatform.onLoginOk();
        } else
            switchToPlatform(Constants.UserPlatforms.RY);

        isInitialized = true;
    }

    /**
     * use password to login
     *
     * @param account  account name
     * @param password password
     */
    public void login(String account, String password) {
        L.d("UserCenter.login(%s)", account);
        // This is checked against whatever platform is current before any switch, so a login held
        // on QQ, for example, also ends here with a SUCCESS event and no RY login.
        if (isLogined()) {
            L.d("UserCenter.login->login already");
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.SUCCESS, "login already"));
            return;
        }
        switchToPlatform(Constants.UserPlatforms.RY);
        currentPlatform.login(account, password);

    }

    public void login(Activity activity, Constants.UserPlatforms platform) {
        L.d("UserCenter.login(%d)", platform.ordinal());
        // A null activity is reported as a PARAMETER_ERROR event rather than thrown.
        if (activity == null) {
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.PARAMETER_ERROR, "activity is null"));
            return;
        }

        // Unlike the password login, the switch happens before the check, so "login already"
        // refers to the requested platform.
        switchToPlatform(platform);

        if (isLogined()) {
            L.d("UserCenter.login->login already");
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.SUCCESS, "login already"));
            return;
        }
        currentPlatform.login(activity);
    }

    /**
     * logout
     */
    public void logout(Activity activity) {
        L.d("UserCenter.logout()");

        // When nothing is logged in, a LOGOUT event with SUCCESS is posted and the platform's
        // logout is never called.
        if (!isLogined()) {
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGOUT, Constants.ErrorCodes.SUCCESS, "has not login"));
            return;
        }

        currentPlatform.logout(activity);
    }

    /**
     * is logined or not
     *
     * @return is logined or not
     */
    public boolean isLogined() {
        L.d("UserCenter.isLogined()");
        // Before init or any switch there is no platform, which counts as logged out. Otherwise
        // the platform is asked twice: once for the log line and once for the result.
        if (currentPlatform == null) {
            L.d("UserCenter.isLogined()" + "false");
            return false;
        } else {
            L.d("UserCenter.isLogined()" + "" + currentPlatform.isLogined());
            return currentPlatform.isLogined();
        }
    }

    /**
     * register
     *
     * @param mobile     mobile number
     * @param password   password
     * @param smsCode    sms Code
     * @param nickName   nick Name
     * @param inviteCode invite Code
     * @throws Exception exception
     */
    public void register(String mobile, String password, String smsCode, String nickName, String inviteCode) throws Exception {
        L.d("UserCenter.register(%s)", mobile);
        // Registration and the two SMS requests switch to RY first, whatever platform was current.
        switchToPlatform(Constants.UserPlatforms.RY);
        currentPlatform.register(mobile, password, smsCode, nickName, inviteCode);
    }

    /**
     * request sms when registering accounts
     *
     * @param mobile    mobile phone number
     * @param imageCode image verification code
     * @throws Exception exception
     */
    public void requestRegisterSms(String mobile, String imageCode) throws Exception {
        L.d("UserCenter.requestRegisterSms(%s,%s)", mobile, imageCode);
        switchToPlatform(Constants.UserPlatforms.RY);
        // The SmsTypes value tells the platform which flow the code belongs to: REG here,
        // MODIFY_PWD in requestModifyPwdSms.
        currentPlatform.requestSendSms(mobile, imageCode, Constants.SmsTypes.REG);
    }

    /**
     * request sms when change password
     *
     * @param mobile    mobile phone number
     * @param imageCode image verification code
     * @throws Exception ex
     */
    public void requestModifyPwdSms(String mobile, String imageCode) throws Exception {
        L.d("UserCenter.requestModifyPwdSms(%s,%s)", mobile, imageCode);
        switchToPlatform(Constants.UserPlatforms.RY);
        currentPlatform.requestSendSms(mobile, imageCode, Constants.SmsTypes.MODIFY_PWD);
    }

    /**
     * verify sms when registering accounts
     *
     * @param code sms Code
     * @throws Exception exception
     */
    public void verifyRegisterSms(String code) throws Exception {
        L.d("UserCenter.verifyRegisterSms(%s)", code);
        switchToPlatform(Constants.UserPlatforms.RY);
        currentPlatform.verifySms(code, Constants.SmsTypes.REG);
    }


    /**
     * verify sms when changing password
     *
     * @param code sms Code
     */
    public void verifyModifyPwdSms(String code) throws Exception {
        L.d("UserCenter.verifyModifyPwdSms(%s)", code);
        // There is no switch here. Verification and modifyPassword act on the current platform,
        // which requestModifyPwdSms sets to RY when called first. With no current platform this
        // throws NullPointerException.
        currentPlatform.verifySms(code, Constants.SmsTypes.MODIFY_PWD);
    }

    /**
     * Modify password
     *
     * @param password password
     * @throws Exception exception
     */
    public void modifyPassword(String password) throws Exception {
        L.d("UserCenter.modifyPassword()");
        currentPlatform.modifyPassword(password);
    }

    /**
     * Modify avatar
     *
     * @param data      avatar data
     * @param extension avatar extension name
     */
    public void modifyAvatar(byte[] data, String extension) {
        L.d("UserCenter.modifyAvatar()");
        // This and the profile, credit, exchange and contact calls below forward to the current
        // platform without switching, so a platform must already be current through init or an
        // earlier switch.
        currentPlatform.modifyAvatar(data, extension);
    }

    /**
     * Modify nick name
     *
     * @param nickName nick name
     */
    public void modifyNickName(String nickName) {
        L.d("UserCenter.modifyNickName(%s)", nickName);
        currentPlatform.modifyNickName(nickName);
    }

    public void modifyFaithMember(String idcard_auth) {
        Log.d("UserCenter", "设置信仟1");
        currentPlatform.modifyFaithMember(idcard_auth);
    }

    public void getFaithMember() {
        Log.d("UserCenter", "获取信仟2");
        currentPlatform.getFaithMember();
    }

    public void getRentCredit() {
        Log.d("UserCenter", "获取每小时积分");
        currentPlatform.getRentCredit();
    }

    public void getRentCode(String number) {
        Log.d("UserCenter", "获取每小时积分");
        currentPlatform.getRentCode(number);
    }

    public void getRentHistory() {
        Log.d("UserCenter", "获取租号历史");
        currentPlatform.getRentHistory();
    }

    public void exchange(String id, String credit) {
        currentPlatform.postExchange(id, credit);
    }

    /**
     * Modify gender
     *
     * @param gender gender enum
     */
    public void modifyGender(Constants.Genders gender) {
        L.d("UserCenter.modifyGender(%d)", gender.ordinal());
        currentPlatform.modifyGender(gender);
    }

    /**
     * request user info
     */
    public void requestUserInfo() {
        L.d("UserCenter.requestUserInfo");
        currentPlatform.requestUserInfo();
    }

    /**
     * request contacts
     */
    public void requestContacts() {
        L.d("UserCenter.requestContacts()");
        currentPlatform.requestContacts();
    }

    /**
     * add contact
     *
     * @param contact contact
     */
    public void addContact(Contact contact) {
        L.d("UserCenter.addContact()");
        currentPlatform.addContact(contact);
    }

    /**
     * edit contact
     *
     * @param contact contact
     */
    public void editContact(Contact contact) {
        L.d("UserCenter.editContact()");
        currentPlatform.editContact(contact);
    }

    /**
     * delete contact
     *
     * @param id contact id
     */
    public void deleteContact(long id) {
        L.d("UserCenter.deleteContact()");
        currentPlatform.deleteContact(id);
    }

    /**
     * 获取当前账号
     *
     * @return 当前账号
     */
    public User getAccount() {
        L.d("UserCenter.getUser()");

        // Unlike getSession, this creates and selects RY on demand, so callers reach a platform's
        // user instead of failing on a null platform.
        if (currentPlatform == null)
            switchToPlatform(Constants.UserPlatforms.RY);

        return currentPlatform.getUser();
    }

    /**
     * 获取当前会话
     *
     * @return 当前会话
     */
    public Session getSession() {
        L.d("UserCenter.getSession()");
        // Returns null here rather than creating a platform.
        if (currentPlatform == null)
            return null;

        return currentPlatform.getSession();
    }

    /**
     * switchToPlatform UserPlatform
     *
     * @param type platform type
     */
    private void switchToPlatform(Constants.UserPlatforms type) {

        // Switching to the type that is already current does nothing.
        if (currentPlatform != null && currentPlatform.getType() == type)
            return;

        // This uses the same double-checked pattern and the same class lock as getInstance, so two
        // threads cannot both create a platform of one type.
        if (platforms.get(type) == null)
            synchronized (UserCenter.class) {
                if (platforms.get(type) == null) {
                    // RY is initialized with a null config, while the social platforms read their
                    // settings from the default Configuration.
                    SocialPlatformConfig config = null;
                    switch (type) {
                        case RY:
                            currentPlatform = new RyUserPlatform();
                            break;
                        case QQ:
                            currentPlatform = new QqUserPlatform();
                            config = Configuration.getDefault().getQqConfig();
                            break;
                        case WEIXIN:
                            currentPlatform = new WxUserPlatform();
                            config = Configuration.getDefault().getWxConfig();
                            break;
                        case SINA_WEIBO:
                            currentPlatform = new SinaUserPlatform();
                            config = Configuration.getDefault().getSinaConfig();
                            break;
                        default:
                            break;
                    }

                    if (currentPlatform != null) {
                        // The context comes from the weak reference here, so it must still be
                        // alive when a platform is first created.
                        currentPlatform.init(getContext(), taskController, config);
                        platforms.put(type, currentPlatform);
                    }
                }
            }
        // Whether the platform was just created or made earlier, it is read back from the cache,
        // so currentPlatform is always the cached instance for this type.
        currentPlatform = platforms.get(type);
    }

    /**
     * onActivityResult, forwarded to the current platform
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        intent data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the current platform receives the result, so it should be the one that started the
        // third-party login.
        if (currentPlatform != null)
            currentPlatform.authorizeCallBack(requestCode, resultCode, data);
    }

    /**
     * Static and independent of init: registers the User and Contact model classes with
     * DatabaseHelper.
     */
    public static void initDatabase() {
        DatabaseHelper.addModelClass(User.class);
        DatabaseHelper.addModelClass(Contact.class);
    }

    public UserPlatform getCurrentPlatform() {
        if (currentPlatform == null)
            switchToPlatform(Constants.UserPlatforms.RY); //保证currentPlatform不为null
        return currentPlatform;
    }

    /**
     * Replaces the current platform directly, without initializing it or adding it to the cache. A
     * later switch to another type moves back to a cached instance.
     */
    public void setCurrentPlatform(UserPlatform currentPlatform) {
        this.currentPlatform = currentPlatform;
    }

    public Context getContext() {
        // Returns null once the context has been garbage collected, and throws
        // NullPointerException if init has not yet stored the reference.
        return context.get();
    }

    public int getUnreadMessage() {
        return unreadMessage;
    }

    /**
     * Only stores the count; nothing in this class posts an event or saves it.
     */
    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }
}
