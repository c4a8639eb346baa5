/*
 * Merges a page of account records from the server reply into DetailActivity's list. The refresh
 * spinner is stopped whether the call succeeds or fails.
 */
package com.pribevan.app.activity;

import com.pribevan.app.AccountRecord;
import com.pribevan.app.util.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 账户明细的回答: 第一页替换列表, 后面的页接在后面
 */
public class DetailListCallback implements ApiCallback {
    private final DetailActivity activity;

    public DetailListCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // The reset follows the page number the server echoes back, not the activity's page
            // field; any other page is appended.
            if (data.optInt("page") == 1) {
                activity.records.clear();
            }
            JSONArray list = data.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                activity.records.add(new AccountRecord(list.optJSONObject(i)));
            }
            // Runs even when the reply holds no list, so the view still matches the list after a
            // page-1 clear.
            activity.adapter.notifyDataSetChanged();
        }
        // Outside the data check, so a reply without data still stops the spinner.
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Exception e) {
        activity.refreshListView.onRefreshComplete();
    }
}
