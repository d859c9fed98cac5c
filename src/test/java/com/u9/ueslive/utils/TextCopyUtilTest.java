/*
 * Robolectric test that shows the copy dialog over a bare activity, confirms it and reads the text
 * back from the system clipboard.
 */
package com.u9.ueslive.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TextCopyUtilTest {

    @Test
    public void copyDialogPutsTheTextOnTheClipboardWhenConfirmed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getButton gives null until an AlertDialog has been shown, so the click relies on
        // copyDialog returning it already shown.
        AlertDialog dialog = (AlertDialog) TextCopyUtil.copyDialog(activity, "评论内容");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click queued on the main looper before the clipboard is read.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("评论内容", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
