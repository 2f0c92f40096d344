// Part of the local server stand-in (see StandInServer): WeChat's web API as the app's login uses it
// (app.wechat.WxLoginManager): a login code is exchanged once for an access token and the openid
// it stands for, and the token then gives that openid's profile.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import server.StandInServer.Reply;
import server.StandInServer.Request;

class WxWebApi {
    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();

    WxWebApi(StandInServer server) {
        this.server = server;
    }

    synchronized Reply handle(Request request) {
        JsonObject answer = new JsonObject();
        switch (request.path) {
            case "/sns/oauth2/access_token":
                String code = request.param("code");
                if (code.isEmpty() || !"authorization_code".equals(request.param("grant_type"))) {
                    return error(40029, "invalid code");
                }
                if (!usedCodes.add(code)) {
                    return error(40163, "code been used");
                }
                String openid = "o" + Integer.toHexString((request.param("appid") + ":" + code).hashCode());
                String token = Long.toHexString(random.nextLong());
                tokens.put(token, openid);
                answer.addProperty("access_token", token);
                answer.addProperty("expires_in", 7200);
                answer.addProperty("refresh_token", Long.toHexString(random.nextLong()));
                answer.addProperty("openid", openid);
                answer.addProperty("scope", "snsapi_userinfo");
                answer.addProperty("unionid", "u" + openid);
                return Reply.json(answer);
            case "/sns/userinfo":
                String owner = tokens.get(request.param("access_token"));
                if (owner == null || !owner.equals(request.param("openid"))) {
                    return error(40001, "invalid credential");
                }
                answer.addProperty("openid", owner);
                answer.addProperty("nickname", "微信用户" + owner.substring(owner.length() - 4));
                answer.addProperty("sex", 0);
                answer.addProperty("language", "zh_CN");
                answer.addProperty("province", "");
                answer.addProperty("city", "");
                answer.addProperty("country", "CN");
                answer.addProperty("headimgurl", server.mediaUrl("wx_" + owner + ".png"));
                answer.add("privilege", new JsonArray());
                answer.addProperty("unionid", "u" + owner);
                return Reply.json(answer);
            default:
                return null;
        }
    }

    private static Reply error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errcode", code);
        json.addProperty("errmsg", message);
        return Reply.json(json);
    }
}
