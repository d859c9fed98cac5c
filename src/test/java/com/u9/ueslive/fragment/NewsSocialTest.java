package com.u9.ueslive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.activity.MainActivity;
import com.u9.ueslive.net.user.UserLoginData;
import com.u9.ueslive.platform.RyPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsSocialTest {

    @Test
    public void community() {
        String server = AppHost.SERVER.url();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle b = new Bundle();
        b.putString("phone", "13800000001");
        b.putString("password", "123456");
        UserLoginData.getInstance().setContext(main).phoneLogin(1, b);
        assertTrue(AppHost.waitFor(() -> RyPlatform.getInstance().getUserCenter().isLogined()));
        ((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(2).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.lv_news_social_page_social) != null);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_news_social_page_social)).getRefreshableView();
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        System.out.println("TEXTS " + AppHost.texts(main) + " count=" + (list.getAdapter()==null?-1:list.getAdapter().getCount()) + " children=" + list.getChildCount() + " h=" + list.getHeight()+" full="+main.findViewById(R.id.full_layout).getHeight());
    }
}
