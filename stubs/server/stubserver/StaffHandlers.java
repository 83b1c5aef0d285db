/* Stand-in for the app's server (not served): the enterprise employees (deptEmpId) - their departments
 * and the department switch, safety news and reading them, the daily question, the weekly practice,
 * the monthly exam, the task centre with its points details, and personal and department ranks.
 * Every point an employee earns is one object of the store list "points":
 * {deptEmpId, taskType (0 daily, 1 weekly, 2 monthly, 3 news), refId, title, taskDate "yyyy-MM-dd HH:mm:ss", integral};
 * the task centre, the points details and the ranks (by month) are computed from it. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

/**
 * Serves employee routes from the shared in-memory store that StubServer.store() returns, reading
 * and adding rows in lists such as employees, departments, safetyNews, dailyAnswers,
 * weeklyAnswers, weeklyResults and monthlyResults. register looks up the handlers already put
 * under exam/submit.do and question/answerLog.do and wraps them, so it has to run after those are
 * registered; otherwise pass throws Fail for the requests it would hand on. A submit whose first
 * item carries an empTaskId is graded here as a monthly exam, and answer logs with source 7 go to
 * NoticeHandlers; everything else goes to the wrapped handler. Each point awarded here goes
 * through addPoints into the points list, and the task centre, the points details and the monthly
 * ranks add up those rows, filtering ranks by a taskDate prefix. Daily, weekly and monthly answers
 * are checked against LocalDate.now() and the time of the stored rows.
 */
final class StaffHandlers {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private StaffHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("emp/getDeptEmp.do", StaffHandlers::deptEmp);
        routes.put("emp/changeDeptEmp.do", StaffHandlers::changeDeptEmp);
        routes.put("online/studyRate.do", StaffHandlers::studyRate);
        routes.put("task/news.do", StaffHandlers::news);
        routes.put("task/readNews.do", StaffHandlers::readNews);
        routes.put("user/personRank.do", StaffHandlers::personRank);
        routes.put("user/deptRank.do", StaffHandlers::deptRank);
        routes.put("user/task.do", StaffHandlers::task);
        routes.put("task/everyDayQuestionDetail.do", StaffHandlers::dailyDetail);
        routes.put("task/weeklyQuestionDetail.do", StaffHandlers::weeklyDetail);
        routes.put("task/monthlyQuestionDetail.do", StaffHandlers::monthlyDetail);
        routes.put("task/newsDetail.do", StaffHandlers::newsDetail);
        routes.put("user/everyDayQuestion.do", StaffHandlers::everyDayQuestion);
        routes.put("task/answer.do", StaffHandlers::answer);
        routes.put("user/weeklyQuestion.do", StaffHandlers::weeklyQuestion);
        routes.put("user/monthlyQuestion.do", StaffHandlers::monthlyQuestion);
        routes.put("user/monthlyExam.do", StaffHandlers::monthlyExam);
        // A monthly exam is submitted with the other exams (exam/submit.do): its questions carry the
        // employee's empTaskId and are graded here; any other submit goes on to the exam handler.
        Handler submit = routes.get("exam/submit.do");
        routes.put("exam/submit.do", r -> monthly(r) ? submitMonthly(r) : pass(submit, r));
        // Answers to notice questions (source 7) come with the other answer logs; the rest go on.
        Handler log = routes.get("question/answerLog.do");
        routes.put("question/answerLog.do", r -> answerLog(log, r));
    }

    private static Object answerLog(Handler next, Req r) {
        JsonArray rest = new JsonArray();
        int mine = 0;
        for (JsonElement e : r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray()) {
            if (num(e.getAsJsonObject(), "source") == 7) {
                NoticeHandlers.answer(e.getAsJsonObject());
                mine++;
            } else {
                rest.add(e);
            }
        }
        if (rest.size() == 0 && mine > 0) {
            return mine;
        }
        Req others = new Req(r.path);
        others.params.putAll(r.params);
        others.body = rest;
        Object theirs = pass(next, others);
        return theirs instanceof Number ? ((Number) theirs).intValue() + mine : theirs;
    }

    private static Store s() {
        return StubServer.store();
    }

    private static Object pass(Handler next, Req r) {
        if (next == null) {
            throw new Fail("接口不存在: " + r.path);
        }
        return next.handle(r);
    }

    static JsonObject emp(String deptEmpId) {
        JsonObject e = s().find("employees", "deptEmpId", deptEmpId);
        if (e == null) {
            throw new Fail("未找到员工信息");
        }
        return e;
    }

    static JsonObject emp(Req r) {
        return emp(r.need("deptEmpId", "请先登录"));
    }

    static JsonObject dept(JsonObject emp) {
        return s().find("departments", "deptId", str(emp, "deptId"));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static int num(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static double dbl(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
    }

    private static JsonObject settings() {
        return s().data.has("taskSettings") ? s().data.getAsJsonObject("taskSettings") : new JsonObject();
    }

    private static void addPoints(String deptEmpId, int taskType, String refId, String title, double integral) {
        JsonObject p = new JsonObject();
        p.addProperty("deptEmpId", deptEmpId);
        p.addProperty("taskType", taskType);
        p.addProperty("refId", refId);
        p.addProperty("title", title);
        p.addProperty("taskDate", now());
        p.addProperty("integral", integral);
        s().list("points").add(p);
    }

    /** The employee's points of one task type (-1 = all) whose date starts with the prefix ("" = any). */
    private static double points(String deptEmpId, int taskType, String datePrefix) {
        double sum = 0;
        for (JsonObject p : s().findAll("points", "deptEmpId", deptEmpId)) {
            if ((taskType < 0 || num(p, "taskType") == taskType) && str(p, "taskDate").startsWith(datePrefix)) {
                sum += dbl(p, "integral");
            }
        }
        return sum;
    }

    private static List<JsonObject> objects(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list(list)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The rows of a list that belong to the employee and match one more field. */
    private static List<JsonObject> mine(String list, String deptEmpId, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s().findAll(list, "deptEmpId", deptEmpId)) {
            if (field == null || value.equals(str(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- departments ----

    /** The member's posts grouped by department (DeptEmpInfoEntity), with the current one named. */
    private static Object deptEmp(Req r) {
        List<JsonObject> emps = s().findAll("employees", "memberId", r.need("memberId", "请先登录"));
        if (emps.isEmpty()) {
            throw new Fail("未找到员工信息");
        }
        JsonObject current = emps.get(0);
        for (JsonObject e : emps) {
            if (str(e, "deptEmpId").equals(r.get("deptEmpId"))) {
                current = e;
            }
        }
        Map<String, JsonObject> byDept = new LinkedHashMap<>();
        for (JsonObject e : emps) {
            JsonObject d = dept(e);
            JsonObject g = byDept.get(str(d, "deptId"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("deptId", str(d, "deptId"));
                g.addProperty("deptName", str(d, "deptName"));
                g.addProperty("industry", num(d, "industry"));
                g.add("emps", new JsonArray());
                byDept.put(str(d, "deptId"), g);
            }
            JsonObject post = new JsonObject();
            post.addProperty("deptEmpId", str(e, "deptEmpId"));
            post.addProperty("operItemName", str(e, "operItemName"));
            g.getAsJsonArray("emps").add(post);
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentDeptId", str(current, "deptId"));
        o.addProperty("currentDeptName", str(dept(current), "deptName"));
        JsonArray list = new JsonArray();
        byDept.values().forEach(list::add);
        o.add("empList", list);
        return o;
    }

    /** The member works as this post from now on: the next login hands it out (UserInfoEntity.emp). */
    private static Object changeDeptEmp(Req r) {
        JsonObject e = emp(r);
        JsonObject bean = new JsonObject();
        for (String k : new String[]{"deptEmpId", "memberId", "mobile", "nickName", "phone", "portrait", "stuName"}) {
            bean.addProperty(k, str(e, k));
        }
        JsonObject member = s().member(str(e, "memberId"));
        if (member != null) {
            JsonArray login = new JsonArray();
            login.add(bean.deepCopy());
            member.add("emp", login);
        }
        return bean;
    }

    /** The employee's study of the member's classes: hours done of the hours required (StudyRateEntity). */
    private static Object studyRate(Req r) {
        JsonObject e = emp(r);
        double should = 0;
        double done = 0;
        for (JsonObject cs : s().findAll("classStudents", "memberId", str(e, "memberId"))) {
            double hours = dbl(s().clazz(str(cs, "classId")), "netTheoryShouldHour");
            should += hours;
            done += Math.min(hours, dbl(cs, "netTheoryAlreadyHour"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("studyRate", should > 0 ? done * 100 / should : 0);
        o.addProperty("NetTheoryAlreadyHour", done);
        o.addProperty("netTheoryShouldHour", should);
        return o;
    }

    // ---- safety news ----

    private static Object news(Req r) {
        JsonObject e = emp(r);
        String id = str(e, "deptEmpId");
        List<JsonObject> all = objects("safetyNews");
        all.sort(Comparator.comparing((JsonObject n) -> -num(n, "isTop"))
                .thenComparing(n -> str(n, "releaseTime"), Comparator.reverseOrder()));
        JsonArray out = new JsonArray();
        for (JsonObject n : all) {
            JsonObject o = n.deepCopy();
            o.remove("integral");
            o.addProperty("deptEmpId", id);
            o.addProperty("deptId", str(e, "deptId"));
            o.addProperty("pageView", s().findAll("newsReads", "messageId", str(n, "messageId")).size());
            o.addProperty("isRead", !mine("newsReads", id, "messageId", str(n, "messageId")).isEmpty());
            out.add(o);
        }
        return out;
    }

    /** The first reading of an article earns its points; the answer is the line the page shows. */
    private static Object readNews(Req r) {
        JsonObject e = emp(r);
        String id = str(e, "deptEmpId");
        JsonObject n = s().find("safetyNews", "messageId", r.need("messageId", "缺少资讯"));
        if (n == null) {
            throw new Fail("资讯不存在");
        }
        if (!mine("newsReads", id, "messageId", str(n, "messageId")).isEmpty()) {
            return "";
        }
        JsonObject read = new JsonObject();
        read.addProperty("deptEmpId", id);
        read.addProperty("messageId", str(n, "messageId"));
        s().list("newsReads").add(read);
        addPoints(id, 3, str(n, "messageId"), str(n, "title"), dbl(n, "integral"));
        return "阅读完成，获得" + dbl(n, "integral") + "积分";
    }

    // ---- ranks ----

    /** Employees of the caller's department (classify 0), unit (1) or everyone (2), by points of the month. */
    private static Object personRank(Req r) {
        JsonObject me = emp(r);
        String month = r.need("date", "请选择月份");
        int classify = Integer.parseInt(r.need("classify", "请选择范围"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : objects("employees")) {
            boolean in = classify == 0 ? str(e, "deptId").equals(str(me, "deptId"))
                    : classify == 1 ? str(dept(e), "unitId").equals(str(dept(me), "unitId")) : true;
            if (in) {
                JsonObject o = new JsonObject();
                o.addProperty("deptEmpId", str(e, "deptEmpId"));
                o.addProperty("stuName", str(e, "stuName"));
                o.addProperty("deptName", str(dept(e), "deptName"));
                o.addProperty("jobClassName", str(e, "jobClassName"));
                o.addProperty("integralSum", points(str(e, "deptEmpId"), -1, month));
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> -dbl(o, "integralSum")).thenComparing(o -> str(o, "deptEmpId")));
        int mine = 0;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
            if (str(rows.get(i), "deptEmpId").equals(str(me, "deptEmpId"))) {
                mine = i + 1;
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            o.addProperty("sumRank", mine);
            o.remove("deptEmpId");
            out.add(o);
        }
        return out;
    }

    /** Departments of the caller's unit (classify 0) or all (1), by their employees' points of the month. */
    private static Object deptRank(Req r) {
        JsonObject me = emp(r);
        String month = r.need("date", "请选择月份");
        int classify = Integer.parseInt(r.need("classify", "请选择范围"));
        JsonObject myDept = dept(me);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : objects("departments")) {
            if (classify != 0 || str(d, "unitId").equals(str(myDept, "unitId"))) {
                double sum = 0;
                int answer = 0;
                int total = 0;
                for (JsonObject e : s().findAll("employees", "deptId", str(d, "deptId"))) {
                    double p = points(str(e, "deptEmpId"), -1, month);
                    sum += p;
                    answer += p > 0 ? 1 : 0;
                    total++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("deptId", str(d, "deptId"));
                o.addProperty("deptName", str(d, "deptName"));
                o.addProperty("integralSum", sum);
                o.addProperty("answer", answer);
                o.addProperty("notAnswer", total - answer);
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> -dbl(o, "integralSum")).thenComparing(o -> str(o, "deptId")));
        JsonObject out = new JsonObject();
        out.addProperty("department", str(myDept, "deptName"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject o = rows.get(i);
            o.addProperty("rank", i + 1);
            if (str(o, "deptId").equals(str(myDept, "deptId"))) {
                out.addProperty("sumRank", i + 1);
            }
            o.remove("deptId");
            list.add(o);
        }
        out.add("deptInfo", list);
        return out;
    }

    // ---- task centre and points details ----

    /** The four tasks in the order daily, weekly, monthly, news; a task's id is deptEmpId-taskType. */
    private static Object task(Req r) {
        String id = str(emp(r), "deptEmpId");
        int[][] counts = {
                {1, answeredOn(id, LocalDate.now()) == null ? 0 : 1},
                {(int) objects("weeklyTasks").stream().filter(w -> timeOut(w) != 2).count(),
                        (int) objects("weeklyTasks").stream().filter(w -> !mine("weeklyResults", id, "weekId", str(w, "weekId")).isEmpty()).count()},
                {s().list("monthlyExams").size(),
                        (int) objects("monthlyExams").stream().filter(m -> !mine("monthlyResults", id, "ruleId", str(m, "ruleId")).isEmpty()).count()},
                {s().list("safetyNews").size(), s().findAll("newsReads", "deptEmpId", id).size()}};
        JsonObject o = new JsonObject();
        o.addProperty("totalIntegral", points(id, -1, ""));
        JsonArray tasks = new JsonArray();
        for (int type = 0; type < 4; type++) {
            JsonObject t = new JsonObject();
            t.addProperty("taskId", id + "-" + type);
            t.addProperty("taskType", type);
            t.addProperty("taskNum", counts[type][0]);
            t.addProperty("completeNum", counts[type][1]);
            t.addProperty("integral", points(id, type, ""));
            tasks.add(t);
        }
        o.add("task", tasks);
        return o;
    }

    /** The employee of a task id (deptEmpId-taskType) of the given type. */
    private static String taskOwner(Req r, int type) {
        String taskId = r.need("taskId", "缺少任务");
        if (!taskId.endsWith("-" + type) || s().find("employees", "deptEmpId", taskId.substring(0, taskId.lastIndexOf('-'))) == null) {
            throw new Fail("任务不存在");
        }
        return taskId.substring(0, taskId.lastIndexOf('-'));
    }

    private static JsonObject latest(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static Object dailyDetail(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = s().findAll("dailyAnswers", "deptEmpId", taskOwner(r, 0));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject a = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("tastDetailId", str(a, "quesId"));
            o.addProperty("quesSubject", str(a, "quesSubject"));
            o.addProperty("taskDate", str(a, "taskDate"));
            o.addProperty("integral", dbl(a, "integral") + dbl(a, "extraIntegral"));
            o.addProperty("quesStatus", num(a, "quesStatus"));
            out.add(o);
        }
        return out;
    }

    private static Object weeklyDetail(Req r) {
        JsonObject w = latest(s().findAll("weeklyResults", "deptEmpId", taskOwner(r, 1)));
        if (w == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("tastDetailId", str(w, "weekId"));
        o.addProperty("taskDate", str(w, "taskDate"));
        o.addProperty("correctNum", num(w, "correctNum"));
        o.addProperty("answerNum", num(w, "total"));
        o.addProperty("accuracy", num(w, "accuracy"));
        o.addProperty("integral", dbl(w, "integral"));
        return o;
    }

    private static Object monthlyDetail(Req r) {
        JsonObject m = latest(s().findAll("monthlyResults", "deptEmpId", taskOwner(r, 2)));
        if (m == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("tastDetailId", str(m, "ruleId"));
        o.addProperty("examName", str(m, "examName"));
        o.addProperty("taskDate", str(m, "taskDate"));
        o.addProperty("score", dbl(m, "score"));
        o.addProperty("integral", dbl(m, "integral"));
        return o;
    }

    private static Object newsDetail(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : mine("points", taskOwner(r, 3), "taskType", "3")) {
            JsonObject o = new JsonObject();
            o.addProperty("tastDetailId", str(p, "refId"));
            o.addProperty("title", str(p, "title"));
            o.addProperty("taskDate", str(p, "taskDate"));
            o.addProperty("integral", dbl(p, "integral"));
            out.add(o);
        }
        return out;
    }

    // ---- daily question ----

    private static JsonObject answeredOn(String deptEmpId, LocalDate day) {
        List<JsonObject> rows = mine("dailyAnswers", deptEmpId, "day", day.toString());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Days in a row, ending on the given day, on which the employee answered. */
    private static int streak(String deptEmpId, LocalDate last) {
        int n = 0;
        while (answeredOn(deptEmpId, last.minusDays(n)) != null) {
            n++;
        }
        return n;
    }

    /** Points of the daily question on the n-th day in a row (0 = first day). */
    private static double dailyIntegral(int n) {
        JsonArray rule = settings().has("dailyIntegral") ? settings().getAsJsonArray("dailyIntegral") : new JsonArray();
        return rule.size() == 0 ? 0 : rule.get(Math.min(n, rule.size() - 1)).getAsDouble();
    }

    /** Today's question: the one answered today (with the answer and points), else the next unanswered one. */
    private static Object everyDayQuestion(Req r) {
        String id = str(emp(r), "deptEmpId");
        LocalDate today = LocalDate.now();
        JsonObject done = answeredOn(id, today);
        JsonObject q;
        int base;
        if (done != null) {
            q = s().find("dailyQuestions", "quesId", str(done, "quesId"));
            base = streak(id, today) - 1;
        } else {
            List<JsonObject> pool = objects("dailyQuestions");
            if (pool.isEmpty()) {
                throw new Fail("今日暂无题目");
            }
            q = pool.stream().filter(p -> mine("dailyAnswers", id, "quesId", str(p, "quesId")).isEmpty()).findFirst()
                    .orElse(pool.get(s().findAll("dailyAnswers", "deptEmpId", id).size() % pool.size()));
            base = streak(id, today.minusDays(1));
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"quesId", "quesType", "quesSubject", "quesOption", "quesAnswerC"}) {
            o.addProperty(k, str(q, k));
        }
        o.addProperty("empTaskId", id + "-0");
        o.addProperty("empTaskDetailId", id + "-" + today);
        o.addProperty("everyDayQuestionSwitch", done == null);
        o.addProperty("continueSignIn", done != null ? base + 1 : base);
        o.addProperty("quesAnswerS", done == null ? "" : str(done, "quesAnswerS"));
        o.addProperty("quesStatus", done == null ? 0 : num(done, "quesStatus"));
        o.addProperty("integral", done == null ? 0 : dbl(done, "integral"));
        o.addProperty("extraIntegral", done == null ? 0 : dbl(done, "extraIntegral"));
        o.addProperty("answerRate", done == null ? answerRate(id, today) : num(done, "answerRate"));
        JsonArray rule = new JsonArray();
        for (int i = 0; i < 5; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", today.plusDays(i).format(DateTimeFormatter.ofPattern("MM-dd")));
            day.addProperty("integral", dailyIntegral(base + i));
            rule.add(day);
        }
        o.add("rule", rule);
        return o;
    }

    /** Share (%) of this month's days on which the employee answered. */
    private static int answerRate(String deptEmpId, LocalDate today) {
        int days = 0;
        for (int d = 1; d <= today.getDayOfMonth(); d++) {
            days += answeredOn(deptEmpId, today.withDayOfMonth(d)) != null ? 1 : 0;
        }
        return days * 100 / today.lengthOfMonth();
    }

    private static Object answer(Req r) {
        JsonArray list = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
        if (list.size() == 0) {
            throw new Fail("没有答题数据");
        }
        String source = str(list.get(0).getAsJsonObject(), "source");
        if ("4".equals(source)) {
            return answerDaily(list.get(0).getAsJsonObject());
        }
        if ("6".equals(source)) {
            return answerWeekly(list);
        }
        throw new Fail("未知的答题来源");
    }

    /** One answer a day: right earns the day's points (more for days in a row); a month's answer rate
     * above the setting earns the extra points once. */
    private static Object answerDaily(JsonObject a) {
        String id = str(emp(str(a, "deptEmpId")), "deptEmpId");
        LocalDate today = LocalDate.now();
        if (answeredOn(id, today) != null) {
            throw new Fail("今日已答题");
        }
        JsonObject q = s().find("dailyQuestions", "quesId", str(a, "quesId"));
        if (q == null) {
            throw new Fail("题目不存在");
        }
        boolean right = str(q, "quesAnswerC").equals(str(a, "quesAnswerS"));
        double integral = right ? dailyIntegral(streak(id, today.minusDays(1))) : 0;
        JsonObject row = new JsonObject();
        row.addProperty("deptEmpId", id);
        row.addProperty("quesId", str(q, "quesId"));
        row.addProperty("quesSubject", str(q, "quesSubject"));
        row.addProperty("quesAnswerS", str(a, "quesAnswerS"));
        row.addProperty("quesStatus", right ? 1 : 2);
        row.addProperty("day", today.toString());
        row.addProperty("taskDate", now());
        row.addProperty("integral", integral);
        s().list("dailyAnswers").add(row);
        int rate = answerRate(id, today);
        String month = today.toString().substring(0, 7);
        boolean extraGiven = s().findAll("dailyAnswers", "deptEmpId", id).stream()
                .anyMatch(d -> str(d, "day").startsWith(month) && dbl(d, "extraIntegral") > 0);
        double extra = rate > num(settings(), "extraRate") && !extraGiven ? dbl(settings(), "extraIntegral") : 0;
        row.addProperty("extraIntegral", extra);
        row.addProperty("answerRate", rate);
        if (integral + extra > 0) {
            addPoints(id, 0, str(q, "quesId"), str(q, "quesSubject"), integral + extra);
        }
        JsonObject o = new JsonObject();
        o.addProperty("answerRate", rate);
        o.addProperty("integral", integral);
        o.addProperty("extraIntegral", extra);
        o.addProperty("status", right ? 0 : 1);
        return o;
    }

    // ---- weekly practice ----

    /** 0 = over, 1 = running, 2 = not started yet. */
    private static int timeOut(JsonObject week) {
        LocalDate today = LocalDate.now();
        return today.isAfter(LocalDate.parse(str(week, "endDate"))) ? 0
                : today.isBefore(LocalDate.parse(str(week, "startDate"))) ? 2 : 1;
    }

    private static JsonArray weekQuestions(JsonObject week, String deptEmpId) {
        JsonArray out = new JsonArray();
        JsonArray qs = week.getAsJsonArray("questions");
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i).getAsJsonObject();
            JsonObject o = q.deepCopy();
            o.addProperty("chapterQuesId", str(q, "quesId"));
            o.addProperty("serialNo", i + 1);
            o.addProperty("chapterId", str(week, "weekId"));
            o.addProperty("chapterName", str(week, "week"));
            o.addProperty("empTaskId", str(week, "weekId"));
            o.addProperty("empTaskDetailId", str(week, "weekId") + "-" + str(q, "quesId"));
            JsonObject given = weeklyAnswer(deptEmpId, str(week, "weekId"), str(q, "quesId"));
            o.addProperty("quesAnswerS", given == null ? null : str(given, "quesAnswerS"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject weeklyAnswer(String deptEmpId, String weekId, String quesId) {
        for (JsonObject a : mine("weeklyAnswers", deptEmpId, "weekId", weekId)) {
            if (quesId.equals(str(a, "quesId"))) {
                return a;
            }
        }
        return null;
    }

    /** Without week: all weeks with the employee's counts; with week (its index): that week's questions,
     * and reset starts a new attempt at it. */
    private static Object weeklyQuestion(Req r) {
        String id = str(emp(r), "deptEmpId");
        List<JsonObject> weeks = objects("weeklyTasks");
        String week = r.get("week");
        if (week != null && !week.isEmpty()) {
            int index = Integer.parseInt(week);
            if (index < 0 || index >= weeks.size()) {
                throw new Fail("没有该周的题目");
            }
            JsonObject w = weeks.get(index);
            if (timeOut(w) == 2) {
                throw new Fail("本周答题尚未开始");
            }
            if ("true".equals(r.get("reset"))) {
                removeAll("weeklyAnswers", mine("weeklyAnswers", id, "weekId", str(w, "weekId")));
            }
            return weekQuestions(w, id);
        }
        JsonArray out = new JsonArray();
        for (JsonObject w : weeks) {
            List<JsonObject> attempt = mine("weeklyAnswers", id, "weekId", str(w, "weekId"));
            JsonObject result = latest(mine("weeklyResults", id, "weekId", str(w, "weekId")));
            int done = attempt.size();
            int right = (int) attempt.stream().filter(a -> a.get("right").getAsBoolean()).count();
            if (attempt.isEmpty() && result != null) {
                done = num(result, "total");
                right = num(result, "correctNum");
            }
            JsonObject o = new JsonObject();
            o.addProperty("week", str(w, "week"));
            o.addProperty("date", str(w, "startDate") + "至" + str(w, "endDate"));
            o.addProperty("timeOut", timeOut(w));
            o.addProperty("taskNum", w.getAsJsonArray("questions").size());
            o.addProperty("completeNum", done);
            o.addProperty("correctNum", right);
            o.addProperty("correct", done == 0 ? 0 : right * 100 / done);
            o.addProperty("isComplete", result != null ? "已完成" : "未完成");
            o.add("questions", weekQuestions(w, id));
            out.add(o);
        }
        return out;
    }

    /** Keeps the answers of the attempt; once every question of the week is answered the attempt is
     * graded (WeeklyResultEntity), its first completion earning points for each right answer. */
    private static Object answerWeekly(JsonArray list) {
        JsonObject week = null;
        String id = null;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            id = str(emp(str(a, "deptEmpId")), "deptEmpId");
            week = s().find("weeklyTasks", "weekId", str(a, "empTaskId"));
            JsonObject q = week == null ? null : question(week, str(a, "quesId"));
            if (q == null) {
                throw new Fail("题目不存在");
            }
            if (timeOut(week) == 2) {
                throw new Fail("本周答题尚未开始");
            }
            JsonObject old = weeklyAnswer(id, str(week, "weekId"), str(q, "quesId"));
            if (old != null) {
                s().list("weeklyAnswers").remove(old);
            }
            JsonObject row = new JsonObject();
            row.addProperty("deptEmpId", id);
            row.addProperty("weekId", str(week, "weekId"));
            row.addProperty("quesId", str(q, "quesId"));
            row.addProperty("quesAnswerS", str(a, "quesAnswerS"));
            row.addProperty("right", str(q, "quesAnswerC").equals(str(a, "quesAnswerS")));
            s().list("weeklyAnswers").add(row);
        }
        List<JsonObject> attempt = mine("weeklyAnswers", id, "weekId", str(week, "weekId"));
        int total = week.getAsJsonArray("questions").size();
        if (attempt.size() < total) {
            return "已保存";
        }
        int right = (int) attempt.stream().filter(a -> a.get("right").getAsBoolean()).count();
        boolean first = mine("weeklyResults", id, "weekId", str(week, "weekId")).isEmpty();
        double integral = first ? right * dbl(settings(), "weeklyIntegral") : 0;
        JsonObject result = new JsonObject();
        result.addProperty("deptEmpId", id);
        result.addProperty("weekId", str(week, "weekId"));
        result.addProperty("taskDate", now());
        result.addProperty("correctNum", right);
        result.addProperty("errorNum", total - right);
        result.addProperty("total", total);
        result.addProperty("accuracy", right * 100 / total);
        result.addProperty("weekQuestionCorrect", right + mine("weeklyResults", id, "weekId", str(week, "weekId")).stream()
                .mapToInt(w -> num(w, "correctNum")).sum());
        result.addProperty("integral", integral);
        s().list("weeklyResults").add(result);
        removeAll("weeklyAnswers", attempt);
        if (integral > 0) {
            addPoints(id, 1, str(week, "weekId"), str(week, "week"), integral);
        }
        JsonObject o = result.deepCopy();
        o.remove("deptEmpId");
        o.remove("weekId");
        o.remove("taskDate");
        o.remove("accuracy");
        return o;
    }

    private static void removeAll(String list, List<JsonObject> rows) {
        for (JsonObject o : rows) {
            s().list(list).remove(o);
        }
    }

    private static JsonObject question(JsonObject holder, String quesId) {
        for (JsonElement q : holder.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("quesId").getAsString().equals(quesId)) {
                return q.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- monthly exam ----

    private static JsonObject currentExam() {
        List<JsonObject> exams = objects("monthlyExams");
        if (exams.isEmpty()) {
            throw new Fail("本月暂无考试");
        }
        return exams.get(exams.size() - 1);
    }

    private static int mark(JsonObject exam, int quesType) {
        return num(exam, quesType == 2 ? "multiselectMarkTScore" : quesType == 1 ? "judgeMarkTScore" : "radioMarkTScore");
    }

    private static Object monthlyQuestion(Req r) {
        String id = str(emp(r), "deptEmpId");
        JsonObject exam = currentExam();
        int[] n = new int[3];
        double total = 0;
        for (JsonElement q : exam.getAsJsonArray("questions")) {
            int type = num(q.getAsJsonObject(), "quesType");
            n[type]++;
            total += mark(exam, type);
        }
        JsonObject o = new JsonObject();
        o.addProperty("ruleId", str(exam, "ruleId"));
        o.addProperty("empTaskId", id + "-2");
        o.addProperty("examName", str(exam, "examName"));
        o.addProperty("examDuration", dbl(exam, "examDuration"));
        o.addProperty("totalNum", exam.getAsJsonArray("questions").size());
        o.addProperty("passScore", dbl(exam, "passScore"));
        o.addProperty("totalScore", total);
        o.addProperty("radioNumT", n[0]);
        o.addProperty("radioMarkTScore", num(exam, "radioMarkTScore"));
        o.addProperty("judgeNumT", n[1]);
        o.addProperty("judgeMarkTScore", num(exam, "judgeMarkTScore"));
        o.addProperty("multiselectNumT", n[2]);
        o.addProperty("multiselectMarkTScore", num(exam, "multiselectMarkTScore"));
        o.addProperty("complete", !mine("monthlyResults", id, "ruleId", str(exam, "ruleId")).isEmpty());
        return o;
    }

    /** The exam's questions (ExamInfoEntity) without their answers. */
    private static Object monthlyExam(Req r) {
        JsonObject e = emp(r);
        JsonObject exam = s().find("monthlyExams", "ruleId", r.need("ruleId", "缺少考试"));
        if (exam == null) {
            throw new Fail("考试不存在");
        }
        if (!(str(e, "deptEmpId") + "-2").equals(r.get("empTaskId"))) {
            throw new Fail("任务不存在");
        }
        JsonArray out = new JsonArray();
        JsonArray qs = exam.getAsJsonArray("questions");
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("examId", str(exam, "examId"));
            o.addProperty("empTaskId", r.get("empTaskId"));
            o.addProperty("memberId", str(e, "memberId"));
            o.addProperty("serialNo", i + 1);
            o.addProperty("examDetailId", str(q, "quesId"));
            o.addProperty("quesType", num(q, "quesType"));
            o.addProperty("quesSubject", str(q, "quesSubject"));
            o.addProperty("quesPicture", "");
            o.add("quesOption", q.get("quesOption"));
            o.addProperty("quesAnswerS", "");
            o.addProperty("examDuration", 0);
            out.add(o);
        }
        return out;
    }

    private static boolean monthly(Req r) {
        if (r.body == null || !r.body.isJsonArray() || r.body.getAsJsonArray().size() == 0) {
            return false;
        }
        String task = str(r.body.getAsJsonArray().get(0).getAsJsonObject(), "empTaskId");
        return task != null && !task.isEmpty();
    }

    /** Grades against the stored answers (ExeResultEntity); the first pass earns the exam's points. */
    private static Object submitMonthly(Req r) {
        JsonArray list = r.body.getAsJsonArray();
        JsonObject first = list.get(0).getAsJsonObject();
        String task = str(first, "empTaskId");
        String id = task.endsWith("-2") ? task.substring(0, task.length() - 2) : "";
        emp(id);
        JsonObject exam = s().find("monthlyExams", "examId", str(first, "examId"));
        if (exam == null) {
            throw new Fail("考试不存在");
        }
        int score = 0;
        int wrong = 0;
        int dropped = 0;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = question(exam, str(a, "examDetailId"));
            String given = str(a, "quesAnswerS");
            if (q == null) {
                throw new Fail("题目不存在");
            } else if (given == null || given.isEmpty()) {
                dropped++;
            } else if (given.equals(str(q, "quesAnswerC"))) {
                score += mark(exam, num(q, "quesType"));
            } else {
                wrong++;
            }
        }
        dropped += exam.getAsJsonArray("questions").size() - list.size();
        boolean pass = score >= dbl(exam, "passScore");
        boolean passedBefore = mine("monthlyResults", id, "ruleId", str(exam, "ruleId")).stream()
                .anyMatch(m -> num(m, "isPass") == 1);
        double integral = pass && !passedBefore ? dbl(exam, "integral") : 0;
        JsonObject row = new JsonObject();
        row.addProperty("deptEmpId", id);
        row.addProperty("ruleId", str(exam, "ruleId"));
        row.addProperty("examName", str(exam, "examName"));
        row.addProperty("taskDate", now());
        row.addProperty("score", score);
        row.addProperty("isPass", pass ? 1 : 0);
        row.addProperty("integral", integral);
        s().list("monthlyResults").add(row);
        if (integral > 0) {
            addPoints(id, 2, str(exam, "ruleId"), str(exam, "examName"), integral);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s().newId("mr"));
        o.addProperty("examScore", score);
        o.addProperty("isPass", pass ? 1 : 0);
        o.addProperty("totalErrorNum", wrong);
        o.addProperty("dropNum", dropped);
        o.addProperty("examDuration", num(first, "examDuration"));
        o.addProperty("integral", integral);
        o.addProperty("ruleCode", str(exam, "ruleId"));
        o.addProperty("ruleName", str(exam, "examName"));
        o.addProperty("remark", pass ? "考试通过" : "考试未通过");
        return o;
    }
}
