/*
 * Tests the rows of the "my" tab (fragment 2) and what each opens. rows builds a fresh
 * MainActivity on each call and returns one list from that fragment. The settings list depends on
 * the UMENG_CHANNEL meta-data, so the second test changes it before building.
 */
package com.pribevan.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;
import com.pribevan.app.ui.activity.AboutUsActivity;
import com.pribevan.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The "my" tab: its rows and what they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MyFragmentTest extends ServerTestBase {

    private MainActivity main;

    /**
     * Each call replaces main. In the first test, main is the activity behind the settings list,
     * so nextStarted(main) watches the right screen.
     */
    private RecyclerView rows(int id) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (RecyclerView) main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(id);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txt_item_title)).getText().toString();
    }

    @Test
    public void rowsOpenFeedbackUpdateCheckAndAboutUs() {
        assertEquals(4, rows(R.id.my_re).getAdapter().getItemCount());
        RecyclerView settings = rows(R.id.rv_my_btm);
        // The default channel gives 5 settings rows, starting with the raffle row. Positions 2, 3
        // and 4 are feedback, update check and about.
        assertEquals(5, settings.getAdapter().getItemCount());
        assertEquals("抽奖", title(settings, 0));

        settings.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Feedback is started outside main, so it is read from the application's shadow.
        Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());

        settings.findViewHolderForAdapterPosition(3).itemView.performClick();
        // With no newer version available, the update row only shows a toast.
        assertEquals("已经是最新版了哦~", ShadowToast.getTextOfLatestToast());

        settings.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void storeChannelsHideTheRaffleRow() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The meta-data is set before the activity is built, because the rows are chosen then.
        // This channel drops the raffle row, leaving 4 rows with 提现 first.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "store-vivo");
        RecyclerView settings = rows(R.id.rv_my_btm);
        assertEquals(4, settings.getAdapter().getItemCount());
        assertEquals("提现", title(settings, 0));
    }
}
