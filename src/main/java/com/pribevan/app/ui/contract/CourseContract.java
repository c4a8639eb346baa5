/*
 * Pairs a presenter request that looks up a course by integer id with a view callback that takes
 * the CourseDetail, both built on the shared base contract types.
 */
package com.pribevan.app.ui.contract;

import com.pribevan.app.BaseContract;
import com.pribevan.app.bean.CourseDetail;

/**
 * 通用契约类
 */

public interface CourseContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        /**
         * 课程查看
         * @param id
         */
        void getshowCouser(int id);

    }
    interface View extends BaseContract.BaseView {
        /**
         * 课程查看
         * @param baseResponse
         */
        void showCouser(CourseDetail baseResponse);

    }
}
