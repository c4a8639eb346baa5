/*
 * Gates opening a web page behind an ad and a two-minute cooldown, through one shared instance.
 * handlerFloatAd loads an ad and keeps its click url; openUrl opens that url only while no
 * countdown runs, then calls resetTime to start one. Each countdown tick updates time and posts a
 * Notice on RxBus, so views can show getTimeString. openChoujiang loads a fresh ad and stores a
 * context, so the ad's arrival opens the page at once.
 */
package com.pribevan.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.duiba.tuia.sdk.NonStandardAd;
import com.duiba.tuia.sdk.NsAdListener;
import com.pribevan.app.GlobalConfig;
import com.pribevan.app.bean.Notice;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class GuaJianTimeHelper {

    public static GuaJianTimeHelper instance = new GuaJianTimeHelper();

    public static GuaJianTimeHelper getInstance() {
        return instance;
    }


    //倒计时是否已结束
    public boolean timeout = true;

    /**
     * -1 means no countdown has been asked for yet; cancel restores it only while idle.
     */
    public int time = -1;
    private Subscription mSubscription;
    private String url;
    private Context context;

    public void resetTime() {
        // The first call only loads an ad and leaves timeout true, so the next openUrl can still
        // open the page.
        if (time == -1) {
            time = 0;
            handlerFloatAd();
            return;
        }
        // A call during a running countdown does nothing; otherwise timeout stays false until the
        // countdown completes.
        if (timeout) {
            timeout = false;
            time = 0;
            handlerFloatAd();
            mSubscription = RxCountDown.countDown(COUT_DOWN_TIME).doOnSubscribe(new Action0() {
                @Override
                public void call() {

                }
            }).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    timeout = true;
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Integer integer) {
                    // time holds the value the countdown emitted last, which getTimeString
                    // formats.
                    time = integer;
                    RxBus.getDefault().post(new Notice(1000));
                }
            });
        }
    }

    /**
     * 120, the length passed to RxCountDown.
     */
    final int COUT_DOWN_TIME = 2 * 60;


    public void cancel() {
        if (timeout) {
            time = -1;
        }
    }

    public boolean isTimeOut() {
        return timeout;
    }

    public String getTimeString() {
        // For example, time 125 gives "2" and 5, padded to "2:05".
        String m = String.valueOf(time / 60);
        int sTime = time % 60;
        String s;
        if (sTime < 10) {
            s = "0" + sTime;
        } else {
            s = "" + sTime;
        }
        return m + ":" + s;
    }


    NonStandardAd mNonStandardAd;


    private String[] toasts = {"心急吃不了热豆腐，快了", "亲别急，时间还没到呢", "别急!还要一会儿才能抽"};
    int num = 0;

    public void handlerFloatAd() {
        mNonStandardAd = new NonStandardAd(ContextUtils.getApplicationContext());
        mNonStandardAd.loadAd(1361);
        // Each call replaces mNonStandardAd, so later adClicked calls report on the newest ad.
        mNonStandardAd.setAdListener(new NsAdListener() {
            @Override
            public void onReceiveAd(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject o = new JSONObject(result);
                        url = o.optString("click_url");
                        mNonStandardAd.adExposed();
                        if (!TextUtils.isEmpty(url)) {
                            // Only an ad that openChoujiang asked for opens the page, once, in the
                            // context it stored; the ads that resetTime loads only keep the url.
                            if (context != null) {
                                GlobalConfig.openDuibaWebview(context, url);
                                context = null;
                            }
                        } else {
                            ToastUtils.showSingleToast("抽奖系统开小差了...重启应用后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToReceiveAd() {

            }
        });
    }

    public void openUrl(Context context) {
        if (isTimeOut()) {
            if (!TextUtils.isEmpty(url)) {
                //上报抽奖广告已点击
                mNonStandardAd.adClicked();
                GlobalConfig.openDuibaWebview(context, url);
                resetTime();
            } else {
                ToastUtils.showSingleToast("抽奖系统开小差了...重启应用后再试");
            }
        } else {

            // Repeated taps before the countdown ends cycle through the three toasts in order.
            String s = toasts[num % toasts.length];
            num++;
            ToastUtils.showSingleToast(s);
        }
    }

    public void openChoujiang(Context context) {
        handlerFloatAd();
        // The click is reported on the ad just created; context is then stored for onReceiveAd to
        // use.
        mNonStandardAd.adClicked();
        this.context = context;
    }
}
