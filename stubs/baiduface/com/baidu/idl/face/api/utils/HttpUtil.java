/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * posts a JSON body to the face cloud with OkHttp and answers on the main thread. A non-2xx reply
 * is reported as a FaceException carrying the HTTP code. */
package com.baidu.idl.face.api.utils;

import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.exception.FaceException;
import com.baidu.idl.face.api.model.DynamicParams;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtil {
    /** Code for a request that got no HTTP reply at all. */
    public static final int ERROR_NETWORK = 10000;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile HttpUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    public void post(String url, DynamicParams params, OnResultListener<String> listener) {
        post(url, params.toJson(), listener);
    }

    public void post(String url, JSONObject json, OnResultListener<String> listener) {
        post(url, json.toString(), listener);
    }

    public void post(String url, String json, final OnResultListener<String> listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        } catch (RuntimeException e) {
            deliver(listener, null, new FaceException(ERROR_NETWORK, "bad url: " + url, e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new FaceException(ERROR_NETWORK, "network error: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        deliver(listener, text, null);
                    } else {
                        deliver(listener, null, new FaceException(response.code(), text));
                    }
                }
            }
        });
    }

    private void deliver(final OnResultListener<String> listener, final String result,
                         final FaceException error) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResult(result);
                }
            }
        });
    }
}
