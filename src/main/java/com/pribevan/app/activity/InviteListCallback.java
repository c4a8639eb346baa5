/*
 * Applies a page of invited friends to Invitation2Activity's list. The refresh flag, fixed at
 * construction by the caller, decides whether the page replaces or extends the rows.
 */
package com.pribevan.app.activity;

import com.pribevan.app.InviteItem;
import com.pribevan.app.util.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邀请好友列表的回答: 刷新时替换列表, 否则接在后面
 */
public class InviteListCallback implements ApiCallback {
    private final Invitation2Activity activity;
    private final boolean refresh;

    public InviteListCallback(Invitation2Activity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            if (refresh) {
                // The list is cleared only once the reply holds data, so a failed reply or one
                // without data leaves the current rows visible.
                activity.friends.clear();
            }
            JSONArray list = data.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                activity.friends.add(new InviteItem(list.optJSONObject(i)));
            }
            activity.adapter.notifyDataSetChanged();
        }
        // Reached with or without data, and onFailure does the same, so the spinner stops in every
        // outcome.
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Exception e) {
        activity.refreshListView.onRefreshComplete();
    }
}
