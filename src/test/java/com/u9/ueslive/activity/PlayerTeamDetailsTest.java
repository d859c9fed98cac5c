/*
 * Opens player and team pages through their own static starters, PlayerDetailsActivity.createAct
 * and TeamDetailActivity.create. Each starter is called from a bare Activity, the started screen
 * is built from the Intent recorded on that caller, and the texts the screen shows from the server
 * are checked.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A player's and a team's pages show them from the server, with their tabs. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTeamDetailsTest {
    /**
     * Set when the class loads, so AppHost.SERVER is reached before any test runs; the field is
     * not read.
     */
    static final String SERVER = AppHost.SERVER.url();

    private static Activity from() {
        // A plain Activity is enough to act as the caller, and the starter's Intent is then read
        // from its shadow.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A team's page as TeamDetailActivity.create opens it, once it shows the team's name. */
    private static Activity openTeam(String id, String name) {
        Activity from = from();
        TeamDetailActivity.create(from, id);
        Activity team = Robolectric.buildActivity(TeamDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The team's name is awaited as a sign that the server's reply has been shown.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(team).contains(name)));
        return team;
    }

    @Test
    public void playerPageShowsThePlayer() {
        Activity from = from();
        PlayerDetailsActivity.createAct(from, "11");
        Activity player = Robolectric.buildActivity(PlayerDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(player).contains("Yatoro")));
        List<String> texts = AppHost.texts(player);
        // Along with the role, the page must show its tabs: 数据, 总览 and 职业履历.
        assertTrue(texts.toString(), texts.containsAll(List.of("1号位", "数据", "总览", "职业履历")));
    }

    @Test
    public void teamPageShowsTheTeamAndItsTabs() {
        Activity team = openTeam("1", "Team Spirit");
        List<String> texts = AppHost.texts(team);
        assertTrue(texts.toString(), texts.containsAll(List.of("两届 TI 冠军", "数据", "总览", "荣誉", "历史成员")));
    }

    @Test
    public void gpTeamWithARoundWithoutTimesShowsItsData() {
        // Team 5 has a round with no times. After the pending work settles, the page must still
        // show its 数据 tab.
        Activity team = openTeam("5", "Nova");
        AppHost.settle();
        assertTrue(AppHost.texts(team).contains("数据"));
    }
}
