package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.ui.activity.ClassLearnActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticePdfDetailActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeWordDetailActivity;
import com.talrodor.changshaanpei.ui.activity.FaceClassTableActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.KungFuActivity;
import com.talrodor.changshaanpei.ui.activity.MyOrdersActivity;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.changshaanpei.ui.activity.RechangeActivity;
import com.talrodor.changshaanpei.ui.activity.SelecRechangeActivity;
import com.talrodor.changshaanpei.ui.activity.SelectedExamTypeActivity;
import com.talrodor.changshaanpei.ui.activity.TypeOfWorkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The Study tab (ThreePostsFragment) and the screens it opens, through the real
 * screens against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /** Logs in with the password; the home screen (or what it opens at once) is on top. */
    static Host login(String account) {
        return new Host().launch().tap("同意").tap("tv_tongyi").tap("login_with_psw")
                .type("edt_idcrad", account).type("edt_psw", "abc123").tap("checkbox").tap("login");
    }

    /** 张三 on the Study tab. */
    static Host studyTab() {
        Host host = login("13800000001");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        return host.tap("rl_study");
    }

    /** A view of the top activity, also under a dialog. */
    static View view(Host host, int id) {
        return host.top().findViewById(id);
    }

    static String text(Host host, int id) {
        return ((TextView) view(host, id)).getText().toString();
    }

    static boolean shown(Host host, int id) {
        return view(host, id).getVisibility() == View.VISIBLE;
    }

    /** A call the server doesn't serve ends in this toast (BaseObserver, HTTP 404). */
    static void noMissingCall() {
        assertFalse(ShadowToast.showedToast("服务器异常(404)"));
    }

    static List<JsonObject> stored(String list, String field, String value) {
        synchronized (StubServer.store()) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : StubServer.store().findAll(list, field, value)) {
                out.add(o.deepCopy());
            }
            return out;
        }
    }

    static JsonObject classStu(String id) {
        return stored("classStudents", "classStuId", id).get(0);
    }

    /** Opens a row's option picker, turns its wheel to the item and taps "确定". */
    static Host pick(Host host, String row, String item) {
        host.tap(row);
        NumberPicker wheel = wheel(host.root());
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        return host.tap("确定");
    }

    static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The exam category of the mock exam r101: 长沙 safety officers, first training. */
    static Host pickCategory(Host host) {
        pick(host, "ll_industry_type", "非煤矿");
        pick(host, "ll_qualification_type", "安全生产考核合格证书");
        pick(host, "ll_job_type", "建筑施工");
        pick(host, "ll_action_type", "专职安全生产管理人员");
        pick(host, "ll_exam_type", "初训");
        return pick(host, "ll_address", "长沙市");
    }

    /** 张三's class overview - hours, exams left, days left - with no call missing after the login. */
    @Test
    public void classStudyOverview() {
        Host host = studyTab();
        assertEquals("2024年第一期安全员培训班", text(host, R.id.class_name));
        assertEquals("2024-03-01 至 2099-06-30", text(host, R.id.class_deadline));
        assertEquals("48.0", text(host, R.id.total_hours));
        assertEquals("3", text(host, R.id.count_exam));
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2099, 6, 30))),
                text(host, R.id.left_days));
        assertFalse(shown(host, R.id.tv_overdue));
        assertEquals("1/" + stored("questions", "jobClassCode", "JC01").size(), text(host, R.id.order_rate));
        noMissingCall();
    }

    /**
     * 孙七's pending reward opens the KungFu screen (his study progress, 8 of 32 hours); his
     * class has ended and has no exam limit. With no employee record he can't switch role.
     */
    @Test
    public void kungFuRewardAndEndedClass() {
        Host host = login("13800001101");
        assertTrue(host.screen(), host.top() instanceof KungFuActivity);
        assertEquals("已累计奖励0次", text(host, R.id.kung_fu_count));
        assertEquals("25%", text(host, R.id.percent_tv));
        while (host.top() instanceof KungFuActivity) {
            host.back();
        }
        assertFalse(classStu("cs1101").has("kungFuPending"));
        host.tap("rl_study");
        assertEquals(25, ((android.widget.ProgressBar) view(host, R.id.progress)).getProgress());
        assertTrue(shown(host, R.id.tv_overdue));
        assertFalse(shown(host, R.id.ll_overdue));
        assertTrue(shown(host, R.id.unlimit));
        host.tap("change_role");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);
    }

    /**
     * 张三 buys a mock-exam package: the order is made, WeChat Pay is asked, but the payment
     * never completes - the order stays unpaid (so my orders list it) and no exam is unlocked.
     */
    @Test
    public void buyMockExamPackage() {
        int unlocked = stored("memberExams", "memberId", "m1001").size();
        Host host = studyTab().tap("mock_test");
        assertTrue(host.screen(), host.top() instanceof PublicMockExamInfoActivity);
        host.tap("recharge");
        assertTrue(host.screen(), host.top() instanceof SelectedExamTypeActivity);
        host.tap("confirm");
        assertEquals("请选择行业类型", ShadowToast.getTextOfLatestToast());
        pickCategory(host);
        assertEquals("安全生产考核合格证书", text(host, R.id.tv_qualification_type));
        assertEquals("长沙市", text(host, R.id.tv_address));
        host.tap("confirm");
        assertTrue(host.screen(), host.top() instanceof SelecRechangeActivity);
        host.tap("go_to_rechange");
        assertEquals("请选择充值类型", ShadowToast.getTextOfLatestToast());
        host.tap("模拟考试 10次").tap("go_to_rechange");
        assertTrue(host.screen(), host.top() instanceof RechangeActivity);
        assertEquals("模拟考试 10次", text(host, R.id.rechange_describe));
        assertEquals("￥ 9.9", text(host, R.id.rechange_final_price));
        host.tap("to_rechange");
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
        host.tap("rechange_weixin").tap("to_rechange");
        assertTrue(host.top() instanceof RechangeActivity);
        List<JsonObject> orders = stored("orders", "goodsId", "g1");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("m1001", Store.str(order, "memberId"));
        assertEquals("QT01", Store.str(order, "qualTypeCode"));
        assertEquals("430100", Store.str(order, "areaCode"));
        assertNotNull(Store.str(order, "prepayId"));
        assertEquals("未支付", Store.str(order, "tradeState"));
        assertEquals(unlocked, stored("memberExams", "memberId", "m1001").size());
        while (!(host.top() instanceof HomeActivity)) {
            host.back();
        }
        host.tap("rl_mine").tap("mine_orders");
        assertTrue(host.screen(), host.top() instanceof MyOrdersActivity);
        assertNotNull(host.screen(), host.find("订单号: " + Store.str(order, "outTradeNo")));
        assertNotNull(host.find("未支付"));
        noMissingCall();
    }

    /** 周八's class needs a study card: a wrong card is refused with the server's message, the
     * class's card opens the class. */
    @Test
    public void bindClassStudyCard() {
        Host host = login("13800001102");
        assertNotNull(host.screen(), host.find("bind_card_no"));
        host.type("bind_card_no", "C2-0000-0000").tap("dlg_confirm");
        assertEquals("学习卡密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(classStu("cs1102").get("study_card_switch").getAsBoolean());
        host.tap("rl_study").tap("face_class_iv").back();
        host.type("bind_card_no", "C2-8888-0001").tap("dlg_confirm");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(classStu("cs1102").get("study_card_switch").getAsBoolean());
        assertEquals("m1102", Store.str(stored("studyCards", "cardPwd", "C2-8888-0001").get(0), "usedBy"));
    }

    /** 张三 unlocks the mock exam of a category with a study card (a used or wrong one is refused). */
    @Test
    public void bindMockExamStudyCard() {
        int unlocked = stored("memberExams", "memberId", "m1001").size();
        Host host = studyTab().tap("mock_test").tap("bind_card_psw");
        assertTrue(host.screen(), host.top() instanceof SelectedExamTypeActivity);
        pickCategory(host);
        host.tap("confirm").type("bind_card_no", "C2-8888-0001").tap("dlg_confirm");
        assertEquals("该学习卡不能用于模拟考试", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof SelectedExamTypeActivity);
        host.type("bind_card_no", "MK-6666-0001").tap("dlg_confirm");
        assertEquals("绑定成功，已开通专职安全生产管理人员（初训）模拟考试", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof PublicMockExamInfoActivity);
        List<JsonObject> exams = stored("memberExams", "memberId", "m1001");
        assertEquals(unlocked + 1, exams.size());
        assertEquals("r101", Store.str(exams.get(unlocked), "ruleId"));
        assertEquals(10, exams.get(unlocked).get("surplusNum").getAsInt());
        assertNotNull(host.screen(), host.find("专职安全生产管理人员（初训）模拟考试"));
    }

    /** The face-to-face timetable of 张三's class. */
    @Test
    public void faceToFaceTimetable() {
        Host host = studyTab().tap("face_class_iv");
        assertTrue(host.screen(), host.top() instanceof FaceClassTableActivity);
        assertNotNull(host.screen(), host.find("2099-03-02 08:30-11:30 14:00-17:00"));
        assertNotNull(host.find("安全生产法律法规"));
        assertNotNull(host.find("理论"));
        assertNotNull(host.find("6.0课时"));
        assertNotNull(host.find("2099-03-03 08:30-11:30"));
        assertNotNull(host.find("实操"));
    }

    /** The courseware list; a PDF opens (downloaded first, off Wi-Fi after a warning) and its row
     * shows it cached, a zip can't be viewed, a Word file is downloaded and then opens from the cache. */
    @Test
    public void classCourseware() {
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = studyTab().tap("class_learn_iv");
        assertTrue(host.screen(), host.top() instanceof ClassLearnActivity);
        assertNotNull(host.screen(), host.find("事故案例分析-周老师"));
        assertNull(host.find("已缓存"));
        host.tap("安全生产法-陈老师").tap("dlg_confirm");
        assertTrue(host.screen(), host.top() instanceof DeptNoticePdfDetailActivity);
        assertEquals("安全生产法", text(host, R.id.toolbar_title));
        host.back();
        assertTrue(host.top() instanceof ClassLearnActivity);
        assertNotNull(host.screen(), host.find("已缓存"));
        host.tap("现场资料汇编-周老师").tap("dlg_confirm");
        assertEquals("zip文件不支持浏览", ShadowToast.getTextOfLatestToast());
        host.tap("下载");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("cw2-accident-cases.docx"));
        host.tap("事故案例分析-周老师");
        assertTrue(host.screen(), host.top() instanceof DeptNoticeWordDetailActivity);
        assertTrue(text(host, R.id.file_status).endsWith("1lgbchasha/cw2-accident-cases.docx"));
    }

    /** 张三 chooses another type of work; the server keeps it and the Study tab's bank follows. */
    @Test
    public void chooseTypeOfWork() {
        Host host = studyTab();
        host.tap("tv_typeofwork");
        assertTrue(host.screen(), host.top() instanceof TypeOfWorkActivity);
        host.tap("市政工程");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals("JC03", Store.str(classStu("cs1001"), "jobClassCode"));
        assertEquals("市政工程", text(host, R.id.tv_typeofwork));
        assertEquals("1/" + stored("questions", "jobClassCode", "JC03").size(), text(host, R.id.order_rate));
    }

    /** 李四 switches from his special-work class to the safety-officer class; the Study tab's
     * home data follow the new class. */
    @Test
    public void switchClass() {
        Host host = login("13800000002").tap("2024年第二期特种作业培训班");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        host.tap("rl_study");
        assertEquals("32.0", text(host, R.id.total_hours));
        host.tap("class_name");
        assertNotNull(host.screen(), host.find("2024年第一期安全员培训班"));
        host.tap("2024年第一期安全员培训班");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals("cs1002", LocalModle.getClassStuID());
        host.tap("rl_study");
        assertEquals("2024年第一期安全员培训班", text(host, R.id.class_name));
        assertEquals("48.0", text(host, R.id.total_hours));
        assertEquals("3", text(host, R.id.count_exam));
    }

    /** 张三 switches to his enterprise-employee role. */
    @Test
    public void switchRole() {
        Host host = studyTab().tap("change_role");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals(2, LocalModle.getUserType());
        assertEquals("e1001", LocalModle.getdeptEmpId());
    }

    /** The class's promo poster is previewed and offered to WeChat, which isn't on the device. */
    @Test
    public void sharePoster() {
        Host host = studyTab().tap("rl_right_share");
        assertNotNull(host.screen(), host.find("share_pic"));
        host.tap("dlg_confirm");
        assertNotNull(host.screen(), host.find("share_wx_friend"));
        host.tap("share_wx_friend");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
