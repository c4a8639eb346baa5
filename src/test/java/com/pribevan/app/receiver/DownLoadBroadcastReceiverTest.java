/*
 * Checks that the download-complete receiver reacts only to the download whose id is saved under
 * my_download_id in the pribevan preferences, and then starts the APK installer on the downloaded
 * file's URI.
 */
package com.pribevan.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;

import com.pribevan.app.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownLoadBroadcastReceiverTest extends ServerTestBase {

    @Test
    public void theSavedDownloadStartsTheInstallerAndAnotherDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // An earlier download gives a second, different id, so id - 1 below is a real download the
        // app did not save.
        downloads.enqueue(new DownloadManager.Request(Uri.parse("http://server.example/download/other.apk")));
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://server.example/download/app.apk"));
        long id = downloads.enqueue(request);
        // Marks the saved download as finished, so the manager reports a file for it.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.getSharedPreferences("pribevan", 0).edit().putLong("my_download_id", id).commit();

        // A broadcast for the other download must start nothing.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id - 1));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the manager's own URI for the file, with the package-archive type
        // used by DownloadHelper.
        assertEquals(downloads.getUriForDownloadedFile(id), install.getData());
    }
}
