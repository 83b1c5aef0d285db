/*
 * Robolectric tests of the knowledge-contest screens, each started directly by an Intent after
 * HomeJobsTest.login as mobile 13800000001, which is member m1001. Actions go through Host;
 * results are checked on screen and in m1001's contestEntries record in StubServer's Store. entry
 * copies that record while holding the Store's lock, so a returned copy is not changed by later
 * requests. lastRound takes the last element of its answers array, the round most recently
 * submitted. contest is the shared starting point: the contest home with its rules dialog closed.
 */
package com.talrodor.changshaanpei;

import static com.talrodor.changshaanpei.HomeJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.ui.activity.AnswerDetailActivity;
import com.talrodor.changshaanpei.ui.activity.ChapterExeActivity;
import com.talrodor.changshaanpei.ui.activity.CompetitionEntranceActivity;
import com.talrodor.changshaanpei.ui.activity.CompititionRankActivity;
import com.talrodor.changshaanpei.ui.activity.CompititionResultActivity;
import com.talrodor.changshaanpei.ui.activity.KnowledgeContestActivity;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.changshaanpei.ui.activity.RedPacketsDetailsActivity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.Store;
import stubserver.StubServer;

/** The knowledge contest, which nothing in the app opens; each screen opens from the Intent its
 * caller builds, after a login, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ContestJobsTest {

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

    /** The contest home, its rules dialog (shown once by itself) closed. */
    private static Host contest() {
        // The rules dialog shows on its own when the contest home opens, so dlg_confirm has to be
        // tapped before anything else.
        Host host = login("13800000001").start(intent(KnowledgeContestActivity.class)).tap("dlg_confirm");
        assertTrue(host.screen(), host.top() instanceof KnowledgeContestActivity);
        return host;
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static JsonObject entry() {
        Store s = StubServer.store();
        synchronized (s) {
            // deepCopy hands back a snapshot, so a caller's reads cannot race with changes made to
            // the stored record.
            return s.find("contestEntries", "memberId", "m1001").deepCopy();
        }
    }

    private static JsonObject lastRound() {
        JsonObject e = entry();
        // Takes the element at size - 1; an entry with no answers would make get throw.
        return e.getAsJsonArray("answers").get(e.getAsJsonArray("answers").size() - 1).getAsJsonObject();
    }

    /** Choose the area and the units, then enter the contest. */
    @Test
    public void chooseRegionAndCompanyThenEnter() {
        Host host = login("13800000001").start(intent(CompetitionEntranceActivity.class).putExtra("from", "home"));
        // Submitting with neither entry type ticked is refused; the toast asks for at least one of
        // the region entry and the central-enterprise entry.
        host.tap("submit");
        assertEquals("地区入口和央企入口至少选择一个", host.toast());
        // cb_1 enables the region entry, rl_1 opens its picker, and 确定 accepts the picker's
        // default, shown afterwards in tv1.
        host.tap("cb_1").tap("rl_1").tap("确定");
        assertEquals("北京市", text(host, "tv1"));
        // The unit is chosen in two levels: rl_4 picks the group, then rl_5 picks a unit inside
        // it.
        host.tap("cb_2").tap("rl_4").tap("中国建筑集团").tap("rl_5").tap("中建五局").tap("submit");
        assertTrue(host.screen(), host.top() instanceof KnowledgeContestActivity);
        JsonObject e = entry();
        // Both choices are saved on the server entry, the region as an area code and the unit as a
        // dept id.
        assertEquals("110101", e.get("areaCode").getAsString());
        assertEquals("kd11", e.get("deptId").getAsString());
        // Entered again without picking anew: the choice shown stays saved.
        host.start(intent(CompetitionEntranceActivity.class).putExtra("from", "home")).tap("submit");
        host.start(intent(CompetitionEntranceActivity.class).putExtra("from", "home"));
        assertEquals("北京市", text(host, "tv1"));
        assertEquals("中建五局", text(host, "tv5"));
    }

    /** A contest round of the whole bank, graded by the server; four right answers pass. */
    @Test
    public void answerTheContestAndSeeTheResult() {
        Host host = contest();
        // test_count shows the number of contest rounds left, 3 for this member.
        assertEquals("3", text(host, "test_count"));
        host.tap("start_exam").tap("bank_whole");
        assertTrue(host.screen(), host.top() instanceof ChapterExeActivity);
        // Five questions are answered with next between them; tapping the last answer submits the
        // round without a next.
        host.tap("消防器材").tap("next").tap("关闭气源并通风").tap("next").tap("安全第一、预防为主、综合治理").tap("next")
                .tap("立即报告").tap("next").tap("身份证");
        assertTrue(host.screen(), host.top() instanceof CompititionResultActivity);
        assertEquals("答题成功", text(host, "result"));
        assertEquals("4", text(host, "score"));
        JsonObject round = lastRound();
        // The server grades four of the five answers right, and four right answers is enough to
        // pass.
        assertEquals(4, round.get("SumCorrectQues").getAsInt());
        assertEquals(5, round.get("SumTotalQues").getAsInt());
        // A pass adds a draw: the prize count starts at 1, as the failed round shows, and becomes
        // 2.
        assertEquals(2, entry().get("surplusPrize").getAsInt());
        assertEquals(1, entry().get("contestSurplusWholeAnswer").getAsInt());
    }

    /** A round that time ends is submitted with what was answered: one right answer of five fails. */
    @Test
    public void contestRoundEndsWhenTimeRunsOut() {
        // 601 seconds is one second past a ten-minute limit, so the round ends and is submitted
        // with only its first answer given.
        Host host = contest().tap("start_exam").tap("bank_whole").tap("消防器材").waitSeconds(601);
        assertTrue(host.screen(), host.top() instanceof CompititionResultActivity);
        assertEquals("答题失败", text(host, "result"));
        assertEquals(1, lastRound().get("SumCorrectQues").getAsInt());
        // A failed round leaves the prize count at its starting value of 1.
        assertEquals(1, entry().get("surplusPrize").getAsInt());
    }

    /** The training room's chemistry bank; practice earns no draw. */
    @Test
    public void practiseInTheTrainingRoom() {
        // liangongfang opens the training room, and bank_chem starts a round of the chemistry bank
        // there.
        Host host = contest().tap("liangongfang").tap("bank_chem");
        host.tap("消防器材").tap("next").tap("开灯查看");
        assertTrue(host.screen(), host.top() instanceof CompititionResultActivity);
        assertEquals("答对", text(host, "result"));
        JsonObject round = lastRound();
        assertTrue(round.get("practice").getAsBoolean());
        assertEquals(1, round.get("SumCorrectQues").getAsInt());
        // Practice rounds have their own counter, which drops to 2 after this round.
        assertEquals(2, entry().get("practiceSurplusChemAnswer").getAsInt());
        assertEquals(1, entry().get("surplusPrize").getAsInt());
    }

    /** A bank with no rounds left is refused by the app before it asks. */
    @Test
    public void noRoundsLeftIsRefused() {
        // The counter is set to 0 under the Store's lock before the app opens, so the screen reads
        // the changed value.
        Store s = StubServer.store();
        synchronized (s) {
            s.find("contestEntries", "memberId", "m1001").addProperty("contestSurplusChemAnswer", 0);
        }
        Host host = contest().tap("start_exam").tap("bank_chem");
        // The app refuses on the count it holds, and the contest home stays on top.
        assertEquals("您的剩余答题次数为0", host.toast());
        assertTrue(host.top() instanceof KnowledgeContestActivity);
    }

    /** Ranks by area and by unit, summed from the entrants' passed rounds, with the drill-down. */
    @Test
    public void contestRanksByAreaAndIndustry() {
        // lev 1 asks for the area level of the ranking; order is checked by where each name first
        // appears in the screen text.
        Host host = login("13800000001").start(intent(CompititionRankActivity.class).putExtra("lev", 1));
        assertTrue(host.screen(), host.screen().indexOf("湖南省") < host.screen().indexOf("北京市"));
        host.tap("湖南省");
        // Tapping an area shows its cities in rank order.
        assertTrue(host.screen(), host.screen().indexOf("株洲市") < host.screen().indexOf("长沙市"));
        // back returns to the area level, and yangqi switches to the ranking by unit.
        host.back().tap("yangqi");
        assertTrue(host.screen(), host.screen().indexOf("中国中铁") < host.screen().indexOf("中国建筑集团"));
    }

    /** The answer analysis lists the member's graded rounds. */
    @Test
    public void answerDetails() {
        // The screen takes the contest id in its contestId extra and lists the rounds recorded
        // under it.
        Host host = login("13800000001").start(intent(AnswerDetailActivity.class).putExtra("contestId", "kc1_m1001"));
        assertTrue(host.screen(), host.screen().contains("2024-06-01 10:00:00"));
    }

    /** The prize records. */
    @Test
    public void redPacketRecords() {
        // This screen takes the same contest id, but in the extra named data.
        Host host = login("13800000001").start(intent(RedPacketsDetailsActivity.class).putExtra("data", "kc1_m1001"));
        assertTrue(host.screen(), host.screen().contains("5元红包"));
    }

    /** The lottery page opens with the member's id and token; loading it uses the one draw. */
    @Test
    public void playTheLottery() throws Exception {
        Host host = contest().tap("choujiang");
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        ViewGroup frame = host.top().findViewById(R.id.webView1);
        String url = ((WebView) frame.getChildAt(0)).getUrl();
        // The lottery address starts with the app.base.url system property and carries the member
        // id and a token.
        assertTrue(url, url.startsWith(System.getProperty("app.base.url")) && url.contains("memberId=m1001&token="));
        // The page is fetched directly; the \A delimiter makes Scanner read the whole stream as
        // one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("安全帽"));
        }
        // Loading the lottery page used up the one draw on the server.
        assertEquals(0, entry().get("surplusPrize").getAsInt());
        host.back().tap("choujiang");
        // With no draws left, the app refuses a second attempt before opening the page.
        assertEquals("您的剩余抽奖机会为0", host.toast());
    }

    /** A contest chance swapped for the mock exam of the chosen category. */
    @Test
    public void exchangeForMockExamAccess() {
        // StudyJobsTest.pickCategory chooses the category that confirm then exchanges a contest
        // chance for.
        Host host = contest().tap("mock");
        StudyJobsTest.pickCategory(host).tap("confirm");
        assertEquals("兑换成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof PublicMockExamInfoActivity);
        assertEquals(0, entry().get("surplusExam").getAsInt());
        Store s = StubServer.store();
        synchronized (s) {
            // The exchange adds a mock exam to the member's exams, making two.
            assertEquals(2, s.findAll("memberExams", "memberId", "m1001").size());
        }
    }
}
