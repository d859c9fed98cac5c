/*
 * Logs in an account that wears one medal, then removes the medal and puts it back through the
 * medal list's change mode. After each change it opens a new MedalListActivity to check what the
 * server now reports. open waits for the owned-count text to fill, and worn reads the first worn
 * slot. change wraps an edit between two taps of the change button and waits for a toast after the
 * second tap.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The medal list (MedalListActivity, from UserNewFragment) and wearing a medal. */
@RunWith(RobolectricTestRunner.class)
public class MedalListTest {

    private static MedalListActivity open() {
        MedalListActivity a = Robolectric.buildActivity(MedalListActivity.class).setup().get();
        TextView owns = a.findViewById(R.id.tv_medal_list_owns);
        // An empty owned-count text means the list read has not landed yet.
        assertTrue(AppHost.waitFor(() -> owns.getText().length() > 0));
        return a;
    }

    private static String worn(MedalListActivity a) {
        return ((TextView) a.findViewById(R.id.tv_medal_list_choose1)).getText().toString();
    }

    /** 更换, the given edit, then 完成 (the bind call). */
    private static void change(MedalListActivity a, Runnable edit) {
        // The toast count is taken first, so only a toast from this change ends the wait.
        int toasts = ShadowToast.shownToastCount();
        AppHost.tap(a.findViewById(R.id.linear_medal_list_change));
        AppHost.waitFor(() -> true);
        edit.run();
        AppHost.tap(a.findViewById(R.id.linear_medal_list_change));
        assertTrue(AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts));
    }

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void wearingAMedalChangesTheNextRead() {
        SignLoginTest.login("13800000001", "123456");
        MedalListActivity a = open();
        assertEquals("未获得勋章2枚", ((TextView) a.findViewById(R.id.tv_medal_list_owns_not)).getText().toString());
        assertEquals("元老", worn(a));
        assertEquals("已获得勋章0枚", ((TextView) a.findViewById(R.id.tv_medal_list_owns)).getText().toString());
        change(a, () -> AppHost.tap(a.findViewById(R.id.iv_medal_list_minus1)));
        MedalListActivity b = open();
        // An empty worn slot on the freshly opened screen shows the removal reached the server's
        // next read.
        assertEquals("", worn(b));
        RecyclerView owned = b.findViewById(R.id.rv_medal_list_owns);
        change(b, () -> AppHost.tap(owned.getChildAt(0).findViewById(R.id.iv_medal_item_plus)));
        assertEquals("元老", worn(open()));
    }
}
