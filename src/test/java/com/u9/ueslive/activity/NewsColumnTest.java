/*
 * Follows the feed's 赛事专栏 item from the main screen into NewsListActivity and checks paging. The
 * column must show the server's two articles. A load-more must end with the 没有更多了 toast and leave
 * the item count at 2. The item helper finds a text anywhere in a window and returns its parent,
 * which the test treats as the row around it.
 */
package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbevia.eslive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.u9.ueslive.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsColumnTest {

    /**
     * Searches the whole decor view and takes the first match. It throws IndexOutOfBoundsException
     * when nothing holds the text, so callers wait for the text first.
     */
    private static View item(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }

    /** The feed's column item opens the column, listing the server's articles of it; pulling up reads the next page (none left). */
    @Test
    public void columnListsItsArticlesPageByPage() {
        // Called only for AppHost.SERVER, before MainActivity is built; the URL it returns is not
        // kept.
        AppHost.SERVER.url();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        String first = "TI 小组赛首日综述：Spirit 全胜领跑";
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains(first)));
        ((RecyclerView) item(main, first).getParent().getParent()).scrollToPosition(2);
        // The scroll above moves the feed's RecyclerView, two parents above the first article's
        // row, to position 2 so that the 赛事专栏 item gets bound.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(main).contains("赛事专栏")));
        // In the column item, tv_new_main_hor1_more is what starts the column screen.
        AppHost.tap(item(main, "赛事专栏").findViewById(R.id.tv_new_main_hor1_more));

        Activity column = Robolectric.buildActivity(NewsListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = column.findViewById(R.id.rv_news_list_main);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(column).containsAll(List.of("赛事专栏", "TI 奖金池突破 300 万美元"))));
        // The second article may not be bound yet, so scrolling to position 1 binds it before its
        // text is looked for.
        list.scrollToPosition(1);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(column).contains("TI 新英雄首秀：胜率与出场率统计")));
        // The first page holds exactly two articles.
        assertEquals(2, list.getAdapter().getItemCount());

        ((SmartRefreshLayout) column.findViewById(R.id.srl_news_list_main)).autoLoadMore();
        // Each check advances the main looper by 100 ms so that delayed load-more work can run.
        // The toast shows that the next page came back empty.
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        }));
        // An empty page adds nothing, so the count stays at 2.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
