/*
 * Drives ChangePWDActivity the way a person would, through AppHost taps, and checks the results
 * against the API server and the UserCenter. changePassword opens the password section, requests
 * an SMS code, and fills in the new password and the code the server issued. It then confirms and
 * waits for the success alert. One test checks that after two changes only the latest password
 * logs in. The other binds a new phone and checks that logging in with it reaches the same user
 * id.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.RyPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the password in the account settings (ChangePWDActivity, types 2 as CompileDataActivity opens it). */
@RunWith(RobolectricTestRunner.class)
public class ChangePWDTest {
    private static final String PHONE = "13912340003";

    private static void changePassword(String pwd) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangePWDActivity.class).putExtra("types", 2);
        ChangePWDActivity a = Robolectric.buildActivity(ChangePWDActivity.class, i).setup().get();
        // Opening the password section first puts its send-code button on screen; AppHost.tap
        // rejects views that are not shown.
        AppHost.tap(a.findViewById(R.id.relative_changepwd_changepwd));
        AppHost.tap(a.findViewById(R.id.btn_sys_set_send_code2));
        // Waits until the code request has finished, so the server holds a code for this phone
        // before it is read below.
        AppHost.settle();
        ((EditText) a.findViewById(R.id.et_sys_set_pwd1)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_sys_set_code2)).setText(SignLoginTest.SERVER.smsCode(PHONE));
        AppHost.tap(a.findViewById(R.id.tv_change_pwd_confirm));
        // The change counts as done only when the alert on screen shows the success text; waitFor
        // gives up after 10 seconds.
        assertTrue(AppHost.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && "修改成功".equals(shadowOf(d).getMessage().toString());
        }));
        // Dismissing the alert makes isShowing false, so the second call's wait cannot pass on
        // this same alert.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    @After
    public void leaveNoSession() {
        // Logging out after each test keeps a session from carrying into the next one.
        SignLoginTest.logOut();
    }

    @Test
    public void afterAChangeOnlyTheNewPasswordLogsIn() {
        SignLoginTest.login(PHONE, null);
        changePassword("abc123");
        changePassword("xyz789");
        // The first password has been replaced, so this login must fail with the wrong-credentials
        // toast and leave no session.
        SignLoginTest.login(PHONE, "abc123");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(RyPlatform.getInstance().getUserCenter().isLogined());
        // The returned login screen finishing shows that the login succeeded and closed it.
        assertTrue(SignLoginTest.login(PHONE, "xyz789").isFinishing());
        assertTrue(RyPlatform.getInstance().getUserCenter().isLogined());
    }

    @Test
    public void aNewlyBoundPhoneLogsIntoTheSameAccount() {
        SignLoginTest.login("13912340603", null);
        // The user id is kept so the login through the new phone can be compared with it.
        String id = RyPlatform.getInstance().getUserCenter().getAccount().getUserId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangePWDActivity.class).putExtra("types", 2);
        ChangePWDActivity a = Robolectric.buildActivity(ChangePWDActivity.class, i).setup().get();
        AppHost.tap(a.findViewById(R.id.relative_changepwd_changephone));
        ((EditText) a.findViewById(R.id.et_sys_set_phone)).setText("13912340604");
        // The code goes to the new number, and the server's code for that number is entered once
        // the request settles.
        AppHost.tap(a.findViewById(R.id.btn_sys_set_send_code3));
        AppHost.settle();
        ((EditText) a.findViewById(R.id.et_sys_set_code3)).setText(SignLoginTest.SERVER.smsCode("13912340604"));
        AppHost.tap(a.findViewById(R.id.tv_change_pwd_confirm2));
        // Waits until the account in UserCenter shows the new phone before the success alert is
        // read.
        assertTrue(AppHost.waitFor(() -> "13912340604".equals(RyPlatform.getInstance().getUserCenter().getAccount().getPhone())));
        assertEquals("绑定成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        SignLoginTest.login("13912340604", null);
        // The same user id shows that the phone was bound to the existing account and no new
        // account was created.
        assertEquals(id, RyPlatform.getInstance().getUserCenter().getAccount().getUserId());
    }
}
