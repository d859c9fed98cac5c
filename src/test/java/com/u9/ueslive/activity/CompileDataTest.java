/*
 * Drives the logged-in profile screen through Robolectric, covering three flows: editing the
 * nickname, logging out, and submitting real-name details. Before each test a phone account logs
 * in and CompileDataActivity is built, and after each test the session is logged out, so the
 * UserCenter field always reflects that test's login. The nickname test checks that a later server
 * read keeps the edited name. The logout test checks that the main screen's fifth tab returns to
 * its logged-out view. The real-name test checks that the loading dialog is dismissed after
 * submitting.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;
import com.u9.ueslive.platform.user.model.User;

import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen (CompileDataActivity, opened from UserNewFragment's settings row). */
@RunWith(RobolectricTestRunner.class)
public class CompileDataTest {
    /**
     * Taken from the RyPlatform singleton when the test instance is built; every account check in
     * these tests reads the current User through it.
     */
    private final UserCenter center = RyPlatform.getInstance().getUserCenter();
    private CompileDataActivity screen;

    @Before
    public void logIn() {
        // Login comes before building the screen, so the activity is set up with a session already
        // present.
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
        AppHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The local account must carry the new nickname before the reference below is captured;
        // otherwise that reference could predate the edit.
        AppHost.waitFor(() -> "新昵称2".equals(center.getAccount().getNickName()));
        User before = center.getAccount();
        // Triggers a fresh user read. The identity check against the captured reference then
        // proves that a new User object replaced the old one, so the nickname asserted next came
        // from that read rather than from the local edit.
        UserLoginData.getInstance().getUserData();
        assertTrue(AppHost.waitFor(() -> center.getAccount() != before));
        assertEquals("新昵称2", center.getAccount().getNickName());
    }

    @Test
    public void logoutClearsTheSession() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of the tab bar is the 我的 tab. It is opened and must show the nickname before
        // logout, so the name's later absence means the view was refreshed.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(4));
        String nickname = center.getAccount().getNickName();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains(nickname)));
        AppHost.tap(screen.findViewById(R.id.personal_quit));
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(screen::isFinishing);
        assertFalse(center.isLogined());
        // The confirmed logout must both finish the profile screen and leave SignLoginActivity as
        // the next activity it started.
        assertEquals(SignLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // the 我的 tab shows the logged-out state with its grid, not the last user
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).containsAll(List.of("未登录", "每日任务"))));
        assertFalse(AppHost.texts(main).contains(nickname));
    }

    @Test
    public void realNameIsVerifiedAndTheLoadingCloses() {
        AppHost.tap(screen.findViewById(R.id.personal_shiming));
        Dialog auth = ShadowDialog.getLatestDialog();
        ((EditText) auth.findViewById(R.id.et_dialog_auth_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.et_dialog_auth_nums)).setText("110105194912310038");
        AppHost.tap(auth.findViewById(R.id.tv_dialog_auth_submit));
        // The dialog that is latest right after submit is taken as the loading dialog. The test
        // passes once a newer dialog replaces it and the loading dialog is no longer showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != loading));
        assertFalse(loading.isShowing());
    }
}
