// Stand-in for the melbelia back end (not the real one): the modern app's API under /modern/, every
// Retrofit call of app/net/api/*.kt, auth/AuthApi.kt and app/network/api/WebServiceApi.kt. JSON field
// names are the ones on the app's DTOs (@c_2 = Gson @SerializedName, @JsonFieldName, @SerialName).
// Calls other than login, version check, password reset and push registration need
// "Authorization: Bearer <token from user/login>"; a refusal is {status, code, code_description, description}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubserver.StubServer.Req;

final class ModernApi {

    static final String M = "modern";
    /** The calls that need no session token; every other /modern/ call answers 401 without one. */
    static final java.util.Set<String> OPEN = java.util.Set.of("user/login", "user/authentication", "version-control", "password-forgot",
            "api/push-notification/MelbeliaAppAndroid/token", "api/push-notification/MelbeliaAppAndroid/token/unregister", "remote-config");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // ---- auth (AuthApi, LogoutApi, RefreshTokenApi, WebServiceApi) ----
        s.on("POST", M, "user/login", ModernApi::login);
        s.on("POST", M, "user/authentication", r -> {
            JsonObject c = r.store().customerByLogin(r.store().keys.rsaOrPlain(J.s(r.json(), "msisdn")));
            if (c == null) throw new ApiError(401, "INVALID_CREDENTIALS", "Ese número no es de ningún cliente.");
            return J.o("token", r.store().newSession(c, r.store().keys.rsaOrPlain(J.s(r.json(), "msisdn")), "modern"));
        });
        s.on("DELETE", M, "user/logout", r -> {
            r.store().sessions.values().removeIf(x -> x == r.session());
            return null;
        });
        s.on("GET", M, "refresh-token", r -> J.o("token", r.store().newSession(r.customer(), r.session().login(), "modern")));
        s.on("GET", M, "token-one-use", r -> J.o("token", r.store().newSession(r.customer(), r.session().login(), "oneuse")));
        // the app's remote config (what the Remote Config stand-in fetches): the flags of data.json "remoteConfig"
        s.on("GET", M, "remote-config", r -> r.store().db.getAsJsonObject("remoteConfig"));
        s.on("GET", M, "version-control", r -> J.o("app_min_version_android", J.i(r.store().db.getAsJsonObject("version"), "androidMin"),
                "app_recommended_version_android", J.i(r.store().db.getAsJsonObject("version"), "androidRecommended")));
        s.on("POST", M, "password-forgot", r -> {
            JsonObject c = r.store().customerByLogin(J.s(r.json(), "documentNumber"));
            if (c == null || !J.s(c, "email").equalsIgnoreCase(J.s(r.json(), "email", ""))) {
                throw new ApiError(404, "CUSTOMER_NOT_FOUND", "No hay ningún cliente con ese documento y ese e-mail.");
            }
            r.store().sendText(c, "EMAIL", "Tu clave de acceso es " + J.s(c, "password"));
            return J.o("message", "Te hemos enviado un e-mail a " + J.s(c, "email") + " con tu clave.");
        });
        // ---- customer, lines, menu ----
        s.on("GET", M, "customer-id", r -> J.o("customer_id", J.s(r.customer(), "id")));
        s.on("GET", M, "subscriptions", r -> {
            JsonObject c = r.customer();
            List<Object> subs = new ArrayList<>();
            for (JsonObject l : J.objs(c, "lines")) {
                subs.add(subscription(r, c, l));
                if (J.has(l, "tv")) subs.add(tvSubscription(r, c, l));
            }
            return J.o("user_name", J.s(c, "name"), "subscriptions", subs);
        });
        s.on("GET", M, "subscriptions-lite", r -> {
            JsonObject c = r.customer();
            List<Object> subs = new ArrayList<>();
            for (JsonObject l : J.objs(c, "lines")) {
                JsonObject p = r.store().lineProduct(l);
                subs.add(J.o("subscriber_id", J.s(l, "subscriberId"), "msisdn", J.s(l, "msisdn"), "bill_cycle_type", Store.cycleDay(l),
                        "register_date", epochMs(LocalDate.parse(J.s(l, "registerDate"))), "pay_type", J.s(l, "payType"),
                        "sub_states_type_ws", J.s(l, "state"), "main_product_id", J.s(p, "id"), "main_product_name", J.s(p, "name"),
                        "appendant_product_name", J.s(p, "name"), "price", J.d(p, "price"), "subscription_type", J.s(l, "payType"),
                        "type_name", J.s(p, "name"), "netflix_available", netflixAvailable(l), "sim_type", J.s(l, "simType"),
                        "products", List.of(J.o("additional", false, "complete_rate", true, "product_detail", detail(p))), "is_pack", false));
            }
            return J.o("subscriptions", subs);
        });
        s.on("GET", M, "menu", ModernApi::menu);
        // ---- consumption (ConsumptionApi) ----
        s.on("GET", M, "consumption-by-cycle", r -> {
            JsonObject c = r.customer();
            return consumptionByCycle(r.store(), c, r.store().line(c, r.q("msisdn")), 0);
        });
        s.on("GET", M, "consumptions/{msisdn}", ModernApi::consumptions);
        s.on("GET", M, "graphs", ModernApi::graphs);
        // ---- bundles, tariffs, fibre (ServiceApi) ----
        s.on("GET", M, "rate-bundles/changes", ModernApi::rateChanges);
        s.on("GET", M, "rate-bundles/expired/{msisdn}", r -> {
            JsonObject l = line(r);
            List<Object> out = new ArrayList<>();
            for (String id : J.strs(l, "expiredBundles")) {
                JsonObject b = r.store().bundle(id);
                if (b != null) out.add(J.o("name", J.s(b, "name"), "price", J.d(b, "price"), "product_id", id, "available", true, "product_detail", detail(b)));
            }
            return J.o("expired_bundles", out);
        });
        s.on("GET", M, "rate-bundles/spent/{msisdn}", r -> {
            List<Object> out = new ArrayList<>();
            for (Object[] a : r.store().allowances(line(r), 0)) {
                if (!"RATE".equals(a[8]) && (long) a[5] >= (long) a[4]) out.add(J.o("name", a[1], "price", a[6], "product_id", a[0]));
            }
            return J.o("spent_bundles", out);
        });
        s.on("GET", M, "rate-bundles/{msisdn}", ModernApi::rateBundles);
        s.on("POST", M, "rate-bundles/{msisdn}", ModernApi::activateBundles);
        s.on("PUT", M, "rate-bundles/{msisdn}", ModernApi::changeRate);
        s.on("DELETE", M, "rate-bundles/{msisdn}", r -> {
            JsonObject l = line(r);
            for (JsonElement id : J.arr(r.json(), "product_id")) {
                // the line's tariff is dropped from the next cycle on (it stays in force till then, or till a new one is set)
                if (id.getAsString().equals(J.s(l, "productId"))) { l.addProperty("tariffEnds", true); continue; }
                boolean gone = removeStr(J.arr(l, "extraBundles"), id.getAsString()) | removeStr(J.arr(l, "expiredBundles"), id.getAsString());
                if (!gone) throw new ApiError(404, "BUNDLE_NOT_ACTIVE", "El bono " + id.getAsString() + " no está en la línea.");
            }
            return null;
        });
        s.on("POST", M, "prepaid-to-postpaid/{msisdn}", ModernApi::prepaidToPostpaid);
        s.on("GET", M, "fibers", r -> J.o("available_fibers", fibers(r.store(), r.q("currentProductId"))));
        s.on("PUT", M, "fiber/{msisdn}", r -> {
            JsonObject c = r.customer();
            JsonObject l = r.store().line(c, r.var("msisdn"));
            // a change of the streaming plan needs the SMS PIN; a change of the fibre alone does not
            String id = null, plan = null;
            for (String pid : J.strs(r.json(), "new_products_id")) {
                if ("NETFLIX".equals(J.s(r.store().product(pid), "payType"))) plan = pid; else if (id == null) id = pid;
            }
            boolean streaming = plan != null;
            for (String pid : J.strs(r.json(), "old_products_id")) streaming |= "NETFLIX".equals(J.s(r.store().product(pid), "payType"));
            if (streaming) r.store().checkPin(c, J.s(r.json(), "pin_code"));
            if (id != null) {
                JsonObject p = r.store().product(id);
                if (!"03".equals(J.s(l, "payType")) || p == null || !"03".equals(J.s(p, "payType"))) throw ApiError.bad("Esa fibra no vale para esta línea.");
                l.addProperty("productId", id);
            }
            // the line takes the new streaming plan; a plan new to it waits for the partner account (CREATED)
            if (plan != null) {
                JsonObject nf = J.obj(l, "netflix");
                if (!J.has(nf, "status")) nf.addProperty("status", "CREATED");
                nf.addProperty("productId", plan);
            } else if (streaming) l.remove("netflix");
            return null;
        });
        s.on("GET", M, "subscriber-contract/{msisdn}", r -> {
            JsonObject l = line(r);
            LocalDate end = LocalDate.parse(J.s(l, "registerDate")).plusMonths(12);
            long months = Math.max(0, ChronoUnit.MONTHS.between(Store.today(), end));
            JsonObject info = J.o("pending_amount", J.money(months * 5.0), "end_date", end.toString());
            return J.o("termination_info", info, "installation_info", "03".equals(J.s(l, "payType")) ? info : null);
        });
        // ---- line services (ServiceApi) ----
        s.on("GET", M, "roaming-status/{msisdn}", r -> {
            JsonObject l = line(r);
            return J.o("data_status", J.b(l, "roamingData"), "service_status", J.b(l, "roamingService"));
        });
        s.on("PUT", M, "roaming-status/{msisdn}", r -> {
            JsonObject l = line(r);
            boolean service = J.b(r.json(), "service_status");
            l.addProperty("roamingService", service);
            l.addProperty("roamingData", service && J.b(r.json(), "data_status"));
            return null;
        });
        s.on("GET", M, "voice-mail/{msisdn}", r -> J.o("status", J.s(line(r), "voicemail", "DEACTIVATED")));
        s.on("PUT", M, "voice-mail/{msisdn}", r -> {
            String op = J.s(r.json(), "operation_type", "");
            if (!op.equals("ADD") && !op.equals("DEL")) throw ApiError.bad("operation_type debe ser ADD o DEL.");
            line(r).addProperty("voicemail", op.equals("ADD") ? "ACTIVATED" : "DEACTIVATED");
            return null;
        });
        s.on("GET", M, "consumption-limit/{msisdn}", r -> {
            JsonObject out = limits(line(r));
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                JsonObject x = e.getValue().getAsJsonObject();
                x.addProperty("name", LIMIT_SERVICES.getOrDefault(e.getKey(), e.getKey()));
                // the modern app reads a limit or alarm that is not set as the value -1
                if (!J.b(x, "active")) x.addProperty("value", -1);
            }
            // the app reads both alarms: the one of the other pay type comes switched off, with no amounts
            for (String alarm : List.of("prepaid_alarm", "postpaid_alarm")) {
                if (!out.has(alarm)) out.add(alarm, J.o("active", false, "combo_list", List.of(), "name", alarm, "value", -1, "pending", false));
            }
            return out;
        });
        s.on("PUT", M, "consumption-limit/{msisdn}", r -> setLimit(line(r), J.s(r.json(), "limit_name", ""), J.i(r.json(), "limit_value")));
        // ---- invoices and documents ----
        s.on("GET", M, "invoice/invoices/{msisdn}", r -> J.o("invoice_info_list", invoices(r.store(), r.customer(), line(r))));
        s.on("GET", M, "invoice", r -> {
            JsonObject c = r.customer();
            JsonObject inv = invoice(r.store(), c, r.q("invoiceId"), r.q("invoiceNumber"));
            return J.o("content", Base64.getEncoder().encodeToString(Pdf.invoice(r.store(), c, inv)), "filename", J.s(inv, "number") + ".pdf");
        });
        s.on("GET", M, "disabled-msisdn", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject d : J.objs(r.customer(), "disabledLines")) {
                out.add(J.o("msisdn", J.s(d, "msisdn"), "active_time", epochMs(Store.today().minusDays(J.l(d, "activeDaysAgo"))),
                        "end_time", epochMs(Store.today().minusDays(J.l(d, "endDaysAgo"))), "cycle_type", J.i(d, "cycleType"), "pay_type", J.s(d, "payType")));
            }
            return J.o("disabled_info", out);
        });
        s.on("POST", M, "old-invoices", r -> {
            JsonObject c = r.customer();
            JsonObject d = J.find(c, "disabledLines", "msisdn", J.s(r.json(), "msisdn"));
            if (d == null) throw new ApiError(404, "LINE_NOT_FOUND", "Esa línea antigua no es de este cliente.");
            JsonObject asLine = J.o("msisdn", J.s(d, "msisdn"), "cycleDay", J.i(d, "cycleType"));
            return J.o("invoice_info_list", invoices(r.store(), c, asLine));
        });
        s.on("GET", M, "contract", r -> {
            JsonObject c = r.customer();
            List<String> rows = new ArrayList<>(List.of("Contrato de " + J.s(c, "name") + " " + J.s(c, "surname1"), "Idioma: " + r.q("language"), ""));
            for (String m : r.qs("msisdns")) {
                JsonObject p = r.store().lineProduct(r.store().line(c, m));
                rows.add("Línea " + m + ": " + J.s(p, "name") + ", " + J.money(J.d(p, "price")) + " EUR/mes");
            }
            return J.o("filename", "contrato.pdf", "content", Base64.getEncoder().encodeToString(Pdf.text("Contrato", rows)));
        });
        s.on("GET", M, "documents/privacy", r -> J.o("filename", "privacidad.pdf", "content",
                Base64.getEncoder().encodeToString(Pdf.text("Acuerdo de privacidad", privacyRows(r.customer())))));
        s.on("GET", M, "documents/withdrawal", r -> {
            JsonObject c = r.customer();
            return J.o("filename", "desistimiento.pdf", "content", Base64.getEncoder().encodeToString(Pdf.text("Formulario de desistimiento",
                    List.of("Cliente: " + J.s(c, "name") + " " + J.s(c, "surname1"), "Documento: " + J.s(c, "docNumber"),
                            "Puedes desistir del contrato en 14 días naturales."))));
        });
        // ---- personal data (PersonalDataApi, ServiceApi, SimApi) ----
        s.on("GET", M, "personal-data", r -> personalData(r.customer()));
        s.on("PUT", M, "personal-data", ModernApi::updatePersonalData);
        s.on("GET", M, "delivery-address", r -> {
            JsonObject c = r.customer();
            return J.o("address_normalized", address(J.obj(c, "deliveryAddress")), "phone_number", J.s(c, "phone"));
        });
        s.on("POST", M, "delivery-address", r -> {
            JsonObject c = r.customer();
            r.store().checkPin(c, J.s(r.json(), "pin_code"));
            readAddress(J.obj(r.json(), "address_normalized"), J.obj(c, "deliveryAddress"));
            return null;
        });
        s.on("POST", M, "password-change", r -> {
            JsonObject c = r.customer();
            JsonObject b = r.json();
            if (!J.s(c, "password").equals(J.s(b, "current_password"))) throw new ApiError(401, "INVALID_PASSWORD", "La clave actual no es correcta.");
            String n = J.s(b, "new_password", "");
            if (!n.equals(J.s(b, "repeat_new_password"))) throw ApiError.bad("Las dos claves nuevas no coinciden.");
            if (n.length() < 8 || n.equals(J.s(b, "current_password"))) throw ApiError.bad("La clave nueva debe tener 8 caracteres o más y ser distinta.");
            c.addProperty("password", n);
            return null;
        });
        s.on("POST", M, "sms/pin-code", r -> {
            JsonObject c = r.customer();
            r.store().sendText(c, "SMS", "Tu código para " + J.s(r.json(), "functionality", "operar") + " es " + J.s(c, "pin"));
            return null;
        });
        s.on("POST", M, "resource-purchase", ModernApi::resourcePurchase);
        s.on("GET", M, "pending-orders", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : J.objs(r.customer(), "pendingOrders")) {
                out.add(J.o("title", J.s(o, "title"), "description", J.s(o, "description"),
                        "date", Store.today().minusDays(J.l(o, "daysAgo")).format(DateTimeFormatter.ofPattern("d/MM/yy")), "msisdn", J.s(o, "msisdn"), "isExpended", false));
            }
            return J.o("pending_orders", out);
        });
        s.on("GET", M, "payment-info/installments", r -> J.o("installments", installments(r.customer())));
        // ---- payments and recharges (PaymentApi) ----
        PaymentApi.register(s);
        // ---- SIM (SimApi), portability, push, zipping, TV, partner, invite-a-friend ----
        MoreApi.register(s);
    }

    // ---- auth -------------------------------------------------------------------------------------

    static Object login(Req r) {
        Store st = r.store();
        String user = st.keys.rsaOrPlain(J.s(r.json(), "user"));
        String pass = st.keys.rsaOrPlain(J.s(r.json(), "password"));
        JsonObject c = st.customerByLogin(user);
        if (c == null || pass == null || !pass.equals(J.s(c, "password"))) {
            throw new ApiError(401, "INVALID_CREDENTIALS", "El usuario o la clave no son correctos.", "201");
        }
        return J.o("token", st.newSession(c, user, "modern"));
    }

    // ---- shared builders ---------------------------------------------------------------------------

    static JsonObject line(Req r) { return r.store().line(r.customer(), r.var("msisdn")); }

    /** The categories the app's labels read, by pay type; a bundle (no pay type) is a BONO. */
    static final Map<String, String> CATEGORIES = Map.of("01", "MÓVIL", "02", "MÓVIL", "03", "FIBRA", "04", "melbeliaTV", "NETFLIX", "NETFLIX");

    /**
     * A product as the app's labels read it: its category word, then its name after that word ("FIBRA" + "300Mb");
     * a mobile tariff is named by its data ("MÓVIL" + "5GB"), a name that does not start with the word stays whole,
     * and one that is the word alone ("Melbelia TV") gives way to the product's info.
     */
    static JsonObject detail(JsonObject p) {
        if (p == null) return null;
        String cat = CATEGORIES.getOrDefault(J.s(p, "payType", ""), "BONO"), name = J.s(p, "name"), info = J.s(p, "info");
        String[] w = name.split(" ");
        String seen = "";
        for (int i = 0; i < w.length; i++) {
            if ((seen += w[i].toLowerCase()).equals(cat.toLowerCase())) { name = name.substring(Math.min(name.length(), seen.length() + i + 1)); break; }
        }
        if (J.has(p, "dataMb")) name = J.l(p, "dataMb") / 1024 + "GB";
        return name.isEmpty() ? J.o("name", info, "secondary_name", null, "category", cat) : J.o("name", name, "secondary_name", info, "category", cat);
    }

    static long epochMs(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }
    static String isoInstant(LocalDate d) { return d + "T00:00:00Z"; }

    static boolean removeStr(JsonArray arr, String v) { return arr.remove(new JsonPrimitive(v)); }

    static boolean netflixAvailable(JsonObject l) { return "03".equals(J.s(l, "payType")) || "01".equals(J.s(l, "payType")); }

    static JsonObject subscription(Req r, JsonObject c, JsonObject l) {
        JsonObject p = r.store().lineProduct(l);
        boolean fibre = J.objs(c, "lines").stream().anyMatch(x -> "03".equals(J.s(x, "payType")));
        boolean mobile = J.objs(c, "lines").stream().anyMatch(x -> !"03".equals(J.s(x, "payType")));
        JsonObject nf = J.has(l, "netflix") ? l.getAsJsonObject("netflix") : null;
        JsonObject nfp = nf == null ? null : r.store().product(J.s(nf, "productId"));
        JsonObject addr = J.obj(c, "billingAddress"), nfd = nf == null ? null : detail(nfp);
        if (nfd != null) { nfd.addProperty("product_id", J.s(nf, "productId")); nfd.addProperty("status", J.s(nf, "status")); }
        return J.o("subscriber_id", J.s(l, "subscriberId"), "msisdn", J.s(l, "msisdn"), "sub_states_type_ws", J.s(l, "state"),
                "pay_type", J.s(l, "payType"), "appendant_product_name", J.s(p, "name"), "product_id", J.s(p, "id"),
                "complete_street", J.s(l, "address", J.s(addr, "street") + " " + J.s(addr, "number") + ", " + J.s(addr, "city")),
                "bill_cycle_type", Store.cycleDay(l), "register_date", J.s(l, "registerDate"), "additional", false,
                "convergent", fibre && mobile, "sim_type", J.s(l, "simType"), "product_detail", detail(p),
                "netflix_available", netflixAvailable(l),
                "netflix_product_detail", nfd,
                "price_for_fiber", "03".equals(J.s(l, "payType")) ? J.d(p, "price") : null, "total_price", J.d(p, "price"));
    }

    /** The TV service of a line is its own subscription (pay type 04) on that line's number. */
    static JsonObject tvSubscription(Req r, JsonObject c, JsonObject l) {
        JsonObject sub = subscription(r, c, l), tp = r.store().product(J.s(l.getAsJsonObject("tv"), "productId"));
        sub.addProperty("subscriber_id", J.s(l, "subscriberId") + "-TV");
        sub.addProperty("pay_type", "04");
        sub.addProperty("product_id", J.s(tp, "id"));
        sub.addProperty("appendant_product_name", J.s(tp, "name"));
        sub.add("product_detail", detail(tp));
        sub.addProperty("total_price", J.d(tp, "price"));
        sub.add("price_for_fiber", null);
        return sub;
    }

    static Object menu(Req r) {
        JsonObject c = r.customer();
        Map<String, JsonObject> menus = new LinkedHashMap<>();
        for (JsonObject l : J.objs(c, "lines")) {
            String key = J.s(l, "payType") + "/" + J.s(l, "state");
            if (menus.containsKey(key)) continue;
            List<Object> items = new ArrayList<>();
            int order = 0;
            for (JsonElement e : r.store().db.getAsJsonArray("menu")) {
                JsonArray m = e.getAsJsonArray();
                String who = m.get(3).getAsString();
                if (!who.equals("all") && !List.of(who.split(",")).contains(J.s(l, "payType"))) continue;
                String page = m.get(2).getAsString();
                // A fifth element lists the entries of its submenu (id, label), all of them native screens.
                List<Object> sub = m.size() > 4 ? new ArrayList<>() : null;
                if (sub != null) for (JsonElement se : m.get(4).getAsJsonArray()) sub.add(J.o("id", se.getAsJsonArray().get(0).getAsString(), "order", sub.size() + 1,
                        "action", "NATIVE", "special_element", false, "blocked", false, "label", se.getAsJsonArray().get(1).getAsString(), "url", "",
                        "promotional_label", null, "submenu", null, "icon_url", null));
                items.add(J.o("id", m.get(0).getAsString(), "order", ++order, "action", page.isEmpty() ? "NATIVE" : "WEBVIEW",
                        "special_element", false, "blocked", false, "label", m.get(1).getAsString(),
                        "url", page.isEmpty() ? "" : r.root() + "web/" + page, "promotional_label", null, "submenu", sub, "icon_url", null));
            }
            menus.put(key, J.o("pay_type", J.s(l, "payType"), "sub_state", J.s(l, "state"), "menu_item_elements", items));
        }
        return J.o("menu_items", new ArrayList<>(menus.values()));
    }

    // ---- consumption --------------------------------------------------------------------------------

    /** cyclesNumber / billCycle: 1 is the current cycle, 2 the one before, ... */
    static int back(String cyclesNumber) { return Math.max(0, MoreApi.parse(cyclesNumber, 1) - 1); }

    /** One allowance of consumption-by-cycle: data in bytes (unit BYTES), voice in seconds, as the app reads them. */
    static JsonObject bundleUse(Store st, Object[] a, String expire) {
        long scale = "MB".equals(a[3]) ? 1048576L : 1L;
        long limit = (long) a[4] * scale;
        long spent = (long) a[5] * scale;
        boolean unlimited = (int) a[7] == 1;
        return J.o("expire_time", expire, "group_name", a[8], "improvable", false, "leftover", unlimited ? 0 : Math.max(0, limit - spent),
                "limit", limit, "price", a[6], "product_id", a[0], "product_name", a[1], "rollover_list", new ArrayList<>(),
                "speed", null, "spent", spent, "type", a[2], "unit_type", scale > 1 ? "BYTES" : a[3], "unlimited", unlimited,
                "product_detail", detail(st.product((String) a[0]) != null ? st.product((String) a[0]) : st.bundle((String) a[0])));
    }

    static JsonObject total(double amount, long count) { return J.o("total_amount", J.round2(amount), "total_count", count); }

    static JsonObject consumptionByCycle(Store st, JsonObject c, JsonObject l, int back) {
        int day = Store.cycleDay(l);
        String expire = Store.cycleEnd(day, back).toString();
        List<Object> rateData = new ArrayList<>(), rateVoice = new ArrayList<>(), extraData = new ArrayList<>(), extraVoice = new ArrayList<>();
        double extraTotal = 0;
        for (Object[] a : st.allowances(l, back)) {
            boolean voice = ((String) a[2]).startsWith("VOICE");
            if ("RATE".equals(a[8])) (voice ? rateVoice : rateData).add(bundleUse(st, a, expire));
            else {
                (voice ? extraVoice : extraData).add(bundleUse(st, a, expire));
                extraTotal += (double) a[6];
            }
        }
        Store.Usage u = st.usage(l, back);
        JsonObject p = st.lineProduct(l);
        double balance = J.d(l, "balance");
        double mgm = J.d(J.obj(c, "mgm"), "piggyBank");
        return J.o("additional_consumption", J.o("data", total(u.dataCharge, u.dataMb * 1048576L), "voice", total(u.voiceCharge, u.voiceSec),
                        "messages", total(u.smsCharge, u.sms), "total_amount", J.round2(u.dataCharge + u.voiceCharge + u.smsCharge)),
                "additional_roaming_consumption", J.o("data", total(u.roamDataCharge, u.roamDataMb * 1048576L), "voice", total(u.roamVoiceCharge, u.roamVoiceSec),
                        "messages", total(u.roamSmsCharge, u.roamSms), "total_amount", J.round2(u.roamDataCharge + u.roamVoiceCharge + u.roamSmsCharge)),
                "balance", balance, "charge_total_bundles", J.round2(extraTotal),
                "complete_balance", J.o("mgm", mgm, "recharge", balance, "total", J.round2(balance + mgm), "unmonetized_mgm", 0),
                "start_date", Store.cycleStart(day, back).toString(), "end_date", expire,
                "extra_bundles", J.o("total", J.round2(extraTotal), "data", extraData, "voice", extraVoice),
                "rate_bundles", J.o("total", J.d(p, "price"), "data", rateData, "voice", rateVoice, "fixed", new ArrayList<>()),
                "product_name", J.s(p, "name"), "product_description", J.s(p, "info"), "additional", u.charge() > 0,
                "renewal_price", J.d(p, "price"), "rate_changed", false, "product_detail", detail(p), "product_detail_netflix", null);
    }

    static Object consumptions(Req r) {
        Store st = r.store();
        JsonObject l = line(r);
        int back = back(r.q("cyclesNumber"));
        String want = r.q("consumptionType") == null ? "" : r.q("consumptionType").toUpperCase();
        List<Object> rows = new ArrayList<>();
        double charge = 0;
        for (JsonObject rec : st.records(l, back)) {
            String type = J.s(rec, "type");
            if (!want.isEmpty() && !(want.equals(type) || (want.startsWith("MESSAGE") && type.equals("SMS")))) continue;
            boolean roam = J.b(rec, "roaming");
            String date = Store.recordDate(l, rec).atTime(12, 0).format(DT);
            charge += J.d(rec, "charge");
            if (type.equals("DATA")) {
                rows.add(J.o("type", roam ? "DATA_ROAMING" : "DATA_NATIONAL", "measure_unit", "BYTE", "date", date,
                        "duration", J.l(rec, "amount") * 1048576L, "charge", J.d(rec, "charge")));
            } else {
                rows.add(J.o("type", roam ? "INTERNATIONAL" : "NATIONAL", "measure_unit", type.equals("SMS") ? "ITEM" : "SECOND", "date", date,
                        "duration", J.l(rec, "amount"), "charge", J.d(rec, "charge"), "cdr_type", J.s(rec, "dir", "OUTGOING"),
                        "other_number", J.s(rec, "other"), "category", type.equals("SMS") ? (J.b(rec, "premium") ? "PREMIUM" : "NORMAL") : null));
            }
        }
        int day = Store.cycleDay(l);
        return J.o("charge_total", J.round2(charge), "start_date", Store.cycleStart(day, back).atStartOfDay().format(DT),
                "end_date", Store.cycleEnd(day, back).atTime(23, 59, 59).format(DT), "consumptionInfoList", rows);
    }

    /**
     * Graphs of one line: BIANNUAL(_ROAMING) = the last six cycles; otherwise DAILY(_ROAMING) = each day
     * so far of the chosen cycle and ACCUM(_ROAMING) = their running totals.
     */
    static Object graphs(Req r) {
        boolean biannual = "true".equalsIgnoreCase(r.q("biannual"));
        List<Object> nat = new ArrayList<>(), roam = new ArrayList<>(), accNat = new ArrayList<>(), accRoam = new ArrayList<>();
        JsonObject runNat = null, runRoam = null;
        for (Object[] p : points(r.store(), r.store().line(r.customer(), r.q("msisdn")), biannual, back(r.q("cyclesNumber")))) {
            @SuppressWarnings("unchecked")
            List<JsonObject> recs = (List<JsonObject>) p[2];
            nat.add(datum((String) p[0], recs, false));
            roam.add(datum((String) p[0], recs, true));
            accNat.add(runNat = add(runNat, datum((String) p[0], recs, false)));
            accRoam.add(runRoam = add(runRoam, datum((String) p[0], recs, true)));
        }
        String k = biannual ? "BIANNUAL" : "DAILY";
        List<Object> graphs = new ArrayList<>(List.of(J.o("key", k, "data", nat), J.o("key", k + "_ROAMING", "data", roam)));
        if (!biannual) graphs.addAll(List.of(J.o("key", "ACCUM", "data", accNat), J.o("key", "ACCUM_ROAMING", "data", accRoam)));
        return J.o("graphs", graphs);
    }

    /** The datum d with the totals of prev added (running sum). */
    static JsonObject add(JsonObject prev, JsonObject d) {
        for (String k : prev == null ? List.<String>of() : List.of("data", "voice", "messages")) {
            JsonObject a = d.getAsJsonObject(k), b = prev.getAsJsonObject(k);
            a.addProperty("charge", J.round2(J.d(a, "charge") + J.d(b, "charge")));
            a.addProperty("duration", J.l(a, "duration") + J.l(b, "duration"));
        }
        return d;
    }

    /** Chart points: [label, date, records]; the last six cycles, or each day so far of one cycle. */
    static List<Object[]> points(Store st, JsonObject l, boolean biannual, int back) {
        int day = Store.cycleDay(l);
        List<Object[]> out = new ArrayList<>();
        if (biannual) {
            for (int b = 5; b >= 0; b--) out.add(new Object[] {Store.cycleStart(day, b).toString().substring(0, 7), Store.cycleStart(day, b), st.records(l, b)});
            return out;
        }
        List<JsonObject> recs = st.records(l, back);
        for (LocalDate d = Store.cycleStart(day, back); !d.isAfter(Store.cycleEnd(day, back)) && !d.isAfter(Store.today()); d = d.plusDays(1)) {
            List<JsonObject> that = new ArrayList<>();
            for (JsonObject rec : recs) if (Store.recordDate(l, rec).equals(d)) that.add(rec);
            out.add(new Object[] {d.toString(), d, that});
        }
        return out;
    }

    static JsonObject datum(String label, List<JsonObject> recs, boolean roaming) {
        double[] charge = new double[3];
        long[] amount = new long[3];
        for (JsonObject rec : recs) {
            if (J.b(rec, "roaming") != roaming) continue;
            int k = "DATA".equals(J.s(rec, "type")) ? 0 : "VOICE".equals(J.s(rec, "type")) ? 1 : 2;
            charge[k] += J.d(rec, "charge");
            amount[k] += J.l(rec, "amount");
        }
        return J.o("date_label", label, "data", J.o("charge", J.round2(charge[0]), "duration", amount[0]),
                "voice", J.o("charge", J.round2(charge[1]), "duration", amount[1]), "messages", J.o("charge", J.round2(charge[2]), "duration", amount[2]));
    }

    // ---- bundles and tariffs ------------------------------------------------------------------------

    /** One offer of rate-bundles; its limit is in bytes for data and in seconds for voice, as the app's Bond reads it. */
    static JsonObject bundleOffer(Store st, JsonObject b, JsonObject l, boolean active) {
        boolean isRate = J.has(b, "payType");
        JsonObject cond = J.o("title", "Condiciones", "link_label", "Ver condiciones", "conditions", List.of(J.s(b, "info", J.s(b, "name"))));
        JsonObject about = J.o("title", J.s(b, "name"), "link_label", "Ver detalle", "conditions", List.of(J.s(b, "info", J.s(b, "name"))));
        boolean affordable = !"02".equals(J.s(l, "payType")) || J.d(l, "balance") >= J.d(b, "price");
        return J.o("product_id", J.s(b, "id"), "price", J.d(b, "price"), "limit", (isRate ? J.l(b, "dataMb") : J.l(b, "limit")) * (isRate || "MB".equals(J.s(b, "unit")) ? 1048576L : 1L),
                "type", isRate ? "PACK" : J.s(b, "type"), "product_name", J.s(b, "name"), "product_title", J.s(b, "name"),
                "additional", !isRate, "product_duration", "30 días", "information_text", J.s(b, "offer"),
                "product_description", J.s(b, "info", J.s(b, "name")), "purchase_available", !active && affordable,
                "purchase_status", active ? "ACTIVE" : "AVAILABLE", "purchase_message", affordable ? null : "Saldo insuficiente",
                "complete_rate", !isRate, "bundle_elements", isRate ? rateElements(b) : new ArrayList<>(), "conditions", List.of(), "voice_conditions", List.of(),
                "group_code", isRate ? "RATE" : J.s(b, "group"), "condition", cond, "bundle_detail", about, "product_detail", detail(b));
    }

    /** A tariff's parts: its data (bytes) and its minutes (seconds; unlimited is the app's 30 days, 2592000). */
    static List<Object> rateElements(JsonObject p) {
        long voice = J.l(p, "voiceMin") < 0 ? 2592000L : J.l(p, "voiceMin") * 60;
        return List.of(J.o("product_id", J.s(p, "id") + "_DATA", "type", "DATA", "limit", J.l(p, "dataMb") * 1048576L),
                J.o("product_id", J.s(p, "id") + "_VOICE", "type", "VOICE", "limit", voice));
    }

    static Object rateBundles(Req r) {
        Store st = r.store();
        JsonObject l = line(r);
        String group = r.q("group") == null ? "" : r.q("group").toUpperCase();
        if (group.equals("CONVERGENT") || group.equals("ADDITIONAL")) group = "RATE"; // the tariffs of a line with fibre or of an additional line
        List<Object> active = new ArrayList<>(), toBuy = new ArrayList<>();
        active.add(bundleOffer(st, st.lineProduct(l), l, true));
        for (String id : J.strs(l, "extraBundles")) active.add(bundleOffer(st, st.bundle(id), l, true));
        List<Object> alive = new ArrayList<>(active); // in force now; active is what the next cycle keeps
        if (J.b(l, "tariffEnds")) active.remove(0);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        if (group.isEmpty() || group.equals("RATE")) {
            for (JsonObject p : J.objs(st.db, "products")) {
                // the tariffs of the pay type asked for (a prepaid line's move to contract asks for 01), else of the line's
                if (J.s(p, "payType").equals(r.q("pay_type") == null ? J.s(l, "payType") : r.q("pay_type")) && !J.s(p, "id").equals(J.s(l, "productId"))) toBuy.add(bundleOffer(st, p, l, false));
            }
        }
        for (JsonObject b : J.objs(st.db, "bundles")) {
            if (J.strs(l, "extraBundles").contains(J.s(b, "id")) || "03".equals(J.s(l, "payType"))) continue;
            if (!group.isEmpty() && !group.equals(J.s(b, "group")) && !group.equals("RATE")) continue;
            if (group.equals("RATE")) continue;
            JsonObject offer = bundleOffer(st, b, l, false);
            toBuy.add(offer);
            groups.computeIfAbsent(J.s(b, "group"), k -> new ArrayList<>()).add(offer);
        }
        List<Object> groupList = new ArrayList<>();
        int order = 0;
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
            groupList.add(J.o("code", g.getKey(), "name", g.getKey().charAt(0) + g.getKey().substring(1).toLowerCase(), "description", "Bonos " + g.getKey().toLowerCase(), "order", ++order, "availableToBuy", g.getValue()));
        }
        return J.o("active", active, "alive", alive, "available_to_buy", toBuy, "is_equals_active_than_alive", !J.b(l, "tariffEnds"),
                "bundles_groups", groupList, "balance", J.d(l, "balance"));
    }

    /** Buys bundles: a prepaid line pays from its balance, a contract line on its next invoice. */
    static Object activateBundles(Req r) {
        Store st = r.store();
        JsonObject l = line(r);
        List<String> ids = J.strs(r.json(), "product_id");
        if (ids.isEmpty()) throw ApiError.bad("Falta product_id.");
        double cost = 0;
        for (String id : ids) {
            JsonObject b = st.bundle(id);
            if (b == null) throw new ApiError(404, "BUNDLE_NOT_FOUND", "No existe el bono " + id + ".");
            if (J.strs(l, "extraBundles").contains(id)) throw new ApiError(409, "BUNDLE_ALREADY_ACTIVE", "El bono " + J.s(b, "name") + " ya está activo.");
            cost += J.d(b, "price");
        }
        if ("02".equals(J.s(l, "payType"))) {
            if (J.d(l, "balance") < cost) throw new ApiError(402, "INSUFFICIENT_BALANCE", "No tienes saldo suficiente: necesitas " + J.money(cost) + " EUR.");
            l.addProperty("balance", J.round2(J.d(l, "balance") - cost));
        }
        for (String id : ids) {
            J.arr(l, "extraBundles").add(id);
            removeStr(J.arr(l, "expiredBundles"), id);
        }
        return null;
    }

    /** Changes the tariff (a product of the same pay type in new_bundle_list; a prepaid line pays it from its balance) and drops cancelled bundles. */
    static Object changeRate(Req r) {
        Store st = r.store();
        JsonObject l = line(r);
        for (String id : J.strs(r.json(), "new_bundle_list")) {
            JsonObject p = st.product(id);
            if (p == null && st.bundle(id) == null) throw new ApiError(404, "PRODUCT_NOT_FOUND", "No existe el producto " + id + ".");
            if (p != null) {
                if (!J.s(p, "payType").equals(J.s(l, "payType"))) throw ApiError.bad("La tarifa " + J.s(p, "name") + " no es para este tipo de línea.");
                if ("02".equals(J.s(l, "payType"))) { // a prepaid tariff is paid from the balance
                    if (J.d(l, "balance") < J.d(p, "price")) throw new ApiError(402, "INSUFFICIENT_BALANCE", "No tienes saldo suficiente: necesitas " + J.money(J.d(p, "price")) + " EUR.");
                    l.addProperty("balance", J.round2(J.d(l, "balance") - J.d(p, "price")));
                }
                l.addProperty("productId", id);
                l.remove("tariffEnds");
            } else if (!J.strs(l, "extraBundles").contains(id)) {
                J.arr(l, "extraBundles").add(id);
            }
        }
        for (String id : J.strs(r.json(), "cancel_bundle_list")) removeStr(J.arr(l, "extraBundles"), id);
        return null;
    }

    static Object rateChanges(Req r) {
        Store st = r.store();
        JsonObject l = st.line(r.customer(), r.q("msisdn"));
        for (String id : r.qs("newProductsId")) {
            JsonObject p = st.product(id);
            if (p != null && "NETFLIX".equals(J.s(p, "payType")) && "03".equals(J.s(l, "payType"))) continue; // a fibre line's streaming plan goes with it
            boolean toContract = p != null && "02".equals(J.s(l, "payType")) && "01".equals(J.s(p, "payType")); // a prepaid line's move to contract
            if (p == null || !J.s(p, "payType").equals(J.s(l, "payType")) && !toContract) {
                return J.o("change_title", "Cambio no disponible", "change_message", "La tarifa " + id + " no es para esta línea.", "change_allowed", false);
            }
            if (id.equals(J.s(l, "productId"))) {
                return J.o("change_title", "Ya tienes esta tarifa", "change_message", J.s(p, "name") + " es tu tarifa actual.", "change_allowed", false);
            }
        }
        return J.o("change_title", "Cambio de tarifa", "change_message", "El cambio se aplica al momento.", "change_allowed", !r.qs("newProductsId").isEmpty());
    }

    static Object prepaidToPostpaid(Req r) {
        Store st = r.store();
        JsonObject c = r.customer();
        JsonObject l = st.line(c, r.var("msisdn"));
        JsonObject p = st.product(J.s(r.json(), "new_product"));
        if (!"02".equals(J.s(l, "payType"))) throw ApiError.bad("La línea ya es de contrato.");
        if (p == null || !"01".equals(J.s(p, "payType"))) throw ApiError.bad("Elige una tarifa de contrato.");
        String iban = J.s(J.obj(r.json(), "payment_info"), "account_number");
        if (iban != null) {
            if (!PaymentApi.ibanValid(iban)) throw ApiError.bad("El IBAN no es válido.");
            J.obj(c, "payment").addProperty("iban", iban.replace(" ", "").toUpperCase());
        } else if (!J.has(J.obj(c, "payment"), "iban")) {
            throw ApiError.bad("Falta la cuenta de cargo.");
        }
        l.addProperty("payType", "01");
        l.addProperty("productId", J.s(p, "id"));
        l.addProperty("cycleDay", 1);
        return null;
    }

    static List<Object> fibers(Store st, String current) {
        List<Object> out = new ArrayList<>();
        int order = 0;
        for (JsonObject p : J.objs(st.db, "products")) {
            if (!"03".equals(J.s(p, "payType"))) continue;
            // the speed's label (the app's slider shows it and finds the line's fibre by it in the product name)
            String speed = J.i(p, "speed") >= 1000 ? J.i(p, "speed") / 1000 + "Gb" : J.i(p, "speed") + "Mb";
            out.add(J.o("available", !J.s(p, "id").equals(current), "information_text", speed, "name", J.s(p, "name"), "order", ++order,
                    "price", J.d(p, "price"), "product_id", J.s(p, "id"), "speed", J.i(p, "speed"), "type", "FIBER", "product_detail", detail(p)));
        }
        return out;
    }

    static JsonObject limits(JsonObject l) {
        boolean pre = "02".equals(J.s(l, "payType"));
        Object[][] defs = {{"data_limit", List.of(1, 2, 5, 10)}, {"voice_limit", List.of(30, 60, 120)}, {"total_limit", List.of(10, 20, 50)},
                {"roaming_limit", List.of(50, 100)}, {"prepaid_alarm", List.of(1, 2, 5)}, {"postpaid_alarm", List.of(20, 50, 100)}};
        JsonObject set = J.obj(l, "limits");
        JsonObject out = new JsonObject();
        for (Object[] d : defs) {
            String name = (String) d[0];
            if (pre ? name.equals("postpaid_alarm") : name.equals("prepaid_alarm")) continue;
            JsonObject cur = J.has(set, name) ? set.getAsJsonObject(name) : J.o("value", 0, "active", false);
            out.add(name, J.o("active", J.b(cur, "active"), "combo_list", d[1], "name", name, "value", J.i(cur, "value"), "pending", false));
        }
        return out;
    }

    /** The service name the modern app knows each limit by. */
    static final Map<String, String> LIMIT_SERVICES = Map.of("total_limit", "CONSUMPTION_LIMITS_FOR_ALL_SERVICE", "voice_limit", "CONSUMPTION_LIMITS_FOR_VOICE",
            "data_limit", "CONSUMPTION_LIMITS_FOR_GPRS", "roaming_limit", "DATA_ROAMING_LIMIT");

    /** Sets one limit (by key, service name or camelCase key) to a value of its list; 0 or less switches it off. */
    static Object setLimit(JsonObject l, String name, int value) {
        JsonObject sec = null;
        for (Map.Entry<String, JsonElement> e : limits(l).entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) || ClassicApi.camel(e.getKey()).equalsIgnoreCase(name) || name.equals(LIMIT_SERVICES.get(e.getKey()))) sec = e.getValue().getAsJsonObject();
        }
        if (sec == null) throw ApiError.bad("No existe el límite " + name + ".");
        value = Math.max(0, value);
        boolean allowed = value == 0;
        for (JsonElement v : sec.getAsJsonArray("combo_list")) allowed |= v.getAsInt() == value;
        if (!allowed) throw ApiError.bad("El valor " + value + " no está entre los permitidos.");
        J.obj(l, "limits").add(J.s(sec, "name"), J.o("value", value, "active", value > 0));
        return null;
    }

    // ---- invoices --------------------------------------------------------------------------------------

    static List<Object> invoices(Store st, JsonObject c, JsonObject l) {
        List<Object> out = new ArrayList<>();
        for (JsonObject inv : J.objs(st.db, "invoices")) {
            if (!J.s(c, "id").equals(J.s(inv, "customerId")) || !J.s(l, "msisdn").equals(J.s(inv, "msisdn"))) continue;
            int day = Store.cycleDay(l);
            out.add(J.o("invoice_id", J.s(inv, "id"), "invoice_number", J.s(inv, "number"),
                    "start_date", Store.cycleStart(day, J.i(inv, "cycle")).toString(), "end_date", Store.cycleEnd(day, J.i(inv, "cycle")).toString(),
                    "charge", invoiceTotal(inv), "pending_charge", J.d(inv, "pending")));
        }
        return out;
    }

    static double invoiceTotal(JsonObject inv) {
        double t = 0;
        for (JsonElement e : J.arr(inv, "items")) t += e.getAsJsonArray().get(1).getAsDouble();
        return J.round2(t);
    }

    static JsonObject invoice(Store st, JsonObject c, String id, String number) {
        for (JsonObject inv : J.objs(st.db, "invoices")) {
            if (J.s(c, "id").equals(J.s(inv, "customerId")) && (J.s(inv, "id").equals(id) || J.s(inv, "number").equals(number))) return inv;
        }
        throw new ApiError(404, "INVOICE_NOT_FOUND", "No encontramos esa factura.");
    }

    static List<String> privacyRows(JsonObject c) {
        List<String> rows = new ArrayList<>(List.of("Cliente: " + J.s(c, "name") + " " + J.s(c, "surname1"), ""));
        for (Map.Entry<String, JsonElement> e : J.obj(c, "privacy").entrySet()) rows.add(e.getKey() + ": " + (e.getValue().getAsBoolean() ? "sí" : "no"));
        return rows;
    }

    static List<Object> installments(JsonObject c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject i : J.objs(c, "installments")) {
            LocalDate start = Store.today().minusDays(J.l(i, "startDaysAgo"));
            long paid = Math.min(J.l(i, "period"), ChronoUnit.MONTHS.between(start, Store.today()) + 1);
            double fee = J.d(i, "fee");
            out.add(J.o("handset_brand", J.s(i, "brand"), "handset_image_url", null, "handset_model", J.s(i, "model"), "iccid", J.s(i, "iccid"),
                    "initial_fee", J.l(i, "initialFee"), "installment_end_date", start.plusMonths(J.l(i, "period")).toString(), "installment_fee", fee,
                    "installment_id", J.s(i, "id"), "installment_period", J.l(i, "period"), "installment_start_date", start.toString(),
                    "management_fee", J.l(i, "managementFee"), "msisdn", Long.parseLong(J.s(i, "msisdn")),
                    "remaining_installment_fee", J.round2((J.l(i, "period") - paid) * fee), "remaining_period", J.l(i, "period") - paid,
                    "total_price", J.d(i, "totalPrice"), "paid_installments", (int) paid, "amount_already_paid", J.round2(paid * fee)));
        }
        return out;
    }

    // ---- personal data ---------------------------------------------------------------------------------

    static JsonObject address(JsonObject a) {
        String complete = J.s(a, "street", "") + " " + J.s(a, "number", "") + (J.has(a, "floor") ? ", " + J.s(a, "floor") + J.s(a, "letter", "") : "")
                + ", " + J.s(a, "postalCode", "") + " " + J.s(a, "city", "");
        return J.o("normalized", true, "street", J.s(a, "street"), "number", J.s(a, "number"), "city", J.s(a, "city"), "floor", J.s(a, "floor"),
                "letter", J.s(a, "letter"), "stair", J.s(a, "stair"), "door", J.s(a, "door"), "block", J.s(a, "block"),
                "province", J.o("code", J.s(a, "provinceCode"), "description", J.s(a, "province")), "postal_code", J.s(a, "postalCode"),
                "track_type", J.o("code", J.s(a, "trackType"), "description", J.s(a, "trackType")), "country", J.s(a, "country"),
                "additional_information", null, "complete_address", complete, "locality", J.s(a, "city"));
    }

    /** Copies the address fields the app sends (AddressNormalized*) into the stored address. */
    static void readAddress(JsonObject in, JsonObject a) {
        String[][] map = {{"street", "street"}, {"number", "number"}, {"city", "city"}, {"floor", "floor"}, {"letter", "letter"},
                {"stair", "stair"}, {"door", "door"}, {"block", "block"}, {"postal_code", "postalCode"}, {"country", "country"}};
        for (String[] m : map) if (J.has(in, m[0])) a.addProperty(m[1], J.s(in, m[0]));
        if (J.has(in, "province")) {
            a.addProperty("provinceCode", J.s(in.getAsJsonObject("province"), "code"));
            a.addProperty("province", J.s(in.getAsJsonObject("province"), "description"));
        }
        if (J.has(in, "track_type")) a.addProperty("trackType", J.s(in.getAsJsonObject("track_type"), "code"));
    }

    static JsonObject personalData(JsonObject c) {
        return J.o("personal_data", J.o("name", J.s(c, "name"), "first_surname", J.s(c, "surname1"), "second_surname", J.s(c, "surname2"),
                        "email", J.s(c, "email"), "document_type", J.s(c, "docType"), "document_number", J.s(c, "docNumber"),
                        "phone_number", J.s(c, "phone"), "nationality", J.s(c, "nationality"), "birth_date", epochMs(LocalDate.parse(J.s(c, "birthDate"))),
                        "customer_type", J.s(c, "customerType"), "written_language", J.s(c, "language"), "invoice_paper", J.b(c, "invoicePaper")),
                "billing_address", address(J.obj(c, "billingAddress")), "shipping_address", address(J.obj(c, "deliveryAddress")),
                "privacy_and_communications", J.obj(c, "privacy").deepCopy());
    }

    /** PUT personal-data: any of the five bodies the app sends; each present part is applied. */
    static Object updatePersonalData(Req r) {
        Store st = r.store();
        JsonObject c = r.customer();
        JsonObject b = r.json();
        if (J.has(b, "pin_code")) st.checkPin(c, J.s(b, "pin_code"));
        JsonObject pd = J.has(b, "personal_data") ? b.getAsJsonObject("personal_data") : new JsonObject();
        if (J.has(pd, "email") && !J.s(pd, "email").equalsIgnoreCase(J.s(c, "email")) && !J.has(b, "pin_code")) {
            throw new ApiError(403, "PIN_REQUIRED", "Para cambiar el e-mail hace falta el código PIN.");
        }
        String[][] map = {{"name", "name"}, {"first_surname", "surname1"}, {"second_surname", "surname2"}, {"email", "email"},
                {"phone_number", "phone"}, {"nationality", "nationality"}, {"written_language", "language"}};
        for (String[] m : map) if (J.has(pd, m[0])) c.addProperty(m[1], J.s(pd, m[0]));
        if (J.has(pd, "invoice_paper")) c.addProperty("invoicePaper", J.b(pd, "invoice_paper"));
        if (J.has(b, "billing_address")) readAddress(b.getAsJsonObject("billing_address"), J.obj(c, "billingAddress"));
        if (J.has(b, "shipping_address")) readAddress(b.getAsJsonObject("shipping_address"), J.obj(c, "deliveryAddress"));
        if (J.has(b, "privacy_and_communications")) {
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("privacy_and_communications").entrySet()) {
                if (!e.getValue().isJsonNull()) J.obj(c, "privacy").addProperty(e.getKey(), e.getValue().getAsBoolean());
            }
        }
        return null;
    }

    static Object resourcePurchase(Req r) {
        Store st = r.store();
        JsonObject c = r.customer();
        JsonObject b = r.json();
        st.checkPin(c, J.s(b, "pin_code"));
        JsonObject l = st.line(c, J.s(b, "msisdn"));
        List<String> bought = new ArrayList<>();
        for (JsonObject hp : J.objs(b, "handset_products")) {
            JsonObject h = J.find(st.db, "handsets", "code", J.s(hp, "product_code"));
            if (h == null) throw new ApiError(404, "PRODUCT_NOT_FOUND", "No existe el producto " + J.s(hp, "product_code") + ".");
            bought.add(J.s(h, "brand") + " " + J.s(h, "model"));
            JsonObject inst = J.obj(hp, "handset_installment");
            if (J.has(inst, "installment")) {
                int period = 24;
                J.arr(c, "installments").add(J.o("id", "INS-" + (J.arr(c, "installments").size() + 1) + "-" + J.s(l, "msisdn"), "msisdn", J.s(l, "msisdn"),
                        "brand", J.s(h, "brand"), "model", J.s(h, "model"), "iccid", J.s(l, "icc"), "startDaysAgo", 0, "period", period,
                        "initialFee", 0, "managementFee", 0, "fee", J.round2(J.d(h, "price") / period), "totalPrice", J.d(h, "price")));
            }
        }
        if (J.b(b, "duplicate_sim")) bought.add("Duplicado de SIM");
        if (bought.isEmpty()) throw ApiError.bad("No hay nada que comprar.");
        return J.o("order_id", st.order(c, null, String.join(", ", bought), J.s(l, "msisdn")));
    }
}
