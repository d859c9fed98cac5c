/*
 * Signs a seeded user in, builds the collections screen under Robolectric, deletes the one
 * collected post and checks that the list read next is empty. The steps must run in order: wait
 * for the post's title, tap tv_my_coll_rules, tick the first data row's check box, tap delete,
 * then confirm in the alert dialog. The @After hook logs out after each test.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My collections (MyCollectActivity, from UserNewFragment): the list and removing a post. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    /**
     * Runs after each test so the login made in the test does not carry into later tests.
     */
    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void aRemovedCollectionLeavesTheNextReadEmpty() {
        // nothing the app reaches collects (NewsTopicRun.shoucang has no caller): the server seeds 601 for this user
        SignLoginTest.login("13800000002", "654321");
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView list = a.findViewById(R.id.ptrlv_my_collect_main);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(a).contains("TI 谁能夺冠？")));
        AppHost.tap(a.findViewById(R.id.tv_my_coll_rules));
        // The condition already holds, so this call matters only for what AppHost.waitFor does
        // before it checks it; the rows are read after it.
        AppHost.waitFor(() -> true);
        // A ListView counts header views first, so index first is the top data row; with no header
        // it is 0.
        int first = list.getHeaderViewsCount();
        AppHost.tap(list.getChildAt(first).findViewById(R.id.cb_my_coll_main));
        AppHost.tap(a.findViewById(R.id.tv_my_coll_delete));
        // The delete tap raises an AlertDialog, and its positive button confirms the removal.
        View ok = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        AppHost.tap(ok);
        assertTrue(AppHost.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        // The ListView's adapter count includes headers and footers. For example, 1 header and 1
        // footer over no posts give 2 - 1 - 1 = 0 data rows.
        assertEquals(0, list.getAdapter().getCount() - first - list.getFooterViewsCount());
        assertFalse(AppHost.texts(a).contains("TI 谁能夺冠？"));
    }
}
