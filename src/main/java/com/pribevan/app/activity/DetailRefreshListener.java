/*
 * Pull-down refresh for account details: the page goes back to 1 and the current type is reloaded.
 * DetailListCallback clears the list when the reply reports page 1.
 */
package com.pribevan.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 账户明细下拉刷新: 当前标签从第一页重新加载
 */
public class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final DetailActivity activity;

    public DetailRefreshListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadRecords(activity.type);
    }
}
