/*
 * Has the same shape as the job detail contract: the presenter is asked by integer id, but the
 * view callback takes a JobDetail_btm.
 */
package com.pribevan.app.ui.contract;

import com.pribevan.app.BaseContract;
import com.pribevan.app.bean.JobDetail_btm;

/**
 * 通用契约类
 */

public interface JobDetail_BtmContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        /**
         * 岗位详情
         * @param id
         */
        void getJobDetail_Btm(int id);

    }
    interface View extends BaseContract.BaseView {
        /**
         * 岗位详情
         * @param baseResponse
         */
        void showJobDetail_btm(JobDetail_btm baseResponse);

    }
}
