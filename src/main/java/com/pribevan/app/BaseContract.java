/*
 * Minimal presenter and view contracts: a presenter is attached to a view and later detached.
 */
package com.pribevan.app;

/**
 * 契约类的基础接口
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showError();

        void complete();
    }
}
