// Stand-in for the melbelia back end (not the real one): the in-memory state of the stand-in server,
// loaded from data.json, with the lookups, billing cycles, usage sums and sessions both APIs share.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    final JsonObject db;
    final Keys keys = new Keys();
    final Map<String, Session> sessions = new HashMap<>();
    /** Texts the stand-in "sent" by SMS or e-mail (PIN codes, QR mails), newest last. */
    final List<JsonObject> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** kind: "modern" (API token), "oneuse" (token-one-use), "page" (web page cookie), "classic" (sessionId). */
    record Session(String customerId, String login, String kind, long expires) {
    }

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("data.json unreadable", e);
        }
    }

    // ---- lookups -------------------------------------------------------------------------

    JsonObject customer(String id) { return J.find(db, "customers", "id", id); }

    /** A login name is the customer's e-mail, document number or one of the line numbers. */
    JsonObject customerByLogin(String user) {
        if (user == null) return null;
        String u = user.trim();
        for (JsonObject c : J.objs(db, "customers")) {
            if (u.equalsIgnoreCase(J.s(c, "email")) || u.equalsIgnoreCase(J.s(c, "docNumber"))
                    || J.find(c, "lines", "msisdn", u) != null) return c;
        }
        return null;
    }

    JsonObject line(JsonObject customer, String msisdn) {
        JsonObject l = J.find(customer, "lines", "msisdn", msisdn);
        if (l == null) l = J.find(customer, "lines", "subscriberId", msisdn);
        if (l == null) throw new ApiError(404, "LINE_NOT_FOUND", "La línea " + msisdn + " no es de este cliente.");
        return l;
    }

    JsonObject product(String id) { return J.find(db, "products", "id", id); }
    JsonObject bundle(String id) { return J.find(db, "bundles", "id", id); }
    JsonObject lineProduct(JsonObject line) { return product(J.s(line, "productId")); }

    void checkPin(JsonObject customer, String pin) {
        if (pin == null || !pin.equals(J.s(customer, "pin"))) {
            throw new ApiError(403, "INVALID_PIN", "El código PIN no es correcto.");
        }
    }

    void sendText(JsonObject customer, String channel, String text) {
        outbox.add(J.o("customerId", J.s(customer, "id"), "channel", channel,
                "to", "SMS".equals(channel) ? J.s(customer, "phone") : J.s(customer, "email"), "text", text));
    }

    /** Adds a pending order to the customer and returns its id. */
    String order(JsonObject customer, String title, String description, String msisdn) {
        String id = "ORD-" + (1000 + J.arr(customer, "pendingOrders").size() + 1);
        J.arr(customer, "pendingOrders").add(J.o("title", title == null ? "Pedido " + id : title, "description", description,
                "daysAgo", 0, "msisdn", msisdn, "state", "PENDING"));
        return id;
    }

    // ---- sessions ------------------------------------------------------------------------

    String newSession(JsonObject customer, String login, String kind) {
        long exp = System.currentTimeMillis() / 1000 + ("oneuse".equals(kind) ? 600 : 3600);
        String token;
        if ("modern".equals(kind)) {
            token = keys.jwt(J.o("employeeId", J.s(customer, "id"), "user_name", login,
                    "user_email", J.s(customer, "email"), "firstName", J.s(customer, "name"),
                    "lastName", J.s(customer, "surname1"), "employeeType", "CUSTOMER", "employeeShift", null,
                    "exp", exp, "jti", Long.toHexString(random.nextLong())));
        } else {
            token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        }
        sessions.put(token, new Session(J.s(customer, "id"), login, kind, exp));
        return token;
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expires() < System.currentTimeMillis() / 1000) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    // ---- billing cycles --------------------------------------------------------------------

    static LocalDate today() { return LocalDate.now(); }

    /** First day of a cycle: back = 0 is the cycle that holds today, 1 the one before, ... */
    static LocalDate cycleStart(int cycleDay, int back) {
        LocalDate t = today();
        LocalDate anchor = t.withDayOfMonth(Math.max(1, Math.min(cycleDay, 28)));
        if (anchor.isAfter(t)) anchor = anchor.minusMonths(1);
        return anchor.minusMonths(back);
    }

    static LocalDate cycleEnd(int cycleDay, int back) { return cycleStart(cycleDay, back).plusMonths(1).minusDays(1); }

    static int cycleDay(JsonObject line) {
        int d = J.i(line, "cycleDay");
        return d == 0 ? 1 : d;
    }

    /** Date of a consumption record: its day inside its cycle, never later than today. */
    static LocalDate recordDate(JsonObject line, JsonObject rec) {
        LocalDate d = cycleStart(cycleDay(line), J.i(rec, "cycle")).plusDays(J.i(rec, "day"));
        return d.isAfter(today()) ? today() : d;
    }

    List<JsonObject> records(JsonObject line, int back) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : J.objs(db, "consumption")) {
            if (J.s(line, "msisdn").equals(J.s(r, "msisdn")) && J.i(r, "cycle") == back) out.add(r);
        }
        return out;
    }

    /** Sums of the records of one cycle of a line. */
    static final class Usage {
        long dataMb, roamDataMb, voiceSec, roamVoiceSec, sms, roamSms, premiumSms;
        int dataCount, voiceCount, roamDataCount, roamVoiceCount, roamSmsCount;
        double dataCharge, voiceCharge, smsCharge, roamDataCharge, roamVoiceCharge, roamSmsCharge;

        double charge() { return J.round2(dataCharge + voiceCharge + smsCharge + roamDataCharge + roamVoiceCharge + roamSmsCharge); }
    }

    Usage usage(JsonObject line, int back) {
        Usage u = new Usage();
        for (JsonObject r : records(line, back)) {
            long amount = J.l(r, "amount");
            double charge = J.d(r, "charge");
            boolean roam = J.b(r, "roaming");
            switch (J.s(r, "type")) {
                case "DATA":
                    if (roam) { u.roamDataMb += amount; u.roamDataCount++; u.roamDataCharge += charge; }
                    else { u.dataMb += amount; u.dataCount++; u.dataCharge += charge; }
                    break;
                case "VOICE":
                    if (roam) { u.roamVoiceSec += amount; u.roamVoiceCount++; u.roamVoiceCharge += charge; }
                    else { u.voiceSec += amount; u.voiceCount++; u.voiceCharge += charge; }
                    break;
                default:
                    if (roam) { u.roamSms += amount; u.roamSmsCount++; u.roamSmsCharge += charge; }
                    else { u.sms += amount; u.smsCharge += charge; }
                    if (J.b(r, "premium")) u.premiumSms += amount;
            }
        }
        return u;
    }

    /**
     * How one cycle's usage fills the line's allowances: the tariff first, then each extra bundle of
     * the same kind in the order they were bought. Each row: [id, name, type, unit, limit, spent,
     * price, unlimited(0/1), group].
     */
    List<Object[]> allowances(JsonObject line, int back) {
        Usage u = usage(line, back);
        List<Object[]> out = new ArrayList<>();
        JsonObject p = lineProduct(line);
        long data = u.dataMb, voice = u.voiceSec, roam = u.roamDataMb;
        if (p != null && J.has(p, "dataMb")) {
            long lim = J.l(p, "dataMb");
            long spent = Math.min(data, lim);
            data -= spent;
            out.add(new Object[] {J.s(p, "id"), J.s(p, "name"), "DATA", "MB", lim, spent, J.d(p, "price"), 0, "RATE"});
            long vlim = J.l(p, "voiceMin") * 60;
            boolean unl = vlim < 0;
            long vspent = unl ? voice : Math.min(voice, vlim);
            voice -= vspent;
            out.add(new Object[] {J.s(p, "id"), J.s(p, "name"), "VOICE", "SECONDS", unl ? 0L : vlim, vspent, 0.0, unl ? 1 : 0, "RATE"});
        }
        for (String id : J.strs(line, "extraBundles")) {
            JsonObject b = bundle(id);
            if (b == null) continue;
            long lim = J.l(b, "limit");
            long spent;
            String type = J.s(b, "type");
            if (type.startsWith("VOICE")) { spent = Math.min(voice, lim); voice -= spent; }
            else if ("ROAMING".equals(J.s(b, "group"))) { spent = Math.min(roam, lim); roam -= spent; }
            else { spent = Math.min(data, lim); data -= spent; }
            out.add(new Object[] {id, J.s(b, "name"), type, J.s(b, "unit"), lim, spent, J.d(b, "price"), 0, J.s(b, "group")});
        }
        return out;
    }
}
