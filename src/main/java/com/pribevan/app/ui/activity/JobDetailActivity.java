/*
 * Lists the jobs of one type. The type extra goes to JobDetailPresenter, and a non-empty list
 * returned to showJobDetail is shown in an LRecyclerView, while an empty or failed result reveals
 * the error view. The name extra is a string resource id, used as the screen title. Tapping a row
 * opens JobDetailBtmActivity with that row's job id, taken from the same listBeen list the adapter
 * was built from.
 */
package com.pribevan.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pribevan.app.BaseActivity;
import com.pribevan.app.R;
import com.pribevan.app.bean.JobDetial;
import com.pribevan.app.ui.adapter.JobDetailAdapter;
import com.pribevan.app.ui.contract.JobDetailContract;
import com.pribevan.app.ui.presenter.JobDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class JobDetailActivity extends BaseActivity implements JobDetailContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    /**
     * name is an int because it holds a string resource id, which initDatas resolves with
     * getString.
     */
    public static void ActionStart(Context context, int type, int name) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initDatas() {
        // Both extras default to 1 when they are missing.
        type = getIntent().getIntExtra("type", 1);
        name = getIntent().getIntExtra("name", 1);
        jobDetailPresenter = new JobDetailPresenter();
        jobDetailPresenter.attachView(this);
        jobDetailPresenter.getJobDetail(type);
        txt_title.setText(getResources().getString(name));

    }

    @Override
    public void configViews() {

    }

    /**
     * Starts empty. showJobDetail replaces the list rather than filling it, and the row click
     * listener reads whichever list is current.
     */
    private List<JobDetial.DataBean.ListBean> listBeen = new ArrayList<>();

    private JobDetailPresenter jobDetailPresenter;

    @Override
    public void showJobDetail(JobDetial jobDetial) {
        // Each link of the chain is checked, so a null response, null data, a null list or zero
        // items all show the error view. The list appears only when it has at least one item.
        if (jobDetial != null && jobDetial.data != null && jobDetial.data.list != null && jobDetial.data.list.size() > 0) {
            listBeen = jobDetial.data.list;
            setDatas();
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed request shows the same error view as an empty result.
     */
    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void complete() {

    }

    private LinearLayoutManager linearLayoutManager;
    private JobDetailAdapter jobDetailAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Builds a new layout manager and adapter on each call, so a repeat result replaces the whole
     * list instead of adding to it. Nested scrolling is turned off so the list does not take part
     * in a parent's nested scrolling.
     */
    public void setDatas() {
        rv_jobdetail.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        jobDetailAdapter = new JobDetailAdapter(this, listBeen);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(jobDetailAdapter);
        rv_jobdetail.setLayoutManager(linearLayoutManager);
        rv_jobdetail.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listBeen, the same list handed to the adapter, so the row at
                // position n opens the job at index n.
                JobDetailBtmActivity.ActionStart(JobDetailActivity.this, listBeen.get(position).id);

            }
        });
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

    private int type, name;
    @Bind(R.id.img_back)
    ImageView img_back;

    @Bind(R.id.txt_title)
    TextView txt_title;

    @Bind(R.id.rv_jobdetail)
    LRecyclerView rv_jobdetail;

    @Bind(R.id.error_view)
    View errorView;

}
