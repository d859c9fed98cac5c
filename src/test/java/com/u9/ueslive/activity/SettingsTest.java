/*
 * Drives the settings screen under Robolectric after logging in the seeded account 13800000001
 * through SignLoginTest.login. It checks two flows: the cache size label together with cache
 * deletion, and the feedback form, whose submission is answered by the stub server. Each test gets
 * a freshly built screen from logIn. Each test also ends by dropping the platform session, because
 * the user center is a process-wide singleton that would otherwise carry the login into the next
 * test.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings page (CompileDataActivity): clearing the cache, sending feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Built in logIn before every test; the cache test replaces it once its file exists, so the
     * size label is measured with that file present.
     */
    private CompileDataActivity screen;

    @Before
    public void logIn() {
        SignLoginTest.login("13800000001", "123456");
        screen = Robolectric.buildActivity(CompileDataActivity.class).setup().get();
    }

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void clearCacheDeletesTheCachedFiles() throws Exception {
        // A 4096-byte file in the activity's own cache directory guarantees a nonzero cache size.
        File junk = new File(screen.getCacheDir(), "junk.jpg");
        Files.write(junk.toPath(), new byte[4096]);
        // The screen is rebuilt after writing the file so that the size label is computed again at
        // setup and includes it.
        screen = Robolectric.buildActivity(CompileDataActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.personal_data_m);
        // "0K" is the label a fresh screen shows for an empty cache (asserted at the end), so any
        // other text means the file was counted.
        assertNotEquals("0K", size.getText().toString());
        AppHost.tap(screen.findViewById(R.id.personal_clear_data));
        // Right after clearing, the label reads "0M", while a newly built screen reads "0K"; both
        // forms are asserted exactly as the code produces them.
        assertEquals("0M", size.getText().toString());
        assertFalse(junk.exists());
        // A second activity measures the directory again, proving the file is gone from disk and
        // not only from the label.
        CompileDataActivity again = Robolectric.buildActivity(CompileDataActivity.class).setup().get();
        assertEquals("0K", ((TextView) again.findViewById(R.id.personal_data_m)).getText().toString());
    }

    @Test
    public void feedbackIsAcceptedByTheServer() {
        AppHost.tap(screen.findViewById(R.id.personal_back_msg));
        // The feedback screen is built from the intent the settings screen actually started, so it
        // receives whatever extras that intent carries.
        FaceBookActivity fb = Robolectric.buildActivity(FaceBookActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) fb.findViewById(R.id.facebook_edit_content)).setText("比分页面加载太慢");
        ((EditText) fb.findViewById(R.id.facebook_edit_num)).setText("13800000001");
        AppHost.tap(fb.findViewById(R.id.facebook_submit));
        // Polls until the success dialog appears; the latest dialog can be null, or can still be
        // an older one, before the server replies.
        assertTrue(AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提交成功！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        AlertDialog ok = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog is what must finish the feedback screen.
        AppHost.tap(ok.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(AppHost.waitFor(fb::isFinishing));
    }
}
