/*
 * Opens the installer for a finished download, but only when the download ID in the broadcast
 * matches the ID saved under "my_download_id" in preferences.
 */
package com.pribevan.app.receiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pribevan.app.utils.PreferencesUtils;

public class DownLoadBroadcastReceiver extends BroadcastReceiver {
	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		long downloadId = intent.getLongExtra(
				DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		// The defaults differ (-1 for a missing extra, 0 for no saved ID), so a broadcast with no
		// ID never matches when nothing was saved.
		long id = PreferencesUtils.getLong(context, "my_download_id", 0);
		if(id==downloadId){
			try {
					DownloadManager dManager = (DownloadManager) context
							.getSystemService(Context.DOWNLOAD_SERVICE);
					Intent install = new Intent(Intent.ACTION_VIEW);
					// The MIME type marks the file as an APK, so the installer handles it;
					// NEW_TASK is needed because a receiver context is not an Activity.
					install.setDataAndType(dManager.getUriForDownloadedFile(id),
							"application/vnd.android.package-archive");
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					context.startActivity(install);
			} catch (Exception e) {}
		}
	}

}
