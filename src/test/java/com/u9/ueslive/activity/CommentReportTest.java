package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentReportTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    /** J4: a long-press on a comment opens its menu; copy puts its text on the clipboard, report is accepted by the server. */
    @Test
    public void commentMenuCopiesAndReports() {
        SignLoginTest.login("13800000002", "654321");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsNewActivity.class).putExtra("newsId", "105");
        NewsNewActivity article = Robolectric.buildActivity(NewsNewActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.tv_news_new_title);
        assertTrue(AppHost.waitFor(() -> title.getText().length() > 0));
        AppHost.settle(); // the article's own comment list has arrived before the reader comments
        AppHost.tap(article.findViewById(R.id.tv_news_new_add_comment));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_pop_comments_insert)).setText("这条要举报");
        AppHost.tap(pop.findViewById(R.id.tv_pop_comments_submit));
        RecyclerView comments = article.findViewById(R.id.rv_news_comments_main);
        assertTrue(AppHost.waitFor(() -> AppHost.row(comments, "这条要举报") != null));

        ArrayList<View> found = new ArrayList<>();
        AppHost.row(comments, "这条要举报").findViewsWithText(found, "这条要举报", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performLongClick();
        AppHost.waitFor(() -> article.getSupportFragmentManager().findFragmentByTag("show1") != null);
        View menu = ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag("show1")).getView();

        AppHost.tap(menu.findViewById(R.id.tv_dialog_new_menu_copy));
        ClipboardManager cm = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("这条要举报", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制至粘贴板", ShadowToast.getTextOfLatestToast());

        AppHost.tap(menu.findViewById(R.id.tv_dialog_new_menu_report));
        assertTrue(AppHost.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
