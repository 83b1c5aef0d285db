/* Stand-in for the app's server (not served): the documents a class record uploads for audit. The
 * kinds a class asks for are the seed's "documentKinds" (HomeHandlers.kinds); the uploaded pictures are
 * kept on the class record as "documents" {InfoPathEntity field: picture address}, and its
 * "auditStatus" is 0 not submitted, 1 under review, 2 passed, 3 refused (with "returnCause"). */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class DocumentHandlers {

    private DocumentHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("ChlHn/getAllPath.do", r -> paths(HomeHandlers.classStu(r.get("classStuId"))));
        routes.put("ChlHn/verifyInformation.do", routes.get("ChlHn/verifyInformationOfWork.do"));
        routes.put("ChlHn/ifUploadData.do", DocumentHandlers::kinds);
        routes.put("ChlHn/submitAuditStatus.do", DocumentHandlers::submit);
        routes.put("ChlHn/uploadImage.do", r -> upload(r, "certiHeadImgPathBase64Str", "certiHeadImgPath"));
        routes.put("ChlHn/uploadID.do", r -> upload(r, "idFaceBase64Str", "idFaceImgPath", "idBackBase64Str", "idBackImgPath"));
        routes.put("ChlHn/uploadEducate.do", r -> upload(r, "educateBase64Str", "educateImgPath"));
    }

    private static JsonObject documents(JsonObject cs) {
        if (!cs.has("documents")) {
            cs.add("documents", new JsonObject());
        }
        return cs.getAsJsonObject("documents");
    }

    private static Object paths(JsonObject cs) {
        return documents(cs).deepCopy();
    }

    private static Object kinds(Req r) {
        JsonObject cs = HomeHandlers.classStu(r.get("stuRegistId"));
        List<JsonObject> out = HomeHandlers.kinds(cs);
        out.replaceAll(k -> {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"name", "iconUrl", "templateUrl", "kpiUrl"}) {
                o.add(f, k.get(f));
            }
            return o;
        });
        return out;
    }

    private static int status(JsonObject cs) {
        return cs.has("auditStatus") ? cs.get("auditStatus").getAsInt() : 0;
    }

    /** Hands the documents in for review once every kind is there. */
    private static Object submit(Req r) {
        JsonObject cs = HomeHandlers.classStu(r.get("classStuId"));
        if (status(cs) == 1 || status(cs) == 2) {
            throw new Fail("资料已提交审核");
        }
        List<String> missing = HomeHandlers.missing(cs);
        if (!missing.isEmpty()) {
            throw new Fail("请先上传" + String.join("、", missing));
        }
        cs.addProperty("auditStatus", 1);
        cs.remove("returnCause");
        return "SUCCESS";
    }

    /** One kind's pictures (pairs of body key and InfoPathEntity field; a side not sent is kept).
     * Documents under review or passed can't change; a change after a refusal needs a new submit. */
    private static Object upload(Req r, String... keysAndFields) {
        JsonObject cs = HomeHandlers.classStu(r.get("stuRegistId"));
        if (status(cs) == 1 || status(cs) == 2) {
            throw new Fail("资料审核中，不能修改");
        }
        int sent = 0;
        for (int i = 0; i < keysAndFields.length; i += 2) {
            String base64 = r.get(keysAndFields[i]);
            if (base64 == null || base64.isEmpty()) {
                continue;
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(base64);
            } catch (IllegalArgumentException e) {
                throw new Fail("图片格式不正确");
            }
            String field = keysAndFields[i + 1];
            documents(cs).addProperty(field, "{base}files/doc-" + str(cs, "classStuId") + "-" + field + "-"
                    + StubServer.store().newId("") + "-" + bytes.length + ".png");
            sent++;
        }
        if (sent == 0) {
            throw new Fail("请选择图片");
        }
        cs.addProperty("auditStatus", 0);
        cs.remove("returnCause");
        return "上传成功";
    }
}
