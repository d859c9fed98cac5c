/*
 * Checks the menu that a long-press on a news comment opens. A signed-in user posts a comment
 * through NewsCommentTest.commentOn, then the test finds the row with that text and long-presses
 * the view holding it. Both menu actions are tried in turn on the same open menu, and the session
 * is logged out afterwards.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentReportTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    /** A long-press on a comment opens its menu; copy puts its text on the clipboard, report is accepted by the server. */
    @Test
    public void commentMenuCopiesAndReports() {
        SignLoginTest.login("13800000002", "654321");
        NewsNewActivity article = NewsCommentTest.commentOn("105", "这条要举报");
        RecyclerView comments = article.findViewById(R.id.rv_news_comments_main);

        ArrayList<View> found = new ArrayList<>();
        // AppHost.row binds rows itself, so the comment is found even before the RecyclerView has
        // laid it out. found.get(0) is the view showing the text, and its parent receives the
        // long-press.
        AppHost.row(comments, "这条要举报").findViewsWithText(found, "这条要举报", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performLongClick();
        // The menu fragment is added through a transaction, so the test waits for the "show1" tag
        // before reading its view.
        AppHost.waitFor(() -> article.getSupportFragmentManager().findFragmentByTag("show1") != null);
        View menu = ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag("show1")).getView();

        AppHost.tap(menu.findViewById(R.id.tv_dialog_new_menu_copy));
        ClipboardManager cm = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("这条要举报", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制至粘贴板", ShadowToast.getTextOfLatestToast());

        AppHost.tap(menu.findViewById(R.id.tv_dialog_new_menu_report));
        // The report result comes back from the server, so the toast is waited for rather than
        // read at once.
        assertTrue(AppHost.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
