/*
 * Shared HTTP set-up: one lazily built OkHttpClient whose interceptor can reroute every request,
 * and a Proxy for other connections built from the same system property.
 */
package com.pribevan.app.model;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 提供全局的 OkHttpClient.
 * 设置了系统属性 pribevan.server (host:port) 时, 所有请求都发往该地址, 不再访问代码里写的主机;
 * 下载 (FileDownloader) 经 provideProxy() 同样发往该地址.
 */
public class OkModule {
    public static final String SERVER_PROPERTY = "pribevan.server";

    private static OkHttpClient client;

    public static synchronized OkHttpClient provideOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Read on every request, so setting or clearing the property takes effect
                    // without rebuilding the client.
                    String server = System.getProperty(SERVER_PROPERTY);
                    if (server != null && !server.isEmpty()) {
                        HttpUrl target = HttpUrl.get("http://" + server + "/");
                        HttpUrl url = request.url().newBuilder().scheme("http")
                                .host(target.host()).port(target.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
        }
        return client;
    }

    /**
     * Returns NO_PROXY when the property is unset or empty, and otherwise an HTTP proxy at the
     * property's host and port.
     */
    public static Proxy provideProxy() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return Proxy.NO_PROXY;
        }
        HttpUrl target = HttpUrl.get("http://" + server + "/");
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(target.host(), target.port()));
    }
}
