/* Stand-in for the app's server (not served): the question bank (store list "questions": quesType 0 single
 * choice, 1 true/false, 2 multiple choice; quesOption "~!!~"-joined, quesAnswerC the right letters) for
 * chapter practice, answer logs ("answerLogs", each row judged again) and re-answers (they fill the
 * wrong-question book "wrongQuestions"), collections, question error reports, the mock exams the member holds ("memberExams" of "examRules"),
 * the class's online exam ("onlineExams"), the 注安师 exams ("cseRules"), grading and my scores.
 * A started exam is one object of "examPapers" {examId, memberId, classStuId, ruleId, memberExamId,
 * examType, examName, examDuration, examStartDate, quesIds}; its questions go out with examDetailId = quesId,
 * which is how exam/submit.do (ExamInfoEntity has no quesId) matches the answers. Graded exams are kept
 * in the store list "examResults", one object per submit:
 * {examId, memberId, classStuId, ruleId, memberExamId, examType ("mock"|"online"|"zhuan"), examName,
 *  examStartDate "yyyy-MM-dd HH:mm:ss", examScore, isPass (1 pass, 2 fail), examDuration (s),
 *  totalErrorNum, dropNum, answers:[{quesId, quesAnswerS}]}. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class ExamHandlers {

    private static final String SEP = "~!!~";
    private static final String[] QUESTION = {"quesId", "quesType", "quesSubject", "quesAnalysis", "quesPicture", "quesAnswerC"};
    private static final String[] RULE = {"ruleId", "examName", "examDuration", "passScore", "totalScore", "totalNum",
            "radioNumT", "multiselectNumT", "judgeNumT", "radioMarkTScore", "multiselectMarkTScore", "judgeMarkTScore", "courseClass"};

    private ExamHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("question/report.do", ExamHandlers::report);
        routes.put("exam/chapter.do", ExamHandlers::chapters);
        routes.put("question/answerLog.do", ExamHandlers::answerLog);
        routes.put("question/collect.do", ExamHandlers::collect);
        routes.put("question/getCollect.do", ExamHandlers::practiceList);
        routes.put("my/errorQuestions.do", ExamHandlers::wrongBook);
        routes.put("my/errSubmit.do", ExamHandlers::reAnswer);
        routes.put("my/delErrQuestion.do", ExamHandlers::deleteWrong);
        routes.put("examOnline/memberExam.do", ExamHandlers::myMockExams);
        routes.put("exam/startExam.do", ExamHandlers::startMock);
        routes.put("exam/cse_info.do", ExamHandlers::cseRules);
        routes.put("exam/cse_startExam.do", r -> newPaper(rule("cseRules", r.get("ruleId")), "zhuan", classStu(r), null));
        routes.put("exam/onlineExamInfo.do", ExamHandlers::onlineInfo);
        routes.put("exam/onlineExam.do", ExamHandlers::startOnline);
        routes.put("exam/submit.do", ExamHandlers::submit);
        routes.put("exam/getExamErrors.do", r -> review(r, true));
        routes.put("exam/preview.do", r -> review(r, false));
        routes.put("exam/myScore.do", ExamHandlers::myScores);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static int num(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static JsonObject classStu(Req r) {
        JsonObject cs = s().classStu(r.get("classStuId"));
        if (cs == null) {
            throw new Fail("未找到班级信息");
        }
        return cs;
    }

    /** The class record's job class (its chosen type of work), else the class's: it keys the bank. */
    private static String jobClass(JsonObject cs) {
        String job = str(cs, "jobClassCode");
        return job != null ? job : str(s().clazz(str(cs, "classId")), "jobClassCode");
    }

    private static JsonObject question(String quesId) {
        JsonObject q = s().find("questions", "quesId", quesId);
        if (q == null) {
            throw new Fail("试题不存在");
        }
        return q;
    }

    private static List<String> options(String joined) {
        return joined == null || joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split(SEP));
    }

    /** The option texts that the letters ("A", "A~!!~C") pick out of the options shown. */
    private static TreeSet<String> picked(String letters, List<String> shown) {
        TreeSet<String> out = new TreeSet<>();
        for (String l : options(letters)) {
            int i = l.length() == 1 ? l.charAt(0) - 'A' : -1;
            if (i < 0 || i >= shown.size()) {
                return new TreeSet<>();
            }
            out.add(shown.get(i));
        }
        return out;
    }

    /** An answer given on the options as shown (possibly reordered) is right when it picks exactly the
     * stored right options. */
    private static boolean right(JsonObject q, String letters, List<String> shown) {
        TreeSet<String> given = picked(letters, shown);
        return !given.isEmpty() && given.equals(picked(str(q, "quesAnswerC"), options(str(q, "quesOption"))));
    }

    /** The answer given on the shown options, as letters of the stored option order. */
    private static String bankLetters(JsonObject q, String letters, List<String> shown) {
        List<String> bank = options(str(q, "quesOption"));
        List<String> out = new ArrayList<>();
        for (String t : picked(letters, shown)) {
            out.add(String.valueOf((char) ('A' + bank.indexOf(t))));
        }
        out.sort(null);
        return String.join(SEP, out);
    }

    private static boolean collected(String memberId, String quesId) {
        return s().findAll("collections", "memberId", memberId).stream().anyMatch(c -> quesId.equals(str(c, "quesId")));
    }

    /** A question as the practice and review screens read it (options as a list). */
    private static JsonObject shown(JsonObject q, String memberId) {
        JsonObject o = new JsonObject();
        for (String k : QUESTION) {
            o.add(k, q.get(k));
        }
        JsonArray opts = new JsonArray();
        options(str(q, "quesOption")).forEach(opts::add);
        o.add("quesOption", opts);
        o.addProperty("isCollection", collected(memberId, str(q, "quesId")));
        return o;
    }

    private static Object report(Req r) {
        String type = r.need("problemType", "请选择报错类型");
        JsonObject o = new JsonObject();
        o.addProperty("memberId", r.need("memberId", "请先登录"));
        o.addProperty("classStuId", r.get("classStuId"));
        o.addProperty("quesId", r.need("quesId", "试题不存在"));
        o.addProperty("problemType", type);
        o.addProperty("problemDesc", r.need("problemDesc", "请填写问题描述"));
        o.addProperty("createTime", now());
        s().list("questionReports").add(o);
        return "提交成功，感谢您的反馈";
    }

    /** The class's bank by chapter; chapter practice judges one tapped option, so it takes the single
     * choice and true/false questions. quesAnswer is the right option's text. */
    private static Object chapters(Req r) {
        JsonObject cs = classStu(r);
        String memberId = str(cs, "memberId");
        JsonArray chapters = new JsonArray();
        JsonObject byId = new JsonObject();
        for (JsonObject q : s().findAll("questions", "jobClassCode", jobClass(cs))) {
            if (num(q, "quesType") == 2 || str(q, "chapterId") == null) {
                continue;
            }
            String id = str(q, "chapterId");
            if (!byId.has(id)) {
                JsonObject c = new JsonObject();
                c.addProperty("chapterId", id);
                c.addProperty("chapterName", str(q, "chapterName"));
                c.addProperty("chapterContent", "");
                c.add("chapterQuestions", new JsonArray());
                byId.add(id, c);
                chapters.add(c);
            }
            JsonObject c = byId.getAsJsonObject(id);
            JsonObject o = shown(q, memberId);
            o.add("quesOption", q.get("quesOption"));
            o.addProperty("chapterQuesId", id + "-" + str(q, "quesId"));
            o.addProperty("chapterId", id);
            o.addProperty("chapterName", str(q, "chapterName"));
            o.addProperty("serialNo", c.getAsJsonArray("chapterQuestions").size() + 1);
            o.addProperty("quesAnswer", String.join("", picked(str(q, "quesAnswerC"), options(str(q, "quesOption")))));
            c.getAsJsonArray("chapterQuestions").add(o);
            c.addProperty("number", c.getAsJsonArray("chapterQuestions").size());
        }
        JsonObject out = new JsonObject();
        out.addProperty("version", jobClass(cs) + "-" + Integer.toHexString(chapters.toString().hashCode()));
        out.add("question", chapters);
        return out;
    }

    /** Chapter (source 2) and ordered (source 6) practice answers: each is judged again on the
     * options as shown; a wrong one goes into the wrong-question book. Returns the rows taken. */
    private static Object answerLog(Req r) {
        int n = 0;
        for (JsonElement e : r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = s().find("questions", "quesId", str(a, "quesId"));
            n++;
            if (q == null || s().classStu(str(a, "classStuId")) == null || logged(a)) {
                continue;
            }
            List<String> shown = options(str(a, "quesOption"));
            boolean ok = right(q, str(a, "quesAnswerS"), shown);
            JsonObject log = a.deepCopy();
            log.addProperty("quesStatus", ok ? 1 : 2);
            s().list("answerLogs").add(log);
            if (!ok) {
                wrong(str(a, "memberId"), str(a, "classStuId"), q, bankLetters(q, str(a, "quesAnswerS"), shown));
            }
        }
        return n;
    }

    /** The app may send a row again before it has cleared it: a row is taken once. */
    private static boolean logged(JsonObject a) {
        for (JsonObject l : s().findAll("answerLogs", "memberId", str(a, "memberId"))) {
            if (String.valueOf(str(a, "quesId")).equals(str(l, "quesId")) && String.valueOf(str(a, "answerTime"))
                    .equals(str(l, "answerTime")) && String.valueOf(str(a, "source")).equals(str(l, "source"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject wrongRow(String memberId, String classStuId, String quesId) {
        for (JsonObject w : s().findAll("wrongQuestions", "memberId", memberId)) {
            if (quesId.equals(str(w, "quesId")) && String.valueOf(classStuId).equals(str(w, "classStuId"))) {
                return w;
            }
        }
        return null;
    }

    private static void wrong(String memberId, String classStuId, JsonObject q, String answer) {
        JsonObject w = wrongRow(memberId, classStuId, str(q, "quesId"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("id", s().newId("w"));
            w.addProperty("memberId", memberId);
            w.addProperty("classStuId", classStuId);
            w.addProperty("quesId", str(q, "quesId"));
            w.addProperty("createTime", now());
            s().list("wrongQuestions").add(w);
        }
        w.addProperty("quesAnswerS", answer);
        w.addProperty("answerTime", now());
        w.addProperty("answerErrorNum", num(w, "answerErrorNum") + 1);
    }

    /** status 0 adds the question to my collection, 1 takes it out. */
    private static Object collect(Req r) {
        String memberId = r.need("memberId", "请先登录");
        JsonObject q = question(r.get("quesId"));
        boolean has = collected(memberId, str(q, "quesId"));
        if ("0".equals(r.get("status"))) {
            if (!has) {
                JsonObject c = new JsonObject();
                c.addProperty("memberId", memberId);
                c.addProperty("classStuId", r.get("classStuId"));
                c.addProperty("quesId", str(q, "quesId"));
                s().list("collections").add(c);
            }
            return "收藏成功";
        }
        if (!has) {
            throw new Fail("该题未收藏");
        }
        for (JsonObject c : s().findAll("collections", "memberId", memberId)) {
            if (str(q, "quesId").equals(str(c, "quesId"))) {
                s().list("collections").remove(c);
            }
        }
        return "已取消收藏";
    }

    /** status 1: my collected questions; 0: my wrong questions of the class, to practise afresh. */
    private static Object practiceList(Req r) {
        String memberId = r.need("memberId", "请先登录");
        JsonArray out = new JsonArray();
        boolean collection = "1".equals(r.get("status"));
        List<JsonObject> rows = collection ? s().findAll("collections", "memberId", memberId)
                : wrongRows(memberId, r.get("classStuId"));
        for (JsonObject row : rows) {
            JsonObject o = shown(question(str(row, "quesId")), memberId);
            o.addProperty("id", collection ? str(row, "quesId") : str(row, "id"));
            o.addProperty("serialNo", out.size() + 1);
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> wrongRows(String memberId, String classStuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : s().findAll("wrongQuestions", "memberId", memberId)) {
            if (String.valueOf(classStuId).equals(str(w, "classStuId"))) {
                out.add(w);
            }
        }
        return out;
    }

    /** The wrong-question book: counts and lists by type, with my last wrong answer. */
    private static Object wrongBook(Req r) {
        String memberId = r.need("memberId", "请先登录");
        JsonArray[] byType = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonObject w : wrongRows(memberId, r.get("classStuId"))) {
            JsonObject q = question(str(w, "quesId"));
            JsonObject o = shown(q, memberId);
            for (String k : new String[]{"id", "classStuId", "quesAnswerS", "answerTime", "answerErrorNum", "createTime"}) {
                o.add(k, w.get(k));
            }
            JsonArray list = byType[Math.min(2, Math.max(0, num(q, "quesType")))];
            o.addProperty("serialNo", list.size() + 1);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("errorCount", byType[0].size() + byType[1].size() + byType[2].size());
        out.addProperty("radioErrorCount", byType[0].size());
        out.addProperty("judgeErrorCount", byType[1].size());
        out.addProperty("multiErrorCount", byType[2].size());
        out.add("radios", byType[0]);
        out.add("judges", byType[1]);
        out.add("multis", byType[2]);
        return out;
    }

    /** A re-answer from the wrong-question or collection practice: right takes the question out of
     * the book, wrong puts it (back) in. Returns the questions left in the book. */
    private static Object reAnswer(Req r) {
        String memberId = r.need("memberId", "请先登录");
        String classStuId = r.get("classStuId");
        JsonObject q = question(r.get("quesId"));
        List<String> shown = options(r.get("quesOption"));
        if (right(q, r.get("quesAnswerS"), shown)) {
            s().list("wrongQuestions").remove(wrongRow(memberId, classStuId, str(q, "quesId")));
        } else {
            wrong(memberId, classStuId, q, bankLetters(q, r.get("quesAnswerS"), shown));
        }
        return wrongRows(memberId, classStuId).size();
    }

    private static Object deleteWrong(Req r) {
        JsonObject w = wrongRow(r.need("memberId", "请先登录"), r.get("classStuId"), String.valueOf(r.get("quesId")));
        if (w == null) {
            throw new Fail("该错题已移除");
        }
        s().list("wrongQuestions").remove(w);
        return "删除成功";
    }

    // ---- exams ----

    private static JsonObject rule(String list, String ruleId) {
        JsonObject rule = s().find(list, "ruleId", ruleId);
        if (rule == null) {
            throw new Fail("考试不存在");
        }
        return rule;
    }

    /** The mock exams the member holds (bought or unlocked by a card); others stay locked. */
    private static Object myMockExams(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject me : s().findAll("memberExams", "memberId", r.need("memberId", "请先登录"))) {
            JsonObject rule = s().find("examRules", "ruleId", str(me, "ruleId"));
            if (rule == null) {
                continue;
            }
            JsonObject o = rule.deepCopy();
            for (Map.Entry<String, JsonElement> e : me.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
            out.add(o);
        }
        return out;
    }

    private static Object startMock(Req r) {
        JsonObject me = s().find("memberExams", "memberExamId", r.get("memberExamId"));
        JsonObject cs = s().classStu(r.get("classStuId"));
        String memberId = r.get("memberId") != null ? r.get("memberId") : str(cs, "memberId");
        if (me == null || !String.valueOf(memberId).equals(str(me, "memberId"))) {
            throw new Fail("请先开通该模拟考试");
        }
        if (num(me, "surplusDays") == 0 || num(me, "surplusNum") == 0) {
            throw new Fail(num(me, "surplusDays") == 0 ? "该模拟考试已过期" : "考试次数已用完");
        }
        return newPaper(rule("examRules", str(me, "ruleId")), "mock", cs == null ? new JsonObject() : cs,
                str(me, "memberExamId"));
    }

    /** A new paper of the rule: its judge, single and multiple choice counts drawn in bank order from
     * the rule's job class, numbered from 1, without answers. */
    private static Object newPaper(JsonObject rule, String type, JsonObject cs, String memberExamId) {
        JsonObject paper = new JsonObject();
        paper.addProperty("examId", s().newId("ex"));
        paper.addProperty("memberId", str(cs, "memberId") != null ? str(cs, "memberId") : str(s().find("memberExams",
                "memberExamId", memberExamId), "memberId"));
        paper.addProperty("classStuId", str(cs, "classStuId"));
        paper.addProperty("ruleId", str(rule, "ruleId"));
        paper.addProperty("memberExamId", memberExamId);
        paper.addProperty("examType", type);
        paper.addProperty("examName", str(rule, "examName"));
        paper.addProperty("examDuration", num(rule, "examDuration"));
        paper.addProperty("examStartDate", now());
        JsonArray ids = new JsonArray();
        List<JsonObject> bank = s().findAll("questions", "jobClassCode", str(rule, "jobClassCode"));
        for (Object[] t : new Object[][]{{1, "judgeNumT"}, {0, "radioNumT"}, {2, "multiselectNumT"}}) {
            bank.stream().filter(q -> num(q, "quesType") == (int) t[0]).limit(num(rule, (String) t[1]))
                    .forEach(q -> ids.add(str(q, "quesId")));
        }
        if (ids.size() == 0) {
            throw new Fail("暂无试题");
        }
        paper.add("quesIds", ids);
        s().list("examPapers").add(paper);
        return questions(paper);
    }

    private static JsonArray questions(JsonObject paper) {
        JsonArray out = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("quesIds")) {
            JsonObject o = shown(question(id.getAsString()), str(paper, "memberId"));
            o.remove("quesAnswerC");
            o.remove("quesAnalysis");
            o.addProperty("examId", str(paper, "examId"));
            o.addProperty("examDetailId", id.getAsString());
            o.addProperty("memberExamId", str(paper, "memberExamId"));
            o.addProperty("memberId", str(paper, "memberId"));
            o.addProperty("serialNo", out.size() + 1);
            o.addProperty("examDuration", num(paper, "examDuration"));
            out.add(o);
        }
        return out;
    }

    private static Object cseRules(Req r) {
        JsonObject c = s().clazz(str(classStu(r), "classId"));
        JsonArray out = new JsonArray();
        for (JsonObject rule : s().findAll("cseRules", "qualTypeCode", str(c, "qualTypeCode"))) {
            JsonObject o = new JsonObject();
            for (String k : RULE) {
                o.add(k, rule.get(k));
            }
            out.add(o);
        }
        if (out.size() == 0) {
            throw new Fail("暂无考试");
        }
        return out;
    }

    private static JsonObject onlineExam(JsonObject cs) {
        JsonObject rule = s().find("onlineExams", "classId", str(cs, "classId"));
        if (rule == null) {
            throw new Fail("暂无在线考试");
        }
        return rule;
    }

    private static JsonObject result(String examId) {
        return s().find("examResults", "examId", examId);
    }

    /** Exams left: the class's examLimit (-1 unlimited) less the graded online exams of the record. */
    private static int onlineLeft(JsonObject cs) {
        int limit = s().clazz(str(cs, "classId")).has("examLimit") ? num(s().clazz(str(cs, "classId")), "examLimit") : -1;
        long taken = s().findAll("examResults", "classStuId", str(cs, "classStuId")).stream()
                .filter(e -> "online".equals(str(e, "examType"))).count();
        return limit < 0 ? -1 : (int) Math.max(0, limit - taken);
    }

    private static Object onlineInfo(Req r) {
        JsonObject cs = classStu(r);
        JsonObject rule = onlineExam(cs);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"totalNum", "examDuration", "passScore", "totalScore"}) {
            o.add(k, rule.get(k));
        }
        o.addProperty("radioNum", num(rule, "radioNumT"));
        o.addProperty("multiselectNum", num(rule, "multiselectNumT"));
        o.addProperty("judgeNum", num(rule, "judgeNumT"));
        o.addProperty("surplusNum", onlineLeft(cs));
        int status = 0;
        JsonArray exams = new JsonArray();
        for (JsonObject p : s().findAll("examPapers", "classStuId", str(cs, "classStuId"))) {
            if (!"online".equals(str(p, "examType"))) {
                continue;
            }
            JsonObject res = result(str(p, "examId"));
            JsonObject b = new JsonObject();
            b.addProperty("examId", str(p, "examId"));
            b.addProperty("examName", str(p, "examName"));
            b.addProperty("examDate", str(p, "examStartDate"));
            b.addProperty("score", num(res, "examScore"));
            b.addProperty("status", num(res, "isPass"));
            b.addProperty("examDuration", num(res, "examDuration"));
            exams.add(b);
            if (res != null) {
                o.addProperty("lastScore", num(res, "examScore"));
                status = status == 1 ? 1 : num(res, "isPass");
            }
        }
        o.addProperty("examStatus", status);
        o.add("exam", exams);
        return o;
    }

    /** examId "" starts a new paper while exams are left; an unsubmitted paper's id resumes it. */
    private static Object startOnline(Req r) {
        JsonObject cs = classStu(r);
        String examId = r.get("examId");
        if (examId == null || examId.isEmpty()) {
            if (onlineLeft(cs) == 0) {
                throw new Fail("考试次数已用完");
            }
            return newPaper(onlineExam(cs), "online", cs, null);
        }
        JsonObject paper = s().find("examPapers", "examId", examId);
        if (paper == null || !str(cs, "classStuId").equals(str(paper, "classStuId"))) {
            throw new Fail("试卷不存在");
        }
        if (result(examId) != null) {
            throw new Fail("该试卷已交卷");
        }
        return questions(paper);
    }

    private static int mark(JsonObject rule, int quesType) {
        String k = quesType == 1 ? "judgeMarkTScore" : quesType == 2 ? "multiselectMarkTScore" : "radioMarkTScore";
        return rule.has(k) ? num(rule, k) : num(rule, "totalScore") / Math.max(1, num(rule, "totalNum"));
    }

    /** Grades the paper against the stored right answers: an unanswered question is dropped, a wrong
     * one an error; a mock exam uses one of the member's attempts. */
    private static Object submit(Req r) {
        JsonArray answers = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
        if (answers.size() == 0) {
            throw new Fail("试卷为空");
        }
        JsonObject first = answers.get(0).getAsJsonObject();
        JsonObject paper = s().find("examPapers", "examId", str(first, "examId"));
        if (paper == null || !String.valueOf(str(first, "memberId")).equals(str(paper, "memberId"))) {
            throw new Fail("试卷不存在");
        }
        if (result(str(paper, "examId")) != null) {
            throw new Fail("该试卷已交卷");
        }
        String type = str(paper, "examType");
        JsonObject rule = rule("online".equals(type) ? "onlineExams" : "zhuan".equals(type) ? "cseRules" : "examRules",
                str(paper, "ruleId"));
        int score = 0;
        int wrong = 0;
        int dropped = 0;
        JsonArray kept = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("quesIds")) {
            JsonObject q = question(id.getAsString());
            String given = null;
            for (JsonElement e : answers) {
                if (id.getAsString().equals(str(e.getAsJsonObject(), "examDetailId"))) {
                    given = str(e.getAsJsonObject(), "quesAnswerS");
                }
            }
            if (given == null || given.isEmpty()) {
                dropped++;
            } else if (right(q, given, options(str(q, "quesOption")))) {
                score += mark(rule, num(q, "quesType"));
            } else {
                wrong++;
            }
            JsonObject a = new JsonObject();
            a.addProperty("quesId", id.getAsString());
            a.addProperty("quesAnswerS", given);
            kept.add(a);
        }
        JsonObject res = new JsonObject();
        for (String k : new String[]{"examId", "memberId", "classStuId", "ruleId", "memberExamId", "examType", "examName",
                "examStartDate"}) {
            res.add(k, paper.get(k));
        }
        res.addProperty("examScore", score);
        res.addProperty("isPass", score >= num(rule, "passScore") ? 1 : 2);
        res.addProperty("examDuration", Math.min(num(first, "examDuration"), num(paper, "examDuration")));
        res.addProperty("totalErrorNum", wrong);
        res.addProperty("dropNum", dropped);
        res.add("answers", kept);
        s().list("examResults").add(res);
        JsonObject me = s().find("memberExams", "memberExamId", str(paper, "memberExamId"));
        if (me != null && num(me, "surplusNum") > 0) {
            me.addProperty("surplusNum", num(me, "surplusNum") - 1);
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"examScore", "isPass", "examDuration", "totalErrorNum", "dropNum"}) {
            out.add(k, res.get(k));
        }
        out.addProperty("id", str(rule, "ruleId"));
        out.addProperty("integral", 0);
        for (JsonElement e : s().list("scoreLevels")) {
            if (score >= num(e.getAsJsonObject(), "minScore")) {
                for (String k : new String[]{"ruleCode", "ruleName", "remark"}) {
                    out.add(k, e.getAsJsonObject().get(k));
                }
                break;
            }
        }
        return out;
    }

    /** A graded paper of the member: all its questions (preview) or those not answered right, with
     * the right and the given answers. */
    private static Object review(Req r, boolean errorsOnly) {
        JsonObject res = result(r.get("examId"));
        if (res == null || !String.valueOf(r.get("memberId")).equals(str(res, "memberId"))) {
            throw new Fail("暂无该试卷的成绩");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : res.getAsJsonArray("answers")) {
            JsonObject q = question(str(e.getAsJsonObject(), "quesId"));
            String given = str(e.getAsJsonObject(), "quesAnswerS");
            if (errorsOnly && given != null && right(q, given, options(str(q, "quesOption")))) {
                continue;
            }
            JsonObject o = shown(q, str(res, "memberId"));
            o.addProperty("quesAnswerS", given);
            o.addProperty("examId", str(res, "examId"));
            o.addProperty("serialNo", out.size() + 1);
            out.add(o);
        }
        return out;
    }

    /** My exams of the class (graded ones with score, unsubmitted ones to retake, isPass 0 with the
     * exam's duration in examDate), pass rate, average and my rank in the class by average score. */
    private static Object myScores(Req r) {
        JsonObject cs = classStu(r);
        JsonArray list = new JsonArray();
        int count = 0;
        int passed = 0;
        int sum = 0;
        for (JsonObject p : s().findAll("examPapers", "classStuId", str(cs, "classStuId"))) {
            JsonObject res = result(str(p, "examId"));
            JsonObject b = new JsonObject();
            for (String k : new String[]{"examId", "examName", "examStartDate"}) {
                b.add(k, p.get(k));
            }
            b.addProperty("examScore", num(res, "examScore"));
            b.addProperty("examDuration", num(res, "examDuration"));
            b.addProperty("examDate", num(p, "examDuration"));
            b.addProperty("isPass", num(res, "isPass"));
            list.add(b);
            if (res != null) {
                count++;
                passed += num(res, "isPass") == 1 ? 1 : 0;
                sum += num(res, "examScore");
            }
        }
        double mine = average(str(cs, "classStuId"));
        int rank = 1;
        for (JsonObject other : s().findAll("classStudents", "classId", str(cs, "classId"))) {
            rank += average(str(other, "classStuId")) > mine ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("examCount", count);
        o.addProperty("passCount", passed);
        o.addProperty("pass", count == 0 ? 0 : passed * 100 / count);
        o.addProperty("avgScore", count == 0 ? 0 : sum / count);
        o.addProperty("passRank", rank);
        o.add("myScore", list);
        return o;
    }

    private static double average(String classStuId) {
        return s().findAll("examResults", "classStuId", classStuId).stream().mapToInt(e -> num(e, "examScore"))
                .average().orElse(-1);
    }
}
