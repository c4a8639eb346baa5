/*
 * Starts the system installer for an APK file at a given path, exposing the file through the app's
 * FileProvider.
 */
package com.pribevan.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadHelper {
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * 打开系统安装界面安装下载好的 apk
     */
    public static void install(Context context, String path) {
        // The authority must match a provider declared as package name plus ".fileprovider", and
        // the file must lie under one of its paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK allows starting from a non-activity context; the read grant lets the installer
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
