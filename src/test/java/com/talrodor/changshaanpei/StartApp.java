package com.talrodor.changshaanpei;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the stub server and the app from IntroductionActivity, then
 * runs the steps given in -Dsteps, separated by ";": tap:ID_OR_TEXT, type:ID=TEXT, back, wait:SECONDS.
 * It prints the screen after the start and after each step. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        Host.startServer();
        Host host = new Host().launch();
        System.out.println("== start\n" + host.screen());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("tap:")) {
                host.tap(arg);
            } else if (step.startsWith("type:")) {
                host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("wait:")) {
                host.waitSeconds(Double.parseDouble(arg));
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("== " + step + "\n" + host.screen());
        }
    }
}
