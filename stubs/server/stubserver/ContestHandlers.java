/* Stand-in for the app's server (not served): the knowledge contest. The seed's "contest" sets the rules
 * (answers and practice rounds per bank, mock-exam swaps, the pass mark, the prizes); each member who takes
 * part gets an entry ("contestEntries") whose id is the contestId the app is given, so the calls that carry
 * only a contestId or a contestAnswerId still reach that member's counts. Answers are graded against the
 * stored right answers of "contestQuestions"; ranks are summed from the entries' chosen area and unit. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class ContestHandlers {

    private ContestHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("activity/getAreas.do", ContestHandlers::areas);
        routes.put("activity/getCompany.do", ContestHandlers::companies);
        routes.put("activity/submitInlet.do", ContestHandlers::submitInlet);
        routes.put("activity/getActivity_2.do", ContestHandlers::activity);
        routes.put("activity/getQuestions.do", r -> questions(r, false));
        routes.put("activity/getPracticeQuestions.do", r -> questions(r, true));
        routes.put("activity/getPracticeAnswer.do", ContestHandlers::practiceCounts);
        routes.put("activity/submitQuestion.do", ContestHandlers::submit);
        routes.put("activity/submitPracticeQuestion.do", ContestHandlers::submit);
        routes.put("activity/findByActivityAnwserDetile.do", ContestHandlers::answerDetails);
        routes.put("activity/prizeChange.do", r -> entry(r.get("contestId")).getAsJsonArray("prizes"));
        routes.put("activity/getShares_new.do", r -> "{base}activity/share.html?contestId=" + str(entry(r.get("contestId")), "contestId"));
        routes.put("activity/findByAreaLevelRanks.do", ContestHandlers::areaRanks);
        routes.put("activity/findByDeptLevelRanks.do", ContestHandlers::deptRanks);
        routes.put("activity/changeExam.do", ContestHandlers::changeExam);
        routes.put("activity/draw.html", ContestHandlers::draw);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static JsonObject contest() {
        return s().data.getAsJsonObject("contest");
    }

    private static int num(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    private static void add(JsonObject o, String field, int by) {
        o.addProperty(field, num(o, field) + by);
    }

    /** The member's entry, made with the contest's allowances on first use. */
    private static JsonObject entryOf(String memberId) {
        if (s().member(memberId) == null) {
            throw new Fail("请先登录");
        }
        JsonObject e = s().find("contestEntries", "memberId", memberId);
        if (e == null) {
            JsonObject c = contest();
            e = new JsonObject();
            e.addProperty("contestId", str(c, "contestId") + "_" + memberId);
            e.addProperty("memberId", memberId);
            for (String k : new String[]{"contestSurplusWholeAnswer", "contestSurplusChemAnswer",
                    "practiceSurplusWholeAnswer", "practiceSurplusChemAnswer", "surplusExam"}) {
                e.addProperty(k, num(c, k));
            }
            e.add("answers", new JsonArray());
            e.add("prizes", new JsonArray());
            s().list("contestEntries").add(e);
        }
        return e;
    }

    private static JsonObject entry(String contestId) {
        JsonObject e = s().find("contestEntries", "contestId", contestId);
        if (e == null) {
            throw new Fail("竞赛活动不存在");
        }
        return e;
    }

    /** The area tree, with the member's chosen province, city and county when there is one. */
    private static Object areas(Req r) {
        JsonObject e = entryOf(r.need("memberId", "请先登录"));
        JsonObject o = new JsonObject();
        String code = str(e, "areaCode");
        for (JsonElement p : s().list("contestAreas")) {
            JsonObject prov = p.getAsJsonObject();
            for (JsonElement c : prov.getAsJsonArray("city")) {
                JsonObject city = c.getAsJsonObject();
                for (JsonElement g : city.getAsJsonArray("region")) {
                    JsonObject county = g.getAsJsonObject();
                    if (String.valueOf(code).equals(str(county, "code"))) {
                        o.addProperty("countyCode", code);
                        o.addProperty("countyName", str(county, "name"));
                        code = str(city, "code");
                    }
                }
                if (String.valueOf(code).equals(str(city, "code"))) {
                    o.addProperty("cityCode", code);
                    o.addProperty("cityName", str(city, "name"));
                    code = str(prov, "code");
                }
            }
            if (String.valueOf(code).equals(str(prov, "code"))) {
                o.addProperty("provinceCode", code);
                o.addProperty("provinceName", str(prov, "name"));
            }
        }
        o.add("areas", s().list("contestAreas"));
        return o;
    }

    /** The units one level below deptId (type "0": the enterprises), with the member's chosen units. */
    private static Object companies(Req r) {
        JsonObject e = entryOf(r.need("memberId", "请先登录"));
        JsonObject o = new JsonObject();
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject d = s().find("contestDepts", "deptId", str(e, "deptId")); d != null;
             d = s().find("contestDepts", "deptId", str(d, "superDeptId"))) {
            path.add(0, d);
        }
        for (int i = 0; i < path.size(); i++) {
            o.addProperty("deptId_" + (i + 1), str(path.get(i), "deptId"));
            o.addProperty("deptName_" + (i + 1), str(path.get(i), "deptName"));
        }
        String parent = "0".equals(r.get("type")) ? "" : r.need("deptId", "请先选择上级单位");
        JsonArray company = new JsonArray();
        for (JsonElement x : s().list("contestDepts")) {
            JsonObject d = x.getAsJsonObject();
            if (parent.equals(str(d, "superDeptId") == null ? "" : str(d, "superDeptId"))) {
                JsonObject c = new JsonObject();
                c.addProperty("deptId", str(d, "deptId"));
                c.addProperty("deptName", str(d, "deptName"));
                company.add(c);
            }
        }
        o.add("company", company);
        return o;
    }

    private static Object submitInlet(Req r) {
        JsonObject e = entryOf(r.need("memberId", "请先登录"));
        String area = r.get("areaCode");
        String dept = r.get("deptId");
        if ((area == null || area.isEmpty()) && (dept == null || dept.isEmpty())) {
            throw new Fail("请选择地区或单位");
        }
        for (String k : new String[]{"areaCode", "areaName", "deptId", "deptName"}) {
            e.addProperty(k, r.get(k) == null ? "" : r.get(k));
        }
        return "提交成功";
    }

    /** The contest's texts and the member's counts. */
    private static Object activity(Req r) {
        JsonObject e = entryOf(r.need("memberId", "请先登录"));
        JsonObject c = contest();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"title", "content", "DrawPageUrl", "sumDrawPrize", "activity_integralImg_switch",
                "activity_integralImg_url", "activity_integralImg_detailPage"}) {
            if (c.has(k)) {
                o.add(k, c.get(k));
            }
        }
        for (String k : new String[]{"contestSurplusWholeAnswer", "contestSurplusChemAnswer",
                "practiceSurplusWholeAnswer", "practiceSurplusChemAnswer", "surplusExam", "surplusPrize",
                "sumAnswer", "sumValidAnswer", "sumIntegral"}) {
            o.addProperty(k, num(e, k));
        }
        o.addProperty("contestId", str(e, "contestId"));
        o.addProperty("surplusAnswer", num(e, "contestSurplusWholeAnswer") + num(e, "contestSurplusChemAnswer"));
        return o;
    }

    /** A round of one bank ("1" all types, "0" chemistry): uses one of the member's rounds. */
    private static Object questions(Req r, boolean practice) {
        JsonObject e = entry(r.get("contestId"));
        String bank = "0".equals(r.get("type")) ? "0" : "1";
        String left = (practice ? "practice" : "contest") + ("1".equals(bank) ? "SurplusWholeAnswer" : "SurplusChemAnswer");
        if (num(e, left) <= 0) {
            throw new Fail("您的剩余答题次数为0");
        }
        add(e, left, -1);
        JsonArray qs = new JsonArray();
        for (JsonElement x : s().list("contestQuestions")) {
            JsonObject q = x.getAsJsonObject();
            if ("1".equals(bank) || bank.equals(str(q, "bank"))) {
                JsonObject out = q.deepCopy();
                out.remove("bank");
                qs.add(out);
            }
        }
        JsonObject round = new JsonObject();
        round.addProperty("contestAnswerId", s().newId("ca"));
        round.addProperty("practice", practice);
        round.addProperty("SumTotalQues", qs.size());
        e.getAsJsonArray("answers").add(round);
        JsonObject o = new JsonObject();
        o.addProperty("examDuration", num(contest(), "examDuration"));
        o.addProperty("contestId", str(e, "contestId"));
        o.addProperty("contestAnswerId", str(round, "contestAnswerId"));
        o.add("questions", qs);
        return o;
    }

    private static Object practiceCounts(Req r) {
        JsonObject e = entry(r.get("contestId"));
        JsonObject o = new JsonObject();
        o.addProperty("contestId", str(e, "contestId"));
        o.addProperty("practiceSurplusWholeAnswer", num(e, "practiceSurplusWholeAnswer"));
        o.addProperty("practiceSurplusChemAnswer", num(e, "practiceSurplusChemAnswer"));
        return o;
    }

    /** Grades a round's answers (the latest answer of each question counts) once; a passed contest round
     * earns one draw. An empty list (time ran out before any answer) leaves the round open. */
    private static Object submit(Req r) {
        if (r.body == null || !r.body.isJsonArray() || r.body.getAsJsonArray().size() == 0) {
            return "提交成功";
        }
        JsonObject first = r.body.getAsJsonArray().get(0).getAsJsonObject();
        JsonObject e = entry(str(first, "contestId"));
        JsonObject round = null;
        for (JsonElement x : e.getAsJsonArray("answers")) {
            if (String.valueOf(str(x.getAsJsonObject(), "contestAnswerId")).equals(str(first, "contestAnswerId"))) {
                round = x.getAsJsonObject();
            }
        }
        if (round == null) {
            throw new Fail("答题记录不存在");
        }
        if (round.has("CompleteTime")) {
            throw new Fail("已经提交过试题");
        }
        Map<String, String> given = new HashMap<>();
        for (JsonElement x : r.body.getAsJsonArray()) {
            given.put(str(x.getAsJsonObject(), "quesId"), str(x.getAsJsonObject(), "quesAnswerS"));
        }
        int right = 0;
        for (Map.Entry<String, String> a : given.entrySet()) {
            JsonObject q = s().find("contestQuestions", "quesId", a.getKey());
            if (q != null && str(q, "quesAnswerC").equals(a.getValue())) {
                right++;
            }
        }
        round.addProperty("SumCorrectQues", right);
        round.addProperty("Integral", right);
        round.addProperty("CompleteTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        if (!round.get("practice").getAsBoolean()) {
            boolean passed = right >= num(contest(), "passCount");
            round.addProperty("PrizeIntegral", passed ? 1 : 0);
            add(e, "sumAnswer", 1);
            add(e, "sumIntegral", right);
            if (passed) {
                add(e, "sumValidAnswer", 1);
                add(e, "surplusPrize", 1);
            }
        }
        return "提交成功";
    }

    private static Object answerDetails(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement x : entry(r.get("contestId")).getAsJsonArray("answers")) {
            JsonObject a = x.getAsJsonObject();
            if (a.has("CompleteTime") && !a.get("practice").getAsBoolean()) {
                out.add(a);
            }
        }
        return out;
    }

    /** areaType 2: the provinces; 1: the cities of areaCode; 0: the counties of areaCode. Each row sums
     * the passed rounds of the entries whose area lies in it. */
    private static Object areaRanks(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement p : s().list("contestAreas")) {
            JsonObject prov = p.getAsJsonObject();
            if ("2".equals(r.get("areaType"))) {
                rows.add(areaRow(prov, "", 2));
            }
            for (JsonElement c : prov.getAsJsonArray("city")) {
                JsonObject city = c.getAsJsonObject();
                if ("1".equals(r.get("areaType")) && str(prov, "code").equals(r.get("areaCode"))) {
                    rows.add(areaRow(city, str(prov, "code"), 1));
                }
                for (JsonElement g : city.getAsJsonArray("region")) {
                    if ("0".equals(r.get("areaType")) && str(city, "code").equals(r.get("areaCode"))) {
                        rows.add(areaRow(g.getAsJsonObject(), str(city, "code"), 0));
                    }
                }
            }
        }
        return ranked(rows);
    }

    private static JsonObject areaRow(JsonObject area, String superCode, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("AreaCode", str(area, "code"));
        o.addProperty("AreaName", str(area, "name"));
        o.addProperty("SuperAreaCode", superCode);
        o.addProperty("AreaType", type);
        int sum = 0;
        for (JsonElement x : s().list("contestEntries")) {
            if (within(str(x.getAsJsonObject(), "areaCode"), area)) {
                sum += num(x.getAsJsonObject(), "sumValidAnswer");
            }
        }
        o.addProperty("SumPrize", sum);
        return o;
    }

    private static boolean within(String code, JsonObject area) {
        if (String.valueOf(code).equals(str(area, "code"))) {
            return true;
        }
        for (String k : new String[]{"city", "region"}) {
            if (area.has(k)) {
                for (JsonElement c : area.getAsJsonArray(k)) {
                    if (within(code, c.getAsJsonObject())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** deptClass 0: the enterprises; 1 and 2: the units under deptId. */
    private static Object deptRanks(Req r) {
        String parent = "0".equals(r.get("deptClass")) ? "" : r.need("deptId", "请先选择单位");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement x : s().list("contestDepts")) {
            JsonObject d = x.getAsJsonObject();
            if (parent.equals(str(d, "superDeptId") == null ? "" : str(d, "superDeptId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("DeptId", str(d, "deptId"));
                o.addProperty("DeptName", str(d, "deptName"));
                o.addProperty("SuperDeptId", parent);
                o.addProperty("DeptClass", Integer.parseInt(r.get("deptClass")));
                int sum = 0;
                for (JsonElement y : s().list("contestEntries")) {
                    if (inDept(str(y.getAsJsonObject(), "deptId"), str(d, "deptId"))) {
                        sum += num(y.getAsJsonObject(), "sumValidAnswer");
                    }
                }
                o.addProperty("SumPrize", sum);
                rows.add(o);
            }
        }
        return ranked(rows);
    }

    private static boolean inDept(String deptId, String top) {
        for (JsonObject d = s().find("contestDepts", "deptId", deptId); d != null;
             d = s().find("contestDepts", "deptId", str(d, "superDeptId"))) {
            if (top.equals(str(d, "deptId"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray ranked(List<JsonObject> rows) {
        rows.sort((a, b) -> num(b, "SumPrize") - num(a, "SumPrize"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("Ranks", i + 1);
            out.add(rows.get(i));
        }
        return out;
    }

    /** Swaps one of the contest's mock-exam chances for the mock exam of the chosen category. */
    private static Object changeExam(Req r) {
        JsonObject e = entry(r.get("contestId"));
        if (num(e, "surplusExam") <= 0) {
            throw new Fail("暂无次数");
        }
        StudyHandlers.grantMockExam(r, str(e, "memberId"), contest().get("mockExamTimes"), contest().get("mockExamDays"));
        add(e, "surplusExam", -1);
        return num(e, "surplusExam");
    }

    /** The lottery page: opened with the member's id and login token, it uses one draw and shows the prize,
     * which the prize records list from then on. */
    private static Object draw(Req r) {
        JsonObject m = s().member(r.get("memberId"));
        String text;
        if (m == null || r.get("token") == null || !r.get("token").equals(str(m, "token"))) {
            text = "请先登录";
        } else {
            JsonObject e = entryOf(str(m, "memberId"));
            if (num(e, "surplusPrize") <= 0) {
                text = "您的剩余抽奖机会为0";
            } else {
                add(e, "surplusPrize", -1);
                JsonArray prizes = contest().getAsJsonArray("prizes");
                JsonObject prize = prizes.get(e.getAsJsonArray("prizes").size() % prizes.size()).getAsJsonObject().deepCopy();
                prize.addProperty("prizeDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
                e.getAsJsonArray("prizes").add(prize);
                text = "恭喜您抽中：" + str(prize, "prizeName");
            }
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>抽奖</title></head><body><p>" + text + "</p></body></html>";
        return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
