package com.pribevan.app;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pribevan.app.utils.ContextUtils;
import com.pribevan.app.utils.GlobeConfig;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(this);
        FileDownloader.setup(this);
        GlobeConfig.initQuDao(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Const.City = getSharedPreferences("CITY", MODE_PRIVATE).getInt("city", 0);
    }
}
