/*
 * Moves account details one page forward: the page counter is raised before the request, so
 * loadRecords fetches the next page for the current type.
 */
package com.pribevan.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 账户明细滑到最后一行: 加载当前标签的下一页
 */
public class DetailLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final DetailActivity activity;

    public DetailLoadMoreListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.page++;
        activity.loadRecords(activity.type);
    }
}
