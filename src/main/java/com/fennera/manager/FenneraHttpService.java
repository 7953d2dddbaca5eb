package com.fennera.manager;

import android.content.Context;
import java.util.Map;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** GET requests to the ad server; params (may be null) are added to the query. */
public final class FenneraHttpService {
    private static final OkHttpClient client = new OkHttpClient();

    public static Call get(Context context, String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return client.newCall(new Request.Builder().url(builder.build()).build());
    }
}
