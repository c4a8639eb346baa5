/*
 * Shows a vertical list of courses from Speak_FragmentPresenter. initDatas attaches the fragment
 * and requests the list once. showSpeak keeps the returned rows, setDatas rebuilds the adapter
 * around them, and a row tap opens the course screen for that row's id.
 */
package com.pribevan.app.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pribevan.app.BaseFragment;
import com.pribevan.app.R;
import com.pribevan.app.bean.CourseBean;
import com.pribevan.app.ui.activity.CourseActivity;
import com.pribevan.app.ui.adapter.SpeakAdapter;
import com.pribevan.app.ui.contract.Speak_FragmentContract;
import com.pribevan.app.ui.presenter.Speak_FragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 热门推荐
 */
public class SpeakFragment extends BaseFragment implements Speak_FragmentContract.View{

    @Bind(R.id.lrecyclerview)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private SpeakAdapter speakAdapter;
    private List<CourseBean.DataBean.ListBean> list = new ArrayList<>();
    Speak_FragmentPresenter speak_fragmentPresenter = new Speak_FragmentPresenter();

    public static SpeakFragment newInstance() {
        return new SpeakFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_speak;
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {
        speak_fragmentPresenter.attachView(this);
        speak_fragmentPresenter.getSpeak();
    }

    @Override
    public void configViews() {

    }

    @Override
    public void showSpeak(CourseBean courseBean) {
        // When the list is null the earlier rows stay, and they are empty before the first result.
        // setDatas still rebuilds the view either way.
        if (courseBean.data.list != null) {
            list = courseBean.data.list;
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
        // A new adapter on each call replaces the whole list instead of appending to it.
        speakAdapter =new SpeakAdapter(getContext(),list);
        lRecyclerViewAdapter =new LRecyclerViewAdapter(speakAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is read at click time, so the position indexes the current list, and an
                // empty string goes as the third argument.
                CourseActivity.ActionStart(getContext(),list.get(position).id, "");
            }
        });
    }
}
