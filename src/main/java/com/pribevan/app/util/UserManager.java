/*
 * Reads the logged-in user's id from the app preferences under "userid"; a missing value comes
 * back as an empty string, and isLoggedIn is true only for a non-empty id.
 */
package com.pribevan.app.util;

import android.text.TextUtils;

import com.pribevan.app.utils.ContextUtils;
import com.pribevan.app.utils.PreferencesUtils;

/**
 * 当前用户: 登录后用户 id 存在偏好设置里
 */
public class UserManager {
    private static final String KEY_USER_ID = "userid";

    /** 保存的用户 id, 未登录时为 "" */
    public static String getUserId() {
        String id = PreferencesUtils.getString(ContextUtils.getApplicationContext(), KEY_USER_ID);
        return id == null ? "" : id;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }
}
