/*
 * Logs in a fixed phone account, opens ChangePWDActivity with types 2, and follows its
 * delete-account row into DeleteAccountActivity. There, ticking the checkbox and confirming two
 * dialogs ends the session and starts MainActivity. Logging in again with the same phone then
 * gives a different user id, showing the server dropped the old account rather than only the local
 * session.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Deleting the account (DeleteAccountActivity from ChangePWDActivity's settings, types 2). */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    private static final String PHONE = "13912340602";

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void confirmedDeletionLogsOutAndTheServerForgetsTheAccount() {
        UserCenter c = RyPlatform.getInstance().getUserCenter();
        SignLoginTest.login(PHONE, null);
        // The id is kept to compare with the one the second login receives.
        String oldId = c.getAccount().getUserId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangePWDActivity.class).putExtra("types", 2);
        ChangePWDActivity settings = Robolectric.buildActivity(ChangePWDActivity.class, i).setup().get();
        AppHost.tap(settings.findViewById(R.id.relative_changepwd_deleteAccount));
        DeleteAccountActivity a = Robolectric.buildActivity(DeleteAccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_delete_main)).setChecked(true);
        AppHost.tap(a.findViewById(R.id.tv_delete_confirm));
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The first dialog's positive button sends the deletion. The result dialog is recognized
        // by its message, so this condition stays false while only the first dialog is showing.
        assertTrue(AppHost.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d.isShowing() && "账号已注销".equals(shadowOf(d).getMessage().toString());
        }));
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppHost.waitFor(() -> !c.isLogined()));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second login with the same phone must succeed and carry a new user id.
        SignLoginTest.login(PHONE, null);
        assertTrue(c.isLogined());
        assertNotEquals(oldId, c.getAccount().getUserId());
    }
}
