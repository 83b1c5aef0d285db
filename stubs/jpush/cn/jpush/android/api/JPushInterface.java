/* Stand-in for JPush (cn.jpush.android.api.JPushInterface), not served: the push registration the app
 * calls. There is no push service to reach, so alias and tags are kept in memory for the process,
 * as the service would hold them for this device (null or empty tags are not registrable and are
 * left out). */
package cn.jpush.android.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    /** The broadcast to the app when the user taps one of its push notifications (JPushServer sends it). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String TAG = "JPushInterface";
    static String alias;
    static Set<String> tags = Collections.emptySet();

    /** Starts the push client; there is no service to register with, so it only logs. */
    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.d(TAG, "setAlias #" + sequence + ": " + alias);
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new LinkedHashSet<String>();
        if (tags != null) {
            for (String tag : tags) {
                if (!TextUtils.isEmpty(tag)) {
                    kept.add(tag);
                }
            }
        }
        JPushInterface.tags = Collections.unmodifiableSet(kept);
        Log.d(TAG, "setTags #" + sequence + ": " + kept);
    }
}
