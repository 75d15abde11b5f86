package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.stream.Collectors;

import app.config.AppConfig;
import app.dao.UserDaoImpl;
import app.di.AppComponent;
import app.di.BaseApplication;
import app.ui.dialog.RsaHmacHasher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import melbelia.data.exception.DataException;
import melbelia.data.repository.impl.ProductsRepositoryImpl;
import melbelia.data.repository.impl.TokenRepositoryImpl;
import melbelia.entity.AccessToken;
import melbelia.entity.Token;
import melbelia.entity.User;
import melbelia.entity.UserSubscriptions;
import melbelia.entity.common.CurrentUserData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the program's start: login through the app's token repository, then a call that needs the session token. */
@RunWith(RobolectricTestRunner.class)
public class SessionDataTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    static AppComponent start() {
        ModernRun run = new ModernRun();
        run.launch();
        return (AppComponent) ((BaseApplication) run.activity.getApplication()).generatedComponent();
    }

    /** As the login screen does: both values RSA-encrypted with the key the app loaded at start. */
    static AccessToken login(TokenRepositoryImpl tokens, String user, String password) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(AppConfig.INSTANCE.rsaPublicKey(), Base64.NO_WRAP)));
        String u = RsaHmacHasher.INSTANCE.rsaEncrypt(user, key), p = RsaHmacHasher.INSTANCE.rsaEncrypt(password, key);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tokens.obtainNewToken(u, p, Token.Scope.G, true, c));
    }

    @Test
    public void loginThenSubscriptionsCarryTheSession() throws Exception {
        AppComponent app = start();
        AccessToken token = login(app.getTokenRepository(), "lucia@example.test", "Melbelia.2024");
        assertFalse(token.getToken().isEmpty());
        CurrentUserData.INSTANCE.getApiAccessToken().setValue(token.getToken());
        ProductsRepositoryImpl products = app.getProductsRepositoryImpl();
        UserSubscriptions subs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> products.getSubscriptions(null, c));
        assertEquals("Lucía", subs.getUsername());
        assertEquals("600100200,600100201", subs.getSubscriptions().stream().map(s -> s.getMsisdn()).collect(Collectors.joining(",")));
    }

    /** A user stored before a restart is published at once by the restarted app's DAO over the same database. */
    @Test
    public void theStoredUserIsLiveAfterARestart() throws Exception {
        AppComponent app = start();
        User lucia = new User("lucia@example.test", "Lucía", null, "lucia@example.test", null, null);
        app.getDatabase().getUserDao().setUser(lucia);
        assertEquals(lucia, new UserDaoImpl(app.getDatabase()).getUserLiveData().getValue());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        AppComponent app = start();
        try {
            login(app.getTokenRepository(), "lucia@example.test", "wrong");
            fail("login with a wrong password succeeded");
        } catch (DataException e) {
            assertEquals("401", e.getInfo().getType());
            assertEquals("El usuario o la clave no son correctos.", e.getInfo().getMessage());
            assertEquals("INVALID_CREDENTIALS", e.getInfo().getStatus());
        }
    }
}
