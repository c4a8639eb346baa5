/*
 * Sets up the application before any screen runs: shared helpers, the download library, image
 * loading and the saved city. loadUpdateInfo fetches update data in the background and caches it
 * as JSON in preferences.
 */
package com.pribevan.app;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pribevan.app.api.BaseApi;
import com.pribevan.app.bean.UpdateInfo;
import com.pribevan.app.model.OkModule;
import com.pribevan.app.utils.ContextUtils;
import com.pribevan.app.utils.GlobeConfig;
import com.pribevan.app.utils.PreferencesUtils;

import java.io.IOException;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(this);
        // Each download connection is built with OkModule.provideProxy(), which reads the server
        // property again for every connection, so downloads follow the same property as API calls.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new FileDownloadHelper.ConnectionCreator() {
            @Override
            public FileDownloadConnection create(String url) throws IOException {
                return new FileDownloadUrlConnection(url,
                        new FileDownloadUrlConnection.Configuration().proxy(OkModule.provideProxy()));
            }
        }).commit();
        GlobeConfig.initQuDao(this);
        // The image configuration must be in place before any ImageLoader display call made
        // through the shared singleton.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Restores the city saved under key "city" in the private "CITY" preferences, falling back
        // to 0 when nothing was saved.
        Const.City = getSharedPreferences("CITY", MODE_PRIVATE).getInt("city", 0);
    }

    /**
     * 从服务器取更新信息, 以 JSON 存入偏好设置 update_info (MainActivity 与 MyFragment 读取);
     * 启动页 SplashActivity 调用
     */
    public void loadUpdateInfo() {
        // The request runs on an io thread, and with no observeOn both callbacks run there too. On
        // failure only a log line is written, and any earlier update_info value stays.
        BaseApi.getInstance(OkModule.provideOkHttpClient()).getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UpdateInfo>() {
                    @Override
                    public void call(UpdateInfo updateInfo) {
                        PreferencesUtils.putString(App.this, "update_info", new Gson().toJson(updateInfo));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Log.e("App", "loadUpdateInfo: " + e);
                    }
                });
    }
}
