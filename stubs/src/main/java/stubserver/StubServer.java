// Stand-in for the melbelia back end (not the real one). One local HTTP server (JDK HttpServer,
// 127.0.0.1 only) that serves both apps from its own data (data.json), computing every answer from
// that state and the request:
//   /modern/...  the modern app's API (Retrofit base URL; AppConfig API base)
//   /web/...     the modern app's web pages and static JSON (AppConfig web/content bases); a /modern/
//                path that is no API call falls through to the same pages
//   /classic/... the classic app's API (EnvironmentConstants.BASE_URL)
//   /api/...     the push/campaign (oblatro) API; the classic app's paths start with "/", so they land
//                at the root whatever OBLATRO_ENDPOINT's path is (/oblatro/api/... works as well)
//   /outbox      the SMS and e-mails the stand-in "sent" (PIN codes, QR mails), as JSON
// Start: java stubserver.StubServer [port]  (0 or none = a free port).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, String prefix, String[] parts, Handler handler) {
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on " + s.baseUrl());
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        ModernApi.register(this);
        ClassicApi.register(this);
        WebPages.register(this);
        on("GET", "outbox", "", r -> J.a(store.outbox));
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:PORT/ ; the apps use baseUrl() + "modern/", "web/", "classic/", "oblatro/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Operator setting: the lowest and the recommended modern app version code (data.json "version"). */
    public void setAndroidVersions(int min, int recommended) {
        synchronized (store) {
            store.db.getAsJsonObject("version").addProperty("androidMin", min);
            store.db.getAsJsonObject("version").addProperty("androidRecommended", recommended);
        }
    }

    /** Lets every modern session token run out, as an hour passing would. */
    public void expireSessions() {
        synchronized (store) {
            store.sessions.replaceAll((t, s) -> "modern".equals(s.kind()) ? new Store.Session(s.customerId(), s.login(), s.kind(), 0) : s);
        }
    }

    /** The customer's password changed elsewhere (the web): the one a phone stored no longer works. */
    public void setPassword(String login, String password) {
        synchronized (store) { store.customerByLogin(login).addProperty("password", password); }
    }

    /** The state under one top-level key of the data (e.g. "pushTokens"), as JSON text. */
    public String data(String key) {
        synchronized (store) { return String.valueOf(store.db.get(key)); }
    }

    /** How many modern sessions are open for the customer with this login. */
    public long sessions(String login) {
        synchronized (store) {
            String id = J.s(store.customerByLogin(login), "id");
            return store.sessions.values().stream().filter(s -> "modern".equals(s.kind()) && id.equals(s.customerId())
                    && s.expires() >= System.currentTimeMillis() / 1000).count();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void on(String method, String prefix, String pattern, Handler h) {
        String[] parts = pattern.isEmpty() ? new String[0] : pattern.split("/");
        routes.add(new Route(method, prefix, parts, h));
    }

    // ---- request / reply ---------------------------------------------------------------------

    final class Req {
        final HttpExchange ex;
        final String method;
        final String prefix;
        final String[] segs;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, List<String>> query;
        final byte[] body;
        private JsonObject json;
        private Map<String, List<String>> form;

        Req(HttpExchange ex, String prefix, String[] segs, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.prefix = prefix;
            this.segs = segs;
            this.body = body;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
        }

        Store store() { return store; }
        String var(String name) { return vars.get(name); }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) { return query.getOrDefault(name, new ArrayList<>()); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(text());
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw ApiError.bad("El cuerpo no es JSON válido.");
                }
            }
            return json;
        }

        String form(String name) {
            if (form == null) form = parseForm(text());
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** http://HOST/ as the client reached it. */
        String root() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        }

        /** The modern session: "Authorization: Bearer <token from user/login>". */
        JsonObject customer() {
            String auth = header("Authorization");
            String token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
            Store.Session s = store.session(token);
            if (s == null || !"modern".equals(s.kind())) {
                throw new ApiError(401, "UNAUTHORIZED", "Tu sesión ha caducado. Vuelve a entrar.");
            }
            return store.customer(s.customerId());
        }

        Store.Session session() {
            String auth = header("Authorization");
            return store.session(auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim());
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, JsonElement j) {
            return new Reply(status, "application/json; charset=utf-8", j.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    // ---- dispatch ----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String prefix = "";
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) segs.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            if (!segs.isEmpty() && segs.get(0).equals("oblatro")) segs.remove(0);
            prefix = segs.isEmpty() ? "" : segs.get(0);
            String[] rest = segs.isEmpty() ? new String[0] : segs.subList(1, segs.size()).toArray(new String[0]);
            Req r = new Req(ex, prefix, rest, body);
            String accept = r.header("Accept");
            boolean wantsPage = "GET".equals(r.method) && accept != null && accept.contains("text/html");
            Route route = "modern".equals(prefix) && wantsPage ? match(r, "web", rest) : null;
            if (route == null) route = match(r, prefix, rest);
            if (route == null && "modern".equals(prefix)) route = match(r, "web", rest);
            if (route == null && segs.isEmpty()) route = match(r, "web", rest);
            if (route == null) throw new ApiError(404, "NOT_FOUND", "No existe " + r.method + " " + ex.getRequestURI().getPath());
            Object out;
            synchronized (store) {
                if (route.prefix().equals("modern") && !ModernApi.OPEN.contains(String.join("/", route.parts()))) r.customer();
                out = route.handler().handle(r);
            }
            if (out == null) reply = new Reply(204, null, new byte[0]);
            else if (out instanceof Reply) reply = (Reply) out;
            else reply = Reply.json(200, J.el(out));
        } catch (ApiError e) {
            if ("classic".equals(prefix)) {
                reply = Reply.json(200, J.o("header", J.o("code", e.classicCode, "description", e.getMessage(),
                        "codeDescription", e.codeDescription), "response", null));
            } else {
                reply = Reply.json(e.status, J.o("status", String.valueOf(e.status), "code", String.valueOf(e.status),
                        "code_description", e.codeDescription, "description", e.getMessage()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, J.o("status", "500", "code", "500", "code_description", "INTERNAL_ERROR",
                    "description", String.valueOf(e)));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.status == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    private Route match(Req r, String prefix, String[] rest) {
        for (Route route : routes) {
            if (!route.prefix().equals(prefix) || route.parts().length != rest.length) continue;
            if (!route.method().equals(r.method)) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < rest.length && ok; i++) {
                String p = route.parts()[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), rest[i]);
                else ok = p.equals(rest[i]);
            }
            if (ok) {
                r.vars.clear();
                r.vars.putAll(vars);
                return route;
            }
        }
        return null;
    }
}
