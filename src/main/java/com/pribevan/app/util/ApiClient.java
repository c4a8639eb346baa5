/*
 * Sends form-encoded POST requests through the OkHttpClient from OkModule and hands each answer to
 * an ApiCallback on the main thread. Callers take the single instance from getInstance, usually
 * build headers with getHeaders, and call request, which returns at once while the network work
 * runs on OkHttp's threads. Each request ends in exactly one callback: onSuccess with the parsed
 * JSON object, or onFailure for a transport error, a non-2xx status or a body that is not a JSON
 * object.
 */
package com.pribevan.app.util;

import android.content.Context;
import android.os.Handler;

import com.pribevan.app.model.OkModule;
import com.pribevan.app.utils.ChannelUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 旧版界面的接口请求: 参数以表单 POST 发出, 走 OkModule 的 OkHttpClient, 回答在主线程交给回调.
 */
public class ApiClient {
    private static ApiClient instance;

    /**
     * synchronized so two threads asking at once still share one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * 每个请求都带的头: 渠道号
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("channel", ChannelUtil.getChannel(context));
        return headers;
    }

    /**
     * params is iterated without a null check, so pass an empty map for a request with no fields;
     * headers may be null.
     */
    public void request(Context context, String url, Map<String, String> headers, final ApiCallback callback,
                        Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
        }
        // OkHttp runs its Callback on a background thread; posting through this Handler lets the
        // ApiCallback touch views.
        final Handler main = new Handler(context.getMainLooper());
        OkModule.provideOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        // Turns a status such as 404 into IOException("HTTP 404"), so it takes the
                        // same failure path as a body that is not JSON.
                        throw new IOException("HTTP " + response.code());
                    }
                    json = new JSONObject(response.body().string());
                } catch (Exception e) {
                    error = e;
                } finally {
                    // Closing in finally frees the connection even when the status check or the
                    // parsing throws.
                    response.close();
                }
                final JSONObject answer = json;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailure(failure);
                        }
                    }
                });
            }
        });
    }
}
