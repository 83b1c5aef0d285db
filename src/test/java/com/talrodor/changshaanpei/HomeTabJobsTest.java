/*
 * Robolectric tests that drive the home tab's screens through Host against the stub server, from a
 * login to each screen, tapping and typing as a user would. Each test checks two things: the texts
 * the screens show, and the records the stub store kept. The results in the store must match what
 * the app sent. The login, member and text helpers come from HomeJobsTest. Every test depends on
 * the seed data being reloaded before it and on its hosts being closed after it.
 */
package com.talrodor.changshaanpei;

import static com.talrodor.changshaanpei.HomeJobsTest.login;
import static com.talrodor.changshaanpei.HomeJobsTest.member;
import static com.talrodor.changshaanpei.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The screens the home tab opens (registration form, grades, documents, invoices,
 * certificate, evaluation), from a login, through the real screens against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {

    /**
     * Runs before each test: the first call starts the stub server, and later calls reload its
     * seed, so every test sees the same members and classes.
     */
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @After
    public void end() {
        // Closes every host the test created, newest first. Screens and background work from one
        // test then can't act during the next one.
        Host.end();
    }

    // ---- the student registration form ----

    @Test
    public void theRegistrationFormIsEditedAndConfirmed() {
        // login leaves the host on the home screen, and tapping a visible label opens the form
        // behind it.
        Host host = login("13800000001").tap("学员登记");
        assertEquals("信息核对", text(host, "toolbar_title"));
        assertEquals("张三", text(host, "tv_name"));
        assertEquals("长沙建工集团", text(host, "tv_danwei"));
        // Each type and tap settles the app before returning. The confirm tap's request has
        // therefore reached the stub store by the time the member record is read back.
        host.type("tv_danwei", "长沙建工集团第二工程公司").type("tv_zhiwu", "安全主管").tap("tv_sure_modify");
        assertEquals("长沙建工集团第二工程公司", member("m1001").get("workUnit").getAsString());
        assertEquals("安全主管", member("m1001").get("jobName").getAsString());
        assertEquals("修改成功", host.toast());
        // find returns null when no visible view has this id, so the edit icon is hidden once the
        // form is confirmed.
        assertNull("submitted information can't be changed again", host.find("im_modify"));
    }

    // ---- my grades ----

    @Test
    public void anExamGradedByTheServerShowsInMyGrades() throws Exception {
        Host host = login("13800000001");
        // The online exam ex902 (started in the seed) is handed in as the exam screen does.
        String answers = "[{\"examId\":\"ex902\",\"memberId\":\"m1001\",\"examDuration\":600,\"quesId\":\"q102\",\"quesAnswerS\":\"A\"}]";
        // The answers are posted straight to the base URL that startServer put in the system
        // property. setDoOutput together with writing the body makes HttpURLConnection send a
        // POST.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty(com.talrodor.changshaanpei.network.RetrofitFactory.BASE_URL_PROPERTY) + "exam/submit.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(answers.getBytes(StandardCharsets.UTF_8));
        // Reading the response also completes the request. The "\\A" delimiter reads the whole
        // body as one token, and the test only looks for "20000" in it.
        assertTrue(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("20000"));
        // The server computes the score, so the test reads it back from the store and then looks
        // for that number as text on the grades screen.
        int score = StubServer.store().find("examResults", "examId", "ex902").get("examScore").getAsInt();

        host.tap("rl_chengji");
        assertEquals("我的成绩", text(host, "toolbar_title"));
        // host.screen() is the failure message: it lists the activity, dialog, toast, texts and
        // clickable ids.
        assertNotNull(host.screen(), host.find("2024年第一期安全员培训班结业考试"));
        assertNotNull(host.find(String.valueOf(score)));
        assertNotNull(host.find("专职安全生产管理人员（初训）模拟考试"));
        assertNotNull(host.find("30"));
    }

    // ---- documents for the audit ----

    /** A 1x1 PNG, as a photo picked in the gallery. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** The user picks a photo in the picture selector the screen opened. */
    static Host pickPhoto(Host host) throws Exception {
        // System.nanoTime gives each pick its own file, so a second pick in one test doesn't
        // overwrite the first.
        File photo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "photo-" + System.nanoTime() + ".png");
        Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(PNG));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setMimeType("image/png");
        // The top activity is the picker the screen started. After it finishes, settle lets Host
        // destroy it and hand its result code and intent to the screen below.
        Activity picker = host.top();
        picker.setResult(Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(
                new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        picker.finish();
        return host.settle();
    }

    @Test
    public void aRefusedPhotoIsReplacedAndTheDocumentsGoBackForReview() throws Exception {
        // This seeded member has documents still to complete, so login shows the completion dialog
        // first.
        Host host = login("13800001202");
        assertEquals("请完善个人资料！", text(host, "dlg_content"));
        host.tap("dlg_confirm");
        assertEquals("资料上传", text(host, "toolbar_title"));
        assertEquals("审核拒绝原因：证件照不清晰，请重新上传", text(host, "fail_tv"));
        host.tap("证件照").tap("im_one");
        pickPhoto(host).tap("tv_sure_commit");
        assertEquals("资料上传", text(host, "toolbar_title"));
        JsonObject cs = StubServer.store().classStu("cs1202");
        assertTrue(cs.getAsJsonObject("documents").has("certiHeadImgPath"));
        // Status 0 means the upload was accepted without sending the documents to review.
        assertEquals(0, cs.get("auditStatus").getAsInt());
        // The back side's picker is closed without a pick: only the front is sent.
        host.tap("身份证").tap("im_one");
        // back finishes the second picker without setting a result, so the screen gets no photo
        // for the back side.
        pickPhoto(host).tap("im_two").back();
        host.tap("tv_sure_commit");
        // The front path no longer ends with the seed's file name because it was replaced, while
        // the back keeps the seeded path.
        assertFalse(Store.str(cs.getAsJsonObject("documents"), "idFaceImgPath").endsWith("doc-cs1202-idFace.png"));
        assertTrue(Store.str(cs.getAsJsonObject("documents"), "idBackImgPath").endsWith("doc-cs1202-idBack.png"));

        // Submitting again, now that every document is present, brings up a confirmation; "right"
        // confirms it and moves the record to status 1.
        host.tap("tv_sure_commit").tap("right");
        assertEquals(1, cs.get("auditStatus").getAsInt());
        host.tap("left");
        // Once the documents are under review, the submit button is no longer shown.
        assertNull(host.find("tv_sure_commit"));
        host.tap("toolbar_back");
        assertEquals("审核中", text(host, "updata_status_tv"));

        // Under review the server keeps the documents as they are.
        host.tap("rl_dataup").tap("证件照").tap("im_one");
        pickPhoto(host).tap("tv_sure_commit");
        assertEquals("资料审核中，不能修改", host.toast());
    }

    // ---- invoices ----

    @Test
    public void anInvoiceIsRequestedAndShowsInTheHistory() {
        Host host = login("13800000001").tap("rl_fapiao");
        assertEquals("发票信息", text(host, "toolbar_title"));
        assertNotNull(host.screen(), host.find("开票项目：培训费"));
        assertEquals("未开票", text(host, "tv_infor_status"));
        // imageView8 opens the invoice form for the listed fee, with the class name and amount
        // filled in.
        host.tap("imageView8");
        assertEquals("开具发票", text(host, "toolbar_title"));
        assertEquals("2024年第一期安全员培训班", text(host, "tv_class_name"));
        assertEquals("680", text(host, "edit_money"));

        // Without a name the submit button does nothing.
        host.tap("tv_doComit_fapiao");
        // The confirmation dialog only appears when the form is accepted, so finding no dialog
        // shows the tap did nothing.
        assertTrue(host.screen(), host.find("dlg_confirm") == null);
        // A company title with a tax number the server refuses.
        host.tap("company_rb").type("look_up_et", "长沙建工集团有限公司").type("tax_num_et", "12345");
        host.tap("tv_doComit_fapiao").tap("dlg_confirm");
        assertEquals("纳税人识别号格式不正确", host.toast());
        // The refused request left the invoice list empty.
        assertEquals(0, StubServer.store().list("invoices").size());

        // The confirmation dialog repeats the title before anything is sent.
        host.type("tax_num_et", "91430100183812345X").tap("tv_doComit_fapiao");
        assertEquals("发票抬头：长沙建工集团有限公司", text(host, "invoice_title"));
        host.tap("dlg_confirm");
        assertNotNull(host.screen(), host.find("提交成功，请等待审核"));
        // This test creates the only invoice in the store, so it is the first entry.
        JsonObject invoice = StubServer.store().list("invoices").get(0).getAsJsonObject();
        assertEquals("f1001", invoice.get("feeId").getAsString());
        assertEquals("91430100183812345X", invoice.get("taxNo").getAsString());

        host.tap("tv_faOrbao");
        assertEquals("待审核", text(host, "tv_infor_status"));
        // toolbar_right opens the history, where the stored title and tax number are shown again.
        host.tap("toolbar_right");
        assertEquals("开票历史", text(host, "toolbar_title"));
        host.tap("imageView8");
        assertEquals("长沙建工集团有限公司", text(host, "tv_header"));
        assertEquals("91430100183812345X", text(host, "tv_duty"));
    }

    // ---- the completion certificate ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery entry decodes the saved file as a phone does
    public void theCertificateIsShownAndSaved() {
        Host host = login("13800000001").tap("rl_jieye");
        assertEquals("结业证明", text(host, "toolbar_title"));
        // This host doesn't answer permission requests the way asPhone does, so storage access is
        // granted before the save is tapped.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("btn_image");
        assertEquals("图片保存图库成功", host.toast());
        // Exactly one non-empty PNG must be in external storage after the save.
        File[] saved = android.os.Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    // ---- what the home tab's screens rest on ----

    @Test
    public void aClassWithoutCertificateIsToldSo() {
        // This member's second class has no certificate, so tapping the certificate entry leaves
        // the app on the home activity with a toast.
        Host host = StudyJobsTest.login("13800000002")
                .tap("2024年第二期特种作业培训班").tap("rl_jieye");
        assertEquals("结业证书暂未发放", host.toast());
        assertTrue(host.top() instanceof HomeActivity);
    }

    // ---- evaluating the training and its teachers ----

    /** Gives every rating bar with this id name on the screen the stars. */
    static void rate(Host host, View v, String idName, int stars) {
        // Walks only visible views. When the id matches, it clicks the child at index stars - 1,
        // treating the bar's children as its stars in order; for example, 4 stars clicks child 3.
        // Otherwise it descends into visible groups, so every visible bar with this id is rated.
        if (v.getId() != View.NO_ID && v.getVisibility() == View.VISIBLE
                && idName.equals(v.getResources().getResourceEntryName(v.getId()))) {
            ((ViewGroup) v).getChildAt(stars - 1).performClick();
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                rate(host, ((ViewGroup) v).getChildAt(i), idName, stars);
            }
        }
    }

    @Test
    public void theTrainingAndATeacherAreEvaluatedOnce() {
        Host host = login("13800000001").tap("rl_pinjia");
        // Submitting before any bar is rated only shows a toast and sends nothing.
        host.tap("tv_nick_conmmit");
        assertEquals("请为每一项评分", host.toast());
        // All seven bars on the training form get four stars; one of the saved levels is then
        // checked in the store.
        for (String bar : new String[]{"ratingbar_ol", "ratingbar_ht", "ratingbar_ds", "ratingbar_mh", "ratingbar_rh",
                "ratingbar_rs", "ratingbar_Ft"}) {
            rate(host, host.root(), bar, 4);
        }
        host.type("edt_feedback", "安排合理").tap("tv_nick_conmmit");
        assertEquals("评价完成", text(host, "toolbar_title"));
        JsonObject saved = StubServer.store().classStu("cs1001").getAsJsonObject("evaluation");
        assertEquals(4, saved.get("foodTasteLevel").getAsInt());

        // After reopening, the evaluation is read back from the server. The submit button is
        // disabled and the saved text is shown again.
        host.back().tap("rl_pinjia");
        assertFalse("a saved evaluation isn't offered again", host.find("tv_nick_conmmit").isEnabled());
        assertEquals("安排合理", text(host, "edt_feedback"));

        // tv_teacher switches to the teacher list, and tapping a teacher's name opens that
        // teacher's form.
        host.tap("tv_teacher").tap("陈建国");
        assertEquals("教师评价", text(host, "toolbar_title"));
        rate(host, host.root(), "ratingbar_teacher", 5);
        host.type("edt_feedback", "讲解清楚").tap("commintTeacher");
        assertEquals("评价完成", text(host, "toolbar_title"));
        // The stored teacher evaluation is found by teacher id in the stub store.
        assertEquals("讲解清楚", StubServer.store().find("teacherEvaluations", "teacherId", "t1").get("evalContent").getAsString());

        // Reopening the teacher's form shows the saved evaluation read-only, with its criteria
        // labels.
        host.back().tap("陈建国");
        assertFalse(host.find("commintTeacher").isEnabled());
        assertEquals("讲解清楚", text(host, "edt_feedback"));
        assertNotNull(host.find("教学态度"));
    }
}
