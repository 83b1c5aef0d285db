/* Stand-in for the app's server (not served): the enterprise centre's profile update (the settled-in
 * enterprise that MineHandlers keeps with the member) and its code picture, the unit's training categories, and the mock-exam
 * information of the category the member studies (the member's "memberExams" with their "examRules"). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class EnterpriseHandlers {

    /** What must match between the member's mock exam and the asked category. */
    private static final String[] CATEGORY = {"qualTypeCode", "jobClassCode", "operItemCode", "areaCode"};

    private EnterpriseHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("enterprise/updateDeptInfo.do", EnterpriseHandlers::updateDept);
        routes.put("enterprise/classification.do", EnterpriseHandlers::classification);
        routes.put("exam/info.do", EnterpriseHandlers::mockInfo);
        routes.put("enterprise/deptQrCode.do", EnterpriseHandlers::qrCode);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static Object updateDept(Req r) {
        JsonObject m = s().member(r.get("memberId"));
        if (m == null || !m.has("settledDept")) {
            throw new Fail("请先完成企业入驻");
        }
        JsonObject d = m.getAsJsonObject("settledDept");
        r.need("deptName", "请填写企业名称");
        r.need("linkman", "请填写联系人");
        r.need("phone", "请填写联系方式");
        JsonObject nature = s().find("deptNatures", "deptNatureCode", r.need("deptNature", "请选择企业性质"));
        if (nature == null) {
            throw new Fail("请选择企业性质");
        }
        for (String k : MineHandlers.DEPT) {
            d.addProperty(k, r.get(k));
        }
        d.addProperty("deptNatureCode", str(nature, "deptNatureCode"));
        d.addProperty("deptNature", str(nature, "deptNatureName"));
        d.addProperty("industry", r.get("industryName"));
        if (r.get("businessLicense") != null) {
            try {
                Base64.getMimeDecoder().decode(r.get("businessLicense"));
            } catch (IllegalArgumentException e) {
                throw new Fail("营业执照图片无法识别");
            }
            d.addProperty("businessLicense", "{base}files/license-" + str(m, "memberId") + "-" + s().newId("") + ".jpg");
        }
        JsonObject o = d.deepCopy();
        o.addProperty("deptNature", Integer.parseInt(str(nature, "deptNatureCode")));
        o.add("industryName", d.get("industry"));
        return o;
    }

    /** The settled-in enterprise's code picture (a placeholder image of its own). */
    private static Object qrCode(Req r) {
        JsonObject m = s().member(r.get("memberId"));
        if (m == null || !m.has("settledDept")) {
            throw new Fail("请先完成企业入驻");
        }
        return new StubServer.Raw("image/png", Images.placeholder("qr-" + str(m.getAsJsonObject("settledDept"), "socialCode")));
    }

    /** The training categories of the employee's unit; with type "add", a second-level one under id. */
    private static Object classification(Req r) {
        JsonObject emp = s().find("employees", "deptEmpId", r.need("deptEmpId", "请先登录"));
        JsonObject dept = emp == null ? null : s().find("departments", "deptId", str(emp, "deptId"));
        if (dept == null) {
            throw new Fail("员工信息不存在");
        }
        if (r.get("type") == null) {
            JsonArray out = new JsonArray();
            for (JsonObject c : s().findAll("trainCategories", "unitId", str(dept, "unitId"))) {
                out.add(c);
            }
            return out;
        }
        if (!"add".equals(r.get("type"))) {
            throw new Fail("不支持的操作");
        }
        JsonObject parent = s().find("trainCategories", "id", r.need("id", "请选择一级分类"));
        if (parent == null || !str(parent, "unitId").equals(str(dept, "unitId"))) {
            throw new Fail("一级分类不存在");
        }
        String name = r.need("trainClassName", "请输入分类名称");
        JsonArray subs = parent.has("subordinate") ? parent.getAsJsonArray("subordinate") : new JsonArray();
        for (JsonElement x : subs) {
            if (name.equals(str(x.getAsJsonObject(), "trainClassName"))) {
                throw new Fail("该分类已存在");
            }
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("id", s().newId("tc"));
        sub.addProperty("trainClassId", str(sub, "id"));
        sub.addProperty("trainClassName", name);
        sub.addProperty("classLevel", 2);
        sub.addProperty("sortNo", subs.size() + 1);
        subs.add(sub);
        parent.add("subordinate", subs);
        return sub;
    }

    /** The member's mock exam of the category, with its rule's paper layout and remaining attempts. */
    private static Object mockInfo(Req r) {
        String memberId = r.need("memberId", "请先登录");
        for (JsonObject me : s().findAll("memberExams", "memberId", memberId)) {
            boolean match = true;
            for (String k : CATEGORY) {
                match &= String.valueOf(r.get(k)).equals(str(me, k));
            }
            JsonObject rule = s().find("examRules", "ruleId", str(me, "ruleId"));
            if (match && rule != null) {
                JsonObject o = rule.deepCopy();
                for (String k : new String[]{"memberExamId", "surplusNum", "surplusDays"}) {
                    o.add(k, me.get(k));
                }
                for (String k : new String[]{"judgeMarkT", "radioMarkT", "multiselectMarkT"}) {
                    o.add(k, rule.get(k + "Score"));
                }
                return o;
            }
        }
        throw new Fail("暂无该类别的模拟考试");
    }
}
