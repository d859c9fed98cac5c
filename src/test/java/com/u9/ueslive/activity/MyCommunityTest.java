/*
 * Opens the community screen for a signed-in user with the extra types = "1" and checks the
 * screen's two lists. A tap on a post row must start a screen carrying that post's id. The reply
 * tab must then list a comment labelled with the post it was made on. Each test logs out
 * afterwards.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My community (MyCommunityActivity "1", from UserNewFragment): my posts and my comments. */
@RunWith(RobolectricTestRunner.class)
public class MyCommunityTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void myPostsAndMyCommentsComeFromTheServer() {
        SignLoginTest.login("13800000001", "123456");
        // The screen reads which view to show from the "types" extra; "1" is the value this test
        // runs.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyCommunityActivity.class).putExtra("types", "1");
        MyCommunityActivity a = Robolectric.buildActivity(MyCommunityActivity.class, in).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(a).contains("TI 谁能夺冠？")));
        ListView posts = a.findViewById(R.id.ptrlv_my_community_list);
        // Header views come first in the ListView, so child index first is the top post.
        int first = posts.getHeaderViewsCount();
        AppHost.tap(posts.getChildAt(first));
        // The started Intent carries the post's id as its "id" extra; 601 is the post the server
        // seeds.
        assertEquals("601", shadowOf(a).getNextStartedActivity().getStringExtra("id"));

        AppHost.tap(a.findViewById(R.id.relative_my_com_reply_my_follow));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(a).contains("原贴：夏季赛最佳打野投票")));
    }
}
