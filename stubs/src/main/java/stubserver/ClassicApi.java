// Stand-in for the melbelia back end (not the real one): the classic app's API under /classic/
// (com/melbelia/data/network/simyoapi/api/MelbeliaApi.java) and its push/campaign API under /api/
// (oblatro/api/OblatroApi.java). Classic answers are {header:{code, description, sessionId}, response}
// with code "100" for success, "201" wrong password, "997" expired session, "713" wrong customer.
// Every call after login carries the sessionId that login returned. The publicKey/apiSig query
// parameters the classic AuthInterceptor adds are accepted as sent. Amounts of data are bytes,
// voice seconds, dates epoch milliseconds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import stubserver.StubServer.Req;

final class ClassicApi {

    static final String C = "classic";
    static final long MB = 1048576L;

    static JsonObject ok(Req r, Object response) {
        return J.o("header", J.o("code", "100", "description", "OK", "sessionId", r.q("sessionId"), "codeDescription", "OK"), "response", response);
    }

    /** The customer of the sessionId query parameter; the {customerId} path must be that customer. */
    static JsonObject customer(Req r) {
        Store.Session s = r.store().session(r.q("sessionId"));
        if (s == null || !"classic".equals(s.kind())) throw new ApiError(401, "EXPIRED_SESSION", "La sesión ha caducado.", "997");
        if (r.var("customerId") != null && !r.var("customerId").equals(s.customerId())) {
            throw new ApiError(403, "INCORRECT_USER_ID", "Ese cliente no es el de la sesión.", "713");
        }
        return r.store().customer(s.customerId());
    }

    static JsonObject line(Req r) { return r.store().line(customer(r), r.q("msisdn")); }
    static long ms(LocalDate d) { return ModernApi.epochMs(d); }
    static int back(Req r) { return ModernApi.back(r.q("billCycle")); }

    static void register(StubServer s) {
        s.on("POST", C, "login", r -> {
            Store st = r.store();
            JsonObject c = st.customerByLogin(r.form("user"));
            String pass = st.keys.desOrPlain(r.form("password"));
            if (c == null || pass == null || !pass.equals(J.s(c, "password"))) {
                throw new ApiError(401, "PASSWORD_INCORRECT", "El usuario o la clave no son correctos.", "201");
            }
            String session = st.newSession(c, r.form("user"), "classic");
            return J.o("header", J.o("code", "100", "description", "OK", "sessionId", session, "codeDescription", "OK"),
                    "response", J.o("customerId", J.s(c, "id"), "sessionId", session));
        });
        s.on("GET", C, "logout", r -> {
            customer(r);
            r.store().sessions.remove(r.q("sessionId"));
            return ok(r, null);
        });
        s.on("POST", C, "forgotPassword", r -> {
            String a = r.form("documentNumber"), b = r.form("email");
            JsonObject c = r.store().customerByLogin(a);
            if (c == null) c = r.store().customerByLogin(b);
            if (c == null || !(J.s(c, "email").equalsIgnoreCase(a) || J.s(c, "email").equalsIgnoreCase(b))) {
                throw new ApiError(404, "CUSTOMER_NOT_FOUND", "No hay ningún cliente con esos datos.", "713");
            }
            r.store().sendText(c, "EMAIL", "Tu clave de acceso es " + J.s(c, "password"));
            JsonObject res = ok(r, null);
            res.getAsJsonObject("header").addProperty("description", "Te hemos enviado un e-mail con tu clave.");
            return res;
        });
        s.on("GET", C, "versionControl", r -> {
            JsonObject v = r.store().db.getAsJsonObject("version");
            return ok(r, J.o("key", "stand-in", "minAndroidOSSupport", J.s(v, "classicMinOs"),
                    "appMinVersionAndroid", J.s(v, "classicMin"), "appRecommendedVersionAndroid", J.s(v, "classicRecommended")));
        });
        s.on("POST", C, "pushRegister/{customerId}", r -> {
            JsonObject c = customer(r);
            if (r.q("token") == null) throw ApiError.bad("Falta el token del dispositivo.");
            J.arr(r.store().db, "pushTokens").add(J.o("customerId", J.s(c, "id"), "token", r.q("token"), "device", r.q("device")));
            return ok(r, null);
        });
        s.on("GET", C, "menu/{customerId}", r -> {
            customer(r);
            String pay = r.q("payType") == null ? "" : r.q("payType");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : r.store().db.getAsJsonArray("classicMenu")) {
                JsonArray m = e.getAsJsonArray();
                String id = m.get(0).getAsString();
                if ((id.equals("FACTURAS") && pay.equals("02")) || (id.equals("RECARGAS") && pay.equals("01"))) continue;
                out.add(J.o("id", id, "label", m.get(1).getAsString(), "url", null, "order", out.size() + 1));
            }
            return ok(r, J.o("menu", out));
        });
        s.on("GET", C, "subscriptions/{customerId}", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject l : J.objs(customer(r), "lines")) {
                if ("03".equals(J.s(l, "payType"))) continue; // the classic app knows mobile lines only
                JsonObject p = r.store().lineProduct(l);
                out.add(J.o("subscriberId", J.s(l, "subscriberId"), "msisdn", J.s(l, "msisdn"), "payType", J.s(l, "payType"),
                        "billCycleType", Store.cycleDay(l), "registerDate", ms(LocalDate.parse(J.s(l, "registerDate"))),
                        "mainProductId", J.s(p, "id"), "mainProductName", J.s(p, "name"),
                        "subStatesTypeWS", J.s(l, "state")));
            }
            return ok(r, J.o("subscriptions", out));
        });
        s.on("GET", C, "consumptionByCycle/{customerId}", r -> {
            JsonObject l = line(r);
            int count = Math.max(1, MoreApi.parse(r.q("billCycleCount"), 1));
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < count; i++) out.add(cycle(r.store(), l, back(r) + i));
            return ok(r, J.o("consumptionsByCycle", out));
        });
        s.on("GET", C, "consumptionDetailByCycle/{customerId}", r -> {
            JsonObject l = line(r);
            List<String> rows = new ArrayList<>();
            for (JsonObject rec : r.store().records(l, back(r))) {
                rows.add(Store.recordDate(l, rec) + "  " + J.s(rec, "type") + "  " + J.l(rec, "amount") + "  " + J.money(J.d(rec, "charge")) + " EUR");
            }
            String name = "detalle-" + J.s(l, "msisdn") + ".pdf";
            return ok(r, J.o("invoice", J.o("invoiceId", name, "filename", name,
                    "content", Base64.getEncoder().encodeToString(Pdf.text("Detalle de consumo " + J.s(l, "msisdn"), rows)))));
        });
        s.on("GET", C, "voiceCalls/{customerId}", r -> ok(r, J.o("voiceCalls", list(r, "VOICE", "voiceCallInfo", "voiceCallsTotal"))));
        s.on("GET", C, "messages/{customerId}", r -> ok(r, J.o("sms", list(r, "SMS", "messagesInfo", "messagesTotal"))));
        s.on("GET", C, "dataDaily/{customerId}", r -> {
            JsonObject l = line(r);
            List<Object> days = new ArrayList<>();
            int day = Store.cycleDay(l);
            for (LocalDate d = Store.cycleStart(day, back(r)); !d.isAfter(Store.cycleEnd(day, back(r))) && !d.isAfter(Store.today()); d = d.plusDays(1)) {
                for (int cat = 10; cat <= 12; cat++) { // a national row each day, premium and roaming rows where used
                    long bytes = 0;
                    double charge = 0;
                    boolean used = false;
                    for (JsonObject rec : r.store().records(l, back(r))) {
                        if ("DATA".equals(J.s(rec, "type")) && category(rec) == cat && Store.recordDate(l, rec).equals(d)) {
                            bytes += J.l(rec, "amount") * MB;
                            charge += J.d(rec, "charge");
                            used = true;
                        }
                    }
                    if (cat == 10 || used) days.add(J.o("category", cat, "charge", J.round2(charge), "date", ms(d), "duration", bytes));
                }
            }
            return ok(r, J.o("dataDaily", J.o("dataDailyInfo", days)));
        });
        s.on("GET", C, "graphs/{customerId}", r -> {
            // the keys the app reads: the cycle's days one by one and added up, or the last six cycles; each also in roaming
            boolean biannual = !"false".equalsIgnoreCase(r.q("biannual"));
            List<Object> graphs = new ArrayList<>();
            for (String roaming : List.of("", "Roaming")) {
                List<Object> each = new ArrayList<>(), accum = new ArrayList<>();
                JsonObject sum = null;
                for (Object[] p : ModernApi.points(r.store(), line(r), biannual, back(r))) {
                    @SuppressWarnings("unchecked")
                    JsonObject d = ModernApi.datum("", (List<JsonObject>) p[2], !roaming.isEmpty());
                    d.remove("date_label");
                    d.addProperty("date", ms((LocalDate) p[1]));
                    d.getAsJsonObject("data").addProperty("duration", J.l(d.getAsJsonObject("data"), "duration") * MB);
                    each.add(d);
                    if (sum == null) sum = d.deepCopy();
                    else for (String k : List.of("data", "voice", "messages")) {
                        JsonObject to = sum.getAsJsonObject(k), add = d.getAsJsonObject(k);
                        to.addProperty("duration", J.l(to, "duration") + J.l(add, "duration"));
                        to.addProperty("charge", J.round2(J.d(to, "charge") + J.d(add, "charge")));
                    }
                    sum.addProperty("date", ms((LocalDate) p[1]));
                    accum.add(sum.deepCopy());
                }
                if (biannual) graphs.add(J.o("key", "biannual" + roaming, "data", each));
                else graphs.addAll(List.of(J.o("key", "accum" + roaming, "data", accum), J.o("key", "daily" + roaming, "data", each)));
            }
            return ok(r, J.o("graphs", graphs));
        });
        s.on("GET", C, "installments/{customerId}", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : ModernApi.installments(customer(r))) {
                JsonObject i = (JsonObject) o;
                if (r.q("msisdn") != null && !r.q("msisdn").equals(J.s(i, "msisdn"))) continue;
                out.add(J.o("installmentID", J.s(i, "installment_id"), "msisdn", J.s(i, "msisdn"), "handsetBrand", J.s(i, "handset_brand"),
                        "handsetModel", J.s(i, "handset_model"), "iccid", J.s(i, "iccid"), "installmentStartDate", ms(LocalDate.parse(J.s(i, "installment_start_date"))),
                        "installmentPeriod", J.i(i, "installment_period"), "remainingPeriod", J.i(i, "remaining_period"),
                        "initialFee", J.d(i, "initial_fee"), "managementFee", J.d(i, "management_fee"), "installmentFee", J.d(i, "installment_fee")));
            }
            return ok(r, J.o("installments", out));
        });
        s.on("GET", C, "mgmHistory/{customerId}", r -> ok(r, J.o("mgmHistoryList", mgm(MoreApi.Mgm.history(customer(r))))));
        s.on("GET", C, "invoiceList/{customerId}", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : ModernApi.invoices(r.store(), customer(r), line(r))) {
                JsonObject i = (JsonObject) o;
                out.add(J.o("invoiceId", J.s(i, "invoice_id"), "invoiceNO", J.s(i, "invoice_number"),
                        "startDate", ms(LocalDate.parse(J.s(i, "start_date"))), "endDate", ms(LocalDate.parse(J.s(i, "end_date"))),
                        "charge", J.d(i, "charge"), "pendingCharge", J.d(i, "pending_charge")));
            }
            return ok(r, J.o("invoiceList", out));
        });
        s.on("GET", C, "downloadInvoice/{customerId}", r -> {
            JsonObject c = customer(r);
            JsonObject inv = ModernApi.invoice(r.store(), c, r.q("invoiceId"), r.q("invoiceNO"));
            return ok(r, J.o("invoice", J.o("invoiceId", J.s(inv, "id"), "filename", J.s(inv, "number") + ".pdf",
                    "content", Base64.getEncoder().encodeToString(Pdf.invoice(r.store(), c, inv)))));
        });
        s.on("GET", C, "voiceMail/{customerId}", r -> ok(r, J.o("status", J.s(line(r), "voicemail", "DEACTIVATED"))));
        s.on("POST", C, "voiceMail/{customerId}", r -> {
            JsonObject l = line(r);
            String op = r.q("operType") == null ? "" : r.q("operType");
            if (!op.equals("ADD") && !op.equals("DEL")) throw ApiError.bad("operType debe ser ADD o DEL.");
            if (op.equals("ADD") == "ACTIVATED".equals(J.s(l, "voicemail", "DEACTIVATED"))) {
                throw ApiError.bad("El buzón de voz ya está " + (op.equals("ADD") ? "activado." : "desactivado."));
            }
            l.addProperty("voicemail", op.equals("ADD") ? "ACTIVATED" : "DEACTIVATED");
            return ok(r, null);
        });
        s.on("GET", C, "pendingOrders/{customerId}", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : J.objs(customer(r), "pendingOrders")) {
                out.add(J.o("request", J.s(o, "title"), "state", J.s(o, "description"),
                        "date", ms(Store.today().minusDays(J.l(o, "daysAgo"))), "msisdn", J.s(o, "msisdn")));
            }
            return ok(r, J.o("pendingOrders", out));
        });
        s.on("GET", C, "zippingCare/{customerId}", r -> {
            List<String> out = new ArrayList<>();
            for (JsonObject z : J.objs(customer(r), "zipping")) {
                if (J.s(z, "subscriberId").equals(r.q("subscriberId")) && !J.b(z, "reported")) out.add(J.s(z, "popUp"));
            }
            return ok(r, J.o("popUps", out));
        });
        s.on("GET", C, "consumptionLimit/{customerId}", r -> ok(r, classicLimits(ModernApi.limits(line(r)))));
        s.on("PUT", C, "consumptionLimit/{customerId}", r -> {
            JsonObject l = line(r);
            int value = MoreApi.parse(r.q("limitValue"), 0);
            String spent = J.s(cycle(r.store(), l, 0), "chargeTotal");
            if ("total_limit".equals(r.q("limitName")) && value > 0 && value < Double.parseDouble(spent)) {
                throw ApiError.bad("Ya llevas " + spent.replace('.', ',') + " € gastados en este ciclo: elige un límite mayor.");
            }
            return ok(r, ModernApi.setLimit(l, String.valueOf(r.q("limitName")), value));
        });
        // ---- push / campaigns (oblatro); the classic paths are absolute, so they sit at the root ----
        s.on("PATCH", "api", "push-notification/MelbeliaAppAndroid/token", r -> MoreApi.push(r, true));
        s.on("POST", "api", "push-notification/MelbeliaAppAndroid/token/unregister", r -> MoreApi.push(r, false));
        s.on("POST", "api", "campaigns/report", r -> {
            String stat = J.s(r.json(), "action_stat_id");
            for (JsonObject c : J.objs(r.store().db, "customers")) {
                JsonObject z = J.find(c, "zipping", "statId", stat);
                if (z != null) {
                    z.addProperty("reported", true);
                    z.addProperty("decision", J.s(r.json(), "app_action_state"));
                    return null;
                }
            }
            throw new ApiError(404, "CAMPAIGN_NOT_FOUND", "No hay ninguna campaña " + stat + ".");
        });
    }

    static String camel(String snake) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char ch : snake.toCharArray()) {
            if (ch == '_') up = true;
            else {
                b.append(up ? Character.toUpperCase(ch) : ch);
                up = false;
            }
        }
        return b.toString();
    }

    static JsonObject classicLimits(JsonObject limits) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : limits.entrySet()) {
            JsonObject x = e.getValue().getAsJsonObject();
            out.add(camel(e.getKey()), J.o("name", J.s(x, "name"), "value", J.i(x, "value"), "active", J.b(x, "active"), "comboList", x.get("combo_list")));
        }
        return out;
    }

    /** Calls or messages of the chosen cycle, newest first, paged by start/count, with the total charge and count of the cycle. */
    static JsonObject list(Req r, String type, String listName, String totalName) {
        JsonObject l = line(r);
        int back = back(r);
        List<JsonObject> rows = new ArrayList<>();
        long total = 0;
        double charge = 0;
        for (JsonObject rec : r.store().records(l, back)) {
            if (!type.equals(J.s(rec, "type"))) continue;
            total += type.equals("SMS") ? J.l(rec, "amount") : 1;
            charge += J.d(rec, "charge");
            JsonObject row = J.o("category", category(rec),
                    "charge", J.d(rec, "charge"), "date", ms(Store.recordDate(l, rec)), "msisdn", J.s(rec, "other"));
            if (type.equals("VOICE")) {
                row.addProperty("duration", J.l(rec, "amount"));
                String dir = J.s(rec, "dir", "OUTGOING");
                row.addProperty("type", dir.equals("INCOMING") ? 2 : dir.equals("FORWARDED") ? 3 : 1);
            }
            rows.add(0, row);
        }
        if (rows.isEmpty()) throw new ApiError(404, "NO_RECORDS", "No hay " + (type.equals("SMS") ? "mensajes" : "llamadas") + " en este ciclo.");
        int start = Math.max(0, MoreApi.parse(r.q("start"), 1) - 1), count = MoreApi.parse(r.q("count"), -1); // from 1; -1: all
        if (count < 1) count = rows.size();
        int day = Store.cycleDay(l);
        return J.o("startDate", ms(Store.cycleStart(day, back)), "endDate", ms(Store.cycleEnd(day, back)),
                listName, rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + count)), totalName, consumptionTotal(charge, total));
    }

    static JsonObject consumptionTotal(double charge, long count) { return J.o("chargeTotal", J.round2(charge), "count", count); }

    /**
     * The classic category of a record: calls and data 10 national, 11 premium, 12 roaming; messages 13 SMS,
     * 14 premium SMS, 15 SMS in roaming, 16 MMS, 17 MMS in roaming (an SMS record with mms true is an MMS).
     */
    static int category(JsonObject rec) {
        boolean roam = J.b(rec, "roaming");
        if (!"SMS".equals(J.s(rec, "type"))) return J.b(rec, "premium") ? 11 : roam ? 12 : 10;
        if (J.b(rec, "mms")) return roam ? 17 : 16;
        return J.b(rec, "premium") ? 14 : roam ? 15 : 13;
    }

    /** Charge and count (messages by amount, calls one each) of the records of one type and category that match. */
    static JsonObject total(List<JsonObject> recs, String type, int category, Predicate<JsonObject> also) {
        double charge = 0;
        long count = 0;
        for (JsonObject rec : recs) {
            if (!type.equals(J.s(rec, "type")) || category(rec) != category || !also.test(rec)) continue;
            charge += J.d(rec, "charge");
            count += type.equals("SMS") ? J.l(rec, "amount") : 1;
        }
        return consumptionTotal(charge, count);
    }

    /** One cycle of the classic ConsumptionByCycle bean. */
    static JsonObject cycle(Store st, JsonObject l, int back) {
        Store.Usage u = st.usage(l, back);
        List<JsonObject> recs = st.records(l, back);
        Predicate<JsonObject> any = rec -> true, in = rec -> "INCOMING".equals(J.s(rec, "dir"));
        int day = Store.cycleDay(l);
        List<Object> data = new ArrayList<>(), voice = new ArrayList<>(), dataExtra = new ArrayList<>(), voiceExtra = new ArrayList<>(), roam = new ArrayList<>();
        long inData = 0, inVoice = 0, inRoam = 0;
        double bundles = 0;
        for (Object[] a : st.allowances(l, back)) {
            boolean isVoice = ((String) a[2]).startsWith("VOICE");
            long scale = isVoice ? 1 : MB;
            JsonObject b = J.o("limit", (long) a[4] * scale, "spent", (long) a[5] * scale, "currentBalance", Math.max(0, (long) a[4] - (long) a[5]) * scale,
                    "price", a[6], "expireTime", ms(Store.cycleEnd(day, back)), "status", "ACTIVE", "productId", a[0],
                    "productName", (int) a[7] == 1 ? a[1] + " LLAMADAS ILIMITADAS" : a[1], // how the app tells an unlimited bundle
                    "type", a[2], "unitType", isVoice ? "SECONDS" : "BYTES", "color", null, "invoiced", !"RATE".equals(a[8]), "rolloverList", List.of());
            if ("ROAMING".equals(a[8])) { roam.add(b); inRoam += (long) a[5]; }
            else if (isVoice) { ("RATE".equals(a[8]) ? voice : voiceExtra).add(b); inVoice += (long) a[5]; }
            else { ("RATE".equals(a[8]) ? data : dataExtra).add(b); inData += (long) a[5]; }
            if (!"RATE".equals(a[8])) bundles += (double) a[6];
        }
        JsonObject summary = J.o("spentDataNational", u.dataMb * MB, "spentVoiceNational", u.voiceSec, "spentMessagesNational", u.sms,
                "spentDataRoaming", u.roamDataMb * MB, "spentVoiceRoaming", u.roamVoiceSec, "spentMessagesRoaming", u.roamSms,
                "spentDataInBundles", inData * MB, "spentVoiceInBundles", inVoice, "spentMessagesInBundles", 0,
                "spentDataNotIncludedInBundles", (u.dataMb - inData) * MB, "spentVoiceNotIncludedInBundles", u.voiceSec - inVoice,
                "spentMessagesNotIncludedInBundles", u.sms, "spentDataRoamingInBundles", inRoam * MB, "spentVoiceRoamingInBundles", 0,
                "spentMessagesRoamingInBundles", 0, "spentDataRoamingNotIncludedInBundles", (u.roamDataMb - inRoam) * MB,
                "spentVoiceRoamingNotIncludedInBundles", u.roamVoiceSec, "spentMessagesRoamingNotIncludedInBundles", u.roamSms);
        return J.o("startDate", ms(Store.cycleStart(day, back)), "endDate", ms(Store.cycleEnd(day, back)), "billCycleNumber", back + 1,
                "chargeTotal", J.money(u.charge() + J.d(st.lineProduct(l), "price") + bundles), "chargeTotalBundles", J.money(bundles),
                "balance", J.money(J.d(l, "balance")), "summary", summary,
                "voice", total(recs, "VOICE", 10, any), "voicePremium", total(recs, "VOICE", 11, any), "data", consumptionTotal(u.dataCharge, u.dataMb * MB),
                "sms", total(recs, "SMS", 13, any), "smsPremium", total(recs, "SMS", 14, any), "mms", total(recs, "SMS", 16, any),
                "voiceOutgoingRoaming", total(recs, "VOICE", 12, in.negate()), "voiceIngoingRoaming", total(recs, "VOICE", 12, in),
                "dataRoaming", consumptionTotal(u.roamDataCharge, u.roamDataMb * MB),
                "smsRoaming", total(recs, "SMS", 15, any), "mmsRoaming", total(recs, "SMS", 17, any),
                "voiceBundles", voice, "voiceBundlesExtra", voiceExtra, "dataBundles", data, "dataBundlesExtra", dataExtra, "dataBundlesExtraRoaming", roam,
                "bundlePacks", List.of());
    }

    /** The modern invite-a-friend history in the classic MgmHistory names (camelCase, list*, dates in ms). */
    static JsonElement mgm(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(mgm(x)));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            String k = camel(x.getKey().replace("_mbs_", "_mb_"));
            if (k.endsWith("Info")) k = "list" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
            out.add(k, k.equals("activeDate") ? J.el(ms(LocalDate.parse(x.getValue().getAsString()))) : mgm(x.getValue()));
        }
        return out;
    }
}
