/*
 * Holds one task record, combining fields set by the parsers from a server JSON reply with
 * download state kept on the client, and can be passed between Android components as a Parcelable.
 * parseDetailData reads a single task from data.task_info and parseAllDate reads every entry of
 * data.task_list, both with the same field mapping and both returning null unless the reply's msg
 * is exactly "success". The status field is turned into text by getStatusText and getButtonText
 * through the STATUS_ codes. Parcelling writes the base class part first, then this class's fields
 * in a fixed order that the Parcel constructor reads back.
 */
package com.pribevan.app.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一条任务的信息
 */
public class AppInfo extends BaseInfo implements Parcelable {

    // 当前下载状态
    public int status = -1;
    /**
     * Task-step codes, kept apart from the STATUS_ download codes below; TaskState.NOT_DOWNLOAD
     * and STATUS_NOT_DOWNLOAD share the value 0.
     */
    public static class TaskState {
        public static final int NOT_INSTALL = 1;
        public static final int NOT_OPEN = 2;
        public static final int NOT_TASK_DONE = 3;
        public static final int NOT_DOWNLOAD = 0;
    }

    /**
     * Download state codes read by getStatusText and getButtonText; a value outside 0 to 7, such
     * as the initial -1, falls to each method's default text.
     */
    public static final int STATUS_NOT_DOWNLOAD = 0;
    public static final int STATUS_CONNECTING = 1;

    public static final int STATUS_CONNECT_ERROR = 2;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_PAUSED = 4;

    public static final int STATUS_DOWNLOAD_ERROR = 5;
    public static final int STATUS_COMPLETE = 6;
    public static final int STATUS_INSTALLED = 7;

    public String packageName;

    public String url;

    // 下载百分比
    public int progress;

    // 已下载大小(1.3M/10M)
    public String downloadPerSize;


    /**
     * Filled from the detail object by the parsers; left null, or 0 for vc and duration, when a
     * task has no detail.
     */
    public String size;
    public String vn;
    public int vc = 0;
    public int duration;
    public String content;
    public String active_time;
    public String extra_task;
    public String available;

    /**
     * Takes the record's id key; getId and setId do not use it, they work on the inherited taskId.
     */
    public int id = 0;
    public String path;

    /**
     * 解析单个任务的详情数据
     */
    public static AppInfo parseDetailData(JSONObject response,String extra_task) {
        AppInfo tempAppInfo = null;
        // A missing msg reads as an empty string, so the reply is rejected like any other value
        // but the exact, case-sensitive "success".
        String msg = response.optString("msg");
        if(!"success".equals(msg)){
            return null;
        }
        JSONObject dataObject = response.optJSONObject("data");
        if (dataObject == null) {
            return null;
        }
        // The single task sits at data.task_info; missing data or task_info also gives null rather
        // than an empty AppInfo.
        JSONObject infoObject = dataObject.optJSONObject("task_info");
        if (infoObject == null) {
            return null;
        }
        tempAppInfo = new AppInfo();
        tempAppInfo.id = infoObject.optInt("id");
        tempAppInfo.taskId = infoObject.optInt("task_id");
        tempAppInfo.userTaskId = infoObject.optInt("user_id");
        tempAppInfo.title = infoObject.optString("name");
        tempAppInfo.icon = infoObject.optString("icon");
        tempAppInfo.content = infoObject.optString("desc");
        tempAppInfo.money = infoObject.optString("user_gain");
        // The server's status value lands in the same field the STATUS_ text methods read.
        tempAppInfo.status = infoObject.optInt("status");

        tempAppInfo.type = infoObject.optInt("type");
        tempAppInfo.active_time = infoObject.optString("active_time");
        tempAppInfo.available = infoObject.optString("available");

        // 拆分details
        JSONObject taskinfo = infoObject.optJSONObject("detail");
        // Without a detail object no app fields are set and no fallback happens.
        if (taskinfo != null) {
            tempAppInfo.packageName = taskinfo.optString("app_name");
            tempAppInfo.size = taskinfo.optString("app_size");
            tempAppInfo.vn = taskinfo.optString("app_vername");
            tempAppInfo.vc = taskinfo.optInt("app_vercode");
            tempAppInfo.url = taskinfo.optString("app_url");
            tempAppInfo.duration = taskinfo.optInt("duration");

            // Detail values only fill gaps: if user_gain at task level is "" and detail has "5",
            // money becomes "5"; a non-empty task-level value is kept.
            if (TextUtils.isEmpty(tempAppInfo.money))
                tempAppInfo.money = taskinfo.optString("user_gain");
            if (TextUtils.isEmpty(tempAppInfo.title))
                tempAppInfo.title = taskinfo.optString("name");
            if (TextUtils.isEmpty(tempAppInfo.icon))
                tempAppInfo.icon = taskinfo.optString("icon");
        }
        tempAppInfo.extra_task = extra_task;
        // With extra_task "1", desc copies the task-level desc; any other value, null included,
        // sets desc to the app size, for example "12M", or null when there was no detail.
        if("1".equals(tempAppInfo.extra_task))
        {
            tempAppInfo.desc = infoObject.optString("desc");
        }else {
            tempAppInfo.desc = tempAppInfo.size;
        }
        return tempAppInfo;
    }

    /**
     * parser 获取任务列表的所有数据
     */
    public static ArrayList parseAllDate(JSONObject response,String extra_task){
        ArrayList tempAppInfos = null;
        String msg = response.optString("msg");
        // Same acceptance rule as parseDetailData: a wrong msg, missing data or missing task_list
        // all yield null.
        if(!"success".equals(msg)){
            return null;
        }
        JSONObject dataObject = response.optJSONObject("data");
        if (dataObject == null) {
            return null;
        }
        JSONArray taskArray = dataObject.optJSONArray("task_list");
        if (taskArray == null) {
            return null;
        }
        // An empty task_list gives an empty list, not null, so callers can tell an empty reply
        // from a rejected one.
        tempAppInfos = new ArrayList<>();
        for (int i = 0; i < taskArray.length(); ++i) {
            // Entries that are not JSON objects are skipped, so the result may be shorter than
            // task_list.
            JSONObject node = taskArray.optJSONObject(i);
            if (node != null) {
                AppInfo tempAppInfo = new AppInfo();
                tempAppInfo.id = node.optInt("id");
                tempAppInfo.taskId = node.optInt("task_id");
                tempAppInfo.userTaskId = node.optInt("user_id");
                tempAppInfo.title = node.optString("name");
                tempAppInfo.icon = node.optString("icon");
                tempAppInfo.content = node.optString("desc");
                tempAppInfo.money = node.optString("user_gain");
                tempAppInfo.status = node.optInt("status");
                tempAppInfo.type = node.optInt("type");
                tempAppInfo.active_time = node.optString("active_time");
                tempAppInfo.available = node.optString("available");
                // 拆分details
                JSONObject taskinfo = node.optJSONObject("detail");
                if (taskinfo != null) {
                    tempAppInfo.packageName = taskinfo.optString("app_name");
                    tempAppInfo.size = taskinfo.optString("app_size");
                    tempAppInfo.vn = taskinfo.optString("app_vername");
                    tempAppInfo.vc = taskinfo.optInt("app_vercode");
                    tempAppInfo.url = taskinfo.optString("app_url");
                    tempAppInfo.duration = taskinfo.optInt("duration");

                    if (TextUtils.isEmpty(tempAppInfo.money))
                        tempAppInfo.money = taskinfo.optString("user_gain");
                    if (TextUtils.isEmpty(tempAppInfo.title))
                        tempAppInfo.title = taskinfo.optString("name");
                    if (TextUtils.isEmpty(tempAppInfo.icon))
                        tempAppInfo.icon = taskinfo.optString("icon");
                }

                // Each element gets the same caller-supplied extra_task and the same desc rule as
                // in parseDetailData.
                tempAppInfo.extra_task = extra_task;
                if("1".equals(tempAppInfo.extra_task))
                {
                    tempAppInfo.desc = node.optString("desc");
                }else {
                    tempAppInfo.desc = tempAppInfo.size;
                }
                tempAppInfos.add(tempAppInfo);
            }
        }
        return tempAppInfos;
    }

    /**
     * The name accessors read and write the inherited title field.
     */
    public String getName() {
        return super.title;
    }

    public void setName(String name) {
        super.title = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns the inherited taskId, so a record parsed with id 7 and task_id 42 reports 42.
     */
    public int getId() {
        return super.taskId;
    }

    public void setId(int id) {
        super.taskId = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Starts from "Not Download", so any unlisted status, including -1, yields that text.
     */
    public String getStatusText() {
        String text = "Not Download";
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                text = "Not Download";
                break;
            case STATUS_CONNECT_ERROR:
                text = "Connect Error";
                break;
            case STATUS_CONNECTING:
                text = "Connecting";
                break;
            case STATUS_DOWNLOADING:
                text = "Downloading";
                break;
            case STATUS_PAUSED:
                text = "Pause";
                break;
            case STATUS_DOWNLOAD_ERROR:
                text = "Download Error";
                break;
            case STATUS_INSTALLED:
                text = "Installed";
                break;
            case STATUS_COMPLETE:
                text = "Complete";
                break;
        }
        return text;
    }

    /**
     * Maps each state to the action its button offers; for example STATUS_DOWNLOADING gives
     * "Pause" and STATUS_PAUSED gives "Resume", and unlisted codes give "Download".
     */
    public String getButtonText() {
        String text = "Download";
        switch (status) {
            case STATUS_NOT_DOWNLOAD:
                text = "Download";
                break;
            case STATUS_CONNECT_ERROR:
                text = "Try Again";
                break;
            case STATUS_CONNECTING:
                text = "Cancel";
                break;
            case STATUS_DOWNLOADING:
                text = "Pause";
                break;
            case STATUS_PAUSED:
                text = "Resume";
                break;
            case STATUS_DOWNLOAD_ERROR:
                text = "Try Again";
                break;
            case STATUS_INSTALLED:
                text = "UnInstall";
                break;
            case STATUS_COMPLETE:
                text = "Install";
                break;
        }
        return text;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves status at -1 and every other own field at its default; the parsers fill the object in
     * after this.
     */
    public AppInfo() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class part must come first, and the writes below must match the reads in the
        // Parcel constructor in order and type; a mismatch shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.packageName);
        dest.writeString(this.url);
        dest.writeInt(this.progress);
        dest.writeString(this.downloadPerSize);
        dest.writeInt(this.status);
        dest.writeString(this.size);
        dest.writeString(this.vn);
        dest.writeInt(this.vc);
        dest.writeInt(this.duration);
        dest.writeString(this.content);
        dest.writeString(this.active_time);
        dest.writeString(this.extra_task);
        dest.writeString(this.available);
    }

    protected AppInfo(Parcel in) {
        // Reads back in writeToParcel's order, starting with the base class part through
        // super(in).
        super(in);
        this.packageName = in.readString();
        this.url = in.readString();
        this.progress = in.readInt();
        this.downloadPerSize = in.readString();
        this.status = in.readInt();

        this.size = in.readString();
        this.vn = in.readString();
        this.vc = in.readInt();
        this.duration = in.readInt();
        this.content = in.readString();
        this.active_time = in.readString();
        this.extra_task = in.readString();
        this.available = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild AppInfo objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
