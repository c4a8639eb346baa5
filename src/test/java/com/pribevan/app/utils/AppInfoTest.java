/*
 * Robolectric tests of how AppInfo reads task JSON from a server reply and how it survives a
 * Parcel round trip. Each test builds a reply around the shared TASK string and checks the fields
 * AppInfo ends up with. The second argument passed to the parse methods ("0" or "1") changes which
 * text lands in desc.
 */
package com.pribevan.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    /**
     * The task's own name, icon and user_gain are empty strings, so the title, icon and money
     * asserted below ("微读", "i.png", "1.5") can only come from the values inside detail.
     */
    private static final String TASK = "{\"id\":7,\"task_id\":70,\"user_id\":700,\"name\":\"\",\"icon\":\"\","
            + "\"desc\":\"装好打开三分钟\",\"user_gain\":\"\",\"status\":2,\"type\":1,"
            + "\"detail\":{\"app_name\":\"com.x\",\"app_size\":\"12M\",\"app_vercode\":5,"
            + "\"name\":\"微读\",\"icon\":\"i.png\",\"user_gain\":\"1.5\"}}";

    @Test
    public void parseDetailDataFallsBackToDetailAndPicksDesc() throws Exception {
        JSONObject response = new JSONObject("{\"msg\":\"success\",\"data\":{\"task_info\":" + TASK + "}}");

        // With "0", desc is expected to be detail's app_size ("12M") rather than the task's own
        // desc; the last assertion of this test shows that "1" gives the task's desc instead.
        AppInfo sized = AppInfo.parseDetailData(response, "0");
        assertEquals("微读", sized.title);
        assertEquals("i.png", sized.icon);
        assertEquals("1.5", sized.money);
        // taskId is expected to come from task_id (70) and userTaskId from user_id (700), not from
        // the task's own id of 7.
        assertEquals(70, sized.taskId);
        assertEquals(700, sized.userTaskId);
        assertEquals(5, sized.vc);
        assertEquals("12M", sized.desc);

        assertEquals("装好打开三分钟", AppInfo.parseDetailData(response, "1").desc);
    }

    @Test
    public void parseDetailDataRejectsFailureAndMissingParts() throws Exception {
        // A msg other than "success" gives null even when task_info is complete, and so does a
        // missing data object or a data object without task_info.
        assertNull(AppInfo.parseDetailData(new JSONObject("{\"msg\":\"fail\",\"data\":{\"task_info\":" + TASK + "}}"), "1"));
        assertNull(AppInfo.parseDetailData(new JSONObject("{\"msg\":\"success\"}"), "1"));
        assertNull(AppInfo.parseDetailData(new JSONObject("{\"msg\":\"success\",\"data\":{}}"), "1"));
    }

    @Test
    public void parseAllDateReadsEveryTask() throws Exception {
        // The second task has a non-empty name of its own, so its title is expected to stay that
        // name rather than detail's. Under "0", its desc still comes from detail's app_size.
        JSONObject response = new JSONObject("{\"msg\":\"success\",\"data\":{\"task_list\":[" + TASK + ","
                + "{\"name\":\"自己的名字\",\"desc\":\"d\",\"detail\":{\"name\":\"别的\",\"app_size\":\"3M\"}}]}}");
        // The list comes back untyped, so each element is cast to AppInfo before its fields are
        // read.
        ArrayList list = AppInfo.parseAllDate(response, "0");
        assertEquals(2, list.size());
        assertEquals("微读", ((AppInfo) list.get(0)).title);
        assertEquals("自己的名字", ((AppInfo) list.get(1)).title);
        assertEquals("3M", ((AppInfo) list.get(1)).desc);

        // A non-success msg gives null here too, even though task_list is present; a data object
        // without task_list also gives null.
        assertNull(AppInfo.parseAllDate(new JSONObject("{\"msg\":\"error\",\"data\":{\"task_list\":[]}}"), "0"));
        assertNull(AppInfo.parseAllDate(new JSONObject("{\"msg\":\"success\",\"data\":{}}"), "0"));
    }

    @Test
    public void parcelCarriesAllButIdAndPath() throws Exception {
        // Parsed with "1", so extra_task is expected to come back as "1" and desc as the task's
        // own desc.
        AppInfo info = AppInfo.parseDetailData(
                new JSONObject("{\"msg\":\"success\",\"data\":{\"task_info\":" + TASK + "}}"), "1");
        // path and progress are set by hand to see which the Parcel carries: progress comes back
        // as 40, path comes back null.
        info.path = "/sdcard/a.apk";
        info.progress = 40;
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it is rewound before the copy is
        // read back.
        parcel.setDataPosition(0);
        AppInfo copy = AppInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("微读", copy.title);
        assertEquals("1.5", copy.money);
        assertEquals("装好打开三分钟", copy.desc);
        // getId() is expected to give the task_id 70, while the id field reads 0 after the round
        // trip.
        assertEquals(70, copy.getId());
        assertEquals(700, copy.userTaskId);
        assertEquals("com.x", copy.packageName);
        assertEquals(40, copy.progress);
        assertEquals(2, copy.status);
        assertEquals("12M", copy.size);
        assertEquals(5, copy.vc);
        assertEquals("1", copy.extra_task);
        assertEquals(0, copy.id);
        assertNull(copy.path);
    }
}
