package com.u9.ueslive;

import android.app.Activity;
import android.content.Intent;

import com.u9.ueslive.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README: mvn test -Pstart), not a test: starts the app from its launcher activity
 * against the stand-in API server and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() {
        System.out.println("API server (stand-in): " + AppHost.SERVER.url());
        Intent next = AppHost.startApp();
        System.out.println("StartActivity -> " + (next == null ? "nothing" : next.getComponent().getClassName()));
        // Stops quietly when the splash opened nothing or a screen other than MainActivity.
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            return;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits until more than 12 texts show, but prints whatever is there after 10 s.
        AppHost.waitFor(() -> AppHost.texts(main).size() > 12);
        System.out.println("Main screen:");
        for (String text : AppHost.texts(main)) {
            System.out.println("  " + text);
        }
    }
}
