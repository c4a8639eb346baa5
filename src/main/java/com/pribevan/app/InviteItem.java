/*
 * One invited friend read from a JSON object; each field is set once in the constructor and
 * exposed through a getter.
 */
package com.pribevan.app;

import org.json.JSONObject;

/**
 * 邀请的一位好友 (/user/invite2 的 data.list[])
 */
public class InviteItem {
    private final String name;
    private final String time;
    private final int level;
    private final String totalMoney;
    private final String qq;
    private final String avatarUrl;

    public InviteItem(JSONObject json) {
        name = json.optString("name");
        time = json.optString("time");
        // optInt yields 0 when the key is missing or not a number; the string fields fall back to
        // "" rather than null.
        level = json.optInt("level");
        totalMoney = json.optString("total_money");
        qq = json.optString("qq");
        avatarUrl = json.optString("avatar_url");
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getLevel() {
        return level;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getQq() {
        return qq;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
