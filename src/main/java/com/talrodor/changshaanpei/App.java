package com.talrodor.changshaanpei;

import android.content.Context;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.hjq.toast.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.talrodor.changshaanpei.baidu.ExampleApplication;
import com.talrodor.changshaanpei.dao.DaoMaster;
import com.talrodor.changshaanpei.dao.DaoSession;
import com.talrodor.changshaanpei.database.MySQLiteOpenHelper;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. It extends the face-verification ExampleApplication, whose start-up work
 * runs first. Third-party SDKs that collect data start only once the privacy policy is accepted:
 * from the policy dialog through initializeSDKs, or here at start-up when it was accepted before.
 */
public class App extends ExampleApplication {

    private static final String DB_NAME = "changshaanpei.db";

    /** The Application itself, set first thing in onCreate. */
    public static Context mContext;

    private static DaoSession sDaoSession;

    @Override
    public void onCreate() {
        mContext = this;
        super.onCreate();
        // Toasts carry the app's own messages, so they work before the policy is accepted.
        ToastUtils.init(this);
        initDatabase();
        if (LocalModle.hasReadpolicy()) {
            initializeSDKs();
        }
    }

    /** Opens the database; MySQLiteOpenHelper keeps the rows when the schema version rises. */
    private void initDatabase() {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this, DB_NAME, null);
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    /** The shared picker with the Glide loader; callers set its other options each time. */
    public static ImagePicker getImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        return imagePicker;
    }

    /** Starts the SDKs that need the user's consent (push, X5 web core). */
    public void initializeSDKs() {
        JPushInterface.init(this);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                LogUtils.d("App", "X5 core loaded: " + isX5Core);
            }
        });
    }

    /** Sets the video SDK's download directory before a player or the public class list is used. */
    public void initPolyvCilent() {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        File base = getExternalFilesDir(null);
        client.setDownloadDir(new File(base != null ? base : getFilesDir(), "polyvdownload"));
    }
}
