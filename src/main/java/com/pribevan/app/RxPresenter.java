/*
 * Base presenter that stores the attached view and gathers subscriptions so that detaching ends
 * them all at once.
 */
package com.pribevan.app;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有 View, 统一管理订阅, detachView 时取消所有请求
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        // Created lazily on the first add.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // An unsubscribed CompositeSubscription at once unsubscribes anything added to it
            // later. It is dropped here so that addSubscrebe builds a fresh one.
            mCompositeSubscription = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
