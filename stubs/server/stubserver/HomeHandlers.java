/* Stand-in for the app's server (not served): the home tab - the member's greeting and identity
 * confirmation, portrait and user type, the public classes, the documents' audit state, messages,
 * grades and the completion certificate - the online time HomeActivity uploads, and the separate
 * update server (apk/...) that version/util/Constant names. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class HomeHandlers {

    private static final String ID_NUMBER = "[0-9]{17}[0-9Xx]";

    private HomeHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("user/findUser.do", HomeHandlers::findUser);
        routes.put("userInfo/update.do", HomeHandlers::confirmIdentity);
        routes.put("user/getPortrait.do", HomeHandlers::portrait);
        routes.put("video/publicCourse.do", HomeHandlers::publicCourses);
        routes.put("ChlHn/ifPictureExists.do", HomeHandlers::missingDocuments);
        routes.put("ChlHn/getAuditStatus.do", HomeHandlers::auditStatus);
        routes.put("my/message.do", HomeHandlers::messages);
        routes.put("user/onlineLog.do", HomeHandlers::onlineLog);
        routes.put("hn/stu/grade.do", HomeHandlers::grades);
        routes.put("hunan/getCertificateOfCompletion.do", HomeHandlers::certificate);
        routes.put("apk/manage/checkVersion", HomeHandlers::checkVersion);
        routes.put("apk/", HomeHandlers::apkFile);
    }

    static Store s() {
        return StubServer.store();
    }

    static JsonObject member(String memberId) {
        JsonObject m = s().member(memberId);
        if (m == null) {
            throw new Fail("用户不存在");
        }
        return m;
    }

    static JsonObject classStu(String classStuId) {
        JsonObject cs = s().classStu(classStuId);
        if (cs == null) {
            throw new Fail("未找到学员信息");
        }
        return cs;
    }

    /** The greeting's name and the identity state: only a member marked authenticateStatus 0 (an
     * imported record) still has to confirm the name and ID number on record. */
    private static Object findUser(Req r) {
        JsonObject m = member(r.get("memberId"));
        JsonObject o = new JsonObject();
        o.addProperty("authenticateStatus", m.has("authenticateStatus") ? m.get("authenticateStatus").getAsInt() : 1);
        o.addProperty("idNumber", str(m, "idNumber"));
        o.addProperty("memberName", str(m, "memberName"));
        o.addProperty("portrait", str(m, "portrait"));
        return o;
    }

    /** The student confirms (and may correct) the name and ID number of the class record's member. */
    private static Object confirmIdentity(Req r) {
        JsonObject m = member(str(classStu(r.get("classStuId")), "memberId"));
        String name = r.need("stuName", "请填写姓名");
        String id = r.need("idNumber", "请填写身份证号");
        if (!id.matches(ID_NUMBER)) {
            throw new Fail("身份证号格式不正确");
        }
        JsonObject other = s().find("members", "idNumber", id);
        if (other != null && other != m) {
            throw new Fail("该身份证号已被其他学员使用");
        }
        m.addProperty("memberName", name);
        m.addProperty("idNumber", id.toUpperCase());
        m.addProperty("authenticateStatus", 1);
        return "确认成功";
    }

    private static Object portrait(Req r) {
        JsonObject m = member(r.get("memberId"));
        JsonObject o = new JsonObject();
        o.addProperty("portrait", str(m, "portrait"));
        o.addProperty("nickName", str(m, "nickName"));
        o.addProperty("userType", m.has("userType") ? m.get("userType").getAsInt() : 0);
        return o;
    }

    /** The public classes' sections, each with the point it was watched to (the member's own first). */
    private static Object publicCourses(Req r) {
        JsonObject m = member(r.get("memberId"));
        JsonObject points = m.has("publicPoints") ? m.getAsJsonObject("publicPoints") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list("publicCourses")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonElement p = points.get(str(o, "detailId"));
            o.addProperty("currentPoint", p != null ? p.getAsInt() : o.has("currentPoint") ? o.get("currentPoint").getAsInt() : 0);
            out.add(o);
        }
        return out;
    }

    /** The documents the class record still lacks, by name ("" when all are there). */
    private static Object missingDocuments(Req r) {
        return String.join("、", missing(classStu(r.get("classStuId"))));
    }

    /** The kinds of document (documentKinds) the class record's class asks for. */
    static List<JsonObject> kinds(JsonObject cs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list("documentKinds")) {
            if (e.getAsJsonObject().getAsJsonArray("classIds").contains(new JsonPrimitive(str(cs, "classId")))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The names of the required kinds with a picture missing (every field of a kind is needed). */
    static List<String> missing(JsonObject cs) {
        JsonObject docs = cs.has("documents") ? cs.getAsJsonObject("documents") : new JsonObject();
        List<String> out = new ArrayList<>();
        for (JsonObject k : kinds(cs)) {
            for (JsonElement f : k.getAsJsonArray("fields")) {
                if (!docs.has(f.getAsString())) {
                    out.add(str(k, "name"));
                    break;
                }
            }
        }
        return out;
    }

    private static Object auditStatus(Req r) {
        JsonObject cs = classStu(r.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("auditStatus", cs.has("auditStatus") ? cs.get("auditStatus").getAsInt() : 0);
        o.addProperty("returnCause", str(cs, "returnCause"));
        return o;
    }

    /** The member's messages (and those sent to everyone) of one category - the tab: 0 system,
     * 1 study, 2 exam, 3 face check - newest first. */
    private static Object messages(Req r) {
        String memberId = member(r.get("memberId")).get("memberId").getAsString();
        String category = r.need("type", "缺少消息类型");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list("messages")) {
            JsonObject o = e.getAsJsonObject();
            String to = str(o, "memberId");
            if (category.equals(str(o, "category")) && (to == null || to.equals(memberId))) {
                out.add(o);
            }
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    /** Minutes online recorded on the device, one row per tick: each row adds its minutes to the
     * employee's total (onlineMinutes). */
    private static Object onlineLog(Req r) {
        if (r.body == null || !r.body.isJsonArray()) {
            throw new Fail("数据格式错误");
        }
        int rows = 0;
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject m = member(str(row, "memberId"));
            int minutes = Integer.parseInt(str(row, "onlineDuration"));
            m.addProperty("onlineMinutes", (m.has("onlineMinutes") ? m.get("onlineMinutes").getAsInt() : 0) + minutes);
            rows++;
        }
        return String.valueOf(rows);
    }

    /** The class record's graded exams (ExamHandlers' "examResults"), newest first; a later try at
     * the same exam is a retake (isRepair "1"). */
    private static Object grades(Req r) {
        List<JsonObject> results = s().findAll("examResults", "classStuId", str(classStu(r.get("classStuId")), "classStuId"));
        results.sort((a, b) -> str(a, "examStartDate").compareTo(str(b, "examStartDate")));
        List<JsonObject> out = new ArrayList<>();
        List<String> taken = new ArrayList<>();
        for (JsonObject e : results) {
            JsonObject g = new JsonObject();
            g.addProperty("examTime", str(e, "examStartDate"));
            g.addProperty("examName", str(e, "examName"));
            g.add("score", e.get("examScore"));
            g.addProperty("isRepair", taken.contains(str(e, "ruleId")) ? "1" : "0");
            taken.add(str(e, "ruleId"));
            out.add(0, g);
        }
        return out;
    }

    /** The completion certificate's picture, once the class record has one. */
    private static Object certificate(Req r) {
        String img = str(classStu(r.get("id")), "certificateImg");
        if (img == null) {
            throw new Fail("结业证书暂未发放");
        }
        return img;
    }

    /** The update server's latest release of a system (apkReleases), in its own envelope
     * {code, msg, data}. */
    private static Object checkVersion(Req r) {
        JsonObject out = new JsonObject();
        JsonObject release = s().find("apkReleases", "systemUuid", r.get("systemUuid"));
        out.addProperty("code", release == null ? 404 : 200);
        out.addProperty("msg", release == null ? "系统不存在" : "操作成功");
        out.add("data", release);
        return new Raw("application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** apk/apks/<filePath>: the package file of a published release. */
    private static Object apkFile(Req r) {
        String file = r.path.replaceFirst("^apk/apks/", "");
        JsonObject release = s().find("apkReleases", "filePath", file);
        if (release == null) {
            throw new Fail("文件不存在");
        }
        String content = "APK " + str(release, "systemName") + " " + str(release, "versionName");
        return new Raw("application/vnd.android.package-archive", content.getBytes(StandardCharsets.UTF_8));
    }
}
