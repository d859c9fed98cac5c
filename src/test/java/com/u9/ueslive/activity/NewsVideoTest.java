/*
 * Opens the 视频 page of the main screen's news tab and the video screen it leads to. The test finds
 * the tab by its text and taps it. It then drives the ViewPager until a row titled U9视频 is
 * visible, taps that row, and checks both the Intent's id and what the video screen lists.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalbevia.eslive.R;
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

    /** The news tab's 视频 page lists the server's videos; opening one shows its details from the server, starting from it. */
    @Test
    public void videoPageOpensTheVideo() {
        AppHost.SERVER.url();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("U9视频")));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "视频", View.FIND_VIEWS_WITH_TEXT);
        // The first view holding 视频 is taken as the tab's label, and its grandparent receives the
        // tap.
        AppHost.tap((View) found.get(0).getParent().getParent());
        ViewPager pages = main.findViewById(R.id.vp_fight_data_main);
        // the 视频 page slides in as frames draw the pager; its rows are read again as its list may bind them anew
        View[] row = new View[1];
        assertTrue(AppHost.waitFor(() -> {
            // computeScroll is called on each check so the pager's slide moves on.
            pages.computeScroll();
            found.clear();
            main.getWindow().getDecorView().findViewsWithText(found, "U9视频", View.FIND_VIEWS_WITH_TEXT);
            // At least two matches are needed, because the first U9视频 match was already on screen
            // before the tap. The grandparent of the second match is taken as the row.
            row[0] = found.size() > 1 ? (View) found.get(1).getParent().getParent() : null;
            // The row counts only once part of it is visible on screen.
            return row[0] != null && row[0].getGlobalVisibleRect(new Rect());
        }));
        AppHost.tap(row[0]);

        Intent open = shadowOf(main).getNextStartedActivity();
        // The tapped row passes on 202 as its "id" extra.
        assertEquals("202", open.getStringExtra("id"));
        Activity video = Robolectric.buildActivity(NewsVideoListActivity.class, open).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(video).containsAll(List.of("LPL 周最佳集锦", "U9视频"))));
        // The screen shows the tapped video and not another title from the list.
        assertFalse(AppHost.texts(video).contains("TI 首日十佳操作"));
    }
}
