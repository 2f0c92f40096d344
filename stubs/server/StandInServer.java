// Stand-in for the app's servers, which can't be had here: the VIP platform, the tool server, the
// ad server, the wallpaper server and WeChat's web API, as one local HTTP server on the JDK's
// HttpServer. It answers only the routes the app's own clients call, from its data files beside it
// (stubs/server/*.json) and the state it keeps while it runs, and serves the small placeholder
// media its lists point to. The app reaches it through the one setting app.server.url
// (app.config.ServerHost). Billing: every order stays unpaid; only VipPlatform.markPaid, called by
// a test itself, pays one.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final String baseUrl;
    private final VipPlatform vip;
    private final ToolServer tool;
    private final AdServer ad;
    private final WallpaperServer wallpaper;
    private final WxWebApi wx = new WxWebApi(this);

    /**
     * Starts on this machine's loopback address. port 0 takes a free port. toolKey is the tool
     * client's AES key (NetWork.getApiAes()); vipKey the VIP client's base64 APIDATA key, or null
     * when that client runs plain.
     */
    public static StandInServer start(int port, String toolKey, String vipKey) throws IOException {
        return new StandInServer(port, toolKey, vipKey);
    }

    private StandInServer(int port, String toolKey, String vipKey) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        vip = new VipPlatform(this, data("vip.json"), vipKey);
        tool = new ToolServer(data("tool.json"), toolKey);
        ad = new AdServer(this, data("ad.json"));
        wallpaper = new WallpaperServer(this, data("wallpaper.json"));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The address to give app.server.url, ending in '/'. */
    public String baseUrl() {
        return baseUrl;
    }

    public VipPlatform vip() {
        return vip;
    }

    public void stop() {
        http.stop(0);
    }

    /** A placeholder file this server serves: /media/name (.png images, .mp4 videos). */
    String mediaUrl(String name) {
        return baseUrl + "media/" + name;
    }

    private static JsonObject data(String file) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(file)) {
            if (in == null) {
                throw new IOException("missing data file server/" + file);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            String path = request.path;
            Reply reply;
            if (path.startsWith("/media/")) {
                reply = Media.serve(path.substring("/media/".length()));
            } else if (path.startsWith("/api/paper/") || path.startsWith("/api/trend/")) {
                reply = wallpaper.handle(request);
            } else if (path.startsWith("/api/")) {
                reply = vip.handle(request);
            } else if (path.startsWith("/commonconfig/") || path.startsWith("/commonpay/")) {
                reply = tool.handle(request);
            } else if (path.startsWith("/Browser/")) {
                reply = ad.handle(request);
            } else if (path.startsWith("/sns/")) {
                reply = wx.handle(request);
            } else {
                reply = null;
            }
            if (reply == null) {
                reply = new Reply(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** Starts the stand-in for a run: args [port]; prints the address to give app.server.url. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port, com.sollalor.network.NetWork.INSTANCE.getApiAes(), null);
        System.out.println("-D" + app.config.ServerHost.PROPERTY + "=" + server.baseUrl());
        Thread.currentThread().join();
    }

    /** One request: path, decoded query, raw body. */
    static class Request {
        final String path;
        final Map<String, String> query;
        final String contentType;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(out);
            body = out.toByteArray();
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The query parameter, "" when absent. */
        String param(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        /** The JSON sent in the stringEntity query parameter (the ad server's requests). */
        JsonObject stringEntity() {
            String entity = query.get("stringEntity");
            return entity == null || entity.isEmpty() ? new JsonObject() : JsonParser.parseString(entity).getAsJsonObject();
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** One answer. */
    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return json(GSON.toJson(json));
        }

        static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The {key: code, msg, data} envelope most of these servers answer with. */
    static JsonObject envelope(String codeKey, int code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty(codeKey, code);
        json.addProperty("msg", msg);
        if (data != null) {
            json.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return json;
    }
}
