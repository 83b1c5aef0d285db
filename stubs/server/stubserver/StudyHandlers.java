/* Stand-in for the app's server (not served): the Study tab - the class overview (user/pullHomeData.do),
 * its banner and ordered-practice bank, type of work, class and role switching, study cards, mock-exam
 * goods and orders (WeChat Pay is a billing service: an order is never paid here), the face-to-face
 * timetable and the courseware files. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class StudyHandlers {

    /** Class fields the overview shows as they are. */
    private static final String[] CLASS = {"trainStartDate", "trainEndDate", "classStatus", "examType", "areaCode",
            "tagType", "jobType", "course_drag_switch", "answer_switch", "faceRecognitionAreaSwitch", "isLoginPhoto",
            "qualTypeCode", "jobClassCode", "operItemCode", "netTheoryShouldHour"};
    /** Class-record fields that override the class's (saved type of work, switches, last video watched). */
    private static final String[] RECORD = {"qualTypeCode", "jobClassCode", "isLoginPhoto", "study_card_switch",
            "lastStuHoursDetailId", "lastPlayDuration"};

    private StudyHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("user/pullHomeData.do", StudyHandlers::overview);
        routes.put("advertise/picture.do", StudyHandlers::banner);
        routes.put("question/findQuestionsAll.do", StudyHandlers::questionBank);
        routes.put("hunan/getTrainClassCode.do", StudyHandlers::typesOfWork);
        routes.put("hunan/saveStuRegistCode.do", StudyHandlers::saveTypeOfWork);
        routes.put("hunan/getClass.do", StudyHandlers::myClasses);
        routes.put("user/changeClass.do", StudyHandlers::switchRole);
        routes.put("cards/bind.do", StudyHandlers::bindClassCard);
        routes.put("examOnline/bindCard.do", StudyHandlers::bindExamCard);
        routes.put("examOnline/codeType.do", StudyHandlers::examCodeTypes);
        routes.put("goods/getGoods.do", StudyHandlers::goods);
        routes.put("pay/orders.do", StudyHandlers::newOrder);
        routes.put("pay/continueBuy.do", StudyHandlers::payOrder);
        routes.put("ChlHn/getAllClassCourse.do", StudyHandlers::timetable);
        routes.put("ChlHn/getCourseware.do", StudyHandlers::courseware);
        routes.put("courseware/", StudyHandlers::coursewareFile);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static JsonObject classStu(String classStuId) {
        JsonObject cs = s().classStu(classStuId);
        if (cs == null) {
            throw new Fail("未找到学员信息");
        }
        return cs;
    }

    private static JsonObject classOf(JsonObject cs) {
        return s().clazz(str(cs, "classId"));
    }

    private static JsonArray list(JsonObject o, String name) {
        return o != null && o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static double num(JsonObject o, String field, double absent) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : absent;
    }

    /**
     * The class overview: hours watched (kept on the class record by the video logs) against the
     * class's hours, days to the end of the training (-1 once over), online exams left (class
     * examLimit, -1 = unlimited, less the graded online exams of the record) and the class's switches.
     * A pending reward notice of the record (kungFuPending) is reported once (kungFuValueFlg).
     */
    private static Object overview(Req r) {
        JsonObject cs = classStu(r.get("classStuId"));
        JsonObject c = classOf(cs);
        JsonObject m = s().member(str(cs, "memberId"));
        JsonObject o = new JsonObject();
        copy(c, o, CLASS);
        copy(cs, o, RECORD);
        copy(m, o, new String[]{"mobile", "nickName", "portrait"});
        double should = num(c, "netTheoryShouldHour", 0);
        double done = Math.min(should, num(cs, "netTheoryAlreadyHour", 0));
        int progress = should > 0 ? (int) Math.round(done * 100 / should) : 0;
        o.addProperty("netTheoryAlreadyHour", done);
        o.addProperty("surplusHour", should - done);
        o.addProperty("courseProgress", progress);
        o.addProperty("lessonProgress", progress);
        o.addProperty("kungFuValue", progress);
        o.addProperty("kungFuValueFlg", cs.has("kungFuPending") && cs.remove("kungFuPending").getAsBoolean());
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(c, "trainEndDate")));
        o.addProperty("remainingDays", days < 0 ? "-1" : String.valueOf(days));
        o.addProperty("courseIsPass", days < 0);
        int taken = 0;
        for (JsonObject e : s().findAll("examResults", "classStuId", str(cs, "classStuId"))) {
            taken += "online".equals(str(e, "examType")) ? 1 : 0;
        }
        int limit = (int) num(c, "examLimit", -1);
        o.addProperty("sumExamNum", taken);
        o.addProperty("examSum", limit < 0 ? -1 : Math.max(0, limit - taken));
        JsonObject ad = forArea(s().list("adverts"), str(c, "areaCode"));
        o.addProperty("advertiseId", str(ad, "id"));
        o.addProperty("advertiseImg", str(ad, "advertiseImg"));
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String[] keys) {
        for (String k : keys) {
            if (from != null && from.has(k)) {
                to.add(k, from.get(k));
            }
        }
    }

    /** The first entry for the area (an entry without areaCode is for all areas), or null. */
    private static JsonObject forArea(JsonArray entries, String area) {
        for (JsonElement e : entries) {
            String a = str(e.getAsJsonObject(), "areaCode");
            if (a == null || a.equals(area)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Banner pictures for the class's area. */
    private static Object banner(Req r) {
        JsonObject cs = s().classStu(r.get("classStuId"));
        String area = str(classOf(cs), "areaCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : s().list("banners")) {
            String a = str(e.getAsJsonObject(), "areaCode");
            if (a == null || a.equals(area)) {
                out.add(e.getAsJsonObject().get("img"));
            }
        }
        return out;
    }

    /**
     * The ordered-practice bank of the record's type of work (else the class's): every question with
     * its right answer, and the bank's version. A caller that already has this version gets no
     * questions and keeps its own copy.
     */
    private static Object questionBank(Req r) {
        JsonObject cs = classStu(r.get("classStuId"));
        String job = str(cs, "jobClassCode") != null ? str(cs, "jobClassCode") : str(classOf(cs), "jobClassCode");
        JsonArray bank = new JsonArray();
        for (JsonObject q : s().findAll("questions", "jobClassCode", job)) {
            bank.add(q);
        }
        String version = job + "-" + Integer.toHexString(bank.toString().hashCode());
        JsonObject o = new JsonObject();
        o.addProperty("version", version);
        o.addProperty("url", "{base}files/");
        o.add("questions", version.equals(r.get("version")) ? new JsonArray() : bank);
        return o;
    }

    /** The types of work (qualification + job class) a student of the class may choose. */
    private static Object typesOfWork(Req r) {
        JsonObject c = s().clazz(r.get("classId"));
        if (c == null) {
            throw new Fail("未找到班级信息");
        }
        return list(c, "trainClassCodes");
    }

    /** Keeps the chosen type of work on the class record; the bank and overview follow it. */
    private static Object saveTypeOfWork(Req r) {
        JsonObject cs = classStu(r.get("classStuId"));
        String job = r.need("jobClassCode", "请选择工种");
        for (JsonElement e : list(classOf(cs), "trainClassCodes")) {
            JsonObject t = e.getAsJsonObject();
            if (job.equals(str(t, "jobClassCode")) && String.valueOf(r.get("qualTypeCode")).equals(str(t, "qualTypeCode"))) {
                copy(t, cs, new String[]{"qualTypeCode", "qualTypeName", "jobClassCode", "jobClassName"});
                return "保存成功";
            }
        }
        throw new Fail("该班级没有此工种");
    }

    /** The member's classes (by memberId, else by mobile), as at login. */
    private static Object myClasses(Req r) {
        JsonObject m = s().member(r.get("memberId"));
        if (m == null) {
            m = s().find("members", "mobile", r.get("mobile"));
        }
        if (m == null) {
            throw new Fail("账号不存在");
        }
        return s().userBeans(m);
    }

    /** Student (0) to enterprise employee (2) and back: the login answer for the other role, with the
     * member's employee records. The app refuses the switch itself when there is none. */
    private static Object switchRole(Req r) {
        JsonObject m = s().find("members", "mobile", r.need("mobile", "请先绑定手机号"));
        if (m == null) {
            throw new Fail("账号不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", str(m, "token"));
        o.addProperty("userType", "2".equals(r.get("userType")) ? 0 : 2);
        o.add("user", s().userBeans(m));
        JsonArray emp = new JsonArray();
        for (JsonObject e : s().findAll("employees", "memberId", str(m, "memberId"))) {
            emp.add(e);
        }
        o.add("emp", emp);
        return o;
    }

    /** An unused study card with this password, or the refusal the user sees. */
    private static JsonObject card(String password) {
        JsonObject card = s().find("studyCards", "cardPwd", password);
        if (card == null) {
            throw new Fail("学习卡密码错误");
        }
        if (card.has("usedBy")) {
            throw new Fail("该学习卡已被使用");
        }
        return card;
    }

    /** The class's required study card: a card of the class opens its study (study_card_switch off). */
    private static Object bindClassCard(Req r) {
        JsonObject cs = classStu(r.get("classStuId"));
        JsonObject card = card(r.need("password", "请输入学习卡号"));
        if (!String.valueOf(str(cs, "classId")).equals(str(card, "classId"))) {
            throw new Fail("该学习卡不适用于当前班级");
        }
        card.addProperty("usedBy", str(cs, "memberId"));
        cs.addProperty("study_card_switch", false);
        return "绑定成功";
    }

    /** A mock-exam card unlocks the mock exam of the chosen category for the member (memberExams). */
    private static Object bindExamCard(Req r) {
        String memberId = r.need("memberId", "请先登录");
        JsonObject card = card(r.need("cardPwd", "请输入学习卡号"));
        if (card.has("classId")) {
            throw new Fail("该学习卡不能用于模拟考试");
        }
        JsonObject exam = grantMockExam(r, memberId, card.get("surplusNum"), card.get("surplusDays"));
        card.addProperty("usedBy", memberId);
        return "绑定成功，已开通" + str(s().find("examRules", "ruleId", str(exam, "ruleId")), "examName");
    }

    /** Opens for the member the mock exam of the category the request names (its five codes), with the
     * attempts and days given (null: none kept); a category without a mock exam is refused. */
    static JsonObject grantMockExam(Req r, String memberId, JsonElement surplusNum, JsonElement surplusDays) {
        JsonObject rule = null;
        for (JsonElement e : s().list("examRules")) {
            JsonObject x = e.getAsJsonObject();
            boolean match = true;
            for (String k : new String[]{"qualTypeCode", "jobClassCode", "operItemCode", "examType", "areaCode"}) {
                match &= String.valueOf(r.get(k) == null ? "" : r.get(k)).equals(str(x, k) == null ? "" : str(x, k));
            }
            rule = match ? x : rule;
        }
        if (rule == null) {
            throw new Fail("暂无该类别的模拟考试");
        }
        JsonObject exam = new JsonObject();
        exam.addProperty("memberExamId", s().newId("me"));
        exam.addProperty("memberId", memberId);
        copy(rule, exam, new String[]{"ruleId", "qualTypeCode", "jobClassCode", "operItemCode", "examType", "areaCode"});
        if (surplusNum != null) {
            exam.add("surplusNum", surplusNum);
        }
        if (surplusDays != null) {
            exam.add("surplusDays", surplusDays);
        }
        s().list("memberExams").add(exam);
        return exam;
    }

    /** Qualifications (with their job classes and operation items) and areas of an industry. */
    private static Object examCodeTypes(Req r) {
        JsonObject t = s().find("examCodeTypes", "flag", r.need("flag", "请选择行业类型"));
        if (t == null) {
            throw new Fail("暂无可选项目");
        }
        JsonObject o = t.deepCopy();
        o.remove("flag");
        return o;
    }

    private static Object goods(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : s().findAll("goods", "goodsType", r.need("goodsType", "缺少商品类型"))) {
            out.add(g);
        }
        return out;
    }

    /** A new unpaid order of the goods for the chosen exam category; answers its number. */
    private static Object newOrder(Req r) {
        JsonObject m = s().member(r.need("memberId", "请先登录"));
        JsonObject g = s().find("goods", "id", r.need("goodsId", "请选择充值类型"));
        if (m == null || g == null) {
            throw new Fail(m == null ? "请先登录" : "商品不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("outTradeNo", s().newId(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        o.addProperty("memberId", str(m, "memberId"));
        o.addProperty("goodsId", str(g, "id"));
        o.addProperty("goodsName", str(g, "goodsName"));
        o.add("totalFee", g.get("currentPrice"));
        o.addProperty("defaultImg", str(g, "defaultImg"));
        o.addProperty("timeStart", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("timeEnd", "");
        o.addProperty("tradeState", "未支付");
        for (String k : new String[]{"qualTypeCode", "jobClassCode", "operItemCode", "examType", "areaCode"}) {
            o.addProperty(k, r.get(k));
        }
        s().list("orders").add(o);
        return str(o, "outTradeNo");
    }

    /** WeChat prepay fields for an unpaid order; the payment itself is WeChat's and never arrives. */
    private static Object payOrder(Req r) {
        JsonObject order = s().find("orders", "outTradeNo", r.need("orderId", "订单不存在"));
        if (order == null) {
            throw new Fail("订单不存在");
        }
        if (!"未支付".equals(str(order, "tradeState"))) {
            throw new Fail("该订单无需支付");
        }
        JsonObject o = new JsonObject();
        o.addProperty("appId", str(s().setting(), "wxAppId"));
        o.addProperty("partnerId", str(s().setting(), "wxPartnerId"));
        o.addProperty("prepayId", "wx" + s().newKey());
        o.addProperty("packageValue", "Sign=WXPay");
        o.addProperty("nonceStr", s().newKey());
        o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("sign", md5(o.toString()));
        order.addProperty("prepayId", str(o, "prepayId"));
        return o;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object timetable(Req r) {
        return list(classOf(classStu(r.get("classStuId"))), "faceClasses");
    }

    /** The class's courseware, each with the address and size of its file. */
    private static Object courseware(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(classOf(classStu(r.get("classStuId"))), "courseware")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            w.addProperty("url", "{base}courseware/" + str(w, "file"));
            w.addProperty("fileSize", String.format("%.1fKB", fileBytes(w).length / 1024.0));
            out.add(w);
        }
        return out;
    }

    /** The file of a courseware entry of any class. */
    private static Object coursewareFile(Req r) {
        String file = r.path.substring("courseware/".length());
        for (JsonElement c : s().list("classes")) {
            for (JsonElement e : list(c.getAsJsonObject(), "courseware")) {
                if (file.equals(str(e.getAsJsonObject(), "file"))) {
                    return new Raw(file.endsWith(".pdf") ? "application/pdf" : "application/octet-stream",
                            fileBytes(e.getAsJsonObject()));
                }
            }
        }
        throw new Fail("文件不存在");
    }

    /** A PDF file is a one-page PDF; any other file holds the entry's name and teacher as text. */
    private static byte[] fileBytes(JsonObject w) {
        String text = str(w, "coursewareName") + " - " + str(w, "teacherName");
        if (!str(w, "file").endsWith(".pdf")) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        String stream = "BT /F1 12 Tf 40 800 Td (" + str(w, "coursewareId") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
