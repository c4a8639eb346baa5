/*
 * Shows the home list of jobs under a header grid of job categories. initDatas attaches the
 * fragment to its MainPresenter and builds the vertical layout manager. Each onResume asks the
 * presenter for jobs in Const.City, and showJob swaps in the returned list and rebuilds the
 * adapter through setDatas. Tapping a grid cell opens the category screen, and tapping a row opens
 * that job's detail.
 */
package com.pribevan.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pribevan.app.BaseFragment;
import com.pribevan.app.Const;
import com.pribevan.app.R;
import com.pribevan.app.bean.AutoComplete;
import com.pribevan.app.bean.Job;
import com.pribevan.app.ui.activity.JobDetailActivity;
import com.pribevan.app.ui.activity.JobDetailBtmActivity;
import com.pribevan.app.ui.adapter.GridAdapter;
import com.pribevan.app.ui.adapter.MainAdapter;
import com.pribevan.app.ui.contract.MainContract;
import com.pribevan.app.ui.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 主页
 */
public class MainFragment extends BaseFragment implements MainContract.View{

    @Bind(R.id.lrecyclerview)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    LinearLayoutManager linearLayoutManager;
    private MainAdapter mainAdapter;
    /**
     * Category title string ids, indexed by grid position in getMainTop. If the grid ever showed a
     * ninth cell, tapping it would throw ArrayIndexOutOfBoundsException.
     */
    private int[] jobnames = {R.string.g_kf,R.string.g_xs,R.string.g_pd,R.string.g_jj,R.string.g_sx,R.string.g_dy,R.string.g_yc,R.string.g_qt};
    MainPresenter mainPresenter = new MainPresenter();
    List<Job.DataBean.ListBean> list =new ArrayList<>();
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_job;
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {
        list = new ArrayList<>();
       mainPresenter.attachView(this);

        // setDatas uses this manager, so initDatas has to run before the first showJob.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @Override
    public void configViews() {

    }

    public View getMainTop(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_job_top,null);
        GridView gridView = (GridView) view.findViewById(R.id.gv_main);
        GridAdapter gridAdapter = new GridAdapter(getContext());
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category ids are 1-based: position 0 opens id 1 with the title jobnames[0].
                JobDetailActivity.ActionStart(getActivity(),position +1,jobnames[position]);
            }
        });
        return view;
    }

    @Override
    public void showMsg(AutoComplete autoComplete) {

    }

    @Override
    public void showJob(Job job) {
        // A null job, data or list keeps the previous list, so the view is rebuilt with the old
        // rows instead of being cleared.
        if (job!=null && job.data !=null && job.data.list!=null){
            list = job.data.list;
        }
        setDatas();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        // Turns pull-to-refresh off once loading completes.
        lRecyclerView.setPullRefreshEnabled(false);
    }


    public void  setDatas(){
        lRecyclerView.setNestedScrollingEnabled(false);
        // Each call builds a new adapter and a new header from getMainTop, so the view shows only
        // the current list with a single header.
        mainAdapter =new MainAdapter(getActivity(),list);
        lRecyclerViewAdapter =new LRecyclerViewAdapter(mainAdapter);
        lRecyclerView.setLayoutManager(linearLayoutManager);
        lRecyclerViewAdapter.addHeaderView(getMainTop());
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is read at click time, so after a later showJob the position indexes
                // the newest list.
                JobDetailBtmActivity.ActionStart(getContext(),list.get(position).id);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mainPresenter.getJob(Const.City);
    }
}
