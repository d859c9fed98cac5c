/*
 * Opens the detail screen for tournament 1 and checks that its tabs render data served by the stub
 * server. Tab content is loaded asynchronously. The helpers therefore poll through AppHost.waitFor
 * while advancing the main looper in 100 ms steps, so posted UI work gets to run. shows searches
 * only inside fragments of the requested class, which keeps a match in another tab from counting.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.dalbevia.eslive.R;
import com.google.android.material.tabs.TabLayout;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.fragment.saishidetail.MoneySaishiFragment;
import com.u9.ueslive.fragment.saishidetail.ZhanduiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** A tournament's prize and teams tabs show the server's data. */
@RunWith(RobolectricTestRunner.class)
public class TournamentTabsTest {

    /** Tournament 1 (DOTA2), once its six tabs are there. */
    private static SaishiDetailActivity openTournament() {
        // Called for its effect on AppHost.SERVER before the activity is built; the returned URL
        // is not used.
        AppHost.SERVER.url();
        // The extras "matchid" and "gameId" select the tournament whose data the stub serves.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SaishiDetailActivity.class)
                .putExtra("matchid", "1").putExtra("gameId", "15");
        SaishiDetailActivity detail = Robolectric.buildActivity(SaishiDetailActivity.class, open).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tab_saishi_detail_tabs);
        // The tab strip fills in asynchronously, so the helper waits until exactly six tabs exist
        // before any test indexes into them.
        assertTrue(AppHost.waitFor(() -> tabs.getTabCount() == 6));
        return detail;
    }

    @Test
    public void prizeAndTeamsTabsShowTheTournamentsData() {
        SaishiDetailActivity detail = openTournament();
        TabLayout tabs = detail.findViewById(R.id.tab_saishi_detail_tabs);

        // Tab index 3 holds the prize fragment and index 4 the teams fragment; each check waits
        // for two strings from the server's data.
        AppHost.tap(tabs.getTabAt(3).view);
        assertTrue(AppHost.waitFor(() -> shows(detail, MoneySaishiFragment.class, "冠军") && shows(detail, MoneySaishiFragment.class, "1200000")));
        AppHost.tap(tabs.getTabAt(4).view);
        assertTrue(AppHost.waitFor(() -> shows(detail, ZhanduiFragment.class, "Team Spirit") && shows(detail, ZhanduiFragment.class, "Gaimin Gladiators")));
    }

    @Test
    public void playerStatsShowThePositionTabsAfterTeamStats() {
        SaishiDetailActivity detail = openTournament();
        TabLayout tabs = detail.findViewById(R.id.tab_saishi_detail_tabs);
        // Tab index 2 is the stats page, which holds the type spinner and the position bar.
        AppHost.tap(tabs.getTabAt(2).view);
        Spinner type = detail.findViewById(R.id.spinner_details_shuju_tabs2);
        // The spinner counts as ready once its adapter holds three entries; selecting indexes 1
        // and 2 before that would have nothing to select.
        assertTrue(AppHost.waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 3));
        View bar = detail.findViewById(R.id.stl_saishi_data_page_tabs);
        type.setSelection(2);   // 战队 hides the position bar
        // idle() advances the main looper on every poll, so the visibility change posted by the
        // selection can run; it always returns true, which leaves the visibility as the only real
        // condition.
        assertTrue(AppHost.waitFor(() -> idle() && bar.getVisibility() == View.GONE));
        type.setSelection(1);   // 选手 shows it again
        assertTrue(AppHost.waitFor(() -> idle() && bar.getVisibility() == View.VISIBLE));
    }

    private static boolean idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /**
     * Advances the looper 100 ms, then looks for any view inside a created fragment of the given
     * class whose text matches as findViewsWithText matches it; returns false if no such fragment
     * has a view yet.
     */
    private static boolean shows(SaishiDetailActivity a, Class<? extends Fragment> tab, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                ArrayList<View> found = new ArrayList<>();
                f.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) return true;
            }
        }
        return false;
    }
}
