/*
 * Holds one account record read from a JSON object; every field is set once in the constructor and
 * each getter returns the stored string.
 */
package com.pribevan.app;

import org.json.JSONObject;

/**
 * 账户明细的一条记录 (/user/accountlist 的 data.list[])
 */
public class AccountRecord {
    private final String time;
    private final String description;
    private final String money;
    private final String imageUrl;

    /**
     * optString gives "" for a missing key, so no field is ever null, and money stays as text
     * rather than a number.
     */
    public AccountRecord(JSONObject json) {
        time = json.optString("time");
        description = json.optString("description");
        money = json.optString("money");
        imageUrl = json.optString("image_url");
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getMoney() {
        return money;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
