/*
 * The first test invests 200 in club 1 directly on the server with the logged-in session. It then
 * opens MyBenefitActivity from the benefits tab and reads the row that follows the team name. The
 * second test runs logged out and checks that the same entry only shows a login prompt toast and
 * starts nothing.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.model.Session;
import com.u9.ueslive.utils.U9Utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My club investments (MyBenefitActivity, from the benefits tab), read from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyBenefitTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void listsTheInvestmentsTheServerHolds() throws Exception {
        SignLoginTest.login("13912340701", null);
        AppHost.settle();
        // the investment is made on the server (ClubDetailActivity, its screen, is not reachable in this app)
        Session s = RyPlatform.getInstance().getUserCenter().getSession();
        // The body carries the session's user id and access token with the club and score, encoded
        // by U9Utils.getBase64Code and sent as a form field named param.
        String param = U9Utils.getBase64Code(Map.of("userid", s.getUserId(), "sessionid", s.getAccessToken(), "clubid", "1", "score", "200"));
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.SERVER.url() + "/api/club/invest/set").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("param=" + URLEncoder.encode(param, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // A 200 status is required before the screen is opened, so a failed investment stops the
        // test here rather than surfacing as a missing row.
        assertEquals(200, c.getResponseCode());

        MyBenefitActivity mine = (MyBenefitActivity) MyGuessTest.fromBenefits(R.id.linear_frag_gameBenefit_invest, MyBenefitActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine).contains("Team Spirit")));
        List<String> t = AppHost.texts(mine);
        // indexOf takes the first occurrence of the team name, and the row's values are the next
        // three texts. Here 3.2% of 200 is 6.4, which the screen shows as 6.
        int row = t.indexOf("Team Spirit");
        // invested, income (3.2% of 200), wave
        assertEquals(List.of("200", "6", "3.2%"), t.subList(row + 1, row + 4));
    }

    @Test
    public void loggedOutTheEntryAsksToLogIn() {
        AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(3));
        // The entry can only be found once the benefits tab has inflated its view.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.linear_frag_gameBenefit_invest) != null));
        AppHost.tap(main.findViewById(R.id.linear_frag_gameBenefit_invest));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // No started activity confirms the prompt took the place of navigation.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
