/* Stand-in for the app's server (not served): the enterprise notices - an employee's department
 * notices and study materials (dept/notice.do) with their questions, the employee's answers to them
 * (list "noticeAnswers", sent as answer logs of source 7) and the readings, logged once per employee
 * (dept/ReadNotice.do). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

final class NoticeHandlers {

    private NoticeHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("dept/ReadNotice.do", NoticeHandlers::readNotice);
        routes.put("dept/notice.do", NoticeHandlers::deptNotices);
    }

    /** The notices (type 0) or study materials (type 1) of the employee's department, top ones first,
     * each question with the employee's answer and everyone's accuracy. */
    private static Object deptNotices(Req r) {
        JsonObject emp = StaffHandlers.emp(r);
        String id = Store.str(emp, "deptEmpId");
        String type = r.need("type", "缺少类型");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : StubServer.store().findAll("deptNotices", "deptId", Store.str(emp, "deptId"))) {
            if (type.equals(Store.str(n, "category"))) {
                rows.add(n);
            }
        }
        rows.sort(Comparator.comparing((JsonObject n) -> -n.get("isTop").getAsInt())
                .thenComparing(n -> Store.str(n, "releaseTime"), Comparator.reverseOrder()));
        JsonArray out = new JsonArray();
        for (JsonObject n : rows) {
            JsonObject o = n.deepCopy();
            o.remove("category");
            o.addProperty("deptName", Store.str(StaffHandlers.dept(emp), "deptName"));
            o.addProperty("pageView", StubServer.store().findAll("noticeReads", "noticeId", Store.str(n, "noticeId")).size());
            int pics = n.getAsJsonArray("fileName").size();
            o.addProperty("showType", Math.min(pics, 2));
            boolean all = true;
            for (JsonElement e : o.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                List<JsonObject> answers = StubServer.store().findAll("noticeAnswers", "quesId", Store.str(q, "quesId"));
                JsonObject mine = answers.stream().filter(a -> id.equals(Store.str(a, "deptEmpId"))).findFirst().orElse(null);
                long right = answers.stream().filter(a -> a.get("right").getAsBoolean()).count();
                q.addProperty("participate", answers.size());
                q.addProperty("accuracy", answers.isEmpty() ? 0 : (int) (right * 100 / answers.size()));
                q.addProperty("quesAnswerS", mine == null ? null : Store.str(mine, "quesAnswerS"));
                all &= mine != null;
            }
            o.addProperty("isAnswer", all ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** An answer log of source 7: the employee (sent as classStuId) answers a notice question once. */
    static void answer(JsonObject log) {
        JsonObject question = null;
        for (JsonElement n : StubServer.store().list("deptNotices")) {
            for (JsonElement q : n.getAsJsonObject().getAsJsonArray("questions")) {
                if (Store.str(q.getAsJsonObject(), "quesId").equals(Store.str(log, "quesId"))) {
                    question = q.getAsJsonObject();
                }
            }
        }
        String emp = Store.str(StaffHandlers.emp(Store.str(log, "classStuId")), "deptEmpId");
        if (question == null) {
            throw new StubServer.Fail("题目不存在");
        }
        if (StubServer.store().findAll("noticeAnswers", "quesId", Store.str(question, "quesId")).stream()
                .noneMatch(a -> emp.equals(Store.str(a, "deptEmpId")))) {
            JsonObject a = new JsonObject();
            a.addProperty("deptEmpId", emp);
            a.addProperty("quesId", Store.str(question, "quesId"));
            a.addProperty("quesAnswerS", Store.str(log, "quesAnswerS"));
            a.addProperty("right", Store.str(question, "quesAnswerC").equals(Store.str(log, "quesAnswerS")));
            StubServer.store().list("noticeAnswers").add(a);
        }
    }

    private static Object readNotice(Req r) {
        String emp = r.need("deptEmpId", "请先登录");
        String notice = r.need("noticeId", "缺少公告");
        if (StubServer.store().findAll("noticeReads", "noticeId", notice).stream()
                .noneMatch(o -> emp.equals(Store.str(o, "deptEmpId")))) {
            JsonObject read = new JsonObject();
            read.addProperty("noticeId", notice);
            read.addProperty("deptEmpId", emp);
            StubServer.store().list("noticeReads").add(read);
        }
        return "ok";
    }
}
