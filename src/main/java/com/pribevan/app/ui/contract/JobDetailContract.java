/*
 * Pairs a presenter request for a job's detail by integer id with a view callback that takes a
 * JobDetial, both extending the shared base contract types.
 */
package com.pribevan.app.ui.contract;

import com.pribevan.app.BaseContract;
import com.pribevan.app.bean.JobDetial;

/**
 * 通用契约类
 */

public interface JobDetailContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        /**
         * 岗位详情
         * @param id
         */
        void getJobDetail(int id);

    }
    interface View extends BaseContract.BaseView {
        /**
         * 岗位详情
         * @param baseResponse
         */
        void showJobDetail(JobDetial baseResponse);

    }
}
