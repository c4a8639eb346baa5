/*
 * Declares the home screen's two presenter requests, one with no arguments and one taking an
 * integer id, with matching view callbacks that take an AutoComplete and a Job.
 */
package com.pribevan.app.ui.contract;

import com.pribevan.app.BaseContract;
import com.pribevan.app.bean.AutoComplete;
import com.pribevan.app.bean.Job;

/**
 * 通用契约类
 */

public interface MainContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        /**
         * 用户项目
         */
        void getMsg();

        /**
         * 热门岗位
         * @param id
         */
        void getJob(int id);


    }
    interface View extends BaseContract.BaseView {
        /**
         * 用户项目
         */
        void showMsg(AutoComplete basePagingResponse);

        /**
         * 热门岗位
         * @param basePagingResponse
         */
        void showJob(Job basePagingResponse);
    }
}
