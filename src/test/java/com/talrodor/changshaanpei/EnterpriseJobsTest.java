/*
 * Robolectric tests of the enterprise centre, training categories, points, WeChat binding and the
 * mock-exam information page, each screen opened directly by an Intent. Employee screens skip the
 * login: employee writes user type 2 and the first emp entry of member m1004 from StubServer's
 * Store into LocalModle, then starts the screen. Member screens use HomeJobsTest.login instead,
 * and BindWxActivity starts with neither. stored deep-copies a Store record under the Store's lock
 * so that tests can read what the screens saved.
 */
package com.talrodor.changshaanpei;

import static com.talrodor.changshaanpei.HomeJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.ui.activity.ActionDescribeActivity;
import com.talrodor.changshaanpei.ui.activity.AddSubClassActivity;
import com.talrodor.changshaanpei.ui.activity.BindWxActivity;
import com.talrodor.changshaanpei.ui.activity.EdtEnterpriseInfoActivity;
import com.talrodor.changshaanpei.ui.activity.EnterpriseCenterActivity;
import com.talrodor.changshaanpei.ui.activity.EnterpriseInfoActivity;
import com.talrodor.changshaanpei.ui.activity.IntegrationExchangeActivity;
import com.talrodor.changshaanpei.ui.activity.IntegrationsRankActivity;
import com.talrodor.changshaanpei.ui.activity.MockExerciseActivity;
import com.talrodor.changshaanpei.ui.activity.MockInfoActivity;
import com.talrodor.changshaanpei.ui.activity.MyIntegrationsActivity;
import com.talrodor.changshaanpei.ui.activity.MyQrcodeActivity;
import com.talrodor.changshaanpei.ui.activity.OrganizationsActivity;
import com.talrodor.changshaanpei.ui.activity.TrainCategoryLev2Activity;
import com.talrodor.changshaanpei.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.Store;
import stubserver.StubServer;

/** The enterprise centre, the training categories, points, the mock-exam information page
 * and binding WeChat,
 * which nothing in the app opens; each opens from the Intent its caller builds. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseJobsTest {

    /**
     * Starts the server before every test; end pairs with it after each one.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    /** The employee 赵六 (m1004, unit u1) as an employee login keeps him, on the given screen. */
    private static Host employee(Class<?> screen) {
        // The first element of m1004's emp array is the employee record the screens expect.
        JsonObject e = stored("members", "memberId", "m1004").getAsJsonArray("emp").get(0).getAsJsonObject();
        // These values are written before the screen starts, so it finds them when it opens.
        LocalModle.setUserType(2);
        // The JsonObject is turned back into text and parsed with GsonUtil into the app's EmpBean
        // type.
        LocalModle.setEmpInfo2Sp(GsonUtil.parseJsonStringToType(e.toString(), UserInfoEntity.EmpBean.class));
        // Unlike login, this Host never went through a login screen.
        return new Host().start(intent(screen));
    }

    private static JsonObject stored(String list, String field, String value) {
        Store s = StubServer.store();
        synchronized (s) {
            // Returns a copy taken under the lock, so the caller reads a fixed snapshot of the
            // stored record.
            return s.find(list, field, value).deepCopy();
        }
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The profile shows the settled-in enterprise; an edit is saved and shown again. */
    @Test
    public void viewAndEditTheEnterpriseProfile() throws Exception {
        Host host = employee(EnterpriseCenterActivity.class);
        assertEquals("长沙安建工程有限公司", text(host, "company_name"));
        host.tap("qiyexinxi");
        assertTrue(host.screen(), host.top() instanceof EnterpriseInfoActivity);
        assertEquals("赵六", text(host, "lianxiren"));
        host.tap("to_edt");
        assertTrue(host.screen(), host.top() instanceof EdtEnterpriseInfoActivity);
        // An empty contact person is refused before anything is sent.
        host.type("edt_connect_person", "").tap("confirm");
        assertEquals("请填写联系人", host.toast());
        host.type("edt_connect_person", "钱七").type("edt_connect_mobile", "13900000007").tap("confirm");
        assertTrue(host.screen(), host.top() instanceof EnterpriseInfoActivity);
        assertEquals("钱七", text(host, "lianxiren"));
        // The new mobile is saved on the member's settledDept record as phone.
        assertEquals("13900000007", stored("members", "memberId", "m1004").getAsJsonObject("settledDept").get("phone").getAsString());
        // bg_big opens the picture choice, and MineJobsTest.choose picks its option 1, after which
        // settledDept holds a deptLogo.
        host.back().tap("bg_big");
        MineJobsTest.choose(host, 1);
        assertTrue(stored("members", "memberId", "m1004").getAsJsonObject("settledDept").has("deptLogo"));
    }

    /** The enterprise's code picture comes from the server the setting names. */
    @Test
    public void companyQrCode() throws Exception {
        Host host = employee(EnterpriseCenterActivity.class).tap("qrcode");
        assertTrue(host.screen(), host.top() instanceof MyQrcodeActivity);
        // The image is fetched straight from the same base address that RetrofitFactory gives the
        // app.
        HttpURLConnection c = (HttpURLConnection) new URL(RetrofitFactory.baseUrl() + "enterprise/deptQrCode.do?memberId=m1004").openConnection();
        assertEquals("image/png", c.getContentType());
        host.tap("share");
        // Sharing is refused because WeChat is not installed on the test device.
        assertEquals("请先安装微信", host.toast());
        host.tap("rl_back");
        assertTrue(host.screen(), host.top() instanceof EnterpriseCenterActivity);
    }

    /** The unit's categories; a second-level one is added and listed, a repeated name refused. */
    @Test
    public void manageTrainingCategories() {
        Host host = employee(OrganizationsActivity.class);
        // Only top-level categories are listed here; the second-level name appears only after
        // drilling down.
        assertTrue(host.screen(), host.screen().contains("特种作业培训") && !host.screen().contains("设备操作规程"));
        host.tap("三级安全教育");
        assertTrue(host.screen(), host.top() instanceof TrainCategoryLev2Activity);
        host.tap("add_sub");
        assertTrue(host.screen(), host.top() instanceof AddSubClassActivity);
        host.tap("submit");
        // An empty category name is refused first.
        assertEquals("请输入分类名称", host.toast());
        host.type("sub_name", "公司级").tap("submit");
        // A name that already exists under this category is refused.
        assertEquals("该分类已存在", host.toast());
        host.type("sub_name", "项目级").tap("submit");
        assertEquals("添加成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof TrainCategoryLev2Activity && host.screen().contains("项目级"));
    }

    /** The points page opens the ranking and the rules. */
    @Test
    public void pointsRankingAndRules() {
        Host host = employee(MyIntegrationsActivity.class).tap("integration_rank");
        assertTrue(host.screen(), host.top() instanceof IntegrationsRankActivity);
        host.back().tap("rl_action_describe");
        assertTrue(host.screen(), host.top() instanceof ActionDescribeActivity);
    }

    /** The exchange amount stays between 1 and 10 hundreds of points. */
    @Test
    public void exchangePoints() {
        Host host = employee(MyIntegrationsActivity.class).tap("exchange");
        assertTrue(host.screen(), host.top() instanceof IntegrationExchangeActivity);
        // Eleven taps go past the top, yet the count stops at 10; each step stands for 100 points,
        // so 10 shows as 1000, and two reductions give 8, shown as 800.
        for (int i = 0; i < 11; i++) {
            host.tap("exchange_add");
        }
        assertEquals("10", text(host, "exchange_count"));
        assertEquals("1000积分", text(host, "exchange_score_submit"));
        host.tap("exchange_reduce").tap("exchange_reduce");
        assertEquals("800积分", text(host, "exchange_score_submit"));
    }

    /** A WeChat sign-in's account bound to a mobile by its SMS code. */
    @Test
    public void bindWechatToAMobile() {
        // The openid extra is the WeChat account being bound; no login is needed for this screen.
        Host host = new Host().start(intent(BindWxActivity.class).putExtra("openid", "wx-openid-new"));
        host.type("edt_mobile", "13800000002").tap("get_code");
        assertEquals("获取验证码成功", host.toast());
        // A seven-character code can never equal a six-digit SMS code, so it is surely refused.
        host.type("edt_code", "000000x").tap("ok");
        assertEquals("验证码错误", host.toast());
        host.type("edt_code", StubServer.lastSmsCode("13800000002")).tap("ok");
        // The openid is saved on member m1002, the owner of that mobile.
        assertEquals("wx-openid-new", stored("members", "memberId", "m1002").getAsJsonObject("wx").get("openid").getAsString());
    }

    /** The mock exam of the class's category, its attempts, and the start. */
    @Test
    public void mockExamInfoThenStart() {
        Host host = login("13800000001").start(intent(MockInfoActivity.class));
        assertEquals("专职安全生产管理人员（初训）模拟考试", text(host, "activity_testinfo_title"));
        // left_time shows the attempts left on the member's mock exam, 3 here.
        assertEquals("3", text(host, "left_time"));
        host.tap("start_test");
        assertTrue(host.screen(), host.top() instanceof MockExerciseActivity);
    }

    /** No attempts left: the page offers a recharge instead of starting. */
    @Test
    public void mockExamWithNoAttemptsLeftOffersRecharge() {
        Store s = StubServer.store();
        synchronized (s) {
            // Record me101 gets zero attempts, under the Store's lock, before the page opens.
            s.find("memberExams", "memberExamId", "me101").addProperty("surplusNum", 0);
        }
        Host host = login("13800000001").start(intent(MockInfoActivity.class)).tap("start_test");
        // With zero attempts, start_test keeps MockInfoActivity on top and shows the recharge text
        // instead.
        assertTrue(host.screen(), host.top() instanceof MockInfoActivity && host.screen().contains("模考剩余次数为0，请充值"));
    }
}
