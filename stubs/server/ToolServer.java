// Part of the local server stand-in (see StandInServer): the tool server (the routes of
// com.melririx.modelmain.publicapi.PublicApiRequest that the app calls). A request's "content" is
// either AES-encrypted JSON (noAes 0, AES/ECB with the tool client's key, base64) or a plain JSON
// object (noAes 1). The package switch and the latest version of each package come from tool.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.StandInServer.Reply;
import server.StandInServer.Request;

class ToolServer {
    private final JsonObject data;
    private final String key;

    ToolServer(JsonObject data, String key) {
        this.data = data;
        this.key = key;
    }

    Reply handle(Request request) {
        JsonObject content = content(request.bodyText());
        if (content == null || !content.has("code")) {
            return answer(40001, "参数错误", null);
        }
        JsonObject app = content.has("packageName") ? data.getAsJsonObject("packages").getAsJsonObject(content.get("packageName").getAsString()) : null;
        switch (request.path) {
            case "/commonconfig/common/packageStatus":
                if (app == null) {
                    return answer(40024, "应用未登记", null);
                }
                // The client reads this Boolean with Retrofit's scalars converter (added before
                // Moshi), which takes the bare body text, so the switch goes out without envelope.
                boolean inReview = app.getAsJsonArray("reviewCodes").contains(content.get("code"));
                return Reply.json(String.valueOf(app.get("switch").getAsBoolean() && !inReview));
            case "/commonconfig/common/packageUpdateStatus":
                if (app == null) {
                    return answer(40024, "应用未登记", null);
                }
                JsonObject latest = app.getAsJsonObject("latest");
                if (latest.get("versionSn").getAsLong() > content.get("code").getAsLong()) {
                    return answer(200, "success", latest);
                }
                return answer(40018, "已是最新版本", null);
            default:
                return null;
        }
    }

    /** The request's parameters: the decrypted content (noAes 0) or the content object. */
    private JsonObject content(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement content = json.get("content");
            if (json.get("noAes").getAsInt() == 1) {
                return content.getAsJsonObject();
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(content.getAsString()));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static Reply answer(int status, String msg, Object data) {
        return Reply.json(StandInServer.envelope("status", status, msg, data));
    }
}
