package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;
import com.u9.ueslive.platform.user.model.User;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J8: the profile screen (CompileDataActivity, opened from UserNewFragment's settings row). */
@RunWith(RobolectricTestRunner.class)
public class CompileDataTest {
    private final UserCenter center = RyPlatform.getInstance().getUserCenter();
    private CompileDataActivity screen;

    @Before
    public void logIn() {
        SignLoginTest.login("13912340002", null);
        screen = Robolectric.buildActivity(CompileDataActivity.class).setup().get();
    }

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void newNicknameIsWhatTheServerThenReturns() {
        AppHost.tap(screen.findViewById(R.id.personal_nickname_rl));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新昵称2");
        AppHost.waitFor(() -> true); // the dialog is drawn a frame after it is shown
        AppHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(() -> "新昵称2".equals(center.getAccount().getNickName()));
        User before = center.getAccount();
        UserLoginData.getInstance().getUserData();
        assertTrue(AppHost.waitFor(() -> center.getAccount() != before));
        assertEquals("新昵称2", center.getAccount().getNickName());
    }

    @Test
    public void logoutClearsTheSession() {
        AppHost.tap(screen.findViewById(R.id.personal_quit));
        AppHost.waitFor(() -> true);
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(screen::isFinishing);
        assertFalse(center.isLogined());
        assertEquals(SignLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
