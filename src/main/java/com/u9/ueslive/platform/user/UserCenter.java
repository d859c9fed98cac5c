/*
 * Keeps one process-wide account front end that sends every account action to whichever login
 * platform is current. Platforms are built lazily in switchToPlatform, cached in a map by platform
 * type and reused on later switches, so at most one instance per type is created through that
 * method. init must run first. It stores the task controller and a weak context that platform
 * setup later reads, and it restores a saved session so a previous login can resume. Login and
 * logout outcomes reach callers as posted LoginEvent objects, not as return values.
 */
package com.u9.ueslive.platform.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.u9.ueslive.platform.Configuration;
import com.u9.ueslive.platform.Constants;
import com.u9.ueslive.platform.core.config.SocialPlatformConfig;
import com.u9.ueslive.platform.core.database.DatabaseHelper;
import com.u9.ueslive.platform.core.event.RyEvent;
import com.u9.ueslive.platform.core.task.TaskController;
import com.u9.ueslive.platform.core.util.L;
import com.u9.ueslive.platform.user.event.LoginEvent;
import com.u9.ueslive.platform.user.model.Contact;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.platform.user.model.User;
import com.u9.ueslive.platform.user.platform.QqUserPlatform;
import com.u9.ueslive.platform.user.platform.RyUserPlatform;
import com.u9.ueslive.platform.user.platform.SinaUserPlatform;
import com.u9.ueslive.platform.user.platform.UserPlatform;
import com.u9.ueslive.platform.user.platform.WxUserPlatform;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class UserCenter { //单例类
    private TaskController taskController;
    /**
     * Held weakly so the singleton does not keep a Context such as an Activity alive; once the
     * referent is collected, getContext returns null.
     */
    private WeakReference<Context> context;

    /**
     * Target of every delegating method below; it stays null until init or a getter calls
     * switchToPlatform, and setCurrentPlatform can replace it from outside.
     */
    private UserPlatform currentPlatform;
    /**
     * Cache of created platforms keyed by type; entries are added only in switchToPlatform and
     * never removed here.
     */
    private Map<Constants.UserPlatforms, UserPlatform> platforms = new HashMap<>();

    private Constants.UserTypes userType; //账户类型（普通账户、第三方账户）

    /**
     * Set only as the last step of init, so a call that throws on null arguments leaves it false
     * and init can be called again.
     */
    private boolean isInitialized;

    private int unreadMessage = 0;

    private static UserCenter singletonInstance;
    /**
     * Lazy creation with a second check under the class lock, so two first callers racing here end
     * up sharing one instance.
     */
    public static UserCenter getInstance() {
        if (singletonInstance == null) {
            synchronized (UserCenter.class) {
                if (singletonInstance == null) {
                    singletonInstance = new UserCenter();
                }
            }
        }

        return singletonInstance;
    }

    private UserCenter() {
    }

    public void init(TaskController taskController, Context context) {
        L.d("UserCenter.init()");
        // This check comes before the null check, so once initialized, later calls with other or
        // null arguments are silently ignored.
        if(isInitialized)
            return;

        if(taskController == null || context == null)
            throw new NullPointerException("taskController or context is null");

        // Both fields must be stored before any switchToPlatform call, because creating a platform
        // passes getContext() and taskController to its init.
        this.context = new WeakReference<>(context);
        this.taskController = taskController;

        Session session =  Session.restore(context);
        System.out.println("本地缓存读取session:" + session);

        // 这里的session读取是用来实现用户account自动登陆
        if (session != null) {

            // Gives a calling thread that has no Looper its own before platform code runs; on a
            // thread that already has one, nothing changes.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            // Selects or creates the platform recorded in the saved session, so the session and
            // user set below land on that same instance.
            switchToPlatform(session.getPlatform());
            //把恢复的session设置到对应的平台
            currentPlatform.setSession(session);

            // Rebuilds the user from the session's name, id and platform ordinal, then
            // refreshFromDb fills in the rest from the local database.
            User user = new User();
            user.setUserName(session.getUserName());
            user.setUserId(session.getUserId());
            user.setPlatform(session.getPlatform().ordinal());
            user.refreshFromDb(context);
            currentPlatform.setUser(user);

            // onLoginOk fires only if the platform judges the restored session logged in;
            // otherwise the session stays set and nothing is announced.
            if (currentPlatform.isLogined()) {
                //账户自动登陆
                currentPlatform.onLoginOk();
            }
        } else {
            switchToPlatform(Constants.UserPlatforms.RY);
        }

        // 初始化完成
        isInitialized = true;
    }

    public void login(String account, String password) { //适用于直接用账号、密码登录的平台（即业务系统自身的登录）
        L.d("UserCenter.login(%s)", account);
        // The check uses whatever platform is current before switching. Example: with a QQ login
        // active, this posts "login already" and QQ stays current without RY being tried.
        if(isLogined()) {
            L.d("UserCenter.login->login already");
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.SUCCESS, "login already"));
            return;
        }

        switchToPlatform(Constants.UserPlatforms.RY);
        currentPlatform.login(account, password);
    }

    // 这是第三方登录，全部都由这个接口
    public void login(Activity activity, Constants.UserPlatforms platform) { //适用于社交平台的登录（如QQ、微信、微博等）
        L.d("UserCenter.login(%d)", platform.ordinal());
        // A null activity is reported as PARAMETER_ERROR through an event rather than thrown.
        if(activity == null) {
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.PARAMETER_ERROR, "activity is null"));
            return;
        }

        // Unlike the password login, this switches before checking, so the check applies to the
        // requested platform. Being logged in on RY does not block a QQ login, and the switch to
        // QQ stays in effect either way.
        switchToPlatform(platform);


        if(isLogined()) {
            L.d("UserCenter.login->login already");
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGIN, Constants.ErrorCodes.SUCCESS, "login already"));
            return;
        }

        currentPlatform.login(activity);
    }

    public void logout(Activity activity) {
        L.d("UserCenter.logout()");
        // Logging out while not logged in still reports SUCCESS, with a different message.
        if(!isLogined()) {
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGOUT, Constants.ErrorCodes.SUCCESS, "has not login"));
            return;
        }

        // Clears the in-memory session first and then the saved copy, so a later init finds
        // nothing to restore; the platform object itself stays cached and current.
        currentPlatform.clearSession();
        Session.clearSavedSession(activity);

        RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGOUT, Constants.ErrorCodes.SUCCESS, "success"));
    }

    /**
     * Same steps as the Activity overload, for callers that hold only a Context.
     */
    public void logout(Context context) {
        L.d("UserCenter.logout()");
        if(!isLogined()) {
            RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGOUT, Constants.ErrorCodes.SUCCESS, "has not login"));
            return;
        }

        currentPlatform.clearSession();
        Session.clearSavedSession(context);

        RyEvent.post(new LoginEvent(LoginEvent.EventCode.LOGOUT, Constants.ErrorCodes.SUCCESS, "success"));
    }

    /**
     * Only the current platform is consulted; a session held by another cached platform is not
     * counted. Before any platform is chosen, this returns false.
     */
    public boolean isLogined() {
        L.d("UserCenter.isLogined(1)");
        if(currentPlatform == null) {
            L.d("UserCenter.isLogined(2)false");
            return false;
        }

        L.d("UserCenter.isLogined(3)"+currentPlatform.isLogined());
        return currentPlatform.isLogined();
    }

    public void register(String account, String password, String code, String characterName, String inviteCode) throws Exception {
        L.d("UserCenter.register(%s)", account);
        // Registration, as with both SMS requests and register-code verification, always forces RY
        // first.
        switchToPlatform(Constants.UserPlatforms.RY);

        currentPlatform.register(account, password, code, characterName, inviteCode);
    }

    public void requestRegisterSms(String account, String countryCode) throws Exception {
        L.d("UserCenter.requestRegisterSms(%s,%s)", account, countryCode);
        switchToPlatform(Constants.UserPlatforms.RY);

        currentPlatform.requestSendSms(account, countryCode, Constants.SmsTypes.REG);
    }

    public void requestModifyPwdSms(String account, String countryCode) throws Exception {
        L.d("UserCenter.requestModifyPwdSms(%s,%s)", account, countryCode);
        switchToPlatform(Constants.UserPlatforms.RY);

        currentPlatform.requestSendSms(account, countryCode, Constants.SmsTypes.MODIFY_PWD);
    }

    public void verifyRegisterSms(String verifyCode) throws Exception {
        L.d("UserCenter.verifyRegisterSms(%s)", verifyCode);

        switchToPlatform(Constants.UserPlatforms.RY);

        currentPlatform.verifySms(verifyCode, Constants.SmsTypes.REG);
    }

    public void verifyModifyPwdSms(String verifyCode) throws Exception {
        L.d("UserCenter.verifyModifyPwdSms(%s)", verifyCode);
        // Unlike verifyRegisterSms, this does not switch, so it acts on whatever platform is
        // current, such as RY after requestModifyPwdSms.
        currentPlatform.verifySms(verifyCode, Constants.SmsTypes.MODIFY_PWD);
    }

    public void modifyPassword(String newPwd) throws Exception {
        L.d("UserCenter.modifyPassword()");
        // From here on, the profile, rent, exchange and contact methods forward straight to the
        // current platform without switching. They act on whichever platform the last login or
        // switch selected.
        currentPlatform.modifyPassword(newPwd);
    }

    public void modifyAvatar(byte[] fileData, String fileName) {
        L.d("UserCenter.modifyAvatar()");
        currentPlatform.modifyAvatar(fileData, fileName);
    }

    public void modifyNickName(String nickName) {
        L.d("UserCenter.modifyNickName(%s)", nickName);
        currentPlatform.modifyNickName(nickName);
    }

    //设置信仰
    public void modifyFaithMember(String faithMember) {
        Log.d("UserCenter","设置信仰1");
        currentPlatform.modifyFaithMember(faithMember);
    }

    //获取信仰
    public void getFaithMember() {
        Log.d("UserCenter","获取信仰2");
        currentPlatform.getFaithMember();
    }

    //获取每小时积分
    public void getRentCredit(){
        Log.d("UserCenter","获取每小时积分");
        currentPlatform.getRentCredit();
    }

    //获取租号码
    public void getRentCode(String prizeId){
        Log.d("UserCenter","获取每小时积分");
        currentPlatform.getRentCode(prizeId);
    }

    //获取租号历史
    public void getRentHistory(){
        Log.d("UserCenter","获取租号历史");
        currentPlatform.getRentHistory();
    }

    //U币与积分兑换
    public void exchange(String param1,String param2){
        // Both arguments are passed unchanged and in the same order.
        currentPlatform.postExchange(param1,param2);
    }

    public void modifyGender(Constants.Genders gender) {
        L.d("UserCenter.modifyGender(%d)", gender.ordinal());
        currentPlatform.modifyGender(gender);
    }


    public void requestUserInfo() { //获取用户信息
        L.d("UserCenter.requestUserInfo");
        currentPlatform.requestUserInfo();
    }


    public void requestContacts() {
        L.d("UserCenter.requestContacts()");
        currentPlatform.requestContacts();
    }


    public void addContact(Contact contact) {
        L.d("UserCenter.addContact()");
        currentPlatform.addContact(contact);
    }


    public void editContact(Contact contact) {
        L.d("UserCenter.editContact()");
        currentPlatform.editContact(contact);
    }


    public void deleteContact(long id) {
        L.d("UserCenter.deleteContact()");
        currentPlatform.deleteContact(id);
    }



    public User getAccount() {
        L.d("UserCenter.getUser()");
        if (currentPlatform == null) {
            // Falls back to creating or selecting RY when nothing is current, then returns
            // whatever user that platform holds.
            switchToPlatform(Constants.UserPlatforms.RY);
        }

        return currentPlatform.getUser();
    }

    public Session getSession() {
        L.d("UserCenter.getSession()");
        // Unlike getAccount, this never creates a platform and returns null when none is current.
        if(currentPlatform == null)
            return null;

        return currentPlatform.getSession();
    }

    //切换到指定平台，首次使用时创建并初始化该平台
    private void switchToPlatform(Constants.UserPlatforms platform) {
        // Fast path: already on the requested type, including a platform injected through
        // setCurrentPlatform.
        if(currentPlatform != null && currentPlatform.getType() == platform)
            return;

        // Checked again under the class lock so two threads cannot both create a platform for the
        // same type.
        if(platforms.get(platform) == null) {
            synchronized (UserCenter.class) {
                if (platforms.get(platform) == null) {
                    // RY gets no social config, so its init receives null; QQ, WEIXIN and
                    // SINA_WEIBO take theirs from the default Configuration.
                    SocialPlatformConfig config = null;

                    switch (platform) {
                        case RY:
                            // 设置当前平台为RyUserPlatform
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
                    }
                    if(currentPlatform != null) {
                        // init runs before the instance is cached, so the map never holds a
                        // platform that has not been initialized.
                        currentPlatform.init(getContext(), taskController, config);
                        platforms.put(platform, currentPlatform);
                    }
                }
            }
        }
        // Always reads from the map. Example: switching to QQ, then RY, then QQ again returns the
        // first QQ instance along with its session.
        currentPlatform = platforms.get(platform);
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Passes the result of a third-party authorization screen to the current platform, which
        // login(Activity, platform) has just selected; the result is dropped when no platform is
        // current.
        if(currentPlatform != null)
            currentPlatform.authorizeCallBack(requestCode, responseCode, intent);
    }

    /**
     * Static and independent of init: registers the User and Contact model classes with
     * DatabaseHelper without touching the singleton.
     */
    public static void initDatabase() {
        DatabaseHelper.addModelClass(User.class);
        DatabaseHelper.addModelClass(Contact.class);
    }

    public UserPlatform getCurrentPlatform() {
        // Same lazy fallback to RY as getAccount.
        if(currentPlatform == null)
            switchToPlatform(Constants.UserPlatforms.RY);

        return currentPlatform;
    }

    public void setCurrentPlatform(UserPlatform currentPlatform) {
        // The instance is not added to the cache. A later switch to its own type keeps it through
        // the fast path, while a switch to any other type replaces it with the cached or new
        // instance.
        this.currentPlatform = currentPlatform;
    }

    public Context getContext() {
        // context is assigned only in init, so this must not be called before init.
        return context.get();
    }

    public int getUnreadMessage() {
        // Plain counter starting at 0; in this class only the setter changes it.
        return unreadMessage;
    }

    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }
}
