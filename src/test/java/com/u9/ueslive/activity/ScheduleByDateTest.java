/*
 * Opens SaichengActivity from the match tab and checks its date tabs and fights. The first date's
 * fights must show, and those of a later date must not. Tapping tab 2 must bring that date's
 * fights. frame() advances the main looper by 100 ms on each check so posted work runs.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalbevia.eslive.R;
import com.google.android.material.tabs.TabLayout;
import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The match tab's schedule button opens the schedule by date. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleByDateTest {

    @Test
    public void scheduleShowsTheServersDatesAndTheChosenDatesFights() {
        AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(1));
        // The schedule button exists only once the match tab's content is in place.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.relative_saishi_new_saichen) != null));
        AppHost.tap(main.findViewById(R.id.relative_saishi_new_saichen));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The Intent must name SaichengActivity before the screen is built from it.
        assertEquals(SaichengActivity.class.getName(), next.getComponent().getClassName());
        SaichengActivity schedule = Robolectric.buildActivity(SaichengActivity.class, next).setup().get();

        // frame() is called first so the looper moves on before the texts are read.
        assertTrue(AppHost.waitFor(() -> frame() && AppHost.texts(schedule).contains("2024-08-01 20:00")));
        // Each tab label is a date and a weekday on two lines.
        assertTrue(AppHost.texts(schedule).containsAll(java.util.List.of("2024-08-01\n周四", "2024-08-04\n周日", "2025-01-01\n周三", "2025-01-02\n周四")));
        // The fights of 2025-01-01 must not show while the first date is chosen.
        assertFalse(AppHost.texts(schedule).contains("2025-01-01 20:00"));

        TabLayout dates = schedule.findViewById(R.id.tab_saicheng_date);
        // Tab 2 is 2025-01-01, the third date listed above.
        AppHost.tap(dates.getTabAt(2).view);
        assertTrue(AppHost.waitFor(() -> frame() && AppHost.texts(schedule).contains("2025-01-01 20:00")));
    }

    /**
     * Always returns true, so it can be chained in front of a condition.
     */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }
}
