/*
 * Logs the seeded user in on MainActivity, opens the benefits tab and checks it against the
 * account. The points total must equal the account's credit, and the shop items must come from the
 * stub server. It then opens the wealth rank screen from that tab and checks that the user's row
 * there agrees with the rank and points on the tab.
 */
package com.u9.ueslive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.activity.MainActivity;
import com.u9.ueslive.activity.WealthRankActivity;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The benefits tab (GameBenefitFragment) and the wealth rank it opens. */
@RunWith(RobolectricTestRunner.class)
public class GameBenefitTest {
    /**
     * The platform singleton; the same object is checked after login and cleared in
     * leaveNoSession.
     */
    private final UserCenter center = RyPlatform.getInstance().getUserCenter();

    @After
    public void leaveNoSession() {
        if (center.isLogined()) center.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsMyPointsTheShopAndTheWealthRank() {
        AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logs in without the login screen, then waits until the account is loaded, so the credit
        // read next is the server's value.
        NewsSocialTest.logIn(main, "13800000001", "123456");
        String credit = center.getAccount().getCredit();
        // Child index 3 of the bottom tab bar is the benefits tab.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(3));
        // The fragment's views only exist after the tab switch has been processed, so the total is
        // looked up only after this wait.
        AppHost.waitFor(() -> main.findViewById(R.id.tv_frag_gameBenefit_total) != null);
        TextView total = main.findViewById(R.id.tv_frag_gameBenefit_total);
        assertTrue(AppHost.waitFor(() -> credit.equals(total.getText().toString())));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("战队队服") && AppHost.texts(main).contains("游戏点卡")));

        AppHost.tap(main.findViewById(R.id.linear_frag_gameBenefit_rank));
        WealthRankActivity rank = Robolectric.buildActivity(WealthRankActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(rank).contains("刀塔老玩家")));
        List<String> rows = AppHost.texts(rank);
        // The rank list flattens into consecutive texts per row, rank then name then points: for
        // texts [..., "5", "刀塔老玩家", "3000", ...], me - 1 gives "5" and me + 1 gives "3000", to be
        // matched against the tab's rank label and the credit.
        int me = rows.indexOf("刀塔老玩家");
        assertEquals(((TextView) main.findViewById(R.id.tv_frag_gameBenefit_rank)).getText().toString(), rows.get(me - 1));
        assertEquals(credit, rows.get(me + 1));
    }
}
