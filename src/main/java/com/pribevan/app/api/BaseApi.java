/*
 * Builds one Retrofit client for API_BASE_URL and exposes each endpoint as an RxJava Observable;
 * every public method forwards to the generated ApiService. A request is sent only when a caller
 * subscribes, and Gson maps the JSON reply onto the bean type.
 */
package com.pribevan.app.api;

import com.pribevan.app.bean.AutoComplete;
import com.pribevan.app.bean.CourseBean;
import com.pribevan.app.bean.CourseDetail;
import com.pribevan.app.bean.Job;
import com.pribevan.app.bean.JobDetail_btm;
import com.pribevan.app.bean.JobDetial;
import com.pribevan.app.bean.UpdateInfo;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 所有接口的入口
 */
public class BaseApi {
    public static final String API_BASE_URL = "http://api.example/";

    private static BaseApi instance;

    private final ApiService service;

    private BaseApi(OkHttpClient okHttpClient) {
        // Gson matches JSON keys to bean field names, and the RxJava adapter lets ApiService
        // methods return Observable instead of Call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    /**
     * synchronized so that two threads cannot build two instances. The first caller's client is
     * kept, and any client passed on a later call is not used.
     */
    public static synchronized BaseApi getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new BaseApi(okHttpClient);
        }
        return instance;
    }

    public Observable<AutoComplete> getAutoComplete(String query) {
        return service.getAutoComplete(query);
    }

    public Observable<Job> getJob(int city) {
        return service.getJob(city);
    }

    public Observable<JobDetial> getJobDetial(int type) {
        return service.getJobDetial(type);
    }

    public Observable<JobDetail_btm> getJobDetial_btm(int id) {
        return service.getJobDetial_btm(id);
    }

    public Observable<CourseBean> getCourseList() {
        return service.getCourseList();
    }

    public Observable<CourseDetail> getCourseDetail(int id) {
        return service.getCourseDetail(id);
    }

    public Observable<UpdateInfo> getUpdateInfo() {
        return service.getUpdateInfo();
    }

    interface ApiService {
        @GET("search/autocomplete")
        Observable<AutoComplete> getAutoComplete(@Query("query") String query);

        @GET("job/hot")
        Observable<Job> getJob(@Query("city") int city);

        @GET("job/list")
        Observable<JobDetial> getJobDetial(@Query("type") int type);

        @GET("job/detail")
        Observable<JobDetail_btm> getJobDetial_btm(@Query("id") int id);

        @GET("course/list")
        Observable<CourseBean> getCourseList();

        @GET("course/detail")
        Observable<CourseDetail> getCourseDetail(@Query("id") int id);

        @GET("app/update")
        Observable<UpdateInfo> getUpdateInfo();
    }
}
