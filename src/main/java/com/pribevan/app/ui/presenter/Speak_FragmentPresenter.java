/*
 * Loads the full course list, which takes no arguments, and shows it through showSpeak on the
 * attached view. The request runs on the IO scheduler; the list, completion and errors all arrive
 * on the main thread.
 */
package com.pribevan.app.ui.presenter;

import android.util.Log;

import com.pribevan.app.RxPresenter;
import com.pribevan.app.api.BaseApi;
import com.pribevan.app.bean.CourseBean;
import com.pribevan.app.model.OkModule;
import com.pribevan.app.ui.contract.Speak_FragmentContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Speak_FragmentPresenter extends RxPresenter<Speak_FragmentContract.View>
        implements Speak_FragmentContract.Presenter<Speak_FragmentContract.View> {
    @Override
    public void getSpeak() {
        // Each call issues a new getCourseList request, so calling twice leaves two subscriptions
        // registered through addSubscrebe.
        Subscription rxSubscription= BaseApi.getInstance(OkModule.provideOkHttpClient())
                .getCourseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseBean>() {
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
                    public void onNext(CourseBean courseBean) {
                        // An empty result object is still shown; only a null one or a missing view
                        // is skipped.
                        if (courseBean!=null&&mView!=null)
                        {
                            mView.showSpeak(courseBean);
                        }
                    }
                })
                ;
        addSubscrebe(rxSubscription);
    }
}
