/*
 * Joins a circle and checks that the join carries over to the next read. The test signs in, opens
 * the community tab and taps the second circle, which yields an Intent carrying is_join and
 * join_num. It builds QuanListActivity from that Intent, taps 加入, and waits for the count to rise
 * by one. Pausing and resuming the main screen then has the menu read again, and a second tap must
 * carry the new values.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A circle (QuanListActivity, from the community tab's circle menu): its posts and joining it. */
@RunWith(RobolectricTestRunner.class)
public class QuanListTest {

    /** Taps the second circle (英雄联盟圈) of the community tab's menu; returns the Intent it starts. */
    private static Intent tapCircle(MainActivity main) {
        ViewGroup menu = main.findViewById(R.id.hlv_social_types);
        // The menu's first child holds the circles, and waiting for two of them guards the tap on
        // index 1.
        assertTrue(AppHost.waitFor(() -> ((ViewGroup) menu.getChildAt(0)).getChildCount() == 2));
        AppHost.tap(((ViewGroup) menu.getChildAt(0)).getChildAt(1));
        return shadowOf(main).getNextStartedActivity();
    }

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void joiningACircleChangesItsNextRead() {
        SignLoginTest.login("13912340151", null);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(2));
        AppHost.waitFor(() -> main.findViewById(R.id.hlv_social_types) != null);
        Intent in = tapCircle(main);
        // is_join must be "0" before joining; join_num is kept to work out the expected count.
        assertEquals("0", in.getStringExtra("is_join"));
        int joined = Integer.parseInt(in.getStringExtra("join_num"));

        QuanListActivity quan = Robolectric.buildActivity(QuanListActivity.class, in).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(quan).contains("夏季赛最佳打野投票")));
        // Only this circle's posts are listed, so a post from elsewhere must be absent.
        assertFalse(AppHost.texts(quan).contains("TI 谁能夺冠？"));
        // the circle's pinned post heads the list
        assertTrue(AppHost.texts(quan).contains("【置顶】"));
        TextView join = quan.findViewById(R.id.tv_quan_list_in_out);
        assertEquals("加入", join.getText().toString());
        AppHost.tap(join);
        TextView count = quan.findViewById(R.id.tv_quan_list_joined);
        // The count follows the join. For example, join_num "5" must become 6人已加入圈子.
        assertTrue(AppHost.waitFor(() -> ((joined + 1) + "人已加入圈子").equals(count.getText().toString())));

        // The pause and resume, followed by settle, are what the test relies on to have the menu
        // read again before the next tap.
        c.pause().resume();
        AppHost.settle();
        Intent again = tapCircle(main);
        assertEquals("1", again.getStringExtra("is_join"));
        // Both values come back changed: the join flag is "1", and the count is one higher than
        // before.
        assertEquals(String.valueOf(joined + 1), again.getStringExtra("join_num"));
    }
}
