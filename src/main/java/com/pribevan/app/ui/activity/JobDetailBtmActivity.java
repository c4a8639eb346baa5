/*
 * Shows one job's full details. The ID extra is sent to JobDetail_BtmPresenter, and
 * showJobDetail_btm copies the returned detail fields into the text views; if the response, its
 * data or its detail is missing, the screen closes. Contact info arrives as a JSON string that is
 * parsed for tel and email. The requirements string is reshaped by getRes into one item per line.
 * Opening the screen also records an analytics event through MobclickAgent.
 */
package com.pribevan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pribevan.app.BaseActivity;
import com.pribevan.app.R;
import com.pribevan.app.bean.JobDetail_btm;
import com.pribevan.app.ui.contract.JobDetail_BtmContract;
import com.pribevan.app.ui.presenter.JobDetail_BtmPresenter;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class JobDetailBtmActivity extends BaseActivity implements JobDetail_BtmContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail_btm;
    }

    public static void ActionStart(Context context, int id) {
        Intent intent = new Intent(context, JobDetailBtmActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public void initDatas() {
        // A missing ID extra defaults to 1.
        id = getIntent().getIntExtra("ID", 1);
        jobDetail_btmPresenter = new JobDetail_BtmPresenter();
        jobDetail_btmPresenter.attachView(this);
        jobDetail_btmPresenter.getJobDetail_Btm(id);
        txt_title.setText(R.string.job_detail);
        // The event is sent on every open, before any data has arrived, so it counts screen views
        // rather than successful loads.
        MobclickAgent.onEvent(this, "sc_jzinfo_show");
    }

    @Override
    public void configViews() {

    }

    JobDetail_BtmPresenter jobDetail_btmPresenter;

    @OnClick(R.id.img_back)
    public void img_back() {
        onBackPressed();
    }

    @Override
    public void showJobDetail_btm(JobDetail_btm jobDetial_btm) { //工作详情 - 详细
        if (jobDetial_btm != null && jobDetial_btm.data != null && jobDetial_btm.data.detail != null) {
            JobDetail_btm.DataBean.DetailBean btmBean = jobDetial_btm.data.detail;
            txt_job_title.setText(btmBean.title);
            txt_money.setTextColor(getResources().getColor(R.color.app_common));
            txt_money.setText(btmBean.salary);
            txt_job_local.setText(btmBean.city);
            txt_job_date.setText(btmBean.date);
            txt_type.setText(btmBean.type);
            // count is followed by the character 人; for example, 5 shows as "5人".
            txt_num_peo.setText(btmBean.count + "人");
            txt_company.setText(btmBean.publisher);
            txt_work_time.setText(btmBean.time);
            txt_request.setText(getRes(btmBean.req));
            txt_work_content.setText(btmBean.detail);
            txt_dress_detail.setText(btmBean.addr);
            txt_line_peo.setText(btmBean.area);  //联系人
            // tel and email start empty, so a contact_info string that fails to parse still
            // produces the label line, just with blank values.
            String tel = "";
            String email = "";
            try {
                JSONObject object = new JSONObject(btmBean.contact_info);
                // optString gives "" for a key that is absent, so a missing tel or email shows as
                // blank instead of throwing.
                tel = object.optString("tel");
                email = object.optString("email");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no usable JSON, both values stay empty and the line reads "电话: ;  邮箱: ".
            txt_line_type.setText("电话: " + tel + ";  邮箱: " + email);  //联系电话和邮箱
        } else {  //如果返回数据不正确,就关闭本窗口
            finish();
        }
    }

    /**
     * A failed request leaves the screen open with blank fields; only a successful response
     * without usable detail closes it.
     */
    @Override
    public void showError() {

    }

    @Override
    public void complete() {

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

    @Bind(R.id.txt_job_title)
    TextView txt_job_title; //工作标题

    @Bind(R.id.txt_job_money)
    TextView txt_money;  //工作薪水

    @Bind(R.id.txt_job_local)
    TextView txt_job_local;  //工作地点

    @Bind(R.id.txt_job_date)
    TextView txt_job_date;  //工作日期

    @Bind(R.id.txt_type)
    TextView txt_type;  //工作类型

    @Bind(R.id.txt_num_peo)
    TextView txt_num_peo;  //工作人数

    @Bind(R.id.txt_company)
    TextView txt_company;  //工作公司名

    @Bind(R.id.txt_work_time)
    TextView txt_work_time;  //工作时间
    @Bind(R.id.txt_request)
    TextView txt_request;  //工作要求
    @Bind(R.id.txt_work_content)
    TextView txt_work_content;  //工作内容
    @Bind(R.id.txt_dress_detail)
    TextView txt_dress_detail;  //工作详细地址
    @Bind(R.id.txt_line_peo)
    TextView txt_line_peo;  //联系人
    @Bind(R.id.txt_line_type)
    TextView txt_line_type;  //联系电话,邮箱

    private int id;

    public String getRes(String req) {
        // Drops the first and last characters (brackets), then puts each comma-separated item on
        // its own line; e.g. "[a,b]" gives "a\nb\n".
        // A missing or shorter value is returned as it is.
        if (req == null || req.length() < 2) {
            return req;
        }
        String request = req.substring(1, req.length() - 1);
        // split drops trailing empty strings, so "[a,]" gives just "a\n". Spaces are kept, so "[a,
        // b]" gives "a\n b\n". An empty list "[]" gives a single "\n", because splitting "" yields
        // one empty item.
        String[] items = request.split(",");
        StringBuffer stringBuffer = new StringBuffer();
        for (String item : items) {
            stringBuffer.append(item + "\n");
        }
        return stringBuffer.toString();
    }
}
