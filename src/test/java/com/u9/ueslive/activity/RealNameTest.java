/*
 * Opens real-name verification from the fourth entry of the user tab's grid. The test submits the
 * dialog empty, then with a name and an ID number. It checks the refusal toast, the success toast
 * and the account's namestatus. A second tap on the entry must answer with 已实名认证.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.platform.RyPlatform;
import com.u9.ueslive.platform.user.UserCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification from the user tab's 实名认证 entry (MainActivity.showAuth). */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @After
    public void leaveNoSession() {
        SignLoginTest.logOut();
    }

    @Test
    public void emptyFieldIsRefusedAndAVerifiedUserIsReadBack() {
        // Kept so the account's namestatus can be read once the server confirms the verification.
        UserCenter c = RyPlatform.getInstance().getUserCenter();
        SignLoginTest.login("13912340601", null);
        AppHost.settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 4 of ll_main_tabs is the user tab.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(4));
        assertTrue(AppHost.waitFor(() -> {
            GridView g = main.findViewById(R.id.gv_new_user_person_center);
            // The grid is ready once its adapter holds four entries, and entry 3 is the one
            // tapped.
            return g != null && g.getAdapter() != null && g.getAdapter().getCount() == 4;
        }));
        GridView grid = main.findViewById(R.id.gv_new_user_person_center);
        // The texts are read and dropped before the grid's child is tapped.
        AppHost.texts(main);
        AppHost.tap(grid.getChildAt(3));
        Dialog d = ShadowDialog.getLatestDialog();
        AppHost.tap(d.findViewById(R.id.tv_dialog_auth_submit));
        // Submitting with both fields empty is refused at once with 不能为空.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_dialog_auth_name)).setText("张三");
        ((EditText) d.findViewById(R.id.et_dialog_auth_nums)).setText("11010519491231002X");
        AppHost.tap(d.findViewById(R.id.tv_dialog_auth_submit));
        // Success needs both the toast and namestatus 1 on the account.
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("认证成功") && c.getAccount().getNamestatus() == 1));
        AppHost.settle();
        AppHost.texts(main);
        // The grid captured earlier is reused, so its child 3 is tapped again.
        AppHost.tap(grid.getChildAt(3));
        // Once the account is verified, the entry answers with this toast.
        assertEquals("已实名认证", ShadowToast.getTextOfLatestToast());
    }
}
