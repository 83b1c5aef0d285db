/*
 * Drives the first launch through Host against a freshly started stub server and checks the
 * privacy-policy dialog. Declining must leave everything in place, agreeing opens login and is
 * remembered, and each document link opens a web page with its own title and url.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talrodor.changshaanpei.ui.activity.IntroductionActivity;
import com.talrodor.changshaanpei.ui.activity.LoginOrRegisterActivity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: the privacy policy on a fresh install, its links, declining and agreeing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before every test so each launch has a running server; the matching Host.end below runs
     * after each test, whether it passed or failed.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /**
     * getLatestDialog returns the most recently created dialog, or null if there is none, so this
     * checks only that newest dialog and not the policy one by name.
     */
    private static boolean policyShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void decliningKeepsThePolicyAndAgreeingOpensLogin() {
        Host host = new Host().launch();
        assertTrue(host.top() instanceof IntroductionActivity);
        assertTrue(policyShowing());

        // Declining must change nothing but the toast: the same activity stays on top and the
        // dialog keeps showing.
        host.tap("不同意");
        assertEquals("请同意用户协议和隐私政策", host.toast());
        assertTrue(host.top() instanceof IntroductionActivity);
        assertTrue(policyShowing());

        host.tap("同意");
        assertTrue(host.top() instanceof LoginOrRegisterActivity);
        // The agreement is written to LocalModle, and that stored flag is what lets the next
        // launch skip the policy.
        assertTrue(LocalModle.hasReadpolicy());
    }

    @Test
    public void aLaterLaunchGoesOnWithoutThePolicy() {
        // The second Host launches again within the same test, so only the flag saved by the first
        // agreement decides which screen comes up.
        new Host().launch().tap("同意");
        Host again = new Host().launch();
        assertTrue(again.top() instanceof LoginOrRegisterActivity);
    }

    @Test
    public void thePolicyLinksOpenTheDocuments() {
        Host host = new Host().launch().tap("《用户协议》");
        assertPage(host, "用户协议", "https://cdn.docs.example/eula/agreement.html");
        host.back();
        assertTrue(host.top() instanceof IntroductionActivity);
        host.tap("《隐私政策》");
        assertPage(host, "隐私政策", "https://cdn.docs.example/eula/privacy.html");
    }

    /**
     * The url is read from the intent extra "url", so the check holds even if the page itself
     * never loads; the screen dump is the message if the wrong activity is on top.
     */
    private static void assertPage(Host host, String title, String url) {
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        assertEquals(title, ((TextView) host.top().findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(url, host.top().getIntent().getStringExtra("url"));
    }
}
