/*
 * Requests one job's detail by id off the main thread and hands the reply to the job detail view
 * on the main thread, reporting the end through complete() or the failure through showError().
 */
package com.pribevan.app.ui.presenter;

import android.util.Log;

import com.pribevan.app.RxPresenter;
import com.pribevan.app.api.BaseApi;
import com.pribevan.app.bean.JobDetial;
import com.pribevan.app.model.OkModule;
import com.pribevan.app.ui.contract.JobDetailContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobDetailPresenter extends RxPresenter<JobDetailContract.View>
        implements JobDetailContract.Presenter<JobDetailContract.View> {


    @Override
    public void getJobDetail(int id) {
        // subscribeOn puts the request on the IO scheduler; without observeOn the callbacks below
        // would touch the view off the main thread.
        Subscription rxSubscription = BaseApi.getInstance(OkModule.provideOkHttpClient())
                .getJobDetial(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JobDetial>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                        Log.e("MainP", "onError: " + e);
                    }

                    @Override
                    public void onNext(JobDetial detial) {
                        // Only a non-null reply reaches showJobDetail, and only while a view is
                        // attached.
                        if (detial != null&&mView!=null) {
                            mView.showJobDetail(detial);

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
