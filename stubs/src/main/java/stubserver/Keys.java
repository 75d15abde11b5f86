// Stand-in for the melbelia back end (not the real one): the stand-in server's own test keys
// (keys.properties, shared with stubs/native/native-lib.c) and the crypto the apps' requests need.
package stubserver;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Properties;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

final class Keys {
    final Properties p = new Properties();
    private final PrivateKey loginKey;
    private final PrivateKey tokenKey;

    Keys() {
        try (InputStream in = Keys.class.getResourceAsStream("keys.properties")) {
            p.load(in);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            loginKey = kf.generatePrivate(new PKCS8EncodedKeySpec(b64(p.getProperty("login.private"))));
            tokenKey = kf.generatePrivate(new PKCS8EncodedKeySpec(b64(p.getProperty("token.private"))));
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stand-in keys unreadable", e);
        }
    }

    String get(String name) { return p.getProperty(name); }
    private static byte[] b64(String s) { return Base64.getMimeDecoder().decode(s); }

    /**
     * Undoes RsaHmacHasher.rsaEncrypt (RSA/ECB/PKCS1Padding, Base64). A value that is not such a
     * ciphertext (for example typed by hand with curl) is taken as plain text.
     */
    String rsaOrPlain(String value) {
        if (value == null) return null;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, loginKey);
            return new String(c.doFinal(b64(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** Undoes the classic CifradoUtil.encryptToDES (DESede, Base64) with the shared test DES key. */
    String desOrPlain(String value) {
        if (value == null) return null;
        try {
            Cipher c = Cipher.getInstance("DESede");
            byte[] key = get("des").getBytes(StandardCharsets.UTF_8);
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
            return new String(c.doFinal(b64(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** Session token: a JWT (RS256, signed with token.private) whose payload TokenManager reads. */
    String jwt(JsonObject payload) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = enc.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(tokenKey);
            sig.update((head + "." + body).getBytes(StandardCharsets.US_ASCII));
            return head + "." + body + "." + enc.encodeToString(sig.sign());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
