/* Stand-in for the app's server (not served): what HomeActivity asks for each time it starts -
 * saving the login (logon/saveLogin.do) and the in-app version check (hn/system/version.do). */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class HomeStartHandlers {

    /** The device fields of a saved login. */
    private static final String[] LOGIN = {"userType", "userName", "source", "phoneModel", "deviceModel",
            "phoneVersion", "mobile", "screenPixels"};

    private HomeStartHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("logon/saveLogin.do", HomeStartHandlers::saveLogin);
        routes.put("hn/system/version.do", HomeStartHandlers::version);
    }

    /** The member's latest login (device and user type) is kept with the member; the token must be
     * the one the member's last login got. */
    private static Object saveLogin(Req r) {
        JsonObject m = StubServer.store().member(r.get("memberId"));
        if (m == null || !r.need("token", "请先登录").equals(str(m, "token"))) {
            throw new Fail("登录已失效，请重新登录");
        }
        JsonObject login = new JsonObject();
        for (String k : LOGIN) {
            login.addProperty(k, r.get(k));
        }
        m.add("lastLogin", login);
        return "保存成功";
    }

    /** The published release (settings.appRelease: version, updateContent, updateUrl, status 1 or 2 =
     * forced) against the app's version: status 0 and the app's own version when it already has the
     * release or none is published. */
    private static Object version(Req r) {
        String current = r.need("version", "缺少版本号");
        JsonObject set = StubServer.store().setting();
        JsonObject release = set.has("appRelease") ? set.getAsJsonObject("appRelease") : null;
        JsonObject o = new JsonObject();
        if (release == null || current.equals(str(release, "version"))) {
            o.addProperty("status", 0);
            o.addProperty("version", current);
            return o;
        }
        o = release.deepCopy();
        if (!o.has("status")) {
            o.addProperty("status", 1);
        }
        return o;
    }
}
