/*
 * Robolectric tests that drive the sign-in screens from a real app launch against a stub HTTP
 * server. They cover the start-up advert on a second launch, login by mobile and SMS code, login
 * by ID number or mobile and password, the offline start and the guest login. Each test taps and
 * types through a Host, reading the picture captchas and SMS codes the stub server issued so it
 * can enter them as a user would. It then checks the top activity, toasts and TextViews. Results
 * are checked on both sides: what LocalModle saved on the device and what the server's Store holds
 * for the member.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.ui.activity.AdvertisementActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.IdentifyCodeActivity;
import com.talrodor.changshaanpei.ui.activity.InforCheckActivity;
import com.talrodor.changshaanpei.ui.activity.LoginOrRegisterActivity;
import com.talrodor.changshaanpei.ui.activity.PasswordLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The start-up advert, the SMS-code login, the password login (and the offline
 * start) and the guest login, through the real screens against the stub server, with the error
 * paths the sign-in screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * The seeded member's mobile and ID number; password login accepts either one as the account.
     */
    private static final String ZHANG_MOBILE = "13800000001";
    private static final String ZHANG_ID = "430102199001011238";

    /**
     * Runs before each test, so every launch talks to a running stub server.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    /**
     * JUnit runs this after every test, failing ones too.
     */
    @After
    public void end() {
        Host.end();
    }

    /** First launch: both policy dialogs accepted, the login screen is on top. */
    private static Host loginScreen() {
        // Two taps are needed because the first launch shows two policy dialogs, one after the
        // other.
        Host host = new Host().launch().tap("同意").tap("tv_tongyi");
        assertTrue(host.top() instanceof LoginOrRegisterActivity);
        return host;
    }

    /** The SMS-code request on the login screen with the captcha the picture shows. */
    private static Host requestSmsCode(Host host, String mobile) {
        // Ticks the checkbox before the request, and types the captcha the stub server last issued
        // for the app's current LocalModle.getNoSameCode() value, which is the one the picture
        // shows.
        return host.type("edt_mobile", mobile).tap("checkbox")
                .type("et_verification", StubServer.lastCaptcha(LocalModle.getNoSameCode()))
                .tap("tv_get_identify");
    }

    private static Host passwordLogin(Host host, String account, String password) {
        // The account field takes either the ID number or the mobile.
        return host.type("edt_idcrad", account).type("edt_psw", password).tap("login");
    }

    /**
     * Reads under the store's monitor, so the lookup does not overlap other synchronized use of
     * the store; it returns null when no member matches, which the unknown-mobile test relies on.
     */
    private static JsonObject member(String field, String value) {
        Store store = StubServer.store();
        synchronized (store) {
            return store.find("members", field, value);
        }
    }

    private static JsonObject classStuOf(String memberId) {
        Store store = StubServer.store();
        synchronized (store) {
            return store.find("classStudents", "memberId", memberId);
        }
    }

    /**
     * Throws ClassCastException if the view found for id is not a TextView.
     */
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    // ---- the start-up advert ----

    /** Logs in once (HomeActivity caches the advert), then starts the app again. */
    private static Host advertOnRelaunch() {
        // The advert only appears once HomeActivity has cached it, so a first launch with a
        // password login has to come before the relaunch that shows it.
        Host first = loginScreen();
        passwordLogin(first.tap("login_with_psw").tap("checkbox"), ZHANG_MOBILE, "abc123");
        assertTrue(first.top() instanceof HomeActivity);
        AdvertisementEntity cached = LocalModle.getAD();
        assertNotNull(cached);
        assertEquals("ad1", cached.id);
        Host host = new Host().launch();
        assertTrue(host.screen(), host.top() instanceof AdvertisementActivity);
        return host;
    }

    @Test
    public void theCachedAdvertCountsDownToHome() {
        Host host = advertOnRelaunch();
        assertNotNull(((ImageView) host.find("ad_img")).getDrawable());
        String shown = text(host, "time_down");
        // The label is "跳过广告 " followed by a single digit, 2 or 3, and substring(5) skips the four
        // characters and the space. For "跳过广告 3", left is 2 after one second.
        assertTrue(shown, shown.matches("跳过广告 [23]"));
        host.waitSeconds(1);
        int left = Integer.parseInt(shown.substring(5)) - 1;
        assertEquals("跳过广告 " + left, text(host, "time_down"));
        assertTrue(host.top() instanceof AdvertisementActivity);
        // 2.5 more seconds runs past the rest of the count whether it started at 2 or 3, so
        // HomeActivity ends up on top.
        host.waitSeconds(2.5);
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
    }

    @Test
    public void theAdvertCanBeSkippedOrTheAdvertiserCalled() {
        Host host = advertOnRelaunch();
        Activity ad = host.top();

        // Clicked without Host.settle(), which would hand the started intents to the host.
        host.find("call").performClick();
        // Runs only the main looper's queued work, so the started intent stays with the activity's
        // shadow for peekNextStartedActivity.
        ShadowLooper.idleMainLooper();
        // Without the permission, the first click only requests CALL_PHONE, and the advert stays
        // on top.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(ad).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(host.top() instanceof AdvertisementActivity);

        // Once CALL_PHONE is granted, the same click starts an ACTION_CALL intent to the
        // advertiser's tel: number.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.find("call").performClick();
        ShadowLooper.idleMainLooper();
        // peekNextStartedActivity reads the intent without removing it from the shadow's queue.
        Intent call = shadowOf(ad).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:073188880000", call.getDataString());

        // Tapping the countdown label skips the rest of the advert.
        host.tap("time_down");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
    }

    // ---- mobile + SMS code ----

    @Test
    public void smsCodeLoginWithAResentCodeGoesHome() {
        Host host = requestSmsCode(loginScreen(), ZHANG_MOBILE);
        assertTrue(host.screen(), host.top() instanceof IdentifyCodeActivity);
        // The code screen names the mobile the SMS code went to.
        assertEquals("验证码已发送至 +86 " + ZHANG_MOBILE, text(host, "tv2"));
        String first = StubServer.lastSmsCode(ZHANG_MOBILE);
        assertNotNull(first);

        // After the countdown a new code is asked for with a new picture captcha.
        host.waitSeconds(60);
        // After the 60-second wait, the countdown label offers a resend, which asks for a new
        // picture captcha in a dialog.
        assertEquals("重新获取验证码", text(host, "tv_down"));
        host.tap("tv_down");
        host.type("img_code_edit", StubServer.lastCaptcha(LocalModle.getNoSameCode())).tap("dlg_confirm");
        assertEquals("获取验证码成功", host.toast());
        String second = StubServer.lastSmsCode(ZHANG_MOBILE);
        // The stub server issued a new SMS code, different from the first.
        assertNotEquals(first, second);

        // Typing the code alone completes the login; no button is tapped.
        host.type("verify_code_edit", second);
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        // The device keeps the server's token for the member, along with the seeded member's ids,
        // teacher phone and one user entry.
        assertEquals(member("mobile", ZHANG_MOBILE).get("token").getAsString(), LocalModle.getToken());
        assertEquals("m1001", LocalModle.getMemberId());
        assertEquals("cs1001", LocalModle.getClassStuID());
        assertEquals("13900000001", LocalModle.getTeacherPhone());
        assertEquals(1, LocalModle.getUserInfoEntity().user.size());
        assertTrue(LocalModle.isLogin());
    }

    @Test
    public void smsCodeLoginRegistersAnUnknownMobile() {
        // A mobile with no member in the store.
        String mobile = "13912345678";
        assertEquals(null, member("mobile", mobile));
        Host host = requestSmsCode(loginScreen(), mobile);
        host.type("verify_code_edit", StubServer.lastSmsCode(mobile));

        // An unknown mobile is registered on the spot and sent to InforCheckActivity. The server
        // adds a member and a class student in class c3 with checkStatus 0, and the device stores
        // their ids and the mobile.
        assertTrue(host.screen(), host.top() instanceof InforCheckActivity);
        JsonObject m = member("mobile", mobile);
        assertNotNull(m);
        JsonObject cs = classStuOf(m.get("memberId").getAsString());
        assertEquals("c3", cs.get("classId").getAsString());
        assertEquals(0, cs.get("checkStatus").getAsInt());
        assertEquals(m.get("memberId").getAsString(), LocalModle.getMemberId());
        assertEquals(cs.get("classStuId").getAsString(), LocalModle.getClassStuID());
        assertEquals(mobile, LocalModle.getMobile());
    }

    @Test
    public void aBadMobileCaptchaOrSmsCodeIsRefusedInPlace() {
        Host host = loginScreen().tap("checkbox");
        // An empty mobile is refused first, then a seven-digit one for its format.
        host.tap("tv_get_identify");
        assertEquals("请输入手机号码!", host.toast());
        host.type("edt_mobile", "1380000").tap("tv_get_identify");
        assertEquals("请检查手机号码格式是否正确!", host.toast());
        String captcha = StubServer.lastCaptcha(LocalModle.getNoSameCode());
        // Picks a captcha certain to differ from the issued one: "1111" if the real one is "0000",
        // and "0000" otherwise.
        host.type("edt_mobile", ZHANG_MOBILE).type("et_verification", captcha.equals("0000") ? "1111" : "0000")
                .tap("tv_get_identify");
        assertEquals("图片验证码错误", host.toast());
        assertTrue(host.top() instanceof LoginOrRegisterActivity);
        // A wrong captcha issues no SMS code and leaves the login screen on top.
        assertEquals(null, StubServer.lastSmsCode(ZHANG_MOBILE));

        host.type("et_verification", captcha).tap("tv_get_identify");
        assertTrue(host.top() instanceof IdentifyCodeActivity);
        String code = StubServer.lastSmsCode(ZHANG_MOBILE);
        // Uses the same trick with six digits for the SMS code; the wrong code shows a toast,
        // stays on the code screen and logs nothing in.
        host.type("verify_code_edit", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", host.toast());
        assertTrue(host.top() instanceof IdentifyCodeActivity);
        assertFalse(LocalModle.isLogin());
        // After the failed attempts, the token is still the empty string.
        assertEquals("", LocalModle.getToken());
    }

    // ---- ID number or mobile + password, offline start ----

    @Test
    public void passwordLoginWithTheIdNumberGoesHome() {
        Host host = loginScreen().tap("login_with_psw");
        assertTrue(host.top() instanceof PasswordLoginActivity);
        // The ID number works as the account.
        passwordLogin(host.tap("checkbox"), ZHANG_ID, "abc123");

        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals(member("idNumber", ZHANG_ID).get("token").getAsString(), LocalModle.getToken());
        assertEquals("m1001", LocalModle.getMemberId());
        assertEquals("cs1001", LocalModle.getClassStuID());
        // The mobile saved is the member's, even though the login used the ID number.
        assertEquals(ZHANG_MOBILE, LocalModle.getMobile());
        assertTrue(LocalModle.isLogin());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        Host host = loginScreen().tap("login_with_psw").tap("checkbox");
        // A wrong password and an unknown account each show the server's own message and stay on
        // the screen with no token saved.
        passwordLogin(host, ZHANG_MOBILE, "abc124");
        assertEquals("密码错误", host.toast());
        assertTrue(host.top() instanceof PasswordLoginActivity);
        passwordLogin(host, "13811112222", "abc123");
        assertEquals("账号不存在", host.toast());
        assertTrue(host.top() instanceof PasswordLoginActivity);
        assertEquals("", LocalModle.getToken());

        // The right password still works on the same screen after the refusals.
        passwordLogin(host, ZHANG_MOBILE, "abc123");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
    }

    @Test
    public void anOfflineStartOpensThePasswordLogin() {
        // Only the first dialog is accepted on this launch.
        new Host().launch().tap("同意");
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager shadow now reports no active network, so the next
        // launch sees the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        Host host = new Host().launch();
        // An offline start goes straight to password login.
        assertTrue(host.screen(), host.top() instanceof PasswordLoginActivity);
    }

    // ---- guest login ----

    @Test
    public void theGuestLoginEntersTheExperienceClass() {
        // passer is the guest entry on the login screen.
        Host host = loginScreen().tap("passer");

        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        JsonObject guest = member("memberId", LocalModle.getMemberId());
        // The guest member has memberRole 3, its token is saved on the device, and its class
        // student is in class c9.
        assertEquals(3, guest.get("memberRole").getAsInt());
        assertEquals(guest.get("token").getAsString(), LocalModle.getToken());
        assertEquals("c9", classStuOf(LocalModle.getMemberId()).get("classId").getAsString());
        assertEquals(classStuOf(LocalModle.getMemberId()).get("classStuId").getAsString(), LocalModle.getClassStuID());
        // HomeActivity saved the login on the server.
        assertEquals("体验学员", guest.getAsJsonObject("lastLogin").get("userName").getAsString());
    }
}
