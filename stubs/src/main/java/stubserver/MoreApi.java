// Stand-in for the melbelia back end (not the real one): the rest of the modern API under /modern/:
// SIM and eSIM (SimApi), portability, push tokens, retention pop-ups, TV and partner streaming
// catalogue (TvApi, NetflixApi), invite-a-friend points (MgmApi, InviteAFriendApi) and ExampleApi.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubserver.StubServer.Req;

final class MoreApi {

    static void register(StubServer s) {
        String m = ModernApi.M;
        // ---- SIM ----
        s.on("GET", m, "countries", r -> J.o("values", r.store().db.get("countries")));
        s.on("GET", m, "sim/puk", r -> J.o("puk", J.s(qline(r), "puk")));
        s.on("GET", m, "sim/status", r -> {
            JsonObject l = qline(r);
            boolean waiting = !J.b(l, "simActive");
            return J.o("active_sim_button", waiting && "SIM".equals(J.s(l, "simType")), "active_eSim_button", waiting && "ESIM".equals(J.s(l, "simType")),
                    "mandatory_payment_eSim", "02".equals(J.s(l, "payType")));
        });
        s.on("GET", m, "esim/qr", r -> {
            JsonObject l = esim(qline(r));
            return J.o("qr_url", r.root() + "web/esim-qr?msisdn=" + J.s(l, "msisdn") + "&code=" + java.net.URLEncoder.encode(lpa(l), java.nio.charset.StandardCharsets.UTF_8));
        });
        s.on("POST", m, "esim/qr-email", r -> {
            JsonObject c = r.customer();
            JsonObject l = esim(r.store().line(c, J.s(r.json(), "msisdn")));
            r.store().sendText(c, "EMAIL", "Código de activación de tu eSIM " + J.s(l, "msisdn") + ": " + lpa(l));
            return null;
        });
        s.on("POST", m, "sim/activation", r -> {
            JsonObject l = bodyLine(r);
            if (J.b(l, "simActive")) throw new ApiError(409, "SIM_ALREADY_ACTIVE", "La SIM de esta línea ya está activa.");
            if (!J.s(l, "icc").equals(J.s(r.json(), "icc", "").trim())) throw ApiError.bad("El ICC no corresponde a la SIM de esta línea.");
            l.addProperty("simActive", true);
            return null;
        });
        s.on("POST", m, "sim/block", r -> block(bodyLine(r), true));
        s.on("POST", m, "sim/un-block", r -> block(bodyLine(r), false));
        s.on("POST", m, "sim/duplicate", MoreApi::duplicate);
        // ---- portability ----
        s.on("GET", m, "portability", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : J.objs(r.customer(), "portabilities")) {
                out.add(J.o("msisdn", J.s(p, "msisdn"), "state", J.s(p, "state"), "portability_id", J.s(p, "id"),
                        "cancellation_id", J.s(p, "cancellationId"), "cancellable", J.b(p, "cancellable")));
            }
            return J.o("portabilities", out);
        });
        s.on("POST", m, "portability/cancellation", r -> {
            JsonObject p = J.find(r.customer(), "portabilities", "msisdn", J.s(r.json(), "msisdn"));
            if (p == null) throw new ApiError(404, "PORTABILITY_NOT_FOUND", "No hay ninguna portabilidad de ese número.");
            if (!J.b(p, "cancellable")) throw new ApiError(409, "NOT_CANCELLABLE", "Esta portabilidad ya no se puede cancelar.");
            p.addProperty("state", "CANCELLED");
            p.addProperty("cancellable", false);
            p.addProperty("cancellationId", "CAN-" + J.s(p, "id"));
            return J.o("cancellationId", J.s(p, "cancellationId"));
        });
        // ---- push tokens and retention pop-ups ----
        s.on("POST", m, "api/push-notification/MelbeliaAppAndroid/token", r -> push(r, true));
        s.on("POST", m, "api/push-notification/MelbeliaAppAndroid/token/unregister", r -> push(r, false));
        s.on("GET", m, "zipping-care/{subscriber_id}", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject z : J.objs(r.customer(), "zipping")) {
                if (J.s(z, "subscriberId").equals(r.var("subscriber_id")) && !J.b(z, "reported")) {
                    out.add(J.o("pop_up", J.s(z, "popUp"), "action_stat_id", J.s(z, "statId")));
                }
            }
            return J.o("popUps", out);
        });
        s.on("POST", m, "zipping-care/report-decision-event", r -> {
            JsonObject z = J.find(r.customer(), "zipping", "statId", J.s(r.json(), "action_stat_id"));
            if (z == null) throw new ApiError(404, "POPUP_NOT_FOUND", "No hay ningún aviso con ese identificador.");
            z.addProperty("reported", true);
            return null;
        });
        // ---- TV and partner streaming ----
        s.on("GET", m, "purchase/tv", MoreApi::purchaseTv);
        s.on("PUT", m, "tv/account/email/{msisdn}", r -> tv(r, "email", "email", ".+@.+\\..+", "El e-mail no es válido."));
        s.on("PUT", m, "tv/account/password/{msisdn}", r -> tv(r, "password", "password", ".{6,}", "La clave debe tener 6 caracteres o más."));
        s.on("PUT", m, "tv/account/parental-pin/{msisdn}", r -> tv(r, "parental_pin", "parentalPin", "\\d{4}", "El PIN parental son 4 cifras."));
        s.on("GET", m, "netflix/plans", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : products(r.store(), "NETFLIX")) {
                out.add(J.o("product_id", J.s(p, "id"), "name", J.s(p, "name"), "information_text", J.s(p, "info"), "price", J.money(J.d(p, "price")),
                        "order", out.size() + 1, "product_detail", ModernApi.detail(p)));
            }
            return J.o("id_product_default", "NETFLIX_STD", "available_netflix", out);
        });
        s.on("GET", m, "netflix/available-fibers", r -> J.o("id_product_default", "FIBER_300", "available_fibers", fiberOffers(r.store())));
        s.on("GET", m, "netflix/fibers", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject p : products(r.store(), "03")) ids.add(J.s(p, "id"));
            return J.o("compatible_product_ids", ids);
        });
        s.on("GET", m, "purchase/fibers", r -> J.o("available_fibers", fiberOffers(r.store()), "id_product_default", "FIBER_300"));
        s.on("GET", m, "purchase/bundles", r -> {
            JsonObject c = r.customer();
            String pay = r.q("payType") == null ? "" : r.q("payType");
            List<Object> out = new ArrayList<>();
            for (JsonObject p : J.objs(r.store().db, "products")) {
                if (!J.has(p, "dataMb") || (!pay.isEmpty() && !pay.equals(J.s(p, "payType")))) continue;
                out.add(mobileOffer(p));
            }
            return J.o("additional", !J.objs(c, "lines").isEmpty(), "available_bundles", out, "id_product_default", out.isEmpty() ? null : J.s((JsonObject) out.get(0), "product_id"));
        });
        s.on("GET", m, "purchase/combo", r -> {
            List<Object> mobiles = new ArrayList<>();
            for (JsonObject p : products(r.store(), "01")) mobiles.add(mobileOffer(p));
            List<Object> fibres = fiberOffers(r.store());
            return J.o("fibers", J.o("id_product_default", "FIBER_300", "available_fibers", fibres),
                    "bundles", J.o("id_product_default", "RATE_CON_20GB", "available_bundles", mobiles), "available_fibers", fibres, "available_bundles", mobiles);
        });
        s.on("GET", m, "netflix/bundles-to-buy", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : products(r.store(), "01")) {
                out.add(J.o("product_id", J.s(p, "id"), "price", J.money(J.d(p, "price")), "limit", J.l(p, "dataMb"), "megas", J.l(p, "dataMb"),
                        "minutes", J.l(p, "voiceMin"), "type", "RATE", "product_detail", ModernApi.detail(p)));
            }
            return J.o("bundles", out, "id_product_default", "RATE_CON_20GB");
        });
        s.on("GET", m, "netflix/url/{msisdn}", r -> {
            JsonObject c = r.customer();
            JsonObject l = r.store().line(c, r.var("msisdn"));
            r.store().checkPin(c, r.q("pin_code"));
            if (!ModernApi.netflixAvailable(l)) throw ApiError.bad("Esta línea no incluye la plataforma.");
            String token = r.store().newSession(c, J.s(l, "msisdn"), "oneuse");
            return J.o("subscriber_id", J.s(l, "subscriberId"), "url_info", J.o("url", r.root() + "web/partner-link?token=" + token,
                    "token", token, "expiry_date", java.time.LocalDateTime.now().plusMinutes(10).format(ModernApi.DT)));
        });
        s.on("POST", m, "netflix/account-recovery", r -> {
            JsonObject c = r.customer();
            JsonObject l = r.store().line(c, J.s(r.json(), "msisdn"));
            r.store().checkPin(c, J.s(r.json(), "pin_code"));
            if (!J.has(l, "netflix")) throw new ApiError(404, "NO_ACCOUNT", "Esta línea no tiene cuenta de la plataforma.");
            return J.o("url", r.root() + "web/partner-link?token=" + r.store().newSession(c, J.s(l, "msisdn"), "oneuse") + "&recover=1");
        });
        // ---- invite a friend ----
        Mgm.register(s);
        // ---- ExampleApi (paged list over the FAQ entries) ----
        s.on("GET", m, "examples-auth/1.0.0/example/info", r -> {
            String q = r.q("search") == null ? "" : r.q("search").toLowerCase();
            List<Object> all = new ArrayList<>();
            for (JsonObject f : J.objs(r.store().db, "faqs")) {
                if (J.s(f, "q").toLowerCase().contains(q) || J.s(f, "a").toLowerCase().contains(q)) all.add(example(f));
            }
            int page = Math.max(1, parse(r.q("page"), 1)), count = Math.max(1, parse(r.q("count"), 10));
            List<Object> slice = all.subList(Math.min(all.size(), (page - 1) * count), Math.min(all.size(), page * count));
            return J.o("data", slice, "pagination", J.o("page", page, "count", slice.size(), "total", all.size()));
        });
        s.on("GET", m, "examples-auth/1.0.0/example", r -> J.o("response", example(J.objs(r.store().db, "faqs").get(0))));
        s.on("GET", m, "examples-auth/1.0.0/example/info/{param}", r -> {
            JsonObject f = J.find(r.store().db, "faqs", "id", r.var("param"));
            if (f == null) throw new ApiError(404, "NOT_FOUND", "No existe el ejemplo " + r.var("param") + ".");
            return J.o("response", example(f));
        });
    }

    /** The share images with absolute addresses on the web part of this server. */
    static List<Object> socialImages(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject i : J.objs(r.store().db, "socialImages")) {
            List<String> links = new ArrayList<>();
            for (String l : J.strs(i, "imageLinks")) links.add(r.root() + "web/" + l);
            out.add(J.o("imageType", J.s(i, "imageType"), "imageLinks", links));
        }
        return out;
    }

    static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject example(JsonObject f) { return J.o("id", J.s(f, "id"), "title", J.s(f, "q"), "description", J.s(f, "a")); }
    static JsonObject qline(Req r) { return r.store().line(r.customer(), r.q("msisdn")); }
    static JsonObject bodyLine(Req r) { return r.store().line(r.customer(), J.s(r.json(), "msisdn")); }

    static JsonObject esim(JsonObject l) {
        if (!"ESIM".equals(J.s(l, "simType"))) throw ApiError.bad("Esta línea no tiene eSIM.");
        return l;
    }

    static String lpa(JsonObject l) { return "LPA:1$smdp.stand-in.test$" + J.s(l, "icc"); }

    static Object block(JsonObject l, boolean block) {
        if (J.b(l, "blocked") == block) throw new ApiError(409, "SIM_STATE", block ? "La SIM ya está bloqueada." : "La SIM no está bloqueada.");
        l.addProperty("blocked", block);
        l.addProperty("state", block ? "DEACTIVATED_TEMPORARILY" : "ACTIVE"); // a line whose SIM is blocked is deactivated for now
        return null;
    }

    /** A new SIM or eSIM for the line: new ICC, the old card stops; a physical card must be activated. */
    static Object duplicate(Req r) {
        Store st = r.store();
        JsonObject c = r.customer();
        JsonObject b = r.json();
        st.checkPin(c, J.s(b, "pin_code"));
        JsonObject l = st.line(c, J.s(b, "msisdn"));
        String dest = J.s(b, "destination_sim_type", "").toUpperCase();
        if (!dest.equals("SIM") && !dest.equals("ESIM")) throw ApiError.bad("destination_sim_type debe ser SIM o ESIM.");
        if (!J.has(b, "document_first_part")) throw ApiError.bad("Falta la foto del documento.");
        l.addProperty("icc", new BigInteger(J.s(l, "icc")).add(BigInteger.ONE).toString());
        l.addProperty("simType", dest);
        l.addProperty("simActive", dest.equals("ESIM"));
        l.addProperty("blocked", false);
        double amount = dest.equals("SIM") ? 5.0 : 0.0;
        return J.o("order_id", st.order(c, null, "Duplicado de " + dest + " para " + J.s(l, "msisdn"), J.s(l, "msisdn")), "amount", amount);
    }

    static Object push(Req r, boolean register) {
        String token = J.s(r.json(), "device_token", J.s(r.json(), "deviceToken"));
        String customer = J.s(r.json(), "customer_id", J.s(r.json(), "customerId"));
        if (token == null || r.store().customer(customer) == null) throw ApiError.bad("Faltan device_token o customer_id válidos.");
        JsonObject entry = J.o("customerId", customer, "token", token);
        J.arr(r.store().db, "pushTokens").remove(entry);
        if (register) J.arr(r.store().db, "pushTokens").add(entry);
        return null;
    }

    static JsonObject mobileOffer(JsonObject p) {
        // A pack of its data (bytes) and voice (seconds; unlimited is 30 days) elements, as the hiring sliders read them.
        long voice = J.l(p, "voiceMin") < 0 ? 2592000L : J.l(p, "voiceMin") * 60;
        return J.o("product_id", J.s(p, "id"), "price", J.d(p, "price"), "limit", J.l(p, "dataMb"), "type", "PACK",
                "product_name", J.s(p, "name"), "additional", true, "bundle_elements", List.of(
                        J.o("type", "DATA", "limit", J.l(p, "dataMb") * 1048576L), J.o("type", "VOICE", "limit", voice)),
                "product_detail", ModernApi.detail(p));
    }

    static List<JsonObject> products(Store st, String payType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.objs(st.db, "products")) if (payType.equals(J.s(p, "payType"))) out.add(p);
        return out;
    }

    static List<Object> fiberOffers(Store st) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : products(st, "03")) {
            out.add(J.o("product_id", J.s(p, "id"), "name", J.s(p, "name"), "information_text", J.s(p, "info"), "speed", J.i(p, "speed"),
                    "price", J.money(J.d(p, "price")), "available", true, "order", out.size() + 1, "type", "FIBER", "product_detail", ModernApi.detail(p)));
        }
        return out;
    }

    static Object purchaseTv(Req r) {
        JsonObject c = r.customer();
        JsonObject tvLine = null;
        for (JsonObject l : J.objs(c, "lines")) if (J.has(l, "tv")) tvLine = l;
        JsonObject tv = r.store().product("TV_BASIC");
        List<Object> tvs = new ArrayList<>();
        for (JsonObject p : products(r.store(), "04")) {
            tvs.add(J.o("product_id", J.s(p, "id"), "name", J.s(p, "name"), "information_text", J.s(p, "info"), "type", "TV",
                    "price", J.money(J.d(p, "price")), "available", tvLine == null, "order", tvs.size() + 1, "product_detail", ModernApi.detail(p),
                    "end_date_promotion", null, "promotion_duration", null, "catchment_price", null));
        }
        // The screen's redirection: the TV is managed where a line has it, hired alone on a fibre line, else with a fibre.
        String redirection = tvLine != null ? "HAS_TV" : J.find(c, "lines", "payType", "03") != null ? "HAS_NOT_TV" : "HAS_NOT_FIBER";
        return J.o("tv_redirection", redirection, "tv_price", J.money(J.d(tv, "price")),
                "tv_status", tvLine == null ? "AVAILABLE" : "ACTIVE", "end_date_promotion", null, "promotion_duration", null,
                "available_fibers", fiberOffers(r.store()), "available_tvs", tvs, "is_tv4k_enabled", false,
                "tv_id_product_default", "TV_BASIC", "fiber_id_product_default", "FIBER_300",
                "conditions", List.of(J.o("product_id", "TV_BASIC", "condition_title", "Condiciones", "condition_elements", List.of("Requiere fibra")))
                , "product_detail", ModernApi.detail(tv));
    }

    static Object tv(Req r, String field, String stored, String pattern, String message) {
        JsonObject c = r.customer();
        JsonObject l = r.store().line(c, r.var("msisdn"));
        JsonObject b = r.json();
        r.store().checkPin(c, J.s(b, "pin_code"));
        if (!J.has(l, "tv")) throw new ApiError(404, "NO_TV", "Esta línea no tiene Melbelia TV.");
        String v = J.s(b, field, "");
        if (!v.matches(pattern)) throw ApiError.bad(message);
        l.getAsJsonObject("tv").addProperty(stored, v);
        return null;
    }

    /** Invite-a-friend points: received minus used; exchanges, transfers and data are computed on them. */
    static final class Mgm {
        static double sum(JsonObject mgm, String list, String field) {
            double t = 0;
            for (JsonObject x : J.objs(mgm, list)) t += J.d(x, field);
            return t;
        }

        static long referrals(JsonObject mgm) { return J.objs(mgm, "received").stream().filter(x -> J.has(x, "referral")).count(); }

        static double available(JsonObject mgm) { return sum(mgm, "received", "points") - sum(mgm, "used", "points"); }

        static void spend(JsonObject mgm, double points, String type, String msisdn, long mb) {
            if (points <= 0) throw ApiError.bad("La cantidad debe ser mayor que cero.");
            if (points > available(mgm)) throw new ApiError(409, "NOT_ENOUGH_POINTS", "No tienes puntos suficientes (" + available(mgm) + ").");
            J.arr(mgm, "used").add(J.o("daysAgo", 0, "points", points, "type", type, "msisdn", msisdn, "mb", mb));
        }

        static void register(StubServer s) {
            String m = ModernApi.M;
            s.on("GET", m, "mgm", r -> {
                JsonObject c = r.customer();
                JsonObject g = J.obj(c, "mgm");
                LocalDate today = Store.today();
                return J.o("msisdn", J.s(J.objs(c, "lines").get(0), "msisdn"), "account_code", J.s(J.obj(c, "payment"), "acctCode"),
                        "bank_account", J.s(J.obj(c, "payment"), "iban"),
                        "mgm_invitation_info", J.o("referral_init_date", ModernApi.isoInstant(today.withDayOfYear(1)),
                                "referral_end_date", ModernApi.isoInstant(today.withDayOfYear(1).plusYears(1).minusDays(1)),
                                "referral_number", referrals(g), "referral_pending", 0, "is_guru", referrals(g) >= 5),
                        "mgm_prize_info", J.o("next_received_points", 0, "bag_points", available(g), "piggybank_points", J.d(g, "piggyBank"),
                                "un_monetized_piggy_bank_points", 0, "legacy_points", 0),
                        "mgm_invitation_code", code(g));
            });
            s.on("POST", m, "mgm/invitation-code", r -> code(J.obj(r.customer(), "mgm")));
            s.on("GET", m, "mgm/images", r -> J.o("images", socialImages(r)));
            s.on("GET", m, "mgm/exchange", r -> {
                JsonObject c = r.customer();
                JsonObject g = J.obj(c, "mgm");
                List<String> msisdns = new ArrayList<>();
                for (JsonObject l : J.objs(c, "lines")) if (!"03".equals(J.s(l, "payType"))) msisdns.add(J.s(l, "msisdn"));
                JsonObject opts = new JsonObject();
                for (Map.Entry<String, JsonElement> e : r.store().db.getAsJsonObject("mgmDataOptions").entrySet()) {
                    opts.addProperty(Double.parseDouble(e.getKey()) + "", e.getValue().getAsLong() / 1024.0 + " GB");
                }
                return J.o("mgm_data_info", J.o("msisdns", msisdns, "option_data", opts),
                        "mgm_transfer_info", J.o("transfer_available", J.d(g, "piggyBank") > 0, "transfer_init_date", Store.today().withDayOfMonth(1).toString(),
                                "transfer_end_date", Store.today().withDayOfMonth(1).plusMonths(1).minusDays(1).toString(), "transfer_limit", "50",
                                "un_monetized_piggyBank", 0, "mgm_piggy_advice", false, "is_transfer_in_progress", false, "new_mgm_piggyBank", J.d(g, "piggyBank")));
            });
            s.on("GET", m, "mgm/history/legacy", r -> {
                JsonObject g = J.obj(r.customer(), "mgm");
                List<Object> spend = new ArrayList<>();
                double total = 0;
                for (JsonObject u : J.objs(g, "used")) {
                    if (J.l(u, "mb") <= 0) continue;
                    total += J.l(u, "mb");
                    spend.add(J.o("referred", null, "referral", J.s(u, "msisdn"), "data", J.l(u, "mb"), "movement_type", "DATOS",
                            "movement_date", ModernApi.isoInstant(Store.today().minusDays(J.l(u, "daysAgo")))));
                }
                return J.o("total_spend_data", total, "total_earn_data", 0, "spend_data", spend, "earn_data", List.of());
            });
            s.on("GET", m, "mgm/history/received-points", r -> {
                JsonObject g = J.obj(r.customer(), "mgm");
                Map<Integer, List<JsonObject>> byMonth = new LinkedHashMap<>();
                for (JsonObject x : J.objs(g, "received")) {
                    byMonth.computeIfAbsent(Store.today().minusDays(J.l(x, "daysAgo")).getMonthValue(), k -> new ArrayList<>()).add(x);
                }
                List<Object> months = new ArrayList<>();
                for (Map.Entry<Integer, List<JsonObject>> e : byMonth.entrySet()) {
                    List<Object> rows = new ArrayList<>();
                    double t = 0;
                    for (JsonObject x : e.getValue()) {
                        t += J.d(x, "points");
                        rows.add(J.o("msisdn_referred", J.s(x, "referral"), "received_points", J.d(x, "points"),
                                "date_consolidate", Store.today().minusDays(J.l(x, "daysAgo")).toString()));
                    }
                    months.add(J.o("total_points_month", t, "month_number", e.getKey(), "received_points_detail", rows));
                }
                return J.o("total_points", J.money(sum(g, "received", "points")), "received_points_months", months);
            });
            s.on("GET", m, "mgm/history/used-points", r -> {
                JsonObject g = J.obj(r.customer(), "mgm");
                double[] t = new double[4];
                for (JsonObject u : J.objs(g, "used")) {
                    String type = J.s(u, "type", "");
                    int k = type.equals("TERMINAL") ? 0 : type.equals("FACTURA") ? 1 : type.equals("SALDO") ? 2 : type.startsWith("TO_") ? 3 : -1;
                    if (k >= 0) t[k] += J.d(u, "points");
                }
                return J.o("handset_purchase_points", t[0], "invoice_discount_points", t[1], "prepaid_balance_points", t[2],
                        "transfer_points", t[3], "total_points", sum(g, "used", "points"));
            });
            s.on("GET", m, "mgm-history", r -> history(r.customer()));
            s.on("POST", m, "mgm/exchange/money", r -> {
                JsonObject g = J.obj(r.customer(), "mgm");
                String action = J.s(r.json(), "action", "");
                double amount = J.d(r.json(), "amount");
                if (!action.equals("TO_BAG") && !action.equals("TO_PIGGY_BANK")) throw ApiError.bad("action debe ser TO_BAG o TO_PIGGY_BANK.");
                if (action.equals("TO_PIGGY_BANK")) {
                    spend(g, amount, action, null, 0);
                    g.addProperty("piggyBank", J.round2(J.d(g, "piggyBank") + amount));
                } else {
                    if (amount > J.d(g, "piggyBank")) throw new ApiError(409, "NOT_ENOUGH_MONEY", "No tienes tanto en la hucha.");
                    g.addProperty("piggyBank", J.round2(J.d(g, "piggyBank") - amount));
                    J.arr(g, "received").add(J.o("daysAgo", 0, "points", amount, "type", "HUCHA", "referral", null));
                }
                return null;
            });
            s.on("POST", m, "mgm/exchange/data", r -> {
                JsonObject c = r.customer();
                return exchangeData(r.store(), c, r.store().line(c, J.s(r.json(), "msisdn")), J.l(r.json(), "amount"));
            });
            s.on("POST", m, "mgm/transfer", r -> {
                JsonObject c = r.customer();
                JsonObject g = J.obj(c, "mgm");
                double amount = J.d(r.json(), "amount");
                if (amount <= 0 || amount > J.d(g, "piggyBank")) throw new ApiError(409, "NOT_ENOUGH_MONEY", "No tienes tanto en la hucha.");
                g.addProperty("piggyBank", J.round2(J.d(g, "piggyBank") - amount));
                JsonObject pre = J.find(c, "lines", "payType", "02");
                if (pre != null) PaymentApi.recharge(r.store(), pre, amount, "MGM");
                else r.store().sendText(c, "EMAIL", "Transferencia de " + J.money(amount) + " EUR a tu cuenta " + J.s(J.obj(c, "payment"), "iban"));
                return null;
            });
            s.on("POST", m, "mgm-point-exchange", r -> {
                JsonObject c = r.customer();
                JsonObject l = r.store().line(c, String.valueOf(J.l(r.json(), "msisdn")));
                long points = J.l(r.json(), "points");
                if (J.i(r.json(), "mgm_type") == 2) return exchangeData(r.store(), c, l, points);
                spend(J.obj(c, "mgm"), points, "SALDO", J.s(l, "msisdn"), 0);
                l.addProperty("balance", J.round2(J.d(l, "balance") + points));
                return null;
            });
        }

        static JsonObject code(JsonObject g) {
            if (!J.has(g, "code")) g.addProperty("code", "AMIGO-" + Integer.toString((int) (Math.random() * 46656), 36).toUpperCase());
            return J.o("invitation_code", J.s(g, "code"), "expiration_date", ModernApi.isoInstant(Store.today().plusMonths(3)));
        }

        /** Points for data: the option table gives the megabytes; they arrive as a bundle on the line. */
        static Object exchangeData(Store st, JsonObject c, JsonObject l, long points) {
            JsonElement mb = st.db.getAsJsonObject("mgmDataOptions").get(String.valueOf(points));
            if (mb == null) throw ApiError.bad("No hay ninguna opción de datos por " + points + " puntos.");
            spend(J.obj(c, "mgm"), points, "DATOS", J.s(l, "msisdn"), mb.getAsLong());
            String id = "MGM_DATA_" + mb.getAsLong();
            if (st.bundle(id) == null) {
                J.arr(st.db, "bundles").add(J.o("id", id, "name", "Gigas Invita a un amigo " + mb.getAsLong() / 1024.0 + "GB", "type", "DATA",
                        "unit", "MB", "limit", mb.getAsLong(), "price", 0.0, "group", "MGM"));
            }
            J.arr(l, "extraBundles").add(id);
            return null;
        }

        static JsonObject history(JsonObject c) {
            JsonObject g = J.obj(c, "mgm");
            List<Object> rec = new ArrayList<>(), used = new ArrayList<>(), usedMb = new ArrayList<>();
            long month = 0, year = 0;
            for (JsonObject x : J.objs(g, "received")) {
                LocalDate d = Store.today().minusDays(J.l(x, "daysAgo"));
                if (J.has(x, "referral") && J.l(x, "daysAgo") <= 30) month++;
                if (J.has(x, "referral") && d.getYear() == Store.today().getYear()) year++;
                rec.add(J.o("points", J.money(J.d(x, "points")), "purchase_type", J.s(x, "type"), "active_date", d.toString(),
                        "referral", J.s(x, "referral"), "referrer", J.s(c, "name")));
            }
            long mbGot = 0;
            for (JsonObject x : J.objs(g, "used")) {
                JsonObject row = J.o("msisdn", J.s(x, "msisdn"), "points", J.money(J.d(x, "points")), "operation_type", J.s(x, "type"),
                        "active_date", Store.today().minusDays(J.l(x, "daysAgo")).toString());
                (J.l(x, "mb") > 0 ? usedMb : used).add(row);
                mbGot += J.l(x, "mb");
            }
            return J.o("conditions_date", Store.today().withDayOfYear(1).toString(), "received_points", J.money(sum(g, "received", "points")),
                    "used_points", J.money(sum(g, "used", "points")), "total_available_points", J.money(available(g)),
                    "received_mb", String.valueOf(mbGot), "used_mb", "0", "total_available_mb", String.valueOf(mbGot),
                    "recommended_this_month", month, "recommended_this_year", year, "pending_this_month", 0, "pending_this_year", 0,
                    "monthly_limit", 5, "annual_limit", 20, "received_points_info", rec, "used_points_info", used,
                    "received_mbs_info", List.of(), "used_mbs_info", usedMb);
        }
    }
}
