/*
 * Checks that each listed screen, from AboutUsActivity to FindPswActivity plus a scanner and two
 * face-capture screens, is created from an intent carrying the extras its callers pass. It logs in
 * once so LocalModle holds the student id and ad data that screens() reads, then starts each
 * intent in a new Host. A lifecycle callback records which activity was created, and an RxJava
 * error handler collects errors no subscriber handled; both lists are cleared for each intent.
 * Failures are gathered rather than thrown at once, so one run reports every screen that failed to
 * open.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.idl.face.api.CollectVerifyActivity;
import com.baidu.idl.face.platform.ui.FaceSilenceLivenessVideoActivity;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.entity.DataUploadEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.ExeResultEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.ui.activity.AboutUsActivity;
import com.talrodor.changshaanpei.ui.activity.ActionDescribeActivity;
import com.talrodor.changshaanpei.ui.activity.ActivitiesActivity;
import com.talrodor.changshaanpei.ui.activity.AddSubClassActivity;
import com.talrodor.changshaanpei.ui.activity.AddWorkActivity;
import com.talrodor.changshaanpei.ui.activity.AdvertisementActivity;
import com.talrodor.changshaanpei.ui.activity.AnswerDetailActivity;
import com.talrodor.changshaanpei.ui.activity.BindWxActivity;
import com.talrodor.changshaanpei.ui.activity.ChangeClassActivity;
import com.talrodor.changshaanpei.ui.activity.ChapterExeActivity;
import com.talrodor.changshaanpei.ui.activity.ClassLearnActivity;
import com.talrodor.changshaanpei.ui.activity.CompetitionEntranceActivity;
import com.talrodor.changshaanpei.ui.activity.CompititionRankActivity;
import com.talrodor.changshaanpei.ui.activity.CompititionResultActivity;
import com.talrodor.changshaanpei.ui.activity.ConfirmPCLoginActivity;
import com.talrodor.changshaanpei.ui.activity.ContactUsActivity;
import com.talrodor.changshaanpei.ui.activity.DataUpLoadChildActivity;
import com.talrodor.changshaanpei.ui.activity.DataUploadActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeDetailActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticePdfDetailActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeWordDetailActivity;
import com.talrodor.changshaanpei.ui.activity.EdtEnterpriseInfoActivity;
import com.talrodor.changshaanpei.ui.activity.EnterpriseCenterActivity;
import com.talrodor.changshaanpei.ui.activity.EnterpriseInfoActivity;
import com.talrodor.changshaanpei.ui.activity.EvaluationCompletedActivity;
import com.talrodor.changshaanpei.ui.activity.ExamResultActivity;
import com.talrodor.changshaanpei.ui.activity.ExaminationErrorReportActivity;
import com.talrodor.changshaanpei.ui.activity.FaceClassTableActivity;
import com.talrodor.changshaanpei.ui.activity.FeedbackActivity;
import com.talrodor.changshaanpei.ui.activity.FindPswActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Every activity of the manifest from A to F opens with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class OpenScreensAToFTest {

    /**
     * Application context: used as the source of every intent in to(), and cast to Application to
     * register lifecycle callbacks.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    @After
    public void resetRx() {
        // Restores RxJava's default hooks so the collecting error handler set in the test does not
        // outlive it.
        RxJavaPlugins.reset();
    }

    /** The password login a user makes (张三, class cs1001, confirmed) ends on the home screen. */
    private void logIn() {
        // Up to three policy dialogs are accepted, before and after choosing the password form;
        // agree() skips when none is showing.
        Host host = agree(agree(agree(new Host().launch())).tap("login_with_psw"));
        host.type("edt_idcrad", "13800000001").type("edt_psw", "abc123");
        // The box is tapped only when unticked, since tapping a ticked CheckBox would clear it.
        if (!((CheckBox) host.find("checkbox")).isChecked()) {
            host.tap("checkbox");
        }
        host.tap("login");
        assertTrue("login did not reach home:\n" + host.screen(), host.top() instanceof HomeActivity);
    }

    /** Accepts a policy dialog when one shows. */
    private static Host agree(Host host) {
        // A null result from find means no dialog is shown, and the host is returned unchanged.
        return host.find("tv_tongyi") != null ? host.tap("tv_tongyi") : host;
    }

    private Intent to(Class<? extends Activity> type) {
        // Builds an explicit intent for the class on the application context.
        return new Intent(context, type);
    }

    private List<Intent> screens() {
        // A chapter with a single question, passed to ChapterExeActivity as JSON. Its option
        // string holds four texts joined by |.
        ChapterProcticeEntity.QuestionBean chapter = new ChapterProcticeEntity.QuestionBean();
        chapter.chapterId = "ch1";
        chapter.chapterName = "第一章 安全生产法律法规";
        ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean q = new ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean();
        q.chapterQuesId = "cq1";
        q.quesId = "q1";
        q.chapterId = "ch1";
        q.quesType = 1;
        q.serialNo = 1;
        q.quesSubject = "安全生产工作应当以人为本，坚持什么方针？";
        q.quesOption = "安全第一、预防为主、综合治理|效益优先|速度优先|质量第一";
        q.quesAnswer = "A";
        q.quesAnalysis = "见《安全生产法》第三条。";
        chapter.chapterQuestions = Collections.singletonList(q);

        // Entities for the data-upload screens: audit status 0, empty info paths and an ID card
        // entry with an empty KPI url.
        AuditStatusEntity status = new AuditStatusEntity();
        status.setAuditStatus(0);
        InfoPathEntity paths = new InfoPathEntity();
        DataUploadEntity idCard = new DataUploadEntity();
        idCard.setName("身份证");
        idCard.setKpiUrl("");

        DeptNoticeEntity notice = new DeptNoticeEntity();
        notice.noticeId = "n1";
        notice.title = "关于开展安全生产月活动的通知";
        notice.content = "各单位：请按要求组织学习。";
        notice.deptName = "安全部";
        notice.releaseTime = "2024-06-01";

        // An exam result handed to ExamResultActivity as its JSON string.
        ExeResultEntity result = new ExeResultEntity();
        result.examScore = 80;
        result.isPass = 1;
        result.examDuration = 600;
        result.totalErrorNum = 4;
        result.ruleCode = "si3";
        result.ruleName = "新手";

        // screens() runs after logIn, so this reads the logged-in state.
        String stuId = LocalModle.getClassStuID();
        List<Intent> list = new ArrayList<>();
        list.add(to(AboutUsActivity.class));
        list.add(to(ActionDescribeActivity.class));
        list.add(to(ActivitiesActivity.class).putExtra("from", "HomeActivity"));
        list.add(to(AddSubClassActivity.class).putExtra("data", "建筑施工").putExtra("id", "t1"));
        list.add(to(AddWorkActivity.class).putExtra("stuId", stuId));
        // The ad data held in LocalModle is passed back as its JSON string.
        list.add(to(AdvertisementActivity.class).putExtra("data", GsonUtil.parseTypeToString(LocalModle.getAD())));
        list.add(to(AnswerDetailActivity.class).putExtra("contestId", "ct1"));
        list.add(to(BindWxActivity.class).putExtra("openid", "wx-openid-1"));
        list.add(to(ChangeClassActivity.class).putExtra("from", "PublicHomeFragment"));
        // ChapterExeActivity appears twice to cover both callers: the chapter list passes the
        // chapter JSON, while the error list passes no data.
        list.add(to(ChapterExeActivity.class).putExtra("from", "ChapterExeListFragment")
                .putExtra("data", GsonUtil.parseTypeToString(chapter)));
        list.add(to(ChapterExeActivity.class).putExtra("from", "MyErrorSubsActivity"));
        list.add(to(ClassLearnActivity.class));
        list.add(to(CompetitionEntranceActivity.class).putExtra("from", "home"));
        list.add(to(CompititionRankActivity.class).putExtra("tab", 0).putExtra("lev", 2).putExtra("lev_2", 1)
                .putExtra("areaName", "长沙市").putExtra("areaCode", "430100").putExtra("indusName", "建筑施工")
                .putExtra("deptId", "d1"));
        list.add(to(CompititionResultActivity.class).putExtra("count", 8).putExtra("success", true)
                .putExtra("contestId", "ct1").putExtra("contestAnswerId", "ca1").putExtra("isliangongfang", false)
                .putExtra("time", "05:12"));
        list.add(to(ConfirmPCLoginActivity.class).putExtra("data", "pc-login-token-1"));
        list.add(to(ContactUsActivity.class));
        list.add(to(DataUpLoadChildActivity.class).putExtra("infoEntity", paths).putExtra("status", status)
                .putExtra("dataUploadEntity", idCard).putExtra("from", "card_data"));
        list.add(to(DataUploadActivity.class).putExtra("dataStatus", status).putExtra("infoPath", paths));
        list.add(to(DeptNoticeActivity.class).putExtra("type", "0"));
        list.add(to(DeptNoticeDetailActivity.class).putExtra("data", GsonUtil.parseTypeToString(notice))
                .putExtra("type", 1));
        // Both document URLs are built on base(), the address read from the property
        // RetrofitFactory names.
        list.add(to(DeptNoticePdfDetailActivity.class).putExtra("url", base() + "files/courseware-1.pdf")
                .putExtra("title", "安全生产法讲义").putExtra("position", 0));
        list.add(to(DeptNoticeWordDetailActivity.class).putExtra("url", base() + "files/courseware-2.docx")
                .putExtra("title", "安全操作规程").putExtra("position", 1));
        list.add(to(EdtEnterpriseInfoActivity.class));
        list.add(to(EnterpriseCenterActivity.class));
        list.add(to(EnterpriseInfoActivity.class));
        list.add(to(EvaluationCompletedActivity.class));
        list.add(to(ExamResultActivity.class).putExtra("resultData", GsonUtil.parseTypeToString(result))
                .putExtra("examId", "e1").putExtra("totalsec", 3600).putExtra("isMonthly", false)
                .putExtra("integral", result.integral + ""));
        list.add(to(ExaminationErrorReportActivity.class).putExtra("quesId", "q1"));
        list.add(to(FaceClassTableActivity.class));
        list.add(to(FeedbackActivity.class));
        list.add(to(FindPswActivity.class).putExtra("forget", "忘记登录密码"));
        // Screens from other libraries, given the extras their callers set.
        list.add(to(CaptureActivity.class));
        list.add(to(CollectVerifyActivity.class).putExtra("verifyToken", "vt-1").putExtra("recogType", "1"));
        list.add(to(FaceSilenceLivenessVideoActivity.class).putExtra("initSuccess", true));
        return list;
    }

    private static String base() {
        // Reads the system property whose name RetrofitFactory.BASE_URL_PROPERTY holds.
        return System.getProperty(com.talrodor.changshaanpei.network.RetrofitFactory.BASE_URL_PROPERTY);
    }

    @Test
    public void everyScreenFromAToFOpens() {
        // logIn must run first, because screens() reads state it fills.
        logIn();
        // The callback, registered once on the application, adds every activity created during a
        // start to this list.
        final List<Activity> created = new ArrayList<>();
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // An error no subscriber handles goes here; on a device it ends the app.
        final List<Throwable> uncaught = new ArrayList<>();
        // Errors are collected here instead of reaching the default handling, and are reported
        // against the screen being opened.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        List<String> failures = new ArrayList<>();
        for (Intent intent : screens()) {
            String name = intent.getComponent().getShortClassName();
            // Both lists are cleared for each intent, so their entries belong only to the screen
            // started next.
            created.clear();
            uncaught.clear();
            Host host = new Host();
            // Catching Throwable keeps one failing screen, even an assertion error, from stopping
            // the rest.
            try {
                host.start(intent);
                // Only the first activity created is judged, even if the screen goes on to launch
                // another.
                Activity screen = created.isEmpty() ? null : created.get(0);
                // Comparing full class names catches a start that created some other activity
                // first. A screen that finished itself passes; one destroyed without finishing and
                // no longer on top is reported.
                if (screen == null || !screen.getClass().getName().equals(intent.getComponent().getClassName())) {
                    failures.add(name + ": not created");
                } else if (!screen.isFinishing() && host.top() != screen && screen.isDestroyed()) {
                    failures.add(name + ": destroyed without finishing\n" + host.screen());
                }
                for (Throwable e : uncaught) {
                    failures.add(name + " crashed (unhandled Rx error): " + trace(e));
                }
                // Every opened screen is printed with host.screen(), marked when it finished
                // itself.
                System.out.println("OPENED " + name + (screen != null && screen.isFinishing() ? " (finished)" : "")
                        + "\n" + host.screen());
            } catch (Throwable e) {
                failures.add(name + " crashed: " + trace(e));
            }
        }
        // A single failure lists every broken screen. Two failures, for example, give "2 screen(s)
        // did not open:" followed by both entries separated by a blank line.
        if (!failures.isEmpty()) {
            fail(failures.size() + " screen(s) did not open:\n" + String.join("\n\n", failures));
        }
    }

    private static String trace(Throwable e) {
        // Keeps the first 25 lines of the stack trace so the combined message stays readable; a
        // 60-line trace is cut to 25 lines, each ending in a newline.
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        String[] lines = out.toString().split("\n");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length && i < 25; i++) {
            sb.append(lines[i]).append('\n');
        }
        return sb.toString();
    }
}
