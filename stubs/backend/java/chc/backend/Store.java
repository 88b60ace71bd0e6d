/*
 * Stands in for the church backend's database: named collections ("kinds") of JSON objects loaded
 * from the seed files in stubs/backend/seed, plus an index of every content item by its id. A seed
 * object {"$ref":"kind/id", ...} stands for a copy of that item with the other keys laid over it.
 */
package chc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Store {
    /** Kinds whose items (and the items nested in them) can be found by id. */
    static final Set<String> CONTENT = Set.of("feed", "servicePackages", "cityWorship", "worshipVideos",
            "highlightVideos", "galleries", "events", "radios", "webcastStatus", "announcements",
            "promotions", "marketplaceListing", "speakers");

    private final Map<String, JsonArray> kinds = new LinkedHashMap<>();
    private final Map<String, JsonObject> index = new HashMap<>();
    private int serial = 1000;

    Store(Path dir) throws IOException {
        Set<Path> files = new TreeSet<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.json")) {
            ds.forEach(files::add);
        }
        for (Path f : files) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String kind : root.keySet()) {
                if (!kind.startsWith("_")) list(kind).addAll(root.getAsJsonArray(kind));
            }
        }
        for (String kind : CONTENT) {
            for (JsonElement e : list(kind)) indexTree(e);
        }
    }

    JsonArray list(String kind) {
        return kinds.computeIfAbsent(kind, k -> new JsonArray());
    }

    JsonObject find(String kind, String field, String value) {
        for (JsonObject o : objects(list(kind))) {
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    /** A content item with this id, wherever it sits (top level or nested), or null. */
    JsonObject byId(String id) {
        return index.get(id);
    }

    String newId(String prefix) {
        return prefix + "-" + (++serial);
    }

    private void indexTree(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) indexTree(c);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("$ref") && o.has("id") && o.get("id").isJsonPrimitive()) index.putIfAbsent(str(o, "id"), o);
            for (String k : o.keySet()) indexTree(o.get(k));
        }
    }

    /** A deep copy with every {"$ref":"kind/id"} replaced by the item it names. */
    JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) {
                JsonElement r = resolve(c);
                if (!r.isJsonNull()) out.add(r);
            }
            return out;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = e.getAsJsonObject();
        JsonObject out = new JsonObject();
        if (o.has("$ref")) {
            String[] ref = str(o, "$ref").split("/", 2);
            JsonObject target = find(ref[0], "id", ref[1]);
            if (target == null) return com.google.gson.JsonNull.INSTANCE;
            out = resolve(target).getAsJsonObject();
        }
        for (String k : o.keySet()) {
            if (!k.equals("$ref")) out.add(k, resolve(o.get(k)));
        }
        return out;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first of the keys that holds a non-null value, as text; "" when none does. */
    static String str(JsonObject o, String... keys) {
        if (o == null) return "";
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }
}
