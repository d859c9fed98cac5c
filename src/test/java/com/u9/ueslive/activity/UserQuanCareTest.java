/*
 * Opens the current user's follow list (type 1) and fan list (type 2) and toggles the follow
 * button on the first row. A follow-back followed by an unfollow must change what the next read of
 * the follows list shows. Every open builds a new activity, so each check reflects a fresh server
 * read rather than in-memory state. The helpers need a logged-in account, because open takes the
 * user id from the platform's current account.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.RyPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My follows (type 1) and fans (type 2) in UserQuanCareActivity, from UserNewFragment; following back and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class UserQuanCareTest {

    /**
     * Throws if nobody is logged in, since getAccount() supplies the user id sent as the "userId"
     * extra.
     */
    private static UserQuanCareActivity open(int type) {
        String me = RyPlatform.getInstance().getUserCenter().getAccount().getUserId();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UserQuanCareActivity.class).putExtra("userId", me).putExtra("type", type);
        UserQuanCareActivity a = Robolectric.buildActivity(UserQuanCareActivity.class, in).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_frag_user_quan_care_main);
        // Waits until the list has an adapter, then makes one more waitFor pass, with a condition
        // that holds at once, before rows are read.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        AppHost.waitFor(() -> true);
        return a;
    }

    /** The first row's follow button: checks its text, taps it, waits for the server's answer. */
    private static void tap(UserQuanCareActivity a, String shown) {
        RecyclerView list = a.findViewById(R.id.rv_frag_user_quan_care_main);
        // The seeded user "峡谷小学生" must be listed before the first row is assumed to be theirs.
        assertTrue(AppHost.texts(a).contains("峡谷小学生"));
        TextView care = list.getChildAt(0).findViewById(R.id.tv_user_care_care);
        // Asserting the button's text first confirms the state being left: "关注" when not yet
        // followed, "已关注" when followed.
        assertEquals(shown, care.getText().toString());
        AppHost.tap(care);
        AppHost.settle();
    }

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void followingBackAFanAndUnfollowingChangeTheNextRead() {
        SignLoginTest.login("13800000001", "123456");
        // Tapping "关注" on the fans list follows back; tapping "已关注" on the follows list then
        // unfollows; the third read must show the empty-state view and no longer list that user.
        tap(open(2), "关注");
        tap(open(1), "已关注");
        UserQuanCareActivity follows = open(1);
        assertEquals(View.VISIBLE, follows.findViewById(R.id.tv_user_quan_nothing).getVisibility());
        assertFalse(AppHost.texts(follows).contains("峡谷小学生"));
    }
}
