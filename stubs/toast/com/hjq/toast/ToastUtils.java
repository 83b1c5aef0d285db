/* Stand-in for ToastUtils (com.hjq.toast), not served: shows android.widget.Toast on the main thread with the
 * application context given to init(Application). */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows each message as a plain short android.widget.Toast, posting to the main thread when called
 * elsewhere; show throws until init is called.
 */
public final class ToastUtils {
    private static Application sApplication;
    private static Handler sHandler;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(int id) {
        checkInit();
        show(sApplication.getString(id));
    }

    public static void show(final CharSequence text) {
        checkInit();
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            sHandler.post(toast);
        }
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
    }
}
