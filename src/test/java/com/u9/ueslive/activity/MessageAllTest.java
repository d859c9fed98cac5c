/*
 * Logs in a new account, opens MessageAllActivity, and checks that the first tab lists the welcome
 * message. It then checks that switching to the second tab puts a new, empty adapter on the same
 * RecyclerView.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbevia.eslive.R;
import com.google.android.material.tabs.TabLayout;
import com.u9.ueslive.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre lists the logged-in user's messages from the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageAllTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void systemTabShowsTheWelcomeMessageGuessTabDoesNot() {
        SignLoginTest.login("13912340021", null);
        MessageAllActivity screen = Robolectric.buildActivity(MessageAllActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("欢迎来到U9电竞！")));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        RecyclerView.Adapter<?> system = list.getAdapter();
        AppHost.tap(((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view);
        // The adapter kept from the first tab tells when the second tab's list has replaced it,
        // before the rows are counted.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != system));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
