/*
 * Row model for the "my" page, set once in the constructor. It holds three int resource ids, which
 * views resolve as ids rather than text, plus a string id that tells rows apart.
 */
package com.pribevan.app.bean.base;

/**
 * "我的" 页面的一行: 图标, 标题, 说明 (均为资源 id) 与行的标识
 */
public class FragmentMyBean {
    private int icon;
    private int title;
    private int info;
    private String id;

    public FragmentMyBean(int icon, int title, int info, String id) {
        this.icon = icon;
        this.title = title;
        this.info = info;
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getInfo() {
        return info;
    }

    public String getId() {
        return id;
    }
}
