/* Stand-in for the app's server (not served): its in-memory state. The seed file's top-level lists
 * (members, classes, classStudents, adverts, ...) are kept as JSON objects and changed in place by
 * the handlers; SMS codes, captchas and password keys issued at run time live here too. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Store {

    public final JsonObject data;
    /** Latest code sent to each mobile, as the phone shows it (never cleared). */
    public final Map<String, String> inbox = new HashMap<>();
    /** Codes that are still valid, by mobile; a code is used up once it is accepted. */
    public final Map<String, String> validSms = new HashMap<>();
    /** Text of the latest captcha picture, by device code ("ip"). */
    public final Map<String, String> captchas = new HashMap<>();
    private final Random random = new SecureRandom();
    private int seq = 2000;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** A top-level list of the seed, created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** All objects of a list whose field equals the value (case-insensitive). */
    public List<JsonObject> findAll(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            String v = str(e.getAsJsonObject(), field);
            if (value != null && !value.isEmpty() && value.equalsIgnoreCase(v)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first object of a list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        List<JsonObject> all = findAll(list, field, value);
        return all.isEmpty() ? null : all.get(0);
    }

    public JsonObject member(String memberId) {
        return find("members", "memberId", memberId);
    }

    public JsonObject classStu(String classStuId) {
        return find("classStudents", "classStuId", classStuId);
    }

    public JsonObject clazz(String classId) {
        return find("classes", "classId", classId);
    }

    public JsonObject setting() {
        return data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
    }

    public String newId(String prefix) {
        return prefix + (++seq);
    }

    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String newKey() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** Sends a new code to the mobile; it replaces any earlier one. */
    public String sendSms(String mobile) {
        String code = digits(setting().has("smsCodeLength") ? setting().get("smsCodeLength").getAsInt() : 6);
        inbox.put(mobile, code);
        validSms.put(mobile, code);
        log("SMS to " + mobile + ": " + code);
        return code;
    }

    /** Accepts the latest code sent to the mobile once; anything else fails with the message shown. */
    public void useSms(String mobile, String code) {
        String valid = validSms.get(mobile);
        if (valid == null) {
            throw new StubServer.Fail("请先获取验证码");
        }
        if (!valid.equals(code)) {
            throw new StubServer.Fail("验证码错误");
        }
        validSms.remove(mobile);
    }

    /** Adds a member enrolled in a class (checkStatus 0: information not yet confirmed). */
    public JsonObject newMember(String name, String idNumber, String mobile, int role, String classId, int checkStatus) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", newId("m"));
        m.addProperty("memberName", name);
        m.addProperty("nickName", name);
        m.addProperty("idNumber", idNumber);
        m.addProperty("mobile", mobile);
        m.addProperty("memberRole", role);
        m.add("workHistory", new JsonArray());
        list("members").add(m);
        JsonObject cs = new JsonObject();
        cs.addProperty("classStuId", newId("cs"));
        cs.addProperty("memberId", str(m, "memberId"));
        cs.addProperty("classId", classId);
        cs.addProperty("checkStatus", checkStatus);
        list("classStudents").add(cs);
        return m;
    }

    /**
     * The member's class records as the app's UserBean: the class's plain fields, then the class
     * record's, then the member's own. The class list shows the class's qualification (qualTypeName).
     */
    public JsonArray userBeans(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonObject cs : findAll("classStudents", "memberId", str(member, "memberId"))) {
            JsonObject u = new JsonObject();
            copyPlain(clazz(str(cs, "classId")), u);
            u.addProperty("qualification", str(clazz(str(cs, "classId")), "qualTypeName"));
            copyPlain(cs, u);
            for (String k : new String[]{"memberId", "memberName", "nickName", "portrait", "memberRole", "mobile"}) {
                if (member.has(k)) {
                    u.add(k, member.get(k));
                }
            }
            out.add(u);
        }
        return out;
    }

    private static void copyPlain(JsonObject from, JsonObject to) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    to.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    /** Run alone, the console stands in for the phone and the eyes: codes and captchas are printed. */
    static void log(String line) {
        if (Boolean.getBoolean("stub.log")) {
            System.out.println(line);
        }
    }

    /** A field as a string, or null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
