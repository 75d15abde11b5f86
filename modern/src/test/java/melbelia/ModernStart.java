package melbelia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command for the modern program (mvn -B -pl modern test -Dtest=ModernStart):
 * starts the stand-in server, lets Robolectric create AppApplication from the manifest, launches
 * MainActivity and writes what the screen shows to target/modern-screen.txt (and .png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModernStart {
    @Test
    public void start() throws Exception {
        ModernRun.server();
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("first screen", () -> run.currentScreen() != null);
        String dir = System.getProperty("melb.target", "target");
        String texts = run.visibleTexts();
        Files.write(new File(dir, "modern-screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println(texts);
        View root = run.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "modern-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
