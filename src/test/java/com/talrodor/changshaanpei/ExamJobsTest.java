/*
 * Drives the exam and practice screens end to end under Robolectric. Each test logs in through
 * HomeJobsTest.login and moves through real activities by tapping view ids or shown texts. It then
 * checks the screen (the top activity, counters, toasts) and the records the StubServer store now
 * holds. Store reads take the store's own lock, and rows hands back deep copies, so assertions
 * work on snapshots. tapInRow reaches a button inside one RecyclerView row, and backKey sends the
 * back key as real key events to the top activity.
 */
package com.talrodor.changshaanpei;

import static com.talrodor.changshaanpei.HomeJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.ui.activity.ChapterExeActivity;
import com.talrodor.changshaanpei.ui.activity.ExamResultActivity;
import com.talrodor.changshaanpei.ui.activity.ExaminationErrorReportActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.LookOverErrorSubjectsActivity;
import com.talrodor.changshaanpei.ui.activity.MockExerciseActivity;
import com.talrodor.changshaanpei.ui.activity.MockZhuAnInfoActivity;
import com.talrodor.changshaanpei.ui.activity.MyErrorSubsActivity;
import com.talrodor.changshaanpei.ui.activity.MyScoreActivity;
import com.talrodor.changshaanpei.ui.activity.OnlineExamActivity;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Question error reports, chapter and ordered practice, mock, 注安师 and
 * online exams, collections, the wrong-question book and my scores, through the real screens against
 * the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    @Before
    public void server() throws Exception {
        // JUnit runs this before every test, so the app's login requests can reach the server.
        Host.startServer();
    }

    @After
    public void end() {
        // JUnit runs this after every test, including one that failed an assertion.
        Host.end();
    }

    private static String text(Host host, String id) {
        // host.find can return null, as FaceJobsTest's polling shows. A missing view therefore
        // fails here with a NullPointerException, and a view that is not a TextView fails with a
        // ClassCastException.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Taps the view with this id in the list row that shows the text. */
    private static Host tapInRow(Host host, String rowText, String id) {
        // host.find matches shown text as well as ids, as the taps on option texts show, so v
        // starts at the text view inside the row.
        View v = host.find(rowText);
        // Climbs one parent at a time up to the RecyclerView's direct child, which is the row's
        // item view, so the id search below stays inside that row and skips equal ids in other
        // rows.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // The id name is resolved at run time. getIdentifier returns 0 for an unknown name, no
        // view is found, and the click then fails with a NullPointerException.
        int res = v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        v.findViewById(res).performClick();
        // settle lets the app run until it is quiet, and the Host is returned so calls can chain.
        return host.settle();
    }

    /** The objects of a server list whose field has the value (copies). */
    private static List<JsonObject> rows(String list, String field, String value) {
        Store s = StubServer.store();
        // The tests take the same monitor when they change the store, so a read never sees a
        // half-made change.
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.findAll(list, field, value)) {
                // deepCopy detaches each object from the store, so later writes by the server
                // can't change what a test asserts on.
                out.add(o.deepCopy());
            }
            return out;
        }
    }

    private static List<String> quesIds(String list, String memberId) {
        List<String> out = new ArrayList<>();
        // Order follows findAll, so callers only use contains or isEmpty on the result.
        for (JsonObject o : rows(list, "memberId", memberId)) {
            out.add(Store.str(o, "quesId"));
        }
        return out;
    }

    private static Host backKey(Host host) {
        // A full press, down and then up, is dispatched to the top activity's window, so that
        // activity's own key handling runs.
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return host.settle();
    }

    @Test
    public void reportAnErrorInAQuestion() {
        // Mobile 13800000001 is member m1001 in the store, as the lookups at the end show. The
        // path runs mine tab, wrong-question book, then its re1 entry.
        Host host = login("13800000001").tap("rl_mine").tap("mine_error_sub").tap("re1");
        assertTrue(host.screen(), host.top() instanceof LookOverErrorSubjectsActivity);
        host.tap("report_error");
        assertTrue(host.screen(), host.top() instanceof ExaminationErrorReportActivity);
        // A description alone is refused: submit without a type gives only the toast below.
        host.type("fd_edt", "正确答案应为A").tap("submit");
        assertEquals("请选择报错类型", host.toast());
        // A second reason in the same row replaces the first.
        host.tap("题干有误").tap("答案有误").tap("submit");
        assertEquals("提交成功，感谢您的反馈", host.toast());
        assertTrue(host.screen(), host.top() instanceof LookOverErrorSubjectsActivity);
        // Only the first report row of m1001 is read. It is tied to q101, its problemType follows
        // the later of the two taps, and it keeps the typed text.
        JsonObject report = rows("questionReports", "memberId", "m1001").get(0);
        assertEquals("q101", Store.str(report, "quesId"));
        assertEquals("2", Store.str(report, "problemType"));
        assertEquals("正确答案应为A", Store.str(report, "problemDesc"));
    }

    /** A right and a wrong answer are judged apart, on the screen and again by the server. */
    @Test
    public void chapterExercisesAreJudgedLoggedAndResumed() {
        // Chapter exercises are reached from the video player, not straight from the study tab.
        Host host = login("13800000001").tap("rl_study").tap("video_study");
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        host.tap("章节习题");
        // The trailing space is part of the chapter text as listed.
        host.tap("安全生产法律法规 ");
        assertTrue(host.screen(), host.top() instanceof ChapterExeActivity);
        // An option tap answers at once, so rl_tv_right reads 1 after the first question.
        host.tap("全面责任");
        assertEquals("1", text(host, "rl_tv_right"));
        host.tap("title_collection");
        assertEquals("收藏成功", host.toast());
        // next moves to the second question, q102, where this option raises rl_tv_cha to 1.
        host.tap("next").tap("错误");
        assertEquals("1", text(host, "rl_tv_cha"));
        host.back();
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        // The answer logs are asserted only after the exercise and then the player are left, the
        // player by a real back key.
        backKey(host);
        // There are two logs, one per question. q101 has quesStatus 1 and answer A, and q102 has
        // quesStatus 2. The favourite sits in collections and the miss in wrongQuestions.
        assertEquals(2, rows("answerLogs", "memberId", "m1001").size());
        assertEquals(1, (int) rows("answerLogs", "quesId", "q101").get(0).get("quesStatus").getAsInt());
        assertEquals("A", Store.str(rows("answerLogs", "quesId", "q101").get(0), "quesAnswerC"));
        assertEquals(2, (int) rows("answerLogs", "quesId", "q102").get(0).get("quesStatus").getAsInt());
        assertTrue(quesIds("collections", "m1001").contains("q101"));
        assertTrue(quesIds("wrongQuestions", "m1001").contains("q102"));
        host.tap("video_study").tap("章节习题").tap("安全生产法律法规 ");
        // Reopening the same chapter resumes at question 2, where the run was left.
        assertEquals("2", text(host, "rl_tv_current"));
    }

    @Test
    public void practiseTheWholeBankInOrder() {
        Host host = login("13800000001").tap("rl_study");
        // order_study opens the whole bank in the same exercise screen.
        host.tap("order_study");
        assertTrue(host.screen(), host.top() instanceof ChapterExeActivity);
        host.tap("全面责任");
        host.tap("next");
        host.back();
        // Back after one answer and a move to question 2 gives order_rate 2 of 5. Only one answer
        // log exists, since question 2 was never answered.
        assertEquals("2/5", text(host, "order_rate"));
        assertEquals(1, rows("answerLogs", "memberId", "m1001").size());
        host.tap("order_study");
        // Reopening resumes at question 2 and keeps the earlier count of one right answer.
        assertEquals("2", text(host, "rl_tv_current"));
        assertEquals("1", text(host, "rl_tv_right"));
    }

    @Test
    public void takeAMockExamAndSeeTheScore() {
        Host host = login("13800000001").tap("rl_study").tap("mock_test");
        assertTrue(host.screen(), host.top() instanceof PublicMockExamInfoActivity);
        host.tap("start_exam");
        // ok dismisses what start_exam opened, and the exam screen follows.
        host.tap("ok");
        assertTrue(host.screen(), host.top() instanceof MockExerciseActivity);
        // All three questions get an answer, the third by three option taps, so re_detail later
        // reports none abandoned and one wrong.
        host.tap("正确").tap("next").tap("部分责任").tap("next").tap("安全帽").tap("安全带").tap("安全网");
        host.tap("end_test");
        host.tap("交卷");
        assertTrue(host.screen(), host.top() instanceof ExamResultActivity);
        assertEquals("答错1题,弃考0题", text(host, "re_detail"));
        // After hand-in, the server's member exam record me101 shows surplusNum 2.
        assertEquals(2, (int) rows("memberExams", "memberExamId", "me101").get(0).get("surplusNum").getAsInt());
        // re opens the review, whose rl_tv_all count is the single wrong answer.
        host.tap("re");
        assertTrue(host.screen(), host.top() instanceof LookOverErrorSubjectsActivity);
        assertEquals("1", text(host, "rl_tv_all"));
        host.back().tap("exam_res");
        assertTrue(host.screen(), host.top() instanceof MyScoreActivity);
        assertEquals("2", text(host, "tv_2"));
        assertEquals("1", text(host, "tv_1"));
    }

    @Test
    public void takeTheOnlineExamWithQuestionsLeftAndReviewIt() {
        Host host = login("13800000001").tap("rl_study").tap("online_test");
        assertTrue(host.screen(), host.top() instanceof OnlineExamActivity);
        host.tap("goto_exam").tap("ok");
        assertTrue(host.screen(), host.top() instanceof MockExerciseActivity);
        // Only one of four questions is answered before end_test, so the hand-in dialog warns that
        // three are left.
        host.tap("正确").tap("end_test");
        assertTrue(host.screen(), host.screen().contains("您还有3题没做!"));
        host.tap("交卷");
        assertTrue(host.screen(), host.top() instanceof ExamResultActivity);
        assertEquals("答错0题,弃考3题", text(host, "re_detail"));
        // Back on the online exam screen, left_count reads 2 after this attempt.
        host.tap("toolbar_back").tap("online_test");
        assertEquals("2", text(host, "left_count"));
        // The failed attempt is found by its (不合格) row text. Its exam_action opens the review with
        // one right and three abandoned.
        tapInRow(host, "(不合格)", "exam_action");
        assertTrue(host.screen(), host.top() instanceof LookOverErrorSubjectsActivity);
        assertEquals("1", text(host, "rl_tv_right"));
        assertEquals("3", text(host, "rl_tv_abandon"));
    }

    /** The countdown of the 注安师 exam ends it: the answers given so far are handed in. */
    @Test
    public void whenTheTimeRunsOutTheExamIsHandedIn() {
        // Mobile 13800001301 is member m1301. Its mock_test entry opens MockZhuAnInfoActivity
        // rather than the public mock info screen.
        Host host = login("13800001301").tap("rl_study").tap("mock_test");
        assertTrue(host.screen(), host.top() instanceof MockZhuAnInfoActivity);
        host.tap("安全生产法律法规");
        assertTrue(host.screen(), host.top() instanceof MockExerciseActivity);
        // After one answer and 1700 s of app time the exam still runs. The next 101 s end it, so
        // the limit lies between 1700 and 1801 s.
        host.tap("错误").waitSeconds(1700);
        assertTrue(host.screen(), host.top() instanceof MockExerciseActivity);
        host.waitSeconds(101);
        assertTrue(host.screen(), host.top() instanceof ExamResultActivity);
        assertEquals("答错0题,弃考1题", text(host, "re_detail"));
        // The forced hand-in still scores the one answer given: examScore 50, examType zhuan.
        JsonObject result = rows("examResults", "memberId", "m1301").get(0);
        assertEquals(50, result.get("examScore").getAsInt());
        assertEquals("zhuan", Store.str(result, "examType"));
    }

    @Test
    public void practiseMyCollectedQuestions() {
        // With a favourite stored, the mine tab's collection entry opens the exercise screen
        // directly.
        Host host = login("13800000001").tap("rl_mine").tap("mine_collection");
        assertTrue(host.screen(), host.top() instanceof ChapterExeActivity);
        // Answering wrong here also puts q102 in the wrong-question book.
        host.tap("错误");
        assertEquals("1", text(host, "rl_tv_cha"));
        assertTrue(quesIds("wrongQuestions", "m1001").contains("q102"));
        // Removing the only favourite closes the exercise and returns home. The server list is
        // then empty, so opening the collection again is refused with a toast.
        host.tap("title_collection");
        assertEquals("已取消收藏", host.toast());
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertTrue(quesIds("collections", "m1001").isEmpty());
        host.tap("mine_collection");
        assertEquals("当前收藏为空", host.toast());
    }

    @Test
    public void practiseReviewAndDeleteMyWrongQuestions() {
        Host host = login("13800000001").tap("rl_mine").tap("mine_error_sub");
        assertTrue(host.screen(), host.top() instanceof MyErrorSubsActivity);
        // count_single and count_more both start at 1 for this member.
        assertEquals("1", text(host, "count_single"));
        assertEquals("1", text(host, "count_more"));
        host.tap("to_proctice");
        assertTrue(host.screen(), host.top() instanceof ChapterExeActivity);
        host.tap("全面责任");
        assertEquals("1", text(host, "rl_tv_right"));
        // The question answered right has left the book, so count_single reads 0 on return.
        host.back();
        assertEquals("0", text(host, "count_single"));
        host.tap("re2");
        assertTrue(host.screen(), host.top() instanceof LookOverErrorSubjectsActivity);
        // Deleting from the review removes the other item, which empties the server's
        // wrongQuestions for m1001.
        host.tap("rl_img_delete");
        assertEquals("已移除该题", host.toast());
        assertTrue(host.screen(), host.top() instanceof MyErrorSubsActivity);
        assertEquals("0", text(host, "count_more"));
        assertTrue(quesIds("wrongQuestions", "m1001").isEmpty());
    }

    @Test
    public void seeMyScoresReviewAndRetake() {
        Host host = login("13800000001").tap("rl_mine").tap("mine_score");
        assertTrue(host.screen(), host.top() instanceof MyScoreActivity);
        // Before any new attempt, tv_2 reads 1 and tv_3 reads 30.
        assertEquals("1", text(host, "tv_2"));
        assertEquals("30", text(host, "tv_3"));
        tapInRow(host, "(不合格)", "exam_action");
        assertTrue(host.screen(), host.top() instanceof LookOverErrorSubjectsActivity);
        assertEquals("1", text(host, "rl_tv_right"));
        assertEquals("1", text(host, "rl_tv_cha"));
        assertEquals("1", text(host, "rl_tv_abandon"));
        host.back();
        // The row showing 暂无 starts a new attempt straight into the exam screen.
        tapInRow(host, "暂无", "exam_action");
        assertTrue(host.screen(), host.top() instanceof MockExerciseActivity);
        // Four questions are answered, the last by three option taps. Afterwards tv_2 is 2, tv_1
        // is 1 and tv_3 is 65.
        host.tap("正确").tap("next").tap("全面责任").tap("next").tap("红色").tap("next")
                .tap("安全帽").tap("安全带").tap("安全网").tap("end_test").tap("交卷");
        assertTrue(host.screen(), host.top() instanceof ExamResultActivity);
        host.tap("exam_res");
        assertEquals("2", text(host, "tv_2"));
        assertEquals("1", text(host, "tv_1"));
        assertEquals("65", text(host, "tv_3"));
    }
}
