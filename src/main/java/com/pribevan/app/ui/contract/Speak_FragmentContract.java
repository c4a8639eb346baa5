/*
 * Declares a no-argument presenter request for a list and the view callback that takes the
 * CourseBean result, both on the shared base contract types.
 */
package com.pribevan.app.ui.contract;

import com.pribevan.app.BaseContract;
import com.pribevan.app.bean.CourseBean;

/**
 * 通用契约类
 */

public interface Speak_FragmentContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        /**
         * 分类列表
         */
        void getSpeak();

    }
    interface View extends BaseContract.BaseView {
        /**
         * 分类列表
         * @param baseResponse
         */
        void showSpeak(CourseBean baseResponse);

    }
}
