/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * resolves the UI module's string ids. The strings are in the app's resources under the same names
 * (see R); Android picks the language from the current configuration. */
package com.baidu.idl.face.platform.ui;

import android.content.Context;
import android.content.res.Resources;

public class FaceSDKResSettings {
    /** Set by BaseRecordActivity.onCreate. */
    static Context sContext;

    public static void initializeResId() {
        Context context = sContext;
        if (context == null) {
            return;
        }
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        R.string.faceLivenessMovetoFrameText = res.getIdentifier("faceLivenessMovetoFrameText", "string", pkg);
        R.string.faceLivenessVerifyFailedText = res.getIdentifier("faceLivenessVerifyFailedText", "string", pkg);
        R.string.faceLivenessKeepFacePositiveText =
                res.getIdentifier("faceLivenessKeepFacePositiveText", "string", pkg);
        R.string.faceLivenessMoreThanOneText = res.getIdentifier("faceLivenessMoreThanOneText", "string", pkg);
    }
}
