/*
 * Robolectric tests that drive the account screens end to end against StubServer: registering with
 * an SMS code and a password, the agreement pages, resetting a forgotten password, choosing a
 * class and the information check. Each test acts through a chain of Host calls (tap, type,
 * waitSeconds, back), then checks the screen on top, the last toast, values the app kept in
 * LocalModle, and the records in StubServer's Store. Most tests start from loginScreen and log in
 * through passwordLogin. The member and checkStatus helpers read the Store while holding its
 * monitor, the same lock the other test classes take before touching it.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.ui.activity.AddWorkActivity;
import com.talrodor.changshaanpei.ui.activity.FindPswActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.IdentifyCodeActivity;
import com.talrodor.changshaanpei.ui.activity.InforCheckActivity;
import com.talrodor.changshaanpei.ui.activity.LoginOrRegisterActivity;
import com.talrodor.changshaanpei.ui.activity.PasswordLoginActivity;
import com.talrodor.changshaanpei.ui.activity.RegisterActivity;
import com.talrodor.changshaanpei.ui.activity.SelectedClazzActivity;
import com.talrodor.changshaanpei.ui.activity.SettingNewPswActivity;
import com.talrodor.changshaanpei.ui.activity.SettingPswActivity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.talrodor.changshaanpei.ui.activity.YongHuXieYiActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.Store;
import stubserver.StubServer;

/** Register, the agreement texts, the forgotten password, choosing the class and the information check. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test so that each screen the test opens can reach the server; end pairs
     * with it after each test.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /** From the launcher to the login screen, both policies agreed. */
    private static Host loginScreen() {
        // The first dialog has to be agreed to before tv_tongyi, the second agreement, can be
        // tapped; only after both does the login screen come up.
        Host host = new Host().launch().tap("同意").tap("tv_tongyi");
        // host.screen() is the assertion message, so a failure reports what was on screen instead
        // of a bare false.
        assertTrue(host.screen(), host.top() instanceof LoginOrRegisterActivity);
        return host;
    }

    /**
     * The edt_idcrad field takes either an ID number or a mobile, as the forgotten-password test
     * shows. The checkbox is ticked before login, and the host is returned on whatever screen
     * login leads to, so each caller asserts where it landed.
     */
    private static Host passwordLogin(Host host, String account, String password) {
        host.tap("login_with_psw");
        assertTrue(host.screen(), host.top() instanceof PasswordLoginActivity);
        return host.type("edt_idcrad", account).type("edt_psw", password).tap("checkbox").tap("login");
    }

    private static String text(Host host, String id) {
        // The tests also compare find results with null, so text throws when the id is not on the
        // current screen instead of giving an empty string.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The address the page view of the top screen was given. */
    private static String pageUrl(Host host) {
        // webView1 is a container whose first child is the X5 WebView, and getUrl gives the
        // address that view was asked to load.
        ViewGroup frame = host.top().findViewById(R.id.webView1);
        return ((WebView) frame.getChildAt(0)).getUrl();
    }

    private static JsonObject member(String field, String value) {
        Store s = StubServer.store();
        // Locked on the Store so the lookup does not interleave with other code that holds the
        // same monitor.
        synchronized (s) {
            return s.find("members", field, value);
        }
    }

    private static int checkStatus(String classStuId) {
        Store s = StubServer.store();
        synchronized (s) {
            // checkStatus is stored as a number on the class-student record; confirming the
            // information check sets it to 1.
            return s.classStu(classStuId).get("checkStatus").getAsInt();
        }
    }

    // ---- 7 register ----

    @Test
    public void registerBindsTheMobileSetsThePasswordAndItLogsIn() {
        // Registration starts from the login screen's resigter link, which keeps that spelling.
        Host host = loginScreen().tap("resigter");
        assertTrue(host.top() instanceof RegisterActivity);
        // Any of the inputs (agreement, ID format, mobile format, mobile already bound) refuses
        // the step, as registerRefusesWhatTheScreensCheck traces.
        host.type("edt_idcrad", "43012119920315421X").type("edt_mobile", "13800000003").tap("checkbox").tap("next");
        assertEquals("获取验证码成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof IdentifyCodeActivity);
        assertEquals("验证码已发送至 +86 13800000003", text(host, "tv2"));

        // No button is tapped, because filling the code field moves on to SettingPswActivity by
        // itself.
        host.type("verify_code_edit", StubServer.lastSmsCode("13800000003"));
        assertTrue(host.screen(), host.top() instanceof SettingPswActivity);
        // By this point the server has already created member m1003 and bound the mobile to it,
        // before any password exists.
        assertEquals("m1003", LocalModle.getBindMobileEntity().memberId);
        assertEquals("13800000003", member("memberId", "m1003").get("mobile").getAsString());

        // wang55 mixes letters and digits; the other tests show 123456 (digits only) and abcdef
        // (letters only) refused with the format toast.
        host.type("edt_psw", "wang55").tap("bind_psw");
        assertEquals("绑定成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof LoginOrRegisterActivity);
        assertEquals("wang55", member("memberId", "m1003").get("password").getAsString());

        passwordLogin(host, "43012119920315421X", "wang55");
        // The new account's class-student record has not been checked yet, so login leads to
        // InforCheckActivity instead of HomeActivity.
        assertTrue(host.screen(), host.top() instanceof InforCheckActivity);
        assertEquals("cs1004", LocalModle.getClassStuID());
        assertEquals("13800000003", LocalModle.getMobile());
    }

    @Test
    public void registerRefusesWhatTheScreensCheck() {
        Host host = loginScreen().tap("resigter");
        // The agreement box is left unticked, so that refusal comes first even though the ID and
        // mobile are valid.
        host.type("edt_idcrad", "43012119920315421X").type("edt_mobile", "13800000003").tap("next");
        assertEquals("请勾选用户协议", host.toast());
        // Sixteen characters instead of eighteen fail the ID format check.
        host.tap("checkbox").type("edt_idcrad", "4301211992031542").tap("next");
        assertEquals("请检查身份证号码格式是否正确", host.toast());
        // Ten digits instead of eleven fail the mobile check.
        host.type("edt_idcrad", "43012119920315421X").type("edt_mobile", "1380000000").tap("next");
        assertEquals("请输入正确的手机号码", host.toast());
        host.type("edt_mobile", "13800000001").tap("next");
        // 13800000001 already belongs to another member, so no code is sent; the assertNull that
        // follows confirms the server never issued one.
        assertEquals("该手机号已被其他账号绑定", host.toast());
        assertTrue(host.top() instanceof RegisterActivity);
        assertNull(StubServer.lastSmsCode("13800000001"));

        host.type("edt_mobile", "13800000003").tap("next");
        String code = StubServer.lastSmsCode("13800000003");
        // Chooses a code that surely differs from the issued one: if the real code were 000000,
        // 111111 is typed.
        host.type("verify_code_edit", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", host.toast());
        assertTrue(host.top() instanceof IdentifyCodeActivity);

        // A new code can be asked for once the minute is over; the new one is the one that binds.
        host.waitSeconds(60);
        assertEquals("重新获取验证码", text(host, "tv_down"));
        host.tap("tv_down");
        assertEquals("获取验证码成功", host.toast());
        // The code read now is the newest one, issued by the tap on tv_down.
        host.type("verify_code_edit", StubServer.lastSmsCode("13800000003"));
        host.type("edt_psw", "123456").tap("bind_psw");
        assertEquals("密码格式不正确", host.toast());
        assertTrue(host.top() instanceof SettingPswActivity);
        // The refused password never reached the server, so the member record still has no
        // password field.
        assertFalse(member("memberId", "m1003").has("password"));
    }

    // ---- 8 agreement and privacy policy ----

    @Test
    public void theLoginScreensOpenTheAgreementTexts() {
        // The login policy dialog's links open the pages in WebviewActivity.
        Host host = new Host().launch().tap("同意").tap("《用户协议》");
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        assertEquals("用户协议", text(host, "toolbar_title"));
        assertEquals("https://cdn.docs.example/eula/agreement.html", pageUrl(host));
        // After the second page, back reopens the dialog, and tv_tongyi then completes both
        // agreements.
        host.back().tap("《登录政策》");
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        assertEquals("登录政策", text(host, "toolbar_title"));
        assertEquals("https://cdn.docs.example/eula/login_policy.html", pageUrl(host));
        host.back().tap("tv_tongyi");

        // The login screen's own links open YongHuXieYiActivity.
        host.tap("tv_yonghu");
        assertTrue(host.screen(), host.top() instanceof YongHuXieYiActivity);
        assertEquals("用户协议", text(host, "toolbar_title"));
        assertEquals("https://cdn.docs.example/eula/agreement.html", pageUrl(host));
        // These pages close through toolbar_back rather than host.back.
        host.tap("toolbar_back").tap("tv_yinsi");
        assertTrue(host.screen(), host.top() instanceof YongHuXieYiActivity);
        assertEquals("隐私政策", text(host, "toolbar_title"));
        assertEquals("https://cdn.docs.example/eula/privacy.html", pageUrl(host));
        host.tap("toolbar_back");
        assertTrue(host.top() instanceof LoginOrRegisterActivity);
    }

    // ---- 9 forgotten password ----

    @Test
    public void aForgottenPasswordIsReplacedAndTheOldOneStopsWorking() {
        // The forgotten-password link sits on the password-login screen, so that screen has to be
        // opened first.
        Host host = loginScreen().tap("login_with_psw").tap("forget_psw");
        assertTrue(host.screen(), host.top() instanceof FindPswActivity);
        assertEquals("忘记登录密码", text(host, "toolbar_title"));
        // lastCaptcha is looked up by LocalModle.getNoSameCode(), the key under which the screen
        // asked for its picture code.
        host.type("edt_mobile", "13800000001")
                .type("et_verification", StubServer.lastCaptcha(LocalModle.getNoSameCode()))
                .tap("tv_get_identify");
        assertEquals("获取验证码成功", host.toast());
        host.type("edt_code", StubServer.lastSmsCode("13800000001")).tap("next");
        assertTrue(host.screen(), host.top() instanceof SettingNewPswActivity);
        // The next screen names the mobile whose password is being replaced.
        assertEquals("请为你的账号13800000001设置一个新密码", text(host, "tv_des"));
        assertEquals("m1001", LocalModle.getBindMobileEntity().memberId);

        // new456 mixes letters and digits, so it passes the format check that abcdef fails later.
        host.type("edt_psw", "new456").tap("save");
        assertEquals("密码修改成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof PasswordLoginActivity);
        assertEquals("new456", member("memberId", "m1001").get("password").getAsString());

        // The account is typed as a mobile; abc123 is the password the other tests log this member
        // in with, now refused.
        host.type("edt_idcrad", "13800000001").type("edt_psw", "abc123").tap("checkbox").tap("login");
        assertEquals("密码错误", host.toast());
        assertTrue(host.top() instanceof PasswordLoginActivity);
        host.type("edt_psw", "new456").tap("login");
        // Member m1001 has been checked already, so login goes straight to HomeActivity with class
        // cs1001.
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals("cs1001", LocalModle.getClassStuID());
    }

    @Test
    public void findPasswordRefusesWhatTheScreensCheck() {
        Host host = loginScreen().tap("login_with_psw").tap("forget_psw");
        // The picture code is read before any tap, while it still matches the picture on screen.
        String captcha = StubServer.lastCaptcha(LocalModle.getNoSameCode());
        // The refusals follow a fixed order: mobile format, empty picture code, wrong picture
        // code, unregistered mobile.
        host.type("edt_mobile", "1380000000").tap("tv_get_identify");
        assertEquals("请输入正确的手机号码", host.toast());
        host.type("edt_mobile", "13800000001").tap("tv_get_identify");
        assertEquals("请输入图片验证码", host.toast());
        // Same trick as for SMS codes: a value that surely differs from the real picture code.
        host.type("et_verification", captcha.equals("0000") ? "1111" : "0000").tap("tv_get_identify");
        assertEquals("图片验证码错误", host.toast());
        host.type("edt_mobile", "13800000009").type("et_verification", captcha).tap("tv_get_identify");
        assertEquals("该手机号未注册", host.toast());
        // None of the refused requests sent an SMS to the registered mobile.
        assertNull(StubServer.lastSmsCode("13800000001"));

        // tv_change_verification asks for a new picture, so the code has to be read again after
        // the tap.
        host.tap("tv_change_verification").type("edt_mobile", "13800000001")
                .type("et_verification", StubServer.lastCaptcha(LocalModle.getNoSameCode())).tap("tv_get_identify");
        // next with the SMS field empty is refused before any check against the server.
        host.tap("next");
        assertEquals("请输入短信验证码", host.toast());
        String code = StubServer.lastSmsCode("13800000001");
        host.type("edt_code", code.equals("000000") ? "111111" : "000000").tap("next");
        assertEquals("验证码错误", host.toast());
        assertTrue(host.top() instanceof FindPswActivity);

        // The correct code passes to the new-password screen, where letters only are refused.
        host.type("edt_code", code).tap("next").type("edt_psw", "abcdef").tap("save");
        assertEquals("密码格式不正确", host.toast());
        assertTrue(host.top() instanceof SettingNewPswActivity);
        // Both refusals left the stored password as it was.
        assertEquals("abc123", member("memberId", "m1001").get("password").getAsString());
    }

    // ---- 10 choose the class ----

    @Test
    public void anAccountWithTwoClassesChoosesOne() {
        // This member has two class records, so login stops at SelectedClazzActivity instead of
        // choosing one.
        Host host = passwordLogin(loginScreen(), "430102198505055678", "abc123");
        assertTrue(host.screen(), host.top() instanceof SelectedClazzActivity);
        assertEquals("选择班级", text(host, "toolbar_title"));
        assertTrue(host.find("2024年第一期安全员培训班") != null);
        // The category of each class is listed together with the class names.
        assertTrue(host.screen(), host.find("特种作业操作证") != null);
        // Tapping a class name chooses it; the LocalModle values checked below come from that
        // choice.
        host.tap("2024年第二期特种作业培训班");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals("cs1003", LocalModle.getClassStuID());
        assertEquals("m1002", LocalModle.getMemberId());
        assertEquals("刘老师", LocalModle.getTeacherName());
        assertEquals("13900000002", LocalModle.getTeacherPhone());
    }

    // ---- 12 information check ----

    @Test
    public void theInformationIsCorrectedConfirmedAndNotAskedAgain() {
        // The first class has not been checked, so choosing it opens InforCheckActivity.
        Host host = passwordLogin(loginScreen(), "430102198505055678", "abc123").tap("2024年第一期安全员培训班");
        assertTrue(host.screen(), host.top() instanceof InforCheckActivity);
        assertEquals("cs1002", LocalModle.getClassStuID());
        assertEquals("李四", text(host, "tv_name"));
        assertEquals("430102198505055678", text(host, "tv_cardId"));
        assertEquals("13800000002", text(host, "tv_phone"));
        assertEquals("湖南电力工程公司", text(host, "tv_danwei"));
        assertEquals("女", text(host, "tv_sex"));
        assertEquals("安全生产考核合格证书", text(host, "tv_zigetype"));
        // In this mode there is no add-work entry and the unit is shown as text, not as an edit
        // field.
        assertTrue(host.find("tv_add_work") == null);
        assertTrue(host.find("et_danwei") == null);

        // im_modify turns the screen into the edit form, titled as the information change.
        host.tap("im_modify");
        assertEquals("信息修改", text(host, "toolbar_title"));
        // An empty work unit is refused before anything is sent.
        host.type("et_danwei", "").tap("tv_sure_modify");
        assertEquals("请填写工作单位", host.toast());
        // 13800000001 is refused with this toast and nothing is saved, as the workUnit check below
        // shows; the member's own number 13800000002 is then accepted.
        host.type("et_danwei", "湖南送变电公司").type("et_phone", "13800000001").tap("tv_sure_modify");
        assertEquals("不能与当前手机号一致", host.toast());
        assertEquals("湖南电力工程公司", member("memberId", "m1002").get("workUnit").getAsString());
        host.type("et_phone", "13800000002").tap("tv_sure_modify");
        assertEquals("修改成功", host.toast());
        assertEquals("湖南送变电公司", text(host, "tv_danwei"));
        assertEquals("湖南送变电公司", member("memberId", "m1002").get("workUnit").getAsString());
        // A second change starts from what was saved.
        host.tap("im_modify");
        assertEquals("湖南送变电公司", text(host, "et_danwei"));
        host.tap("tv_sure_modify");
        assertEquals("湖南送变电公司", member("memberId", "m1002").get("workUnit").getAsString());

        // im_sure_done confirms the information and marks the record as checked.
        host.tap("im_sure_done");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals(1, checkStatus("cs1002"));

        // The app's data cleared (as the system's "clear data" does): the next login of the same
        // account goes to HomeActivity from the class list.
        ApplicationProvider.getApplicationContext().getSharedPreferences("user_info", 0).edit().clear().commit();
        host = passwordLogin(loginScreen(), "430102198505055678", "abc123").tap("2024年第一期安全员培训班");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
    }

    @Test
    public void workHistoryIsAddedFromTheInformationCheck() {
        // Member m1001 is already checked, so this login lands on HomeActivity.
        Host host = passwordLogin(loginScreen(), "13800000001", "abc123");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        // Opened as the work-history entry opens it (from=job). No live screen starts
        // InforCheckActivity so; the home page's entry starts its twin InforCheck2Activity.
        host.start(new Intent(ApplicationProvider.getApplicationContext(), InforCheckActivity.class)
                .putExtra("from", "job"));
        assertTrue(host.screen(), host.find("任职部门:安全部") != null);
        host.tap("tv_add_work");
        assertTrue(host.screen(), host.top() instanceof AddWorkActivity);
        // Saving an empty form is refused with the app's company_for_empty string resource.
        host.tap("toolbar_right");
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.company_for_empty), host.toast());

        // tv_work_time opens a date dialog and 确定 keeps its default, today, which ends up as both
        // the start and end date checked below.
        host.type("et_gongsi_name", "长沙路桥公司").tap("tv_work_time").tap("确定")
                .type("et_work_name", "安全员").type("et_work_bumen", "工程部").tap("toolbar_right");
        assertEquals("添加成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof InforCheckActivity);
        // Formatted the same way as the stored dates so the two can be compared as strings.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        JsonArray works = member("memberId", "m1001").getAsJsonArray("workHistory");
        // The existing entry (department 安全部) stays at index 0 and the new one is appended at
        // index 1, giving 2.
        assertEquals(2, works.size());
        JsonObject work = works.get(1).getAsJsonObject();
        assertEquals("长沙路桥公司", work.get("companyName").getAsString());
        assertEquals("工程部", work.get("workDept").getAsString());
        assertEquals(today, work.get("workStartTime").getAsString());
        assertEquals(today, work.get("workEndTime").getAsString());
        assertTrue(host.screen(), host.find("任职部门:工程部") != null);
        // The list shows the period as start, dash, end, so a one-day job reads today-today.
        assertTrue(host.find(today + "-" + today) != null);
        assertTrue(host.find("任职部门:安全部") != null);
    }
}
