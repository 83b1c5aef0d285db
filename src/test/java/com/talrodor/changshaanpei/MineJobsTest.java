/*
 * Drives the Mine tab flows end to end under Robolectric. Each test logs member m1001 in through
 * mine(), moves through screens by tapping and typing via Host, then checks what the screens show
 * and what the stub server's store holds for that member. The store is read only through member(),
 * which takes a deep copy while holding the store's lock, so an assertion works on a fixed
 * snapshot. choose() answers the image picker with freshly written JPEG files, so picture uploads
 * run without a camera or gallery. Host.startServer() and Host.end() bracket every test.
 */
package com.talrodor.changshaanpei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.talrodor.changshaanpei.ui.activity.ContactUsActivity;
import com.talrodor.changshaanpei.ui.activity.FeedbackActivity;
import com.talrodor.changshaanpei.ui.activity.GetMobileVerifCodeActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.IdentifyCodeActivity;
import com.talrodor.changshaanpei.ui.activity.ModifyUserInfoActivity;
import com.talrodor.changshaanpei.ui.activity.ModifyUserInfoPicturesActivity;
import com.talrodor.changshaanpei.ui.activity.MyOrdersActivity;
import com.talrodor.changshaanpei.ui.activity.SettingNickNameActivity;
import com.talrodor.changshaanpei.ui.activity.SettledInStep2Activity;
import com.talrodor.changshaanpei.ui.activity.SettledInStep3Activity;
import com.talrodor.changshaanpei.ui.activity.SettledInStep4Activity;
import com.talrodor.changshaanpei.ui.activity.SettledInStep1Activity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The Mine tab (nickname, profile and pictures, new mobile,
 * orders, customer service, feedback, enterprise settle-in), from a login, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void server() throws Exception {
        // Runs before each test, so every flow starts with the stub server up.
        Host.startServer();
    }

    @After
    public void end() {
        // JUnit runs this after every test, failed ones included, so the server session is always
        // closed.
        Host.end();
    }

    /** 张三 logged in with his password, the Mine tab shown. */
    static Host mine() {
        // The agreement prompts are dismissed first, by tapping 同意 and then tv_tongyi. The login
        // must land on HomeActivity; if it does not, the assertion message carries host.screen().
        Host host = passwordLogin(new Host().launch().tap("同意").tap("tv_tongyi"), "13800000001", "abc123");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        return host.tap("rl_mine");
    }

    /** From the login screen: the password login with the agreement ticked. */
    static Host passwordLogin(Host host, String account, String password) {
        // The order matters: switch to the password form, tick the agreement box, fill the account
        // (edt_idcrad) and the password, then submit. The box is tapped once without reading its
        // state. The outcome is not checked here; callers assert the toast or the screen
        // themselves.
        return host.tap("login_with_psw").tap("checkbox").type("edt_idcrad", account).type("edt_psw", password).tap("login");
    }

    static JsonObject member(String id) {
        Store s = StubServer.store();
        // Reading and copying happen under the store's monitor, the same lock
        // feedbackIsSentWithTwoScreenshots takes. Gson's deepCopy means later writes by the server
        // cannot change the returned object.
        synchronized (s) {
            JsonObject m = s.member(id);
            // A missing member gives null rather than an exception, and
            // aDeletedAccountCannotLogInAgain asserts exactly that null.
            return m == null ? null : m.deepCopy();
        }
    }

    static String text(Host host, String id) {
        // The found view is cast to TextView, so the id must name a TextView or a subclass,
        // otherwise the cast throws.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The picker on top hands back what a user chose there: new pictures of the given count. */
    static Host choose(Host host, int count) throws IOException {
        // The tap made just before this call must have opened ImageGridActivity, which is asserted
        // next.
        Activity picker = host.top();
        assertTrue(host.screen(), picker instanceof ImageGridActivity);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            // Pixel (i, i) is set red so each picture in one batch has different content. With
            // count 2, for example, the pixels are (0,0) and (1,1).
            img.setRGB(i, i, 0xFF0000);
            // The nanoTime in the name keeps files from repeated calls apart inside the picker's
            // cache directory.
            File file = new File(picker.getCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
            ImageIO.write(img, "jpg", file);
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        // The result uses ImagePicker's own result code and extra key, so the screen below
        // receives the item list in onActivityResult as if a user had picked them.
        picker.setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        picker.finish();
        // settle() runs after finish so callers read state once Host has handled the return; its
        // Host is returned so taps can be chained.
        return host.settle();
    }

    // ---- 43 nickname ----

    @Test
    public void aNewNicknameIsSaved() {
        // The nickname screen is opened from the Mine tab's nickname entry.
        Host host = mine().tap("user_nick_name");
        assertTrue(host.screen(), host.top() instanceof SettingNickNameActivity);
        // The header greets the member with the logged-in mobile number.
        assertEquals("亲爱的学员 13800000001 您好!", text(host, "number"));
        // Three spaces count as no nickname: the save is refused with a prompt and the store keeps
        // the old name.
        host.type("edt", "   ").tap("save");
        assertEquals("请输入昵称", host.toast());
        assertEquals("张三", member("m1001").get("nickName").getAsString());

        // A valid save must reach the toast, the store's nickName and the entity cached in
        // LocalModle, and it returns to HomeActivity.
        host.type("edt", "安全达人").tap("save");
        assertEquals("修改成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals("安全达人", member("m1001").get("nickName").getAsString());
        assertEquals("安全达人", LocalModle.getLocalEntity().nickName);
    }

    // ---- 44 profile, avatar and certificate pictures ----

    @Test
    public void theProfileIsCompletedAndSaved() {
        // The profile form starts from data the stub already holds for the member.
        Host host = mine().tap("user_info_modify");
        assertTrue(host.screen(), host.top() instanceof ModifyUserInfoActivity);
        // The name and the ID number are shown masked, while the mobile and the birth date are
        // shown in full.
        assertEquals("张*", text(host, "rl4_name"));
        assertEquals("13800000001", text(host, "rl6_mobile"));
        assertEquals("1990-01-01", text(host, "rl7_birth"));
        assertEquals("43010219900101****", text(host, "rl9_identity_num"));
        // Progress is an integer percentage: 8 * 100 / 15 = 800 / 15, which truncates to 53.
        assertEquals(8 * 100 / 15, ((ProgressBar) host.find("rl1_progress")).getProgress());

        // Submit validates in a fixed order, political status before health. The first submit on
        // the partly empty form therefore reports only political status.
        host.tap("submit");
        assertEquals("请选择政治面貌", host.toast());
        // Confirming the picker without moving it is expected to select 中共党员.
        host.tap("政治面貌").tap("确定");
        assertEquals("中共党员", text(host, "rl11_zzmm"));
        host.tap("submit");
        assertEquals("请填写健康状况", host.toast());
        // Health is confirmed the same way. The work unit is typed into a dialog and accepted with
        // dlg_confirm.
        host.tap("健康状况").tap("确定").tap("工作单位").type("user_info_edit", "长沙路桥集团").tap("dlg_confirm");
        assertEquals("长沙路桥集团", text(host, "rl_gzdw_tv"));

        // After the upload toast, all three values must be in the store's member record.
        host.tap("submit");
        assertEquals("上传成功", host.toast());
        JsonObject m = member("m1001");
        assertEquals("中共党员", m.get("politicalName").getAsString());
        assertEquals("健康", m.get("healthName").getAsString());
        assertEquals("长沙路桥集团", m.get("workUnit").getAsString());
        // Leaving the form and reopening it reloads it. The saved value shows again and progress
        // rises to 10 * 100 / 15 = 66.
        host.tap("toolbar_back").tap("user_info_modify");
        assertEquals("中共党员", text(host, "rl11_zzmm"));
        assertEquals(10 * 100 / 15, ((ProgressBar) host.find("rl1_progress")).getProgress());
    }

    @Test
    public void theAvatarAndAnIdCardPictureAreUploaded() throws IOException {
        // rl2 opens the picker for the avatar, and one generated picture is handed back.
        Host host = mine().tap("user_info_modify").tap("rl2");
        choose(host, 1);
        assertEquals("上传成功", host.toast());
        String portrait = member("m1001").get("portrait").getAsString();
        // The store keeps the path with a literal {base} prefix, followed by the kind and the
        // member id.
        assertTrue(portrait, portrait.startsWith("{base}files/portrait-m1001-"));
        // substring(6) drops the six characters of {base}. The local copy must end with the same
        // path, while its prefix may differ.
        assertTrue(LocalModle.getLocalEntity().portrait.endsWith(portrait.substring(6)));

        host.tap("证件照片");
        assertTrue(host.screen(), host.top() instanceof ModifyUserInfoPicturesActivity);
        String screen = host.screen();
        // The pictures screen must list all five certificate tiles.
        for (String tile : new String[]{"身份证正面", "身份证反面", "证件照", "学历证", "学时证明"}) {
            assertTrue(screen, screen.contains(tile));
        }
        // Uploading only the back of the ID card stores idbackImgPath and must leave idfaceImgPath
        // absent.
        choose(host.tap("身份证反面"), 1);
        assertEquals("上传成功!", host.toast());
        assertTrue(member("m1001").get("idbackImgPath").getAsString().startsWith("{base}files/idbackImgPath-m1001-"));
        assertFalse(member("m1001").has("idfaceImgPath"));

        host.tap("toolbar_back");
        assertTrue(host.top() instanceof ModifyUserInfoActivity);
        // Back on the profile, progress reads 9 * 100 / 15 = 60.
        assertEquals(9 * 100 / 15, ((ProgressBar) host.find("rl1_progress")).getProgress());
    }

    // ---- 45 change the mobile ----

    @Test
    public void theNewMobileNumberLogsIn() {
        // The mobile entry on the profile opens the screen for requesting a code.
        Host host = mine().tap("user_info_modify").tap("手机号码");
        assertTrue(host.screen(), host.top() instanceof GetMobileVerifCodeActivity);
        // The image captcha is looked up on the stub by LocalModle.getNoSameCode().
        String captcha = StubServer.lastCaptcha(LocalModle.getNoSameCode());
        host.type("edt_mobile", "13800000002").type("et_verification", captcha).tap("next");
        // A number already bound to another member is refused. The captcha field is not retyped,
        // so the next attempt changes only the mobile.
        assertEquals("该手机号已被绑定", host.toast());
        host.type("edt_mobile", "13800000009").tap("next");
        assertEquals("获取验证码成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof IdentifyCodeActivity);

        // Typing the SMS code is enough to submit; no tap follows, and the flow returns to
        // ModifyUserInfoActivity.
        host.type("verify_code_edit", StubServer.lastSmsCode("13800000009"));
        assertEquals("手机号修改成功", host.toast());
        assertTrue(host.screen(), host.top() instanceof ModifyUserInfoActivity);
        // The new number must show on screen, in LocalModle and in the store.
        assertEquals("13800000009", text(host, "rl6_mobile"));
        assertEquals("13800000009", LocalModle.getMobile());
        assertEquals("13800000009", member("m1001").get("mobile").getAsString());

        // After logging out from settings, the old number fails. Retyping only the account, with
        // the same password, signs the same member back in.
        host.tap("toolbar_back").tap("mine_setting").tap("regist_login");
        passwordLogin(host, "13800000001", "abc123");
        assertEquals("账号不存在", host.toast());
        host.type("edt_idcrad", "13800000009").tap("login");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        assertEquals("m1001", LocalModle.getMemberId());
    }

    // ---- 49 orders ----

    @Test
    public void myOrdersListTheMembersOrdersNewestFirst() {
        // Orders are listed newest first, so the first row's views hold the unpaid order.
        Host host = mine().tap("mine_orders");
        assertTrue(host.screen(), host.top() instanceof MyOrdersActivity);
        assertEquals("我的订单", text(host, "toolbar_title"));
        assertEquals("订单号: T2024040100002", text(host, "rl1_num"));
        assertEquals("未支付", text(host, "order_state"));
        String screen = host.screen();
        // The paid order appears further down, together with its pay time.
        assertTrue(screen, screen.contains("订单号: T2024030100001") && screen.contains("已支付"));
        assertTrue(screen, screen.contains("支付时间: 2024-03-01 10:01:30"));
        // T2024040100003 must not be listed, and the empty-list text must be absent because rows
        // exist.
        assertFalse(screen, screen.contains("T2024040100003"));
        assertFalse(screen, screen.contains("暂无订单"));
    }

    // ---- 51 customer service ----

    @Test
    public void customerServiceDialsAHotlineAndOpensTheFaq() {
        // The activity is captured before the click so the started intent can be read from the
        // screen that issued it. performClick followed by idleMainLooper runs the click handler.
        Host host = mine().tap("kefu");
        assertTrue(host.screen(), host.top() instanceof ContactUsActivity);
        Activity screen = host.top();
        host.find("img_kefu1").performClick();
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // The first hotline icon opens the dialer (ACTION_DIAL, not a direct call) with a tel:
        // URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000001", dial.getDataString());

        // Without QQ present, the app shows its install prompt instead of leaving the screen.
        host.tap("img_qq");
        assertEquals("请检查是否安装了QQ", host.toast());
        // The FAQ entry opens WebviewActivity titled 常见问答.
        host.tap("常见问答");
        assertTrue(host.screen(), host.top() instanceof WebviewActivity);
        assertEquals("常见问答", text(host, "toolbar_title"));
    }

    // ---- 52 feedback ----

    @Test
    public void feedbackIsSentWithTwoScreenshots() throws IOException {
        Host host = mine().tap("feedback");
        assertTrue(host.screen(), host.top() instanceof FeedbackActivity);
        // Submit validates in order: problem tag, then description, then pictures.
        host.tap("feedback_submit");
        assertEquals("请选择问题标签", host.toast());
        host.tap("账号相关问题").type("fd_edt", "收不到短信").tap("feedback_submit");
        // The counter shows typed characters against a limit of 200. The five-character text gives
        // 5/200 and is still refused with the description prompt.
        assertEquals("5/200", text(host, "fd_tv_count"));
        assertEquals("请输入问题描述", host.toast());
        host.type("fd_edt", "修改手机号后收不到验证码短信").tap("feedback_submit");
        assertEquals("请选择图片", host.toast());

        // Two pictures come back from the picker, and the feedback form stays on top.
        choose(host.tap("img"), 2);
        assertTrue(host.top() instanceof FeedbackActivity);
        host.tap("feedback_submit");
        assertEquals("提交成功，感谢您的反馈", host.toast());
        // The return home follows the success toast only after a delay, hence the one-second wait.
        host.waitSeconds(1);
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        Store s = StubServer.store();
        synchronized (s) {
            // The first stored feedback holds the tapped tag as problemType 8, the description,
            // the picture count of 2 and the member id.
            JsonObject fb = s.list("feedbacks").get(0).getAsJsonObject();
            assertEquals("8", fb.get("problemType").getAsString());
            assertEquals("修改手机号后收不到验证码短信", fb.get("problemDesc").getAsString());
            assertEquals(2, fb.get("imgCount").getAsInt());
            assertEquals("m1001", fb.get("memberId").getAsString());
        }
    }

    // ---- 53 enterprise settle-in ----

    @Test
    public void anEnterpriseSignsUpInFourSteps() throws IOException {
        // Step 1 is prefilled with the logged-in member's name and ID number.
        Host host = mine().tap("ruzhu");
        assertTrue(host.screen(), host.top() instanceof SettledInStep1Activity);
        assertEquals("张三", text(host, "name"));
        assertEquals("430102199001011238", text(host, "id_num"));
        // Each side of the ID card is demanded in turn, the front before the back.
        host.tap("next");
        assertEquals("请拍摄身份证头像面", host.toast());
        choose(host.tap("img_takephoto_zm"), 1);
        // A front photo marks recognition as successful, and the back photo fills in the validity
        // period.
        assertEquals("识别成功", text(host, "tv_zm"));
        host.tap("next");
        assertEquals("请拍摄身份证国徽面", host.toast());
        choose(host.tap("img_takephoto_fm"), 1);
        assertEquals("2015.01.01-2035.01.01", text(host, "date"));

        // Two taps on next are needed before step 2 opens, and step 2 greets with its portrait
        // prompt.
        host.tap("next").tap("next");
        assertTrue(host.screen(), host.top() instanceof SettledInStep2Activity);
        assertEquals("请拍摄正面免冠人像", host.toast());
        choose(host.tap("take_photo"), 1);
        assertEquals("人脸认证成功", host.toast());

        host.tap("next");
        assertTrue(host.screen(), host.top() instanceof SettledInStep3Activity);
        // All text fields are filled first, so confirm fails only on the choices not yet made,
        // starting with enterprise nature.
        host.type("edt_name", "长沙安培建设有限公司").type("edt_code", "91430100MA4L000000")
                .type("edt_person", "张三").type("edt_connect_person", "张三")
                .type("edt_connect_mobile", "13800000001").type("edt_connect_area_detail", "麓山路1号").tap("confirm");
        assertEquals("请选择企业性质", host.toast());
        // Each of the three pickers is confirmed without moving it; type and industry then show
        // the picked values.
        host.tap("edt_type").tap("确定").tap("edt_connect_area").tap("确定").tap("edt_connect_area_indus").tap("确定");
        assertEquals("国有企业", text(host, "edt_type"));
        assertEquals("建筑施工", text(host, "edt_connect_area_indus"));
        host.tap("confirm");
        // The business licence picture is checked last, after all fields and choices pass.
        assertEquals("请上传营业执照", host.toast());
        choose(host.tap("img_yyzz"), 1).tap("confirm");
        assertTrue(host.screen(), host.top() instanceof SettledInStep4Activity);

        // Step 4's next returns home. The store's member then holds settledDept with the typed
        // name, the picked nature and industry, and a licence path under {base}files/.
        host.tap("next");
        assertTrue(host.screen(), host.top() instanceof HomeActivity);
        JsonObject dept = member("m1001").getAsJsonObject("settledDept");
        assertNotNull(dept);
        assertEquals("长沙安培建设有限公司", dept.get("deptName").getAsString());
        assertEquals("国有企业", dept.get("deptNature").getAsString());
        assertEquals("建筑施工", dept.get("industry").getAsString());
        assertTrue(dept.get("businessLicense").getAsString().startsWith("{base}files/license-m1001-"));
    }
}
