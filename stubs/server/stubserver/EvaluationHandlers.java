/* Stand-in for the app's server (not served): the training evaluation of a class record - one overall
 * evaluation (kept on the class record as "evaluation") and one per teacher of the class (seed
 * "teachers", rated on the criteria "evalCodes"; kept in "teacherEvaluations"). A saved evaluation
 * can't be made again. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class EvaluationHandlers {

    /** The seven ratings of the overall evaluation. */
    private static final String[] LEVELS = {"organizationLevel", "headTeacherLevel", "deskStaffLevel", "roomHygieneLevel",
            "restaurantHygieneLevel", "restaurantStaffLevel", "foodTasteLevel"};

    private EvaluationHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("ChlHn/ifEvaluate.do", EvaluationHandlers::isEvaluated);
        routes.put("ChlHn/comprehensiveAssessment.do", EvaluationHandlers::evaluate);
        routes.put("ChlHn/getTeacher.do", EvaluationHandlers::teachers);
        routes.put("ChlHn/teacherEvaluate.do", EvaluationHandlers::evaluateTeacher);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static boolean rated(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsInt() >= 1 && e.getAsInt() <= 5;
    }

    private static Object isEvaluated(Req r) {
        JsonObject cs = HomeHandlers.classStu(r.get("classStuId"));
        JsonObject o = new JsonObject();
        o.addProperty("evalstatus", cs.has("evaluation") ? 1 : 0);
        o.add("evalEntirety", cs.get("evaluation"));
        return o;
    }

    private static Object evaluate(Req r) {
        JsonObject body = r.json();
        JsonObject cs = HomeHandlers.classStu(str(body, "classStuId"));
        if (cs.has("evaluation")) {
            throw new Fail("您已评价过");
        }
        JsonObject eval = new JsonObject();
        for (String k : LEVELS) {
            if (!rated(body, k)) {
                throw new Fail("请为每一项评分");
            }
            eval.add(k, body.get(k));
        }
        eval.addProperty("id", s().newId("ev"));
        eval.addProperty("remark", str(body, "remark"));
        eval.addProperty("evalTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        cs.add("evaluation", eval);
        JsonObject out = body.deepCopy();
        out.addProperty("memberId", str(cs, "memberId"));
        return out;
    }

    private static JsonObject teacherEvaluation(String classStuId, String teacherId) {
        for (JsonObject e : s().findAll("teacherEvaluations", "classStuId", classStuId)) {
            if (teacherId.equals(str(e, "teacherId"))) {
                return e;
            }
        }
        return null;
    }

    /** The class's teachers, each with the criteria and, once evaluated, what this record gave. */
    private static Object teachers(Req r) {
        JsonObject cs = HomeHandlers.classStu(r.get("classStuId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.getAsJsonArray("classIds").contains(new JsonPrimitive(str(cs, "classId")))) {
                continue;
            }
            JsonObject o = t.deepCopy();
            o.remove("classIds");
            o.add("evalCodeList", s().list("evalCodes"));
            JsonObject done = teacherEvaluation(str(cs, "classStuId"), str(t, "id"));
            o.addProperty("teacherStatus", done == null ? 0 : 1);
            if (done != null) {
                o.add("evalContent", done.get("evalContent"));
                JsonArray given = new JsonArray();
                for (JsonElement c : s().list("evalCodes")) {
                    JsonObject g = new JsonObject();
                    g.add("eval", c.getAsJsonObject().get("evalValue"));
                    g.add("starLevel", done.getAsJsonObject("stars").get(str(c.getAsJsonObject(), "evalCode")));
                    given.add(g);
                }
                o.add("evalTeacherList", given);
            }
            out.add(o);
        }
        return out;
    }

    /** A teacher's evaluation: a remark and 1-5 stars on every criterion (the last given counts). */
    private static Object evaluateTeacher(Req r) {
        JsonObject body = r.json();
        JsonObject cs = HomeHandlers.classStu(str(body, "classStuId"));
        String teacherId = str(body, "teacherId");
        if (s().find("teachers", "id", teacherId) == null) {
            throw new Fail("教师不存在");
        }
        if (teacherEvaluation(str(cs, "classStuId"), teacherId) != null) {
            throw new Fail("您已评价过该教师");
        }
        String content = str(body, "evalContent");
        if (content == null || content.isEmpty()) {
            throw new Fail("请填写您的意见");
        }
        JsonObject stars = new JsonObject();
        if (body.has("evalCodeList")) {
            for (JsonElement e : body.getAsJsonArray("evalCodeList")) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("starLevel") && !c.get("starLevel").isJsonNull()) {
                    stars.addProperty(str(c, "evalCode"), Integer.parseInt(str(c, "starLevel")));
                }
            }
        }
        for (JsonElement c : s().list("evalCodes")) {
            if (!rated(stars, str(c.getAsJsonObject(), "evalCode"))) {
                throw new Fail("请为每一项评分");
            }
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("classStuId", str(cs, "classStuId"));
        saved.addProperty("memberId", str(cs, "memberId"));
        saved.addProperty("teacherId", teacherId);
        saved.add("starLevel", body.get("starLevel"));
        saved.addProperty("evalContent", content);
        saved.add("stars", stars);
        s().list("teacherEvaluations").add(saved);
        return body;
    }
}
