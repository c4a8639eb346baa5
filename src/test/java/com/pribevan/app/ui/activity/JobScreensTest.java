/*
 * Covers the job category list and the single-job detail screen against the ServerTestBase server.
 * The category helper passes a category number as "type" and a string resource as "name", and the
 * detail helper passes a job "ID". The list test compares the screen with a direct blocking API
 * call. The detail tests check each text field, including the fallbacks for incomplete data and
 * for an unknown job.
 */
package com.pribevan.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;
import com.pribevan.app.api.BaseApi;
import com.pribevan.app.bean.JobDetial;
import com.pribevan.app.model.OkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The category list (JobDetailActivity) and the job detail (JobDetailBtmActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class JobScreensTest extends ServerTestBase {

    /**
     * For example, category(4, R.string.g_jj) must show that string's text in txt_title and list
     * category 4's jobs.
     */
    private JobDetailActivity category(int type, int name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        return Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
    }

    private JobDetailBtmActivity detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailBtmActivity.class);
        intent.putExtra("ID", id);
        return Robolectric.buildActivity(JobDetailBtmActivity.class, intent).setup().get();
    }

    /**
     * Takes any Activity, so it serves both screen types.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListShowsThatCategorysJobsAndOpensADetail() {
        JobDetailActivity activity = category(4, R.string.g_jj);
        assertEquals("家教", text(activity, R.id.txt_title));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_jobdetail);
        await(() -> list.getAdapter() != null);
        // Fetches the same category directly, so the expected count and first ID follow the
        // server's data rather than a fixed number.
        JobDetial expected = BaseApi.getInstance(OkModule.provideOkHttpClient()).getJobDetial(4).toBlocking().first();
        assertEquals(expected.data.list.size(), list.getAdapter().getItemCount());
        assertFalse(shown(activity, R.id.error_view));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(activity);
        assertEquals(JobDetailBtmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(expected.data.list.get(0).id, next.getIntExtra("ID", 0));
    }

    @Test
    public void emptyCategoryOrFailingServerShowsTheErrorView() {
        // Category 8 has no jobs, and an empty result must show the same error view as a failure.
        JobDetailActivity empty = category(8, R.string.g_qt);
        await(() -> shown(empty, R.id.error_view));

        // Once the server is stopped, the next request fails. This case therefore runs last, after
        // every check that needs the server.
        server.stop();
        JobDetailActivity failed = category(1, R.string.g_kf);
        await(() -> shown(failed, R.id.error_view));
    }

    @Test
    public void detailShowsEveryField() {
        JobDetailBtmActivity activity = detail(101);
        // Waits on the job title, which is filled from the same response as the other fields.
        await(() -> text(activity, R.id.txt_job_title).length() > 0);
        assertEquals("岗位详情", text(activity, R.id.txt_title));
        assertEquals("电话客服", text(activity, R.id.txt_job_title));
        assertEquals("150元/天", text(activity, R.id.txt_job_money));
        assertEquals("北京", text(activity, R.id.txt_job_local));
        assertEquals("2026-12-20", text(activity, R.id.txt_job_date));
        assertEquals("客服", text(activity, R.id.txt_type));
        assertEquals("5人", text(activity, R.id.txt_num_peo));
        assertEquals("北京恒信科技有限公司", text(activity, R.id.txt_company));
        assertEquals("09:00-18:00", text(activity, R.id.txt_work_time));
        // The requirements arrive as a list, and each entry is written on its own line with a
        // trailing newline, so two entries give two newlines.
        assertEquals("有耐心\n普通话标准\n", text(activity, R.id.txt_request));
        assertEquals("张先生", text(activity, R.id.txt_line_peo));
        // The phone and email are taken out of the contact info and placed after their labels,
        // separated by a semicolon and two spaces.
        assertEquals("电话: 13800000001;  邮箱: hr@hengxin.example", text(activity, R.id.txt_line_type));
    }

    @Test
    public void incompleteDetailStillShowsAndAnUnknownJobClosesTheScreen() {
        // Job 404 has no requirements and contact info that is not JSON.
        JobDetailBtmActivity activity = detail(404);
        await(() -> text(activity, R.id.txt_job_title).length() > 0);
        // With no requirements the field is empty, and with contact info that is not JSON both
        // values are empty but the labels and separator remain.
        assertEquals("", text(activity, R.id.txt_request));
        assertEquals("电话: ;  邮箱: ", text(activity, R.id.txt_line_type));

        JobDetailBtmActivity unknown = detail(999);
        // Job 999 is unknown to the server, and the screen finishes itself instead of staying open
        // with empty fields.
        await(unknown::isFinishing);
    }
}
