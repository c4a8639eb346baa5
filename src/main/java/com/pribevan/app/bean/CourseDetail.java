/*
 * Course detail reply whose data.detail carries id, title and content; Gson leaves a field null,
 * or 0 for the int, when its key is absent.
 */
package com.pribevan.app.bean;

import com.pribevan.app.bean.base.ResponseBase;

import java.io.Serializable;

/**
 * 课程详情, content 为 HTML
 */
public class CourseDetail extends ResponseBase<CourseDetail.DataBean> {

    public static class DataBean implements Serializable {
        public DetailBean detail;

        public static class DetailBean implements Serializable {
            public int id;
            public String title;
            public String content;
        }
    }
}
