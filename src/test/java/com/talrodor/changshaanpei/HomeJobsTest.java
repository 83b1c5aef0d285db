/*
 * Covers what a member meets on and around the home screen after login: update offers, the
 * dashboard, identity confirmation, the head-teacher dialog, notices, push registration and
 * online-time logging. login and restart are shared helpers, and ExamJobsTest imports login.
 * restart relies on the login kept from an earlier launch in the same test. onServer changes
 * server data under the store's lock before the app next asks for it. page and shows check what
 * the current pager page displays, counting only visible views.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrodor.changshaanpei.dao.OnlineLogEntity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.NoticeActivity;
import com.talrodor.changshaanpei.ui.activity.NoticeHuNanActivity;
import com.talrodor.changshaanpei.utils.DaoUtils;
import com.talrodor.changshaanpei.version.util.StorageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushServer;
import stubserver.Store;
import stubserver.StubServer;

/**
 * HomeActivity and the home tab after a login, through the real
 * screens against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /** A member logs in with the mobile and password and lands on the home tab. */
    static Host login(String mobile) {
        // A fixed set of taps leads to password login, and the password is the same for every
        // member. The assertion lets callers start from the home tab.
        Host host = new Host().launch().tap("同意").tap("tv_tongyi").tap("login_with_psw").tap("checkbox")
                .type("edt_idcrad", mobile).type("edt_psw", "abc123").tap("login");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        return host;
    }

    /** The app started again later (the login is kept): the cached advert, then the home tab. */
    static Host restart() {
        // 4 s of app time lets the advert end before HomeActivity is checked.
        Host host = new Host().launch().waitSeconds(4);
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        return host;
    }

    /** The page the pager of the screen shows. */
    static View page(Host host) {
        ViewPager vp = (ViewPager) host.find("vp");
        // Asks the adapter for the item at the pager's current index and takes that fragment's
        // view.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** Whether a text shows under a view. */
    static boolean shows(View v, String text) {
        // A hidden or gone view hides its whole subtree, so the search stops at it.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The text must match the whole TextView text exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // Depth-first over the children, returning true at the first hit.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Changes the server's state as its operators would (publishing a release, ...). */
    static void onServer(java.util.function.Consumer<Store> change) {
        Store store = StubServer.store();
        // Takes the same lock as the read helpers, so the app never reads a half-applied change.
        synchronized (store) {
            change.accept(store);
        }
    }

    static JsonObject member(String memberId) {
        Store store = StubServer.store();
        synchronized (store) {
            return store.member(memberId);
        }
    }

    @Test
    public void aFreshLoginShowsNoErrorOnAnyTab() {
        Host host = login("13800000001").tap("rl_study").tap("rl_mine").tap("rl_mes").tap("rl_home");
        // A count of zero proves no error toast was shown. If one was, the latest text is the
        // failure message.
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());
        // Nor an update offer: the installed version is the published one.
        assertTrue(host.screen(), host.root() == host.top().getWindow().getDecorView());
    }

    // ---- a new app version ----

    @Test
    public void aNewerReleaseIsOfferedAndDownloaded() throws Exception {
        // A newer release is published on the update server (the app is version 1).
        onServer(s -> s.list("apkReleases").set(0, JsonParser.parseString("{\"systemUuid\":\"YOUR_SYSTEM_UUID\","
                + "\"systemName\":\"长沙安培\",\"versionName\":\"1.1\",\"versionNumber\":\"2\","
                + "\"iterationContent\":\"新增发票功能\",\"filePath\":\"changshaanpei-1.1.apk\"}")));
        // The release's versionNumber 2 beats the app's version 1, so the update dialog is up
        // right after login with the release's version and content.
        Host host = login("13800000001");
        assertEquals("发现新版本 1.1", text(host, "update_version"));
        assertEquals("新增发票功能", text(host, "update_content"));
        host.tap("confirm");
        File apk = new File(StorageUtil.getDownloadPath(host.top()), "changshaanpei-1.1.apk");
        // confirm downloads the file into the download path. Its content is the text the server
        // serves for that release.
        assertEquals("APK 长沙安培 1.1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // The in-app check (hn/system/version.do) offers a published release the app lacks.
        onServer(s -> s.setting().add("appRelease", JsonParser.parseString(
                "{\"version\":\"1.1\",\"updateContent\":\"修复已知问题\",\"updateUrl\":\"{base}apk/apks/changshaanpei-1.1.apk\",\"status\":2}")));
        // The second check runs on the next start. This release shows no dlg_cancel, so it can't
        // be put off.
        host = restart();
        assertEquals("发现新版本 V1.1", text(host, "dlg_title"));
        assertEquals("修复已知问题", text(host, "dlg_content"));
        assertNull("a forced update can't be put off", host.find("dlg_cancel"));
        Activity home = host.top();
        // Clicked without settle and followed by a bare looper idle, so the intent started from
        // the home activity can be read from its shadow.
        host.find("dlg_confirm").performClick();
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(System.getProperty("constant.url.base") + "apks/changshaanpei-1.1.apk", view.getDataString());
    }

    @Test
    public void aNewerReleaseCanBePutOff() {
        // Only versionNumber is raised. no_update then closes the offer and leaves home with
        // nothing over it.
        onServer(s -> s.list("apkReleases").get(0).getAsJsonObject().addProperty("versionNumber", "2"));
        Host host = login("13800000001");
        host.tap("no_update");
        assertTrue(host.screen(), host.root() == host.top().getWindow().getDecorView());
        assertTrue(host.top() instanceof HomeActivity);
    }

    // ---- the dashboard and the identity confirmation ----

    @Test
    public void theDashboardGreetsAndShowsTheServersState() {
        Host host = login("13800000001");
        assertEquals("您好, 张三学员", text(host, "tv_userName"));
        assertEquals("更新资料", text(host, "updata_status_tv"));
        assertNotNull(host.find("安全生产法律法规解读"));
        assertNotNull(host.find("施工现场临时用电安全"));
        // The portrait path is rewritten to a local file named after the member id.
        assertTrue(LocalModle.getLocalEntity().portrait.endsWith("/files/portrait-m1001.png"));
    }

    @Test
    public void anUnconfirmedIdentityIsConfirmedOnceFromTheDialog() {
        // Member m1201 is unconfirmed, so the dialog shows the stored name and ID number.
        Host host = login("13800001201");
        assertEquals("欧阳明", text(host, "auth_name"));
        assertEquals("430104199412125317", text(host, "auth_id_number"));
        // The edited name is sent with the confirmation, but the greeting keeps the old name until
        // the next start reloads it.
        host.type("auth_name", "欧阳小明").tap("dlg_confirm");
        assertEquals("身份确认成功!", host.toast());
        assertEquals("您好, 欧阳明学员", text(host, "tv_userName"));
        JsonObject m = member("m1201");
        assertEquals("欧阳小明", m.get("memberName").getAsString());
        assertEquals(1, m.get("authenticateStatus").getAsInt());

        // After the restart the greeting shows the new name and the dialog is gone, since
        // authenticateStatus is now 1.
        host = restart();
        assertEquals("您好, 欧阳小明学员", text(host, "tv_userName"));
        assertNull(host.find("auth_name"));
    }

    // ---- the head teacher ----

    @Test
    public void theHeadTeacherCanBePhoned() {
        // StudyJobsTest.login signs in member 13800000002, then the class name and the teacher
        // icon are tapped.
        Host host = StudyJobsTest.login("13800000002")
                .tap("2024年第二期特种作业培训班").tap("im_teacthername");
        assertEquals("班主任：刘老师", text(host, "teacher_name"));
        assertEquals("电话：13900000002", text(host, "teacher_phone"));
        Activity home = host.top();
        host.find("dlg_confirm").performClick();
        ShadowLooper.idleMainLooper();
        // The confirm button starts a dial intent with the teacher's number, read back from the
        // home activity's shadow.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    // ---- notices by category ----

    @Test
    public void noticesAreShownByCategory() {
        Host host = login("13800000001").tap("relNotice");
        assertTrue(host.screen(), host.top() instanceof NoticeHuNanActivity);
        // The first category shows the maintenance notice but not the study reminder.
        assertTrue(host.screen(), shows(page(host), "系统将于3月3日凌晨0点至2点进行维护"));
        assertFalse(shows(page(host), "您本周的学习进度落后，请及时学习"));
        host.tap("学习提醒");
        assertTrue(host.screen(), shows(page(host), "您本周的学习进度落后，请及时学习"));
        assertTrue(shows(page(host), "开班第一天，请完成入学资料"));
        assertFalse("another member's message", shows(page(host), "李四同学请尽快完成视频学习"));
        assertFalse(shows(page(host), "系统将于3月3日凌晨0点至2点进行维护"));
    }

    // ---- push ----

    @Test
    public void pushIsRegisteredAndATappedNotificationOpensTheMessages() throws Exception {
        Host host = login("13800000001");
        // The alias is the member id, and the tags are a set of four values.
        assertEquals("m1001", field("alias"));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("430100", "JC01", "OP01", "QT01")), field("tags"));

        android.content.Context app = ApplicationProvider.getApplicationContext();
        // A push for m1002 returns null and posts no notification on this device.
        assertNull("another member's push", JPushServer.push(app, "m1002", null, "李四同学请尽快完成视频学习"));
        assertTrue(shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        // Tapping the notification for m1001 opens NoticeActivity.
        host.tapNotification(JPushServer.push(app, "m1001", null, "请按时完成本周学习"));
        assertTrue(host.screen(), host.top() instanceof NoticeActivity);
        assertTrue(host.screen(), shows(page(host), "系统将于3月3日凌晨0点至2点进行维护"));
        host.tap("tv_weekly");
        assertTrue(host.screen(), shows(page(host), "您本周的学习进度落后，请及时学习"));
    }

    /** What the push stand-in holds for this device, as the push service would. */
    private static Object field(String name) throws Exception {
        // The fields are private static, so reflection opens them, and get(null) reads the static
        // value.
        java.lang.reflect.Field f = JPushInterface.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    // ---- online time and login records ----

    /** 张三 in his employee role for three minutes: a row a minute, sent up on the next start. */
    @Test
    public void onlineTimeIsRecordedAndGoesUpOnTheNextStart() {
        Host host = StudyJobsTest.studyTab().tap("change_role");
        // Login records the device model, which Robolectric reports as robolectric.
        assertEquals("robolectric", member("m1001").getAsJsonObject("lastLogin").get("deviceModel").getAsString());
        // 180 s in the employee role gives three rows, one per minute, each of one minute for
        // employee e1001.
        host.waitSeconds(180);
        java.util.List<OnlineLogEntity> rows = DaoUtils.getOnlineLogEntityDao().loadAll();
        assertEquals(3, rows.size());
        for (OnlineLogEntity row : rows) {
            assertEquals("e1001", row.deptEmpId);
            assertEquals("1", row.onlineDuration);
        }
        // The next start sends the rows up and empties the local table: onlineMinutes 3, zero rows
        // left.
        restart();
        assertEquals(3, member("m1001").get("onlineMinutes").getAsInt());
        assertEquals(0, DaoUtils.getOnlineLogEntityDao().loadAll().size());
    }
}
