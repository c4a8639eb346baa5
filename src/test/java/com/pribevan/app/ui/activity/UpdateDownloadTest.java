/*
 * Tests the update flow that follows the update info stored under "update_info". At startup the
 * splash fetches and stores it. MainActivity then downloads the APK with a progress dialog, or
 * offers an install dialog if the file is already at the default save path. Each path ends in a
 * VIEW intent for the APK. A ver_code of 0 shows no dialog and trims the "my" tab rows. With no
 * network, the app shows a toast and writes no file.
 */
package com.pribevan.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.pribevan.app.R;
import com.pribevan.app.ServerTestBase;
import com.pribevan.app.utils.DownloadHelper;
import com.pribevan.app.utils.PreferencesUtils;
import com.pribevan.host.AppStart;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The update info fetched at start, and the download and install dialogs it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class UpdateDownloadTest extends ServerTestBase {
    /**
     * downloadedApk derives its file location from this same URL, so the prewritten file lands
     * where the app looks for it.
     */
    private static final String APK_URL = "http://server.example/download/pribevan.apk";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes {"update_info":{"url":APK_URL,"ver_code":N}}. With 0, no dialog opens and rows are
     * hidden, and with 2 the dialogs appear.
     */
    private void storeUpdateInfo(int verCode) {
        PreferencesUtils.putString(app, "update_info", "{\"update_info\":{\"url\":\"" + APK_URL
                + "\",\"ver_code\":" + verCode + "}}");
    }

    /**
     * Writes 16 bytes to the library's default save path for APK_URL with ".apk" added, creating
     * the parent folders first. MainActivity then treats the update as already downloaded and
     * offers to install it.
     */
    private File downloadedApk() throws Exception {
        File apk = new File(FileDownloadUtils.getDefaultSaveFilePath(APK_URL) + ".apk");
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[16]);
        }
        return apk;
    }

    /**
     * Compares only the end of the data URI's path with the file name, together with the action
     * and the APK MIME type.
     */
    private static void assertInstaller(Intent intent, File apk) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(DownloadHelper.APK_TYPE, intent.getType());
        assertTrue(intent.getData().getPath().endsWith(apk.getName()));
    }

    @Test
    public void startFetchesTheInfoAndMainDownloadsThenStartsTheInstaller() {
        // prepareDevice runs before the splash, whose setup starts the fetch. The test waits until
        // the info has been stored before starting MainActivity.
        AppStart.prepareDevice(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> PreferencesUtils.getString(app, "update_info") != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.pro_push);
        // The dialog closes when the download ends. A nonzero bar and a 20480-byte file show that
        // it ran to completion.
        await(() -> !dialog.isShowing());
        assertTrue(progress.getProgress() > 0);
        File apk = new File(main.app_path);
        assertEquals(20480, apk.length());
        // The installer is read from the application's shadow rather than from main.
        assertInstaller(shadowOf(app).getNextStartedActivity(), apk);
    }

    @Test
    public void downloadedFileGetsTheInstallDialog() throws Exception {
        File apk = downloadedApk();
        storeUpdateInfo(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the file present and ver_code 2, the newest dialog is the install dialog. Its
        // btn_topush starts the installer and dismisses the dialog.
        dialog.findViewById(R.id.btn_topush).performClick();
        assertInstaller(nextStarted(main), apk);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void verCodeZeroShowsNoDialogAndHidesTaskRowsAndWithdraw() {
        storeUpdateInfo(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With ver_code 0, no dialog was created at all, the task list is empty, and the settings
        // list has 4 rows with feedback second, against 5 rows in MyFragmentTest.
        assertNull(ShadowDialog.getLatestDialog());
        android.view.View my = main.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(0, ((RecyclerView) my.findViewById(R.id.my_re)).getAdapter().getItemCount());
        RecyclerView settings = (RecyclerView) my.findViewById(R.id.rv_my_btm);
        assertEquals(4, settings.getAdapter().getItemCount());
        assertEquals("反馈", ((TextView) settings.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txt_item_title)).getText().toString());
    }

    @Test
    public void myTabRowsOpenTheSameDialogs() throws Exception {
        downloadedApk();
        storeUpdateInfo(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View my = main.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView tasks = (RecyclerView) my.findViewById(R.id.my_re);
        RecyclerView settings = (RecyclerView) my.findViewById(R.id.rv_my_btm);
        // Task row 0 and settings rows 0 and 1 must each open a new install dialog.
        assertOpensInstallDialog(tasks, 0);
        assertOpensInstallDialog(settings, 0);
        assertOpensInstallDialog(settings, 1);
    }

    /**
     * Comparing the newest dialog before and after the click makes a dialog that was already open
     * fail the check. The btn_topush button marks it as the update dialog.
     */
    private static void assertOpensInstallDialog(RecyclerView list, int position) {
        Dialog before = ShadowDialog.getLatestDialog();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Dialog opened = ShadowDialog.getLatestDialog();
        assertTrue(opened != before && opened.isShowing());
        assertTrue(opened.findViewById(R.id.btn_topush) != null);
    }

    @Test
    public void noNetworkToastsAndDownloadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app report no connection, with a toast and without
        // creating app_path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        storeUpdateInfo(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("网络连接失败，请查看网络设置", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(main.app_path).exists());
    }
}
