/*
 * Opens the benefits tab of MainActivity and checks two entries into MallActivity. The more link
 * loads the mall home address, which lies under the test server's URL, and the first shop image
 * loads that item's own page. The loaded helper replays the next started intent and reads the URL
 * last loaded by the screen's web view.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dalbevia.eslive.R;
import com.tencent.smtt.sdk.WebView;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.config.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mall (MallActivity, a web screen) from the benefits tab: its home page, or a shop item's page. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private static String loaded(MainActivity main) {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = mall.findViewById(R.id.web_content);
        // The SDK WebView's getView result is cast to the platform WebView, so its Robolectric
        // shadow can report the last loaded URL.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void moreOpensTheMallPageAndAShopItemItsOwnPage() {
        String server = AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(3));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("战队队服")));
        AppHost.tap(main.findViewById(R.id.tv_frag_gameBenefit_more));
        assertEquals(Contants.MALL_URL, loaded(main));
        assertTrue(Contants.MALL_URL.startsWith(server));
        AppHost.tap(main.findViewById(R.id.iv_frag_gameBenefit_shop0));
        assertEquals("https://mall.u9esports.example/item/1", loaded(main));
    }
}
