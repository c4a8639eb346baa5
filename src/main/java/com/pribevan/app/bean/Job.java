/*
 * Hot-job reply in which each data.list entry holds one job's fields, all text except the int id.
 * JobDetial's entries extend this entry type, so MainAdapter can show both.
 */
package com.pribevan.app.bean;

import com.pribevan.app.bean.base.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * 热门岗位 (某个城市的岗位列表)
 */
public class Job extends ResponseBase<Job.DataBean> {

    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public int id;
            public String title;
            public String salary;
            public String city;
            public String type;
            public String area;
            public String date;
        }
    }
}
