/* Stand-in for the face-verification cloud (a sign-in service, not served) and the app server's photo
 * upload (file/uploadImg.do). The cloud, under baidu/ (setting baidu.api.base, baidu.verify.url),
 * gives an access token to the app keys of the seed's faceCloud, a verify token to a holder of an
 * access token, and verifies the pictures the face SDK sends with a verify token: the liveness is
 * the share of them that are readable pictures, the risk level is the one the cloud holds for the
 * device (faceCloud.riskLevel); verify_status 0 (passed) needs liveness 0.8 and no risk. A passed
 * token's picture is then handed out (faceprint/result/simple, baidu/image). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.Store.str;

final class FaceHandlers {

    private static final String FACEPRINT = "baidu/rpc/2.0/brain/solution/faceprint/";

    private FaceHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("baidu/oauth/2.0/token", FaceHandlers::accessToken);
        routes.put(FACEPRINT + "verifyToken/generate", FaceHandlers::verifyToken);
        routes.put("baidu/verify", FaceHandlers::verify);
        routes.put(FACEPRINT + "result/simple", FaceHandlers::result);
        routes.put("baidu/image", FaceHandlers::image);
        routes.put("file/uploadImg.do", FaceHandlers::uploadImg);
    }

    private static Store s() {
        return StubServer.store();
    }

    private static JsonObject cloud() {
        return s().data.has("faceCloud") ? s().data.getAsJsonObject("faceCloud") : new JsonObject();
    }

    private static Raw json(JsonObject o) {
        return new Raw("application/json;charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Raw error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error_code", code);
        o.addProperty("error_msg", message);
        return json(o);
    }

    private static boolean knownAccessToken(Req r) {
        String token = r.get("access_token");
        for (JsonElement e : s().list("faceAccessTokens")) {
            if (e.getAsString().equals(token)) {
                return true;
            }
        }
        return false;
    }

    /** OAuth client credentials: the seed's app keys get a token. */
    private static Object accessToken(Req r) {
        JsonObject o = new JsonObject();
        if (!"client_credentials".equals(r.get("grant_type"))) {
            o.addProperty("error", "unsupported_grant_type");
            o.addProperty("error_description", "The authorization grant type is not supported");
        } else if (r.get("client_id") == null || !r.get("client_id").equals(str(cloud(), "apiKey"))
                || !String.valueOf(r.get("client_secret")).equals(str(cloud(), "secretKey"))) {
            o.addProperty("error", "invalid_client");
            o.addProperty("error_description", "unknown client id");
        } else {
            String token = s().newKey();
            s().list("faceAccessTokens").add(token);
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 2592000);
        }
        return json(o);
    }

    private static Object verifyToken(Req r) {
        if (!knownAccessToken(r)) {
            return error(110, "Access token invalid or no longer valid");
        }
        JsonObject t = new JsonObject();
        t.addProperty("verify_token", s().newKey());
        t.addProperty("plan_id", r.get("plan_id"));
        s().list("faceVerifyTokens").add(t);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", t);
        return json(o);
    }

    /** The face SDK's verify call: {verify_token, recog_type, images: [base64 ...]}. */
    private static Object verify(Req r) {
        JsonObject t = s().find("faceVerifyTokens", "verify_token", r.get("verify_token"));
        if (t == null || t.has("verify_status")) {
            return error(216100, "verify_token 无效或已使用");
        }
        JsonArray images = r.json().has("images") ? r.json().getAsJsonArray("images") : new JsonArray();
        String picture = null;
        int readable = 0;
        for (JsonElement e : images) {
            if (readPicture(Base64.getMimeDecoder().decode(e.getAsString())) != null) {
                readable++;
                picture = picture == null ? e.getAsString() : picture;
            }
        }
        double liveness = images.size() == 0 ? 0 : (double) readable / images.size();
        int risk = cloud().has("riskLevel") ? cloud().get("riskLevel").getAsInt() : 0;
        t.addProperty("verify_status", liveness >= 0.8 && risk == 0 ? 0 : 1);
        t.addProperty("image", picture);
        JsonObject result = new JsonObject();
        result.addProperty("faceliveness", liveness);
        result.addProperty("verify_status", t.get("verify_status").getAsInt());
        result.addProperty("risk_level", risk);
        JsonObject o = new JsonObject();
        o.addProperty("error_code", 0);
        o.add("result", result);
        return json(o);
    }

    /** The picture of a passed verification, as a URL on this server. */
    private static Object result(Req r) {
        if (!knownAccessToken(r)) {
            return error(110, "Access token invalid or no longer valid");
        }
        JsonObject t = s().find("faceVerifyTokens", "verify_token", r.get("verify_token"));
        if (t == null || !t.has("verify_status") || t.get("verify_status").getAsInt() != 0) {
            return error(216101, "核验未通过");
        }
        JsonObject result = new JsonObject();
        result.addProperty("image", "{base}baidu/image?verify_token=" + str(t, "verify_token"));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", result);
        return json(o);
    }

    private static Object image(Req r) {
        JsonObject t = s().find("faceVerifyTokens", "verify_token", r.get("verify_token"));
        if (t == null || str(t, "image") == null) {
            throw new Fail("图片不存在");
        }
        return new Raw("image/jpeg", Base64.getMimeDecoder().decode(str(t, "image")));
    }

    /**
     * A face photo (interactPhoto, a readable picture): photoType 1 is the member's login photo, which
     * ends the photo requirement (isLoginPhoto) of the member's class records; photoType 2 is an
     * in-video photo, kept with the class record (interactPhotos).
     */
    private static Object uploadImg(Req r) {
        JsonObject m = s().member(r.need("memberId", "请先登录"));
        if (m == null) {
            throw new Fail("用户不存在");
        }
        byte[] photo = r.files.get("interactPhoto");
        if (photo == null || readPicture(photo) == null) {
            throw new Fail("未检测到照片,请重新拍摄");
        }
        String type = r.need("photoType", "缺少照片类型");
        if ("1".equals(type)) {
            for (JsonObject cs : s().findAll("classStudents", "memberId", str(m, "memberId"))) {
                cs.addProperty("isLoginPhoto", false);
            }
            m.addProperty("loginPhoto", r.get("imgName"));
            return "人脸验证通过";
        }
        JsonObject cs = s().classStu(r.need("classStuId", "请先选择班级"));
        if (!"2".equals(type) || cs == null || !str(m, "memberId").equals(str(cs, "memberId"))) {
            throw new Fail("照片信息有误");
        }
        JsonObject p = new JsonObject();
        for (String k : new String[]{"photoType", "stuHourDetailId", "serialno", "photoPoint", "photoTime", "imgName", "online"}) {
            p.addProperty(k, r.need(k, "照片信息不全"));
        }
        if (!cs.has("interactPhotos")) {
            cs.add("interactPhotos", new JsonArray());
        }
        cs.getAsJsonArray("interactPhotos").add(p);
        return "拍照成功,请继续学习";
    }

    private static Object readPicture(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
