/* Stand-in for the app's server (not served): the enterprise notices - a notice read by an employee
 * is logged once per employee (dept/ReadNotice.do). */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

final class NoticeHandlers {

    private NoticeHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("dept/ReadNotice.do", NoticeHandlers::readNotice);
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
