// Part of the local server stand-in (see StandInServer): the wallpaper server (the static paper
// categories and lists, the trend types and lists). Categories and their items come from
// wallpaper.json; lists are paged with page (from 1) and limit; each item's image, thumbnail,
// cover and video URLs point to placeholder media that the stand-in itself serves.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StandInServer.Reply;
import server.StandInServer.Request;

class WallpaperServer {
    private final StandInServer server;
    private final JsonObject data;

    WallpaperServer(StandInServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    Reply handle(Request request) {
        switch (request.path) {
            case "/api/paper/types":
                JsonArray types = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("paperTypes")) {
                    JsonObject type = element.getAsJsonObject().deepCopy();
                    type.remove("items");
                    type.addProperty("logo", server.mediaUrl(type.get("logo").getAsString()));
                    types.add(type);
                }
                return answer(200, "success", types);
            case "/api/paper/list":
                return paperList(find(data.getAsJsonArray("paperTypes"), request.param("cate_id")), request);
            case "/api/trend/types":
                JsonObject all = new JsonObject();
                for (String group : new String[]{"VIDEO", "DONG"}) {
                    JsonArray list = new JsonArray();
                    for (JsonElement element : data.getAsJsonObject("trendTypes").getAsJsonArray(group)) {
                        JsonObject type = element.getAsJsonObject().deepCopy();
                        type.remove("items");
                        type.addProperty("icon", server.mediaUrl(type.get("icon").getAsString()));
                        list.add(type);
                    }
                    all.add(group, list);
                }
                return answer(200, "success", all);
            case "/api/trend/list":
                return trendList(request);
            default:
                return null;
        }
    }

    private Reply paperList(JsonObject type, Request request) {
        if (type == null) {
            return answer(404, "分类不存在", null);
        }
        JsonArray items = type.getAsJsonArray("items");
        int limit = number(request.param("limit"), 10);
        int page = number(request.param("page"), 1);
        JsonArray pageItems = new JsonArray();
        for (JsonElement element : slice(items, page, limit)) {
            JsonObject source = element.getAsJsonObject();
            String file = source.get("file").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("url", server.mediaUrl(file + ".png"));
            item.addProperty("small", server.mediaUrl(file + "_s.png"));
            item.addProperty("is_vip", source.get("is_vip").getAsInt());
            item.addProperty("file_name", file);
            pageItems.add(item);
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("current_page", page);
        paper.addProperty("last_page", Math.max(1, (items.size() + limit - 1) / limit));
        paper.addProperty("per_page", limit);
        paper.addProperty("total", items.size());
        paper.add("data", pageItems);
        return answer(200, "success", paper);
    }

    private Reply trendList(Request request) {
        JsonObject type = null;
        for (String group : new String[]{"VIDEO", "DONG"}) {
            JsonObject found = find(data.getAsJsonObject("trendTypes").getAsJsonArray(group), request.param("cateid"));
            type = found != null ? found : type;
        }
        if (type == null) {
            return answer(404, "分类不存在", null);
        }
        JsonArray items = type.getAsJsonArray("items");
        JsonArray list = new JsonArray();
        for (JsonElement element : slice(items, number(request.param("page"), 1), number(request.param("limit"), 10))) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            String file = item.remove("file").getAsString();
            item.addProperty("cover", server.mediaUrl(file + ".png"));
            item.addProperty("url", server.mediaUrl(file + ".mp4"));
            list.add(item);
        }
        JsonObject trend = new JsonObject();
        trend.addProperty("total", items.size());
        trend.addProperty("jumpUrl", "");
        trend.add("list", list);
        return answer(200, "success", trend);
    }

    private static JsonObject find(JsonArray types, String cateId) {
        for (JsonElement element : types) {
            if (element.getAsJsonObject().get("cate_id").getAsString().equals(cateId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray slice(JsonArray items, int page, int limit) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(items.size(), page * limit); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    private static int number(String text, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Reply answer(int code, String msg, Object data) {
        return Reply.json(StandInServer.envelope("code", code, msg, data));
    }
}
