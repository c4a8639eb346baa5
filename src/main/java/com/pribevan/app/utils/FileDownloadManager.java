/*
 * Downloads one APK for this app with the FileDownloader library, installs it once the file is on
 * disk, and reports progress, completion and failure to one registered listener. getInstance
 * lazily creates a shared manager whose AppInfo record is reused: each Download call overwrites
 * its url, version code, save path and task id, and the status query, cancel and completion
 * handler read those fields back. While a task is in progress, a new Download starts nothing and
 * only reattaches the listener.
 */
package com.pribevan.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class FileDownloadManager {
    static FileDownloadManager mInstance;
    public static final String PACKAGE_NAME = "app.pribevan.com";
    public int mStatus = -1;
    private AppInfo mAppinfo;
    private DownloadListner mListener;

    public FileDownloadManager() {
        mAppinfo = new AppInfo();
        mAppinfo.packageName = PACKAGE_NAME;
        mAppinfo.title = "零花钱";
    }

    public static FileDownloadManager getInstance() {
        if (mInstance == null) {
            mInstance = new FileDownloadManager();
        }
        return mInstance;
    }

    /**
     * Returns 0 only when a new task was started; no network, no mounted external storage, a task
     * already in progress, or an exception all give -1. Example: two calls for the same url while
     * the first download runs return 0, then -1.
     */
    public long Download(Context context, String url, int vc) {
        long downLoadId = -1;
        mStatus = -1;
        mAppinfo.url = url;
        mAppinfo.vc = vc;
        // The constructor sets a package name, so .apk is appended to the library's default save
        // path, and the completion handler installs only files with that ending.
        mAppinfo.path = FileDownloadUtils.getDefaultSaveFilePath(mAppinfo.url);
        if (!TextUtils.isEmpty(mAppinfo.packageName)) {
            mAppinfo.path = mAppinfo.path + ".apk";
        }
        // The id depends only on url and path, so repeated calls for the same url address one
        // task, which queryDownloadStatus and cancelDownload rely on.
        mAppinfo.id = FileDownloadUtils.generateId(mAppinfo.url, mAppinfo.path);
        if (!isNetworkConnected(context)) {
            ToastUtils.showToast("网络连接失败，请查看网络设置");
        } else {
            try {
                if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (queryDownloadStatus() == -1) {
                        BaseDownloadTask task = FileDownloader.getImpl().create(mAppinfo.url)
                                .setPath(mAppinfo.path)
                                .setCallbackProgressTimes(100)
                                .setListener(taskDownloadListener);
                        Log.e("ppppppp", mAppinfo.path);
                        task.start();

                        //保存路径
                        PreferencesUtils.putString(context, "apk_path", mAppinfo.path);

                        downLoadId = 0;
                    } else if (queryDownloadStatus() == 0) {
                        // Points the running task's callbacks at this manager's listener instead
                        // of starting a duplicate download.
                        FileDownloader.getImpl().replaceListener(mAppinfo.id, taskDownloadListener);
                    }
                } else {
                    ToastUtils.showToast("检查内存卡是否存在");
                }
            } catch (Exception e) {
                ToastUtils.showToast("打开浏览器下载");
                e.printStackTrace();
            }
        }
        return downLoadId;
    }

    public void cancelDownload() {
        FileDownloader.getImpl().pause(mAppinfo.id);
    }

    /**
     * Returns 0 only when a url is set and the library reports this id and path as in progress;
     * before any Download, and when paused, finished or failed, it returns -1.
     */
    public int queryDownloadStatus() {
        if (mAppinfo != null && !TextUtils.isEmpty(mAppinfo.url)) {
            // 任务正在下载中
            if (FileDownloader.getImpl().getStatus(mAppinfo.id, mAppinfo.path) == FileDownloadStatus.progress) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * False for a null context or no active network; otherwise the active network's isAvailable
     * decides.
     */
    public boolean isNetworkConnected(Context context) {
        boolean enable = false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                enable = mNetworkInfo.isAvailable();
            }
        }
        return enable;
    }


    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {


        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // Unknown sizes (totalBytes 0 or below) report nothing. Example: 2,500,000 of
            // 10,000,000 bytes is 0.25, giving OnProgress(25); 999 of 1000 gives 99.9, truncated
            // to 99.
            float rate = (float) soFarBytes / totalBytes;
            if (mListener != null && totalBytes > 0) {
                mListener.OnProgress((int) (100 * rate));
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            ToastUtils.showToast("下载失败，请重试");
            if (mListener != null) {
                mListener.OnFail();
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            String fileName = task.getPath();
            // Installs only when the task path ends in .apk and the file exists, then calls
            // OnComplete whether or not the install ran.
            if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".apk")) {
                File file = new File(fileName);
                if (file.exists()) {
                    DownloadHelper.install(ContextUtils.getApplicationContext(), mAppinfo.path);
                }
            }

            if (mListener != null) {
                mListener.OnComplete();
            }
        }
    };

    public void setDownloadListner(DownloadListner listner) {
        this.mListener = listner;
    }

    public interface DownloadListner {
        void OnProgress(int progress);

        void OnComplete();

        void OnFail();
    }


}
