/*
 * Exercises the settings screen reached from the Mine tab, reusing the login, text and member
 * helpers of MineJobsTest. Each test acts through Host and then checks the toast, the screen on
 * top, LocalModle's local state and the stub store's member record. The password-change and
 * account-deletion flows end by logging in again through passwordLogin, which shows the
 * server-side change took effect. The rating test makes Robolectric resolve activities strictly,
 * so both the no-market branch and the market branch are reached.
 */
package com.talrodor.changshaanpei;

import static com.talrodor.changshaanpei.MineJobsTest.member;
import static com.talrodor.changshaanpei.MineJobsTest.mine;
import static com.talrodor.changshaanpei.MineJobsTest.passwordLogin;
import static com.talrodor.changshaanpei.MineJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.customView.SwitchButton;
import com.talrodor.changshaanpei.ui.activity.AboutUsActivity;
import com.talrodor.changshaanpei.ui.activity.FindPswActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.LoginOrRegisterActivity;
import com.talrodor.changshaanpei.ui.activity.SettingActivity;
import com.talrodor.changshaanpei.ui.activity.SettingNewPswActivity;
import com.talrodor.changshaanpei.ui.activity.SocialAccountsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Settings, from the Mine tab: the password change, notification switches, unbinding WeChat,
 * logging out, deleting the account, about us and rating the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsJobsTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    private static Host settings() {
        // Reaches SettingActivity from the logged-in Mine tab; if anything else is on top, the
        // test fails early with host.screen() as the message.
        Host host = mine().tap("mine_setting");
        assertTrue(host.screen(), host.top() instanceof SettingActivity);
        return host;
    }

    private static boolean on(Host host, String id) {
        // Reads a SwitchButton's checked state; the id must name a SwitchButton, otherwise the
        // cast throws.
        return ((SwitchButton) host.find(id)).isChecked();
    }

    // ---- 9 (second entry) change the password ----

    @Test
    public void aChangedPasswordReplacesTheOldOne() {
        // The password change reuses FindPswActivity under a modify title.
        Host host = settings().tap("modify_psw");
        assertTrue(host.screen(), host.top() instanceof FindPswActivity);
        assertEquals("修改登录密码", text(host, "toolbar_title"));
        // The image captcha must be typed before tv_get_identify asks for the SMS code, which is
        // then read from the stub for that mobile.
        host.type("edt_mobile", "13800000001")
                .type("et_verification", StubServer.lastCaptcha(LocalModle.getNoSameCode())).tap("tv_get_identify")
                .type("edt_code", StubServer.lastSmsCode("13800000001")).tap("next");
        assertTrue(host.screen(), host.top() instanceof SettingNewPswActivity);
        host.type("edt_psw", "new456").tap("save");
        assertEquals("密码修改成功", host.toast());
        // A successful change goes straight home, not back to settings.
        assertTrue(host.screen(), host.top() instanceof HomeActivity);

        // After logout the old password is refused. Only the password field is retyped for the new
        // one.
        host.tap("mine_setting").tap("regist_login");
        passwordLogin(host, "13800000001", "abc123");
        assertEquals("密码错误", host.toast());
        host.type("edt_psw", "new456").tap("login");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
    }

    // ---- 54 notification switches ----

    @Test
    public void aSwitchedOffReminderIsSavedAndStaysOff() {
        Host host = settings();
        // All five switches start on for this member.
        for (String id : new String[]{"test_notice_switch", "lesson_notice_switch", "study_notice_switch",
                "enroll_notice_switch", "study_on_wifi_notice_switch"}) {
            assertTrue(id, on(host, id));
        }
        // Switching the exam reminder off updates local state and the store. The store records it
        // under key 4 as 1, and it reads 0 once switched back on below.
        host.tap("test_notice_switch");
        assertEquals("考试提醒已关闭", host.toast());
        assertFalse(LocalModle.getTestNoticeSwitch());
        assertEquals(1, member("m1001").getAsJsonObject("noticeSwitches").get("4").getAsInt());
        host.tap("study_on_wifi_notice_switch");
        assertEquals("仅wifi下载已关闭", host.toast());

        // Reopening settings reloads the states. The two switches turned off stay off, and an
        // untouched one stays on.
        host.tap("toolbar_back").tap("mine_setting");
        assertFalse(on(host, "test_notice_switch"));
        assertFalse(on(host, "study_on_wifi_notice_switch"));
        assertTrue(on(host, "lesson_notice_switch"));
        host.tap("test_notice_switch");
        assertEquals("考试提醒已开启", host.toast());
        assertEquals(0, member("m1001").getAsJsonObject("noticeSwitches").get("4").getAsInt());
    }

    // ---- 55 unbind WeChat ----

    @Test
    public void theLinkedWechatAccountIsUnbound() {
        Host host = settings();
        // Settings shows the bound WeChat nickname before any unbinding.
        assertEquals("微信张三", text(host, "bind_tv"));
        host.tap("bind");
        assertTrue(host.screen(), host.top() instanceof SocialAccountsActivity);
        assertEquals("微信张三", text(host, "tv"));
        // Cancelling the unbind dialog leaves the wx entry in the store.
        host.tap("wx").tap("dlg_cancel");
        assertTrue(member("m1001").has("wx"));
        // Confirming removes the entry, and the row reads 未绑定 at once.
        host.tap("wx").tap("dlg_confirm");
        assertEquals("解绑成功", host.toast());
        assertEquals("未绑定", text(host, "tv"));
        assertFalse(member("m1001").has("wx"));

        // Once unbound, tapping bind no longer opens SocialAccountsActivity; settings stays on
        // top.
        host.tap("rl_back");
        assertEquals("未绑定", text(host, "bind_tv"));
        host.tap("bind");
        assertTrue(host.top() instanceof SettingActivity);
    }

    // ---- 56 log out ----

    @Test
    public void logOutForgetsTheUser() {
        // Logout clears the local login, leaving an empty member id and a null entity. In the
        // store it drops the token and records the user name of the last logout.
        Host host = settings().tap("regist_login");
        assertEquals("退出成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof LoginOrRegisterActivity);
        assertFalse(LocalModle.isLogin());
        assertEquals("", LocalModle.getMemberId());
        assertNull(LocalModle.getLocalEntity());
        JsonObject m = member("m1001");
        assertFalse(m.has("token"));
        assertEquals("张三", m.getAsJsonObject("lastLogout").get("userName").getAsString());
    }

    // ---- 57 delete the account ----

    @Test
    public void aDeletedAccountCannotLogInAgain() {
        // Deleting the account asks for confirmation first, and cancelling keeps the member in the
        // store.
        Host host = settings().tap("modify_sign_out");
        assertEquals("确认要注销账号吗？", text(host, "dlg_content"));
        host.tap("dlg_cancel");
        assertTrue(host.top() instanceof SettingActivity);
        assertNotNull(member("m1001"));

        // Confirming removes the member record, so member() returns null and a later login reports
        // the account as missing.
        host.tap("modify_sign_out").tap("dlg_confirm");
        assertEquals("账号注销成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof LoginOrRegisterActivity);
        assertFalse(LocalModle.isLogin());
        assertNull(member("m1001"));
        passwordLogin(host, "13800000001", "abc123");
        assertEquals("账号不存在", host.toast());
    }

    // ---- 58 about us ----

    @Test
    public void aboutUsShowsTheVersion() {
        Host host = settings();
        // The version is read on the settings screen first, because About Us must show the same
        // text.
        String version = text(host, "cur_version");
        host.tap("关于我们");
        assertTrue(host.screen(), host.top() instanceof AboutUsActivity);
        assertEquals("关于我们", text(host, "toolbar_title"));
        assertEquals(version, text(host, "about_version"));
        host.tap("toolbar_back");
        assertTrue(host.top() instanceof SettingActivity);
    }

    // ---- 59 rate the app ----

    @Test
    public void rateTheAppOpensTheStoreOrSaysThereIsNone() {
        Host host = settings();
        Application app = ApplicationProvider.getApplicationContext();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity resolves, which leads to the no-market toast.
        shadowOf(app).checkActivities(true);
        host.tap("给我们评分");
        assertEquals("您的手机没有安装Android应用市场", host.toast());
        assertTrue(host.top() instanceof SettingActivity);

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "StoreActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        // The entry is clicked directly and the looper idled, so the started intent can be read
        // from that screen's shadow.
        Activity screen = host.top();
        host.find("mark_star").performClick();
        ShadowLooper.idleMainLooper();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(market.getData(), sent.getData());
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
    }
}
