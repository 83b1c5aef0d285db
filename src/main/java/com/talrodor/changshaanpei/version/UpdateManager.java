/*
 * checkUpdate starts the flow with an asynchronous GET whose reply arrives on the main thread.
 * onResponse parses the reply with Gson, and isNewer compares its versionNumber with the installed
 * package's version code. Only a newer version reaches showDialog, where confirming calls
 * download. download fetches the APK on an RxJava IO thread, then returns to the main thread to
 * install it or report failure. Both requests use the one Retrofit instance built in the
 * constructor, and mShowNoUpdate decides whether the outcomes with no update produce a toast.
 */
package com.talrodor.changshaanpei.version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.version.dialog.ConfirmDialog;
import com.talrodor.changshaanpei.version.entity.UpdateEntity;
import com.talrodor.changshaanpei.version.entity.UpdateInfoEntity;
import com.talrodor.changshaanpei.version.net.FileRequest;
import com.talrodor.changshaanpei.version.net.GetRequest;
import com.talrodor.changshaanpei.version.util.Constant;
import com.talrodor.changshaanpei.version.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Self-update from the update server (Constant.URL_BASE): asks manage/checkVersion for this
 * system's latest release; when its versionNumber is above this app's version code, a
 * ConfirmDialog shows the version and what changed, and confirming downloads the APK from
 * apks/&lt;filePath&gt; into StorageUtil.getDownloadPath and opens the installer on it. A reply
 * counts only with code 200.
 */
public class UpdateManager {
    /**
     * The success code inside the JSON body, checked in addition to the HTTP status.
     */
    private static final int CODE_OK = 200;

    private final Context mContext;
    private final boolean mShowNoUpdate;
    /**
     * Used for both the version check and the APK download.
     */
    private final Retrofit mRetrofit;

    /**
     * @param showNoUpdate whether to tell the user when there is no newer version or the check
     *                     failed; otherwise only a newer version is shown.
     */
    public UpdateManager(Context context, boolean showNoUpdate) {
        this.mContext = context;
        this.mShowNoUpdate = showNoUpdate;
        // Replies are handed to the main thread (the dialog is built there), on any platform.
        this.mRetrofit = new Retrofit.Builder().baseUrl(Constant.URL_BASE)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }

    public void checkUpdate() {
        String url = Constant.URL_APP_VERSION + "?systemUuid=" + Constant.VERSION_SYSTEMUUID;
        mRetrofit.create(GetRequest.class).getUrl(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                UpdateInfoEntity info = null;
                // try-with-resources closes the body on every path and skips the close when body()
                // is null.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        // A malformed body throws here, and the catch below leaves info null, so
                        // the user sees the no-update message instead of a crash.
                        UpdateEntity entity = new Gson().fromJson(body.string(), UpdateEntity.class);
                        if (entity != null && entity.code == CODE_OK) {
                            info = entity.data;
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                // Every other outcome takes the else branch, including a failed parse or a code
                // other than 200; only a readable reply with a higher version shows the dialog.
                if (info != null && isNewer(info)) {
                    showDialog(info);
                } else {
                    tell("当前已是最新版本");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                tell("检查更新失败");
            }
        });
    }

    private boolean isNewer(UpdateInfoEntity info) {
        try {
            // A null or non-numeric versionNumber throws here and counts as not newer. For
            // example, " 105 " trims to 105, which beats an installed code of 104.
            return Long.parseLong(info.versionNumber.trim()) > localVersionCode();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private long localVersionCode() {
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return pi.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // No server number can exceed Long.MAX_VALUE, so an unreadable local version means no
            // update is ever offered.
            return Long.MAX_VALUE;
        }
    }

    private void showDialog(final UpdateInfoEntity info) {
        // A dialog needs a live window, so nothing is shown for an activity that is already
        // finishing.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(mContext, new ConfirmDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                download(info);
            }
        });
        dialog.setVersion("发现新版本 " + (info.versionName == null ? "" : info.versionName));
        dialog.setContent(info.iterationContent == null ? "" : info.iterationContent);
    }

    private void download(UpdateInfoEntity info) {
        final String url = Constant.URL_BASE + String.format(Constant.URL_APP_DOWNLOAD, info.filePath);
        // The saved file takes the last segment of filePath, so a/b/app-2.apk gives app-2.apk; an
        // empty filePath falls back to update.apk.
        String name = TextUtils.isEmpty(info.filePath) ? "update.apk" : new File(info.filePath).getName();
        final File target = new File(StorageUtil.getDownloadPath(mContext), name);
        final FileRequest request = mRetrofit.create(FileRequest.class);
        ToastUtils.show("正在下载新版本");
        Observable.fromCallable(() -> {
            // execute() runs synchronously on this IO thread; the constructor's main-thread
            // executor applies only to enqueued callbacks.
            Response<ResponseBody> response = request.download(url).execute();
            if (!response.isSuccessful() || response.body() == null) {
                // Throwing sends the failure to the error consumer below, the same way an I/O
                // error during the copy does.
                throw new IOException("download failed: HTTP " + response.code());
            }
            try (ResponseBody body = response.body();
                 InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(target)) {
                // Copies in 8 KB chunks until read returns -1; the body and both streams are
                // closed even if a write fails.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return target;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        install(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Removes any partly written APK so no broken file is left in the download
                        // folder.
                        target.delete();
                        ToastUtils.show("下载失败");
                    }
                });
    }

    /** Opens the system installer on the APK, through the app's FileProvider. */
    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri. NEW_TASK allows the start from a
        // Context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void tell(String msg) {
        // Only the no-update and check-failed messages go through here; the download toasts always
        // show.
        if (mShowNoUpdate) {
            ToastUtils.show(msg);
        }
    }
}
