/* Stand-in for the app's server (not served): the Mine tab and settings - the profile with its
 * pictures and nickname, changing the mobile, my orders (list "orders", also written by pay/orders.do),
 * feedback, the enterprise settle-in, notification switches, the linked WeChat account, log out and
 * deleting the account. Paths and field names follow the app's ApiService and entity classes. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class MineHandlers {

    /** Profile text fields a submit may set (member field = form field; "nickname" sets nickName). */
    private static final String[] PROFILE = {"nationName", "politicalName", "highestEducationName", "operationCert",
            "serialWorkDate", "jobRegister", "householdRegister", "address", "detailedAddress", "healthName", "workUnit"};
    /** Picture slots: the flag a picture upload sends, and the member field that keeps the picture. */
    private static final String[][] PICTURES = {{"iDFaceImgPath", "idfaceImgPath"}, {"iDBackImgPath", "idbackImgPath"},
            {"educateImgPath", "educateImgPath"}, {"trainImgPath", "trainImgPath"}, {"noAccidentImgPath", "noAccidentImgPath"},
            {"certiHeadImgPath", "certiHeadImgPath"}, {"healthImgPath", "healthImgPath"}, {"healthBackImgPath", "healthBackImgPath"},
            {"operFaceImgPath", "operFaceImgPath"}, {"operBackImgPath", "operBackImgPath"}};
    /** What template 1 asks to complete (the app's own checks); other templates ask the nickname and photo. */
    private static final String[] TEMPLATE1 = {"nickName", "nationName", "politicalName", "highestEducationName",
            "operationCert", "jobRegister", "householdRegister", "address", "detailedAddress", "healthName",
            "idfaceImgPath", "idbackImgPath", "certiHeadImgPath", "educateImgPath", "trainImgPath"};
    private static final String[] OTHER_TEMPLATE = {"nickName", "certiHeadImgPath"};
    /** Settle-in form fields kept for the next visit (SettledDeptInfoEntity names). */
    static final String[] DEPT = {"socialCode", "deptName", "legalPerson", "linkman", "phone", "prvinceCode",
            "prvinceName", "cityCode", "cityName", "countyCode", "countyName", "address", "industryCode"};

    private MineHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("user/getUserInfo.do", MineHandlers::profile);
        routes.put("user/submitUserInfo.do", MineHandlers::submitProfile);
        routes.put("user/submitOnlineUserInfo.do", MineHandlers::submitOnlineProfile);
        routes.put("user/modifyMobile.do", MineHandlers::modifyMobile);
        routes.put("pay/getOrder.do", MineHandlers::orders);
        routes.put("problem/report.do", r -> s().list("feedbackTypes"));
        routes.put("problem/submit.do", MineHandlers::feedback);
        routes.put("enterprise/findStuInfo.do", MineHandlers::settledInfo);
        routes.put("enterprise/adminAuth.do", MineHandlers::adminAuth);
        routes.put("enterprise/deptnature.do", r -> s().list("deptNatures"));
        routes.put("enterprise/industry.do", r -> s().list("industries"));
        routes.put("enterprise/addDeptAndEmp.do", MineHandlers::addDept);
        routes.put("message/switch.do", MineHandlers::noticeSwitch);
        routes.put("weChat/bindStatus.do", MineHandlers::wxStatus);
        routes.put("weChat/bind.do", MineHandlers::wxBind);
        routes.put("weChat/checkCode.do", r -> {
            s().sendSms(r.need("mobile", "请输入手机号码"));
            return "发送成功";
        });
        routes.put("logon/log.do", MineHandlers::logout);
        routes.put("user/loginOff.do", MineHandlers::deleteAccount);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static JsonObject member(Req r) {
        JsonObject m = s().member(r.get("memberId"));
        if (m == null) {
            throw new Fail("账号不存在");
        }
        return m;
    }

    /** The profile (ModifyUserInfoEntity): the class's template, how complete it is, the choice lists. */
    private static Object profile(Req r) {
        JsonObject m = member(r);
        JsonObject cs = s().classStu(r.get("classStuId"));
        JsonObject c = cs == null ? null : s().clazz(str(cs, "classId"));
        int template = c != null && c.has("infoTemplate") ? c.get("infoTemplate").getAsInt() : 0;
        String[] asked = template == 1 ? TEMPLATE1 : OTHER_TEMPLATE;
        int filled = 0;
        for (String k : asked) {
            filled += str(m, k) == null || str(m, k).isEmpty() ? 0 : 1;
        }
        JsonObject lists = s().setting().getAsJsonObject("profileLists");
        JsonObject o = new JsonObject();
        o.addProperty("template", template);
        o.addProperty("integrity", filled * 100 / asked.length);
        for (String k : new String[]{"healthcodeList", "politicalcodeList", "nationcodeList", "educationcodeList"}) {
            o.add(k, lists.get(k));
        }
        JsonObject u = new JsonObject();
        for (String k : PROFILE) {
            u.add(k, m.get(k));
        }
        for (String[] p : PICTURES) {
            u.add(p[1], m.get(p[1]));
        }
        String id = str(m, "idNumber");
        u.add("stuName", m.get("memberName"));
        u.add("nickname", m.get("nickName"));
        u.add("sex", m.get("sex"));
        u.add("phone", m.get("mobile"));
        u.add("portrait", m.get("portrait"));
        u.addProperty("certiName", "身份证");
        u.addProperty("certiNo", id);
        u.addProperty("birthDate", id == null || id.length() < 14 ? null
                : id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        o.add("userInfo", u);
        return o;
    }

    /** The multipart profile form: the nickname and text fields, or one picture (the avatar when
     * portrait=1, else the slot whose flag is "1") in the "files" part. */
    private static Object submitProfile(Req r) {
        JsonObject m = member(r);
        byte[] file = r.files.get("files");
        String slot = "1".equals(r.get("portrait")) ? "portrait" : null;
        for (String[] p : PICTURES) {
            slot = "1".equals(r.get(p[0])) ? p[1] : slot;
        }
        if (slot != null) {
            if (file == null || file.length == 0) {
                throw new Fail("请选择图片");
            }
            m.addProperty(slot, "{base}files/" + slot + "-" + str(m, "memberId") + "-" + s().newId("") + ".jpg");
            return "上传成功";
        }
        if (r.get("nickname") != null) {
            m.addProperty("nickName", r.need("nickname", "请输入昵称"));
        }
        for (String k : PROFILE) {
            if (r.get(k) != null) {
                m.addProperty(k, r.get(k));
            }
        }
        return "保存成功";
    }

    /** Online users: nickname and name, or the avatar as Base64 text. */
    private static Object submitOnlineProfile(Req r) {
        JsonObject m = member(r);
        String portrait = r.get("portrait");
        if (portrait != null && !portrait.isEmpty()) {
            image(portrait);
            m.addProperty("portrait", "{base}files/portrait-" + str(m, "memberId") + "-" + s().newId("") + ".jpg");
            return "上传成功";
        }
        String nick = r.get("nickName");
        String name = r.get("name");
        if ((nick == null || nick.isEmpty()) && (name == null || name.isEmpty())) {
            throw new Fail("请填写昵称或姓名");
        }
        if (nick != null && !nick.isEmpty()) {
            m.addProperty("nickName", nick);
        }
        if (name != null && !name.isEmpty()) {
            m.addProperty("memberName", name);
        }
        return "保存成功";
    }

    /** The code sent to the new number (checkType 4) moves the member to it. */
    private static Object modifyMobile(Req r) {
        JsonObject m = member(r);
        String mobile = r.need("mobile", "请输入手机号码");
        JsonObject other = s().find("members", "mobile", mobile);
        if (other != null && other != m) {
            throw new Fail("该手机号已被绑定");
        }
        s().useSms(mobile, r.need("checkCode", "请输入验证码"));
        m.addProperty("mobile", mobile);
        return "手机号修改成功";
    }

    /** The member's orders (MyOrdersEntity), newest first. */
    private static Object orders(Req r) {
        List<JsonObject> mine = new ArrayList<>(s().findAll("orders", "memberId", member(r).get("memberId").getAsString()));
        mine.sort((a, b) -> String.valueOf(str(b, "timeStart")).compareTo(String.valueOf(str(a, "timeStart"))));
        return mine;
    }

    /** Feedback (UpdateFeedBackEntity as JSON): a known problem type, a description, 1 to 3 pictures. */
    private static Object feedback(Req r) {
        JsonObject body = r.json();
        member(r);
        int type = Integer.parseInt(r.need("problemType", "请选择问题标签"));
        if (type < 1 || type > s().list("feedbackTypes").size()) {
            throw new Fail("请选择问题标签");
        }
        r.need("problemDesc", "请输入问题描述");
        JsonArray imgs = body.has("imgs") && body.get("imgs").isJsonArray() ? body.getAsJsonArray("imgs") : new JsonArray();
        if (imgs.size() == 0 || imgs.size() > 3) {
            throw new Fail("请选择1至3张图片");
        }
        JsonObject fb = new JsonObject();
        for (String k : new String[]{"memberId", "classStuId", "problemType", "problemDesc"}) {
            fb.add(k, body.get(k));
        }
        fb.addProperty("imgCount", imgs.size());
        for (JsonElement e : imgs) {
            image(e.isJsonNull() ? null : e.getAsString());
        }
        s().list("feedbacks").add(fb);
        return "提交成功，感谢您的反馈";
    }

    /** The settle-in record (SettledDeptInfoEntity): the member's identity pictures and the last form sent. */
    private static Object settledInfo(Req r) {
        JsonObject m = member(r);
        JsonObject o = m.has("settledDept") ? m.getAsJsonObject("settledDept").deepCopy() : new JsonObject();
        o.add("stuName", m.get("memberName"));
        o.add("idNumber", m.get("idNumber"));
        for (String k : new String[]{"certiFaceImgPath", "certiBackImgPath", "faceAuthImgPath"}) {
            o.add(k, m.get(k));
        }
        o.add("certiValid", m.has("certiBackImgPath") ? m.get("certiValid") : null);
        return o;
    }

    /** Identity check of the settle-in (EnterpriseAuthEntity): imgType 0 ID front, 1 ID back, 2 portrait.
     * The picture must be one; the card's data are those of the member (no OCR here); msgStatus 1 when
     * that picture was already checked. */
    private static Object adminAuth(Req r) {
        JsonObject m = member(r);
        String type = r.need("imgType", "缺少图片类型");
        String field = "0".equals(type) ? "certiFaceImgPath" : "1".equals(type) ? "certiBackImgPath" : "faceAuthImgPath";
        image(r.get("imgStr"));
        if ("3".equals(type) && m.has("settledDept")) {
            // the enterprise centre's background picture
            JsonObject d = m.getAsJsonObject("settledDept");
            d.addProperty("deptLogo", "{base}files/logo-" + str(m, "memberId") + "-" + s().newId("") + ".jpg");
            JsonObject o = new JsonObject();
            o.add("deptLogo", d.get("deptLogo"));
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("msgStatus", m.has(field) ? 1 : 0);
        o.add("stuName", m.get("memberName"));
        o.add("idNumber", m.get("idNumber"));
        o.addProperty("sex", m.has("sex") && m.get("sex").getAsInt() == 1 ? "男" : "女");
        o.add("valid_date", m.get("certiValid"));
        m.addProperty(field, "{base}files/" + field + "-" + str(m, "memberId") + ".jpg");
        return o;
    }

    /** The enterprise is registered, waiting for audit, with the member as its manager. */
    private static Object addDept(Req r) {
        JsonObject m = member(r);
        for (String k : new String[]{"certiFaceImgPath", "certiBackImgPath", "faceAuthImgPath"}) {
            if (!m.has(k)) {
                throw new Fail("请先完成身份认证");
            }
        }
        JsonObject d = m.has("settledDept") ? m.getAsJsonObject("settledDept") : new JsonObject();
        for (String k : DEPT) {
            d.addProperty(k, r.get(k));
        }
        r.need("deptName", "请填写企业名称");
        r.need("linkman", "请填写联系人");
        r.need("phone", "请填写联系方式");
        String nature = r.need("deptNature", "请选择企业性质");
        JsonObject n = s().find("deptNatures", "deptNatureCode", nature);
        d.addProperty("deptNatureCode", nature);
        d.addProperty("deptNature", n == null ? null : str(n, "deptNatureName"));
        d.addProperty("industry", r.get("industryName"));
        if (r.get("businessLicense") != null) {
            image(r.get("businessLicense"));
            d.addProperty("businessLicense", "{base}files/license-" + str(m, "memberId") + "-" + s().newId("") + ".jpg");
        } else if (!d.has("businessLicense")) {
            throw new Fail("请上传营业执照");
        }
        d.addProperty("mManagerStatus", 0);
        m.add("settledDept", d);
        return 1;
    }

    /** A notification switch (type 1 enrol, 2 lesson, 3 study, 4 test; status 0 on, 1 off). */
    private static Object noticeSwitch(Req r) {
        JsonObject m = member(r);
        String type = r.need("type", "缺少开关类型");
        int status = Integer.parseInt(r.need("status", "缺少开关状态"));
        if (!m.has("noticeSwitches")) {
            m.add("noticeSwitches", new JsonObject());
        }
        m.getAsJsonObject("noticeSwitches").addProperty(type, status);
        return status;
    }

    /** BindWxStatusEntity of the member's linked WeChat account (member field "wx"). */
    private static Object wxStatus(Req r) {
        JsonObject m = member(r);
        JsonObject o = m.has("wx") ? m.getAsJsonObject("wx").deepCopy() : new JsonObject();
        o.addProperty("bindStatus", m.has("wx"));
        o.add("memberId", m.get("memberId"));
        return o;
    }

    /** type 1 unlinks the WeChat account; linking (type 0) needs WeChat's sign-in, not here. */
    private static Object wxBind(Req r) {
        if (r.get("type") == null) {
            // binding the WeChat account of a sign-in to the member with this mobile: a login
            String mobile = r.need("mobile", "请输入手机号码");
            s().useSms(mobile, r.need("checkCode", "验证码不能为空"));
            JsonObject m = s().find("members", "mobile", mobile);
            if (m == null) {
                throw new Fail("该手机号未注册");
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("openid", r.need("openid", "微信授权失败"));
            m.add("wx", wx);
            m.addProperty("token", s().newKey());
            return str(m, "token");
        }
        JsonObject m = member(r);
        if (!"1".equals(r.get("type"))) {
            throw new Fail("微信授权失败");
        }
        if (m.remove("wx") == null) {
            throw new Fail("未绑定微信");
        }
        return "解绑成功";
    }

    /** Log out: the member's token stops being valid; the device is kept as the last logout. */
    private static Object logout(Req r) {
        JsonObject m = member(r);
        m.remove("token");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"userName", "source", "phoneModel", "deviceModel", "phoneVersion"}) {
            out.addProperty(k, r.get(k));
        }
        m.add("lastLogout", out);
        return 1;
    }

    /** Deletes the member and its class records: the account can't log in again. */
    private static Object deleteAccount(Req r) {
        JsonObject m = member(r);
        s().list("members").remove(m);
        for (JsonObject cs : s().findAll("classStudents", "memberId", str(m, "memberId"))) {
            s().list("classStudents").remove(cs);
        }
        return 1;
    }

    /** A picture sent as Base64 text; anything else is refused. */
    private static void image(String base64) {
        byte[] bytes;
        try {
            bytes = base64 == null ? new byte[0] : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length < 4) {
            throw new Fail("图片识别失败，请重新拍摄");
        }
    }
}
