/*
 * Places a 300 stake with MyGuessTest.loginAndBet, opens the points history from the benefits tab,
 * and checks the entries and the total shown. Each entry's amount is the text read right after its
 * label. Each test logs out afterwards.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.RyPlatform;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points history (ScoreActivity → ScoreHistoryFragment, from the benefits tab). */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void historyListsTheBetsStakeAndTheGuessTaskReward() {
        MyGuessTest.loginAndBet("13912340202", 300);
        ScoreActivity score = (ScoreActivity) MyGuessTest.fromBenefits(R.id.linear_frag_gameBenefit_details, ScoreActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(score).contains("竞猜下注")));
        List<String> t = AppHost.texts(score);
        // The amount follows its label in the order the texts are read, so it is found at the
        // label's index plus 1.
        assertEquals("- 300 U菜花", t.get(t.indexOf("竞猜下注") + 1));
        assertEquals("+ 10 U菜花", t.get(t.indexOf("参与竞猜") + 1));
        // newest first
        assertTrue(t.indexOf("参与竞猜") < t.indexOf("竞猜下注"));
        // the points the account holds (1000 - 300 + the tasks' rewards), as the server gave them at the login
        String credit = RyPlatform.getInstance().getUserCenter().getAccount().getCredit();
        // At least 710: 1000 - 300 = 700, plus the 10 for 参与竞猜. Using ≥ rather than equality
        // leaves room for other tasks' rewards.
        assertTrue(credit, Integer.parseInt(credit) >= 710);
        // The header shows the account's credit just as the account holds it.
        assertEquals(credit, ((TextView) score.findViewById(R.id.score_history_score)).getText().toString());
    }
}
