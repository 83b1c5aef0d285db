/*
 * Robolectric tests for the enterprise employee's screens, each opened straight from an Intent
 * against a stub HTTP server. Before each test the server is started and the employee login is
 * reproduced by writing the member's userType and first emp entry into LocalModle, without going
 * through the sign-in screens. taskCentre fetches user/task.do afresh on every call, so a second
 * call shows the points earned through the first. Tests chain taps through a Host and check the
 * screen dump, text views, a popup and the rank RecyclerView, then the records in the server's
 * Store. The WebView helpers stand in for the page-load callback that Robolectric's WebView does
 * not fire.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.ui.activity.BigPicActitity;
import com.talrodor.changshaanpei.ui.activity.ChapterExeActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeDetailActivity;
import com.talrodor.changshaanpei.ui.activity.ExamResultActivity;
import com.talrodor.changshaanpei.ui.activity.IntegralDetailActivity;
import com.talrodor.changshaanpei.ui.activity.MockExerciseActivity;
import com.talrodor.changshaanpei.ui.activity.RankActivity;
import com.talrodor.changshaanpei.ui.activity.SafetyConsultActivity;
import com.talrodor.changshaanpei.ui.activity.TaskActivity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.talrodor.changshaanpei.ui.activity.WeeklyExeciseDetailActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The enterprise employee's screens, which nothing in the app opens. Each is opened
 * by the Intent its caller builds, with the employee 赵六 (deptEmpId e1004, 安全部) signed in as an
 * employee login stores him, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    /**
     * The employee's deptEmpId, the key under which the server's answer, read and points records
     * are checked.
     */
    private static final String EMP = "e1004";

    @Before
    public void server() throws Exception {
        // employeeLogin reads the member from the server's store, so it has to run after the
        // server has started.
        Host.startServer();
        employeeLogin();
    }

    @After
    public void end() {
        Host.end();
    }

    /** What the login of the employee member m1004 (userType 2) keeps: the user type and emp[0]. */
    private static void employeeLogin() {
        // Takes the first emp entry of member m1004 as stored on the server and parses it into the
        // app's EmpBean type.
        JsonObject e = stored("members", "memberId", "m1004").getAsJsonArray("emp").get(0).getAsJsonObject();
        UserInfoEntity.EmpBean emp = GsonUtil.parseJsonStringToType(e.toString(), UserInfoEntity.EmpBean.class);
        LocalModle.setUserType(2);
        LocalModle.setEmpInfo2Sp(emp);
    }

    private static JsonObject stored(String list, String field, String value) {
        // Reads under the store's monitor, so the lookup does not overlap other synchronized use
        // of the store.
        Store store = StubServer.store();
        synchronized (store) {
            return store.find(list, field, value);
        }
    }

    /**
     * Like stored, but returns every matching record; used where a count matters.
     */
    private static List<JsonObject> storedAll(String list, String field, String value) {
        Store store = StubServer.store();
        synchronized (store) {
            return store.findAll(list, field, value);
        }
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    /** The task centre as NewFullStaffFragment.onGetTask opens it: the user/task.do data as JSON. */
    private static Host taskCentre() throws Exception {
        // Fetched afresh on every call, so the points and answered states reflect everything the
        // test did before.
        Request request = new Request.Builder()
                .url(System.getProperty(RetrofitFactory.BASE_URL_PROPERTY) + "user/task.do")
                .post(new FormBody.Builder().add("deptEmpId", EMP).build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // The reply's "data" is turned back into JSON text for the extra.
        String data = JsonParser.parseString(body).getAsJsonObject().get("data").toString();
        Host host = new Host().start(intent(TaskActivity.class).putExtra("data", data));
        assertTrue(host.screen(), host.top() instanceof TaskActivity);
        return host;
    }

    /**
     * A plain substring test of the screen dump, returned rather than asserted so that callers can
     * combine checks.
     */
    private static boolean shows(Host host, String text) {
        return host.screen().contains(text);
    }

    /** The department's notices, one opened, its question answered, the reading logged. */
    @Test
    public void readDeptNoticeAndAnswerItsQuestion() {
        // Type "0" lists the employee's department notices, and the title checked with assertFalse
        // must not appear.
        Host host = new Host().start(intent(DeptNoticeActivity.class).putExtra("type", "0"));
        assertTrue(host.screen(), shows(host, "关于开展安全生产月活动的通知") && shows(host, "端午节值班安排"));
        assertFalse(host.screen(), shows(host, "设备部检修计划"));

        host.tap("关于开展安全生产月活动的通知");
        assertTrue(host.screen(), host.top() instanceof DeptNoticeDetailActivity);
        assertTrue(host.screen(), shows(host, "1. 全国安全生产月是每年的几月？"));
        // Tapping the option answers question nq1 with "B" for this employee and logs notice n1 as
        // read.
        host.tap("六月");
        JsonObject answer = stored("noticeAnswers", "quesId", "nq1");
        assertEquals(EMP, Store.str(answer, "deptEmpId"));
        assertEquals("B", Store.str(answer, "quesAnswerS"));
        assertEquals(EMP, Store.str(stored("noticeReads", "noticeId", "n1"), "deptEmpId"));

        // Opened again, the list counts the reading and the question shows the answer given.
        host = new Host().start(intent(DeptNoticeActivity.class).putExtra("type", "0"));
        assertTrue(host.screen(), shows(host, "浏览: 1"));
        host.tap("关于开展安全生产月活动的通知");
        assertTrue(host.screen(), shows(host, "正确率：100%") && shows(host, "参与人数：1"));
    }

    /** The safety news list; an article opens in the web page, and reading it earns its points. */
    @Test
    public void readSafetyNews() {
        // The one-second wait lets the list's request complete before the titles are read.
        Host host = new Host().start(intent(SafetyConsultActivity.class)).waitSeconds(1);
        assertTrue(host.screen(), shows(host, "住建部发布建筑施工安全新规") && shows(host, "夏季高温作业防暑指南"));
        host.tap("住建部发布建筑施工安全新规");
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        // Robolectric loads no page, so the finished-load callback is fired by hand, and the read
        // is then credited.
        pageLoaded(host);
        assertTrue(host.screen(), shows(host, "阅读完成，获得1.0积分"));
        assertEquals("s1", Store.str(stored("newsReads", "deptEmpId", EMP), "messageId"));
        // The single read earns 1.0 point, stored for this employee under message s1.
        assertEquals(1.0, stored("points", "deptEmpId", EMP).get("integral").getAsDouble(), 0);

        host.back();
        assertTrue(host.screen(), host.top() instanceof SafetyConsultActivity);
        // A fresh list shows the article's read count as "1".
        host = new Host().start(intent(SafetyConsultActivity.class)).waitSeconds(1);
        assertEquals("1", text(host, "read_count"));
    }

    /** Personal and department ranks of the month follow the points earned, by range. */
    @Test
    public void ranks() throws Exception {
        // Earns 1.0 point through the daily question first, so the ranking has a nonzero score to
        // order by.
        taskCentre().tap("每日一题").tap("119").tap("daily_close");
        Host host = new Host().start(intent(RankActivity.class));
        assertTrue(host.screen(), shows(host, "部门: 安全部"));
        // Each row gives five texts, so ten texts make two rows: the employee with 1.0 point ranks
        // 1, and the member with 0.0 ranks 2.
        assertEquals("[安全部, 建筑施工, 赵六, 1.0, 1, 安全部, 建筑施工, 张三, 0.0, 2]", rows(host));

        // Choosing the wider range in the personal drop-down adds a third row, from another
        // department, ranked 3.
        tapInPopup(host.tap("img_personal"), "单位");
        assertEquals("[安全部, 建筑施工, 赵六, 1.0, 1, 安全部, 建筑施工, 张三, 0.0, 2, 工程部, 建筑施工, 赵六, 0.0, 3]", rows(host));

        host.tap("rl_department");
        // The department tab lists departments at five texts each, with the one holding the 1.0
        // point first.
        assertEquals("[安全部, 1, 1, 1.0, 1, 工程部, 0, 1, 0.0, 2]", rows(host));
    }

    /** The task centre's points, their details by task, and the points rules picture. */
    @Test
    public void taskCentreAndPointsDetail() throws Exception {
        taskCentre().tap("每日一题").tap("119").tap("daily_close");
        Host host = taskCentre();
        // The second, freshly fetched task centre shows the 1.0 point earned through the first.
        assertEquals("1.0", text(host, "score"));
        host.tap("detail");
        assertTrue(host.screen(), host.top() instanceof IntegralDetailActivity);
        // The points detail lists the daily question with its +1.0.
        assertTrue(host.screen(), shows(host, "发现火灾应拨打的电话是？") && shows(host, "+1.0"));
        // back returns to the task centre, where the rules picture opens in BigPicActitity.
        host.back().tap("img_rule");
        assertTrue(host.screen(), host.top() instanceof BigPicActitity);
    }

    /** The daily question, answered right, earns the day's points; it is then shown answered. */
    @Test
    public void answerDailyQuestion() throws Exception {
        Host host = taskCentre().tap("每日一题");
        assertTrue(host.screen(), shows(host, "发现火灾应拨打的电话是？"));
        // The correct answer shows the congratulation with 1.0 point and stores quesStatus 1.
        host.tap("119");
        assertEquals("答对了, 恭喜您获得", text(host, "tv1"));
        assertEquals("1.0", text(host, "tv_jifen"));
        JsonObject row = stored("dailyAnswers", "deptEmpId", EMP);
        assertEquals(1, row.get("quesStatus").getAsInt());

        // Reopened the same day, the question shows as answered, and no second answer record is
        // added.
        host.tap("daily_close").tap("每日一题");
        assertEquals("答对了, 恭喜您获得", text(host, "tv1"));
        assertEquals(1, storedAll("dailyAnswers", "deptEmpId", EMP).size());
    }

    /** The weekly practice: a running week answered in full is graded and shown done. */
    @Test
    public void weeklyPractice() throws Exception {
        Host host = taskCentre().tap("每周一练");
        assertTrue(host.screen(), host.top() instanceof WeeklyExeciseDetailActivity);
        host.tap("第二周");
        assertTrue(host.screen(), host.top() instanceof ChapterExeActivity);
        // Answers both questions of the running second week; the result shows 2 right and 4
        // points, and the server keeps the same numbers.
        host.tap("绿区").tap("next").tap("错误");
        assertTrue(host.screen(), shows(host, "共2题，答对2题，答错0题") && shows(host, "获得积分：4"));
        JsonObject result = stored("weeklyResults", "deptEmpId", EMP);
        assertEquals(2, result.get("correctNum").getAsInt());
        assertEquals(4.0, result.get("integral").getAsDouble(), 0);

        // Closing the result and going back shows the week marked done with its correct count.
        host.tap("关闭").back();
        assertTrue(host.screen(), host.top() instanceof WeeklyExeciseDetailActivity);
        assertTrue(host.screen(), shows(host, "(已完成)") && shows(host, "正确数:  2"));
    }

    /** The monthly exam from the task centre, handed in and graded, with its points. */
    @Test
    public void monthlyExam() throws Exception {
        Host host = taskCentre().tap("每月一考");
        // The exam's intro gives a total of 100 and a pass mark of 60; ok starts the exam.
        assertTrue(host.screen(), shows(host, "总分： 100分 及格分： 60分"));
        host.tap("ok");
        assertTrue(host.screen(), host.top() instanceof MockExerciseActivity);
        // Answers both questions, ends the test and confirms hand-in. The result screen shows 10.0
        // points, and the server stores score 100 and a points total of 10.0 for this employee.
        host.tap("错误").tap("next").tap("红色").tap("end_test").tap("交卷");
        assertTrue(host.screen(), host.top() instanceof ExamResultActivity);
        assertEquals("10.0", text(host, "jifen"));
        JsonObject result = stored("monthlyResults", "deptEmpId", EMP);
        assertEquals(100, result.get("score").getAsInt());
        assertEquals(10.0, stored("points", "deptEmpId", EMP).get("integral").getAsDouble(), 0);
    }

    /** What the screens and the server refuse: a week not started, an article without a page, an
     * unknown employee, materials shown by their host. */
    @Test
    public void refusalsAndVariants() throws Exception {
        // A week that has not started is refused with a toast, and the week list stays on top.
        Host host = taskCentre().tap("每周一练").tap("第三周");
        assertEquals("本周答题尚未开始", host.toast());
        assertTrue(host.top() instanceof WeeklyExeciseDetailActivity);

        host = new Host().start(intent(SafetyConsultActivity.class)).waitSeconds(1).tap("夏季高温作业防暑指南");
        assertEquals("未找到相应的链接", host.toast());

        // Type "1" lists study materials with their host instead of department notices.
        host = new Host().start(intent(DeptNoticeActivity.class).putExtra("type", "1"));
        assertTrue(host.screen(), shows(host, "学习资料") && shows(host, "主持人: 李教员"));
        assertFalse(host.screen(), shows(host, "端午节值班安排"));

        // Set last because it changes LocalModle for the rest of this test; an unknown deptEmpId
        // gets the not-found toast.
        LocalModle.setdeptEmpId("e9999");
        host = new Host().start(intent(DeptNoticeActivity.class).putExtra("type", "0"));
        assertEquals("未找到员工信息", host.toast());
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The texts of the rank rows on the page shown. */
    private static String rows(Host host) {
        RankActivity a = (RankActivity) host.top();
        ViewPager vp = a.findViewById(R.id.vp);
        // ViewPager keeps neighbouring pages as children in no fixed order, so the current page is
        // found by the header it shows: the personal header for item 0 and the department header
        // otherwise.
        int head = vp.getCurrentItem() == 0 ? R.id.ll_personal_head : R.id.ll_department_head;
        RecyclerView rv = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page.findViewById(head).getVisibility() == View.VISIBLE) {
                rv = page.findViewById(R.id.rv);
            }
        }
        List<String> out = new ArrayList<>();
        // Reads each row's children in order, and each child must be a TextView; five per row
        // gives the flat lists the rank test compares.
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                out.add(((TextView) row.getChildAt(j)).getText().toString());
            }
        }
        return out.toString();
    }

    /** Taps the text in the drop-down (a PopupWindow) that the screen shows. */
    private static Host tapInPopup(Host host, String text) {
        // Robolectric's application shadow keeps the latest PopupWindow shown, and it must still
        // be showing.
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        assertTrue(host.screen(), popup != null && popup.isShowing());
        View v = findText(popup.getContentView(), text);
        assertTrue(text, v != null);
        v.performClick();
        // settle lets the range change reload the list before the rows are read.
        return host.settle();
    }

    /**
     * Searches depth-first, in child order, for the first TextView whose whole text equals text;
     * partial matches do not count.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The web engine finishing the page the screen loaded: the page's client hears of it. */
    private static void pageLoaded(Host host) {
        // Robolectric's WebView shadow loads nothing, so the client's onPageFinished is called by
        // hand with the URL the screen last loaded; settle then lets whatever the client starts
        // finish.
        WebView web = findWebView(host.top().getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        host.settle();
    }

    /**
     * Searches depth-first, in child order, returning null when the tree holds no WebView.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
