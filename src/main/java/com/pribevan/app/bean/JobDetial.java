/*
 * Category job list reply; its entries extend the hot-job entry and add no fields, so
 * JobDetailAdapter can reuse MainAdapter's rows.
 */
package com.pribevan.app.bean;

import com.pribevan.app.bean.base.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * 某个分类的岗位列表
 */
public class JobDetial extends ResponseBase<JobDetial.DataBean> {

    public static class DataBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean extends Job.DataBean.ListBean {
        }
    }
}
