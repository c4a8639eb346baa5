/*
 * Fetches the JobDetail_btm record for an id and passes it to its view; the request runs on the IO
 * scheduler, and results, completion and errors arrive on the main thread.
 */
package com.pribevan.app.ui.presenter;

import android.util.Log;

import com.pribevan.app.RxPresenter;
import com.pribevan.app.api.BaseApi;
import com.pribevan.app.bean.JobDetail_btm;
import com.pribevan.app.model.OkModule;
import com.pribevan.app.ui.contract.JobDetail_BtmContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobDetail_BtmPresenter extends RxPresenter<JobDetail_BtmContract.View>
        implements JobDetail_BtmContract.Presenter<JobDetail_BtmContract.View> {


    @Override
    public void getJobDetail_Btm(int id) {
        // getJobDetial_btm on BaseApi supplies the stream, and the client from
        // OkModule.provideOkHttpClient() is passed to BaseApi.getInstance on every call.
        Subscription rxSubscription = BaseApi.getInstance(OkModule.provideOkHttpClient())
                .getJobDetial_btm(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JobDetail_btm>() {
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
                    public void onNext(JobDetail_btm detail_btm) {
                        // A null item is dropped without notice; the stream still ends in
                        // complete() or showError().
                        if (detail_btm != null&&mView!=null) {
                            mView.showJobDetail_btm(detail_btm);

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
