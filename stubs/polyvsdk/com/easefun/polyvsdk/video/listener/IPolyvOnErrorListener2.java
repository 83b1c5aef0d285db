/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: general player error */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {
    /** @return true when the error was handled */
    boolean onError();
}
