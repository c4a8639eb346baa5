/*
 * Job detail reply whose data.detail holds every field of one job, mostly as text. req and
 * contact_info carry nested formats inside strings, so each needs its own parsing after Gson runs.
 * count is an int and stays 0 when absent.
 */
package com.pribevan.app.bean;

import com.pribevan.app.bean.base.ResponseBase;

import java.io.Serializable;

/**
 * 岗位详情
 */
public class JobDetail_btm extends ResponseBase<JobDetail_btm.DataBean> {

    public static class DataBean implements Serializable {
        public DetailBean detail;

        public static class DetailBean implements Serializable {
            public int id;
            public String title;
            public String salary;
            public String city;
            public String date;
            public String type;
            public int count;
            public String publisher;
            public String time;
            /** 形如 "[a,b]" */
            public String req;
            public String detail;
            public String addr;
            /** 联系人 */
            public String area;
            /** JSON 字符串, 含 tel 与 email */
            public String contact_info;
        }
    }
}
