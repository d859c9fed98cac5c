/*
 * Opens the match tab, child 1 of the tab bar, and waits for the server's fights to be listed. It
 * then taps two parts of the first row. The time area opens SaishiDetailActivity with the
 * tournament name and schedule, and the main area opens FightDetailActivity showing both teams.
 * The open helper asserts which activity each tap started before building it from the intent.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalbevia.eslive.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The match tab lists the server's fights; a row opens its tournament and its fight. */
@RunWith(RobolectricTestRunner.class)
public class MatchScheduleTest {

    @Test
    public void matchTabListsFightsAndOpensTournamentAndFight() {
        // Only the call matters here: its URL result is not kept, and it runs before MainActivity
        // is built.
        AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(1));
        // list rows appear once the looper's clock lets a layout frame run
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppHost.texts(main).contains("Gaimin Gladiators");
        }));
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.ptrl_saishi_page_new_main)).getRefreshableView();
        // The row is taken once and reused for both taps; each tap records its own started intent,
        // which open then consumes.
        View row = list.getChildAt(0);

        AppHost.tap(row.findViewById(R.id.linear_saishi_main_time));
        Activity detail = open(main, SaishiDetailActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(detail).contains("国际邀请赛 TI")));
        assertTrue(AppHost.texts(detail).contains("赛程"));

        AppHost.tap(row.findViewById(R.id.linear__saishi_main_main));
        Activity fight = open(main, FightDetailActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(fight).contains("Team Spirit")));
        assertTrue(AppHost.texts(fight).contains("Gaimin Gladiators"));
    }

    /**
     * getNextStartedActivity consumes the intent, so each call sees only the activity started by
     * the preceding tap. A wrong target fails on the class-name check.
     */
    private static Activity open(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
