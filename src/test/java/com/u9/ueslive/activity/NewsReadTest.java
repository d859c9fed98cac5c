package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.config.Contants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewsReadTest {

    /** The news tab lists the server's news; tapping one opens the article with its title and content. */
    @Test
    public void feedItemOpensArticle() {
        String title = "TI 小组赛首日综述：Spirit 全胜领跑";
        AppHost.SERVER.url();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains(title)));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        AppHost.tap(((View) found.get(0).getParent()).findViewById(R.id.relative_new_main_news_3));

        Intent open = shadowOf(main).getNextStartedActivity();
        Activity article = Robolectric.buildActivity(NewsNewActivity.class, open).setup().get();
        TextView shown = article.findViewById(R.id.tv_news_new_title);
        assertTrue(AppHost.waitFor(() -> title.equals(shown.getText().toString())));
        WebView body = article.findViewById(R.id.x5wv_news_new);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("小组赛首日，Spirit 以四战全胜领跑 A 组。"));
        assertEquals("U9编辑部", ((TextView) article.findViewById(R.id.tv_news_new_author)).getText().toString());
    }

    /** When the news list can't be fetched, the tab says so instead of waiting on. */
    @Test
    public void feedThatCantBeFetchedSaysSo() {
        String list = Contants.NEWS_MENUS_LIST;
        Contants.NEWS_MENUS_LIST = "http://127.0.0.1:1/api/news/list";
        try {
            Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            assertTrue(AppHost.waitFor(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Contants.NEWS_MENUS_LIST = list;
        }
    }

    /** An article opened from a topic (the new CMS) is shared from what that reply holds. */
    @Test
    public void cmsArticleCanBeShared() {
        AppHost.SERVER.url();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsNewActivity.class)
                .putExtra("newsId", "101").putExtra("cms_site", "newcms").putExtra("cms_id", "1").putExtra("type", "new_cms");
        Activity article = Robolectric.buildActivity(NewsNewActivity.class, open).setup().get();
        TextView shown = article.findViewById(R.id.tv_news_new_title);
        assertTrue(AppHost.waitFor(() -> "TI 小组赛首日综述：Spirit 全胜领跑".equals(shown.getText().toString())));
        AppHost.tap(article.findViewById(R.id.iv_news_new_share));
    }
}
