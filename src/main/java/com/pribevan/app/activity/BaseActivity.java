/*
 * Older screens share one ImageLoader and two display option sets. Network avatars are cached in
 * memory and on disk; local drawables are cached only in memory and have no loading placeholder.
 */
package com.pribevan.app.activity;

import android.app.Activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pribevan.app.R;

/**
 * 旧版界面的基类: 列表行里的图片用 Universal Image Loader 显示
 */
public class BaseActivity extends Activity {

    /**
     * The singleton must be initialised before display is called; App.onCreate does this.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /** 网络图片 (头像): 加载中、地址为空或失败时显示默认头像 */
    protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_avatar)
            .showImageForEmptyUri(R.drawable.ic_avatar)
            .showImageOnFail(R.drawable.ic_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /** 本地图片 (getImageUri) */
    protected DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_avatar)
            .showImageOnFail(R.drawable.ic_avatar)
            .cacheInMemory(true)
            .build();

    /**
     * 列表行的默认头像
     */
    protected String getImageUri() {
        return "drawable://" + R.drawable.ic_avatar;
    }
}
