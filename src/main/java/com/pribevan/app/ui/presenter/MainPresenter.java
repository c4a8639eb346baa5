/*
 * Backs the main screen with two independent requests: getMsg asks for autocomplete suggestions
 * for a fixed query and shows them, while getJob loads jobs for a city code. Both run the network
 * call on the IO scheduler and deliver to the view on the main thread, and each subscription is
 * registered with the base presenter. Only getJob reports completion and failure to the view.
 */
package com.pribevan.app.ui.presenter;

import android.util.Log;

import com.pribevan.app.RxPresenter;
import com.pribevan.app.api.BaseApi;
import com.pribevan.app.bean.AutoComplete;
import com.pribevan.app.bean.Job;
import com.pribevan.app.model.OkModule;
import com.pribevan.app.ui.contract.MainContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends RxPresenter<MainContract.View>
        implements MainContract.Presenter<MainContract.View> {

    @Override
    public void getMsg() {
        // The query is a constant escaped string, so this call takes no input and always asks for
        // the same suggestions.
        Subscription rxSubscription = BaseApi.getInstance(OkModule.provideOkHttpClient())
                .getAutoComplete("\u5973")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AutoComplete>() {
                    // Completion is ignored and errors only go to the log, so the view gets
                    // neither complete() nor showError() from getMsg.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MainP", "onError: " + e);
                    }

                    @Override
                    public void onNext(AutoComplete autoComplete) {
                        Log.e("onNext", "onNext: ");
                        // A detached view is only logged here; the check below then drops the
                        // result.
                        if (mView == null) {
                            Log.e("null", "null: ");
                        }
                        if (autoComplete != null && mView != null) {
                            mView.showMsg(autoComplete);

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getJob(int city) {
        // city is passed to the API unchanged; this class puts no limits on its range.
        Subscription rxSubscription = BaseApi.getInstance(OkModule.provideOkHttpClient())
                .getJob(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Job>() {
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
                    public void onNext(Job job) {
                        // Jobs reach showJob only when non-null and while a view is attached.
                        if (job != null&&mView!=null) {
                            mView.showJob(job);

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
