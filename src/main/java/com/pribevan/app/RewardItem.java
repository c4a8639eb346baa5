/*
 * One friend-reward entry read from JSON at construction; a missing key leaves its field as ""
 * rather than null, and money stays text.
 */
package com.pribevan.app;

import org.json.JSONObject;

/**
 * 好友奖励的一条记录 (/user/friendreward 的 data.list[])
 */
public class RewardItem {
    private final String time;
    private final String remark;
    private final String money;

    public RewardItem(JSONObject json) {
        time = json.optString("time");
        remark = json.optString("remark");
        money = json.optString("money");
    }

    public String getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }
}
