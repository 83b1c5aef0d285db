/*
 * Constants naming the face license identifier and the license and key file names.
 */
package com.talrodor.changshaanpei.baidu;

public class Config {

    public static final String LICENSE_KEY = "YOUR_LICENSE_ID";

    public static final String LICENSE_NAME = "idl-license.face-android";

    public static final String KEY_NAME = "idl-key.face-android";
}
