/*
 * Builds the profile screen as two lists: an upper list of task rows and a lower list of settings
 * rows. initDatas first restores any update info saved under update_info, and its version code
 * decides which rows exist. configViews then works out the path of the downloaded package and
 * wires the row clicks. A click can start a download in a progress dialog, offer to install a file
 * already on disk, open the feedback or about screen, or show a toast.
 */
package com.pribevan.app.ui.fragment;

import android.app.Dialog;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.pribevan.app.BaseFragment;
import com.pribevan.app.R;
import com.pribevan.app.bean.UpdateInfo;
import com.pribevan.app.bean.base.FragmentMyBean;
import com.pribevan.app.ui.activity.AboutUsActivity;
import com.pribevan.app.ui.activity.MainActivity;
import com.pribevan.app.ui.adapter.MyAdapter;
import com.pribevan.app.ui.adapter.MyAdapter_btm;
import com.pribevan.app.utils.ChannelUtil;
import com.pribevan.app.utils.ContextUtils;
import com.pribevan.app.utils.DownloadHelper;
import com.pribevan.app.utils.FileDownloadManager;
import com.pribevan.app.utils.PreferencesUtils;
import com.pribevan.app.utils.ToastUtils;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 我的页面
 */
public class MyFragment extends BaseFragment {

    @Bind(R.id.my_re)
    LRecyclerView my_re;
    @Bind(R.id.rv_my_btm)
    LRecyclerView rv_my_btm;
    @Bind(R.id.view_str)
    View view_str;


    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter_b ;

    private MyAdapter myAdapter;
    private MyAdapter_btm myAdapter_btm;


    private Handler handler = new Handler();
    private Dialog dialog;
    private Dialog prodlg;
    private Dialog prodlg_ed;
    private List<FragmentMyBean> mList = new ArrayList<>();
    private List<FragmentMyBean> mList_btm = new ArrayList<>();

    /**
     * Starts at 2, so the rows gated on code != 0 show when no update info is stored. in()
     * replaces it with the stored version code, and a stored value of 0 hides the four task rows
     * and the sz_tx row.
     */
    private int code = 2;
    UpdateInfo updateInfo = null;
    ProgressBar pro_push;
    /**
     * Holds the raw JSON from preferences. app_path is the expected file for the update download
     * and is set only when updateInfo is present.
     */
    String info;
    String app_path;
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

        // Has to run first: the row lists below depend on code, and configViews reads the
        // updateInfo this sets.
        in();
        // Clearing before adding keeps the rows from doubling if initDatas runs again.
        mList.clear();
        if (code != 0) {
            mList.add(new FragmentMyBean(R.drawable.xs, R.string.rw_xs, R.string.rw_xs_info, "rw_xs"));
            mList.add(new FragmentMyBean(R.drawable.ty, R.string.rw_ty, R.string.rw_ty_info, "rw_ty"));
            mList.add(new FragmentMyBean(R.drawable.fx, R.string.rw_fx, R.string.rw_fx_info, "rw_fx"));
            mList.add(new FragmentMyBean(R.drawable.ll, R.string.rw_ll, R.string.rw_ll_info, "rw_ll"));
            view_str.setVisibility(View.VISIBLE);
        }
        myAdapter = new MyAdapter( mContext, mList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(myAdapter);
        my_re.setNestedScrollingEnabled(false);
        my_re.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        my_re.setAdapter(lRecyclerViewAdapter);

        mList_btm.clear();

        // The sz_cj row is left out when the build's channel matches either of two store channel
        // names.
        if (!ChannelUtil.getChannel(getContext()).equals("store-vivo") && !ChannelUtil.getChannel(getContext()).equals("store-oppo")) {
            mList_btm.add(new FragmentMyBean(R.drawable.cj, R.string.sz_cj, R.string.sz_c_info, "sz_cj"));
        }
        if (code != 0) {
            mList_btm.add(new FragmentMyBean(R.drawable.tx, R.string.sz_tx, R.string.nu, "sz_tx"));
        }
        // These last three rows are always added, so the lower list has three to five rows.
        mList_btm.add(new FragmentMyBean(R.drawable.wtfg, R.string.sz_fk, R.string.nu, "sz_fk"));
        mList_btm.add(new FragmentMyBean(R.drawable.sj, R.string.sz_gx, R.string.nu, "sz_gx"));
        mList_btm.add(new FragmentMyBean(R.drawable.gywm, R.string.sz_gy, R.string.nu, "sz_gy"));
        myAdapter_btm = new MyAdapter_btm( mContext, mList_btm);
        lRecyclerViewAdapter_b = new LRecyclerViewAdapter(myAdapter_btm);
        rv_my_btm.setNestedScrollingEnabled(false);
        rv_my_btm.setLayoutManager(new LinearLayoutManager( mContext,LinearLayoutManager.VERTICAL, false));
        rv_my_btm.setAdapter(lRecyclerViewAdapter_b);
        lRecyclerViewAdapter.removeFooterView();
        lRecyclerViewAdapter_b.removeFooterView();
    }

    @Override
    public void configViews() {

        if (updateInfo != null) {
            // The package path is the library's default save path for the update URL with .apk
            // appended. Without updateInfo it stays null, and every download or install click
            // below does nothing.
            app_path = FileDownloadUtils.getDefaultSaveFilePath(updateInfo.update_info.url)+ ".apk";
        }
        // Every row of the upper list behaves the same whatever its position: it downloads if the
        // file is missing and otherwise offers to install it.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (app_path != null && !app_path.isEmpty()) {
                    if (!fileIsExists(app_path))
                        showProDlg();
                    else
                        showProDlg_ed();

                }
            }
        });

        lRecyclerViewAdapter_b.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows are matched by their string id rather than their position, because the
                // lower list's contents vary with channel and code.
                switch (mList_btm.get(position).getId()) {
                    case "sz_cj":
                        if (app_path != null && !app_path.isEmpty()) {
                            if (!fileIsExists(app_path))
                                showProDlg();
                            else
                                showProDlg_ed();

                        }
                        break;
                    // Makes the same download-or-install choice as the upper list.
                    case "sz_tx":
                        if (app_path != null && !app_path.isEmpty()) {
                            if (!fileIsExists(app_path))
                                showProDlg();
                            else
                                showProDlg_ed();

                        }
                        break;
                    case "sz_fk":
                        FeedbackAPI.openFeedbackActivity();
                        break;
                    case "sz_gx":
                        // Shows a fixed toast without checking the version.
                        ToastUtils.showLongToast("已经是最新版了哦~");
                        break;
                    case "sz_gy":
                        AboutUsActivity.ActionStart(getContext());
                        break;
                }
            }
        });
    }

    public void showDlg() {
        // getRaffle's button dismisses the dialog held in this field.
        dialog = new Dialog(getActivity(), R.style.style_dialog);
        dialog.setContentView(getRaffle());
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showProDlg() {
        prodlg = new Dialog(getActivity(), R.style.style_dialog);
        // getPushs points pro_push at this dialog's progress bar before init starts the download.
        prodlg.setContentView(getPushs());
        prodlg.show();
        prodlg.setCanceledOnTouchOutside(true);
        // init reads updateInfo.update_info. Callers reach this point only once app_path is
        // non-empty, and app_path is set only when updateInfo was loaded.
        init();
    }

    public void showProDlg_ed() {

        // When the running package differs from the literal package name and that package is
        // installed, it is launched instead of offering the install, and any launch failure is
        // ignored.
        if (!"com.pribevan.app".equals(getActivity().getPackageName())) {
            // 查看服务器app 是否是安装 如果有的话 打开应用
            if (MainActivity.isAppInstallen(getActivity(), "com.pribevan.app")) {
                try {
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage("com.pribevan.app"));
                } catch (Exception e) {

                }
            } else {
                // If that package is not installed, this falls back to the install dialog, as the
                // else branch below does when the app runs as that package itself.
                prodlg_ed = new Dialog(getActivity(), R.style.style_dialog);
                prodlg_ed.setContentView(getPushsed());
                prodlg_ed.show();
                prodlg_ed.setCanceledOnTouchOutside(true);
            }
        } else {
            prodlg_ed = new Dialog(getActivity(), R.style.style_dialog);
            prodlg_ed.setContentView(getPushsed());
            prodlg_ed.show();
            prodlg_ed.setCanceledOnTouchOutside(true);
        }
    }



    public View getRaffle() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.raffle, null);
        Button btn_toraffle = (Button) view.findViewById(R.id.btn_toraffle);


        btn_toraffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return view;
    }


    @OnClick(R.id.re_user)
    public void onHeadClick() {

    }


    public View getPushsed() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.prodlg_pushed, null);
        Button btn_topush = (Button) view.findViewById(R.id.btn_topush);
        // pro_push is shared with getPushs, so whichever dialog was built last owns it.
        pro_push = (ProgressBar) view.findViewById(R.id.pro_push);
        btn_topush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app_path != null && !app_path.isEmpty()) {
                    // Installs through the application context and dismisses only when a path
                    // exists. Otherwise the tap does nothing and the dialog stays open.
                    DownloadHelper.install(ContextUtils.getApplicationContext(), app_path);
                    prodlg_ed.dismiss();
                }
            }
        });
        return view;
    }

    public View getPushs() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.prodlg, null);
        pro_push = (ProgressBar) view.findViewById(R.id.pro_push);

        return view;
    }




    public void init() {
        // Downloads the update URL with its version code through the shared download manager
        // instance.
        FileDownloadManager.getInstance().Download(getActivity(), updateInfo.update_info.url, updateInfo.update_info.ver_code);

    }

    public void in(){
        info = PreferencesUtils.getString(mContext, "update_info");
        // An empty preference skips parsing, and malformed JSON is caught, leaving updateInfo as
        // it was, which is null on the first call.
        try {
            if (!TextUtils.isEmpty(info))
                updateInfo = new Gson().fromJson(info, UpdateInfo.class);
        } catch (Exception e) {
        }

        if (updateInfo != null) {
            code = updateInfo.update_info.ver_code;
        }
    }


    /**
     * 判断文件是否存在
     */
    public boolean fileIsExists(String strFile) {
        // Returns false both when the path does not exist and when building or checking the File
        // throws.
        boolean isFile = false;
        try {
            File f = new File(strFile);
            if (f.exists())
                isFile = true;
        } catch (Exception e) {
        }
        return isFile;
    }

    /**
     * Starts the named package's launch intent and ignores any exception.
     */
    private void doStartApplicationWithPackageName(String packagename) {
        try {
            startActivity(getContext().getPackageManager().getLaunchIntentForPackage(packagename));
        } catch (Exception e) {
        }
    }

}
