package melbelia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import melbelia.presentation.features.init.splash.SplashFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The modern program's start command (mvn -B -o test -pl modern -Dtest=ModernStart): starts the
 * stand-in server, lets Robolectric create AppApplication from the manifest, launches MainActivity
 * and writes what the screen shows to the build directory (modern-screen.txt, modern-screen.png)
 * and to the console.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModernStart {
    /** The server and the address pointing at it come before Robolectric creates AppApplication. */
    @BeforeClass
    public static void startServer() throws Exception {
        ModernRun.server();
    }

    @Test
    public void start() throws Exception {
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("the screen after the splash's version check", () -> run.currentScreen() != null
                && !(run.currentScreen() instanceof SplashFragment) && run.currentScreen().getView() != null);
        String texts = run.visibleTexts();
        System.out.println("----- modern app: " + run.currentScreen().getClass().getSimpleName() + " -----\n" + texts);

        File out = new File(System.getProperty("melb.target", "target"));
        Files.write(new File(out, "modern-screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        View root = run.activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream png = new FileOutputStream(new File(out, "modern-screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
