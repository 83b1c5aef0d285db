/* Stand-in for the app's server (not served): start-up advert, captcha and SMS codes, the logins
 * (SMS code, password, guest), registration, password recovery and the information check with
 * work history. Paths and field names follow the app's ApiService and entity classes. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class AccountHandlers {

    private static final String MOBILE = "1[0-9]{10}";
    /** Member fields shown by the information check (InforCheckBean). */
    private static final String[] INFO = {"memberId", "memberName", "idNumber", "mobile", "sex", "workUnit",
            "workUnitRegister", "jobName", "certiNo", "certiHeadImgPath", "nationCode", "nationName", "major",
            "highestEducationCode", "highestEducationName", "workingCertificateImgPath"};
    /** Member fields an information change may set (InforChangeBean). */
    private static final String[] CHANGEABLE = {"memberName", "sex", "mobile", "workUnit", "workUnitRegister",
            "jobName", "nationCode", "nationName", "major", "highestEducationCode", "highestEducationName"};

    private AccountHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("advertise/getAdvertise.do", AccountHandlers::advert);
        routes.put("activity/dataVisualization.do", AccountHandlers::captcha);
        routes.put("activity/getCheckCodeNew.do", AccountHandlers::smsCode);
        routes.put("hunan/regist.do", AccountHandlers::smsLogin);
        routes.put("hunan/pwdLogin.do", AccountHandlers::passwordLogin);
        routes.put("user/experienceLogin.do", AccountHandlers::guestLogin);
        routes.put("user/getCode.do", AccountHandlers::registerCode);
        routes.put("user/bind.do", AccountHandlers::bindMobile);
        routes.put("user/savePassword.do", AccountHandlers::setPassword);
        routes.put("user/checkPwdCode.do", AccountHandlers::checkPwdCode);
        routes.put("user/modifyPassword.do", AccountHandlers::setPassword);
        routes.put("ChlHn/verifyInformationOfWork.do", AccountHandlers::information);
        routes.put("ChlHn/informationChanges.do", AccountHandlers::changeInformation);
        routes.put("ChlHn/comeIntoUse.do", AccountHandlers::confirmInformation);
        routes.put("ChlHn/addWorkExperience.do", AccountHandlers::addWork);
    }

    private static Store s() {
        return StubServer.store();
    }

    /** The advert for the class's area (an advert without areaCode is for all), or null when none. */
    private static Object advert(Req r) {
        JsonObject cs = s().classStu(r.get("classStuId"));
        JsonObject c = cs == null ? null : s().clazz(str(cs, "classId"));
        String area = str(c, "areaCode");
        for (JsonElement e : s().list("adverts")) {
            String a = str(e.getAsJsonObject(), "areaCode");
            if (a == null || a.equals(area)) {
                return e;
            }
        }
        return null;
    }

    /** A new captcha picture for the device code; it replaces the device's previous one. */
    private static Object captcha(Req r) {
        String ip = r.get("ip") == null ? "" : r.get("ip");
        String text = s().digits(s().setting().has("captchaLength") ? s().setting().get("captchaLength").getAsInt() : 4);
        s().captchas.put(ip, text);
        Store.log("captcha for " + ip + ": " + text);
        return new Raw("image/png", Images.captcha(text));
    }

    /** Sends an SMS code once the captcha matches. checkType 3 (password recovery) needs a known
     * mobile, 4 (new mobile) an unused one; 0 (login) any. A used captcha must be fetched again. */
    private static Object smsCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号码");
        if (!mobile.matches(MOBILE)) {
            throw new Fail("手机号码格式不正确");
        }
        String ip = r.get("ip") == null ? "" : r.get("ip");
        String text = s().captchas.get(ip);
        if (text == null) {
            throw new Fail("请先获取图片验证码");
        }
        if (!text.equalsIgnoreCase(r.need("codecode", "请输入图片验证码"))) {
            throw new Fail("图片验证码错误");
        }
        String type = r.get("checkType");
        JsonObject m = s().find("members", "mobile", mobile);
        if ("3".equals(type) && m == null) {
            throw new Fail("该手机号未注册");
        }
        if ("4".equals(type) && m != null) {
            throw new Fail("该手机号已被绑定");
        }
        s().captchas.remove(ip);
        s().sendSms(mobile);
        return "验证码已发送";
    }

    /** Log in with mobile + SMS code; an unknown mobile becomes a new member of the open class. */
    private static Object smsLogin(Req r) {
        String mobile = r.need("mobile", "请输入手机号码");
        s().useSms(mobile, r.need("checkCode", "请输入验证码"));
        JsonObject m = s().find("members", "mobile", mobile);
        if (m == null) {
            m = s().newMember("", null, mobile, 1, str(s().setting(), "openClassId"), 0);
        }
        return login(m);
    }

    /** Log in with ID number or mobile + the stored password. */
    private static Object passwordLogin(Req r) {
        String name = r.need("username", "请输入身份证号或手机号");
        String password = r.need("password", "请输入密码");
        JsonObject m = s().find("members", "idNumber", name);
        if (m == null) {
            m = s().find("members", "mobile", name);
        }
        if (m == null) {
            throw new Fail("账号不存在");
        }
        if (str(m, "password") == null) {
            throw new Fail("该账号未设置密码，请使用验证码登录");
        }
        if (!password.equals(str(m, "password"))) {
            throw new Fail("密码错误");
        }
        return login(m);
    }

    /** Guest login: one guest member (memberRole 3) per device, in the experience class. */
    private static Object guestLogin(Req r) {
        String device = r.get("phoneModel") + "|" + r.get("deviceModel") + "|" + r.get("phoneVersion") + "|" + r.get("screenPixels");
        JsonObject m = s().find("members", "guestDevice", device);
        if (m == null) {
            m = s().newMember("体验学员", null, "", 3, str(s().setting(), "experienceClassId"), 1);
            m.addProperty("guestDevice", device);
        }
        return login(m);
    }

    /** Register step 1: the ID card and mobile are checked and a code is sent to the mobile. */
    private static Object registerCode(Req r) {
        String idCard = r.need("idCard", "请输入身份证号码");
        String mobile = r.need("mobile", "请输入手机号码");
        if (!idCard.matches("[0-9]{15}|[0-9]{17}[0-9Xx]")) {
            throw new Fail("身份证号码格式不正确");
        }
        if (!mobile.matches(MOBILE)) {
            throw new Fail("手机号码格式不正确");
        }
        mobileFree(mobile, s().find("members", "idNumber", idCard));
        s().sendSms(mobile);
        return "验证码已发送";
    }

    /** Register step 2: the code binds the mobile to the ID card's member (a new one if unknown). */
    private static Object bindMobile(Req r) {
        String idCard = r.need("idCard", "请输入身份证号码").toUpperCase();
        String mobile = r.need("mobile", "请输入手机号码");
        JsonObject m = s().find("members", "idNumber", idCard);
        mobileFree(mobile, m);
        s().useSms(mobile, r.need("checkCode", "请输入验证码"));
        if (m == null) {
            m = s().newMember("", idCard, mobile, 1, str(s().setting(), "openClassId"), 0);
        }
        m.addProperty("mobile", mobile);
        return passwordKey(m);
    }

    /** Password recovery: the code for a known mobile gives a key for setting a new password. */
    private static Object checkPwdCode(Req r) {
        String mobile = r.need("mobile", "请输入手机号码");
        JsonObject m = s().find("members", "mobile", mobile);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        s().useSms(mobile, r.need("checkCode", "请输入短信验证码"));
        return passwordKey(m);
    }

    /** savePassword.do (register step 3) and modifyPassword.do: the key from bind/checkPwdCode sets the
     * password once; the old password stops working. */
    private static Object setPassword(Req r) {
        String key = r.need("pwdKey", "密码秘钥无效，请重新获取验证码");
        JsonObject m = s().find("members", "pwdKey", key);
        if (m == null) {
            throw new Fail("密码秘钥无效，请重新获取验证码");
        }
        m.addProperty("password", r.need("password", "请输入密码"));
        m.remove("pwdKey");
        return r.path.endsWith("savePassword.do") ? "设置成功" : "密码修改成功";
    }

    /** The information to confirm for a class record, with the member's work history. */
    private static Object information(Req r) {
        JsonObject cs = classStu(r.get("classStuId"));
        JsonObject m = s().member(str(cs, "memberId"));
        JsonObject c = s().clazz(str(cs, "classId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(cs, "classStuId"));
        o.addProperty("stuId", str(cs, "classStuId"));
        for (String k : INFO) {
            if (m.has(k)) {
                o.add(k, m.get(k));
            }
        }
        o.add("imgURL", m.get("portrait"));
        for (String k : new String[]{"jobClassName", "operItemName", "qualTypeCode", "qualTypeName", "trainType"}) {
            if (c != null && c.has(k)) {
                o.add(k, c.get(k));
            }
        }
        JsonArray works = new JsonArray();
        for (JsonElement e : works(m)) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            w.addProperty("workStartDate", millis(str(w, "workStartTime")));
            w.addProperty("workEndDate", millis(str(w, "workEndTime")));
            works.add(w);
        }
        o.add("trainStuWorkHistoryDtoList", works);
        return o;
    }

    /** Changes the member's information; status "0" when the new mobile belongs to another member. */
    private static Object changeInformation(Req r) {
        JsonObject m = s().member(r.get("memberId"));
        if (m == null) {
            m = s().member(str(classStu(r.get("stuId")), "memberId"));
        }
        JsonObject result = new JsonObject();
        String mobile = r.get("mobile");
        if (mobile != null && !mobile.isEmpty()) {
            if (!mobile.matches(MOBILE)) {
                throw new Fail("手机号码格式不正确");
            }
            JsonObject other = s().find("members", "mobile", mobile);
            if (other != null && other != m) {
                result.addProperty("status", "0");
                return result;
            }
        }
        JsonObject body = r.json();
        for (String k : CHANGEABLE) {
            if (body.has(k) && !body.get(k).isJsonNull()) {
                m.add(k, body.get(k));
            }
        }
        result.addProperty("status", "1");
        return result;
    }

    /** The information of the class record is confirmed: later logins go straight home. */
    private static Object confirmInformation(Req r) {
        classStu(r.get("stuRegistId")).addProperty("checkStatus", 1);
        return "信息核对成功";
    }

    /** Adds a work period to the member of the class record; the information check then lists it. */
    private static Object addWork(Req r) {
        JsonObject m = s().member(str(classStu(r.get("stuId")), "memberId"));
        JsonObject w = new JsonObject();
        w.addProperty("companyName", r.need("workUnit", "请填写公司名称"));
        w.addProperty("jobType", r.need("jobName", "请填写职位名称"));
        w.addProperty("workDept", r.need("workDept", "请填写所在部门"));
        w.addProperty("workStartTime", r.need("workStartDate", "请选择入职时间"));
        w.addProperty("workEndTime", r.get("workEndDate"));
        works(m).add(w);
        return r.json();
    }

    private static JsonObject classStu(String classStuId) {
        JsonObject cs = s().classStu(classStuId);
        if (cs == null) {
            throw new Fail("未找到学员信息");
        }
        return cs;
    }

    private static JsonArray works(JsonObject member) {
        if (!member.has("workHistory")) {
            member.add("workHistory", new JsonArray());
        }
        return member.getAsJsonArray("workHistory");
    }

    private static void mobileFree(String mobile, JsonObject owner) {
        JsonObject other = s().find("members", "mobile", mobile);
        if (other != null && other != owner) {
            throw new Fail("该手机号已被其他账号绑定");
        }
    }

    private static JsonObject passwordKey(JsonObject m) {
        String key = s().newKey();
        m.addProperty("pwdKey", key);
        JsonObject o = new JsonObject();
        o.addProperty("memberId", str(m, "memberId"));
        o.addProperty("pwdKey", key);
        return o;
    }

    /** The login answer (UserInfoEntity): a new token and the member's class records. */
    private static JsonObject login(JsonObject m) {
        String token = s().newKey();
        m.addProperty("token", token);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("userType", m.has("userType") ? m.get("userType").getAsInt() : 0);
        o.add("user", s().userBeans(m));
        o.add("emp", m.has("emp") ? m.get("emp") : new JsonArray());
        JsonObject set = s().setting();
        o.addProperty("noLockScreenEnabled", set.has("noLockScreenEnabled") && set.get("noLockScreenEnabled").getAsBoolean());
        o.addProperty("noLockScreenTime", set.has("noLockScreenTime") ? set.get("noLockScreenTime").getAsLong() : 0);
        return o;
    }

    private static long millis(String day) {
        try {
            return day == null ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
