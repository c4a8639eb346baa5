/*
 * Shows a course page in a WebView, and the ID extra chooses where the content comes from. Any ID
 * other than -1 asks CoursePresenter for that course, and the answer arrives in showCouser with a
 * title and an HTML body. An ID of -1 loads the URL extra directly instead. ActionStart packs both
 * extras, and the presenter is attached to this view before any request is made.
 */
package com.pribevan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pribevan.app.BaseActivity;
import com.pribevan.app.R;
import com.pribevan.app.bean.CourseDetail;
import com.pribevan.app.ui.contract.CourseContract;
import com.pribevan.app.ui.presenter.CoursePresenter;

public class CourseActivity extends BaseActivity implements CourseContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    public static void ActionStart(Context context, int id, String url) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    public void initDatas() {
        coursePresenter = new CoursePresenter();
        coursePresenter.attachView(this);
        // A missing ID extra defaults to 1, which fetches course 1. AboutUsActivity passes -1
        // explicitly to take the direct-URL path.
        id = getIntent().getIntExtra("ID", 1);
        url = getIntent().getStringExtra("URL");
        if (id != -1) {
            coursePresenter.getshowCouser(id);
        } else {
            web_course.loadUrl(url);
        }
        // JavaScript is enabled for both paths, the direct URL and the presenter's HTML.
        WebSettings webSettings = web_course.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void configViews() {

    }

    CoursePresenter coursePresenter;

    @Override
    public void showCouser(CourseDetail courseDetail) {
        if (courseDetail != null) {
            // Titles longer than 12 characters are cut. For example, a 20-character title shows
            // its first 12 characters followed by "...", while a title of 12 or fewer characters
            // is shown whole.
            txt_title.setText(courseDetail.data.detail.title.length() > 12 ?
                    courseDetail.data.detail.title.substring(0, 12) + "..." : courseDetail.data.detail.title);
            // With a null base URL, the HTML is loaded as plain data, so relative links inside the
            // content have no page address to resolve against.
            web_course.loadDataWithBaseURL(null, courseDetail.data.detail.content, "text/html", "utf-8", null);

        }
    }

    /**
     * Errors and completion leave the screen unchanged: no message is shown and the web view keeps
     * whatever it had.
     */
    @Override
    public void showError() {

    }

    @Override
    public void complete() {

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

    @Bind(R.id.web_course)
    WebView web_course;

    /**
     * id -1 marks the direct-URL mode; url is only read in that mode.
     */
    private int id;
    private String url;
}
