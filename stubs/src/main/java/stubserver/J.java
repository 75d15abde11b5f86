// Stand-in for the melbelia back end (not the real one): small Gson helpers used by the stand-in server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class J {

    /** Object from key/value pairs; values are converted by {@link #el}. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) { j.add((String) kv[i], el(kv[i + 1])); }
        return j;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray arr = new JsonArray();
        for (Object it : items) { arr.add(el(it)); }
        return arr;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return a((Collection<?>) v);
        return new JsonPrimitive(v.toString());
    }

    static boolean has(JsonObject j, String k) { return j != null && j.has(k) && !j.get(k).isJsonNull(); }
    static String s(JsonObject j, String k) { return has(j, k) ? j.get(k).getAsString() : null; }

    static String s(JsonObject j, String k, String def) {
        String v = s(j, k);
        return v == null ? def : v;
    }

    static double d(JsonObject j, String k) { return has(j, k) ? j.get(k).getAsDouble() : 0; }
    static long l(JsonObject j, String k) { return has(j, k) ? j.get(k).getAsLong() : 0; }
    static int i(JsonObject j, String k) { return has(j, k) ? j.get(k).getAsInt() : 0; }
    static boolean b(JsonObject j, String k) { return has(j, k) && j.get(k).getAsBoolean(); }

    static JsonObject obj(JsonObject j, String k) {
        if (!has(j, k)) j.add(k, new JsonObject());
        return j.getAsJsonObject(k);
    }

    static JsonArray arr(JsonObject j, String k) {
        if (!has(j, k)) j.add(k, new JsonArray());
        return j.getAsJsonArray(k);
    }

    /** The objects of an array (a missing array gives an empty list). */
    static List<JsonObject> objs(JsonObject j, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(j, k)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonObject j, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(j, k)) out.add(e.getAsString());
        return out;
    }

    static JsonObject find(JsonObject j, String arrayKey, String field, String value) {
        for (JsonObject x : objs(j, arrayKey)) {
            if (value != null && value.equalsIgnoreCase(s(x, field))) return x;
        }
        return null;
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }
    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }
}
