/*
 * Exposes the app's custom push-message permission name as a constant.
 */
package com.talrodor.changshaanpei;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.talrodor.changshaanpei.permission.JPUSH_MESSAGE";
    }
}
