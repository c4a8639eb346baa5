/*
 * Drives the courses tab of MainActivity and the CourseActivity it opens against the server run by
 * ServerTestBase. The course helper builds the launch intent and runs the screen through setup, so
 * every assertion sees a created and resumed activity. Tests that depend on a server response wait
 * with await before reading the WebView shadow or the title view.
 */
package com.pribevan.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The courses tab and the course screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest extends ServerTestBase {

    /**
     * Both extras are always set; ordinary courses get an empty URL, and an ID of -1 makes the
     * screen load the URL itself.
     */
    private CourseActivity course(int id, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("URL", url);
        return Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
    }

    private static String title(CourseActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void coursesTabListsTheCoursesAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment index 1 is the courses tab, and the list lives in that fragment's view rather
        // than directly in the activity layout.
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.lrecyclerview);
        await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // Adapter position 2 is expected to hold course ID 3, which the started intent must carry.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = nextStarted(main);
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("ID", 0));
    }

    @Test
    public void courseShowsItsHtmlUnderACutTitle() {
        CourseActivity activity = course(3, "");
        WebView web = (WebView) activity.findViewById(R.id.web_course);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Course 3's long title is cut and ends in "...", while course 2's short title below comes
        // through unchanged.
        assertEquals("大学生寒假兼职如何兼顾学...", title(activity));
        // Only checks that HTML reached loadDataWithBaseURL, not its exact markup.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<"));

        CourseActivity shortTitle = course(2, "");
        WebView web2 = (WebView) shortTitle.findViewById(R.id.web_course);
        await(() -> shadowOf(web2).getLastLoadDataWithBaseURL() != null);
        assertEquals("面试技巧", title(shortTitle));
    }

    @Test
    public void idMinusOneLoadsTheGivenUrl() {
        CourseActivity activity = course(-1, "http://server.example/welfare");
        WebView web = (WebView) activity.findViewById(R.id.web_course);
        // There is no await here, so for ID -1 the URL must already be loaded when setup returns.
        assertEquals("http://server.example/welfare", shadowOf(web).getLastLoadedUrl());
    }
}
