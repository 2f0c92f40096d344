// Part of the local server stand-in (see StandInServer): the ad server (GetAppSet of
// AdvertApiRequest, and the advert list, free-time and policy routes of
// cn.vellavex.ttlib.http.api.AdApi, and GetServerModel of api.OnlineApi). Each request but
// GetServerModel names the app in its stringEntity {F_Package, F_Channel, ...}; the answers come
// from that package's entry in ad.json, with the channel's own settings over the package's.
// GetServerModel answers ad.json's serverModel, the customer-service account.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import server.StandInServer.Reply;
import server.StandInServer.Request;

class AdServer {
    private final StandInServer server;
    private final JsonObject data;

    AdServer(StandInServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    Reply handle(Request request) {
        if (request.path.equals("/Browser/AdApi/GetServerModel")) {
            JsonObject model = data.getAsJsonObject("serverModel").deepCopy();
            model.addProperty("custom_avatar", server.mediaUrl(model.get("custom_avatar").getAsString()));
            return answer(200, "success", model);
        }
        JsonObject entity = request.stringEntity();
        String packageName = entity.has("F_Package") ? entity.get("F_Package").getAsString() : "";
        String channel = entity.has("F_Channel") ? entity.get("F_Channel").getAsString() : "";
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(packageName);
        if (app == null) {
            return answer(404, "应用未配置: " + packageName, null);
        }
        switch (request.path) {
            case "/Browser/AdApi/GetAppSet":
                JsonObject appSet = app.getAsJsonObject("appSet").deepCopy();
                JsonObject own = app.getAsJsonObject("channels").getAsJsonObject(channel);
                if (own != null) {
                    for (Map.Entry<String, JsonElement> entry : own.entrySet()) {
                        appSet.add(entry.getKey(), entry.getValue());
                    }
                }
                appSet.addProperty("custom_avatar", server.mediaUrl(appSet.get("custom_avatar").getAsString()));
                return answer(200, "success", appSet);
            case "/Browser/AdApi/GetAdvertList":
                JsonArray adverts = new JsonArray();
                for (JsonElement element : app.getAsJsonArray("adverts")) {
                    JsonElement only = element.getAsJsonObject().get("channel");
                    if (only == null || only.getAsString().equals(channel)) {
                        JsonObject advert = element.getAsJsonObject().deepCopy();
                        advert.remove("channel");
                        adverts.add(advert);
                    }
                }
                return answer(200, "success", adverts);
            case "/Browser/AdApi/GetFreeTime":
                return answer(200, "success", app.get("freeTime"));
            case "/Browser/AdApi/GetPolicy":
                return answer(200, "success", app.get("policy"));
            default:
                return null;
        }
    }

    private static Reply answer(int code, String msg, Object data) {
        return Reply.json(StandInServer.envelope("code", code, msg, data));
    }
}
