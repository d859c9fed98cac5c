package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launcher → agreement → splash → MainActivity, whose news tab shows the server's titles, menus and news. */
    @Test
    public void startShowsNewsFromServer() {
        Intent next = AppHost.startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.waitFor(() -> AppHost.texts(main).contains("TI 小组赛首日综述：Spirit 全胜领跑"));
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "专题", "头条", "DOTA2", "TI 小组赛首日综述：Spirit 全胜领跑")));
        // reopening the app in the same process starts it again
        assertEquals(MainActivity.class.getName(), AppHost.startApp().getComponent().getClassName());
    }
}
