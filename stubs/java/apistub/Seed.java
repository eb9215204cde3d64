// Stands in for the app's REST API server, which can't be had: loads its seed data
// (stubs/data/apistub/<name>.json on the class path as apistub/<name>.json).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@code Seed.load("catalog")} → the parsed JsonObject (cached; treat it as read-only and
 * {@code deepCopy()} an element before changing it). {@code Seed.array("catalog", "cars")} → one
 * array of it. {@code Seed.byId(array, id)} finds the element whose "id" (or "car_id") is id.
 */
public final class Seed {
    private static final Map<String, JsonObject> CACHE = new ConcurrentHashMap<>();

    private Seed() {
    }

    public static JsonObject load(String name) {
        return CACHE.computeIfAbsent(name, Seed::read);
    }

    private static JsonObject read(String name) {
        String res = "apistub/" + name + ".json";
        ClassLoader cl = Seed.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(res)) {
            if (in == null) throw new IllegalStateException("seed not on the class path: " + res);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + res, e);
        }
    }

    /** An array member of a seed file (empty when absent). */
    public static JsonArray array(String name, String key) {
        JsonElement e = load(name).get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    /** The element of arr whose "id" (or, failing that, "car_id") equals id; null if none. */
    public static JsonObject byId(JsonArray arr, int id) {
        return byField(arr, "id", id) != null ? byField(arr, "id", id) : byField(arr, "car_id", id);
    }

    /** The element of arr whose int field equals value; null if none. */
    public static JsonObject byField(JsonArray arr, String field, int value) {
        for (JsonElement e : arr) {
            if (!e.isJsonObject()) continue;
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && f.isJsonPrimitive()) {
                try {
                    if (f.getAsInt() == value) return e.getAsJsonObject();
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return null;
    }

    /** A string field ("" when absent or null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An int field (def when absent or not a number). */
    public static int num(JsonObject o, String field, int def) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    /** A double field (def when absent or not a number). */
    public static double dbl(JsonObject o, String field, double def) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return def;
        }
    }
}
