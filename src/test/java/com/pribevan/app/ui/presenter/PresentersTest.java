/*
 * Calls each presenter directly against the ServerTestBase server. A single RecordingView
 * implements every view contract, so one instance can be attached to any presenter. Each test
 * issues a request and waits on the flag or field that the callback sets.
 */
package com.pribevan.app.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pribevan.app.ServerTestBase;
import com.pribevan.app.bean.AutoComplete;
import com.pribevan.app.bean.CourseBean;
import com.pribevan.app.bean.CourseDetail;
import com.pribevan.app.bean.Job;
import com.pribevan.app.bean.JobDetail_btm;
import com.pribevan.app.bean.JobDetial;
import com.pribevan.app.ui.contract.CourseContract;
import com.pribevan.app.ui.contract.JobDetailContract;
import com.pribevan.app.ui.contract.JobDetail_BtmContract;
import com.pribevan.app.ui.contract.MainContract;
import com.pribevan.app.ui.contract.Speak_FragmentContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each presenter through BaseApi and OkHttp against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest extends ServerTestBase {

    @Test
    public void mainPresenterDeliversTheCitysJobsAndTheQuerysMatches() {
        RecordingView view = new RecordingView();
        MainPresenter presenter = new MainPresenter();
        presenter.attachView(view);
        // City 2 must give only jobs whose city is 上海.
        presenter.getJob(2);
        await(() -> view.completed);
        assertFalse(view.job.data.list.isEmpty());
        for (Job.DataBean.ListBean job : view.job.data.list) {
            assertEquals("上海", job.city);
        }

        // completed is already true from getJob, so this waits on autoComplete instead. Every
        // returned title must contain the character in the escape.
        presenter.getMsg();
        await(() -> view.autoComplete != null);
        assertFalse(view.autoComplete.data.list.isEmpty());
        for (String title : view.autoComplete.data.list) {
            assertTrue(title.contains("\u5973"));
        }
    }

    @Test
    public void jobDetailPresenterDeliversTheCategoryOrShowsError() {
        RecordingView view = new RecordingView();
        JobDetailPresenter presenter = new JobDetailPresenter();
        presenter.attachView(view);
        // Type 3 must give only jobs of type 派单, the same type that grid position 2 opens on the
        // jobs tab.
        presenter.getJobDetail(3);
        await(() -> view.completed);
        assertFalse(view.jobDetial.data.list.isEmpty());
        for (JobDetial.DataBean.ListBean job : view.jobDetial.data.list) {
            assertEquals("派单", job.type);
        }

        // After the server stops, the same call must reach showError. errors is a count, so the
        // check holds after any number of failures.
        server.stop();
        presenter.getJobDetail(3);
        await(() -> view.errors > 0);
    }

    @Test
    public void jobDetailBtmPresenterDeliversThatJob() {
        RecordingView view = new RecordingView();
        JobDetail_BtmPresenter presenter = new JobDetail_BtmPresenter();
        presenter.attachView(view);
        // The presenter passes req and contact_info through as raw JSON text, and the detail
        // screen does the parsing.
        presenter.getJobDetail_Btm(101);
        await(() -> view.completed);
        JobDetail_btm.DataBean.DetailBean detail = view.jobDetailBtm.data.detail;
        assertEquals(101, detail.id);
        assertTrue(detail.req.startsWith("["));
        assertTrue(detail.contact_info.contains("tel"));
    }

    @Test
    public void coursePresentersDeliverTheListAndOneCourse() {
        RecordingView view = new RecordingView();
        Speak_FragmentPresenter list = new Speak_FragmentPresenter();
        list.attachView(view);
        list.getSpeak();
        await(() -> view.completed);
        CourseBean.DataBean.ListBean first = view.courses.data.list.get(0);

        // The same view already saw the list complete, so without this reset the next await would
        // pass at once.
        view.completed = false;
        CoursePresenter course = new CoursePresenter();
        course.attachView(view);
        // Uses the first listed course's id, so the detail's title must match that list entry.
        course.getshowCouser(first.id);
        await(() -> view.completed);
        assertEquals(first.title, view.course.data.detail.title);
        assertTrue(view.course.data.detail.content.contains("<"));
    }

    /**
     * Each show method keeps the last value it received. complete sets a flag that stays true
     * until a test resets it, and showError counts calls.
     */
    static class RecordingView implements MainContract.View, JobDetailContract.View,
            JobDetail_BtmContract.View, Speak_FragmentContract.View, CourseContract.View {
        boolean completed;
        int errors;
        Job job;
        AutoComplete autoComplete;
        JobDetial jobDetial;
        JobDetail_btm jobDetailBtm;
        CourseBean courses;
        CourseDetail course;

        @Override public void showMsg(AutoComplete a) { autoComplete = a; }
        @Override public void showJob(Job j) { job = j; }
        @Override public void showJobDetail(JobDetial j) { jobDetial = j; }
        @Override public void showJobDetail_btm(JobDetail_btm j) { jobDetailBtm = j; }
        @Override public void showSpeak(CourseBean c) { courses = c; }
        @Override public void showCouser(CourseDetail c) { course = c; }
        @Override public void showError() { errors++; }
        @Override public void complete() { completed = true; }
    }
}
