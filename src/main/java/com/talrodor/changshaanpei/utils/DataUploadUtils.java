/*
 * Turns an agreement text into a view with a clickable, coloured "模版下载" link that downloads a file
 * from a stored URL, and lets a long press copy that URL to the clipboard. initTongyi stores the
 * URL and wires up the span. The span's click calls onDownloadClick, which asks for storage
 * permissions, downloads through CachePDFUtils on an IO thread and reports the result with toasts
 * on the main thread. The activity passed to the constructor supplies resources, system services
 * and the permission request.
 */
package com.talrodor.changshaanpei.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class DataUploadUtils {

    /**
     * Set by initTongyi and read at click time, so both the span and the long press use the most
     * recently stored URL.
     */
    private String dynamicUrl;
    private Activity activity;

    public DataUploadUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * tongyi must contain the four-character phrase "模版下载", because indexOf returns -1 otherwise
     * and setSpan rejects a negative range. The click span and the colour span both cover exactly
     * those four characters, e.g. "请点击模版下载" gets spans from 3 to 7.
     */
    public void initTongyi(TextView tvTongyi, String dynamicUrl,String tongyi){
        this.dynamicUrl = dynamicUrl;
        String str = tongyi;
        SpannableString spannableString = new SpannableString(str);//展示的文字
        spannableString.setSpan(shenqing, str.indexOf("模版下载"), str.indexOf("模版下载") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.coloryinsi)), str.indexOf("模版下载"), str.indexOf("模版下载") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTongyi.setText(spannableString);
        // LinkMovementMethod routes touches to ClickableSpan; without it the link does not react.
        tvTongyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvTongyi.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the stored URL as plain text labelled "URL".
                cmb.setPrimaryClip(ClipData.newPlainText("URL", DataUploadUtils.this.dynamicUrl));
                Toast.makeText(DataUploadUtils.this.activity, "URL已复制到剪贴板", Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no further handling follows.
                return true;
            }
        });
    }

    /**
     * Created as a field initializer with each instance. It reads dynamicUrl when clicked, not
     * when created.
     */
    ClickableSpan shenqing = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            onDownloadClick(dynamicUrl);
        }
    };

    @SuppressLint("CheckResult")
    public void onDownloadClick(String url){
        // Both storage permissions are requested together, and the consumer receives true only
        // when all of them are granted.
        new RxPermissions(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The URL passes through map on an IO thread (subscribeOn), so the
                            // blocking download never runs on the main thread; observeOn then
                            // delivers the path to the main thread for the toasts.
                            Observable.just(url).map(new Function<String, String>() {
                                @Override
                                public String apply(String s) throws Exception {
                                    // downFileToPath returns null for a non-200 status. RxJava 2
                                    // rejects null from map, so that case also reaches the error
                                    // consumer.
                                    return CachePDFUtils.downFileToPath(s);
                                }
                            }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                }
                            }).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            if (s != null) {
                                                ToastUtils.show("文件下载成功，保存路径：" + s);
                                            } else {
                                                ToastUtils.show("文件下载失败");
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // 请求失败或下载接口返回空路径
                                            ToastUtils.show("文件下载失败");
                                        }
                                    });
                        }else{
                            // If either permission is denied, only this toast is shown and nothing
                            // is downloaded.
                            ToastUtils.show("请打开手机文件权限");
                        }
                    }
                });
    }
}
