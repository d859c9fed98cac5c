/*
 * Builds MainActivity, opens fight 4 through FightDetailActivity.createAct and replays the started
 * intent. Once the live button is visible with its label, tapping it starts VideoJZActivity, whose
 * VideoView must hold the fight's stream address.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fight with a live stream plays it in VideoJZActivity. */
@RunWith(RobolectricTestRunner.class)
public class FightLiveTest {

    @Test
    public void liveButtonPlaysTheFightsStream() {
        // Only the call matters here: its URL result is not kept, and it runs before any activity
        // is built.
        AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FightDetailActivity.createAct(main, "16", "4");
        FightDetailActivity fight = Robolectric.buildActivity(FightDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView live = fight.findViewById(R.id.tv_fight_detal_video);
        // The tap waits until the button is both visible and labeled 视频直播, the state in which it
        // leads to the player.
        assertTrue(AppHost.waitFor(() -> live.getVisibility() == View.VISIBLE && "视频直播".equals(live.getText().toString())));
        AppHost.tap(live);
        VideoJZActivity player = Robolectric.buildActivity(VideoJZActivity.class, shadowOf(fight).getNextStartedActivity()).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals("https://live.u9esports.example/stream/4.m3u8", shadowOf(video).getVideoURIString());
    }
}
