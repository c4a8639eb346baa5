/*
 * Loads one course's detail by id and forwards the result to the attached course view. The request
 * is subscribed on the IO scheduler and observed on the Android main thread, so every view call
 * happens on the main thread.
 */
package com.pribevan.app.ui.presenter;

import android.util.Log;

import com.pribevan.app.RxPresenter;
import com.pribevan.app.api.BaseApi;
import com.pribevan.app.bean.CourseDetail;
import com.pribevan.app.model.OkModule;
import com.pribevan.app.ui.contract.CourseContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePresenter extends RxPresenter<CourseContract.View>
        implements CourseContract.Presenter<CourseContract.View> {
    @Override
    public void getshowCouser(int id) {
        // Every call subscribes anew, and the Subscription goes to addSubscrebe in the base
        // presenter instead of a field here.
        Subscription rxSubscription= BaseApi.getInstance(OkModule.provideOkHttpClient())
                .getCourseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseDetail>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        Log.e("MainP", "onError: "+e );
                    }

                    @Override
                    public void onNext(CourseDetail couserDetailBean) {
                        // A null item or a missing view only skips the display; complete() or
                        // showError() still follows, since an Rx stream ends with one of them.
                        if (couserDetailBean!=null&&mView!=null)
                        {
                            mView.showCouser(couserDetailBean);
                        }
                    }
                })
                ;
        addSubscrebe(rxSubscription);
    }
}
