/*
 * Opens SearchActivity from the news tab's search button, searches for BLG, and checks that only
 * the server's matching news is listed.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The news tab's search opens SearchActivity; a keyword lists the server's matching news only. */
    @Test
    public void keywordShowsMatchingNews() {
        AppHost.SERVER.url();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Not asserted; the tap below needs the button to exist.
        AppHost.waitFor(() -> main.findViewById(R.id.iv_fight_data_search) != null);
        AppHost.tap(main.findViewById(R.id.iv_fight_data_search));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The Intent must name SearchActivity before the screen is built from it.
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_input)).setText("BLG");
        // The search runs on tv_send, after the keyword has been set.
        AppHost.tap(search.findViewById(R.id.tv_send));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search).contains("LPL 夏季赛季后赛前瞻：BLG 能否卫冕")));
        assertTrue(AppHost.texts(search).contains("相关资讯"));
        // A news title without the keyword must not be listed.
        assertFalse(AppHost.texts(search).contains("TI 小组赛首日综述：Spirit 全胜领跑"));
    }
}
