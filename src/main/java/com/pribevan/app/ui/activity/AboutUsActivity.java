/*
 * Shows the about screen and offers two contact actions. Tapping btn_kefu opens a QQ chat, and
 * long-pressing it copies the number to the clipboard. btn_Qqun opens a group link inside
 * CourseActivity. For both the chat and the group link, a non-empty value stored in preferences
 * takes priority over the built-in one. initDatas only sets the title; the views come from the
 * @Bind fields.
 */
package com.pribevan.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.pribevan.app.BaseActivity;
import com.pribevan.app.R;
import com.pribevan.app.utils.ContextUtils;
import com.pribevan.app.utils.PreferencesUtils;
import com.pribevan.app.utils.ToastUtils;

public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    public static void ActionStart(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initDatas() {
        txt_title.setText(R.string.aboutas);
    }

    @Override
    public void configViews() {

    }
    @OnClick(R.id.img_back)
    public void img_back() {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Bind(R.id.img_back)
    ImageView img_back;

    @Bind(R.id.txt_title)
    TextView txt_title;

    @Bind(R.id.btn_kefu)
    Button btn_kefu;

    @Bind(R.id.btn_Qqun)
    Button btn_Qqun;

    @Bind(R.id.text_Qkefu)
    TextView text_Qkefu;

    /**
     * The long press copies the bundled R.string.QQnum, not the preference override that btn_kefu
     * uses. Returning true consumes the press, so the click handler does not run as well.
     */
    @OnLongClick(R.id.btn_kefu)
    public boolean btn_kefus() {
        copyurl(getString(R.string.QQnum));
        return true;
    }

    @OnClick(R.id.btn_Qqun)
    public void btn_Qqun() {
        turnQqun();
    }

    @OnClick(R.id.btn_kefu)
    public void btn_kefu() {
        String qq = getString(R.string.QQnum);
        // Any non-empty value stored under pre_gonglue_qq replaces the resource number.
        // TextUtils.isEmpty treats both null and "" as absent, so either case falls back to
        // R.string.QQnum.
        String cloud_qq = PreferencesUtils.getString(this, "pre_gonglue_qq");
        if (!TextUtils.isEmpty(cloud_qq)) {
            qq = cloud_qq;
        }
        // Opens the QQ chat scheme; if no app handles it, the tap does nothing.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Copies any given text to the clipboard and confirms with a long toast; its only caller
     * passes a QQ number, not a URL.
     */
    public void copyurl(String url) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(url);
        ToastUtils.showLongToast(R.string.copyed);

    }

    /**
     * Picks the group link: the stored pre_gonglue_qq_qunurl when it is non-empty, otherwise the
     * built-in URL.
     */
    public void turnQqun() {
        String qqurl = "http://qm.qq.com/cgi-bin/qm/qr?k=GROUP_KEY_PLACEHOLDER";
        String cloud_url = PreferencesUtils.getString(ContextUtils.getApplicationContext(), "pre_gonglue_qq_qunurl");
        if (!TextUtils.isEmpty(cloud_url)) {
            qqurl = cloud_url;
        }

        // Passing id -1 tells CourseActivity to load this URL directly in its WebView instead of
        // asking its presenter for a course.
        CourseActivity.ActionStart(this, -1, qqurl);
    }
}
