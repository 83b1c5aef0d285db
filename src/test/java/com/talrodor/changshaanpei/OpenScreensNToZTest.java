/*
 * Runs one Robolectric test per table row, each opening one N–Z activity (plus one verify-failure
 * screen in the baidu package) after a real login. screens() turns each row into a parameter pair,
 * and the constructor keeps the row. opens() logs in, builds an explicit Intent from the row's
 * class and extra pairs, and starts it in a new Host. A lifecycle callback records every activity
 * that reaches post-resume, and the test passes when the named class was among them and is either
 * on top or finishing.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Every manifest activity from N to Z opens from the Intent its callers build. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class OpenScreensNToZTest {

    /**
     * Prefix for rows that give a bare class name; a name containing a dot is taken as the full
     * class name.
     */
    private static final String UI = "com.talrodor.changshaanpei.ui.activity.";

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /** Logs 张三 in through the start screen and the password login, as a user does. */
    private static void logIn() {
        // The 同意 prompt may need one or two taps; it is tapped again only while the next step's
        // view is not yet found, first login_with_psw and then edt_idcrad.
        Host host = new Host().launch().tap("同意");
        if (host.find("login_with_psw") == null) {
            host.tap("同意");
        }
        host.tap("login_with_psw");
        if (host.find("edt_idcrad") == null) {
            host.tap("同意");
        }
        host.type("edt_idcrad", "13800000001").type("edt_psw", "abc123").tap("checkbox").tap("login");
        // Login counts as done when LocalModle holds a user, since opens() reads that user to fill
        // the $ placeholders.
        assertTrue("the login did not go through\n" + host.screen(), LocalModle.getLocalEntity() != null);
    }

    /**
     * Each screen: its class (a caller after #), then extra name/value pairs; $user, $users, $classId
     * and $detail stand for the logged-in user's data, as the callers pass it.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // The parameter name {0} is the whole first cell, so TakePhoeoActivity and
        // TakePhoeoActivity#VideoPlayer get distinct test names while opening the same class. Each
        // row needs an odd cell count: the class, then name/value pairs.
        String[][] table = {
            {"NoticeActivity"},
            {"NoticeHuNanActivity"},
            {"OnlineExamActivity", "from", "ThreePostsFragment", "data",
                    "{\"examStatus\":0,\"totalNum\":10,\"examDuration\":60,\"passScore\":60,\"exam\":[]}"},
            {"OrganizationsActivity"},
            {"PasswordLoginActivity"},
            {"PlayDownloadedVideoActivity", "data", "{\"Vvid\":\"v1\",\"StuHourDetailId\":\"d1\"}", "from", "home"},
            {"PublicLessonActivity", "data_lesson_list",
                    "[{\"detailId\":\"d1\",\"vvid\":\"v1\",\"sectionContent\":\"安全生产\",\"teacherName\":\"王老师\"}]"},
            {"PublicMockExamInfoActivity"},
            {"PublicSafetyConsultActivity"},
            {"RankActivity"},
            {"RechangeActivity", "rechange_type", "模拟考试", "rechange_price", "30.0", "goodsId", "g1",
                    "rechange_entity", "{\"id\":\"g1\",\"goodsName\":\"模拟考试\",\"currentPrice\":30.0}",
                    "qualTypeCode", "", "jobClassCode", "", "operItemCode", "", "examType", "", "areaCode", "",
                    "from", "fast_recharge"},
            {"RedPacketsDetailsActivity", "data", "ct1"},
            {"RegisterActivity"},
            {"SafetyConsultActivity"},
            {"SelecRechangeActivity", "from", "offline_rechange"},
            {"SelectCourseActivity", "json", "[{\"classCourseId\":\"cc1\",\"coursePackName\":\"安全生产\","
                    + "\"teacherName\":\"王老师\",\"classHour\":8,\"studyRate\":25,\"lastStuHourDetailId\":\"d1\"}]"},
            {"SelectedClazzActivity", "list", "$users"},
            {"SelectedExamTypeActivity", "type", "recharge"},
            {"SettingActivity"},
            {"SettingNewPswActivity", "mobile", "13800000001"},
            {"SettingNickNameActivity"},
            {"SettingPswActivity", "type", "toSettingPswForHomePage", "data", "$users"},
            {"SettledInStep1Activity"},
            {"SettledInStep2Activity"},
            {"SettledInStep3Activity"},
            {"SettledInStep4Activity"},
            {"SocialAccountsActivity", "nickname", "张三"},
            {"TakePhoeoActivity", "bean", "$user", "from", "LoginActivity"},
            {"TakePhoeoActivity#VideoPlayer", "stuHourDetailId", "d1", "playSerialNo", "1", "photoPoint", "30",
                    "from", "VideoPlayer"},
            {"TakePhoeoActivity2", "bean", "$user", "from", "LoginActivity"},
            {"TaskActivity", "data", "{\"totalIntegral\":12,\"task\":[{\"taskId\":\"t0\",\"taskType\":0,\"taskNum\":1},"
                    + "{\"taskId\":\"t1\",\"taskType\":1,\"taskNum\":1},{\"taskId\":\"t2\",\"taskType\":2,\"taskNum\":1},"
                    + "{\"taskId\":\"t3\",\"taskType\":3,\"taskNum\":1}]}"},
            {"TeacherChlidActivity", "TeacherBean", "{\"id\":\"t1\",\"teacherName\":\"王老师\",\"evalCodeList\":[]}",
                    "evalCodeList", "[]"},
            {"TrainCategoryLev2Activity", "data", "int:0"},
            {"TypeOfWorkActivity", "classId", "$classId"},
            {"VideoPlayerActivity", "lastStuHoursDetailId", "$detail", "from", "HomeFragment"},
            {"WebviewActivity", "from", "faq", "title", "常见问答", "url", "http://help.example/pc/answer/qa.html"},
            {"WeeklyExeciseDetailActivity", "data", "[]"},
            {"YongHuXieYiActivity", "yonghu", "yonghu"},
            {"ZhuAnShiActivity"},
            {"com.talrodor.changshaanpei.baidu.VerifyFailureActivity", "err_msg", "活体分数低"},
        };
        List<Object[]> list = new ArrayList<>();
        for (String[] row : table) {
            // Each row becomes both the label and the full row, matching the two-argument
            // constructor.
            list.add(new Object[] {row[0], row});
        }
        return list;
    }

    private final String[] row;

    public OpenScreensNToZTest(String name, String[] row) {
        this.row = row;
    }

    @Test
    public void opens() {
        logIn();
        UserInfoEntity.UserBean user = LocalModle.getLocalEntity();
        // Drops the #caller suffix, so TakePhoeoActivity#VideoPlayer opens TakePhoeoActivity.
        String name = row[0].split("#")[0];
        String cls = name.contains(".") ? name : UI + name;
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), cls);
        for (int k = 1; k < row.length; k += 2) {
            String v = row[k + 1];
            // int:0 becomes the int extra 0, as for TrainCategoryLev2Activity; all other values
            // stay strings unless replaced below.
            if (v.startsWith("int:")) {
                intent.putExtra(row[k], Integer.parseInt(v.substring(4)));
                continue;
            }
            // These two placeholders are replaced by the user's field value itself, not by text
            // inside a string.
            if (v.equals("$classId") || v.equals("$detail")) {
                intent.putExtra(row[k], v.equals("$classId") ? user.classId : user.lastStuHoursDetailId);
                continue;
            }
            // $users is replaced before $user because $user is a prefix of $users and would
            // otherwise leave a stray s after the inserted JSON.
            v = v.replace("$users", GsonUtil.parseTypeToString(LocalModle.getUserInfoEntity().user))
                    .replace("$user", GsonUtil.parseTypeToString(user));
            intent.putExtra(row[k], v);
        }
        // Registered before the start so that activities which resume and then finish at once are
        // still captured.
        final List<Activity> shown = new ArrayList<>();
        ApplicationProvider.<Application>getApplicationContext().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityPostResumed(Activity a) {
                        shown.add(a);
                    }
                    @Override public void onActivityCreated(Activity a, Bundle b) { }
                    @Override public void onActivityStarted(Activity a) { }
                    @Override public void onActivityResumed(Activity a) { }
                    @Override public void onActivityPaused(Activity a) { }
                    @Override public void onActivityStopped(Activity a) { }
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    @Override public void onActivityDestroyed(Activity a) { }
                });
        Host host = new Host().start(intent);
        Activity opened = null;
        // Keeps the last recorded activity whose class name equals cls exactly; another activity
        // that opened instead does not count.
        for (Activity a : shown) {
            opened = a.getClass().getName().equals(cls) ? a : opened;
        }
        assertTrue(row[0] + " did not open\n" + host.screen(), opened != null);
        // An activity that resumed and then finished itself passes; one still alive beneath
        // another activity fails.
        assertTrue(row[0] + " is neither on top nor finished\n" + host.screen(),
                host.top() == opened || opened.isFinishing());
    }
}
