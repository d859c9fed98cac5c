/*
 * Places a bet through FightGuessTest's helpers, then checks it in two lists: the detailed list
 * opened from the fight's guess tab, and the summary opened from the main screen's benefits tab.
 * loginAndBet and fromBenefits are static so that ScoreTest can reuse them. loginAndBet must come
 * first, since it makes the login and the stake that both lists show. Each test logs out
 * afterwards.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My guesses (MyGuessDetailsActivity from the fight's guess tab, MyGuessActivity from the benefits tab). */
@RunWith(RobolectricTestRunner.class)
public class MyGuessTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    /** Logs a new phone in by SMS, opens fight 2 on its guess tab and bets the stake on Gaimin Gladiators (胜负, 1.8). */
    static FightDetailActivity loginAndBet(String phone, int stake) {
        Activity from = FightGuessTest.login(phone, null);
        AppHost.settle();
        // Points are read before the bet so that the expected toast can name what is left. For
        // example, 1000 points less a 200 stake gives 下注成功，剩余800U菜花.
        int before = FightGuessTest.points();
        Dialog bet = FightGuessTest.bet(from, stake);
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("下注成功，剩余" + (before - stake) + "U菜花")));
        AppHost.settle();
        // The bet dialog's owner is the fight screen it was shown from, and the cast needs that
        // screen to be a FightDetailActivity.
        return (FightDetailActivity) bet.getOwnerActivity();
    }

    /** The benefits tab of a new main screen, its entry clicked; returns the screen that entry opens. */
    static Activity fromBenefits(int entry, Class<? extends Activity> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of ll_main_tabs is the benefits tab, so this depends on the order of the tabs.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(3));
        // The entry exists only once the tab's content is in place, so the test waits for it
        // before the tap.
        assertTrue(AppHost.waitFor(() -> main.findViewById(entry) != null));
        AppHost.tap(main.findViewById(entry));
        // The tap only records an Intent, and the target screen is built here from it with the
        // given type.
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aBetShowsInBothGuessLists() {
        FightDetailActivity fight = loginAndBet("13912340201", 200);
        AppHost.tap(fight.findViewById(R.id.tv_fight_guess_my));
        MyGuessDetailsActivity details = Robolectric.buildActivity(MyGuessDetailsActivity.class, shadowOf(fight).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(details).contains("Gaimin Gladiators VS Team Spirit")));
        List<String> row = AppHost.texts(details);
        // Passing the whole list as the message shows every text read if one of them is missing.
        assertTrue(row.toString(), row.containsAll(List.of("20:00 全场(胜负)", "Gaimin Gladiators(1.8)", "待开奖", "200")));

        Activity mine = fromBenefits(R.id.linear_frag_gameBenefit_guess, MyGuessActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine).contains("Gaimin Gladiators VS Team Spirit")));
        List<String> t = AppHost.texts(mine);
        // The bet is still 待开奖, so the summary counts it as neither a win nor a loss: 0胜 and 0负.
        assertTrue(t.toString(), t.containsAll(List.of("总输赢竞猜", "Gaimin Gladiators", "(200U菜花)", "赔率1.80", "0胜", "0负")));
    }
}
