package com.pribevan.app;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.pribevan.app.utils.ContextUtils;
import com.pribevan.app.utils.GlobeConfig;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(this);
        FileDownloader.setup(this);
        GlobeConfig.initQuDao(this);
        Const.City = getSharedPreferences("CITY", MODE_PRIVATE).getInt("city", 0);
    }
}
