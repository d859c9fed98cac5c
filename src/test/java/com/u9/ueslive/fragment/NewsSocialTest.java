/*
 * Exercises the community tab end to end against the stub server. Steps: like the first post,
 * create a new post through the circle popup and the create screen, pull to refresh, then open the
 * new post. The refreshed list must show the new post on top and the liked post just below it with
 * one more like. logIn is shared with GameBenefitTest: it logs in through UserLoginData directly,
 * instead of through the login screen. Each test clears the singleton session when it ends.
 */
package com.u9.ueslive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.activity.CreateNewCommunityActivity;
import com.u9.ueslive.activity.MainActivity;
import com.u9.ueslive.activity.SocialComActivity;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community tab (NewsSocialFragment): list, like, new post, post page. */
@RunWith(RobolectricTestRunner.class)
public class NewsSocialTest {
    private final UserCenter center = RyPlatform.getInstance().getUserCenter();

    /** Logs the seeded user in through UserLoginData, as SignLoginActivity does. */
    static void logIn(Activity a, String phone, String pwd) {
        Bundle b = new Bundle();
        b.putString("phone", phone);
        b.putString("password", pwd);
        UserLoginData.getInstance().setContext(a).phoneLogin(1, b);
        UserCenter c = RyPlatform.getInstance().getUserCenter();
        assertTrue(AppHost.waitFor(() -> c.isLogined() && c.getAccount() != null && phone.equals(c.getAccount().getPhone())));
    }

    @After
    public void leaveNoSession() {
        if (center.isLogined()) center.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Throws ClassCastException if the id does not name a TextView in that item.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void likedAndNewPostsShowInTheNextListAndThePostOpens() {
        AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn(main, "13800000001", "123456");
        // Child index 2 of the bottom tab bar is the community tab; its list view exists only
        // after the switch is processed.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(2));
        AppHost.waitFor(() -> main.findViewById(R.id.lv_news_social_page_social) != null);
        PullToRefreshListView ptr = main.findViewById(R.id.lv_news_social_page_social);
        ListView list = ptr.getRefreshableView();
        // Header views sit before the posts among the list's children, so the first post is the
        // child at index head, not at index 0.
        int head = list.getHeaderViewsCount();
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > head));
        View first = list.getChildAt(head);
        String title = text(first, R.id.tv_item_news_social_title);
        // The like count must be plain digits; it is kept to compare after the refresh, e.g. 7
        // must later read "8".
        int likes = Integer.parseInt(text(first, R.id.tv_item_news_social_zan));

        AppHost.tap(first.findViewById(R.id.iv_item_news_social_zan));
        // The like counts as done only when the success toast is shown.
        assertTrue(AppHost.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));

        AppHost.tap(main.findViewById(R.id.iv_newspage_social_new_social));
        assertTrue(AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's grid lists circles; picking the first one starts the create screen, built
        // here from the intent that was actually sent.
        GridView circles = pop.getContentView().findViewById(R.id.gv_popup_social_type);
        AppHost.tap(circles.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        CreateNewCommunityActivity create = Robolectric.buildActivity(CreateNewCommunityActivity.class, intent).setup().get();
        // The create screen opens an agreement dialog that is accepted before the form is filled.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_djgy_agree));
        ((EditText) create.findViewById(R.id.et_creat_title)).setText("谁是本届 MVP");
        ViewGroup editor = create.findViewById(R.id.rte_create_new_3);
        ((EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0)).setText("我选 Yatoro。");
        AppHost.tap(create.findViewById(R.id.tv_creat_comm_submit));
        // Each poll advances the looper 300 ms so the submit request and the screen's finish() can
        // run.
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return create.isFinishing();
        }));

        // Refreshing makes a new server read; the new post must come first (index head) and the
        // previously first post second (head + 1).
        ptr.setRefreshing(true);
        assertTrue(AppHost.waitFor(() -> !ptr.isRefreshing() && list.getChildCount() > head + 1
                && "谁是本届 MVP".equals(text(list.getChildAt(head), R.id.tv_item_news_social_title))));
        assertEquals(title, text(list.getChildAt(head + 1), R.id.tv_item_news_social_title));
        assertEquals(String.valueOf(likes + 1), text(list.getChildAt(head + 1), R.id.tv_item_news_social_zan));

        // Tapping the new post's row starts the post page, which must show both the body and the
        // title that were entered.
        AppHost.tap(list.getChildAt(head));
        SocialComActivity post = Robolectric.buildActivity(SocialComActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(post).contains("我选 Yatoro。")));
        assertTrue(AppHost.texts(post).contains("谁是本届 MVP"));
    }
}
