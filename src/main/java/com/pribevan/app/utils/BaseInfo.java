/*
 * Holds a task's title, icon, money text, description, two ids and type, and can write them to a
 * Parcel and rebuild them from one.
 */
package com.pribevan.app.utils;

import android.os.Parcel;

/**
 * 任务的基本信息, AppInfo 在此之上加下载相关的字段
 */
public class BaseInfo {
    public String title;
    public String icon;
    public String money;
    public String desc;
    public int taskId;
    public int userTaskId;
    public int type;

    public BaseInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, four strings and then three
     * ints; adding or moving a field in one method but not the other shifts every later value.
     */
    protected BaseInfo(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
        this.money = in.readString();
        this.desc = in.readString();
        this.taskId = in.readInt();
        this.userTaskId = in.readInt();
        this.type = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.money);
        dest.writeString(this.desc);
        dest.writeInt(this.taskId);
        dest.writeInt(this.userTaskId);
        dest.writeInt(this.type);
    }
}
