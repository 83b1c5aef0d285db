package com.talrodor.changshaanpei.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.api.OnResultListener;
import com.baidu.idl.face.api.exception.FaceException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The face cloud's HTTP calls for APIService: POSTs made with OkHttp, answered on the main thread.
 * A request with no reply is reported as code 10000, a non-2xx reply as its HTTP code, and a reply
 * the cloud marks as failed as its own error code and message. The tokens it gets are also stored
 * in APIService, which the later calls read.
 */
public class HttpUtil {
    public static final int ERROR_NETWORK = 10000;
    public static final int ERROR_PARSE = 11000;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile HttpUtil instance;
    private OkHttpClient client;
    private Handler handler;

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

    /** Makes the HTTP client; calling it again keeps the one made. */
    public synchronized void init() {
        if (client == null) {
            client = new OkHttpClient();
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * OAuth token: params are the query string appended to url. The token is stored in APIService.
     */
    public void getAccessToken(final OnResultListener<AccessToken> listener, String url, String params) {
        post(url + params, RequestBody.create(null, new byte[0]), new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("error")) {
                        fail(listener, new FaceException(ERROR_PARSE, json.optString("error_description", json.optString("error"))));
                        return;
                    }
                    AccessToken token = new AccessTokenParser().parse(result);
                    APIService.getInstance().setAccessToken(token.getAccessToken());
                    listener.onResult(token);
                } catch (FaceException e) {
                    fail(listener, e);
                } catch (JSONException e) {
                    fail(listener, new FaceException(ERROR_PARSE, "Json parse error", e));
                }
            }

            @Override
            public void onError(FaceException error) {
                fail(listener, error);
            }
        });
    }

    /**
     * Session token: args go as a JSON body; the reply's result.verify_token is stored in
     * APIService.
     */
    public void getVerifyToken(final OnResultListener<VerifyToken> listener, String url, Map<String, Object> args) {
        postJson(url, args, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject body = json.optJSONObject("result");
                    String value = body == null ? null : body.optString("verify_token", null);
                    if (!json.optBoolean("success") || value == null) {
                        fail(listener, new FaceException(json.optInt("error_code", ERROR_PARSE), json.optString("error_msg")));
                        return;
                    }
                    VerifyToken token = new VerifyToken();
                    token.setJson(result);
                    token.setVerifyToken(value);
                    APIService.getInstance().setVerifyToken(value);
                    listener.onResult(token);
                } catch (JSONException e) {
                    fail(listener, new FaceException(ERROR_PARSE, "Json parse error", e));
                }
            }

            @Override
            public void onError(FaceException error) {
                fail(listener, error);
            }
        });
    }

    /** ID-card submit: the map goes as a JSON body, the reply text is handed on as it is. */
    public void recognizeSubmit(OnResultListener<String> listener, String url, Map<String, Object> base64Map) {
        postJson(url, base64Map, listener);
    }

    /** Image match upload: the map goes as a JSON body, the reply text is handed on as it is. */
    public void imageMatch(OnResultListener<String> listener, String url, Map<String, Object> base64Map) {
        postJson(url, base64Map, listener);
    }

    private void postJson(String url, Map<String, Object> args, OnResultListener<String> listener) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : args.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            fail(listener, new FaceException(ERROR_PARSE, "Json build error", e));
            return;
        }
        post(url, RequestBody.create(JSON, json.toString()), listener);
    }

    private void post(String url, RequestBody body, final OnResultListener<String> listener) {
        init();
        final Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            fail(listener, new FaceException(ERROR_NETWORK, "bad url: " + url, e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new FaceException(ERROR_NETWORK, "network error: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody responseBody = response.body()) {
                    final String text = responseBody == null ? "" : responseBody.string();
                    if (!response.isSuccessful()) {
                        fail(listener, new FaceException(response.code(), text));
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(text);
                        }
                    });
                } catch (IOException e) {
                    fail(listener, new FaceException(ERROR_NETWORK, "network error: " + e.getMessage(), e));
                }
            }
        });
    }

    private <T> void fail(final OnResultListener<T> listener, final FaceException error) {
        init();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onError(error);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
