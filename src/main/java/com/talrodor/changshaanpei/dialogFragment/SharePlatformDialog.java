/*
 * Each platform button calls share with a WeChat scene and a channel number. share closes the
 * dialog and, if WeChat is installed, loads the picture on an io thread. It then sends the picture
 * on the main thread, and only when sendReq returns true does it pass the arguments to
 * recordShare. The four newInstance arguments are read at share time, not in onCreateView.
 * recordShare adds the stored member id before posting.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares a picture (a web address or a local file) to a WeChat chat or to Moments. When the
 * picture is an advertisement (advertiseId not empty), a share that reached WeChat is recorded
 * with advertise/share.do, shareChannels 1 for a chat and 2 for Moments. Without WeChat
 * installed nothing is sent and the user is told so.
 */
public class SharePlatformDialog extends WideDialogFragment {
    /**
     * The same id is passed to both createWXAPI and registerApp, and the SDK identifies this app
     * by it.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * This is the edge in pixels of the square thumbnail; every picture is scaled to 150×150
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    public static SharePlatformDialog newInstance(String deptEmpId, String classStuId, String img, String advertiseId) {
        Bundle args = new Bundle();
        args.putString("deptEmpId", deptEmpId);
        args.putString("classStuId", classStuId);
        args.putString("img", img);
        args.putString("advertiseId", advertiseId);
        SharePlatformDialog fragment = new SharePlatformDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_platform, container, false);
        view.findViewById(R.id.share_wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession, 1);
            }
        });
        view.findViewById(R.id.share_wx_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline, 2);
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }

    private void share(final int scene, final int channel) {
        // The bundle is read once into a final local, so the later callbacks use it without going
        // back to the fragment, which is already dismissed by then.
        final Bundle args = getArguments();
        // A new API object is created and registered on every tap; the third argument asks the SDK
        // to check WeChat's signature.
        final IWXAPI api = WXAPIFactory.createWXAPI(App.mContext, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // Dismissing before the install check means the dialog closes in every case, including
        // when only the "请先安装微信" toast follows.
        dismissAllowingStateLoss();
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        final String img = args.getString("img");
        // loadBitmap may do a blocking network call, so fromCallable runs it on Schedulers.io();
        // send and recordShare run after observeOn, on the main thread.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap(img);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        // sendReq returning true means the request was handed to WeChat, not that
                        // the user finished sharing; only then is the share recorded.
                        if (send(api, bitmap, scene)) {
                            recordShare(args, channel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed download and an undecodable file both end here, because
                        // loadBitmap throws rather than returning null.
                        ToastUtils.show("图片获取失败");
                    }
                });
    }

    /**
     * Any value starting with "http", which includes "https", is fetched with a new OkHttpClient;
     * anything else is treated as a file path. A non-2xx response, or bytes that don't decode,
     * leaves the bitmap null. A null bitmap becomes an IllegalStateException, so the caller's
     * error consumer is the one place failures show up.
     */
    private static Bitmap loadBitmap(String img) throws Exception {
        Bitmap bitmap;
        if (img != null && img.startsWith("http")) {
            // try-with-resources closes the Response, and with it the body stream, after decoding.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(img).build()).execute()) {
                bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            }
        } else {
            bitmap = BitmapFactory.decodeFile(img);
        }
        if (bitmap == null) {
            throw new IllegalStateException("no picture: " + img);
        }
        return bitmap;
    }

    private static boolean send(IWXAPI api, Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The thumbnail is scaled to 150×150 and compressed to JPEG at quality 80 into thumbData,
        // while the full bitmap travels in the WXImageObject. A 1080×1920 picture is squeezed to a
        // square here.
        Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" plus the millisecond clock, so each request carries its own
        // tag.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }

    private static void recordShare(Bundle args, int channel) {
        // Only advertisement shares are recorded; a null or empty advertiseId returns without any
        // request.
        if (TextUtils.isEmpty(args.getString("advertiseId"))) {
            return;
        }
        // Posts deptEmpId, the stored member id, classStuId, advertiseId and the channel (1 for a
        // chat, 2 for Moments). Only onHandleSuccess is overridden, and it shows "分享成功"; every
        // other outcome is left to BaseObserver.
        RetrofitFactory.getInstance().postShareAD(args.getString("deptEmpId"), LocalModle.getMemberId(),
                args.getString("classStuId"), args.getString("advertiseId"), channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ToastUtils.show("分享成功");
                    }
                });
    }
}
