// Tests of the stand-in for the melbelia back end (not the real one): stubserver.StubServer.
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();
    private final Keys keys = new Keys();

    @Before
    public void start() throws Exception { server = StubServer.start(0); }

    @After
    public void stop() { server.stop(); }

    private HttpResponse<String> call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> r) { return JsonParser.parseString(r.body()).getAsJsonObject(); }

    /** As the app's RsaHmacHasher.rsaEncrypt does, with the public key native-lib hands out. */
    private String rsa(String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(keys.get("login.public")))));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private HttpResponse<String> login(String user, String password) throws Exception {
        return call("POST", "modern/user/login?channel=04", J.o("recaptcha_token", "t", "user", rsa(user), "password", rsa(password)).toString(), null);
    }

    private String token() throws Exception { return json(login("lucia@example.test", "Melbelia.2024")).get("token").getAsString(); }

    @Test
    public void loginChecksThePassword() throws Exception {
        assertEquals(3, token().split("\\.").length);
        HttpResponse<String> bad = login("lucia@example.test", "wrong");
        assertEquals(401, bad.statusCode());
        assertEquals("INVALID_CREDENTIALS", json(bad).get("code_description").getAsString());
    }

    @Test
    public void callsNeedTheToken() throws Exception {
        assertEquals(401, call("GET", "modern/customer-id", null, null).statusCode());
        assertEquals("C1001", json(call("GET", "modern/customer-id", null, token())).get("customer_id").getAsString());
    }

    @Test
    public void consumptionByCycleSumsTheCycle() throws Exception {
        JsonObject c = json(call("GET", "modern/consumption-by-cycle?billCycleType=1&msisdn=600100200&payType=02", null, token()));
        JsonObject rates = c.getAsJsonObject("rate_bundles");
        assertEquals((400 + 350 + 786) * 1048576L, rates.getAsJsonArray("data").get(0).getAsJsonObject().get("spent").getAsLong());
        assertEquals(300 + 420, rates.getAsJsonArray("voice").get(0).getAsJsonObject().get("spent").getAsLong());
    }

    @Test
    public void invoiceDownloadIsAPdfOfThatInvoice() throws Exception {
        JsonObject r = json(call("GET", "modern/invoice?invoiceId=INV-1002-1&invoiceNumber=F-000101", null, token()));
        String pdf = new String(Base64.getDecoder().decode(r.get("content").getAsString()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\n"));
        assertTrue(pdf.contains("Factura F-000101") && pdf.contains("Total: 20.00 EUR"));
    }

    @Test
    public void rechargeRaisesTheBalance() throws Exception {
        String t = token();
        String card = J.o("amount", "10", "account_number", "4111111111111111", "card_holder", "LUCIA", "credit_card_type", "01",
                "cvv", "123", "expiry_date", "12/99", "payment_3ds", true, "skip_save_card", true).toString();
        assertEquals(204, call("POST", "modern/recharge/automatic?msisdn=600100200", card, t).statusCode());
        JsonObject c = json(call("GET", "modern/consumption-by-cycle?billCycleType=1&msisdn=600100200&payType=02", null, t));
        assertEquals(17.5, c.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void classicLoginAndACall() throws Exception {
        Cipher des = Cipher.getInstance("DESede");
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keys.get("des").getBytes(StandardCharsets.UTF_8))));
        String pass = Base64.getEncoder().encodeToString(des.doFinal("Melbelia.2024".getBytes(StandardCharsets.UTF_8)));
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "classic/login"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("user=12345678Z&password=" + java.net.URLEncoder.encode(pass, StandardCharsets.UTF_8))).build();
        JsonObject user = json(http.send(req, HttpResponse.BodyHandlers.ofString())).getAsJsonObject("response");
        JsonObject subs = json(call("GET", "classic/subscriptions/C1001?sessionId=" + user.get("sessionId").getAsString(), null, null));
        assertEquals("100", subs.getAsJsonObject("header").get("code").getAsString());
        assertEquals(2, subs.getAsJsonObject("response").getAsJsonArray("subscriptions").size());
    }
}
