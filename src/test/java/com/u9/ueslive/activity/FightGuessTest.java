package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;


/** A logged-in user bets points on a fight's guess. */
@RunWith(RobolectricTestRunner.class)
public class FightGuessTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    /** Opens fight 2 on its guess tab as the schedule's guess button does and bets the stake on the first option. */
    static Dialog bet(Activity from, int stake) {
        // Only the start intent is recorded. The fight screen is built from it with the same
        // extras.
        FightDetailActivity.createAct(from, "15", "2", "guess");
        Intent intent = shadowOf(from).getNextStartedActivity();
        FightDetailActivity fight = Robolectric.buildActivity(FightDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms so posted layout work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppHost.texts(fight).contains("1.8");
        }));
        assertTrue(AppHost.texts(fight).contains("胜负"));
        AppHost.tap(fight.findViewById(R.id.relative_guess_list_child_a));
        // An earlier dialog can still be the latest one. The bet dialog counts as ready once its
        // amount field exists.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_frag_dialog_guess_bet7) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // a stake chip that reads the stake, or the stake typed into the amount field
        ArrayList<View> chips = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(chips, String.valueOf(stake), View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches parts of words and ignores case, so a chip reading 1500 would
        // also match a stake of 500. Only chips whose exact text is the stake are kept.
        chips.removeIf(chip -> !String.valueOf(stake).equals(((TextView) chip).getText().toString()));
        if (chips.isEmpty()) {
            EditText amount = dialog.findViewById(R.id.et_frag_dialog_guess_bet7);
            amount.requestFocus();
            amount.setText(String.valueOf(stake));
        } else {
            AppHost.tap(chips.get(0));
        }
        AppHost.tap(dialog.findViewById(R.id.tv_frag_dialog_guess_submit));
        // The dialog is returned so a caller can submit again in it after a refused stake.
        return dialog;
    }

    /** Logs in on the login screen and waits for that user's data (the login screen may close before it arrives). */
    static Activity login(String phone, String pwd) {
        Activity a = SignLoginTest.login(phone, pwd);
        // The phone is compared so that an account left over from an earlier login cannot pass the
        // wait.
        assertTrue(AppHost.waitFor(() -> {
            User u = RyPlatform.getInstance().getUserCenter().getAccount();
            return u != null && phone.equals(u.getPhone());
        }));
        // the login's user read and the daily login task's re-read may land out of order: the points are read once more
        AppHost.settle();
        UserLoginData.getInstance().getUserData();
        AppHost.settle();
        return a;
    }

    static int points() {
        // The credit is held as a string. A non-numeric value throws NumberFormatException and
        // fails the calling test.
        return Integer.parseInt(RyPlatform.getInstance().getUserCenter().getAccount().getCredit());
    }

    @Test
    public void betTakesTheStakeFromThePoints() {
        Activity from = login("13800000001", "123456");
        int before = points();
        bet(from, 500);
        // The toast states the balance after the stake. For example, 1200 points and a 500 stake
        // give 剩余700.
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("下注成功，剩余" + (before - 500) + "U菜花")));
        // the next user read (after the guess task's reward) shows fewer points
        assertTrue(AppHost.waitFor(() -> points() < before));
    }

    @Test
    public void stakeAboveThePointsIsRefused() {
        Activity from = login("13800000002", "654321");
        int before = points();
        // Adding 100 to the current points makes the stake exceed them whatever the account holds.
        Dialog bet = bet(from, before + 100);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_guess_less_go) != null));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_guess_less_go));
        // The not-enough dialog's button opens the daily tasks screen.
        assertEquals(EverydayTaskActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        // the refused stake took nothing: a stake within the points then leaves all but that stake
        ((EditText) bet.findViewById(R.id.et_frag_dialog_guess_bet7)).setText("100");
        AppHost.tap(bet.findViewById(R.id.tv_frag_dialog_guess_submit));
        // The balance is reduced only by the accepted stake. For example, 300 points leave 剩余200.
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("下注成功，剩余" + (before - 100) + "U菜花")));
    }
}
