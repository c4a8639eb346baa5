package com.pribevan.app.util;

import org.json.JSONObject;

/**
 * ApiClient.request 的回调, 在主线程调用
 */
public interface ApiCallback {

    /** 服务器的回答 (整个 JSON) */
    void onSuccess(JSONObject json);

    /** 网络错误、HTTP 错误或回答不是 JSON */
    void onFailure(Exception e);
}
