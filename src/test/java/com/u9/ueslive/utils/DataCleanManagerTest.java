/*
 * Robolectric test that puts files in both of the app's cache folders, opens SettingActivity and
 * checks its cache row before and after a click. It then asks DataCleanManager for the total
 * directly.
 */
package com.u9.ueslive.utils;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalbevia.eslive.R;
import com.u9.ueslive.AppHost;
import com.u9.ueslive.activity.SettingActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen's cache row: the size it finds, then clearing it. */
@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {
    static final Object HOST = AppHost.SERVER;

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // 2048 bytes go into a subfolder of the internal cache and 1024 into the external cache,
        // making 3072. The 3.00KB expected below only holds if both folders and the nested file
        // are counted together.
        new File(cache, "img").mkdirs();
        Files.write(new File(cache, "img/a.jpg").toPath(), new byte[2048]);
        Files.write(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "b.tmp").toPath(), new byte[1024]);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.setting_cachesize);
        assertEquals("3.00KB", size.getText().toString());
        screen.findViewById(R.id.setting_layout2).performClick();
        assertEquals("0M", size.getText().toString());
        // The internal cache folder must still exist after clearing, but with no entries left in
        // it.
        assertEquals(0, cache.list().length);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(screen));
    }
}
