/*
 * Resets the reward page number to 1 and reloads with true, which tells RewardLoadCallback to
 * clear the current rows before adding the first page.
 */
package com.pribevan.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 好友奖励下拉刷新: 从第一页重新加载
 */
public class RefreshDownListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final RewardActivity activity;

    public RefreshDownListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNumber = 1;
        activity.loadRewards(true);
    }
}
