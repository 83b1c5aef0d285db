/*
 * Drives a logged-in member through the course player, in-video questions, lesson ratings,
 * downloads, offline playback, my courses and a public class, using Host, then reads the stub
 * server's store to see what the app uploaded. Time moves only when a test calls waitSeconds, and
 * the player screen looks at the position only when tick runs, so most tests wait, tick and then
 * leave with backKey before checking the store. The helpers build on each other: login, then
 * player, then downloadFirstSection. Every store read holds the store's lock, as the helpers do.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.InteractActivity;
import com.talrodor.changshaanpei.ui.activity.LessonCommentActivity;
import com.talrodor.changshaanpei.ui.activity.MyCourseActivity;
import com.talrodor.changshaanpei.ui.activity.MyDowloadActivity;
import com.talrodor.changshaanpei.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.changshaanpei.ui.activity.SelectCourseActivity;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Course videos, their progress, in-video questions,
 * lesson ratings, downloads and offline study, through the real screens against the stub server.
 * The player stand-in plays on the main looper's clock (waitSeconds); the player screen's own
 * ticker looks at the position once a real second (tick). A phone-sized screen shows the whole
 * course list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class VideoJobsTest {

    /**
     * A fresh server before each test, and Host.end after each one, keep stored progress from
     * carrying over between tests.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /** Zhang San (class c1, course "安全生产法律法规") logs in with his password. */
    private static Host login() {
        // Reuses HomeJobsTest's password login for this account, so any change to that flow
        // affects every test here.
        return HomeJobsTest.login("13800000001");
    }

    /** The user allows the phone-state and storage permissions the section list asks for. */
    private static void allowStorage() {
        // Granting on the application's shadow makes the app's permission checks pass without a
        // request dialog.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void shows(Host host, String text) {
        // The screen dump in the failure message shows what was on screen when the text was not
        // found.
        assertNotNull(text + "\n" + host.screen(), host.find(text));
    }

    /** The server's progress of a class record in a section, or null. */
    private static JsonObject progress(String classStuId, String detailId) {
        // The lock is held over both the scan and the copy, and deepCopy gives the test an object
        // that later writes to the store cannot change.
        Store s = StubServer.store();
        synchronized (s) {
            for (JsonObject p : s.findAll("videoProgress", "classStuId", classStuId)) {
                if (detailId.equals(Store.str(p, "detailId"))) {
                    return p.deepCopy();
                }
            }
            return null;
        }
    }

    private static int point(String classStuId, String detailId) {
        JsonObject p = progress(classStuId, detailId);
        // Returns -1 when there is no progress row, which the offline test uses to tell "nothing
        // uploaded" from a stored 0.
        return p == null ? -1 : p.get("videoCurrPoint").getAsInt();
    }

    /** Study tab → 视频学习: the player opens on the class's course, its first section ready. */
    private static Host player(Host host) {
        // Assumes HomeActivity is on top, since both taps go through its Study tab.
        host.tap("rl_study").tap("video_study");
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        return host;
    }

    // ---- 24 course videos ----

    @Test
    public void watchingACourseVideoMovesTheStoredProgress() {
        Host host = player(login());
        shows(host, "第一节  安全生产法");
        shows(host, "已观看0%");
        host.tap("继续播放");
        // The wait plays 30 seconds, tick lets the screen read the position, and backKey leaves
        // the player; the stored point of 30 is checked only after that.
        host.waitSeconds(30);
        host.tick();
        host.backKey();
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals(30, point("cs1001", "s101"));
        Store s = StubServer.store();
        synchronized (s) {
            assertEquals("s101", Store.str(s.classStu("cs1001"), "lastStuHoursDetailId"));
            assertEquals(0.6, s.classStu("cs1001").get("netTheoryAlreadyHour").getAsDouble(), 0.001);
        }
        host.tap("video_study");
        // 30 seconds showing as 5% matches a 600-second section, which is also the wait that
        // reaches 100% in the rating test.
        shows(host, "已观看5%");
        shows(host, "学时:0.6/24.0");
    }

    /** Sun Qi's class (c7) has jobType set: she picks one of its courses first. */
    @Test
    public void aJobTypeClassPicksTheCourseFirst() {
        Host host = HomeJobsTest.login("13800001401").tap("rl_study").tap("video_study");
        assertTrue(host.screen(), host.top() instanceof SelectCourseActivity);
        shows(host, "孙老师");
        host.tap("钱老师");
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        host.tap("继续播放");
        host.waitSeconds(30);
        host.tick();
        host.backKey();
        assertTrue(host.screen(), host.top() instanceof SelectCourseActivity);
        assertEquals(30, point("cs1401", "s7a1"));
        // The leading space matches how the course picker's row prints its percentage.
        shows(host, " 5%");
    }

    /** The player's sync button uploads the watched stretch, then refuses for 30 seconds. */
    @Test
    public void theSyncButtonUploadsAtMostEvery30Seconds() {
        Host host = player(login());
        host.tap("继续播放");
        // 45 seconds of a 600-second section is 7.5%, and it shows as 7%, so the shown percentage
        // drops the fraction.
        host.waitSeconds(45);
        host.tick();
        host.tap("rl_change_rate");
        assertEquals("同步数据成功!", host.toast());
        assertEquals(45, point("cs1001", "s101"));
        shows(host, "已观看7%");
        // A second tap right away falls inside the 30-second window and gets the "请在…" refusal
        // instead of an upload.
        host.tap("rl_change_rate");
        assertTrue(host.toast(), host.toast().startsWith("请在"));
    }

    // ---- 26 in-video question ----

    @Test
    public void aQuestionAtItsPointIsAnsweredAndItsLogGoesUp() {
        allowStorage();
        Host host = player(login());
        host.tap("第二节  安全生产责任制").tap("继续播放");
        // After 4 seconds the question has not appeared yet; one more second and a second tick
        // bring InteractActivity up, so the question's point lies after the first tick and by the
        // second.
        host.waitSeconds(4);
        host.tick();
        host.waitSeconds(1);
        host.tick();
        assertTrue(host.screen(), host.top() instanceof InteractActivity);
        shows(host, "全面责任");
        // The explanation stays hidden, and leaving is refused, until an answer is chosen.
        assertNull(host.screen(), host.find("正确答案"));
        host.tap("继续观看");
        assertEquals("选择答案后才能返回!", host.toast());
        host.tap("部分责任");
        shows(host, "《安全生产法》规定主要负责人对本单位安全生产工作全面负责。");
        host.tap("继续观看");
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        // Leaving the player comes before the check; the log must then hold answer "B" with
        // quesStatus 2.
        host.backKey();
        Store s = StubServer.store();
        synchronized (s) {
            JsonObject log = s.find("answerLogs", "quesId", "q101");
            assertNotNull(log);
            assertEquals("B", Store.str(log, "quesAnswerS"));
            assertEquals(2, log.get("quesStatus").getAsInt());
        }
    }

    // ---- 28 lesson rating ----

    @Test
    public void aWatchedLessonIsRatedOnce() {
        Host host = player(login());
        host.tap("继续播放");
        // No tick is needed here: 600 seconds plays the section to 100%, and only then is the
        // rating button used.
        host.waitSeconds(600);
        shows(host, "已观看100%");
        host.tap("评  价");
        assertTrue(host.screen(), host.top() instanceof LessonCommentActivity);
        // A tag of another rating, unchecked by the change of rating, is not sent.
        ((ViewGroup) host.find("ratingbar")).getChildAt(0).performClick();
        // settle lets the tag list redraw for the new star rating before a tag is tapped.
        host.settle().tap("声音不清");
        ((ViewGroup) host.find("ratingbar")).getChildAt(4).performClick();
        host.settle();
        shows(host, "非常满意");
        host.tap("讲解清楚").type("edt_feedback", "案例贴近工地").tap("submit");
        assertEquals("感谢评价!", host.toast());
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        shows(host, "已评价");
        Store s = StubServer.store();
        synchronized (s) {
            JsonObject e = s.find("lessonEvaluations", "detailId", "s101");
            // Only code G1 is expected, so the "声音不清" tag picked under the one-star rating must
            // not be sent.
            assertEquals(5, e.get("starLevel").getAsInt());
            assertEquals("G1", Store.str(e, "evaluateCode"));
            assertEquals("案例贴近工地", Store.str(e, "remark"));
        }
    }

    // ---- 29 downloads, 30 playing a downloaded video ----

    /** Downloads 第一节 from the player's list, then opens Mine → 离线下载. */
    private static Host downloadFirstSection() {
        Host host = player(login());
        // The download runs on the same app clock, and 3 seconds is enough for it to finish before
        // the player is left.
        host.tap("开始下载");
        host.waitSeconds(3);
        shows(host, "下载完成");
        host.back();
        host.tap("rl_mine").tap("mine_download");
        assertTrue(host.screen(), host.top() instanceof MyDowloadActivity);
        return host;
    }

    @Test
    public void aDownloadedSectionIsListedAndDeleted() {
        Host host = downloadFirstSection();
        // Note that the download list writes the title with one space, where the player list uses
        // two.
        shows(host, "第一节 安全生产法");
        Store s = StubServer.store();
        synchronized (s) {
            JsonObject d = s.find("videoDownloads", "detailId", "s101");
            // The store keeps downRate as the string "100", not as a number.
            assertEquals("100", Store.str(d, "downRate"));
        }
        host.tap("编辑").tap("全选").tap("删除");
        assertNull(host.screen(), host.find("第一节 安全生产法"));
        // Deleting must also empty the app's local download table, not only the list on screen.
        assertEquals(0, App.getDaoSession().getVideoDownloadEntityDao().count());
    }

    @Test
    public void aDownloadedVideoPlaysAndItsLogGoesUpOnReturn() {
        Host host = downloadFirstSection();
        host.tap("第一节 安全生产法");
        assertTrue(host.screen(), host.top() instanceof PlayDownloadedVideoActivity);
        // No tick is needed for a downloaded video: returning uploads 90 seconds, which is 15% of
        // 600.
        host.waitSeconds(90);
        host.backKey();
        assertTrue(host.screen(), host.top() instanceof MyDowloadActivity);
        assertEquals(90, point("cs1001", "s101"));
        shows(host, "已观看 15%");
    }

    // ---- 62 offline records go up later ----

    @Test
    public void studyRecordedOfflineGoesUpWhenTheStudyTabOpensOnline() {
        Host host = downloadFirstSection();
        // With the network off, 60 seconds are watched and nothing reaches the server, so the
        // point stays -1.
        host.network(false);
        host.tap("第一节 安全生产法").waitSeconds(60);
        host.backKey();
        assertEquals(-1, point("cs1001", "s101"));
        // Only once the network is back and HomeActivity is shown again does the saved record go
        // up as 60.
        host.network(true);
        host.back();
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals(60, point("cs1001", "s101"));
    }

    // ---- 50 my courses ----

    @Test
    public void myCoursesContinueStudying() {
        allowStorage();
        Host host = login().tap("rl_mine").tap("mine_lesson");
        assertTrue(host.screen(), host.top() instanceof MyCourseActivity);
        // 48.0 hours is the same total the Study tab shows for this class.
        shows(host, "48.0学时");
        host.tap("陈老师");
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        host.tap("第一节  安全生产法").tap("继续播放");
        host.waitSeconds(20);
        host.tick();
        host.backKey();
        assertTrue(host.screen(), host.top() instanceof MyCourseActivity);
        assertEquals(20, point("cs1001", "s101"));
    }

    // ---- 22 public classes ----

    @Test
    public void thePublicClassWatchPointIsSaved() {
        Host host = login();
        // The public class opens in the downloaded-video player, and 15 seconds must show as 00:15
        // of 10:00 and be stored as currentPoint 15.
        host.tap("安全生产法律法规解读");
        assertTrue(host.screen(), host.top() instanceof PlayDownloadedVideoActivity);
        host.waitSeconds(15);
        host.backKey();
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        shows(host, "时长:00:15/10:00");
        Store s = StubServer.store();
        synchronized (s) {
            assertEquals(15, s.find("publicCourses", "detailId", "pd1").get("currentPoint").getAsInt());
        }
    }
}
