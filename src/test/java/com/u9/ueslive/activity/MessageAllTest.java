package com.u9.ueslive.activity;

import static org.junit.Assert.assertTrue;

import com.u9.ueslive.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: the message centre lists the logged-in user's messages from the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageAllTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void newUserSeesTheWelcomeMessage() {
        SignLoginTest.login("13912340021", null);
        MessageAllActivity screen = Robolectric.buildActivity(MessageAllActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("欢迎来到U9电竞！")));
        assertTrue(AppHost.texts(screen).contains("系统消息"));
    }
}
