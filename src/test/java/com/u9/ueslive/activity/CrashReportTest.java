package com.u9.ueslive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.u9.ueslive.AppHost;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A worker thread's uncaught exception after the start opens ErrorActivity (the crash library's handler,
 * installed by U9Application), which reports it to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CrashReportTest {
    /**
     * Both values are restored after the test, so later tests in the same JVM keep the handler and
     * security manager they had.
     */
    private Thread.UncaughtExceptionHandler previous;
    private SecurityManager security;

    /** The library's handler ends the process (System.exit): refused while the test runs, as the JVM hosts the next tests. */
    static final class NoExit extends SecurityManager {
        /**
         * Every permission except exit is granted, so installing this manager changes nothing but
         * System.exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("the test JVM stays");
        }
    }

    /** As in a new process, no handler is set until the application (created on first use here) installs its own. */
    @Before
    public void newProcess() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // The handler is cleared so that, when the test runs, the only handler is the one the
        // application installs.
        Thread.setDefaultUncaughtExceptionHandler(null);
        security = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
    }

    @After
    public void restore() {
        System.setSecurityManager(security);
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void aWorkerThreadsCrashOpensErrorActivityWhichReportsIt() throws Exception {
        // The application is created here, after the handler was cleared, so its handler becomes
        // the default one.
        AppHost.startApp();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("工作线程崩溃");
        });
        worker.start();
        // join makes sure the handler has finished before the started activity is read.
        worker.join();
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing start is mapped to a null class name, so it fails as an assertion rather than
        // a NullPointerException.
        assertEquals(ErrorActivity.class.getName(), error == null ? null : error.getComponent().getClassName());
        // The start is only recorded. Building ErrorActivity from that intent runs what the real
        // start would, including the report to the server.
        Robolectric.buildActivity(ErrorActivity.class, error).setup();
        assertTrue(AppHost.waitFor(() -> AppHost.SERVER.appLogs().stream()
                .anyMatch(log -> log.get("log").getAsString().contains("java.lang.IllegalStateException: 工作线程崩溃"))));
    }
}
