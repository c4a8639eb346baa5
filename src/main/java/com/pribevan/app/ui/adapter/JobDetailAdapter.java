/*
 * Reuses MainAdapter unchanged for category job lists, which works because those entries extend
 * the hot-job entry type.
 */
package com.pribevan.app.ui.adapter;

import android.content.Context;

import com.pribevan.app.bean.JobDetial;

import java.util.List;

/**
 * 某个分类的岗位列表, 行与首页岗位列表相同
 */
public class JobDetailAdapter extends MainAdapter {

    public JobDetailAdapter(Context context, List<JobDetial.DataBean.ListBean> list) {
        super(context, list);
    }
}
