package com.pribevan.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pribevan.app.model.OkModule;
import butterknife.internal.DebouncingOnClickListener;
import com.pribevan.backend.BackendServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the backend stand-in for each test and points the app's server setting at it.
 */
public abstract class ServerTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click listeners share one static switch that a posted task turns back on;
        // Robolectric drops that task between tests, so turn it on here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // FileProvider keeps the roots it resolved in a static cache; each test has new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = BackendServer.start();
        // Set before any test code runs, so the app's first request already goes to this server.
        System.setProperty(OkModule.SERVER_PROPERTY, server.getAddress());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that a later test does not reach a server that has stopped.
        System.clearProperty(OkModule.SERVER_PROPERTY);
    }

    /**
     * Runs the main looper, 10 ms of its clock at a time, until done holds; answers arrive from
     * other threads (OkHttp's, the download service's).
     */
    public static void await(BooleanSupplier done) {
        // The 10 s limit is real time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor moves the looper clock so delayed posts run. The sleep gives OkHttp and
            // service threads real time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            // Fails the test once 10 s of real time pass without done holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper (ButterKnife re-enables its click listeners there). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * isShown is true only when the view and all its parents are visible.
     */
    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    public static Intent nextStarted(Activity activity) {
        // Takes the intent off the queue, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
