/*
 * Course list reply: each data.list entry carries id, title and desc, and Gson fills the fields by
 * their matching JSON key names.
 */
package com.pribevan.app.bean;

import com.pribevan.app.bean.base.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class CourseBean extends ResponseBase<CourseBean.DataBean> {

    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public int id;
            public String title;
            public String desc;
        }
    }
}
