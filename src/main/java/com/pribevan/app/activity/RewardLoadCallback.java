/*
 * Applies a reward page to RewardActivity. The three header counters are replaced from the reply,
 * then rows are replaced or appended according to the reload flag fixed at construction.
 */
package com.pribevan.app.activity;

import com.pribevan.app.RewardItem;
import com.pribevan.app.util.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 好友奖励的回答: 更新头部的统计; 重新加载时替换列表, 否则接在后面
 */
public class RewardLoadCallback implements ApiCallback {
    private final RewardActivity activity;
    private final boolean reload;

    public RewardLoadCallback(RewardActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // The counters are set from every reply, later pages included; a missing key shows "".
            activity.inviteCountText.setText(data.optString("invite_count"));
            activity.friend7Text.setText(data.optString("friend7_count"));
            activity.hongbaoText.setText(data.optString("hongbao"));
            if (reload) {
                // Clearing only inside the data check keeps the old rows when the reply has no
                // data.
                activity.rewardItems.clear();
            }
            JSONArray list = data.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                activity.rewardItems.add(new RewardItem(list.optJSONObject(i)));
            }
            activity.adapter.notifyDataSetChanged();
        }
        // Reached with or without data, and onFailure below does the same, so the spinner stops in
        // every outcome.
        activity.pullToRefreshList.onRefreshComplete();
    }

    @Override
    public void onFailure(Exception e) {
        activity.pullToRefreshList.onRefreshComplete();
    }
}
