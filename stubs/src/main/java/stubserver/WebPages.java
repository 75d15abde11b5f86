// Stand-in for the melbelia back end (not the real one): the web pages the modern app opens in its web
// views (store, hiring, contact, secure payment, promotions, invite-a-friend movements, address forms,
// partner link, tariffs, FAQ, documents) and the static JSON it reads, under /web/. Plain HTML forms
// that post back to the same page and change the server's state. A page knows the customer from
// ?token= (a one-use token from token-one-use, or a session token), then from its own cookie; inside
// the app's web view without a token it asks the JS bridge (Android.autoLogin) for one.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.List;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class WebPages {

    static final String W = "web";
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    interface Page {
        String body(Req r, JsonObject c) throws Exception;
    }

    static void register(StubServer s) {
        page(s, "", "Melbelia (stand-in)", (r, c) -> "<ul>" + link("mobile-store", "Tienda") + link("hiring", "Contratar") + link("contact", "Contacto")
                + link("secure-payment", "Pago seguro") + link("promotional-bundle", "Bonos promocionales") + link("mgm-history", "Movimientos Invita a un amigo")
                + link("personal-data/billing-address", "Dirección de facturación") + link("personal-data/delivery-address", "Dirección de entrega")
                + link("tarifas.html", "Tarifas") + link("mapa-tiendas.html", "Tiendas") + link("faq", "Preguntas frecuentes") + "</ul>");
        page(s, "mobile-store", "Tienda", WebPages::store);
        page(s, "hiring", "Contratar", WebPages::hiring);
        page(s, "contact", "Contacto", WebPages::contact);
        page(s, "secure-payment", "Pago seguro", WebPages::payment);
        page(s, "promotional-bundle", "Bonos promocionales", WebPages::promo);
        page(s, "data-share", "Compartir datos", WebPages::dataShare);
        page(s, "data-share-history", "Datos compartidos", WebPages::dataShareHistory);
        page(s, "mgm-history", "Movimientos de puntos", (r, c) -> {
            if (c == null) return login();
            JsonObject h = MoreApi.Mgm.history(c);
            StringBuilder b = new StringBuilder("<p>Puntos disponibles: <b>" + J.s(h, "total_available_points") + "</b></p><table><tr><th>Fecha</th><th>Movimiento</th><th>Puntos</th></tr>");
            for (JsonElement e : h.getAsJsonArray("received_points_info")) {
                JsonObject x = e.getAsJsonObject();
                b.append(row(J.s(x, "active_date"), "Recibidos: " + J.s(x, "purchase_type") + " " + J.s(x, "referral"), "+" + J.s(x, "points")));
            }
            for (String k : List.of("used_points_info", "used_mbs_info")) {
                for (JsonElement e : h.getAsJsonArray(k)) {
                    JsonObject x = e.getAsJsonObject();
                    b.append(row(J.s(x, "active_date"), "Usados: " + J.s(x, "operation_type") + " " + J.s(x, "msisdn", ""), "-" + J.s(x, "points")));
                }
            }
            return b + "</table>";
        });
        for (String kind : List.of("billing-address", "delivery-address")) {
            page(s, "personal-data/" + kind, kind.startsWith("billing") ? "Dirección de facturación" : "Dirección de entrega", (r, c) -> address(r, c, kind));
        }
        page(s, "esim-address", "Dirección de envío", (r, c) -> address(r, c, "delivery-address"));
        for (String t : List.of("tarifas.html", "tarifas-movil.html")) page(s, t, "Tarifas", WebPages::tariffs);
        for (String t : List.of("amigos.html", "recomendados.html")) {
            page(s, t, "Invita a tus amigos", (r, c) -> "<p>Por cada amigo que se da de alta con tu código, tu amigo y tú recibís puntos.</p>"
                    + (c == null ? "" : "<p>Tu código: <b>" + esc(J.s(MoreApi.Mgm.code(J.obj(c, "mgm")), "invitation_code")) + "</b></p>"));
        }
        page(s, "mapa-tiendas.html", "Tiendas", (r, c) -> {
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject x : J.objs(r.store().db, "stores")) b.append("<li><b>").append(esc(J.s(x, "name"))).append("</b>: ").append(esc(J.s(x, "address"))).append("</li>");
            return b + "</ul>";
        });
        for (String t : List.of("faq", "help")) {
            page(s, t, "Preguntas frecuentes", (r, c) -> {
                StringBuilder b = new StringBuilder();
                for (JsonObject f : J.objs(r.store().db, "faqs")) b.append("<h3>").append(esc(J.s(f, "q"))).append("</h3><p>").append(esc(J.s(f, "a"))).append("</p>");
                return b.toString();
            });
        }
        page(s, "esim-qr", "Activa tu eSIM", (r, c) -> "<p>Línea " + esc(r.q("msisdn")) + "</p><p>Código de activación:</p><pre>" + esc(r.q("code")) + "</pre>");
        page(s, "partner-link", "Vincular cuenta", (r, c) -> {
            if (c == null) return login();
            JsonObject l = J.find(c, "lines", "msisdn", r.store().session(r.var("session")).login());
            if (l == null || !ModernApi.netflixAvailable(l)) return "<p class=err>Esta línea no incluye la plataforma.</p>";
            J.obj(l, "netflix").addProperty("status", "ACTIVE");
            if (!J.has(l.getAsJsonObject("netflix"), "productId")) l.getAsJsonObject("netflix").addProperty("productId", "NETFLIX_STD");
            return "<p class=ok>Cuenta " + (r.q("recover") != null ? "recuperada" : "vinculada") + " para la línea " + esc(J.s(l, "msisdn")) + ".</p>";
        });
        s.on("GET", W, "documentos/{file}", r -> {
            String f = r.var("file");
            if (f.endsWith(".pdf")) return new Reply(200, "application/pdf", Pdf.text(f.replace('-', ' ').replace(".pdf", ""),
                    List.of("Documento de la tienda de prueba (stand-in).", "Dispositivos compatibles con eSIM: Nokia G22, Samsung Galaxy A15.")));
            return Reply.html(html("Privacidad", "<p>Tratamos tus datos solo para prestarte el servicio. Puedes cambiar tus permisos en Privacidad.</p>"));
        });
        s.on("GET", W, "datos/{file}", r -> {
            String f = r.var("file");
            if (f.endsWith(".png")) return new Reply(200, "image/png", PNG);
            if (f.equals("app-promo-banners-home.json")) {
                List<JsonObject> promos = new java.util.ArrayList<>();
                for (JsonObject p : J.objs(r.store().db, "promos")) {
                    JsonObject x = p.deepCopy();
                    x.addProperty("imageLinks", r.root() + "web/" + J.s(p, "imageLinks"));
                    promos.add(x);
                }
                return J.o("Promos", promos);
            }
            if (f.equals("rrss.json")) return J.o("images", MoreApi.socialImages(r));
            throw new ApiError(404, "NOT_FOUND", "No existe " + f);
        });
    }

    // ---- page plumbing ---------------------------------------------------------------------------

    static void page(StubServer s, String path, String title, Page p) {
        StubServer.Handler h = r -> {
            JsonObject c = who(r);
            Reply reply = Reply.html(html(title, p.body(r, c)));
            if (r.var("session") != null) reply.headers.put("Set-Cookie", "stub_session=" + r.var("session") + "; Path=/");
            return reply;
        };
        s.on("GET", W, path, h);
        s.on("POST", W, path, h);
    }

    /** The page's customer; a one-use token is spent here and swapped for a page session (cookie). */
    static JsonObject who(Req r) {
        Store st = r.store();
        String token = r.q("token");
        if (token == null && "POST".equals(r.method)) token = r.form("session");
        String cookie = r.header("Cookie");
        if (token == null && cookie != null) {
            for (String part : cookie.split(";")) if (part.trim().startsWith("stub_session=")) token = part.trim().substring(13);
        }
        if (token == null && r.header("Authorization") != null) token = r.header("Authorization").replaceFirst("(?i)^Bearer\\s+", "");
        Store.Session s = st.session(token);
        if (s == null || "classic".equals(s.kind())) return null;
        JsonObject c = st.customer(s.customerId());
        if ("oneuse".equals(s.kind())) {
            st.sessions.remove(token);
            token = st.newSession(c, s.login(), "page");
        }
        r.vars.put("session", token);
        return c;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html lang=es><head><meta charset=utf-8><meta name=viewport content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}table{border-collapse:collapse}"
                + "td,th{border:1px solid #ccc;padding:4px 8px}.ok{color:#070}.err{color:#b00}label{display:block;margin:6px 0}</style>"
                + "<script>function __stubToken(t){if(t){location.search='?token='+encodeURIComponent(t);}}</script></head><body><h1>"
                + esc(title) + "</h1>" + body + "<p><small>Servidor de prueba (stand-in), no es el real.</small></p></body></html>";
    }

    static String login() {
        return "<p>Entra en la app para ver esta página.</p><script>if(window.Android&&Android.autoLogin){Android.autoLogin(\"__stubToken('@')\");}</script>";
    }

    static String form(Req r, String inner, String button) {
        return "<form method=post><input type=hidden name=session value='" + esc(r.var("session")) + "'>" + inner + "<button>" + esc(button) + "</button></form>";
    }

    static String field(String label, String name, String value) {
        return "<label>" + esc(label) + " <input name=" + name + " value='" + esc(value) + "'></label>";
    }

    static String select(String label, String name, List<String[]> options) {
        StringBuilder b = new StringBuilder("<label>" + esc(label) + " <select name=" + name + ">");
        for (String[] o : options) b.append("<option value='").append(esc(o[0])).append("'>").append(esc(o[1])).append("</option>");
        return b + "</select></label>";
    }

    static String link(String path, String label) { return "<li><a href='" + path + "'>" + esc(label) + "</a></li>"; }

    static String row(String... cells) {
        StringBuilder b = new StringBuilder("<tr>");
        for (String c : cells) b.append("<td>").append(esc(c)).append("</td>");
        return b + "</tr>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    static String done(String ok) { return "<p class=ok>" + esc(ok) + "</p>"; }
    static String err(ApiError e) { return "<p class=err>" + esc(e.getMessage()) + "</p>"; }

    static List<String[]> lines(JsonObject c, String payType) {
        List<String[]> out = new java.util.ArrayList<>();
        for (JsonObject l : J.objs(c, "lines")) {
            if (payType == null || payType.equals(J.s(l, "payType"))) out.add(new String[] {J.s(l, "msisdn"), J.s(l, "msisdn")});
        }
        return out;
    }

    // ---- pages --------------------------------------------------------------------------------

    static String store(Req r, JsonObject c) {
        String msg = "";
        if ("POST".equals(r.method)) {
            if (c == null) return login();
            JsonObject h = J.find(r.store().db, "handsets", "code", r.form("product"));
            if (h == null) msg = "<p class=err>Elige un móvil.</p>";
            else {
                String id = r.store().order(c, null, J.s(h, "brand") + " " + J.s(h, "model"), r.form("msisdn"));
                msg = done("Pedido " + id + " hecho: " + J.s(h, "brand") + " " + J.s(h, "model") + ", " + J.money(J.d(h, "price")) + " EUR.");
            }
        }
        StringBuilder b = new StringBuilder(msg + "<table><tr><th>Móvil</th><th>Precio</th></tr>");
        List<String[]> opts = new java.util.ArrayList<>();
        for (JsonObject h : J.objs(r.store().db, "handsets")) {
            b.append(row(J.s(h, "brand") + " " + J.s(h, "model"), J.money(J.d(h, "price")) + " EUR"));
            opts.add(new String[] {J.s(h, "code"), J.s(h, "brand") + " " + J.s(h, "model")});
        }
        b.append("</table>");
        return b + (c == null ? login() : form(r, select("Móvil", "product", opts) + select("Para la línea", "msisdn", lines(c, null)), "Comprar"));
    }

    static String hiring(Req r, JsonObject c) {
        String msg = "";
        if ("POST".equals(r.method)) {
            JsonObject p = r.store().product(r.form("product"));
            String email = c != null ? J.s(c, "email") : r.form("email");
            if (p == null || email == null || !email.contains("@")) msg = "<p class=err>Elige un producto y deja un e-mail válido.</p>";
            else if (c != null) {
                String id = r.store().order(c, "Alta " + J.s(p, "name"), "Pedido de alta", null);
                msg = done("Alta de " + J.s(p, "name") + " pedida (" + id + ").");
            } else {
                J.arr(r.store().db, "leads").add(J.o("email", email, "productId", J.s(p, "id")));
                msg = done("Gracias, te llamamos para el alta de " + J.s(p, "name") + ".");
            }
        }
        List<String[]> opts = new java.util.ArrayList<>();
        String only = r.q("product");
        for (JsonObject p : J.objs(r.store().db, "products")) {
            if (only == null || only.equals(J.s(p, "id"))) opts.add(new String[] {J.s(p, "id"), J.s(p, "name") + " - " + J.money(J.d(p, "price")) + " EUR/mes"});
        }
        return msg + form(r, select("Producto", "product", opts) + (c == null ? field("E-mail", "email", "") : ""), "Contratar");
    }

    static String contact(Req r, JsonObject c) {
        String msg = "";
        if ("POST".equals(r.method)) {
            String text = r.form("message");
            if (text == null || text.isBlank()) msg = "<p class=err>Escribe tu consulta.</p>";
            else {
                J.arr(r.store().db, "contactMessages").add(J.o("customerId", c == null ? null : J.s(c, "id"), "subject", r.form("subject"), "message", text));
                if (c != null) r.store().sendText(c, "EMAIL", "Hemos recibido tu consulta: " + r.form("subject"));
                msg = done("Consulta enviada. Te contestamos en 24 horas.");
            }
        }
        return msg + "<p>Teléfono de atención: 1644 (gratis desde tu línea).</p>"
                + form(r, field("Asunto", "subject", "") + "<label>Consulta <textarea name=message></textarea></label>", "Enviar");
    }

    /** Secure payment: a prepaid recharge or a pending invoice, paid with a card checked like the API does. */
    static String payment(Req r, JsonObject c) {
        if (c == null) return login();
        String msg = "";
        if ("POST".equals(r.method)) {
            try {
                JsonObject card = J.o("account_number", r.form("card"), "card_holder", r.form("holder"), "credit_card_type", "01");
                String exp = r.form("expiry") == null ? "" : r.form("expiry").replace("/", "");
                if (!exp.matches("\\d{4}")) throw ApiError.bad("La caducidad de la tarjeta debe ser MM/AA.");
                if (r.form("cvv") == null || !r.form("cvv").matches("\\d{3,4}")) throw ApiError.bad("El CVV no es válido.");
                JsonObject saved = PaymentApi.card(card, exp.substring(0, 2), 2000 + Integer.parseInt(exp.substring(2)));
                String invoiceId = r.form("invoice");
                if (invoiceId != null && !invoiceId.isEmpty()) {
                    JsonObject inv = ModernApi.invoice(r.store(), c, invoiceId, null);
                    if (J.d(inv, "pending") <= 0) throw ApiError.bad("Esa factura ya está pagada.");
                    msg = done("Factura " + J.s(inv, "number") + " pagada: " + J.money(J.d(inv, "pending")) + " EUR.");
                    inv.addProperty("pending", 0.0);
                } else {
                    JsonObject l = r.store().line(c, r.form("msisdn"));
                    double amount = PaymentApi.amount(r.form("amount"));
                    PaymentApi.recharge(r.store(), l, amount, "CARD");
                    msg = done("Recarga de " + J.money(amount) + " EUR hecha. Saldo: " + J.money(J.d(l, "balance")) + " EUR.")
                            + "<script>if(window.Android&&Android.showDialogConfirmRechargesSecurePayment){Android.showDialogConfirmRechargesSecurePayment('" + J.money(amount) + "');}</script>";
                }
                if ("on".equals(r.form("save"))) J.obj(c, "payment").add("card", saved);
            } catch (ApiError e) {
                msg = err(e);
            }
        }
        List<String[]> invoices = new java.util.ArrayList<>();
        invoices.add(new String[] {"", "(recarga de saldo)"});
        for (JsonObject inv : J.objs(r.store().db, "invoices")) {
            if (J.s(c, "id").equals(J.s(inv, "customerId")) && J.d(inv, "pending") > 0) {
                invoices.add(new String[] {J.s(inv, "id"), "Factura " + J.s(inv, "number") + ": " + J.money(J.d(inv, "pending")) + " EUR"});
            }
        }
        return msg + form(r, select("Pagar", "invoice", invoices) + select("Línea prepago", "msisdn", lines(c, "02"))
                + field("Importe (EUR)", "amount", r.q("amount") == null ? "10" : r.q("amount")) + field("Titular", "holder", "")
                + field("Número de tarjeta", "card", "") + field("Caducidad (MM/AA)", "expiry", "") + field("CVV", "cvv", "")
                + "<label><input type=checkbox name=save> Guardar la tarjeta</label>", "Pagar");
    }

    static String promo(Req r, JsonObject c) {
        if (c == null) return login();
        String msg = "";
        if ("POST".equals(r.method)) {
            try {
                JsonObject l = r.store().line(c, r.form("msisdn"));
                JsonObject b = r.store().bundle(r.form("bundle"));
                if (b == null || !"PROMO".equals(J.s(b, "group"))) throw ApiError.bad("Ese bono no es promocional.");
                if (J.strs(l, "extraBundles").contains(J.s(b, "id"))) throw ApiError.bad("Ya tienes este bono.");
                J.arr(l, "extraBundles").add(J.s(b, "id"));
                msg = done(J.s(b, "name") + " activado en " + J.s(l, "msisdn") + ".");
            } catch (ApiError e) {
                msg = err(e);
            }
        }
        List<String[]> opts = new java.util.ArrayList<>();
        for (JsonObject b : J.objs(r.store().db, "bundles")) if ("PROMO".equals(J.s(b, "group"))) opts.add(new String[] {J.s(b, "id"), J.s(b, "name")});
        return msg + form(r, select("Bono", "bundle", opts) + select("Línea", "msisdn", lines(c, null)), "Activar");
    }

    /** MB of national data a line has left in its current cycle (its tariff and data bundles, less what it has shared). */
    static long dataLeft(Store st, JsonObject c, JsonObject l) {
        long left = 0;
        for (Object[] a : st.allowances(l, 0)) {
            if ("DATA".equals(a[2]) && !"ROAMING".equals(a[8])) left += (long) a[4] - (long) a[5];
        }
        String from = Store.cycleStart(Store.cycleDay(l), 0).toString();
        for (JsonObject x : J.objs(c, "shares")) {
            if (J.s(x, "from").equals(J.s(l, "msisdn")) && J.s(x, "date").compareTo(from) >= 0) left -= J.l(x, "mb");
        }
        return Math.max(0, left);
    }

    static String dataShare(Req r, JsonObject c) {
        if (c == null) return login();
        String msg = "";
        if ("POST".equals(r.method)) {
            try {
                JsonObject from = r.store().line(c, r.form("from"));
                JsonObject to = r.store().line(c, r.form("to"));
                long mb = MoreApi.parse(r.form("mb"), 0);
                if (from == to) throw ApiError.bad("Elige dos líneas distintas.");
                if (mb <= 0 || mb > dataLeft(r.store(), c, from)) throw ApiError.bad("A " + J.s(from, "msisdn") + " no le quedan " + mb + " MB este ciclo.");
                J.arr(c, "shares").add(J.o("from", J.s(from, "msisdn"), "to", J.s(to, "msisdn"), "mb", mb, "date", java.time.LocalDate.now().toString()));
                msg = done(mb + " MB compartidos de " + J.s(from, "msisdn") + " a " + J.s(to, "msisdn") + ".");
            } catch (ApiError e) {
                msg = err(e);
            }
        }
        StringBuilder b = new StringBuilder(msg + "<table><tr><th>Línea</th><th>Datos disponibles</th></tr>");
        for (JsonObject l : J.objs(c, "lines")) {
            if (!"03".equals(J.s(l, "payType"))) b.append(row(J.s(l, "msisdn"), dataLeft(r.store(), c, l) + " MB"));
        }
        List<String[]> amounts = List.of(new String[] {"512", "512 MB"}, new String[] {"1024", "1 GB"});
        return b + "</table>" + form(r, select("Desde", "from", lines(c, null)) + select("Para", "to", lines(c, null)) + select("Cantidad", "mb", amounts), "Compartir");
    }

    static String dataShareHistory(Req r, JsonObject c) {
        if (c == null) return login();
        List<JsonObject> shares = J.objs(c, "shares");
        if (shares.isEmpty()) return "<p>Aún no has compartido datos.</p>";
        StringBuilder b = new StringBuilder("<table><tr><th>Fecha</th><th>Desde</th><th>Para</th><th>Datos</th></tr>");
        for (JsonObject x : shares) b.append(row(J.s(x, "date"), J.s(x, "from"), J.s(x, "to"), J.s(x, "mb") + " MB"));
        return b + "</table>";
    }

    static String address(Req r, JsonObject c, String kind) {
        if (c == null) return login();
        JsonObject a = J.obj(c, kind.startsWith("billing") ? "billingAddress" : "deliveryAddress");
        String msg = "";
        String[][] fields = {{"Calle", "street"}, {"Número", "number"}, {"Piso", "floor"}, {"Letra", "letter"}, {"Código postal", "postalCode"}, {"Ciudad", "city"}, {"Provincia", "province"}};
        if ("POST".equals(r.method)) {
            String cp = r.form("postalCode");
            if (r.form("street") == null || r.form("street").isBlank() || cp == null || !cp.matches("\\d{5}")) {
                msg = "<p class=err>Pon la calle y un código postal de 5 cifras.</p>";
            } else {
                for (String[] f : fields) if (r.form(f[1]) != null) a.addProperty(f[1], r.form(f[1]).trim());
                a.addProperty("provinceCode", cp.substring(0, 2));
                msg = done("Dirección guardada.") + "<script>if(window.Android&&Android.goBack){setTimeout(function(){Android.goBack();},1500);}</script>";
            }
        }
        StringBuilder in = new StringBuilder();
        for (String[] f : fields) in.append(field(f[0], f[1], J.s(a, f[1])));
        return msg + form(r, in.toString(), "Guardar");
    }

    static String tariffs(Req r, JsonObject c) {
        StringBuilder b = new StringBuilder("<table><tr><th>Tarifa</th><th>Qué incluye</th><th>Precio</th></tr>");
        for (JsonObject p : J.objs(r.store().db, "products")) b.append(row(J.s(p, "name"), J.s(p, "info"), J.money(J.d(p, "price")) + " EUR/mes"));
        b.append("</table><h2 id=bonoDatos>Bonos</h2><table>");
        for (JsonObject x : J.objs(r.store().db, "bundles")) b.append(row(J.s(x, "name"), J.money(J.d(x, "price")) + " EUR"));
        return b + "</table>";
    }
}
