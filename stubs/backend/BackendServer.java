// Stand-in for the app's backend server, which is not to be had here: a small HTTP server on
// loopback (the JDK's com.sun.net.httpserver) answering the app's requests from a sample data file,
// in the JSON that BaseResult reads: {"code": 1 for success or 0, "msg": ..., "data": ...}.
// The data file holds "accounts" (game id -> its accounts, with "time" and "paytotal" to order by),
// "coupons" (cid -> its coupons, "hasget" 0 or 1) and "usernum", the user's game accounts: its
// "list" answers the account request with its "msg", "ok" or "ok1" (an "ok1" with an empty list is
// the case the app reports as a data error). Claims change the data in memory only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private static final int PAGE_SIZE = 12;
    private final JsonObject data;
    private final HttpServer server;

    /**
     * Starts serving the data file on a free loopback port.
     */
    public BackendServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address for the app's AppConfig.BASE_URL.
     */
    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/game/accounts":
                answer = accounts(query);
                break;
            case "/coupon/list":
                answer = answer(1, "ok", listOf("coupons", query.get("cid")));
                break;
            case "/user/usernum":
                JsonObject usernum = data.getAsJsonObject("usernum");
                answer = answer(1, usernum.get("msg").getAsString(), usernum.get("list"));
                break;
            case "/coupon/get":
                answer = claim(query.get("coupon_id"), query.get("cid"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One page of a game's accounts of the given type ("" for all), newest or highest paying first.
     */
    private JsonObject accounts(Map<String, String> query) {
        String type = query.getOrDefault("type", "");
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonElement account : listOf("accounts", query.get("gameid"))) {
            if (type.isEmpty() || type.equals(account.getAsJsonObject().get("type").getAsString())) {
                accounts.add(account.getAsJsonObject());
            }
        }
        String key = "paytotal".equals(query.get("orderby")) ? "paytotal" : "time";
        accounts.sort(Comparator.comparingDouble((JsonObject account) -> account.get(key).getAsDouble()).reversed());
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray result = new JsonArray();
        accounts.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(result::add);
        return answer(1, "ok", result);
    }

    /**
     * Marks a coupon claimed for one of the user's accounts; refuses an unknown account or coupon
     * and a coupon already claimed.
     */
    private JsonObject claim(String couponId, String cid) {
        boolean knownAccount = false;
        for (JsonElement account : data.getAsJsonObject("usernum").getAsJsonArray("list")) {
            knownAccount |= account.getAsJsonObject().get("cid").getAsString().equals(cid);
        }
        if (!knownAccount) {
            return answer(0, "账号不存在", JsonNull.INSTANCE);
        }
        for (Map.Entry<String, JsonElement> game : data.getAsJsonObject("coupons").entrySet()) {
            for (JsonElement element : game.getValue().getAsJsonArray()) {
                JsonObject coupon = element.getAsJsonObject();
                if (coupon.get("coupon_id").getAsString().equals(couponId)) {
                    if (coupon.get("hasget").getAsInt() != 0) {
                        return answer(0, "该优惠券已领取", JsonNull.INSTANCE);
                    }
                    coupon.addProperty("hasget", 1);
                    return answer(1, "领取成功", JsonNull.INSTANCE);
                }
            }
        }
        return answer(0, "优惠券不存在", JsonNull.INSTANCE);
    }

    private JsonArray listOf(String table, String key) {
        JsonElement list = key == null ? null : data.getAsJsonObject(table).get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }
}
