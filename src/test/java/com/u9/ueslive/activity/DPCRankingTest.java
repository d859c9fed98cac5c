/*
 * Opens DPCRankingActivity through its static create method from a bare host activity and replays
 * the started intent. It then checks that the ranking shows the server's team names with their
 * ranks and points.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The DPC ranking lists the server's teams with their points. */
@RunWith(RobolectricTestRunner.class)
public class DPCRankingTest {
    static final String SERVER = AppHost.SERVER.url();

    @Test
    public void rankingListsTheTeams() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DPCRankingActivity.create(from);
        Activity dpc = Robolectric.buildActivity(DPCRankingActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // On each check the main looper's clock moves forward 100 ms, so posted layout work can
        // run and the rows reach the view tree.
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppHost.texts(dpc).contains("Gaimin Gladiators");
        }));
        List<String> texts = AppHost.texts(dpc);
        assertTrue(texts.toString(), texts.containsAll(List.of("1", "Team Spirit", "2100.0", "2", "1800.0")));
    }
}
