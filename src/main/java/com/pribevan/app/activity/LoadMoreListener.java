/*
 * Raises RewardActivity's page number before loading and passes false, so RewardLoadCallback
 * appends the new page instead of replacing the list.
 */
package com.pribevan.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 好友奖励滑到最后一行: 加载下一页
 */
public class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final RewardActivity activity;

    public LoadMoreListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.pageNumber++;
        activity.loadRewards(false);
    }
}
