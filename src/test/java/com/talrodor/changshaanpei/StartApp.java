package com.talrodor.changshaanpei;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command (README): starts the stub server and the app from IntroductionActivity, then
 * runs the steps given in -Dsteps, separated by ";": tap:ID_OR_TEXT (or ID/N, the Nth child),
 * type:ID=TEXT, back (the back key), wait:SECONDS, launch, network:off, network:on; with no -Dsteps,
 * it reads them one a line from the file -Dsteps.in (start.sh passes its own input). It prints the
 * screen after the start and after each step. The host answers as the phone: the user allows what the
 * app asks for, a camera app takes the picture. Pictures are drawn and decoded as on a phone (native
 * graphics). Not part of the test run.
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
            try {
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
                } else if (step.equals("back")) {
                    host.backKey();
                } else if (step.startsWith("wait:")) {
                    host.waitSeconds(Double.parseDouble(arg)).tick();
                } else {
                    throw new IllegalArgumentException("unknown step");
                }
            } catch (AssertionError | IllegalArgumentException | StringIndexOutOfBoundsException e) {
                undone = "not done: " + String.valueOf(e.getMessage()).split("\n")[0] + "\n";
            }
            System.out.println("== " + step + "\n" + undone + host.screen());
        }
    }
}
