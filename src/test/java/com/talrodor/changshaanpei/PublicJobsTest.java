/*
 * Robolectric tests that open the public-area screens straight from an Intent, built the way each
 * screen's caller would build it, and run them against a stub HTTP server that is started before
 * each test and ended after it. Most tests first log in the seeded mobile through
 * StudyJobsTest.login. They then drive a Host with taps, typing, waits and settles, and check both
 * what the screen shows (top activity, toast, visible text, a WebView's URL) and what the server's
 * Store recorded. The call helper posts form fields directly to the stub server, either to fetch
 * the data a caller would pass in an extra or to read server state the UI changed. The
 * w360dp-h800dp qualifiers give every test the same screen size.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrodor.changshaanpei.dialogFragment.DailyStudyDialog;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.ui.activity.ActivitiesActivity;
import com.talrodor.changshaanpei.ui.activity.ConfirmPCLoginActivity;
import com.talrodor.changshaanpei.ui.activity.GameListActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.InformationDetailsActivity;
import com.talrodor.changshaanpei.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.changshaanpei.ui.activity.PublicLessonActivity;
import com.talrodor.changshaanpei.ui.activity.PublicSafetyConsultActivity;
import com.talrodor.changshaanpei.ui.activity.SelectedExamTypeActivity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.talrodor.changshaanpei.ui.activity.ZhuAnShiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The public home page's screens, which nothing in the app opens. Each
 * is opened by the Intent its caller builds (after 张三's login where it reads the user) against the
 * stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PublicJobsTest {

    /**
     * Runs before each test, so each test body can post to the stub server through call or a Host.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    /**
     * JUnit runs this after every test, failed ones included, so Host.end is reached even when an
     * assertion throws.
     */
    @After
    public void end() {
        Host.end();
    }

    /**
     * Logs in through StudyJobsTest's shared helper and fails with the screen dump unless
     * HomeActivity ends up on top. Some tests keep working in the returned Host; others drop it
     * and start a new Host, relying only on what the login left behind for screens that read the
     * user.
     */
    private static Host login() {
        Host host = StudyJobsTest.login("13800000001");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        return host;
    }

    /**
     * Builds an explicit Intent on the application context; each test adds the extras its screen
     * reads.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    /** A call's data, as the app's caller receives it. */
    private static JsonElement call(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty(RetrofitFactory.BASE_URL_PROPERTY) + path)
                .post(body.build()).build();
        // The reply must be a JSON object, or getAsJsonObject throws IllegalStateException; a
        // reply without "data" gives null.
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().get("data");
    }

    /**
     * Shares StudyJobsTest's Store lookup, so both test classes read the server's records the same
     * way; tests index the result by position.
     */
    private static List<JsonObject> stored(String list, String field, String value) {
        return StudyJobsTest.stored(list, field, value);
    }

    /**
     * Fails with the missing text followed by the whole screen dump, so a wrong screen is easy to
     * spot.
     */
    private static void shows(Host host, String text) {
        assertNotNull(text + "\n" + host.screen(), host.find(text));
    }

    /**
     * Searches depth-first, in child order, for the first WebView under v, returning null when
     * there is none. The instanceof check in the loop condition ends the search at leaf views.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Reads, from Robolectric's shadow, the URL last passed to the WebView found in the top
     * activity's window, so it only makes sense while the top screen holds a WebView.
     */
    private static String loadedUrl(Host host) {
        return shadowOf(webView(host.top().getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The scanned code confirms the PC website's login as 张三's class record; a used code is refused. */
    @Test
    public void confirmPcLoginAfterScan() {
        login();
        // The "data" extra carries the scanned QR text, and the same string is the key of the
        // server record checked below.
        Host host = new Host().start(intent(ConfirmPCLoginActivity.class).putExtra("data", "pc-login-7f3a9c"));
        host.tap("confirm_login");
        assertEquals("登录成功", host.toast());
        // No activity left means confirming finished the only screen this Host started.
        assertEquals(null, host.top());
        JsonObject code = stored("pcLoginCodes", "qrstr", "pc-login-7f3a9c").get(0);
        // The server marks the code confirmed and binds it to the logged-in user's classStuId
        // cs1001.
        assertEquals("confirmed", Store.str(code, "state"));
        assertEquals("cs1001", Store.str(code, "classStuId"));

        // Scanning the same, already confirmed code again is refused, and the screen stays so the
        // user can still cancel.
        host = new Host().start(intent(ConfirmPCLoginActivity.class).putExtra("data", "pc-login-7f3a9c")).tap("confirm_login");
        assertEquals("二维码已失效，请刷新网页后重新扫描", host.toast());
        assertTrue(host.screen(), host.top() instanceof ConfirmPCLoginActivity);
        host.tap("cancle_login");
        assertEquals(null, host.top());
    }

    /** The offer leads to the category pickers; the claim opens that mock exam once. */
    @Test
    public void claimFreeMockExam() throws Exception {
        login();
        // The offer is switched on for m1001 before the claim and switched off by it at the end of
        // the first pass.
        assertTrue(call("user/examActivitySwitch.do", "memberId", "m1001").getAsJsonObject().get("examActivity").getAsBoolean());
        Host host = new Host().start(intent(ActivitiesActivity.class).putExtra("from", "HomeActivity")).tap("get_activity");
        assertTrue(host.screen(), host.top() instanceof SelectedExamTypeActivity);
        // StudyJobsTest.pickCategory makes the category choice, and confirm sends the claim.
        StudyJobsTest.pickCategory(host).tap("confirm");
        assertEquals("领取成功", host.toast());
        assertEquals(null, host.top());
        List<JsonObject> exams = stored("memberExams", "memberId", "m1001");
        // The member's exam list grows to two entries, with the claimed one last, carrying ruleId
        // r101 and surplusNum "1".
        assertEquals(2, exams.size());
        assertEquals("r101", Store.str(exams.get(1), "ruleId"));
        assertEquals("1", Store.str(exams.get(1), "surplusNum"));
        assertFalse(call("user/examActivitySwitch.do", "memberId", "m1001").getAsJsonObject().get("examActivity").getAsBoolean());

        // A second claim is refused with the already-claimed toast and adds no exam record, so the
        // count stays at two.
        host = new Host().start(intent(ActivitiesActivity.class).putExtra("from", "HomeActivity")).tap("get_activity");
        StudyJobsTest.pickCategory(host).tap("confirm");
        assertEquals("您已经领取过了", host.toast());
        assertEquals(2, stored("memberExams", "memberId", "m1001").size());
        // Closing the offer finishes the screen without claiming.
        host = new Host().start(intent(ActivitiesActivity.class).putExtra("from", "HomeActivity")).tap("close");
        assertEquals(null, host.top());
    }

    /** Opening a game and coming back are logged, and its player count goes up. */
    @Test
    public void playGame() {
        login();
        Host host = new Host().start(intent(GameListActivity.class));
        // Before playing, the list shows two players; after one open and return, it shows three.
        shows(host, "消防知识大闯关");
        shows(host, "2人玩过");
        host.tap("消防知识大闯关");
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        assertTrue(loadedUrl(host), loadedUrl(host).endsWith("files/game-gm1.html"));
        // Opening the game logs one entry with playType "0" and gameType "1"; coming back through
        // close adds a second entry with playType "1".
        List<JsonObject> logs = stored("gameLogs", "memberId", "m1001");
        assertEquals(1, logs.size());
        assertEquals("0", Store.str(logs.get(0), "playType"));
        assertEquals("1", Store.str(logs.get(0), "gameType"));
        host.tap("close");
        assertTrue(host.screen(), host.top() instanceof GameListActivity);
        logs = stored("gameLogs", "memberId", "m1001");
        assertEquals(2, logs.size());
        assertEquals("1", Store.str(logs.get(1), "playType"));
        shows(host, "3人玩过");

        // A game without a link shows a toast and leaves the list on top instead of opening a web
        // page.
        host.tap("隐患排查找不同");
        assertEquals("未找到相应的链接", host.toast());
        assertTrue(host.top() instanceof GameListActivity);
    }

    /** A public lesson from the list plays, and its watch point is saved and shown on return. */
    @Test
    public void publicLessonWatchPointSaved() throws Exception {
        // The list is fetched from the server before login and passed as JSON text in the list
        // extra, the form in which the screen's caller hands it over.
        String lessons = call("video/publicCourse.do", "memberId", "m1001").toString();
        login();
        Host host = new Host().start(intent(PublicLessonActivity.class).putExtra("data_lesson_list", lessons));
        host.tap("安全生产法律法规解读");
        assertTrue(host.screen(), host.top() instanceof PlayDownloadedVideoActivity);
        // Plays 75 seconds: the list later shows 01:15 of 10:00 (75 = 1 × 60 + 15), and the server
        // keeps currentPoint "75".
        host.waitSeconds(75);
        // Both halves of the back press are sent, as a real key press delivers them; settle then
        // lets the player finish and the list screen come back.
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertTrue(host.screen(), host.top() instanceof PublicLessonActivity);
        shows(host, "01:15/10:00");
        assertEquals("75", Store.str(stored("publicCourses", "detailId", "pd1").get(0), "currentPoint"));
    }

    /** Public news, the top one first, then the newest; one is read; one without a page can't be. */
    @Test
    public void readPublicSafetyNews() {
        // Needs no login, because the public news list loads on its own; the one-second wait lets
        // its request finish before the screen is read.
        Host host = new Host().start(intent(PublicSafetyConsultActivity.class)).waitSeconds(1);
        String screen = host.screen();
        int top = screen.indexOf("安全生产月活动启动");
        int newest = screen.indexOf("冬季施工防火安全提示");
        int older = screen.indexOf("有限空间作业事故警示");
        // A missing title gives -1, which breaks the chain: the pinned item must be found, and
        // each later title must come strictly after the one before.
        assertTrue(screen, top >= 0 && top < newest && newest < older);
        host.tap("冬季施工防火安全提示");
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        shows(host, "资讯详情");
        // The article opens in WebviewActivity with its header and loads that article's own page.
        assertTrue(loadedUrl(host), loadedUrl(host).endsWith("files/pnews-1.html"));
        host.tap("close");
        assertTrue(host.screen(), host.top() instanceof PublicSafetyConsultActivity);
        // An article without a page shows a toast and stays on the list.
        host.tap("有限空间作业事故警示");
        assertEquals("未找到相应的链接", host.toast());
        assertTrue(host.top() instanceof PublicSafetyConsultActivity);
    }

    /** The 注安师 zone opens with its notice. */
    @Test
    public void zhuAnShiZone() {
        Host host = new Host().start(intent(ZhuAnShiActivity.class));
        // Needs no login; the notice is looked for anywhere in the screen dump.
        assertTrue(host.screen(), host.screen().contains("敬请期待"));
    }

    /** A news item of a class (with sub-classes) opens its page in the details screen. */
    @Test
    public void newsDetails() throws Exception {
        // Takes the first news class the server returns for this class student.
        JsonObject first = call("hunan/news/newsClass.do", "classStuId", "cs1001").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("行业动态", first.get("codeName").getAsString());
        // ConsultationHomeFragment gives a class with sub-classes the first sub-class's page.
        String sub = first.getAsJsonArray("list").get(0).getAsJsonObject().get("newsClassId").getAsString();
        // Fetches the news of the first sub-class; the first item's msgURL is what its caller
        // passes to the details screen.
        JsonObject news = call("hunan/news/findNews.do", "newsClassId", sub).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("建筑工地塔吊安全检查要点", news.get("title").getAsString());
        String url = news.get("msgURL").getAsString();
        Host host = new Host().start(intent(InformationDetailsActivity.class).putExtra("data", url));
        assertTrue(host.screen(), host.top() instanceof InformationDetailsActivity);
        // The details screen must load exactly the URL it was given in the "data" extra.
        assertEquals(url, loadedUrl(host));
    }

    /** The daily question from the class's bank; the answer is logged on close and the next comes. */
    @Test
    public void dailyQuestionAnswered() throws Exception {
        Host host = login();
        // Fetches the question as the app's caller fetches it and hands it to the dialog as JSON
        // text.
        JsonObject question = call("question/getQuestion.do", "classStuId", "cs1001", "memberId", "m1001").getAsJsonObject();
        String quesId = question.get("quesId").getAsString();
        // getFragmentManager is the platform FragmentManager, so the dialog is shown on the top
        // activity as a framework dialog fragment.
        DailyStudyDialog.newInstance(question.toString())
                .show(host.top().getFragmentManager(), "daily");
        // settle lets the fragment transaction commit, so the dialog's views exist before they are
        // searched.
        host.settle();
        shows(host, question.get("quesSubject").getAsString());
        // Tapping the first option and then closing logs the answer: option index 0 is stored as
        // "A", with source "4".
        host.tap(question.getAsJsonArray("quesOption").get(0).getAsString()).tap("daily_close");
        List<JsonObject> logs = stored("answerLogs", "quesId", quesId);
        assertEquals(1, logs.size());
        assertEquals("4", Store.str(logs.get(0), "source"));
        assertEquals("A", Store.str(logs.get(0), "quesAnswerS"));
        // The next fetch for the same user returns a question with another quesId.
        assertFalse(quesId.equals(call("question/getQuestion.do", "classStuId", "cs1001", "memberId", "m1001")
                .getAsJsonObject().get("quesId").getAsString()));
    }
}
