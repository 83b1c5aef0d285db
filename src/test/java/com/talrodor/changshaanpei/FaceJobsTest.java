/*
 * Tests the face checks the app asks for: a login photo when the class record requires one, a
 * photo prompted during video play, and a check through the system camera. logIn writes
 * isLoginPhoto onto class record cs1001 before signing in. setRiskLevel writes
 * faceCloud.riskLevel, so the server's next face answer follows the test's choice. Both run under
 * the store's lock. Each test then checks the top activity, the server store, and local state such
 * as LocalModle or the app's local database.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.baidu.VerifyFailureActivity;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.LoginOrRegisterActivity;
import com.talrodor.changshaanpei.ui.activity.TakePhoeoActivity;
import com.talrodor.changshaanpei.ui.activity.TakePhoeoActivity2;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The face check to enter a class (login photo), the in-video face photo and
 * the plain camera check, through the real screens, the stand-in face SDK and the stub server's
 * face cloud and photo upload.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceJobsTest {

    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        Host.end();
    }

    /** Password login of 张三 (class record cs1001); the class record may ask for a login photo. */
    private static Host logIn(boolean loginPhoto) {
        Store store = StubServer.store();
        // The flag is set before the app starts, so the login response already carries it.
        synchronized (store) {
            store.classStu("cs1001").addProperty("isLoginPhoto", loginPhoto);
        }
        // The path is the same as HomeJobsTest.login, minus its HomeActivity assertion, because
        // with the flag set the login lands on the photo screen instead.
        Host host = new Host().launch().tap("同意").tap("tv_tongyi").tap("login_with_psw").tap("checkbox");
        return host.type("edt_idcrad", "13800000001").type("edt_psw", "abc123").tap("login");
    }

    private static JsonObject store(String list, String field, String value) {
        Store store = StubServer.store();
        // Reads one record under the same lock the writers take.
        synchronized (store) {
            return store.find(list, field, value);
        }
    }

    private static void setRiskLevel(int level) {
        Store store = StubServer.store();
        synchronized (store) {
            // The risk test shows the effect: 2 leads to VerifyFailureActivity and 0 passes.
            store.data.getAsJsonObject("faceCloud").addProperty("riskLevel", level);
        }
    }

    /**
     * Taps the camera button, lets the liveness page film its frames and the checks run until the
     * screen shows the text (in app time well below the liveness page's timeout).
     */
    private static Host takeLivePhoto(Host host, String shown) {
        return until(host.tap("take_photo"), shown);
    }

    private static Host until(Host host, String shown) {
        // Polls at most 40 times, every quarter second of app time, about 10 s in all, and stops
        // once the text shows. The assertion then prints the screen if it never did.
        for (int i = 0; i < 40 && host.find(shown) == null; i++) {
            host.waitSeconds(0.25);
        }
        assertNotNull(host.screen(), host.find(shown));
        return host;
    }

    // ---- the login photo ----

    @Test
    public void aPassedLoginCheckGoesHomeAndEndsThePhotoRequirement() {
        Host host = logIn(true);
        // isLoginPhoto true sends the login to TakePhoeoActivity instead of home.
        assertTrue(host.screen(), host.top() instanceof TakePhoeoActivity);
        takeLivePhoto(host, "人脸验证通过");
        // The pass clears the flag on the server already, before the result dialog is dismissed.
        assertFalse(store("classStudents", "classStuId", "cs1001").get("isLoginPhoto").getAsBoolean());
        host.tap("我知道了");
        // HomeActivity's next refresh no longer asks for the photo.
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertFalse(LocalModle.getLocalEntity().isLoginPhoto);
    }

    @Test
    public void aRiskyDeviceIsRefusedAndMayTryAgain() {
        Host host = logIn(true);
        // Raised after login but before the photo, so only the face check sees it.
        setRiskLevel(2);
        takeLivePhoto(host, "检测到风险（风险等级：2），请本人重新验证");
        assertTrue(host.screen(), host.top() instanceof VerifyFailureActivity);
        // The level reaches the failure screen as the risk_level extra. A refused check leaves the
        // server flag set.
        assertEquals(2, host.top().getIntent().getIntExtra("risk_level", 0));
        assertTrue(store("classStudents", "classStuId", "cs1001").get("isLoginPhoto").getAsBoolean());

        // Reset before the retry so the second attempt passes.
        setRiskLevel(0);
        host.tap("verify_retry");
        assertTrue(host.screen(), host.top() instanceof TakePhoeoActivity);
        takeLivePhoto(host, "人脸验证通过").tap("我知道了");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
    }

    // ---- the in-video photo ----

    /** A tall screen, so that the section list shows the second chapter. */
    @Test
    @Config(qualifiers = "h1500dp")
    public void aPassedVideoCheckLogsAndUploadsItsPhoto() throws Exception {
        // Grants the app these permissions through Robolectric's shadow application before the
        // flow starts.
        shadowOf(ApplicationProvider.<Application>getApplicationContext()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = logIn(false).tap("rl_study").tap("video_study");
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
        // Section s201 has a face check at 5 s; the player's ticker looks once a real second.
        host.tap("第二章 事故预防与应急").tap("第一节  隐患排查治理").tap("继续播放").waitSeconds(4);
        // After 4 s of play, two more rounds of a tick and a one-second wait carry the player past
        // the 5 s point, and the photo screen opens.
        for (int i = 0; i < 2; i++) {
            host.tick().waitSeconds(1);
        }
        assertTrue(host.screen(), host.top() instanceof TakePhoeoActivity);
        takeLivePhoto(host, "拍照成功,请继续学习");
        // One local log row ties the photo to section s201 at point 5 with online "1". The
        // server's class record gains an interactPhotos entry with photoType 2 for the same
        // section.
        List<InteractPhotoLogEntity> rows = App.getDaoSession().getInteractPhotoLogEntityDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("s201", rows.get(0).StuHourDetailId);
        assertEquals("5", rows.get(0).PhotoPoint);
        assertEquals("1", rows.get(0).online);
        JsonObject sent = store("classStudents", "classStuId", "cs1001").getAsJsonArray("interactPhotos")
                .get(0).getAsJsonObject();
        assertEquals("2", sent.get("photoType").getAsString());
        assertEquals("s201", sent.get("stuHourDetailId").getAsString());
        host.tap("继续学习");
        assertTrue(host.screen(), host.top() instanceof VideoPlayerActivity);
    }

    // ---- the plain camera check ----

    @Test
    public void thePlainCameraCheckUploadsTheLoginPhoto() throws Exception {
        Host host = logIn(false);
        Application app = ApplicationProvider.getApplicationContext();
        // Grants camera permission and the camera feature so that TakePhoeoActivity2 can hand off
        // to a capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Started directly with from=LoginActivity and the local entity serialised to JSON in the
        // bean extra.
        host.start(new Intent(app, TakePhoeoActivity2.class).putExtra("from", "LoginActivity")
                .putExtra("bean", GsonUtil.parseTypeToString(LocalModle.getLocalEntity())));
        Activity screen = host.top();
        // Clicked without Host.settle(): the test is the camera app that takes the photo.
        host.find("take_photo").performClick();
        // Runs the queued main-thread work so the started capture intent is recorded on the
        // shadow.
        ShadowLooper.idleMainLooper();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo must be written where the intent's EXTRA_OUTPUT Uri points: the app's pictures
        // dir, its 1lgbchasha folder, and the Uri's last path segment as the file name.
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/1lgbchasha/",
                out.getLastPathSegment());
        try (FileOutputStream o = new FileOutputStream(file)) {
            // A blank 480x640 bitmap saved as JPEG at quality 90 serves as the captured photo.
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Delivers RESULT_OK for that intent to the screen, which then runs the check on the
        // written file.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        until(host, "人脸验证通过");
        // The pass uploads the file as the member's loginPhoto on the server.
        assertNotNull(store("members", "memberId", "m1001").get("loginPhoto"));
        host.tap("我知道了");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
    }

    // ---- the way out of the login photo ----

    @Test
    public void declaringTheLoginPhotoLogsOut() {
        Host host = logIn(true);
        // Declining the photo returns to the login screen and leaves LocalModle logged out.
        host.tap("我不想拍摄，返回登录页");
        assertTrue(host.screen(), host.top() instanceof LoginOrRegisterActivity);
        assertFalse(LocalModle.isLogin());
    }
}
