/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: advert count-down callback (the stand-in
 * plays no adverts) */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnAdvertisementCountDownListener {
    void onCountDown(int time);

    void onEnd();

    void advertText(String text);

    void onSkipButtonShow(boolean canSkip, String code);
}
