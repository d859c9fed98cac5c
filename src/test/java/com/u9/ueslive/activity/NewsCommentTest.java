/*
 * Posts a comment on an article and a reply to it through the comment pop-up, then checks that
 * both appear in the article's comment list. commentOn is static and needs a session made
 * beforehand. It opens the article, waits for its title, opens the pop-up, submits, and waits for
 * the comment's row. The test then taps that row to reply, and finds the reply in the row's nested
 * child list. Each test logs out afterwards.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    /** A signed-in reader opens the article and comments on it, once its own comment list has arrived; returns the article once the comment is listed. */
    static NewsNewActivity commentOn(String newsId, String text) {
        // The article is picked by the newsId extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsNewActivity.class).putExtra("newsId", newsId);
        NewsNewActivity article = Robolectric.buildActivity(NewsNewActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.tv_news_new_title);
        // A non-empty title shows that the article has arrived. The comment button is tapped only
        // after that and after settle.
        assertTrue(AppHost.waitFor(() -> title.getText().length() > 0));
        AppHost.settle();
        AppHost.tap(article.findViewById(R.id.tv_news_new_add_comment));
        // The comment box is a PopupWindow, so it is found as the application's latest pop-up
        // rather than among the activity's views.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_pop_comments_insert)).setText(text);
        AppHost.tap(pop.findViewById(R.id.tv_pop_comments_submit));
        RecyclerView comments = article.findViewById(R.id.rv_news_comments_main);
        // AppHost.row looks for a row holding the text. If posting fails, the wait ends false and
        // the assertion fails.
        assertTrue(AppHost.waitFor(() -> AppHost.row(comments, text) != null));
        return article;
    }

    /** A signed-in reader comments on an article; the comment list read next shows it under the reader's name, and a reply to it under it. */
    @Test
    public void postedCommentShowsInTheList() {
        SignLoginTest.login("13800000001", "123456");
        Activity article = commentOn("102", "BLG 稳了 & 加油!");
        RecyclerView comments = article.findViewById(R.id.rv_news_comments_main);
        // The row of the new comment must also hold the account's display name, 刀塔老玩家.
        View row = AppHost.row(comments, "BLG 稳了 & 加油!");
        ArrayList<View> name = new ArrayList<>();
        row.findViewsWithText(name, "刀塔老玩家", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!name.isEmpty());

        // a tap on the comment replies to it: the reply is listed under it
        assertTrue(AppHost.waitFor(() -> AppHost.texts(article).contains("BLG 稳了 & 加油!")));
        ArrayList<View> found = new ArrayList<>();
        comments.findViewsWithText(found, "BLG 稳了 & 加油!", View.FIND_VIEWS_WITH_TEXT);
        // The parent of the matching text view is the comment row, and tapping it opens a reply
        // pop-up.
        AppHost.tap((View) found.get(0).getParent());
        // This is a new pop-up, so the latest one is now the reply box and not the first comment
        // box.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The result is not asserted; the wait only gives the submit button a chance to be on
        // screen before it is tapped.
        AppHost.waitFor(() -> pop.findViewById(R.id.tv_pop_comments_submit).getGlobalVisibleRect(new Rect()));
        ((EditText) pop.findViewById(R.id.et_pop_comments_insert)).setText("同意楼上");
        AppHost.tap(pop.findViewById(R.id.tv_pop_comments_submit));
        assertTrue(AppHost.waitFor(() -> {
            View commented = AppHost.row(comments, "BLG 稳了 & 加油!");
            // The row is looked up again on every check, and the reply is sought in its
            // lv_comments_new_child. The account replied to itself, so both names in
            // "刀塔老玩家回复刀塔老玩家:同意楼上" are the same.
            return commented != null && AppHost.row(commented.findViewById(R.id.lv_comments_new_child), "刀塔老玩家回复刀塔老玩家:同意楼上") != null;
        }));
    }
}
