/*
 * Drives the detail, invitation, reward, web and splash screens under Robolectric against the
 * backend server from ServerTestBase. List screens are opened as user 1001, and await lets OkHttp
 * answers reach the main looper before the adapter is read. Paging is triggered by faking a scroll
 * to the last row, and refreshing by a synthetic pull-down drag. Splash tests advance the main
 * looper clock by set amounts to time the red bag and the start of the main screen.
 */
package com.pribevan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;
import com.pribevan.app.ui.activity.MainActivity;
import com.pribevan.app.utils.GlobeConfig;
import com.pribevan.app.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends ServerTestBase {

    /** Stores the user id as a logged-in user has it, then starts the screen by intent. */
    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        // Written before the activity is built, so the screen sees a logged-in user from its first
        // request.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "userid", "1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pullDown(PullToRefreshListView list) {
        // The arguments are down time, event time, action, x, y and meta state; y runs from 10 to
        // 600 in twenty 30-pixel moves, a drag long enough that the release starts a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /** The list reports every row on screen and its scrolling stopped. */
    private static void reachLastRow(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        // Reports first visible row 0 with every row visible, then an idle scroll state; the
        // screen answers this pair by asking for the next page.
        list.onScroll(rows, 0, rows.getCount(), rows.getCount());
        list.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void detailTabsPagingAndPullDown() {
        DetailActivity detail = open(DetailActivity.class, "", "");
        await(() -> detail.adapter.getCount() == 10);
        assertEquals("1.5元", text(detail.adapter.getView(0, null, null), R.id.text_addmoney));
        reachLastRow(detail.refreshListView);
        // Ten rows from the first page plus four from the second, so this user has 14 records in
        // all.
        await(() -> detail.adapter.getCount() == 14);
        pullDown(detail.refreshListView);
        // The pull-down reload replaces the rows with the first page only, and the refresh
        // indicator must stop.
        await(() -> detail.adapter.getCount() == 10);
        assertFalse(detail.refreshListView.isRefreshing());

        // user 1001 has 7, 4 and 3 records of types 2, 3 and 4 (one page each)
        int[] tabs = {R.id.all, R.id.ren, R.id.qian, R.id.ti};
        int[] rows = {10, 7, 4, 3};
        int white = detail.getResources().getColor(R.color.white);
        int bleak = detail.getResources().getColor(R.color.bleak);
        // Walks the tabs from last to first so every click changes the row count (10 to 3, 4, 7,
        // then back to 10); clicking the all tab first would match the count already shown and
        // pass without waiting for a reload.
        for (int t = 3; t >= 0; t--) {
            detail.findViewById(tabs[t]).performClick();
            int count = rows[t];
            await(() -> detail.adapter.getCount() == count);
            for (int tab : tabs) {
                TextView view = detail.findViewById(tab);
                // Only the selected tab has white text and a background.
                assertEquals(tab == tabs[t] ? white : bleak, view.getCurrentTextColor());
                assertEquals(tab == tabs[t], view.getBackground() != null);
            }
        }
    }

    @Test
    public void invitationTypesAndAddQq() {
        Invitation2Activity done = open(Invitation2Activity.class, "type", "type1");
        await(() -> done.adapter.getCount() == 3);
        assertEquals("成功邀请好友", text(done.getWindow().getDecorView(), R.id.invite_title));
        View first = done.adapter.getView(0, null, null);
        assertEquals("（1级好友）（总收入：3.5元）", text(first, R.id.text_level_allmoney));
        // The first row shows the add button and the third hides it with GONE, so it takes no
        // space there.
        assertEquals(View.GONE, done.adapter.getView(2, null, null).findViewById(R.id.btn_addqq).getVisibility());
        View addQq = first.findViewById(R.id.btn_addqq);
        assertEquals(View.VISIBLE, addQq.getVisibility());
        addQq.performClick();
        // The chat link is read from the next started intent, so no app that handles it needs to
        // exist.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345678&version=1", nextStarted(done).getDataString());

        Invitation2Activity pending = open(Invitation2Activity.class, "type", "type2");
        await(() -> pending.adapter.getCount() == 2);
        assertEquals("正在邀请中", text(pending.getWindow().getDecorView(), R.id.invite_title));
        assertEquals("老李", text(pending.adapter.getView(0, null, null), R.id.text_name));
    }

    @Test
    public void rewardHeaderPagingAndPullDown() {
        RewardActivity reward = open(RewardActivity.class, "", "");
        await(() -> reward.adapter.getCount() == 10);
        // The three header counters, read from inviteCountText, friend7Text and hongbaoText, are
        // joined with spaces for one check.
        assertEquals("3 2 5", reward.inviteCountText.getText() + " " + reward.friend7Text.getText() + " "
                + reward.hongbaoText.getText());
        assertEquals("+3元", text(reward.adapter.getView(0, null, null), R.id.text_money));
        reachLastRow(reward.pullToRefreshList);
        await(() -> reward.adapter.getCount() == 12);
        // Index 10 is the first row of the second page, so its +5元 shows the page was appended
        // after the first ten rather than loaded in their place.
        assertEquals("+5元", text(reward.adapter.getView(10, null, null), R.id.text_money));
        pullDown(reward.pullToRefreshList);
        await(() -> reward.adapter.getCount() == 10);
        assertFalse(reward.pullToRefreshList.isRefreshing());
    }

    @Test
    public void webLoadsTheUrlTitleFollowsAndBackWalksTheHistory() {
        WebActivity web = open(WebActivity.class, "url", "http://server.example/a");
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView engine = shadowOf(view);
        assertEquals("http://server.example/a", engine.getLastLoadedUrl());

        engine.performSuccessfulPageLoadClientCallbacks();
        // Two history entries give the view exactly one step to go back.
        engine.pushEntryToHistory("http://server.example/a");
        view.loadUrl("http://server.example/b");
        engine.pushEntryToHistory("http://server.example/b");
        idle();
        assertEquals(view.getTitle(), text(web.getWindow().getDecorView(), R.id.text_title));

        // The first back press steps back in the WebView; the second, with nothing left to go back
        // to, finishes the screen.
        web.onBackPressed();
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void redBagChannelShowsTheRedBagAfterOneSecondAndLoginLeadsOn() {
        // Static channel setting read by the splash screen; no user id is stored in this test, so
        // the user is logged out.
        GlobeConfig.appstore_qudao = "5_yuan_hong_bao";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(shown(splash, R.id.splash_redbag));
        // The red bag appears at exactly one second: hidden at 900 ms, shown after another 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shown(splash, R.id.splash_redbag));
        assertTrue(shown(splash, R.id.splash_login));
        assertNull(nextStarted(splash));

        splash.findViewById(R.id.splash_login).performClick();
        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Login leads to the main screen on tab index 2, and the splash screen closes.
        assertEquals(2, main.getIntExtra("index", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInOrAnotherChannelOpensTheMainScreenAfterTwoSeconds() {
        // Covers both paths to the main screen; the looper clock keeps running from one pass to
        // the next.
        for (String channel : new String[] {"5_yuan_hong_bao", "store-default"}) {
            GlobeConfig.appstore_qudao = channel;
            // logged in for the red-bag channel, not logged in for the other one
            PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "userid",
                    channel.equals("store-default") ? "" : "1001");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertNull(nextStarted(splash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(shown(splash, R.id.splash_redbag));
            Intent main = nextStarted(splash);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(0, main.getIntExtra("index", -1));
            assertTrue(splash.isFinishing());
        }
    }
}
