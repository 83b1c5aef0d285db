/* Stand-in for the app's server (not served): the public home page's parts - the PC website's scan-code
 * login ("pcLoginCodes" waiting for a phone), the free mock-exam offer ("examActivity", claims in
 * "examActivityClaims", the exam added to "memberExams"), the games and their play log ("games",
 * "gameLogs"), public safety news ("publicNews"), the news tab ("newsClasses", "news"), practical
 * operation videos ("operationCourses"), the share poster ("sharePosters", the latest last) and the study
 * tab's daily question (from the class's bank). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class PublicHandlers {

    private PublicHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("user/qrCode_save.do", PublicHandlers::pcLogin);
        routes.put("user/examActivitySwitch.do", PublicHandlers::examActivitySwitch);
        routes.put("user/registExamActivity.do", PublicHandlers::claimExam);
        routes.put("game/findByStuPlayGameCount.do", PublicHandlers::games);
        routes.put("game/gameLog.do", PublicHandlers::gameLog);
        routes.put("my/information.do", PublicHandlers::publicNews);
        routes.put("hunan/news/newsClass.do", PublicHandlers::newsClasses);
        routes.put("hunan/news/findNews.do", PublicHandlers::news);
        routes.put("video/operationCourse.do", PublicHandlers::operationCourses);
        routes.put("question/getQuestion.do", PublicHandlers::dailyQuestion);
        routes.put("advertise/shareImg.do", PublicHandlers::sharePoster);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static JsonObject member(String memberId) {
        JsonObject m = s().member(memberId);
        if (m == null) {
            throw new Fail("请先登录");
        }
        return m;
    }

    /** The phone confirms a code the PC website shows: the website's session is signed in as that class record. */
    private static Object pcLogin(Req r) {
        JsonObject code = s().find("pcLoginCodes", "qrstr", r.need("qrstr", "未识别到二维码"));
        if (code == null || !"waiting".equals(str(code, "state"))) {
            throw new Fail("二维码已失效，请刷新网页后重新扫描");
        }
        JsonObject cs = s().classStu(r.get("classStuId"));
        if (cs == null || !str(cs, "memberId").equals(str(member(r.get("memberId")), "memberId"))) {
            throw new Fail("请先进入班级再扫码登录");
        }
        code.addProperty("state", "confirmed");
        code.addProperty("classStuId", str(cs, "classStuId"));
        code.addProperty("memberId", str(cs, "memberId"));
        return "登录成功";
    }

    private static boolean claimed(String memberId) {
        return s().find("examActivityClaims", "memberId", memberId) != null;
    }

    /** The offer shows while the activity is open and the member hasn't claimed it. */
    private static Object examActivitySwitch(Req r) {
        JsonObject m = member(r.get("memberId"));
        JsonObject o = new JsonObject();
        o.addProperty("examActivity", s().data.getAsJsonObject("examActivity").get("open").getAsBoolean()
                && !claimed(str(m, "memberId")));
        return o;
    }

    /** Claiming opens the mock exam of the chosen category for the member, once per member. */
    private static Object claimExam(Req r) {
        String memberId = str(member(r.get("memberId")), "memberId");
        JsonObject offer = s().data.getAsJsonObject("examActivity");
        if (!offer.get("open").getAsBoolean()) {
            throw new Fail("活动已结束");
        }
        if (claimed(memberId)) {
            throw new Fail("您已经领取过了");
        }
        JsonObject exam = StudyHandlers.grantMockExam(r, memberId, offer.get("surplusNum"), offer.get("surplusDays"));
        JsonObject claim = new JsonObject();
        claim.addProperty("memberId", memberId);
        claim.addProperty("memberExamId", str(exam, "memberExamId"));
        s().list("examActivityClaims").add(claim);
        return "领取成功";
    }

    /** The games, each with the number of members who have opened it (from the play log). */
    private static Object games(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list("games")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            Set<String> players = new HashSet<>();
            for (JsonObject l : s().findAll("gameLogs", "gameId", str(g, "ID"))) {
                if ("0".equals(str(l, "playType"))) {
                    players.add(str(l, "memberId"));
                }
            }
            g.addProperty("GameCount", String.valueOf(players.size()));
            out.add(g);
        }
        return out;
    }

    /** playType 0 opens a game, 1 returns from it. */
    private static Object gameLog(Req r) {
        String memberId = str(member(r.get("memberId")), "memberId");
        String gameId = r.need("gameId", "未找到游戏");
        if (s().find("games", "ID", gameId) == null) {
            throw new Fail("未找到游戏");
        }
        String playType = r.need("playType", "缺少记录类型");
        if (!playType.equals("0") && !playType.equals("1")) {
            throw new Fail("记录类型不正确");
        }
        JsonObject log = new JsonObject();
        log.addProperty("memberId", memberId);
        log.addProperty("gameId", gameId);
        log.addProperty("playType", playType);
        log.addProperty("gameType", r.get("gameType"));
        s().list("gameLogs").add(log);
        return gameId;
    }

    /** Public safety news: the top ones first, then the newest. */
    private static Object publicNews(Req r) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement e : s().list("publicNews")) {
            news.add(e.getAsJsonObject());
        }
        news.sort((a, b) -> a.get("isTop").getAsInt() != b.get("isTop").getAsInt()
                ? b.get("isTop").getAsInt() - a.get("isTop").getAsInt()
                : str(b, "releaseTime").compareTo(str(a, "releaseTime")));
        JsonObject o = new JsonObject();
        o.addProperty("msgId", "");
        JsonArray list = new JsonArray();
        news.forEach(list::add);
        o.add("news", list);
        return o;
    }

    /** The news classes, each with its sub-classes. */
    private static Object newsClasses(Req r) {
        return s().list("newsClasses");
    }

    /** The news of a class, or of its sub-classes when it has some; the newest first. */
    private static Object news(Req r) {
        String id = r.need("newsClassId", "请选择分类");
        Set<String> ids = new HashSet<>();
        ids.add(id);
        for (JsonElement c : s().list("newsClasses")) {
            JsonObject cls = c.getAsJsonObject();
            if (id.equals(str(cls, "newsClassId"))) {
                for (JsonElement sub : cls.getAsJsonArray("list")) {
                    ids.add(str(sub.getAsJsonObject(), "newsClassId"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list("news")) {
            if (ids.contains(str(e.getAsJsonObject(), "newsClassId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> str(b, "releaseTime").compareTo(str(a, "releaseTime")));
        return out;
    }

    /** The practical-operation videos of the class record's class. */
    private static Object operationCourses(Req r) {
        JsonObject cs = s().classStu(r.get("classStuId"));
        if (cs == null) {
            throw new Fail("请先进入班级");
        }
        return s().findAll("operationCourses", "classId", str(cs, "classId"));
    }

    /** The daily question: the first question of the class's bank that the member hasn't answered in it
     * (source 4); after the last, the first again. */
    private static Object dailyQuestion(Req r) {
        JsonObject cs = s().classStu(r.get("classStuId"));
        if (cs == null) {
            throw new Fail("请先进入班级");
        }
        String job = str(cs, "jobClassCode") != null ? str(cs, "jobClassCode") : str(s().clazz(str(cs, "classId")), "jobClassCode");
        List<JsonObject> bank = s().findAll("questions", "jobClassCode", job);
        if (bank.isEmpty()) {
            throw new Fail("暂无每日一题");
        }
        Set<String> answered = new HashSet<>();
        for (JsonObject l : s().findAll("answerLogs", "classStuId", str(cs, "classStuId"))) {
            if ("4".equals(str(l, "source"))) {
                answered.add(str(l, "quesId"));
            }
        }
        JsonObject q = bank.get(0);
        for (int i = bank.size() - 1; i >= 0; i--) {
            q = answered.contains(str(bank.get(i), "quesId")) ? q : bank.get(i);
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"quesId", "quesType", "quesSubject", "quesAnswerC"}) {
            o.addProperty(k, str(q, k));
        }
        JsonArray options = new JsonArray();
        for (String opt : str(q, "quesOption").split("~!!~")) {
            options.add(opt);
        }
        o.add("quesOption", options);
        return o;
    }

    /** The poster the public home page shares: the latest one. */
    private static Object sharePoster(Req r) {
        JsonArray posters = s().list("sharePosters");
        if (posters.size() == 0) {
            throw new Fail("暂无分享图片");
        }
        return posters.get(posters.size() - 1);
    }
}
