package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsVideoTest {

    /** J3: the news tab's 视频 page lists the server's videos; opening one shows its details from the server, starting from it. */
    @Test
    public void videoPageOpensTheVideo() {
        AppHost.SERVER.url();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("U9视频")));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "视频", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        found.clear();
        main.getWindow().getDecorView().findViewsWithText(found, "U9视频", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(1).getParent()).performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("202", open.getStringExtra("id"));
        Activity video = Robolectric.buildActivity(NewsVideoListActivity.class, open).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(video).containsAll(List.of("LPL 周最佳集锦", "U9视频"))));
        assertFalse(AppHost.texts(video).contains("TI 首日十佳操作"));
    }
}
