// Stands in for the app's REST server: answers every path of rest/endpoint/*.java (and the FAQ and
// contact hosts) from the data it holds, reading the request bodies the app sends and answering the
// bodies rest/body/** parses. Errors come as {"errors":[...],"forbidden":..,"reason":..}.
package restserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers the app's HTTP calls on a MockWebServer by trying the routes built in the constructor in
 * order and running the first whose method and whole path match. dispatch finds the caller from
 * the Authorization token, applies the login, suspension and terms gates, parses the JSON body and
 * hands a Req to the handler. Handlers read and change the shared Data in place, so later calls
 * see earlier changes such as new users, points, purchases or read notifications. A handler throws
 * NotFound for a missing id, and any other RuntimeException becomes a 400, both shaped by
 * errorBody. Successful answers mostly wrap their payload in a "data" key through wrap and ok.
 */
final class ApiDispatcher extends Dispatcher {

    /** 1x1 PNG served for the image paths of the data. */
    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** Brand cards per page. */
    private static final int PAGE_SIZE = 20;

    /**
     * A route's work: takes the parsed request and returns the whole response, status and body
     * included.
     */
    private interface Handler {
        MockResponse handle(Req r);
    }

    /** One request: its query, JSON body, path groups and, when it carries a valid token, the user. */
    private static final class Req {
        /**
         * Set from the request URL; handlers read query parameters through q, d and id.
         */
        HttpUrl url;
        /**
         * Null on GET and /media/ routes, where dispatch parses no body; on every other route it
         * is never null, because an empty or non-object body becomes an empty object.
         */
        JsonObject body;
        /**
         * The winning route's matcher, already matched, so group(1) holds what a pattern such as
         * (\d+) captured.
         */
        Matcher path;
        /**
         * The stored user object itself, so a handler that changes it changes Data too; null when
         * no token or an unknown one was sent.
         */
        JsonObject user;
        /**
         * Kept so logout can drop it and updateUser can hand the same token back.
         */
        String token;
        RecordedRequest raw;

        String q(String name) {
            return url.queryParameter(name);
        }

        /**
         * Gives NaN when the parameter is absent, which distance reads as "no coordinates"; a
         * value that is not a number throws, and dispatch answers 400.
         */
        double d(String name) {
            String v = q(name);
            return v == null ? Double.NaN : Double.parseDouble(v);
        }

        /**
         * The patterns that use it capture only digits, but a number beyond the long range still
         * throws and becomes a 400.
         */
        long id(int group) {
            return Long.parseLong(path.group(group));
        }
    }

    /**
     * One entry of the route table. dispatch uses the first entry with an equal method and a path
     * that matches in full, so the order only counts where two patterns fit the same method and
     * path.
     */
    private static final class Route {
        final String method;
        final Pattern path;
        /**
         * When true, dispatch answers 401 before the handler runs if the token names no user.
         */
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /**
     * Package-visible, so code in the same package can seed or inspect the state the handlers
     * change; the synchronized dispatch keeps one request at a time working on it.
     */
    final Data data;
    private final List<Route> routes = new ArrayList<>();

    /**
     * Paths are regular expressions matched against the whole encoded path, and groups such as
     * (\d+) reach the handler as r.id(1). Routes with auth false are the calls made before login,
     * the feature flags, the contact form and the media uploads and downloads.
     */
    ApiDispatcher(Data data) {
        this.data = data;
        // session, registration, user
        route("POST", "/api/auth/v1/session", false, this::login);
        route("DELETE", "/api/auth/v1/session", true, this::logout);
        route("POST", "/api/auth/v2/registrations", false, this::register);
        route("GET", "/api/auth/v1/user/availability", false, this::availability);
        route("POST", "/api/auth/v1/user/password_recovery", false, this::passwordRecovery);
        route("GET", "/api/auth/v2/user", true, r -> ok(wrap(profile(r.user))));
        route("POST", "/api/auth/v1/user/accepted_terms_of_use", true, this::acceptTerms);
        route("PUT", "/api/auth/v1/user/clear_suspension", true, this::clearSuspension);
        route("PUT", "/api/auth/v1/user", true, this::updateUser);
        route("POST", "/api/auth/v1/user/activation_phone", true, this::sendPhoneCode);
        route("POST", "/api/auth/v1/user/activate_phone", true, this::activatePhone);
        route("PUT", "/api/auth/v1/user/user_devices/([^/]+)", true, this::putDevice);
        route("POST", "/api/auth/v1/user/user_locations", true, this::postLocation);
        route("GET", "/api/auth/v1/user/features", false, r -> ok(wrap(data.list("feature_flags"))));
        // media
        route("GET", "/api/media/v1/s3", true, this::mediaUrl);
        // Uploads and downloads need no token; the URL handed out by mediaUrl is what ties an
        // upload to its later download.
        route("PUT", "/media/uploads/[^/]+", false, this::upload);
        route("GET", "/media/.*", false, this::media);
        // brands, stores
        route("GET", "/api/loyalty/v2/brands/?", true, this::brands);
        route("GET", "/api/loyalty/v2/brands/categories", true, this::categories);
        route("GET", "/api/loyalty/v2/brands/(\\d+)/items", true, this::brandItems);
        // The item routes below reach stores through the item's brand, so an offer or reward lists
        // every store of its brand.
        route("GET", "/api/loyalty/v1/brands/(\\d+)/cities", true, r -> cities(r, storesOf(r.id(1))));
        route("GET", "/api/loyalty/v1/brands/(\\d+)/stores", true, r -> stores(r, storesOf(r.id(1))));
        route("GET", "/api/loyalty/v3/brand_subscriptions/(\\d+)/points", true, this::pointSummary);
        // offers, rewards, redeems, promo codes, opportunities
        route("GET", "/api/loyalty/v1/offers/(\\d+)/cities", true, r -> cities(r, storesOf(item(r, "offers"))));
        route("GET", "/api/loyalty/v1/offers/(\\d+)", true, r -> itemDetails(r, "offers"));
        route("GET", "/api/loyalty/v2/offers/(\\d+)/stores", true, r -> stores(r, storesOf(item(r, "offers"))));
        route("POST", "/api/loyalty/v1/offers/(\\d+)/redeems", true, r -> redeem(r, "offers"));
        route("GET", "/api/loyalty/v1/rewards/(\\d+)/cities", true, r -> cities(r, storesOf(item(r, "rewards"))));
        route("GET", "/api/loyalty/v1/rewards/(\\d+)", true, r -> itemDetails(r, "rewards"));
        route("GET", "/api/loyalty/v2/rewards/(\\d+)/stores", true, r -> stores(r, storesOf(item(r, "rewards"))));
        route("POST", "/api/loyalty/v1/rewards/(\\d+)/redeems", true, r -> redeem(r, "rewards"));
        route("POST", "/api/loyalty/v1/promo_codes/redeems", true, this::promoCode);
        route("GET", "/api/loyalty/v2/offers", true, this::opportunities);
        // purchases, receipts, activities
        route("GET", "/api/loyalty/v2/purchases", true, this::purchases);
        route("GET", "/api/loyalty/v2/purchases/(\\d+)", true, r -> ok(wrap(purchaseBody(purchase(r)))));
        route("GET", "/api/loyalty/v2/purchases/(\\d+)/receipts", true, this::receipts);
        route("PUT", "/api/loyalty/v1/purchases/(\\d+)/cancel", true, this::cancelPurchase);
        route("POST", "/api/loyalty/v1/purchases/(\\d+)/receipts", true, this::contest);
        route("POST", "/api/loyalty/v3/receipts", true, this::createReceipt);
        route("GET", "/api/loyalty/v1/receipts", true, this::approvedReceiptsMeta);
        route("GET", "/api/loyalty/v1/activities", true, this::activities);
        // notifications, FAQ, contact
        route("GET", "/api/loyalty/v1/app_notifications", true, r -> ok(wrap(notifications(r.user, false))));
        route("GET", "/api/loyalty/v1/app_notifications/unreads", true, this::unreads);
        route("PUT", "/api/loyalty/v1/app_notifications/readings", true, this::readNotifications);
        route("GET", "/api/loyalty/v1/faq", true, this::faq);
        route("POST", "/api/loyalty/v1/faq/(\\d+)/feedbacks", true, this::feedback);
        route("POST", "/contact", false, this::contact);
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        Req r = new Req();
        r.raw = request;
        r.url = request.getRequestUrl();
        String auth = request.getHeader("Authorization");
        // Only the "Token token=" scheme is read. Any other Authorization header, or a token Data
        // doesn't know, leaves r.user null, so an auth route answers 401.
        if (auth != null && auth.startsWith("Token token=")) {
            r.token = auth.substring("Token token=".length());
            Long userId = data.tokens.get(r.token);
            r.user = userId == null ? null : data.find("users", "id", userId);
        }
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.url.encodedPath());
            // A path that fits but with another method falls through to the next routes and,
            // failing them, to the 404 "No such path".
            if (!route.method.equals(request.getMethod()) || !m.matches()) continue;
            if (route.auth && r.user == null) return error(401, "Not logged in");
            // Loyalty calls need an account that isn't suspended and has accepted the terms. Auth
            // calls skip these gates, which is how a blocked user can still reach clear_suspension
            // and accepted_terms_of_use; the reason field tells which gate blocked.
            if (route.auth && r.url.encodedPath().startsWith("/api/loyalty/")) {
                if (Data.str(r.user, "suspended_at") != null) {
                    return error(403, "Account suspended").setBody(errorBody("Account suspended", true, "suspended"));
                }
                if (!r.user.get("accepted_terms").getAsBoolean()) {
                    return error(403, "Terms of use not accepted")
                            .setBody(errorBody("Terms of use not accepted", true, "terms_not_accepted"));
                }
            }
            r.path = m;
            try {
                // Media routes carry image bytes and GET routes no body, so only the other routes
                // are parsed as JSON. The body is read from a clone so the recorded bytes stay in
                // place for later readers.
                if (!"GET".equals(request.getMethod()) && !m.pattern().pattern().startsWith("/media/")) {
                    String text = request.getBody().clone().readUtf8();
                    JsonElement body = text.isEmpty() ? null : new JsonParser().parse(text);
                    // A JSON array, a primitive or an empty body becomes an empty object, so
                    // handlers can call has and getAsJsonObject without a null check.
                    r.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                }
                return route.handler.handle(r);
            } catch (NotFound e) {
                // NotFound extends RuntimeException, so this catch has to come before the general
                // one.
                return error(404, "Not found");
            } catch (RuntimeException e) {
                // A body or query the server can't read (bad JSON, a text where a number belongs).
                return error(400, "Bad request: " + e.getMessage());
            }
        }
        // Reached when no route fits both method and path.
        return error(404, "No such path: " + request.getMethod() + " " + r.url.encodedPath());
    }

    // ---- session, registration, user

    private MockResponse login(Req r) {
        // The account is looked up by e-mail first so both branches can reject an unknown one;
        // when oauth_access_token is present, no password is compared at all.
        JsonObject user = data.userByEmail(Data.str(r.body, "email"));
        if (r.body.has("oauth_access_token")) {
            // Facebook login: a known e-mail signs in; the Facebook token itself can't be checked here.
            if (user == null) return error(401, "No account for this Facebook user");
        } else if (user == null || !user.get("password").getAsString().equals(Data.str(r.body, "password"))) {
            return error(401, "Invalid e-mail or password");
        }
        // A device sent at login replaces the one stored on the user, as putDevice does later.
        if (r.body.has("user_device")) user.add("device", r.body.get("user_device"));
        activity(user, "login", "Logged in");
        // Each login asks data.newToken for a fresh token; no earlier token of the user is removed
        // here.
        return ok(wrap(loginBody(user)));
    }

    private MockResponse logout(Req r) {
        // Removing the token makes each later call with it answer 401; the activity is still
        // logged against the user found before the removal.
        data.tokens.remove(r.token);
        activity(r.user, "logout", "Logged out");
        return ok(new JsonObject());
    }

    /**
     * Builds a user with every key that profile and the loyalty handlers read: missing fields as
     * JSON null, empty points and bonus maps, and an activation_status in which only cpf can start
     * true.
     */
    private MockResponse register(Req r) {
        JsonObject in = r.body.getAsJsonObject("user");
        if (in == null || Data.str(in, "email") == null || Data.str(in, "name") == null) {
            return error(422, "Name and e-mail are required");
        }
        // Checked before the password rule, so a taken e-mail gives this message even when no
        // password was sent.
        if (data.userByEmail(Data.str(in, "email")) != null) return error(422, "E-mail already taken");
        if (Data.str(in, "password") == null && Data.str(in, "oauth_access_token") == null) {
            return error(422, "Password is required");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", data.nextId());
        for (String key : new String[]{"name", "email", "password", "gender", "birthday", "phone", "cpf"}) {
            user.add(key, in.has(key) ? in.get(key) : JsonNull.INSTANCE);
        }
        user.add("photo_url", JsonNull.INSTANCE);
        user.add("suspended_at", JsonNull.INSTANCE);
        // Terms count as accepted only when "terms" is sent as true; otherwise the user's first
        // loyalty call gets the terms_not_accepted 403.
        user.addProperty("accepted_terms", in.has("terms") && in.get("terms").getAsBoolean());
        JsonObject status = new JsonObject();
        status.addProperty("phone", false);
        status.addProperty("cpf", Data.str(in, "cpf") != null);
        status.addProperty("email", false);
        user.add("activation_status", status);
        user.add("points", new JsonObject());
        user.add("bonus", new JsonObject());
        // The new user is stored and logged in at once: the answer carries a token, just as
        // login's does.
        data.list("users").add(user);
        return ok(wrap(loginBody(user)));
    }

    private JsonObject loginBody(JsonObject user) {
        JsonObject body = new JsonObject();
        // The id goes out as a string, not a number.
        body.addProperty("id", user.get("id").getAsString());
        body.addProperty("token", data.newToken(user));
        return body;
    }

    private MockResponse availability(Req r) {
        if (r.q("email") == null) return error(422, "E-mail is required");
        // A free e-mail answers {"data":{}} and a taken one a 422, so the status alone tells them
        // apart.
        return data.userByEmail(r.q("email")) == null ? ok(wrap(new JsonObject())) : error(422, "E-mail already taken");
    }

    private MockResponse passwordRecovery(Req r) {
        return data.userByEmail(Data.str(r.body, "email")) == null
                ? error(404, "Unknown e-mail") : ok(new JsonObject());
    }

    private JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        // Keys missing on the user come out as JSON null, because Gson's add stores JsonNull for a
        // null value.
        for (String key : new String[]{"id", "name", "gender", "email", "birthday", "phone", "cpf", "suspended_at",
                "activation_status"}) {
            p.add(key, user.get(key));
        }
        p.addProperty("photo_url", data.absolute(user.get("photo_url")));
        return p;
    }

    /**
     * A user who hasn't accepted the terms can still reach this, since auth paths skip the loyalty
     * gate in dispatch.
     */
    private MockResponse acceptTerms(Req r) {
        if (!r.body.has("accepted_terms") || !r.body.get("accepted_terms").getAsBoolean()) {
            return error(422, "Terms must be accepted");
        }
        r.user.addProperty("accepted_terms", true);
        return ok(new JsonObject());
    }

    /**
     * Asks for the same consent as acceptTerms and sets both flags, so one call lifts both 403
     * gates.
     */
    private MockResponse clearSuspension(Req r) {
        if (!r.body.has("accepted_terms") || !r.body.get("accepted_terms").getAsBoolean()) {
            return error(422, "Terms must be accepted");
        }
        r.user.add("suspended_at", JsonNull.INSTANCE);
        r.user.addProperty("accepted_terms", true);
        return ok(userIdBody(r));
    }

    private MockResponse updateUser(Req r) {
        JsonObject in = r.body.getAsJsonObject("user");
        if (in == null) return error(422, "Nothing to update");
        String email = Data.str(in, "email");
        // Refused only when the e-mail belongs to another stored user; sending one's own e-mail
        // again passes. The != compares object identity, which holds because r.user is the stored
        // object.
        if (email != null && data.userByEmail(email) != null && data.userByEmail(email) != r.user) {
            return error(422, "E-mail already taken");
        }
        // A new password needs current_password equal to the stored one; the other fields need no
        // password.
        if (Data.str(in, "password") != null
                && !r.user.get("password").getAsString().equals(Data.str(in, "current_password"))) {
            return error(422, "Current password is wrong");
        }
        // A different phone number undoes the phone activation, so the user must verify it again
        // through sendPhoneCode and activatePhone.
        if (Data.str(in, "phone") != null && !Data.str(in, "phone").equals(Data.str(r.user, "phone"))) {
            r.user.getAsJsonObject("activation_status").addProperty("phone", false);
        }
        // Only keys for which Data.str gives a value are copied; keys left out keep their stored
        // values.
        for (String key : new String[]{"name", "gender", "photo_url", "birthday", "cpf", "phone", "email", "password"}) {
            if (Data.str(in, key) != null) r.user.add(key, in.get(key));
        }
        activity(r.user, "update_profile", "Profile updated");
        JsonObject body = new JsonObject();
        body.addProperty("id", r.user.get("id").getAsString());
        // The session goes on with the same token, in an answer shaped like login's.
        body.addProperty("token", r.token);
        return ok(wrap(body));
    }

    private MockResponse sendPhoneCode(Req r) {
        if (Data.str(r.user, "phone") == null) return error(422, "No phone number");
        // The code comes from the data's "sms_code", the same for every user; asking again
        // overwrites the pending code for this user.
        data.sentCodes.put(r.user.get("id").getAsLong(), data.root.get("sms_code").getAsString());
        return ok(userIdBody(r));
    }

    private MockResponse activatePhone(Req r) {
        String sent = data.sentCodes.get(r.user.get("id").getAsLong());
        if (sent == null || !sent.equals(Data.str(r.body, "code"))) return error(422, "Wrong code");
        // Removed on success, so a code activates the phone only once; a wrong code leaves it
        // pending for another try.
        data.sentCodes.remove(r.user.get("id").getAsLong());
        r.user.getAsJsonObject("activation_status").addProperty("phone", true);
        return ok(userIdBody(r));
    }

    /** The body the app reads from the suspension and phone activation answers: {"userId": id}. */
    private static JsonObject userIdBody(Req r) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", r.user.get("id").getAsString());
        return body;
    }

    private MockResponse putDevice(Req r) {
        JsonObject device = r.body.getAsJsonObject("user_device");
        if (device == null) return error(422, "user_device is required");
        // The id in the path wins over any device_id sent in the body.
        device.addProperty("device_id", r.path.group(1));
        r.user.add("device", device);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return ok(body);
    }

    private MockResponse postLocation(Req r) {
        JsonObject location = r.body.getAsJsonObject("user_location");
        if (location == null || !location.has("latitude") || !location.has("longitude")) {
            return error(422, "latitude and longitude are required");
        }
        // Replaces the last stored location; distances in later answers still come from the query
        // coordinates, not from this.
        r.user.add("location", location);
        return ok(new JsonObject());
    }

    // ---- media

    private MockResponse mediaUrl(Req r) {
        // Example: image_type=profile with nextId giving 42 yields baseUrl +
        // "media/uploads/profile-42.jpg"; without image_type the name starts with receipt-. The
        // bytes are PUT to that path and later read from it with GET.
        String kind = r.q("image_type") == null ? "receipt" : r.q("image_type");
        JsonObject body = new JsonObject();
        body.addProperty("url", data.baseUrl + "media/uploads/" + kind + "-" + data.nextId() + ".jpg");
        return ok(wrap(body));
    }

    private MockResponse upload(Req r) {
        // An upload with no bytes is refused, so media never serves an empty image.
        if (r.raw.getBodySize() <= 0) return error(422, "Empty upload");
        // Keyed by the encoded path, the same key media looks up; a second PUT to the path
        // replaces the bytes.
        data.uploads.put(r.url.encodedPath(), r.raw.getBody().clone().readByteArray());
        return ok(new JsonObject());
    }

    private MockResponse media(Req r) {
        byte[] bytes = data.uploads.get(r.url.encodedPath());
        // A path under /media/uploads/ must have been uploaded; any other /media/ path (brand and
        // rule images, FAQ answers, invite links) gets the one-pixel PNG.
        if (bytes == null && r.url.encodedPath().startsWith("/media/uploads/")) return error(404, "Not uploaded");
        Buffer buffer = new Buffer().write(bytes != null ? bytes : okio.ByteString.decodeBase64(PNG).toByteArray());
        return new MockResponse().setHeader("Content-Type", bytes != null ? "image/jpeg" : "image/png").setBody(buffer);
    }

    // ---- brands, stores

    private MockResponse brands(Req r) {
        String name = r.q("name");
        List<String> categories = r.url.queryParameterValues("category[]");
        // A missing page means 1, and page 0 or below is raised to 1; a page that isn't a number
        // throws, and dispatch answers 400.
        int page = r.q("page") == null ? 1 : Math.max(1, Integer.parseInt(r.q("page")));
        JsonArray all = new JsonArray();
        for (JsonElement e : data.list("brands")) {
            JsonObject brand = e.getAsJsonObject();
            // A case-insensitive substring test, so "bur" finds a brand named "Burger".
            if (name != null && !brand.get("name").getAsString().toLowerCase(Locale.ROOT)
                    .contains(name.toLowerCase(Locale.ROOT))) continue;
            // category[] may repeat; a brand passes when its category equals any value sent, and
            // with none sent the filter is off.
            if (!categories.isEmpty() && !categories.contains(brand.get("category").getAsString())) continue;
            all.add(card(r, brand));
        }
        // Sorting comes before paging so page 1 holds the nearest brands overall; without
        // coordinates each distance is 0 and the stable sort keeps the data's order.
        sortByDistance(all, "distance");
        JsonArray out = new JsonArray();
        // Example: with 45 matching brands, page 3 gives indexes 40 to 44, and page 4 gives an
        // empty list rather than an error.
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) out.add(all.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("total_count", all.size());
        // Rounds up with a floor of 1: 45 brands give (45 + 19) / 20 = 3 pages, and no brands
        // still report one page.
        meta.addProperty("total_pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        meta.addProperty("page", page);
        JsonObject body = wrap(out);
        body.add("meta", meta);
        return ok(body);
    }

    private JsonObject card(Req r, JsonObject brand) {
        long brandId = brand.get("id").getAsLong();
        JsonArray stores = storesOf(brandId);
        JsonObject nearest = nearest(r, stores);
        JsonObject card = new JsonObject();
        card.add("id", brand.get("id"));
        card.add("name", brand.get("name"));
        card.addProperty("card_pin", data.baseUrl + "media/images/brand" + brandId + "_pin.png");
        card.addProperty("card", data.baseUrl + "media/images/brand" + brandId + "_card.png");
        // An unknown distance shows as 0 here; nearest_store is null only when the brand has no
        // stores, since without coordinates nearest gives the first store.
        card.addProperty("distance", orZero(distance(r, nearest)));
        card.add("nearest_store", nearest == null ? JsonNull.INSTANCE : nearest.get("name"));
        card.addProperty("stores_count", stores.size());
        card.add("primary_color", brand.get("primary_color"));
        card.add("minimum_receipt_value", brand.get("minimum_receipt_value"));
        card.add("review_tags", brand.get("review_tags"));
        // The card's reward is the brand's cheapest by points_required; on a tie the first one in
        // the data stays.
        JsonObject reward = null;
        for (JsonElement e : data.list("rewards")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("brand_id").getAsLong() == brandId && (reward == null
                    || o.get("points_required").getAsInt() < reward.get("points_required").getAsInt())) reward = o;
        }
        card.add("reward", redeemable(reward, "rewards"));
        card.add("offer", redeemable(data.find("offers", "brand_id", brandId), "offers"));
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", brandId);
        // Balance and message both come from data.points, so a balance of 12 gives the message "12
        // seals".
        subscription.addProperty("balance", data.points(r.user, brandId));
        subscription.addProperty("message", data.points(r.user, brandId) + " seals");
        JsonObject m2m = new JsonObject();
        m2m.addProperty("text", "Invite a friend to " + brand.get("name").getAsString());
        // Code and link are built from the user's id, so user 7 gets INVITE7.
        m2m.addProperty("code", "INVITE" + r.user.get("id").getAsString());
        m2m.addProperty("link", data.baseUrl + "media/invite/" + r.user.get("id").getAsString());
        subscription.add("m2m", m2m);
        card.add("subscription", subscription);
        // category gives null for an unknown category id, which add stores as JSON null.
        card.add("category", category(brand));
        card.add("rules", rules(brand));
        return card;
    }

    /**
     * Offers have no points_required, so their points come out as 0; a null item becomes JSON null
     * so the card still carries the key.
     */
    private JsonElement redeemable(JsonObject item, String kind) {
        if (item == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.addProperty("main_image", image(kind, item));
        o.add("name", item.get("name"));
        o.add("description", item.get("description"));
        o.addProperty("points", item.has("points_required") ? item.get("points_required").getAsInt() : 0);
        return o;
    }

    private JsonObject category(JsonObject brand) {
        for (JsonElement e : data.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            // Compares JSON elements, so the two ids must have the same JSON type to match: the
            // string "3" doesn't equal the number 3.
            if (c.get("id").equals(brand.get("category"))) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("title", c.get("title"));
                o.add("color", c.get("color"));
                return o;
            }
        }
        return null;
    }

    private JsonArray rules(JsonObject brand) {
        JsonArray out = new JsonArray();
        for (JsonElement e : brand.getAsJsonArray("rules")) {
            // Copied so the image URL added here never reaches the stored rule; a rule with order
            // 2 gets media/images/rule2.png.
            JsonObject rule = e.getAsJsonObject().deepCopy();
            rule.addProperty("image", data.baseUrl + "media/images/rule" + rule.get("order").getAsString() + ".png");
            out.add(rule);
        }
        return out;
    }

    /**
     * The brand as nested in each entry of the stores answer, with image URLs built from the brand
     * id.
     */
    private JsonObject brandBody(JsonObject brand) {
        long brandId = brand.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.add("id", brand.get("id"));
        o.add("name", brand.get("name"));
        o.add("primary_color", brand.get("primary_color"));
        o.addProperty("logo_image", data.baseUrl + "media/images/brand" + brandId + "_logo.png");
        o.addProperty("map_pin_image", data.baseUrl + "media/images/brand" + brandId + "_map_pin.png");
        o.addProperty("card_pin_image", data.baseUrl + "media/images/brand" + brandId + "_pin.png");
        o.add("minimum_receipt_value", brand.get("minimum_receipt_value"));
        o.addProperty("card_image", data.baseUrl + "media/images/brand" + brandId + "_card.png");
        o.add("rules", rules(brand));
        o.addProperty("stores_count", storesOf(brandId).size());
        o.add("review_tags", brand.get("review_tags"));
        o.add("category", category(brand));
        return o;
    }

    private MockResponse categories(Req r) {
        JsonArray out = new JsonArray();
        // The app's filter takes the first entry as "all categories" (never sent back as a filter).
        JsonObject all = new JsonObject();
        all.addProperty("id", "all");
        all.addProperty("title", "All");
        all.addProperty("image", data.baseUrl + "media/images/all.png");
        out.add(all);
        for (JsonElement e : data.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("title", c.get("title"));
            o.addProperty("image", data.absolute(c.get("image")));
            out.add(o);
        }
        return ok(wrap(out));
    }

    private MockResponse brandItems(Req r) {
        long brandId = r.id(1);
        if (data.find("brands", "id", brandId) == null) throw new NotFound();
        JsonArray out = new JsonArray();
        // Offers come before rewards, each in data order, and type tells them apart as "offer" or
        // "reward".
        for (String kind : new String[]{"offers", "rewards"}) {
            for (JsonElement e : data.list(kind)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("brand_id").getAsLong() != brandId) continue;
                JsonObject details = new JsonObject();
                details.add("id", item.get("id"));
                details.add("name", item.get("name"));
                details.addProperty("image", image(kind, item));
                details.addProperty("stores", storesOf(brandId).size());
                // Offers lack points_required, so it is JSON null for them, as category is for an
                // item without one.
                details.add("points_required", item.has("points_required") ? item.get("points_required") : null);
                details.add("message", item.get("message"));
                details.add("color", data.find("brands", "id", brandId).get("primary_color"));
                // JSON null when the request carries no coordinates or the brand has no stores.
                details.addProperty("nearest_store_distance", distance(r, nearest(r, storesOf(brandId))));
                details.add("category", item.has("category") ? item.get("category") : null);
                JsonObject o = new JsonObject();
                o.addProperty("type", kind.equals("offers") ? "offer" : "reward");
                o.add("details", details);
                out.add(o);
            }
        }
        return ok(wrap(out));
    }

    private JsonArray storesOf(long brandId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("stores")) {
            if (e.getAsJsonObject().get("brand_id").getAsLong() == brandId) out.add(e);
        }
        return out;
    }

    private JsonArray storesOf(JsonObject item) {
        return storesOf(item.get("brand_id").getAsLong());
    }

    private MockResponse cities(Req r, JsonArray stores) {
        JsonObject nearest = nearest(r, stores);
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : stores) {
            JsonObject s = e.getAsJsonObject();
            // One entry per city and state pair, in the order the stores first name it; the same
            // city name in two states gives two entries.
            String key = s.get("city").getAsString() + "/" + s.get("state").getAsString();
            if (seen.contains(key)) continue;
            seen.add(key);
            JsonObject city = new JsonObject();
            city.add("name", s.get("city"));
            city.add("state", s.get("state"));
            // The default is the city of the nearest store, and without coordinates that is the
            // first store's city. Only the city name is compared, so a same-named city in another
            // state is flagged as well.
            city.addProperty("default", nearest != null ? nearest.get("city").equals(s.get("city")) : seen.size() == 1);
            out.add(city);
        }
        return ok(wrap(out));
    }

    private MockResponse stores(Req r, JsonArray stores) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stores) {
            JsonObject s = e.getAsJsonObject();
            // The city and state filters ignore case, and each applies only when sent.
            if (r.q("city") != null && !r.q("city").equalsIgnoreCase(s.get("city").getAsString())) continue;
            if (r.q("state") != null && !r.q("state").equalsIgnoreCase(s.get("state").getAsString())) continue;
            JsonObject brand = data.find("brands", "id", s.get("brand_id").getAsLong());
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.add("name", s.get("name"));
            o.add("latitude", s.get("latitude"));
            o.add("longitude", s.get("longitude"));
            o.add("descriptive_location", s.get("address"));
            o.addProperty("logo_image", data.baseUrl + "media/images/brand" + brand.get("id").getAsString() + "_logo.png");
            // Null without coordinates; sortByDistance then keeps the stores in data order, as
            // each one is equally unmeasured.
            o.addProperty("distance", distance(r, s));
            o.add("brand", brandBody(brand));
            out.add(o);
        }
        sortByDistance(out, "distance");
        return ok(wrap(out));
    }

    private MockResponse pointSummary(Req r) {
        long brandId = r.id(1);
        if (data.find("brands", "id", brandId) == null) throw new NotFound();
        JsonElement bonus = r.user.getAsJsonObject("bonus").get(String.valueOf(brandId));
        int bonusPoints = bonus == null ? 0 : bonus.getAsInt();
        int balance = data.points(r.user, brandId);
        // Each figure gets the same expiry, 90 days from now, and nothing is ever reported as
        // expiring.
        String expires = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() + 90L * 24 * 3600 * 1000));
        JsonObject body = new JsonObject();
        // Bonus points are the part of the balance that came from promo codes: a balance of 30
        // with a bonus of 10 gives purchases 20 and bonuses 10, while a bonus of 40 gives
        // purchases 0 and bonuses 30.
        body.add("purchases", pointItem(Math.max(0, balance - bonusPoints), expires));
        body.add("bonuses", pointItem(Math.min(balance, bonusPoints), expires));
        body.add("promotions", pointItem(0, expires));
        return ok(wrap(body));
    }

    private static JsonObject pointItem(int active, String expires) {
        JsonObject o = new JsonObject();
        o.addProperty("active", active);
        o.addProperty("expiring", 0);
        o.addProperty("expire_date", expires);
        return o;
    }

    // ---- offers, rewards, redeems, promo codes, opportunities

    private JsonObject item(Req r, String kind) {
        // An unknown id throws NotFound, which dispatch turns into a 404.
        JsonObject item = data.find(kind, "id", r.id(1));
        if (item == null) throw new NotFound();
        return item;
    }

    /**
     * Offer 5, for example, gets baseUrl + "media/images/offers5.png".
     */
    private String image(String kind, JsonObject item) {
        return data.baseUrl + "media/images/" + kind + item.get("id").getAsString() + ".png";
    }

    private MockResponse itemDetails(Req r, String kind) {
        JsonObject item = item(r, kind);
        long brandId = item.get("brand_id").getAsLong();
        JsonObject brand = data.find("brands", "id", brandId);
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("name", item.get("name"));
        o.addProperty("image", image(kind, item));
        o.add("description", item.get("description"));
        o.addProperty("brand_logo", data.baseUrl + "media/images/brand" + brandId + "_logo.png");
        // Only rewards carry points_required and the user's current_points for the brand.
        if (kind.equals("rewards")) {
            o.add("points_required", item.get("points_required"));
            o.addProperty("current_points", data.points(r.user, brandId));
        }
        o.add("brand_name", brand.get("name"));
        o.addProperty("brand_id", brandId);
        o.addProperty("map_pin_image", data.baseUrl + "media/images/brand" + brandId + "_map_pin.png");
        o.addProperty("stores_count", storesOf(brandId).size());
        JsonArray rules = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject().deepCopy();
            // Each formatted rule gets the same image URL, unlike brand rules, which are named by
            // their order.
            rule.addProperty("image", data.baseUrl + "media/images/rule.png");
            rules.add(rule);
        }
        o.add("formatted_rules", rules);
        return ok(wrap(o));
    }

    private MockResponse redeem(Req r, String kind) {
        JsonObject item = item(r, kind);
        long brandId = item.get("brand_id").getAsLong();
        boolean storeCode = false;
        for (JsonElement e : storesOf(brandId)) {
            // Any store of the item's brand may supply the code: the flag turns true on a match
            // and stays true.
            storeCode |= e.getAsJsonObject().get("redeem_password").getAsString().equals(Data.str(r.body, "redeem_password"));
        }
        if (!storeCode) return error(422, "Wrong store code");
        // Offers cost nothing and need only the store code; a reward's points_required is taken
        // off the balance.
        int cost = item.has("points_required") ? item.get("points_required").getAsInt() : 0;
        if (data.points(r.user, brandId) < cost) return error(422, "Not enough seals");
        data.addPoints(r.user, brandId, -cost);
        activity(r.user, kind.equals("offers") ? "offer_redeemed" : "reward_redeemed",
                item.get("name").getAsString() + " redeemed");
        long id = data.nextId();
        JsonObject body = new JsonObject();
        body.addProperty("created_at", Data.now());
        body.addProperty("id", id);
        // Derived from the redeem id: id 5 gives 5 * 7919 = 39595, shown as "039595", and only the
        // last six digits of the product are kept.
        body.addProperty("validation_code", String.format(Locale.ROOT, "%06d", id * 7919 % 1000000));
        return ok(body);
    }

    private MockResponse promoCode(Req r) {
        String code = Data.str(r.body, "code");
        for (JsonElement e : data.list("promo_codes")) {
            JsonObject promo = e.getAsJsonObject();
            // Codes match ignoring case; when no code is sent, "" is compared instead.
            if (!promo.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code)) continue;
            JsonArray usedBy = promo.has("used_by") ? promo.getAsJsonArray("used_by") : new JsonArray();
            // Each user may use a code once; used_by is created on first use and stored back on
            // the promo.
            if (usedBy.contains(r.user.get("id"))) return error(422, "Promo code already used");
            usedBy.add(r.user.get("id"));
            promo.add("used_by", usedBy);
            String brandKey = promo.get("brand_id").getAsString();
            JsonObject bonus = r.user.getAsJsonObject("bonus");
            // The points go both into the user's bonus map, keyed by the brand id as a string, and
            // into the balance through addPoints, which is what lets pointSummary split bonuses
            // from purchases.
            bonus.addProperty(brandKey, (bonus.has(brandKey) ? bonus.get(brandKey).getAsInt() : 0)
                    + promo.get("points").getAsInt());
            data.addPoints(r.user, promo.get("brand_id").getAsLong(), promo.get("points").getAsInt());
            JsonObject body = new JsonObject();
            body.addProperty("link", data.absolute(promo.get("link")));
            body.add("description", promo.get("description"));
            return ok(wrap(body));
        }
        // Reached when no stored code matched.
        return error(404, "Unknown promo code");
    }

    private MockResponse opportunities(Req r) {
        JsonArray out = new JsonArray();
        // Lists every offer of every brand, each with the nearest store of its brand, sorted
        // nearest first.
        for (JsonElement e : data.list("offers")) {
            JsonObject offer = e.getAsJsonObject();
            JsonObject brand = data.find("brands", "id", offer.get("brand_id").getAsLong());
            JsonObject nearest = nearest(r, storesOf(offer));
            JsonObject o = new JsonObject();
            o.add("id", offer.get("id"));
            o.add("name", offer.get("name"));
            o.addProperty("main_image", image("offers", offer));
            o.add("category", offer.get("category"));
            o.add("store_name", nearest == null ? JsonNull.INSTANCE : nearest.get("name"));
            o.addProperty("distance", orZero(distance(r, nearest)));
            o.addProperty("stores_count", storesOf(offer).size());
            o.addProperty("brand_logo_image", data.baseUrl + "media/images/brand" + brand.get("id").getAsString() + "_logo.png");
            o.add("brand_name", brand.get("name"));
            o.add("message", offer.get("message"));
            out.add(o);
        }
        sortByDistance(out, "distance");
        return ok(wrap(out));
    }

    // ---- purchases, receipts, activities

    private JsonObject purchase(Req r) {
        // A purchase of another user answers 404, the same as one that doesn't exist.
        JsonObject p = data.find("purchases", "id", r.id(1));
        if (p == null || p.get("user_id").getAsLong() != r.user.get("id").getAsLong()) throw new NotFound();
        return p;
    }

    private JsonObject purchaseBody(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "type", "created_at", "status", "points"}) o.add(key, p.get(key));
        o.addProperty("url", data.absolute(p.get("url")));
        // Counts the receipts without listing them; the receipts route lists them.
        o.addProperty("receipts_count", p.getAsJsonArray("receipts").size());
        return o;
    }

    private MockResponse purchases(Req r) {
        JsonArray out = new JsonArray();
        JsonArray all = data.list("purchases");
        // Newest first (the data holds them in the order they were made).
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (p.get("user_id").getAsLong() != r.user.get("id").getAsLong()) continue;
            // The optional brand_id filter; a value that isn't a number throws, and dispatch
            // answers 400.
            if (r.q("brand_id") != null && p.get("brand_id").getAsLong() != Long.parseLong(r.q("brand_id"))) continue;
            out.add(purchaseBody(p));
        }
        return ok(wrap(out));
    }

    private MockResponse receipts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : purchase(r).getAsJsonArray("receipts")) {
            JsonObject receipt = e.getAsJsonObject().deepCopy();
            receipt.addProperty("url", data.absolute(receipt.get("url")));
            // A receipt without a dispute_status shows "cant_dispute"; the copy keeps this default
            // out of the data.
            if (!receipt.has("dispute_status")) receipt.addProperty("dispute_status", "cant_dispute");
            out.add(receipt);
        }
        return ok(wrap(out));
    }

    private MockResponse cancelPurchase(Req r) {
        JsonObject p = purchase(r);
        // Only a pending purchase can be cancelled; an approved or already cancelled one gets a
        // 422.
        if (!"pending".equals(p.get("status").getAsString())) return error(422, "Only a pending purchase can be cancelled");
        p.addProperty("status", "cancelled");
        // Takes back the points createReceipt added when the purchase was made, and marks each
        // receipt cancelled too.
        data.addPoints(r.user, p.get("brand_id").getAsLong(), -p.get("points").getAsInt());
        for (JsonElement e : p.getAsJsonArray("receipts")) e.getAsJsonObject().addProperty("status", "cancelled");
        return ok(wrap(new JsonObject()));
    }

    private MockResponse contest(Req r) {
        JsonObject p = purchase(r);
        JsonObject in = r.body.getAsJsonObject("receipt");
        if (in == null) return error(422, "No receipt given");
        // A receipt id of 0 (a new picture sent for the purchase) contests its disputable receipt.
        long id = in.has("id") ? in.get("id").getAsLong() : 0;
        JsonObject contested = null;
        for (JsonElement e : p.getAsJsonArray("receipts")) {
            JsonObject receipt = e.getAsJsonObject();
            String dispute = Data.str(receipt, "dispute_status");
            // With id 0, the last disputable receipt in the list is taken; with an id, the receipt
            // of that id is taken whatever its status, and the check below refuses it if it can't
            // be disputed.
            if (id == 0 ? "can_dispute".equals(dispute) || "new_picture".equals(dispute)
                    : receipt.get("id").getAsLong() == id) contested = receipt;
        }
        String dispute = Data.str(contested, "dispute_status");
        if (!"can_dispute".equals(dispute) && !"new_picture".equals(dispute)) {
            return error(422, "This receipt can't be disputed");
        }
        // "can_dispute" asks for a new analysis of the same picture; "new_picture" needs a new one.
        String url = Data.str(in, "url");
        if (url == null && "new_picture".equals(dispute)) return error(422, "A receipt picture is required");
        // The contested receipt can't be disputed again. A new pending receipt with 0 points goes
        // to the head of the list, reusing the old picture when no url is sent, and the purchase
        // turns pending again.
        contested.addProperty("dispute_status", "cant_dispute");
        // Receipts are listed newest first.
        JsonArray receipts = new JsonArray();
        receipts.add(receipt(Data.str(contested, "type"), url == null ? Data.str(contested, "url") : url, 0));
        receipts.addAll(p.getAsJsonArray("receipts"));
        p.add("receipts", receipts);
        p.addProperty("status", "pending");
        return ok(wrap(new JsonObject()));
    }

    private JsonObject receipt(String type, String url, int points) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("id", data.nextId());
        receipt.addProperty("type", type);
        receipt.addProperty("url", url);
        receipt.addProperty("status", "pending");
        receipt.addProperty("created_at", Data.now());
        // Points are stored as a string here, unlike the number kept on the purchase.
        receipt.addProperty("points", String.valueOf(points));
        return receipt;
    }

    private MockResponse createReceipt(Req r) {
        JsonObject in = r.body.getAsJsonObject("receipt");
        JsonObject brand = r.body.has("brand_id") ? data.find("brands", "id", r.body.get("brand_id").getAsLong()) : null;
        // The brand is checked before the picture, so a body missing both gets "Unknown brand".
        if (brand == null) return error(422, "Unknown brand");
        if (in == null || Data.str(in, "url") == null) return error(422, "A receipt picture is required");
        // The app sends the receipt's type (ImageReceipt, DigitalReceipt, PhoneReceipt); the purchase
        // takes its kind from it (image, digital, phone).
        String type = Data.str(r.body, "type");
        // Example: type "PhoneReceipt" gives the receipt type PhoneReceipt and the purchase type
        // "phone"; a missing or any other type falls back to ImageReceipt and "image".
        String receiptType = "DigitalReceipt".equals(type) || "PhoneReceipt".equals(type) ? type : "ImageReceipt";
        String purchaseType = receiptType.replace("Receipt", "").toLowerCase(Locale.ROOT);
        // Each receipt of a brand earns the same points, the brand's points_per_receipt.
        int points = brand.get("points_per_receipt").getAsInt();
        JsonObject receipt = receipt(receiptType, Data.str(in, "url"), points);
        JsonObject p = new JsonObject();
        p.addProperty("id", data.nextId());
        p.add("user_id", r.user.get("id"));
        p.add("brand_id", brand.get("id"));
        p.addProperty("type", purchaseType);
        p.add("url", in.get("url"));
        p.addProperty("created_at", Data.now());
        p.addProperty("status", "pending");
        p.addProperty("points", points);
        p.add("receipts", new JsonArray());
        p.getAsJsonArray("receipts").add(receipt);
        if (r.body.has("review")) p.add("review", r.body.get("review"));
        data.list("purchases").add(p);
        // A pending purchase counts toward the brand's seals until it is cancelled.
        data.addPoints(r.user, brand.get("id").getAsLong(), points);
        activity(r.user, "receipt_sent", "Receipt sent to " + brand.get("name").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        // The answer's id is the receipt's, not the purchase's.
        body.add("id", receipt.get("id"));
        return ok(body);
    }

    private MockResponse approvedReceiptsMeta(Req r) {
        int approved = 0;
        for (JsonElement e : data.list("purchases")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("user_id").getAsLong() != r.user.get("id").getAsLong()) continue;
            for (JsonElement receipt : p.getAsJsonArray("receipts")) {
                // Counts approved receipts across all the user's purchases; the count is put in
                // both total_count and total_pages, and no receipts are listed.
                if ("approved".equals(Data.str(receipt.getAsJsonObject(), "status"))) approved++;
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("total_count", approved);
        meta.addProperty("total_pages", approved);
        meta.addProperty("page", 1);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return ok(body);
    }

    private void activity(JsonObject user, String action, String description) {
        JsonObject a = new JsonObject();
        a.add("user_id", user.get("id"));
        // Entries carry only the day, which is what activities groups them by.
        a.addProperty("date", Data.today());
        a.addProperty("description", description);
        a.addProperty("action", action);
        data.list("activities").add(a);
    }

    private MockResponse activities(Req r) {
        JsonArray days = new JsonArray();
        JsonArray list = data.list("activities");
        // Walks newest first and starts a new day group whenever the date differs from the last
        // group's; meta.next is always 0, as the whole history comes in one answer.
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject a = list.get(i).getAsJsonObject();
            if (a.get("user_id").getAsLong() != r.user.get("id").getAsLong()) continue;
            JsonObject day = days.size() == 0 ? null : days.get(days.size() - 1).getAsJsonObject();
            if (day == null || !day.get("date").equals(a.get("date"))) {
                day = new JsonObject();
                day.add("date", a.get("date"));
                day.add("activities", new JsonArray());
                days.add(day);
            }
            JsonObject o = new JsonObject();
            o.add("description", a.get("description"));
            o.add("action", a.get("action"));
            day.getAsJsonArray("activities").add(o);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("next", 0);
        JsonObject body = new JsonObject();
        body.add("data", days);
        body.add("meta", meta);
        return ok(body);
    }

    // ---- notifications, FAQ, contact

    /** Unread first, then read, each newest first: the app heads each part once, in the order it gets. */
    private JsonArray notifications(JsonObject user, boolean unreadOnly) {
        List<JsonElement> stored = new ArrayList<>();
        for (JsonElement e : data.list("notifications")) stored.add(e);
        // false sorts before true, which puts unread first; within each part, created_at is
        // compared as text in reverse order.
        stored.sort(Comparator.comparing((JsonElement e) -> Data.str(e.getAsJsonObject(), "read_at") != null)
                .thenComparing(e -> Data.str(e.getAsJsonObject(), "created_at"), Comparator.reverseOrder()));
        JsonArray out = new JsonArray();
        for (JsonElement e : stored) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("user_id").getAsLong() != user.get("id").getAsLong()) continue;
            if (unreadOnly && Data.str(n, "read_at") != null) continue;
            JsonObject o = n.deepCopy();
            // The copy drops user_id and carries an absolute icon_url, leaving the stored
            // notification as it was.
            o.remove("user_id");
            o.addProperty("icon_url", data.absolute(n.get("icon_url")));
            out.add(o);
        }
        return out;
    }

    private MockResponse unreads(Req r) {
        JsonObject body = new JsonObject();
        // Counts the same list the notifications route returns, limited to unread ones.
        body.addProperty("unread_count", notifications(r.user, true).size());
        return ok(wrap(body));
    }

    private MockResponse readNotifications(Req r) {
        // The ids come as the body's one array, whatever its key.
        JsonArray ids = null;
        for (java.util.Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            // When the body holds more than one array, the last one read wins.
            if (e.getValue().isJsonArray()) ids = e.getValue().getAsJsonArray();
        }
        if (ids == null) return error(422, "Notification ids are required");
        for (JsonElement id : ids) {
            JsonObject n = data.find("notifications", "id", id.getAsLong());
            // An unknown or foreign id stops with a 404, but the ids before it in the array stay
            // marked read.
            if (n == null || n.get("user_id").getAsLong() != r.user.get("id").getAsLong()) throw new NotFound();
            // An already read notification keeps its first read_at.
            if (Data.str(n, "read_at") == null) n.addProperty("read_at", Data.now());
        }
        return ok(new JsonObject());
    }

    private MockResponse faq(Req r) {
        // Works on a copy so the image and answer URLs added here never reach the stored FAQ.
        JsonObject faq = data.root.getAsJsonObject("faq").deepCopy();
        for (JsonElement e : faq.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            category.addProperty("image", data.absolute(category.get("image")));
            for (JsonElement q : category.getAsJsonArray("questions")) {
                q.getAsJsonObject().addProperty("answer_url",
                        data.baseUrl + "media/faq/" + q.getAsJsonObject().get("id").getAsString());
            }
        }
        // An app that already holds this version gets no data: it keeps the FAQ it stored.
        if (r.q("version") != null && Long.parseLong(r.q("version")) >= faq.get("version").getAsLong()) {
            // Example: with a stored version of 3, an app sending 3 or more gets {"data":null},
            // and one sending 2 gets the whole FAQ.
            return ok(wrap(JsonNull.INSTANCE));
        }
        return ok(wrap(faq));
    }

    private MockResponse feedback(Req r) {
        JsonObject question = null;
        for (JsonElement e : data.root.getAsJsonObject("faq").getAsJsonArray("categories")) {
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions")) {
                // Searches every category for the question id from the path.
                if (q.getAsJsonObject().get("id").getAsLong() == r.id(1)) question = q.getAsJsonObject();
            }
        }
        if (question == null) throw new NotFound();
        if (!r.body.has("helpful")) return error(422, "helpful is required");
        String key = r.body.get("helpful").getAsBoolean() ? "helpful_count" : "unhelpful_count";
        // A count starts from 0 when absent, so the first helpful vote sets helpful_count to 1.
        question.addProperty(key, (question.has(key) ? question.get(key).getAsInt() : 0) + 1);
        return ok(new JsonObject());
    }

    private MockResponse contact(Req r) {
        JsonObject in = r.body.getAsJsonObject("contact");
        if (in == null || Data.str(in, "message") == null || Data.str(in, "email") == null) {
            return error(422, "E-mail and message are required");
        }
        // The contacts list is created on first use so data.list can find it.
        if (!data.root.has("contacts")) data.root.add("contacts", new JsonArray());
        data.list("contacts").add(in);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return ok(body);
    }

    // ---- helpers

    /** The store nearest to the request's latitude/longitude; the first one without coordinates. */
    private JsonObject nearest(Req r, JsonArray stores) {
        JsonObject best = null;
        for (JsonElement e : stores) {
            Double d = distance(r, e.getAsJsonObject());
            // Without request coordinates every distance is null, so best stays the first store;
            // an empty array gives null.
            if (best == null || d != null && d < distance(r, best)) best = e.getAsJsonObject();
        }
        return best;
    }

    /** Kilometres from the request's latitude/longitude to the store; null without coordinates. */
    private static Double distance(Req r, JsonObject store) {
        // A missing latitude or longitude reads as NaN through Req.d, and that is how "no
        // coordinates" is detected.
        if (store == null || Double.isNaN(r.d("latitude")) || Double.isNaN(r.d("longitude"))) return null;
        return Data.distance(r.d("latitude"), r.d("longitude"),
                store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
    }

    private static double orZero(Double d) {
        return d == null ? 0 : d;
    }

    private static void sortByDistance(JsonArray list, String key) {
        // JsonArray has no sort of its own, so the entries are copied out, sorted, and the same
        // array is emptied and refilled, keeping the caller's reference valid.
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : list) items.add(e);
        items.sort(Comparator.comparingDouble(e -> {
            JsonElement d = e.getAsJsonObject().get(key);
            // Entries without a distance sort last; List.sort is stable, so equal distances keep
            // their order.
            return d == null || d.isJsonNull() ? Double.MAX_VALUE : d.getAsDouble();
        }));
        while (list.size() > 0) list.remove(0);
        for (JsonElement e : items) list.add(e);
    }

    /**
     * Gives the {"data": ...} shape; a JsonNull payload gives {"data":null}.
     */
    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static MockResponse ok(JsonObject body) {
        // No status is set, so MockResponse's default 200 is sent.
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static String errorBody(String message, boolean forbidden, String reason) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        o.addProperty("forbidden", forbidden);
        // The reason key appears only for the 403 gates in dispatch; plain errors omit it.
        if (reason != null) o.addProperty("reason", reason);
        return o.toString();
    }

    /**
     * error(422, "Wrong code"), for example, gives status 422 with {"errors":["Wrong
     * code"],"forbidden":false}.
     */
    private static MockResponse error(int code, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(errorBody(message, false, null));
    }

    /**
     * Thrown by handlers for an unknown or foreign id; dispatch maps it to 404 "Not found".
     */
    private static final class NotFound extends RuntimeException {
    }
}
