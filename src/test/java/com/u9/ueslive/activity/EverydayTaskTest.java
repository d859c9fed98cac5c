/*
 * Builds MainActivity on its fifth tab before logging in, then opens EverydayTaskActivity to check
 * the six daily tasks and that the login task already reads as finished. Submitting task 4 through
 * TaskUtils brings up a ShareSocialDialog. The details link then opens MyExpActivity, where the
 * score, the task's reward line and the level text must reflect the credited experience.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.utils.TaskUtils;
import com.u9.ueslive.view.ShareSocialDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The daily tasks and the experience a completed task adds. */
@RunWith(RobolectricTestRunner.class)
public class EverydayTaskTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void tasksAreListedAndACompletedTaskAddsItsExperience() {
        // the 我的 tab hears the login and credits the daily login task
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is opened before the login, so it is already showing when the login happens.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(4));
        SignLoginTest.login("13912340004", null);
        EverydayTaskActivity tasks = Robolectric.buildActivity(EverydayTaskActivity.class).setup().get();
        ListView list = tasks.findViewById(R.id.lvfs_everyday_task_main);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6));
        assertTrue(AppHost.texts(tasks).contains("发表评论"));
        ArrayList<View> login = new ArrayList<>();
        list.findViewsWithText(login, "每日登录", View.FIND_VIEWS_WITH_TEXT);
        // The text search returns the inner TextView. Walking up the parents until reaching the
        // list's direct child gives the whole row that holds the finish count.
        View loginRow = login.get(0);
        while (loginRow.getParent() != list) loginRow = (View) loginRow.getParent();
        assertEquals("1", ((TextView) loginRow.findViewById(R.id.tv_everyday_task_finish)).getText().toString());

        // Task id 4 is submitted with the task screen as context, and the share dialog that
        // follows is the sign the submission was handled.
        TaskUtils.getInstance().submitTast("4", tasks);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareSocialDialog));
        AppHost.tap(tasks.findViewById(R.id.tv_everyday_details));
        MyExpActivity exp = Robolectric.buildActivity(MyExpActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        TextView score = exp.findViewById(R.id.tv_my_exp_score);
        // The score of 10 and the +5 row for 发表评论 must both hold in one check, so the assertion
        // passes only once the experience page shows the credited task.
        assertTrue(AppHost.waitFor(() -> "10".equals(score.getText().toString())
                && AppHost.texts(exp).containsAll(List.of("发表评论", "+5"))));
        // the experience still needed for the next level
        assertTrue(AppHost.texts(exp).contains("你的等级：LV1级，下次升级还有90经验"));
    }
}
