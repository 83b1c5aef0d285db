package com.talrodor.changshaanpei;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushServer;

/**
 * The start command (README): starts the stub server and the app from IntroductionActivity, then
 * runs the steps given in -Dsteps, separated by ";": tap:ID_OR_TEXT (or ID/N, the Nth child; ID#K,
 * the Kth view with the id), type:ID=TEXT, back (the back key), wait:SECONDS, launch, network:off,
 * network:on, push:TEXT (a push to the signed-in member, its notification tapped); with no -Dsteps,
 * it reads them one a line from the file -Dsteps.in (start.sh passes its own input). It prints the
 * screen after the start and after each step; each step but wait comes a second of app time after the
 * last, as a person's would. The host answers as the phone: the user allows what the app asks for, a
 * camera app takes the picture, a media store keeps it. Pictures are drawn and decoded as on a phone
 * (native graphics). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        Host.startServer();
        Host host = new Host().asPhone().launch();
        System.out.println("== start\n" + host.screen());
        String steps = System.getProperty("steps", "");
        String from = System.getProperty("steps.in", "");
        BufferedReader in = steps.isEmpty() && !from.isEmpty()
                ? new BufferedReader(new InputStreamReader(new FileInputStream(from), StandardCharsets.UTF_8))
                : new BufferedReader(new StringReader(steps.replace(';', '\n')));
        for (String step; (step = in.readLine()) != null; ) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            String undone = "";
            String shown = "";
            try {
                if (host.top() != null && !step.startsWith("wait:")) {
                    // A person's steps come at least a second apart: that much app time passes first.
                    host.waitSeconds(1);
                }
                if (step.equals("launch")) {
                    host.close().launch();
                } else if (step.equals("network:off") || step.equals("network:on")) {
                    host.network(step.endsWith("on"));
                } else if (host.top() == null) {
                    throw new IllegalArgumentException("the app is closed (launch starts it again)");
                } else if (step.startsWith("tap:")) {
                    host.tap(arg);
                } else if (step.startsWith("type:")) {
                    host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (step.startsWith("push:")) {
                    // JPush sends the text to the signed-in member's alias (the member id without '-').
                    String member = LocalModle.getMemberId();
                    android.app.Notification n = member == null || member.isEmpty() ? null : JPushServer.push(
                            ApplicationProvider.getApplicationContext(), member.replaceAll("-", ""), null, arg);
                    if (n == null) {
                        throw new IllegalArgumentException("no notification: no member has this device");
                    }
                    shown = "notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\n";
                    host.tapNotification(n);
                } else if (step.equals("back")) {
                    host.backKey();
                } else if (step.startsWith("wait:")) {
                    // As a phone's clock: a second at a time, each giving the real-time threads their turn.
                    for (double left = Double.parseDouble(arg); left > 0; left--) {
                        host.waitSeconds(Math.min(1, left)).tick();
                    }
                } else {
                    throw new IllegalArgumentException("unknown step");
                }
            } catch (AssertionError | IllegalArgumentException | StringIndexOutOfBoundsException e) {
                undone = "not done: " + String.valueOf(e.getMessage()).split("\n")[0] + "\n";
            }
            System.out.println("== " + step + "\n" + undone + shown + host.screen());
        }
    }
}
