/*
 * Stands in for the church app's REST backend (the service behind the Retrofit interfaces in
 * com.quabenix.chcapp.data.network.api), for the Firebase Auth sign-in check (POST auth/signIn),
 * for the RedDot card gateway (service/token-api, and service/payment-api: the billing stand-in,
 * which declines every charge unless test code calls setPaymentsPaid(true)) and for Mixpanel's
 * collection endpoints. A small HTTP server on a loopback port working on an in-memory Store loaded
 * from stubs/backend/seed (or the folder in system property chc.backend.seed).
 *
 * Envelope (as NetworkModule.ApiCustomInterceptor reads it): every 2xx body is a JSON object;
 * single items are sent as {"data":{...}}, lists as {"total":N,"items":[...]} where total counts
 * the matching items (0 when the page asked for lies past the end, which is where the app's lists
 * stop paging); a refused request is a 2xx {"error":"..."}; a path needing Authorization answers
 * 401 without a token this server issued; an unknown id answers 404. In JSON replies "{base}"
 * becomes the base URL (http://127.0.0.1:PORT/) and "{host}" the same without "http://".
 */
package chc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static chc.backend.Store.arr;
import static chc.backend.Store.child;
import static chc.backend.Store.objects;
import static chc.backend.Store.str;

public final class LocalBackend {
    private enum Auth { NONE, OPTIONAL, USER }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Req {
        String method;
        Map<String, String> vars = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        byte[] body;
        JsonObject json = new JsonObject();
        JsonObject user;

        String q(String k) {
            return query.getOrDefault(k, "");
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Content kinds served by the generic content/chc/{kind} list and detail paths. */
    private static final Set<String> LISTED = Set.of("servicePackages", "cityWorship", "worshipVideos",
            "highlightVideos", "galleries", "promotions", "announcements", "marketplaceListing", "tags",
            "cityWorshipTags");
    private static final String[] QUERY_FIELDS = {"title", "songTitle", "videoTitle", "subtitle", "title2", "artist"};

    private final Store store;
    private final HttpServer server;
    private final ExecutorService pool;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private boolean paymentsPaid;

    private LocalBackend(int port) throws IOException {
        store = new Store(Paths.get(System.getProperty("chc.backend.seed", "stubs/backend/seed")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        routes();
    }

    /** Starts the server on the loopback port (0 = any free one). */
    public static LocalBackend start(int port) {
        try {
            LocalBackend b = new LocalBackend(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("local backend failed to start", e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ---- for tests: the live store ------------------------------------------------------------

    /** Billing stand-in switch: false (the default) declines every charge. */
    public synchronized void setPaymentsPaid(boolean paid) {
        paymentsPaid = paid;
    }

    /** The stored account with this email (live object), or null. */
    public synchronized JsonObject user(String email) {
        return userByEmail(email);
    }

    /** The live collection of a kind, e.g. "orders", "comments", "devices", "appConfigs", "messages". */
    public synchronized JsonArray list(String kind) {
        return store.list(kind);
    }

    /** The live item of a kind with this id, or null. */
    public synchronized JsonObject find(String kind, String id) {
        return store.find(kind, "id", id);
    }

    /** Signs the account in as the Firebase stand-in would and returns its ID token (no "Bearer "). */
    public synchronized String tokenFor(String email) {
        JsonObject u = userByEmail(email);
        return u == null ? null : issueToken(u);
    }

    /** "METHOD path?query" of every request served so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- routing table --------------------------------------------------------------------------

    private void on(String method, String pattern, Auth auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    private void routes() {
        // Firebase Auth stand-in and accounts
        on("POST", "auth/signIn", Auth.NONE, this::signIn);
        on("POST", "account/registration", Auth.NONE, this::register);
        on("POST", "account/requestPasswordReset", Auth.NONE, this::passwordReset);
        on("GET", "profile", Auth.USER, r -> data(profileOf(r.user, "1".equals(r.headers.get("x-generate-customtoken")))));
        on("PUT", "profile", Auth.USER, this::updateProfile);
        on("PUT", "profile/changePassword", Auth.USER, this::changePassword);
        on("POST", "profile/photo", Auth.USER, this::uploadPhoto);
        on("GET", "profile/data/{key}", Auth.USER, r -> data(obj("name", r.vars.get("key"), "value", str(child(r.user, "data"), r.vars.get("key")))));
        on("PUT", "profile/data/{key}", Auth.USER, this::putData);
        on("GET", "profile/cards", Auth.USER, r -> page(r, objects(arr(r.user, "memberCards"))));
        on("GET", "profile/history/transactions", Auth.USER, r -> page(r, reversed(objects(arr(r.user, "history")))));
        // favourites
        on("GET", "profile/favorites", Auth.USER, r -> obj("items", toArray(favourites(r.user, null))));
        on("GET", "profile/favorites/image", Auth.USER, r -> page(r, favourites(r.user, true)));
        on("GET", "profile/favorites/video", Auth.USER, r -> page(r, favourites(r.user, false)));
        on("POST", "profile/favorites/{type}", Auth.USER, this::addFavourite);
        on("DELETE", "profile/favorites/{type}/{ids}", Auth.USER, this::removeFavourites);
        // playlist
        on("GET", "profile/playlist", Auth.USER, r -> playlist(r.user));
        on("POST", "profile/playlist", Auth.USER, this::addToPlaylist);
        on("PUT", "profile/playlist/order", Auth.USER, this::reorderPlaylist);
        on("DELETE", "profile/playlist/{order}", Auth.USER, this::removeFromPlaylist);
        // push settings
        on("GET", "profile/notifications/configs", Auth.USER, r -> obj("items", toArray(filter(store.list("notificationConfigs"), "uid", str(r.user, "uid")))));
        on("GET", "profile/notifications/configs/{deviceToken}", Auth.NONE, this::deviceConfig);
        on("POST", "profile/notifications/configs", Auth.OPTIONAL, this::setDeviceConfig);
        // messages inbox
        on("GET", "messages", Auth.OPTIONAL, this::messages);
        on("GET", "messages/unread_count", Auth.USER, r -> obj("unread_count", unread(r.user)));
        on("POST", "messages/subscribe", Auth.OPTIONAL, r -> subscription(r, true));
        on("POST", "messages/unsubscribe", Auth.OPTIONAL, r -> subscription(r, false));
        on("GET", "messages/{id}", Auth.OPTIONAL, this::message);
        on("DELETE", "messages/{id}", Auth.USER, this::deleteMessage);
        // comments
        on("GET", "comments/sermonPackages/{id}", Auth.OPTIONAL, this::comments);
        on("POST", "comments/sermonPackages", Auth.USER, this::postComment);
        // live chat
        on("POST", "chat/token", Auth.USER, r -> obj("success", true, "token", "chat-" + str(r.user, "uid") + "-" + UUID.randomUUID()));
        on("PUT", "chat/channel/{liveId}", Auth.OPTIONAL, this::chatChannel);
        on("GET", "chat/channel/banned/{channelId}", Auth.USER, r -> obj("success", true, "banned", bool(r.user, "chatBanned")));
        // cards, giving, gateway
        on("GET", "payment/store/products", Auth.NONE, r -> list(sorted(objects(store.list("products")), "order")));
        on("GET", "payment/cardTokens", Auth.USER, r -> page(r, cardsWithoutToken(r.user)));
        on("POST", "payment/cardTokens", Auth.USER, this::addCard);
        on("GET", "payment/cardTokens/{id}", Auth.USER, this::cardToken);
        on("PUT", "payment/cardTokens/{id}", Auth.USER, this::editCard);
        on("DELETE", "payment/cardTokens/{id}", Auth.USER, this::deleteCard);
        on("POST", "payment/transactions/orders", Auth.USER, this::createOrder);
        on("POST", "service/token-api", Auth.NONE, this::gatewayToken);
        on("POST", "service/payment-api", Auth.NONE, this::gatewayCharge);
        // content
        on("GET", "content/chc/appConfigs/{name}", Auth.NONE, this::appConfig);
        on("GET", "content/chc/home/feed", Auth.NONE, r -> page(r, objects(store.list("feed"))));
        on("GET", "content/chc/webcastServices/status", Auth.NONE, r -> data(store.resolve(store.list("webcastStatus").get(0))));
        on("GET", "content/chc/events/types", Auth.NONE, r -> list(sorted(objects(store.list("eventTypes")), "order")));
        on("GET", "content/chc/events/all", Auth.NONE, r -> page(r, search(r, events(null, ""))));
        on("GET", "content/chc/events/{type}/featured", Auth.NONE, this::featuredEvents);
        on("GET", "content/chc/events/{type}", Auth.NONE, this::eventList);
        on("GET", "content/chc/events/{type}/{id}", Auth.NONE, r -> detail(events(r.vars.get("type"), "").stream()
                .filter(e -> r.vars.get("id").equals(str(e, "id"))).findFirst().orElse(null)));
        on("GET", "content/chc/{kind}", Auth.NONE, r -> LISTED.contains(r.vars.get("kind"))
                ? page(r, search(r, objects(store.list(r.vars.get("kind"))))) : notFound("List"));
        on("GET", "content/chc/{kind}/{id}", Auth.NONE, r -> LISTED.contains(r.vars.get("kind"))
                ? detail(store.find(r.vars.get("kind"), "id", r.vars.get("id"))) : notFound("Item"));
        on("GET", "feeds/citynewsFeed", Auth.NONE, r -> page(r, search(r, objects(store.list("news")))));
        on("GET", "feeds/cityradio", Auth.NONE, this::radio);
        // files the content links to
        on("GET", "media/{name}", Auth.NONE, this::media);
        on("GET", "pages/{name}", Auth.NONE, r -> new Reply(200, "text/html; charset=utf-8", Media.html(r.vars.get("name"))));
        on("GET", "share/{kind}/{id}", Auth.NONE, r -> new Reply(200, "text/html; charset=utf-8", Media.html(r.vars.get("kind") + " " + r.vars.get("id"))));
        // Mixpanel's posts are accepted and dropped
        for (String p : new String[]{"track", "engage", "groups", "decide"}) on("*", p, Auth.NONE, r -> new JsonObject());
    }

    // ---- HTTP plumbing --------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = serve(ex);
        } catch (Exception e) {
            reply = json(500, obj("error", String.valueOf(e)));
        }
        byte[] bytes = reply.bytes;
        if (reply.type.startsWith("application/json")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{base}", baseUrl).replace("{host}", baseUrl.substring(7)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply serve(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) r.json = JsonParser.parseString(text).getAsJsonObject();

        List<String> segs = new ArrayList<>();
        for (String s : rawPath.split("/")) if (!s.isEmpty()) segs.add(decode(s));
        synchronized (this) {
            requests.add(r.method + " " + String.join("/", segs) + (rawQuery == null ? "" : "?" + rawQuery));
            for (Route route : routes) {
                if (!route.method.equals("*") && !route.method.equals(r.method)) continue;
                if (!match(route.pattern, segs, r.vars)) continue;
                if (route.auth != Auth.NONE) {
                    String token = bearer(r.headers.get("authorization"));
                    if (token == null || !token.isEmpty()) {
                        String uid = token == null ? null : tokens.get(token);
                        if (uid == null) return json(401, obj("error", "Invalid or expired ID token"));
                        r.user = store.find("users", "uid", uid);
                    } else if (route.auth == Auth.USER) {
                        return json(401, obj("error", "Authorization required"));
                    }
                }
                Object out = route.handler.handle(r);
                return out instanceof Reply ? (Reply) out : json(200, (JsonElement) out);
            }
        }
        return json(404, obj("error", "No such path: " + String.join("/", segs)));
    }

    private static boolean match(String[] pattern, List<String> segs, Map<String, String> vars) {
        if (pattern.length != segs.size()) return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) found.put(pattern[i].substring(1, pattern[i].length() - 1), segs.get(i));
            else if (!pattern[i].equals(segs.get(i))) return false;
        }
        vars.putAll(found);
        return true;
    }

    /** The token of "Bearer <t>", also of "Bearer Bearer <t>"; "" for no header; null for any other form. */
    private static String bearer(String header) {
        String t = header == null ? "" : header.trim();
        if (t.isEmpty()) return "";
        if (!t.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        while (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        return t;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply refuse(String message) {
        return json(200, obj("error", message));
    }

    private static Reply notFound(String what) {
        return json(404, obj("error", what + " not found"));
    }

    // ---- JSON helpers ---------------------------------------------------------------------------

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    private static JsonObject data(JsonElement item) {
        return obj("data", item);
    }

    private Object detail(JsonObject item) {
        return item == null ? notFound("Item") : data(store.resolve(item));
    }

    private JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(store.resolve(o));
        return a;
    }

    private JsonObject list(List<JsonObject> items) {
        return obj("total", items.size(), "items", toArray(items));
    }

    /** page/per_page paging; without either parameter the whole list is sent. */
    private JsonObject page(Req r, List<JsonObject> items) {
        if (!r.query.containsKey("page") && !r.query.containsKey("per_page")) return list(items);
        int perPage = Math.max(1, r.qi("per_page", 10)), from = (Math.max(1, r.qi("page", 1)) - 1) * perPage;
        List<JsonObject> part = from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + perPage));
        return obj("total", part.isEmpty() ? 0 : items.size(), "items", toArray(part));
    }

    /** query= (case-insensitive, in the title-like fields) and tags= (any of the ids) filters. */
    private List<JsonObject> search(Req r, List<JsonObject> items) {
        String q = r.q("query").trim().toLowerCase(Locale.ROOT);
        Set<String> tags = new HashSet<>();
        for (String t : r.q("tags").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject raw : items) {
            JsonObject o = store.resolve(raw).getAsJsonObject();
            if (!q.isEmpty()) {
                StringBuilder text = new StringBuilder();
                for (String f : QUERY_FIELDS) text.append(str(o, f)).append('\n');
                if (o.has("speaker")) text.append(str(o.getAsJsonObject("speaker"), "name")).append('\n');
                if (o.has("venue")) text.append(str(o.getAsJsonObject("venue"), "title"));
                if (!text.toString().toLowerCase(Locale.ROOT).contains(q)) continue;
            }
            if (!tags.isEmpty() && objects(arr(o, "tags")).stream().noneMatch(t -> tags.contains(str(t, "id")))) continue;
            out.add(raw);
        }
        return out;
    }

    private static List<JsonObject> filter(JsonArray items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(items)) if (value.equals(str(o, field))) out.add(o);
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> items, String field) {
        items.sort(Comparator.comparingDouble(o -> o.has(field) ? o.get(field).getAsDouble() : 0));
        return items;
    }

    private static List<JsonObject> reversed(List<JsonObject> items) {
        Collections.reverse(items);
        return items;
    }

    private static String now() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString();
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- accounts -------------------------------------------------------------------------------

    private JsonObject userByEmail(String email) {
        for (JsonObject u : objects(store.list("users"))) if (str(u, "email").equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    /**
     * These tokens are opaque strings that stay valid in memory until the server stops. They never
     * expire, unlike Firebase ID tokens, which are signed JWTs that lapse after an hour.
     */
    private String issueToken(JsonObject u) {
        String token = "idt." + str(u, "uid") + "." + UUID.randomUUID();
        tokens.put(token, str(u, "uid"));
        return token;
    }

    private Object signIn(Req r) {
        String email = str(r.json, "email"), password = str(r.json, "password");
        if (email.isEmpty() || password.isEmpty()) return json(400, obj("error", "Given String is empty or null"));
        JsonObject u = userByEmail(email);
        if (u == null) return json(400, obj("error", "There is no user record corresponding to this identifier. The user may have been deleted."));
        if (!password.equals(str(u, "password"))) return json(400, obj("error", "The password is invalid or the user does not have a password."));
        return obj("uid", str(u, "uid"), "idToken", issueToken(u), "email", str(u, "email"), "emailVerified", bool(u, "emailVerified"));
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private Object register(Req r) {
        String email = str(r.json, "email").trim(), password = str(r.json, "password");
        if (!validEmail(email)) return refuse("The email address is badly formatted.");
        if (password.length() < 6) return refuse("The given password is invalid. [ Password should be at least 6 characters ]");
        if (userByEmail(email) != null) return refuse("The email address is already in use by another account.");
        JsonObject profile = obj("displayName", str(r.json, "displayName", "name"), "locale", "en", "photoUrl", "");
        for (String k : new String[]{"phone", "country", "dob", "gender", "locale"}) if (r.json.has(k)) profile.add(k, r.json.get(k));
        JsonObject u = obj("uid", store.newId("u"), "email", email, "password", password, "emailVerified", false,
                "profile", profile, "data", new JsonObject());
        store.list("users").add(u);
        return obj("success", true, "uid", str(u, "uid"), "message", "A verification email has been sent to " + email);
    }

    private Object passwordReset(Req r) {
        String email = str(r.json, "email");
        if (userByEmail(email) == null) return obj("success", false, "message", "There is no user record corresponding to this identifier.");
        store.list("passwordResets").add(obj("email", email, "requestedAt", now()));
        return obj("success", true, "message", "A password reset email has been sent to " + email);
    }

    private JsonObject profileOf(JsonObject u, boolean customToken) {
        JsonObject o = obj("uid", str(u, "uid"), "email", str(u, "email"), "emailVerified", bool(u, "emailVerified"),
                "profile", child(u, "profile").deepCopy(), "success", true);
        if (customToken) o.addProperty("customToken", "ct." + str(u, "uid") + "." + UUID.randomUUID());
        return o;
    }

    private Object updateProfile(Req r) {
        String email = str(r.json, "email").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(str(r.user, "email"))) {
            if (!validEmail(email)) return refuse("The email address is badly formatted.");
            if (userByEmail(email) != null) return refuse("The email address is already in use by another account.");
            r.user.addProperty("email", email);
        }
        JsonObject profile = child(r.user, "profile");
        for (String k : new String[]{"displayName", "dob", "country", "gender", "locale", "phone", "nric"}) {
            if (r.json.has(k) && !r.json.get(k).isJsonNull()) profile.add(k, r.json.get(k));
        }
        JsonObject out = profileOf(r.user, false);
        out.addProperty("message", "Your profile has been updated");
        return data(out);
    }

    private Object changePassword(Req r) {
        String current = str(r.json, "currentPassword"), next = str(r.json, "password", "newPassword");
        if (!current.equals(str(r.user, "password"))) return refuse("Wrong password");
        if (next.length() < 6) return refuse("The given password is invalid. [ Password should be at least 6 characters ]");
        r.user.addProperty("password", next);
        return obj("success", true, "message", "Your password has been updated");
    }

    private Object uploadPhoto(Req r) {
        byte[] file = multipartFile(r, "file");
        if (file == null || file.length == 0) return refuse("No photo was uploaded");
        String name = "upload-" + str(r.user, "uid") + "-" + store.newId("p") + ".jpg";
        uploads.put(name, file);
        String url = "{base}media/" + name;
        child(r.user, "profile").addProperty("photoUrl", url);
        return obj("success", true, "uid", str(r.user, "uid"), "photoUrl", url);
    }

    /** The bytes of the multipart/form-data part with this name, or null. */
    private static byte[] multipartFile(Req r, String field) {
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start + delim.length);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"" + field + "\"")) return Arrays.copyOfRange(body, headEnd + 4, next - 2);
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Object putData(Req r) {
        String key = r.vars.get("key"), value = str(r.json, "value");
        if (key.equals("giving.card.default") && !value.isEmpty() && card(r.user, value) == null) return refuse("Unknown card");
        child(r.user, "data").addProperty(key, value);
        return data(obj("success", true, "name", key, "value", value));
    }

    // ---- favourites -----------------------------------------------------------------------------

    /** The user's favourites, newest first: images (true), everything else (false) or all (null). */
    private List<JsonObject> favourites(JsonObject u, Boolean images) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : reversed(objects(arr(u, "favorites")))) {
            boolean image = str(f, "contentType").equals("image");
            JsonObject item = store.byId(str(f, "objectId"));
            if (item == null || (images != null && images != image)) continue;
            JsonObject o = store.resolve(item).getAsJsonObject();
            o.addProperty("order", str(f, "id"));
            if (image) o.addProperty("contentType", "image");
            out.add(o);
        }
        return out;
    }

    private Object addFavourite(Req r) {
        String objectId = str(r.json, "objectId"), type = r.vars.get("type");
        JsonObject item = store.byId(objectId);
        if (item == null) return notFound("Item");
        String stored = type.equals("image") ? "image" : str(item, "contentType");
        JsonArray favs = arr(r.user, "favorites");
        boolean present = objects(favs).stream().anyMatch(f -> objectId.equals(str(f, "objectId")) && stored.equals(str(f, "contentType")));
        if (!present) favs.add(obj("id", store.newId("fav"), "contentType", stored, "objectId", objectId, "createdAt", now()));
        return obj("success", true);
    }

    private Object removeFavourites(Req r) {
        Set<String> ids = new HashSet<>(Arrays.asList(r.vars.get("ids").split(",")));
        String type = r.vars.get("type");
        JsonArray favs = arr(r.user, "favorites");
        int before = favs.size();
        for (int i = favs.size() - 1; i >= 0; i--) {
            JsonObject f = favs.get(i).getAsJsonObject();
            if (ids.contains(str(f, "objectId")) && type.equals(str(f, "contentType"))) favs.remove(i);
        }
        return favs.size() == before ? notFound("Favourite") : obj("success", true, "items", new JsonArray());
    }

    // ---- playlist -------------------------------------------------------------------------------

    private JsonObject playlist(JsonObject u) {
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject e : objects(arr(u, "playlist"))) {
            JsonObject song = store.find("cityWorship", "id", str(e, "songId"));
            if (song == null) continue;
            JsonObject o = store.resolve(song).getAsJsonObject();
            o.addProperty("order", str(e, "order"));
            songs.add(o);
        }
        JsonObject out = list(songs);
        out.addProperty("success", true);
        return out;
    }

    private Object addToPlaylist(Req r) {
        String songId = str(r.json, "objectId");
        if (store.find("cityWorship", "id", songId) == null) return notFound("Song");
        JsonArray entries = arr(r.user, "playlist");
        if (objects(entries).stream().anyMatch(e -> songId.equals(str(e, "songId")))) return refuse("This song is already in your playlist");
        entries.add(obj("order", store.newId("pl"), "songId", songId));
        return playlist(r.user);
    }

    private Object removeFromPlaylist(Req r) {
        JsonArray entries = arr(r.user, "playlist");
        for (int i = 0; i < entries.size(); i++) {
            if (r.vars.get("order").equals(str(entries.get(i).getAsJsonObject(), "order"))) {
                entries.remove(i);
                return playlist(r.user);
            }
        }
        return notFound("Playlist entry");
    }

    private Object reorderPlaylist(Req r) {
        JsonArray entries = arr(r.user, "playlist");
        List<String> wanted = new ArrayList<>();
        for (JsonElement e : arr(r.json, "items")) wanted.add(e.getAsString());
        List<String> have = new ArrayList<>();
        for (JsonObject e : objects(entries)) have.add(str(e, "songId"));
        List<String> a = new ArrayList<>(wanted), b = new ArrayList<>(have);
        Collections.sort(a);
        Collections.sort(b);
        if (!a.equals(b)) return refuse("The new order must name every song of the playlist once");
        JsonArray next = new JsonArray();
        for (String id : wanted) next.add(find(entries, "songId", id));
        r.user.add("playlist", next);
        return playlist(r.user);
    }

    private static JsonObject find(JsonArray a, String field, String value) {
        for (JsonObject o : objects(a)) if (value.equals(str(o, field))) return o;
        return null;
    }

    // ---- push settings and messages -------------------------------------------------------------

    private Object deviceConfig(Req r) {
        JsonObject c = store.find("notificationConfigs", "deviceToken", r.vars.get("deviceToken"));
        return data(c != null ? c.deepCopy() : obj("deviceToken", r.vars.get("deviceToken"), "status", false));
    }

    private Object setDeviceConfig(Req r) {
        String device = str(r.json, "deviceToken");
        if (device.isEmpty()) return refuse("deviceToken is required");
        JsonObject c = store.find("notificationConfigs", "deviceToken", device);
        if (c == null) store.list("notificationConfigs").add(c = obj("deviceToken", device));
        c.add("status", el(r.json.has("status") && r.json.get("status").getAsBoolean()));
        c.addProperty("deviceType", str(r.json, "deviceType"));
        if (r.user != null) c.addProperty("uid", str(r.user, "uid"));
        return obj("success", true, "status", c.get("status"));
    }

    private Object subscription(Req r, boolean on) {
        String id = str(r.json, "registration_id");
        if (id.isEmpty()) return refuse("registration_id is required");
        JsonObject d = store.find("devices", "registration_id", id);
        if (d == null) store.list("devices").add(d = obj("registration_id", id));
        d.addProperty("subscribed", on);
        d.add("uid", r.user == null ? JsonNull.INSTANCE : r.user.get("uid"));
        return obj("success", true);
    }

    private List<JsonObject> inbox(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> deleted = u == null ? Set.of() : strings(arr(child(u, "messages"), "deleted"));
        Set<String> read = u == null ? Set.of() : strings(arr(child(u, "messages"), "read"));
        for (JsonObject m : objects(store.list("messages"))) {
            if (deleted.contains(str(m, "id"))) continue;
            JsonObject o = m.deepCopy();
            o.addProperty("state", u == null || read.contains(str(m, "id")) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static Set<String> strings(JsonArray a) {
        Set<String> s = new HashSet<>();
        for (JsonElement e : a) s.add(e.getAsString());
        return s;
    }

    private int unread(JsonObject u) {
        return (int) inbox(u).stream().filter(m -> m.get("state").getAsInt() == 0).count();
    }

    private Object messages(Req r) {
        JsonObject out = page(r, inbox(r.user));
        out.addProperty("unread_count", r.user == null ? 0 : unread(r.user));
        return out;
    }

    private Object message(Req r) {
        String id = r.vars.get("id");
        boolean known = inbox(r.user).stream().anyMatch(m -> id.equals(str(m, "id")));
        if (!known) return notFound("Message");
        if (r.user != null) {
            JsonArray read = arr(child(r.user, "messages"), "read");
            if (!strings(read).contains(id)) read.add(id);
        }
        return data(find(toArray(inbox(r.user)), "id", id));
    }

    private Object deleteMessage(Req r) {
        String id = r.vars.get("id");
        if (inbox(r.user).stream().noneMatch(m -> id.equals(str(m, "id")))) return notFound("Message");
        arr(child(r.user, "messages"), "deleted").add(id);
        return obj("success", true);
    }

    // ---- comments and chat ----------------------------------------------------------------------

    private Object comments(Req r) {
        String id = r.vars.get("id");
        if (store.find("servicePackages", "id", id) == null) return notFound("Service package");
        JsonObject out = page(r, reversed(filter(store.list("comments"), "OBJECT_ID", id)));
        out.addProperty("success", true);
        return out;
    }

    private Object postComment(Req r) {
        String id = str(r.json, "objectId"), text = str(r.json, "text").trim();
        if (store.find("servicePackages", "id", id) == null) return notFound("Service package");
        if (text.isEmpty()) return refuse("Please enter a comment");
        JsonObject profile = child(r.user, "profile");
        store.list("comments").add(obj("id", store.newId("cmt"), "contentType", "comments", "OBJECT_ID", id, "appId", "chc",
                "text", text, "author", str(profile, "displayName"), "displayImage", str(profile, "photoUrl"),
                "uid", str(r.user, "uid"), "show", true, "modified", now()));
        return obj("success", true, "total", filter(store.list("comments"), "OBJECT_ID", id).size());
    }

    private Object chatChannel(Req r) {
        String liveId = r.vars.get("liveId");
        JsonObject status = store.list("webcastStatus").get(0).getAsJsonObject();
        if (find(arr(status, "live"), "id", liveId) == null) return notFound("Live session");
        LocalDate day = LocalDate.now(ZoneOffset.ofHours(8));
        String channel = liveId + "-" + day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
        return obj("success", true, "id", channel, "banned", bool(r.user, "chatBanned"));
    }

    // ---- cards, giving and the gateway stand-in --------------------------------------------------

    private static JsonObject card(JsonObject u, String id) {
        return find(arr(u, "cards"), "id", id);
    }

    private static List<JsonObject> cardsWithoutToken(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(arr(u, "cards"))) {
            JsonObject o = c.deepCopy();
            o.remove("token");
            out.add(o);
        }
        return out;
    }

    private Object addCard(Req r) {
        String name = str(r.json, "name").trim(), type = str(r.json, "cardType").trim();
        if (name.isEmpty() || type.isEmpty()) return refuse("Card name and type are required");
        String id = store.newId("card");
        arr(r.user, "cards").add(obj("id", id, "card_type", type.toLowerCase(Locale.ROOT), "name", name,
                "expiry", str(r.json, "expiry"), "token", ""));
        return data(obj("success", true, "cardId", id));
    }

    private Object cardToken(Req r) {
        JsonObject c = card(r.user, r.vars.get("id"));
        if (c == null) return notFound("Card");
        if (!str(r.user, "password").equals(r.headers.getOrDefault("x-token-password", ""))) {
            return data(obj("success", false, "message", "Wrong password"));
        }
        JsonObject o = c.deepCopy();
        o.addProperty("success", true);
        return data(o);
    }

    private Object editCard(Req r) {
        JsonObject c = card(r.user, r.vars.get("id"));
        if (c == null) return notFound("Card");
        for (String k : new String[]{"name", "expiry", "token"}) if (r.json.has(k)) c.addProperty(k, str(r.json, k));
        return obj("success", true);
    }

    private Object deleteCard(Req r) {
        JsonArray cards = arr(r.user, "cards");
        JsonObject c = card(r.user, r.vars.get("id"));
        if (c == null) return notFound("Card");
        cards.remove(c);
        JsonObject data = child(r.user, "data");
        if (r.vars.get("id").equals(str(data, "giving.card.default"))) data.addProperty("giving.card.default", "");
        return obj("success", true);
    }

    private Object createOrder(Req r) {
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonObject item : objects(arr(r.json, "items"))) {
            JsonObject product = store.find("products", "id", str(item, "id", "productId", "product_id"));
            if (product == null) return refuse("Unknown donation item");
            double price = Double.parseDouble(str(item, "unitPrice", "unit_price", "price").isEmpty() ? "0" : str(item, "unitPrice", "unit_price", "price"));
            int qty = str(item, "qty", "quantity").isEmpty() ? 1 : Integer.parseInt(str(item, "qty", "quantity"));
            if (price <= 0 || qty <= 0) return refuse("Please enter an amount above 0");
            total += price * qty;
            lines.add(obj("productId", str(product, "id"), "productLabel", str(product, "label"), "unitPrice", price,
                    "qty", qty, "subtotal", money(price * qty)));
        }
        if (lines.size() == 0) return refuse("Please enter an amount to give");
        String orderId = store.newId("ORD");
        store.list("orders").add(obj("orderId", orderId, "uid", str(r.user, "uid"), "paymentMode", str(r.json, "paymentMode"),
                "status", "pending", "total", money(total), "createdAt", now(), "items", lines));
        return data(obj("success", true, "total", money(total), "orderId", orderId, "notifyUrl", "{base}payment/transactions/orders/" + orderId));
    }

    /** RedDot token-api stand-in: turns card details into a card token. */
    private Object gatewayToken(Req r) {
        String number = str(r.json, "card_no").replace(" ", "");
        JsonObject out = obj("mid", str(r.json, "mid"), "order_id", str(r.json, "order_id"), "payer_id", str(r.json, "payer_id"),
                "payer_email", str(r.json, "payer_email"), "transaction_type", "C", "ccy", str(r.json, "ccy"),
                "request_timestamp", now(), "created_timestamp", now());
        // A token is issued whenever the number has 12 to 19 digits and some expiry and CVV are
        // present. No checksum is run and no card network is asked.
        if (!number.matches("\\d{12,19}") || str(r.json, "exp_date").isEmpty() || str(r.json, "cvv2").isEmpty()) {
            out.addProperty("response_code", "-1");
            out.addProperty("response_msg", "Invalid card details");
            return out;
        }
        String token = "rdp-" + UUID.randomUUID();
        store.list("gatewayTokens").add(obj("token_id", token, "last4", number.substring(number.length() - 4), "exp_date", str(r.json, "exp_date")));
        out.addProperty("transaction_id", store.newId("TX"));
        out.addProperty("token_id", token);
        out.addProperty("response_code", "0");
        out.addProperty("response_msg", "successful");
        return out;
    }

    /** RedDot payment-api stand-in (billing): declined unless a test has set payments to paid. */
    private Object gatewayCharge(Req r) {
        JsonObject order = store.find("orders", "orderId", str(r.json, "order_id"));
        JsonObject out = obj("mid", str(r.json, "mid"), "order_id", str(r.json, "order_id"), "payer_id", str(r.json, "payer_id"),
                "request_amount", str(r.json, "amount"), "request_ccy", str(r.json, "ccy"), "transaction_type", "S",
                "request_timestamp", now(), "created_timestamp", now());
        String refusal = null;
        if (order == null) refusal = "Unknown order";
        else if ("paid".equals(str(order, "status"))) refusal = "Order already paid";
        else if (!str(r.json, "amount").isEmpty() && Math.abs(Double.parseDouble(str(r.json, "amount")) - Double.parseDouble(str(order, "total"))) > 0.001) refusal = "Amount does not match the order";
        else if (!paymentsPaid) refusal = "Transaction declined";
        if (refusal != null) {
            if (order != null && !"paid".equals(str(order, "status"))) order.addProperty("status", "declined");
            out.addProperty("response_code", "-1");
            out.addProperty("response_msg", refusal);
            return out;
        }
        String tx = store.newId("TX");
        order.addProperty("status", "paid");
        order.addProperty("transactionId", tx);
        JsonArray items = new JsonArray();
        for (JsonObject l : objects(order.getAsJsonArray("items"))) items.add(obj("productLabel", str(l, "productLabel"), "subtotal", str(l, "subtotal")));
        JsonObject owner = store.find("users", "uid", str(order, "uid"));
        arr(owner, "history").add(obj("transactionId", tx, "orderId", str(order, "orderId"), "total", str(order, "total"), "date", now(), "items", items));
        out.addProperty("transaction_id", tx);
        out.addProperty("authorized_amount", str(order, "total"));
        out.addProperty("authorized_ccy", "SGD");
        out.addProperty("response_code", "0");
        out.addProperty("response_msg", "successful");
        return out;
    }

    // ---- content --------------------------------------------------------------------------------

    private Object appConfig(Req r) {
        JsonObject c = store.find("appConfigs", "name", r.vars.get("name"));
        return c == null ? notFound("App config") : obj("name", str(c, "name"), "value", c.get("value").deepCopy());
    }

    /** Events of a type (null = all), on or after a date (yyyy-MM-dd; "" or "0" = all), by start date. */
    private List<JsonObject> events(String type, String since) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : objects(store.list("events"))) {
            if (type != null && objects(arr(e, "eventType")).stream().noneMatch(t -> type.equals(str(t, "id")))) continue;
            if (!since.isEmpty() && !since.equals("0") && str(e, "startDate").compareTo(since) < 0) continue;
            out.add(e);
        }
        out.sort(Comparator.comparing(e -> str(e, "startDate")));
        return out;
    }

    private Object eventList(Req r) {
        if (store.find("eventTypes", "id", r.vars.get("type")) == null) return notFound("Event type");
        return page(r, search(r, events(r.vars.get("type"), r.q("since"))));
    }

    private Object featuredEvents(Req r) {
        if (store.find("eventTypes", "id", r.vars.get("type")) == null) return notFound("Event type");
        JsonArray items = new JsonArray();
        for (JsonObject e : events(r.vars.get("type"), "")) {
            if (bool(e, "featured")) items.add(obj("id", str(e, "id"), "slide", e.get("slide").deepCopy(), "eventType", e.get("eventType").deepCopy()));
        }
        return obj("total", items.size(), "items", items);
    }

    private Object radio(Req r) {
        if (!r.q("p").isEmpty()) {
            JsonObject radio = store.find("radios", "id", r.q("p"));
            return radio == null ? notFound("Radio") : obj("status", "ok", "items", store.resolve(radio));
        }
        JsonObject out = list(objects(store.list("radios")));
        out.addProperty("status", "ok");
        return out;
    }

    private Object media(Req r) {
        String name = r.vars.get("name"), ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (uploads.containsKey(name)) return new Reply(200, "image/jpeg", uploads.get(name));
        if (Set.of("png", "jpg", "jpeg", "gif", "webp").contains(ext)) return new Reply(200, "image/png", Media.png(name));
        return new Reply(200, "audio/wav", Media.wav());
    }
}
