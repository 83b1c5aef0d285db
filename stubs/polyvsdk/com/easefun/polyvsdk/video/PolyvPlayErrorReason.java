/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: codes passed to
 * IPolyvOnVideoPlayErrorListener2 */
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** setVid was given an empty vid (the only play error the stand-in player can meet). */
    public static final int VID_IS_NULL = 1;

    private PolyvPlayErrorReason() {
    }

    /** Marks an int that holds one of the codes above. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
