/*
 * Checks MainActivity's three-tab header, its double-back exit and its welfare entry. startMain
 * stores the built activity in main so the assertions read one instance. Const.City and stored
 * preferences are set before startMain, because the activity reads them during setup.
 */
package com.pribevan.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pribevan.app.Const;
import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;
import com.pribevan.app.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    /**
     * Assigned only by startMain, which each test calls before using it.
     */
    private MainActivity main;

    private MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    @Test
    public void threeTabsWhoseTitleAndCityButtonFollowThePage() {
        // City index 3 must show the label 广州 on the city button.
        Const.City = 3;
        startMain();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals("课程", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.txt_tab_title)).getText());
        assertEquals("广州", ((TextView) main.findViewById(R.id.txt_local)).getText());

        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        TextView title = (TextView) main.findViewById(R.id.txt_main_title);
        // Page 2 sets the title to the "my" tab's name and hides the city button, and page 0
        // brings back the app name and the button, so the header follows the page in both
        // directions.
        pager.setCurrentItem(2);
        assertEquals("我的", title.getText());
        assertFalse(shown(main, R.id.re_left_local));
        pager.setCurrentItem(0);
        assertEquals(main.getString(R.string.app_name), title.getText());
        assertTrue(shown(main, R.id.re_left_local));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed, shows the exit hint and leaves the activity running. The
        // clock is not advanced, so the second press falls inside the two-second window and
        // finishes it.
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals(main.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void guaJianShowsTheWelfareUrlAndOpensItInApp() {
        // Besides update_info, the stored JSON carries welfare_url, which the guajian entry needs
        // to appear. ver_code 0 keeps an update dialog from opening over the screen.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "update_info",
                "{\"update_info\":{\"url\":\"http://server.example/download/pribevan.apk\",\"ver_code\":0},"
                        + "\"welfare_url\":\"http://server.example/welfare\"}");
        startMain();
        assertTrue(shown(main, R.id.guajian));
        main.findViewById(R.id.main_guajian_container).performClick();
        Intent web = nextStarted(main);
        assertNotNull(web);
        assertEquals(CourseActivity.class.getName(), web.getComponent().getClassName());
        // The ID of -1 together with the URL makes CourseActivity load that page directly.
        assertEquals(-1, web.getIntExtra("ID", 0));
        assertEquals("http://server.example/welfare", web.getStringExtra("URL"));
    }
}
