package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sharing to WeChat through its open SDK. Without WeChat installed nothing is sent and the user
 * is told so.
 */
public class MobShareUtiles {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    /**
     * Shares a web page. contestId and contestAnswerId, when not empty, are added to the url as
     * query parameters of the same names. scene is WeChat's own: 0 a chat, 1 Moments.
     */
    public static void shareUrl2pyq(String url, String contestId, String contestAnswerId, int scene,
                                    String title, String description) {
        IWXAPI api = api(App.mContext);
        if (api == null) {
            return;
        }
        StringBuilder link = new StringBuilder(url == null ? "" : url);
        appendParam(link, "contestId", contestId);
        appendParam(link, "contestAnswerId", contestAnswerId);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = link.toString();
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        send(api, msg, "webpage", scene);
    }

    /**
     * Downloads the picture at imageUrl and shares it to a WeChat chat.
     */
    public static void shareImg2WX(final String imageUrl) {
        final IWXAPI api = api(App.mContext);
        if (api == null) {
            return;
        }
        Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute()) {
                InputStream in = response.body().byteStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (!response.isSuccessful() || bitmap == null) {
                    throw new IllegalStateException("图片下载失败");
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        shareBitmap(api, bitmap, "img");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.show("图片获取失败");
                    }
                });
    }

    /**
     * Shares a drawable of the app to a WeChat chat; tag names the share.
     */
    public static void shareImgFromLocal2WX(Context context, int drawableRes, String tag) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        if (bitmap == null) {
            return;
        }
        shareBitmap(api, bitmap, tag);
    }

    private static void shareBitmap(IWXAPI api, Bitmap bitmap, String tag) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        send(api, msg, tag, SendMessageToWX.Req.WXSceneSession);
    }

    private static void send(IWXAPI api, WXMediaMessage msg, String tag, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = tag + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return null;
        }
        return api;
    }

    private static void appendParam(StringBuilder link, String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        link.append(link.indexOf("?") < 0 ? '?' : '&').append(name).append('=').append(value);
    }
}
