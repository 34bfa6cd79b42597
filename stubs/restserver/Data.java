// Stands in for the app's REST server: the data it holds (loaded from data.json, then changed by the
// requests) and the lookups the dispatcher needs.
package restserver;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Data {

    final String baseUrl;
    final JsonObject root;
    /** Session token to user id. */
    final Map<String, Long> tokens = new HashMap<>();
    /** Uploaded files by path. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Phone activation code sent, by user id. */
    final Map<Long, String> sentCodes = new HashMap<>();
    private long nextId = 10000;

    Data(String baseUrl) {
        this.baseUrl = baseUrl;
        try (Reader reader = new InputStreamReader(
                Data.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubs/restserver/data.json not on the class path", e);
        }
    }

    public JsonArray list(String name) {
        return root.getAsJsonArray(name);
    }

    public JsonObject find(String list, String key, long value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == value) return o;
        }
        return null;
    }

    /** The FAQ (version, categories with their questions and feedback counts). */
    public JsonObject faq() {
        return root.getAsJsonObject("faq");
    }

    public JsonObject userByEmail(String email) {
        for (JsonElement e : list("users")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("email").getAsString().equalsIgnoreCase(email == null ? "" : email)) return o;
        }
        return null;
    }

    /** A new session token for the user. */
    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    /** The user's point balance at a brand. */
    public int points(JsonObject user, long brandId) {
        JsonElement p = user.getAsJsonObject("points").get(String.valueOf(brandId));
        return p == null ? 0 : p.getAsInt();
    }

    public void addPoints(JsonObject user, long brandId, int delta) {
        user.getAsJsonObject("points").addProperty(String.valueOf(brandId), points(user, brandId) + delta);
    }

    /** Suspends the user (as the server's staff would). */
    public void suspend(String email) {
        userByEmail(email).addProperty("suspended_at", now());
    }

    long nextId() {
        return ++nextId;
    }

    String absolute(JsonElement path) {
        return path == null || path.isJsonNull() ? null
                : path.getAsString().startsWith("http") ? path.getAsString() : baseUrl + path.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Kilometres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }
}
