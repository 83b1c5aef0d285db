/*
 * Drives the app under Robolectric as a logged-in user and checks that the home screen's four
 * pages and the manifest's G–M activities open. Host starts the server before every test and ends
 * it after every test. login() walks the real start and password-login screens and leaves
 * HomeActivity on top. screensGToMOpen reads the local user only after that login. It then starts
 * each screen's Intent in its own Host and collects every mismatch or thrown error instead of
 * stopping at the first one.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;
import com.talrodor.changshaanpei.entity.MyErrorSubEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.ui.activity.*;
import com.talrodor.changshaanpei.ui.fragment.ConsultationHomeFragment;
import com.talrodor.changshaanpei.ui.fragment.HuNanHomeFragment;
import com.talrodor.changshaanpei.ui.fragment.MineFragment;
import com.talrodor.changshaanpei.ui.fragment.ThreePostsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The manifest's screens G–M open from the Intents their callers build, after a real login. */
@RunWith(RobolectricTestRunner.class)
public class OpenScreensGToMTest {

    /**
     * JUnit runs end() after every test even when the test fails, so each server started here is
     * always paired with Host.end().
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /** Logs 张三 in through the start, the policy and the password login; HomeActivity ends on top. */
    private static Host login() {
        // The first 同意 tap must leave LoginOrRegisterActivity on top; otherwise the assertion
        // message shows the current screen dump.
        Host host = new Host().launch().tap("同意");
        assertTrue(host.screen(), host.top() instanceof LoginOrRegisterActivity);
        // The login screen may show a second 同意 prompt, so it is tapped only when find locates it,
        // and the login works either way.
        if (host.find("同意") != null) {
            host.tap("同意");
        }
        host.tap("login_with_psw");
        host.type("edt_idcrad", "13800000001").type("edt_psw", "abc123");
        host.tap("is_tongyi").tap("login");
        // The login is judged only by which activity ends on top; the dump in the message shows
        // where it stopped otherwise.
        assertTrue("after login:\n" + host.screen(), host.top() instanceof HomeActivity);
        return host;
    }

    /**
     * Taps the four bottom tabs in order, using the two parallel lists. For example, tapping
     * rl_mine must leave the pager at index 2 with a MineFragment attached, holding a view that
     * sits inside the pager.
     */
    @Test
    public void homeOpensFromTheLoginWithItsFourPages() {
        Host host = login();
        // The cast is needed for getSupportFragmentManager, which the page lookup below uses.
        FragmentActivity home = (FragmentActivity) host.top();
        ViewPager pager = home.findViewById(R.id.home_vp);
        assertEquals(4, pager.getAdapter().getCount());
        List<String> tabs = Arrays.asList("rl_home", "rl_study", "rl_mine", "rl_mes");
        List<Class<?>> pages = Arrays.asList(HuNanHomeFragment.class, ThreePostsFragment.class, MineFragment.class,
                ConsultationHomeFragment.class);
        for (int i = 0; i < 4; i++) {
            host.tap(tabs.get(i));
            // A tab tap has to switch pages inside the same HomeActivity; if another activity
            // opened on top, this fails.
            assertTrue(host.screen(), host.top() == home);
            assertEquals(tabs.get(i), i, pager.getCurrentItem());
            Fragment page = null;
            // If several fragments of the expected class are attached, the loop keeps the last one
            // it finds.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (pages.get(i).isInstance(f)) {
                    page = f;
                }
            }
            assertNotNull("page " + i + " not added: " + pages.get(i).getSimpleName(), page);
            View v = page.getView();
            assertNotNull("page " + i + " has no view", v);
            // getParent() == pager requires the page to be a direct child of the ViewPager, and
            // isShown also requires every ancestor to be visible.
            assertTrue("page " + i + " not in the pager", v.getParent() == pager && v.isShown());
            System.out.println("== page " + i + " " + pages.get(i).getSimpleName() + "\n" + host.screen());
        }
        // The news page has a tab per category of the class.
        assertNotNull(host.screen(), host.find("事故警示"));
    }

    /**
     * An explicit Intent on the application context, so it names the class directly without any
     * action or filter.
     */
    private static Intent to(Class<? extends Activity> type) {
        return new Intent(ApplicationProvider.getApplicationContext(), type);
    }

    /**
     * Opens each G–M activity once with the extras its callers set. Failures are gathered so that
     * one broken screen does not hide the others.
     */
    @Test
    public void screensGToMOpen() {
        login();
        Gson gson = new Gson();
        String base = System.getProperty(RetrofitFactory.BASE_URL_PROPERTY);
        UserInfoEntity.UserBean user = LocalModle.getLocalEntity();

        // A single-choice question (quesType 1) with answer A; its subject and options are reused
        // in the interact and error beans below, so all three screens carry the same question.
        ExamInfoEntity question = new ExamInfoEntity();
        question.examId = "e1";
        question.serialNo = 1;
        question.quesType = 1;
        question.quesSubject = "施工现场的安全第一责任人是谁？";
        question.quesOption = new String[]{"A.项目经理", "B.安全员", "C.班组长", "D.工人"};
        question.quesAnswerS = "A";
        question.examDuration = 3600;

        // Serialized with Gson into InteractActivity's data extra, next to the stuHourDetailId
        // extra.
        VideoListEntity.ChaptersBean.SectionsBean.InteractsBean interact =
                new VideoListEntity.ChaptersBean.SectionsBean.InteractsBean();
        interact.quesId = "q1";
        interact.interactId = "i1";
        interact.coursewareId = "w1";
        interact.quesType = 1;
        interact.quesSubject = question.quesSubject;
        interact.quesOption = Arrays.asList(question.quesOption);
        interact.quesAnswerS = "A";
        interact.quesAnalysis = "项目经理是第一责任人。";

        // quesAnswerS is A and quesAnswerC is B, so the two answers differ in this error entry.
        MyErrorSubEntity.ErrorBean error = new MyErrorSubEntity.ErrorBean();
        error.id = "r1";
        error.quesId = "q1";
        error.serialNo = 1;
        error.quesType = 1;
        error.quesSubject = question.quesSubject;
        error.quesOption = Arrays.asList(question.quesOption);
        error.quesAnswerS = "A";
        error.quesAnswerC = "B";
        error.quesAnalysis = interact.quesAnalysis;

        // The invoice goes into the Intent as an object, so InvoiceEntity must be Serializable or
        // Parcelable for putExtra to accept it.
        InvoiceEntity invoice = new InvoiceEntity();
        invoice.invoiceId = "inv1";
        invoice.invoiceDetailId = "invd1";
        invoice.feeId = "f1";
        invoice.className = "2024年第一期安全员培训班";
        invoice.feeType = 2;
        invoice.amount = 1;
        invoice.feeName = "课程费用";
        invoice.registDate = "2024-03-01";
        invoice.invoiceStatus = 5;

        // The four code lists are empty lists rather than null, and the ID-face picture path is
        // built on the same base as the other file extras.
        ModifyUserInfoEntity info = new ModifyUserInfoEntity();
        info.userInfo = new ModifyUserInfoEntity.UserInfoBean();
        info.healthcodeList = new ArrayList<>();
        info.politicalcodeList = new ArrayList<>();
        info.nationcodeList = new ArrayList<>();
        info.educationcodeList = new ArrayList<>();
        info.userInfo.address = "长沙市岳麓区";
        info.userInfo.certiNo = "430102199001011238";
        info.userInfo.idfaceImgPath = base + "files/idface-m1001.png";

        List<Intent> screens = new ArrayList<>();
        screens.add(to(GameListActivity.class));
        screens.add(to(GetMobileVerifCodeActivity.class));
        screens.add(to(HevaluateActivity.class));
        screens.add(to(IdentifyCodeActivity.class).putExtra("phone", "13800000001")
                .putExtra("from", "LoginOrRegisterActivity"));
        // The picker's grid gets an empty image list under its own EXTRAS_IMAGES key.
        screens.add(to(ImageGridActivity.class).putParcelableArrayListExtra(ImageGridActivity.EXTRAS_IMAGES,
                new ArrayList<ImageItem>()));
        screens.add(to(InforCheck2Activity.class).putExtra("from", "job"));
        screens.add(to(InforCheckActivity.class));
        screens.add(to(InformationDetailsActivity.class).putExtra("data", base + "files/news-1.html"));
        screens.add(to(IntegralDetailActivity.class).putExtra("everydayTaskId", "t1")
                .putExtra("weeklyTaskId", "t2").putExtra("monthlyTaksId", "t3").putExtra("noticeTaskId", "t4"));
        screens.add(to(IntegrationExchangeActivity.class));
        screens.add(to(IntegrationsRankActivity.class));
        screens.add(to(InteractActivity.class).putExtra("data", gson.toJson(interact))
                .putExtra("stuHourDetailId", "shd1"));
        screens.add(to(InvoiceChlidActivity.class).putExtra("invoiceDetail", invoice));
        screens.add(to(InvoiceinformationActivity.class));
        screens.add(to(InvoiceinformationHistoryActivity.class));
        screens.add(to(InvoicingActivity.class).putExtra("invoice", invoice));
        screens.add(to(KnowledgeContestActivity.class));
        // These extras come from the logged-in user's fields, which is why the user is read after
        // login().
        screens.add(to(KungFuActivity.class).putExtra("count", user.sumExamNum)
                .putExtra("percent", user.kungFuValue).putExtra("from", "home"));
        screens.add(to(LessonCommentActivity.class).putExtra("detailId", "d1")
                .putExtra("coursePackId", "p1").putExtra("chapterId", "ch1"));
        // Logged in, it goes on to HomeActivity by its own code (before login it opened in login()).
        screens.add(to(LoginOrRegisterActivity.class));
        screens.add(to(LookImageActivity.class).putExtra("image", base + "files/certificate-m1001.png"));
        screens.add(to(LookOverErrorSubjectsActivity.class).putExtra("type", "mineErrorSub_radio")
                .putExtra("data", gson.toJson(Arrays.asList(error))));
        screens.add(to(MockExerciseActivity.class).putExtra("totalsec", 3600)
                .putExtra("list", gson.toJson(Arrays.asList(question))).putExtra("type", "OnlineExamActivity"));
        screens.add(to(MockInfoActivity.class));
        screens.add(to(MockZhuAnInfoActivity.class));
        screens.add(to(ModifyUserInfoActivity.class).putExtra("data", gson.toJson(info)));
        screens.add(to(ModifyUserInfoPicturesActivity.class)
                .putExtra("idfaceImgPath", info.userInfo.idfaceImgPath));
        screens.add(to(MyCourseActivity.class));
        screens.add(to(MyDowloadActivity.class));
        screens.add(to(MyErrorSubsActivity.class));
        screens.add(to(MyIntegrationsActivity.class));
        screens.add(to(MyOrdersActivity.class));
        screens.add(to(MyQrcodeActivity.class));
        screens.add(to(MyScoreActivity.class));
        screens.add(to(MygradesActivity.class));

        // Each entry holds the screen's short name plus either the wrong top screen's dump or a
        // full stack trace.
        List<String> failures = new ArrayList<>();
        for (Intent intent : screens) {
            String name = intent.getComponent().getShortClassName();
            // Each screen gets a new Host so the previous screen's stack does not carry over;
            // close() finishes what it leaves.
            Host host = new Host();
            try {
                host.start(intent);
                Activity top = host.top();
                // For LoginOrRegisterActivity the expected class becomes HomeActivity's full name;
                // for every other Intent it is the Intent's own class.
                String expected = intent.getComponent().getClassName().endsWith(".LoginOrRegisterActivity")
                        ? HomeActivity.class.getName() : intent.getComponent().getClassName();
                // A null top counts as success: the screen finished itself on opening and is
                // printed as (finished).
                if (top != null && !top.getClass().getName().equals(expected)) {
                    failures.add(name + ": another screen on top\n" + host.screen());
                } else {
                    System.out.println("== opened " + name + "\n" + (top == null ? "(finished)" : host.screen()));
                }
            } catch (Throwable e) {
                // Any Throwable, assertion errors included, is turned into its printed stack trace
                // so the run continues with the next screen.
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                failures.add(name + ": " + trace);
            }
            close(host);
        }
        // The single final assertion reports the count and every collected failure together.
        assertTrue(failures.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Finishes the top activity and lets the host settle, at most six times. It stops early when
     * the stack is empty or a finish throws. With eight activities open, two would stay.
     */
    private static void close(Host host) {
        for (int i = 0; i < 6 && host.top() != null; i++) {
            try {
                host.top().finish();
                host.settle();
            } catch (Throwable e) {
                return;
            }
        }
    }
}
