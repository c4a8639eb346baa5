/*
 * Covers SplashActivity's two paths, chosen by a monthly "islogin" flag in SharedPreferences.
 * Without the flag, the screen shows the red bag and waits for the login button, which opens
 * MainActivity on tab 2. With the flag set, it opens tab 0 on its own after about one second. The
 * main looper is advanced with idleFor, so delayed posts run at exact times.
 */
package com.pribevan.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTestBase {

    @Test
    public void firstLaunchOfTheMonthShowsTheRedBagAndLoginOpensMyTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After two seconds of queued work nothing has started yet, so this path waits for the
        // user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted(splash));
        assertTrue(shown(splash, R.id.img_redbag));
        assertTrue(shown(splash, R.id.splash_login_btn));

        splash.findViewById(R.id.splash_login_btn).performClick();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
        // Login also finishes the splash, so back from MainActivity does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensTheFirstTabAfterOneSecondAndSwallowsBackAndHome() {
        // "yy-MM" gives the two-digit year and month joined by a hyphen, so the preferences file
        // name changes every month and the flag counts only for the current month.
        String month = new SimpleDateFormat("yy-MM").format(new Date());
        RuntimeEnvironment.getApplication().getSharedPreferences(month + "IsLogin", 0)
                .edit().putBoolean("islogin", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both keys return true, so the splash swallows them instead of closing.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(shown(splash, R.id.img_redbag));

        // The 900 ms and 200 ms steps surround the one-second delay: nothing has started at 0.9 s,
        // and MainActivity has started by 1.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0, main.getIntExtra("index", -1));
    }
}
