/*
 * Logs in through the real login screen under Robolectric, by password or by SMS code, and checks
 * the resulting platform session. It also covers a wrong password and a failed QQ sign-in. login
 * and logOut are shared with other test classes, which call them to set up and tear down sessions.
 * logOut waits for outstanding work before clearing the singleton user center, so no test inherits
 * a logged-in state.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;
import com.u9.ueslive.stubserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in on SignLoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignLoginTest {
    /**
     * The shared stub server; the SMS path of login asks it for the code it issued.
     */
    static final ApiServer SERVER = AppHost.SERVER;

    /** The shared log-in step: the login screen with phone + password, or (pwd null) phone + the SMS code it asks for. */
    static SignLoginActivity login(String phone, String pwd) {
        UserCenter c = RyPlatform.getInstance().getUserCenter();
        // Starts from no session, so the login screen opens in its logged-out state.
        logOut();
        SignLoginActivity a = Robolectric.buildActivity(SignLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_sign_login_phone)).setText(phone);
        // With no password, the code path is taken: tap "send code", settle until the request
        // reaches the server, then read back the code the server issued for this phone.
        if (pwd == null) {
            AppHost.tap(a.findViewById(R.id.btn_sign_login_code));
            AppHost.settle();
            pwd = SERVER.smsCode(phone);
        } else {
            // The switch puts the screen into password mode; the same input field then takes the
            // password typed below.
            AppHost.tap(a.findViewById(R.id.tv_sign_login_switch));
        }
        ((EditText) a.findViewById(R.id.et_sign_login_code)).setText(pwd);
        // The agreement box is ticked before confirming, in every login flow here.
        AppHost.tap(a.findViewById(R.id.cb_sign_login_tongyi));
        AppHost.tap(a.findViewById(R.id.tv_sign_login_confirm));
        // Settling lets the login request, and the user read that follows it, finish before the
        // caller asserts.
        AppHost.settle();
        return a;
    }

    /** The platform session outlives a test (a singleton): every class here leaves none behind,
     *  after the requests under way (a trailing user read would log the user in again) have landed. */
    static void logOut() {
        AppHost.settle();
        UserCenter c = RyPlatform.getInstance().getUserCenter();
        // logout is only called when a session exists, so calling logOut twice in a row does no
        // harm.
        if (c.isLogined()) c.logout(RuntimeEnvironment.getApplication());
    }

    @After
    public void leaveNoSession() {
        logOut();
    }

    /**
     * A successful login means: the screen closes, the session holds a token starting with "Bearer
     * ", and the loaded account carries the phone that was typed.
     */
    private static void assertLoggedIn(SignLoginActivity a, String phone) {
        UserCenter c = RyPlatform.getInstance().getUserCenter();
        assertTrue(a.isFinishing());
        assertTrue(c.isLogined());
        assertTrue(c.getSession().getAccessToken().startsWith("Bearer "));
        assertEquals(phone, c.getAccount().getPhone());
    }

    @Test
    public void passwordLoginHoldsTheTokenAndLoadsTheUser() {
        assertLoggedIn(login("13800000001", "123456"), "13800000001");
        assertEquals("刀塔老玩家", RyPlatform.getInstance().getUserCenter().getAccount().getNickName());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndLeavesNoSession() {
        // The seeded user's real password is 123456, so "000000" must produce the error toast,
        // keep the screen open and leave no session.
        SignLoginActivity a = login("13800000001", "000000");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(RyPlatform.getInstance().getUserCenter().isLogined());
    }

    @Test
    public void failedQqSignInClosesTheLoadingAndSaysSo() {
        logOut();
        // Built directly instead of through login, because no credentials are entered on this
        // path.
        SignLoginActivity a = Robolectric.buildActivity(SignLoginActivity.class).setup().get();
        AppHost.tap(a.findViewById(R.id.cb_sign_login_tongyi));
        AppHost.tap(a.findViewById(R.id.person_loginsign_qq));
        AppHost.settle();
        // The loading dialog shown for the QQ attempt must be dismissed once the attempt fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(RyPlatform.getInstance().getUserCenter().isLogined());
    }

    @Test
    public void smsCodeLoginLogsIn() {
        // A null password selects the SMS-code path; this uses a second number, distinct from the
        // password user.
        assertLoggedIn(login("13912340001", null), "13912340001");
    }
}
