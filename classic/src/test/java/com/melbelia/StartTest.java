package com.melbelia;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melbelia.presentation.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The classic program's start command (mvn -B -o test -pl classic -Dtest=StartTest): starts the
 * stand-in server, lets Robolectric create MelbeliaApp from the manifest and launch SplashActivity,
 * follows it through the version check to the login screen, and writes what the screen shows to
 * the build directory (classic-screen.txt, classic-screen.png) and to the console.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ClassicTest {
    /** The server and the settings pointing at it come before Robolectric creates MelbeliaApp. */

    @Test
    public void startShowsTheLoginScreenAfterTheVersionCheck() throws Exception {
        ClassicRun run = new ClassicRun();
        run.launch();
        LoginActivity login = run.follow(LoginActivity.class);
        String texts = run.visibleTexts();
        System.out.println("----- classic app: " + login.getClass().getSimpleName() + " -----\n" + texts);

        File out = new File(System.getProperty("melb.target", "target"));
        Files.write(new File(out, "classic-screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        View root = login.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream png = new FileOutputStream(new File(out, "classic-screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        assertTrue(texts, texts.contains("Entrar"));
    }
}
