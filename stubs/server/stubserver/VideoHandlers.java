/* Stand-in for the app's server (not served): the class's course videos - their lists with the class
 * record's progress (video/study.do, course/study.do, class/course.do, course/findCourse.do,
 * video/info.do), the play logs that move it (course/videoLog.do), lesson ratings (course/evaluate.do,
 * course/saveEvaluate.do), download reports (video/download.do) and the public classes' watch point
 * (online/videoLog.do).
 * Courses are the seed's "courses" (classId, chapters, sections with interaction points). Progress is
 * the store's "videoProgress": one entry per class record and section {classStuId, detailId, watched:
 * [[from, to], ...] seconds, videoCurrPoint, playCount}; a section's videoPlayDuration is the length
 * of its watched spans and its playRate that share of videoTime. Each log also sets on the class
 * record netTheoryAlreadyHour (chapter hours in proportion to their sections' rates),
 * lastStuHoursDetailId and lastPlayDuration, which user/pullHomeData.do reads. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class VideoHandlers {

    private VideoHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("video/study.do", VideoHandlers::classVideos);
        routes.put("course/study.do", VideoHandlers::courseVideos);
        routes.put("class/course.do", VideoHandlers::classCourses);
        routes.put("course/findCourse.do", VideoHandlers::myCourses);
        routes.put("video/info.do", VideoHandlers::playRates);
        routes.put("course/videoLog.do", VideoHandlers::videoLog);
        routes.put("course/evaluate.do", VideoHandlers::evaluateRules);
        routes.put("course/saveEvaluate.do", VideoHandlers::saveEvaluate);
        routes.put("video/download.do", VideoHandlers::download);
        routes.put("online/videoLog.do", VideoHandlers::publicVideoLog);
    }

    private static Store s() {
        return StubServer.store();
    }

    /** The class record of the request, which must be the member's when a member is named. */
    private static JsonObject record(Req r) {
        JsonObject cs = s().classStu(r.need("classStuId", "请先登录"));
        String member = r.get("memberId");
        if (cs == null || (member != null && !member.isEmpty() && !member.equals(str(cs, "memberId")))) {
            throw new Fail("未找到学员信息");
        }
        return cs;
    }

    private static List<JsonObject> courses(JsonObject cs) {
        return s().findAll("courses", "classId", str(cs, "classId"));
    }

    /** The class's videos (or one class course's), with this record's progress. */
    private static Object classVideos(Req r) {
        JsonObject cs = record(r);
        String only = r.get("classCourseId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : courses(cs)) {
            if (only == null || only.isEmpty() || only.equals(str(c, "classCourseId"))) {
                list.add(c);
            }
        }
        return videoList(cs, list);
    }

    /** One course pack of the member's class record (My courses). */
    private static Object courseVideos(Req r) {
        JsonObject cs = record(r);
        String pack = r.need("coursePackId", "缺少课程");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : courses(cs)) {
            if (pack.equals(str(c, "coursePackId"))) {
                list.add(c);
            }
        }
        if (list.isEmpty()) {
            throw new Fail("课程不存在");
        }
        return videoList(cs, list);
    }

    private static JsonObject videoList(JsonObject cs, List<JsonObject> list) {
        JsonObject o = new JsonObject();
        JsonArray chapters = new JsonArray();
        double hours = 0;
        for (JsonObject c : list) {
            o.addProperty("coursePackName", str(c, "coursePackName"));
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                JsonObject chapter = chapter(cs, c, ch.getAsJsonObject());
                hours += chapter.get("chapterShouldHour").getAsDouble();
                chapters.add(chapter);
            }
        }
        o.addProperty("totalHours", hours);
        o.addProperty("netTheoryShouldHour", hours);
        o.addProperty("evaluate", false);
        o.add("chapters", chapters);
        return o;
    }

    /** A chapter with its sections' progress; studyRate is their mean rate. */
    private static JsonObject chapter(JsonObject cs, JsonObject course, JsonObject ch) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"detailId", "chapterSerialno", "chapterName", "chapterContent", "chapterShouldHour"}) {
            o.add(k, ch.get(k));
        }
        JsonArray sections = new JsonArray();
        for (JsonElement e : ch.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject().deepCopy();
            JsonObject p = progress(str(cs, "classStuId"), str(sec, "detailId"), false);
            int duration = watched(p);
            sec.addProperty("videoCurrPoint", p == null ? 0 : p.get("videoCurrPoint").getAsInt());
            sec.addProperty("playCount", p == null ? 0 : p.get("playCount").getAsInt());
            sec.addProperty("videoPlayDuration", duration);
            sec.addProperty("playRate", rate(duration, sec));
            sec.addProperty("evalStatus", evaluation(str(cs, "classStuId"), str(sec, "detailId")) == null ? 0 : 1);
            sec.addProperty("packId", str(course, "coursePackId"));
            sec.addProperty("chapterId", str(ch, "detailId"));
            sec.addProperty("chapterSerialno", Integer.parseInt(str(ch, "chapterSerialno")));
            sections.add(sec);
        }
        double rate = meanRate(sections);
        o.addProperty("studyRate", (int) rate);
        o.addProperty("chapterAlreadyHour", hours(ch.get("chapterShouldHour").getAsDouble() * rate / 100));
        o.add("sections", sections);
        return o;
    }

    /** The sections' mean share watched, in percent (exact, not the rounded playRate). */
    private static double meanRate(JsonArray sections) {
        double sum = 0;
        for (JsonElement e : sections) {
            JsonObject sec = e.getAsJsonObject();
            int time = sec.get("videoTime").getAsInt();
            sum += time <= 0 ? 0 : Math.min(100.0, sec.get("videoPlayDuration").getAsInt() * 100.0 / time);
        }
        return sections.size() == 0 ? 0 : sum / sections.size();
    }

    private static double hours(double h) {
        return Math.round(h * 100) / 100.0;
    }

    private static int rate(int duration, JsonObject section) {
        int time = section.get("videoTime").getAsInt();
        return time <= 0 ? 0 : Math.min(100, duration * 100 / time);
    }

    /** Seconds covered by the watched spans (which are kept merged). */
    private static int watched(JsonObject progress) {
        int sum = 0;
        if (progress != null) {
            for (JsonElement e : progress.getAsJsonArray("watched")) {
                sum += e.getAsJsonArray().get(1).getAsInt() - e.getAsJsonArray().get(0).getAsInt();
            }
        }
        return sum;
    }

    private static JsonObject progress(String classStuId, String detailId, boolean create) {
        for (JsonObject p : s().findAll("videoProgress", "classStuId", classStuId)) {
            if (detailId.equals(str(p, "detailId"))) {
                return p;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject p = new JsonObject();
        p.addProperty("classStuId", classStuId);
        p.addProperty("detailId", detailId);
        p.add("watched", new JsonArray());
        p.addProperty("videoCurrPoint", 0);
        p.addProperty("playCount", 0);
        s().list("videoProgress").add(p);
        return p;
    }

    /** The section of the class's courses with this id and its course, or null. */
    private static JsonObject[] section(JsonObject cs, String detailId) {
        for (JsonObject c : courses(cs)) {
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                for (JsonElement sec : ch.getAsJsonObject().getAsJsonArray("sections")) {
                    if (str(sec.getAsJsonObject(), "detailId").equals(detailId)) {
                        return new JsonObject[]{sec.getAsJsonObject(), c};
                    }
                }
            }
        }
        return null;
    }

    /** The class's courses, each with this record's rate, hours and last section watched. */
    private static Object classCourses(Req r) {
        JsonObject cs = record(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses(cs)) {
            JsonObject list = videoList(cs, java.util.Collections.singletonList(c));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"classCourseId", "coursePackName", "teacherName", "attachmentId"}) {
                o.add(k, c.get(k));
            }
            double should = list.get("totalHours").getAsDouble();
            o.addProperty("classHour", should);
            o.addProperty("courseShouldHour", should);
            o.addProperty("courseAlreadyHour", alreadyHours(list));
            o.addProperty("studyRate", courseRate(list));
            String last = str(cs, "lastStuHoursDetailId");
            JsonObject[] at = last == null ? null : section(cs, last);
            o.addProperty("lastStuHourDetailId", at != null && at[1] == c ? last : "");
            out.add(o);
        }
        return out;
    }

    private static double alreadyHours(JsonObject videoList) {
        double done = 0;
        for (JsonElement ch : videoList.getAsJsonArray("chapters")) {
            done += ch.getAsJsonObject().get("chapterAlreadyHour").getAsDouble();
        }
        return hours(done);
    }

    private static int courseRate(JsonObject videoList) {
        JsonArray all = new JsonArray();
        for (JsonElement ch : videoList.getAsJsonArray("chapters")) {
            all.addAll(ch.getAsJsonObject().getAsJsonArray("sections"));
        }
        return (int) meanRate(all);
    }

    /** My courses: every course of every class record of the member. */
    private static Object myCourses(Req r) {
        String member = r.need("memberId", "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cs : s().findAll("classStudents", "memberId", member)) {
            JsonObject clazz = s().clazz(str(cs, "classId"));
            for (JsonObject c : courses(cs)) {
                JsonObject list = videoList(cs, java.util.Collections.singletonList(c));
                JsonObject o = new JsonObject();
                o.addProperty("type", 1);
                o.addProperty("classStuId", str(cs, "classStuId"));
                o.addProperty("memberId", member);
                for (String k : new String[]{"coursePackId", "coursePackName", "teacherName", "attachmentId"}) {
                    o.add(k, c.get(k));
                }
                o.addProperty("course_drag_switch", clazz.has("course_drag_switch") && clazz.get("course_drag_switch").getAsBoolean());
                o.addProperty("validDate", str(clazz, "trainEndDate"));
                o.addProperty("isValid", java.time.LocalDate.now().isBefore(java.time.LocalDate.parse(str(clazz, "trainEndDate")).plusDays(1)));
                o.addProperty("rate", courseRate(list));
                o.addProperty("netTheoryShouldHour", list.get("totalHours").getAsDouble());
                o.addProperty("netTheoryAlreadyHour", alreadyHours(list));
                out.add(o);
            }
        }
        return out;
    }

    /** The sections this record has watched, with their point and rate. */
    private static Object playRates(Req r) {
        JsonObject cs = record(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s().findAll("videoProgress", "classStuId", str(cs, "classStuId"))) {
            JsonObject sec = section(cs, str(p, "detailId"))[0];
            JsonObject o = new JsonObject();
            o.addProperty("id", str(p, "detailId"));
            o.addProperty("classStuId", str(cs, "classStuId"));
            o.addProperty("coursewareId", str(sec, "coursewareId"));
            o.add("videoTime", sec.get("videoTime"));
            o.add("videoCurrPoint", p.get("videoCurrPoint"));
            o.addProperty("videoPlayDuration", watched(p));
            o.addProperty("playRate", rate(watched(p), sec));
            out.add(o);
        }
        return out;
    }

    /**
     * Play logs (a JSON array): each span from playStartPoint to playEndPoint (seconds, within the
     * video) counts as watched, the end point is the section's current point, a play log (type 0)
     * counts a play. Returns the number of logs taken.
     */
    private static Object videoLog(Req r) {
        if (r.body == null || !r.body.isJsonArray()) {
            throw new Fail("学习记录格式错误");
        }
        int taken = 0;
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject log = e.getAsJsonObject();
            JsonObject cs = s().classStu(str(log, "classStuId"));
            JsonObject[] at = cs == null ? null : section(cs, String.valueOf(str(log, "stuHourDetailId")));
            if (at == null) {
                throw new Fail("未找到学习记录对应的课程");
            }
            int time = at[0].get("videoTime").getAsInt();
            int from = Math.max(0, Math.min(time, log.get("playStartPoint").getAsInt()));
            int to = Math.max(0, Math.min(time, log.get("playEndPoint").getAsInt()));
            JsonObject p = progress(str(cs, "classStuId"), str(at[0], "detailId"), true);
            if (to > from) {
                addSpan(p.getAsJsonArray("watched"), from, to);
            }
            p.addProperty("videoCurrPoint", to);
            if (log.get("playType").getAsInt() == 0) {
                p.addProperty("playCount", p.get("playCount").getAsInt() + 1);
            }
            cs.addProperty("lastStuHoursDetailId", str(at[0], "detailId"));
            cs.addProperty("lastPlayDuration", to);
            double done = 0;
            for (JsonObject c : courses(cs)) {
                done += alreadyHours(videoList(cs, java.util.Collections.singletonList(c)));
            }
            cs.addProperty("netTheoryAlreadyHour", hours(done));
            taken++;
        }
        return taken;
    }

    /** Adds [from, to] to the spans, merging the ones it touches. */
    private static void addSpan(JsonArray spans, int from, int to) {
        JsonArray merged = new JsonArray();
        for (JsonElement e : spans) {
            int a = e.getAsJsonArray().get(0).getAsInt();
            int b = e.getAsJsonArray().get(1).getAsInt();
            if (b < from || a > to) {
                merged.add(e);
            } else {
                from = Math.min(from, a);
                to = Math.max(to, b);
            }
        }
        JsonArray span = new JsonArray();
        span.add(from);
        span.add(to);
        merged.add(span);
        while (spans.size() > 0) {
            spans.remove(0);
        }
        spans.addAll(merged);
    }

    /** The rating levels (1 to 5 stars, in order) with the tags offered for each. */
    private static Object evaluateRules(Req r) {
        JsonObject tags = s().data.getAsJsonObject("lessonEvaluateTags");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s().list("lessonEvaluateLevels")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("listDto", tags.get(str(o, "tags")));
            o.remove("tags");
            out.add(o);
        }
        return out;
    }

    private static JsonObject evaluation(String classStuId, String detailId) {
        for (JsonObject e : s().findAll("lessonEvaluations", "classStuId", classStuId)) {
            if (detailId.equals(str(e, "detailId"))) {
                return e;
            }
        }
        return null;
    }

    /** A lesson's rating by this class record (once); returns the section's number of ratings. */
    private static Object saveEvaluate(Req r) {
        JsonObject cs = record(r);
        String detailId = r.need("detailId", "缺少课程小节");
        if (section(cs, detailId) == null) {
            throw new Fail("课程小节不存在");
        }
        int star = Integer.parseInt(r.need("starLevel", "请选择评价星级!"));
        if (star < 1 || star > 5) {
            throw new Fail("请选择评价星级!");
        }
        if (evaluation(str(cs, "classStuId"), detailId) != null) {
            throw new Fail("您已评价过该课程");
        }
        JsonObject e = new JsonObject();
        for (String k : new String[]{"detailId", "memberId", "classStuId", "coursePackId", "chapterId", "evaluateCode",
                "evaluateContent", "remark"}) {
            e.addProperty(k, r.get(k));
        }
        e.addProperty("starLevel", star);
        s().list("lessonEvaluations").add(e);
        return s().findAll("lessonEvaluations", "detailId", detailId).size();
    }

    /** A finished download of a section, as the app reports it; returns the record's downloads. */
    private static Object download(Req r) {
        JsonObject cs = record(r);
        if (section(cs, r.need("detailId", "缺少课程小节")) == null) {
            throw new Fail("课程小节不存在");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"classStuId", "detailId", "coursewareId", "definition", "fileSize", "downSize",
                "downRate", "downStatus", "memberId"}) {
            d.addProperty(k, r.get(k));
        }
        s().list("videoDownloads").add(d);
        return s().findAll("videoDownloads", "classStuId", str(cs, "classStuId")).size();
    }

    /** The point a public class was watched to. The call names no member, so the point is the
     * section's own (video/publicCourse.do shows it unless the member has one of its own). */
    private static Object publicVideoLog(Req r) {
        JsonObject course = s().find("publicCourses", "detailId", r.need("detailId", "缺少课程"));
        if (course == null) {
            throw new Fail("课程不存在");
        }
        int point = Integer.parseInt(r.need("currentPoint", "缺少观看位置"));
        course.addProperty("currentPoint", Math.max(0, Math.min(point, course.get("videoTime").getAsInt())));
        return "保存成功";
    }
}
