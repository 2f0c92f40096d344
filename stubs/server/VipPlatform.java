// Part of the local server stand-in (see StandInServer): the VIP platform (app.vip.ComplexApiService
// routes). Users live in memory: a guest login makes one, binding sets its login type and account,
// cancelling deletes it. Plans, cities and weather readings come from vip.json. Orders stay unpaid;
// only markPaid, called by a test itself, pays one and extends that user's VIP time.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.StandInServer.Reply;
import server.StandInServer.Request;

public class VipPlatform {
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final StandInServer server;
    private final JsonObject data;
    private final byte[] key;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextUserId;
    private int nextOrder = 1;

    VipPlatform(StandInServer server, JsonObject data, String base64Key) {
        this.server = server;
        this.data = data;
        this.key = base64Key == null ? null : Base64.getDecoder().decode(base64Key);
        nextUserId = data.get("firstUserId").getAsInt();
    }

    /**
     * Pays the order (for a test's own use): the user's VIP time grows by the plan's days from
     * today or from a later expiry. False when the order is unknown, already paid or its user gone.
     */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        User user = order == null ? null : users.get(order.userId);
        if (user == null || order.paid) {
            return false;
        }
        order.paid = true;
        LocalDate from = LocalDate.now();
        if (!user.vip_expire_date.isEmpty() && LocalDate.parse(user.vip_expire_date).isAfter(from)) {
            from = LocalDate.parse(user.vip_expire_date);
        }
        user.vip_expire_date = from.plusDays(order.plan.get("days").getAsLong()).toString();
        return true;
    }

    /** The feedback received so far: user_id, message, contact, images. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized Reply handle(Request request) {
        Map<String, String> params = new HashMap<>(request.query);
        String apiData = StandInServer.parseForm(request.bodyText()).get("APIDATA");
        boolean encrypted = apiData != null && request.contentType.startsWith("application/x-www-form-urlencoded");
        if (encrypted) {
            Map<String, String> sent = key == null ? null : decrypt(apiData);
            if (sent == null) {
                return Reply.json(fail(403, "APIDATA 无法解密"));
            }
            params.putAll(sent);
        }
        JsonElement answer;
        switch (request.path) {
            case "/api/login":
                answer = guestLogin(params);
                break;
            case "/api/geo":
                answer = geo(params.get("keyword"));
                break;
            case "/api/weatherNow":
                answer = weatherNow(params.get("location"));
                break;
            case "/api/suggestion":
                answer = suggestion(request, params);
                break;
            default:
                User user = users.get(toInt(params.get("user_id")));
                if (user == null || !user.token.equals(params.get("token"))) {
                    answer = fail(401, "登录已失效，请重新登录");
                    break;
                }
                answer = userRoute(request.path, user, params);
                if (answer == null) {
                    return null;
                }
        }
        String body = StandInServer.GSON.toJson(answer);
        return Reply.json(encrypted ? encrypt(body) : body);
    }

    private JsonElement userRoute(String path, User user, Map<String, String> params) {
        switch (path) {
            case "/api/baseInfo":
                return ok(user.toJson());
            case "/api/bindUser":
                return bind(user, params);
            case "/api/cancel":
                users.remove(user.user_id);
                return ok(null);
            case "/api/price":
                return plans(params.get("type"));
            case "/api/setOrder":
                return order(user, params.get("pay_type"), params.get("config_id"));
            default:
                return null;
        }
    }

    private JsonElement guestLogin(Map<String, String> params) {
        if (!"1".equals(params.get("type"))) {
            return fail(400, "不支持的登录方式");
        }
        User user = new User();
        user.user_id = nextUserId++;
        user.token = randomHex(16);
        user.login_type = "skip";
        user.nickname = "游客" + user.user_id;
        user.avatar = server.mediaUrl("avatar_" + user.user_id + ".png");
        JsonObject guest = data.getAsJsonObject("guest");
        user.available_times = guest.get("available_times").getAsInt();
        user.everyday_limit = guest.get("everyday_limit").getAsInt();
        users.put(user.user_id, user);
        return ok(user.toJson());
    }

    /** The account already bound elsewhere is answered as is; else the caller takes it. */
    private JsonElement bind(User user, Map<String, String> params) {
        String type = params.get("code");
        String account = params.get("account");
        if (!"wx".equals(type) && !"qq".equals(type) && !"mobile".equals(type)) {
            return fail(400, "不支持的绑定方式");
        }
        if (account == null || account.isEmpty()) {
            return fail(400, "账号不能为空");
        }
        for (User other : users.values()) {
            if (other != user && type.equals(other.login_type) && account.equals(other.user_account)) {
                return ok(other.toJson());
            }
        }
        user.login_type = type;
        user.user_account = account;
        if (!isEmpty(params.get("avatar"))) {
            user.avatar = params.get("avatar");
        }
        if (!isEmpty(params.get("nickname"))) {
            user.nickname = params.get("nickname");
        }
        user.invite = params.get("invite");
        return ok(user.toJson());
    }

    private JsonElement plans(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (plan.get("type").getAsString().equals(type)) {
                JsonObject item = plan.deepCopy();
                item.remove("days");
                item.addProperty("value", plan.get("days").getAsString());
                list.add(item);
            }
        }
        return ok(list);
    }

    private JsonElement order(User user, String payType, String configId) {
        JsonObject plan = null;
        for (JsonElement element : data.getAsJsonArray("plans")) {
            if (element.getAsJsonObject().get("config_id").getAsString().equals(configId)) {
                plan = element.getAsJsonObject();
            }
        }
        if (plan == null) {
            return fail(400, "套餐不存在");
        }
        if (!"ali".equals(payType) && !"wx".equals(payType)) {
            return fail(400, "不支持的支付方式");
        }
        Order order = new Order();
        order.orderNo = String.format("VIP%s%06d", LocalDate.now().toString().replace("-", ""), nextOrder++);
        order.userId = user.user_id;
        order.plan = plan;
        orders.put(order.orderNo, order);
        JsonObject pay = data.getAsJsonObject("pay");
        Map<String, String> fields = new TreeMap<>();
        if ("ali".equals(payType)) {
            fields.put("app_id", pay.get("ali_app_id").getAsString());
            fields.put("out_trade_no", order.orderNo);
            fields.put("total_amount", plan.get("price").getAsString());
            fields.put("subject", plan.get("title").getAsString());
            JsonObject link = new JsonObject();
            link.addProperty("link", join(fields) + "&sign=" + md5(join(fields)));
            return ok(link);
        }
        fields.put("appid", pay.get("wx_appid").getAsString());
        fields.put("partnerid", pay.get("wx_partnerid").getAsString());
        fields.put("prepayid", order.orderNo);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", randomHex(8));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject bean = StandInServer.GSON.toJsonTree(fields).getAsJsonObject();
        bean.addProperty("sign", md5(join(fields)).toUpperCase());
        return ok(bean);
    }

    private JsonElement suggestion(Request request, Map<String, String> params) {
        List<String> images = new ArrayList<>();
        Map<String, String> fields = multipart(request, images);
        if (isEmpty(fields.get("message"))) {
            return fail(400, "反馈内容不能为空");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("user_id", params.get("user_id"));
        entry.put("message", fields.get("message"));
        entry.put("contact", fields.get("contact"));
        entry.put("images", String.join(",", images));
        feedback.add(entry);
        return ok(null);
    }

    /** Places whose name or district holds the keyword (raw answer, no envelope). */
    private JsonElement geo(String keyword) {
        JsonObject answer = new JsonObject();
        JsonArray found = new JsonArray();
        if (!isEmpty(keyword)) {
            for (JsonElement element : data.getAsJsonArray("cities")) {
                JsonObject city = element.getAsJsonObject();
                String place = city.get("name").getAsString() + city.get("adm2").getAsString() + city.get("adm1").getAsString();
                if (place.contains(keyword.trim())) {
                    JsonObject item = city.deepCopy();
                    item.remove("now");
                    found.add(item);
                }
            }
        }
        answer.addProperty("code", isEmpty(keyword) ? "400" : found.size() == 0 ? "404" : "200");
        answer.add("location", found);
        return answer;
    }

    /** The stored reading of the nearest city to "lon,lat", within half a degree. */
    private JsonElement weatherNow(String location) {
        JsonObject answer = new JsonObject();
        String[] parts = location == null ? new String[0] : location.split(",");
        double lon, lat;
        try {
            lon = Double.parseDouble(parts[0]);
            lat = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            answer.addProperty("code", "400");
            return answer;
        }
        JsonObject nearest = null;
        double best = 0.5 * 0.5;
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            double dLon = city.get("lon").getAsDouble() - lon;
            double dLat = city.get("lat").getAsDouble() - lat;
            if (dLon * dLon + dLat * dLat <= best) {
                best = dLon * dLon + dLat * dLat;
                nearest = city;
            }
        }
        answer.addProperty("code", nearest == null ? "404" : "200");
        if (nearest != null) {
            answer.add("now", nearest.get("now").deepCopy());
        }
        return answer;
    }

    private static Map<String, String> multipart(Request request, List<String> files) {
        Map<String, String> fields = new LinkedHashMap<>();
        int at = request.contentType.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        String boundary = "--" + request.contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher file = PART_FILE.matcher(part.substring(0, headerEnd));
            if (file.find()) {
                files.add(file.group(1));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The APIDATA scheme: base64url JSON {iv, value: AES/CBC of the JSON, mac: HMAC-SHA256 hex}. */
    private Map<String, String> decrypt(String apiData) {
        try {
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(apiData), StandardCharsets.UTF_8)).getAsJsonObject();
            String iv = payload.get("iv").getAsString();
            String value = payload.get("value").getAsString();
            if (!MessageDigest.isEqual(hex(hmac(iv + value)).getBytes(), payload.get("mac").getAsString().getBytes())) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Base64.getDecoder().decode(iv)));
            JsonObject sent = JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
                params.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
            }
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    private String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            JsonObject payload = new JsonObject();
            payload.addProperty("iv", Base64.getEncoder().encodeToString(iv));
            payload.addProperty("value", Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))));
            payload.addProperty("mac", hex(hmac(payload.get("iv").getAsString() + payload.get("value").getAsString())));
            return Base64.getUrlEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmac(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok(Object data) {
        return StandInServer.envelope("code", 200, "success", data);
    }

    private static JsonObject fail(int code, String msg) {
        return StandInServer.envelope("code", code, msg, null);
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return hex(value);
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String join(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A user as the platform answers it (Res_login's fields). */
    private static class User {
        int user_id;
        String token;
        String login_type;
        String vip_expire_date = "";
        String avatar;
        String nickname;
        int available_times;
        int everyday_limit;
        String user_account = "";
        String invite;

        /** status: 2 VIP until the end of the expiry day, 3 expired, 1 never VIP. */
        JsonObject toJson() {
            JsonObject json = StandInServer.GSON.toJsonTree(this).getAsJsonObject();
            int status = vip_expire_date.isEmpty() ? 1 : LocalDate.parse(vip_expire_date).isBefore(LocalDate.now()) ? 3 : 2;
            json.addProperty("status", status);
            return json;
        }
    }

    private static class Order {
        String orderNo;
        int userId;
        JsonObject plan;
        boolean paid;
    }
}
