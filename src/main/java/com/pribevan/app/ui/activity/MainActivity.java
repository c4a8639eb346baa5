/*
 * Hosts the main tab screen and the update prompt. configViews connects the pager to the tab
 * strip, opens the tab given in the intent and keeps the title and city row in step with the
 * selected page. onResume shows the city label taken from Const.City. initDatas calls ins, which
 * reads saved update info from preferences and derives the version code and local apk path.
 * showDia then either offers to install an apk already on disk or starts a download whose progress
 * comes back through the DownloadListner callbacks.
 */
package com.pribevan.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pribevan.app.BaseActivity;
import com.pribevan.app.Const;
import com.pribevan.app.R;
import com.pribevan.app.bean.UpdateInfo;
import com.pribevan.app.ui.adapter.HomeFragmentViewPagerAdapter;
import com.pribevan.app.ui.view.GuaJianView;
import com.pribevan.app.utils.ContextUtils;
import com.pribevan.app.utils.DownloadHelper;
import com.pribevan.app.utils.FileDownloadManager;
import com.pribevan.app.utils.PreferencesUtils;
import com.pribevan.app.utils.ToastUtils;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class MainActivity extends BaseActivity implements FileDownloadManager.DownloadListner {
    /**
     * Milliseconds allowed between two back presses for the second one to close the screen.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    // 旧版启动页 (activity/SplashActivity) 在这里记下自己
    public static Activity currentActivity;
    HomeFragmentViewPagerAdapter adapter;
    @Bind(R.id.vp_main)
    ViewPager vp_main;
    @Bind(R.id.re_left_local)
    RelativeLayout re_left_local;
    @Bind(R.id.tab_main)
    TabLayout tab_main;
    @Bind(R.id.txt_local)
    TextView txt_local;
    @Bind(R.id.txt_main_title)
    TextView txt_main_title;
    /**
     * Page to open, read from the intent in configViews; 0 when no index was passed.
     */
    private int index;
    @Bind(R.id.guajian)
    View guajian;

    public static void ActionStart(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initDatas() {
        ins();
        // code starts at 2 and is only replaced when update info exists, so showDia is reached
        // even without it; it then does nothing because app_path stays unset.
        if (code != 0) {
            showDia();
        }
    }

    @Override
    public void configViews() {
        index = getIntent().getIntExtra("index", 0);
        adapter = new HomeFragmentViewPagerAdapter(getSupportFragmentManager(), this);
        vp_main.setAdapter(adapter);
        tab_main.setupWithViewPager(vp_main);
        // Each tab gets the adapter's custom view and is selected in turn, so the last tab ends up
        // selected until setCurrentItem moves the pager to index.
        for (int i = 0; i < tab_main.getTabCount(); i++) {
            TabLayout.Tab tab = tab_main.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
            tab.select();
        }
        // A limit of 3 keeps the neighbouring pages alive instead of recreating them on each
        // swipe.
        vp_main.setOffscreenPageLimit(3);
        vp_main.setCurrentItem(index);
        if (index != 0) {
            // The page listener below comes after this first selection, so set its state here.
            re_left_local.setVisibility(View.GONE);
            txt_main_title.setText(HomeFragmentViewPagerAdapter.titles[index]);
        }
        MobclickAgent.onEvent(this, "sc_tab_home");

        vp_main.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 shows the city row and the app name; pages 1 and 2 hide the row and take
                // their titles from the adapter's titles array; any other index changes nothing.
                switch (i) {
                    case 0:
                        MobclickAgent.onEvent(MainActivity.this, "sc_tab_home");
                        re_left_local.setVisibility(View.VISIBLE);
                        txt_main_title.setText(R.string.app_name);
                        break;
                    case 1:
                        MobclickAgent.onEvent(MainActivity.this, "sc_tab_lean");
                        re_left_local.setVisibility(View.GONE);
                        txt_main_title.setText(HomeFragmentViewPagerAdapter.titles[1]);
                        break;
                    case 2:
                        MobclickAgent.onEvent(MainActivity.this, "sc_tab_my");
                        re_left_local.setVisibility(View.GONE);
                        txt_main_title.setText(HomeFragmentViewPagerAdapter.titles[2]);
                        break;
                }
                // While code is non-zero, the update prompt is offered again on every page change.
                if (code != 0) {
                    showDia();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick(R.id.re_left_local)
    public void re_left_local() {
        LocalActivity.ActionStart(this);
    }

    /**
     * Indexed by the city code that LocalActivity stores, so the order must match its codes: 0 bj,
     * 1 sz, 2 sh, 3 gz.
     */
    private int[] citystr = {R.string.bj_city, R.string.sz_city, R.string.sh_city, R.string.gz_city};

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from LocalActivity, so a newly picked city shows at once.
        txt_local.setText(citystr[Const.City]);
    }

    private long currentBackPressedTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms with a stored time of 0 gives 10000 > 2000, so
            // the toast shows and 10000 is stored; a press at 11500 then gives 1500, which
            // finishes the activity.
            if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtils.showToast(getString(R.string.exit_tips));
                return true;
            } else {
                // After finish, the event still falls through to the superclass below.
                finish();
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public UpdateInfo updateInfo = null;
    public Dialog prodlg;
    public Dialog prodlg_ed;
    public ProgressBar pro_push;

    /**
     * Does nothing until ins has set app_path. If an apk already exists at that path, the install
     * dialog shows; otherwise the download dialog starts a new download.
     */
    public void showDia() {
        if (app_path != null && !app_path.isEmpty()) {
            if ((fileIsExists(app_path))) {
                showProDlg_ed();
            } else {
                showProDlg();
            }
        }

    }


    /**
     * The progress layout is inflated before init starts the download, so pro_push is set before
     * the first OnProgress callback.
     */
    public void showProDlg() {
        prodlg = new Dialog(this, R.style.style_dialog);
        prodlg.setContentView(getPushs());
        prodlg.show();
        prodlg.setCanceledOnTouchOutside(true);
        init();
    }

    /**
     * Reads updateInfo.update_info, which is non-null whenever app_path was set, the condition
     * showDia checks first.
     */
    public void init() {
        FileDownloadManager.getInstance().Download(this, updateInfo.update_info.url, updateInfo.update_info.ver_code);
    }

    public View getPushs() {
        View view = LayoutInflater.from(this).inflate(R.layout.prodlg, null);
        pro_push = (ProgressBar) view.findViewById(R.id.pro_push);
        return view;
    }

    /**
     * Registers this activity as the download listener, then rebuilds updateInfo from the JSON
     * stored under "update_info".
     */
    public void ins() {
        FileDownloadManager.getInstance().setDownloadListner(this);
        info = PreferencesUtils.getString(this, "update_info");
        if (!TextUtils.isEmpty(info)) {
            try {
                // A parse failure is swallowed and leaves updateInfo null, which skips the rest of
                // ins.
                updateInfo = new Gson().fromJson(info, UpdateInfo.class);
            } catch (Exception error) {

            }
        }

        if (updateInfo != null && updateInfo.update_info != null) {
            code = updateInfo.update_info.ver_code;
            // The apk path is the downloader's default save path for the URL with ".apk" appended;
            // it is built from the URL alone, which lets fileIsExists look for a finished download
            // there.
            app_path = FileDownloadUtils.getDefaultSaveFilePath(updateInfo.update_info.url) +
                    ".apk";
        }
        // The guajian view appears only when welfare_url is non-empty and the app runs under the
        // com.pribevan.app package.
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.welfare_url) && getPackageName().equals("com.pribevan.app")) {
            guajian.setVisibility(View.VISIBLE);
            ((GuaJianView) guajian).setUrl(updateInfo.welfare_url);
        }
    }

    /**
     * Starts at 2 and becomes the update's ver_code once ins finds update info; any non-zero value
     * makes initDatas and page changes call showDia.
     */
    public int code = 2;
    public String app_path;
    public String info;

    /**
     * pro_push stays null until one of the dialogs has been inflated, so progress reported earlier
     * is dropped.
     */
    @Override
    public void OnProgress(int progress) {
        if (pro_push != null) {
            pro_push.setProgress(progress);
        }

    }

    @Override
    public void OnFail() {

    }

    /**
     * Closes only the download dialog; no install dialog is opened here, so installing waits for a
     * later showDia.
     */
    @Override
    public void OnComplete() {
        if (pro_push != null) {
            if (prodlg.isShowing()) {
                prodlg.dismiss();
            }
        }
    }

    /**
     * 判断文件是否存在
     */
    public boolean fileIsExists(String strFile) {
        // Any exception from the check, not only a missing file, is reported as false.
        try {

            File f = new File(strFile);

            if (!f.exists()) {

                return false;

            }

        } catch (Exception e) {

            return false;

        }

        return true;

    }

    public void showProDlg_ed() {

        // Under com.pribevan.app, the install dialog shows directly. Under another package,
        // com.pribevan.app is launched if it is installed, and the dialog shows only when it is
        // not.
        if ("com.pribevan.app".equals(this.getPackageName())) {
            prodlg_ed = new Dialog(this, R.style.style_dialog);
            prodlg_ed.setContentView(getPushsed());
            prodlg_ed.show();
            prodlg_ed.setCanceledOnTouchOutside(true);
        } else {
            if (isAppInstallen(this, "com.pribevan.app")) {
                try {
                    // Exceptions from the launch, such as one thrown when the package has no
                    // launch intent, are ignored.
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.pribevan.app"));
                } catch (Exception e) {

                }

            } else {
                prodlg_ed = new Dialog(this, R.style.style_dialog);
                prodlg_ed.setContentView(getPushsed());
                prodlg_ed.show();
                prodlg_ed.setCanceledOnTouchOutside(true);
            }


        }


    }

    /**
     * Any package that getPackageInfo finds counts as installed; only NameNotFoundException makes
     * the result false.
     */
    public static boolean isAppInstallen(Context context, String package_name) {
        boolean found = true;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
            e.printStackTrace();
        }
        return found;
    }

    /**
     * Inflates the install layout, points pro_push at its progress bar, and makes its button hand
     * app_path to DownloadHelper.install.
     */
    public View getPushsed() {
        View view = LayoutInflater.from(this).inflate(R.layout.prodlg_pushed, null);
        Button btn_topush = (Button) view.findViewById(R.id.btn_topush);
        pro_push = (ProgressBar) view.findViewById(R.id.pro_push);
        btn_topush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open when app_path is empty.
                if (app_path != null && !app_path.isEmpty()) {
                    DownloadHelper.install(ContextUtils.getApplicationContext(), app_path);
                    prodlg_ed.dismiss();
                }
            }
        });
        return view;
    }
}
