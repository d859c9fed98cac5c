/*
 * Places a bet for a fresh account through MyGuessTest's helpers, opens 我的竞猜 from the benefits
 * tab, and follows the guess row's button into LiveNewActivity. The room must show the fight's
 * title and tournament. After its 直播 section is opened and the channel answer has arrived, the
 * channel popup must list two channels with the expected first name.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live room opened from 我的竞猜 (a guess's button) reads the fight and its channels from the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveNewTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void theLiveRoomShowsTheFightsTeamsAndChannels() {
        MyGuessTest.loginAndBet("13912340301", 100);
        Activity mine = MyGuessTest.fromBenefits(R.id.linear_frag_gameBenefit_guess, MyGuessActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine).contains("Gaimin Gladiators VS Team Spirit")));
        // The bet made above gives 我的竞猜 a row for this fight, so its go button exists.
        AppHost.tap(mine.findViewById(R.id.myguess_adapter_go));
        LiveNewActivity live = Robolectric.buildActivity(LiveNewActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(live).contains("Gaimin Gladiators VS Team Spirit")));
        assertTrue(AppHost.texts(live).toString(), AppHost.texts(live).contains("国际邀请赛 TI"));

        AppHost.tap(live.findViewById(R.id.linear_live_new_bottmo_zb3));
        // The picker is tapped only after the answer is held, so the popup's list reflects loaded
        // data.
        assertTrue(AppHost.waitFor(() -> channelsArrived(live)));
        AppHost.tap(live.findViewById(R.id.tv_live_new_videos));
        PopupWindow channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = channels.getContentView().findViewById(R.id.lv_pop_bottom_list);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row for position 0, from which the
        // channel label is read.
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_live_new_channels);
        assertEquals("斗鱼直播", first.getText().toString());
    }

    /** The 直播 tab's answer (Contants.URL_VIDEO) has reached the room: nothing on the screen shows it before the tap. */
    private static boolean channelsArrived(LiveNewActivity live) {
        try {
            // Reads the private field by name. If the field is renamed, the lookup throws and the
            // test fails with an IllegalStateException.
            Field answer = LiveNewActivity.class.getDeclaredField("liveVideoBean");
            answer.setAccessible(true);
            return answer.get(live) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
