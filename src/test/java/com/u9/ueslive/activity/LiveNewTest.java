package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.bean.NewsNewCommentsBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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

    private static LiveNewActivity openRoom(String phone) {
        MyGuessTest.loginAndBet(phone, 100);
        Activity mine = MyGuessTest.fromBenefits(R.id.linear_frag_gameBenefit_guess, MyGuessActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine).contains("Gaimin Gladiators VS Team Spirit")));
        AppHost.tap(mine.findViewById(R.id.myguess_adapter_go));
        LiveNewActivity live = Robolectric.buildActivity(LiveNewActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(live).contains("Gaimin Gladiators VS Team Spirit")));
        return live;
    }

    @Test
    public void theLiveRoomShowsTheFightsTeamsAndChannels() {
        LiveNewActivity live = openRoom("13912340301");
        assertTrue(AppHost.texts(live).toString(), AppHost.texts(live).contains("国际邀请赛 TI"));

        AppHost.tap(live.findViewById(R.id.linear_live_new_bottmo_zb3));
        assertTrue(AppHost.waitFor(() -> channelsArrived(live)));
        AppHost.tap(live.findViewById(R.id.tv_live_new_videos));
        PopupWindow channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = channels.getContentView().findViewById(R.id.lv_pop_bottom_list);
        assertEquals(2, list.getAdapter().getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_live_new_channels);
        assertEquals("斗鱼直播", first.getText().toString());
    }

    @Test
    public void aTappedCommentIsAnsweredAsAReply() {
        LiveNewActivity live = openRoom("13912340302");
        AppHost.tap(live.findViewById(R.id.linear_live_new_bottmo_comment2));
        ListView comments = live.findViewById(R.id.lv_comments_contents);
        AppHost.tap(live.findViewById(R.id.tv_comments_insert));
        submit("开场就打团");
        assertTrue(AppHost.waitFor(() -> position(comments, "开场就打团") >= 0));
        AppHost.texts(live); // lays the rows out
        AppHost.tap(comments.getChildAt(position(comments, "开场就打团") - comments.getFirstVisiblePosition()));
        submit("同意");
        assertTrue(AppHost.waitFor(() -> position(comments, "同意") >= 0 || !replies(comments, "开场就打团").isEmpty()));
        assertEquals("[同意]", replies(comments, "开场就打团").toString());
    }

    /** the list position of the top comment with this content, or -1 */
    private static int position(ListView list, String content) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewsNewCommentsBean && content.equals(((NewsNewCommentsBean) item).getContent())) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> replies(ListView list, String content) {
        int at = position(list, content);
        NewsNewCommentsBean comment = at < 0 ? null : (NewsNewCommentsBean) list.getAdapter().getItem(at);
        List<String> out = new ArrayList<>();
        if (comment != null && comment.getReplaylist() != null) {
            for (NewsNewCommentsBean.CommentReplay reply : comment.getReplaylist()) {
                out.add(reply.getContent());
            }
        }
        return out;
    }

    private static void submit(String text) {
        PopupWindow insert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) insert.getContentView().findViewById(R.id.et_pop_comments_insert)).setText(text);
        AppHost.tap(insert.getContentView().findViewById(R.id.tv_pop_comments_submit));
    }

    /** The 直播 tab's answer (Contants.URL_VIDEO) has reached the room: nothing on the screen shows it before the tap. */
    private static boolean channelsArrived(LiveNewActivity live) {
        try {
            Field answer = LiveNewActivity.class.getDeclaredField("liveVideoBean");
            answer.setAccessible(true);
            return answer.get(live) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
