/*
 * Tests the jobs tab in fragment 0 of MainActivity and the city it shows. startMain and jobList
 * together wait until the tab's list has an adapter and then read the fragment's job list
 * directly. The second test goes from MainActivity to LocalActivity and back by pausing and
 * restarting the same controller. It then checks that the chosen city persists past App.onCreate.
 */
package com.pribevan.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.app.App;
import com.pribevan.app.Const;
import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;
import com.pribevan.app.bean.Job;
import com.pribevan.app.ui.activity.JobDetailActivity;
import com.pribevan.app.ui.activity.JobDetailBtmActivity;
import com.pribevan.app.ui.activity.LocalActivity;
import com.pribevan.app.ui.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The jobs tab of the main screen, and the city it follows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends ServerTestBase {

    /**
     * Set by startMain or by the restart test, and read by list and jobList.
     */
    private MainActivity main;

    private MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> jobList() != null);
        return main;
    }

    private RecyclerView list() {
        return (RecyclerView) main.findViewById(R.id.lrecyclerview);
    }

    /**
     * Returns null until the RecyclerView exists and has an adapter, so await can treat null as
     * "not loaded yet".
     */
    private List<Job.DataBean.ListBean> jobList() {
        MainFragment fragment = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        return list() != null && list().getAdapter() != null ? fragment.list : null;
    }

    @Test
    public void jobsTabListsTheCitysJobsUnderTheCategoryGrid() {
        // City index 1 must give jobs whose city is 深圳.
        Const.City = 1;
        startMain();
        assertFalse(jobList().isEmpty());
        for (Job.DataBean.ListBean job : jobList()) {
            assertEquals("深圳", job.city);
        }
        RecyclerView list = list();
        // Adapter position 0 is the header holding the 8-entry category grid, so jobs start at
        // position 1, which shows jobList().get(0).
        GridView grid = (GridView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gv_main);
        assertEquals(8, grid.getAdapter().getCount());

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(jobList().get(0).title, ((TextView) row.findViewById(R.id.txt_item_title)).getText());
        row.performClick();
        Intent detail = nextStarted(main);
        assertEquals(JobDetailBtmActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(jobList().get(0).id, detail.getIntExtra("ID", 0));

        // Grid position 2 must open category type 3 with g_pd as its name.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent category = nextStarted(main);
        assertEquals(JobDetailActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(3, category.getIntExtra("type", 0));
        assertEquals(R.string.g_pd, category.getIntExtra("name", 0));
    }

    @Test
    public void choosingACityRelabelsReloadsAndSurvivesARestart() {
        // The stored city and Const.City are both set to 2, so startup and the running screen
        // agree.
        RuntimeEnvironment.getApplication().getSharedPreferences("CITY", 0).edit().putInt("city", 2).commit();
        Const.City = 2;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        await(() -> jobList() != null);
        main.findViewById(R.id.re_left_local).performClick();
        assertEquals(LocalActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Pausing and stopping main puts it in the background while LocalActivity runs, as when
        // the user leaves the screen.
        controller.pause().stop();

        LocalActivity local = Robolectric.buildActivity(LocalActivity.class).setup().get();
        // The mark for the current city is shown, and the mark for another city is hidden.
        assertTrue(shown(local, R.id.img_local_sh));
        assertFalse(shown(local, R.id.img_local_bj));
        // Choosing re_gz finishes LocalActivity and sets Const.City to 3 at once.
        local.findViewById(R.id.re_gz).performClick();
        assertTrue(local.isFinishing());
        assertEquals(3, Const.City);

        // On return, main must relabel itself and reload the jobs for city 3. The reload arrives
        // later, hence the await.
        controller.restart().resume();
        assertEquals("广州", ((TextView) main.findViewById(R.id.txt_local)).getText());
        await(() -> !jobList().isEmpty() && "广州".equals(jobList().get(0).city));

        // Clearing Const.City and rerunning App.onCreate shows that city 3 was stored and is read
        // back at startup.
        Const.City = 0;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(3, Const.City);
    }
}
