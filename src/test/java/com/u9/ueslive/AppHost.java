package com.u9.ueslive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.u9.ueslive.stubserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Hosts the app as Android would: the stand-in API server, the launcher activity, the looper. */
public final class AppHost {

    /** One stand-in server for the JVM; the app's server setting points at it before Contants loads. */
    public static final ApiServer SERVER = startServer();

    /**
     * Port 0 lets the system pick a free port. Runs once, when AppHost is first touched.
     */
    private static ApiServer startServer() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("u9.server", server.url());
        return server;
    }

    private AppHost() {
    }

    /** Runs the main looper until the condition holds or 10 s of real time pass; its clock moves a frame a round, so that lists lay out their rows. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The limit is real time. Each round moves the looper clock 16 ms and sleeps 20 ms, so
        // network threads can deliver their results.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return true;
            }
            // On interrupt, the flag is restored and the wait gives up with false.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // A last check, so a condition met during the final sleep still counts.
        return condition.getAsBoolean();
    }

    /** Runs the looper until no OkGo request of the app is under way (requests chain from their callbacks). */
    public static void settle() {
        Dispatcher calls;
        try {
            // Reads OkGo's static "CLIENT" field by reflection to reach its dispatcher. If that
            // field is renamed, this throws IllegalStateException.
            Field client = com.lzy.okgo.request.base.Request.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Both must hold in the same round, because a callback run on the looper can queue a new
        // request. After 10 s it returns quietly even if calls remain.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Starts the manifest's launcher activity, accepts the user agreement, lets the splash run out; returns the next screen's Intent. */
    public static Intent startApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Taken from the manifest; a package without a launcher activity makes this throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> start = Robolectric.buildActivity(launcher, launch).setup();
        // The agreement dialog may not appear at all, so it is tapped only when it is showing.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            tap(agreement.findViewById(com.dalbevia.eslive.R.id.tv_dialog_start_start));
        }
        // the splash counts down on the looper's clock: let it run while the start data arrives
        waitFor(() -> {
            // 200 ms a round on top of waitFor's 16 ms, so the splash countdown finishes within
            // the real-time limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(start.get()).peekNextStartedActivity() != null;
        });
        // Unlike peek, this takes the Intent off the queue. It is null if the splash started
        // nothing within 10 s.
        return shadowOf(start.get()).getNextStartedActivity();
    }

    /** The texts a person sees on the screen, in layout order, after a layout pass as the next frame would make. */
    public static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Taps the view as a person would: fails unless, after a layout pass, it is shown on the (phone-sized) screen
     * with a size and shows a text or an image (a frame passes first, as before a person's tap). A row of a ListView or GridView is tapped through its list.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // a frame: a window just shown is laid out
        layout(view.getRootView());
        Rect onScreen = new Rect();
        // Fails with the reason shown in the message: hidden, off screen, zero-sized, or showing
        // nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(onScreen) || onScreen.isEmpty() || !showsSomething(view)) {
            throw new AssertionError("a person can't tap " + view + " (shown " + view.isShown() + ", on screen "
                    + onScreen.toShortString() + ", text or image " + showsSomething(view) + ")");
        }
        // Rows go through performItemClick so the list's item listener fires; performClick on the
        // row would not reach it.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /**
     * Blank text does not count. Any visible ImageView counts, even without a drawable.
     */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // an image control shows its art (here often remote, which no network brings, or a stand-in shape)
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0
                || view instanceof ImageView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void layout(View root) {
        // A view never laid out (width 0) is left as it is; others are re-measured at their
        // current size.
        if (root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    /** The row of a list that shows the text, bound as the list binds its rows (whether or not a frame has laid them out yet); null if none. */
    public static View row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Builds a fresh holder for each position, so the returned view is not attached to the
            // list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> shown = new ArrayList<>();
            collect(holder.itemView, shown);
            // Matches trimmed text exactly; a row that merely contains the text elsewhere does not
            // match.
            if (shown.contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree. Texts are trimmed and collected
        // depth first.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
