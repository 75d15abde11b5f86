package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the modern app (src/main/res/layout) inflates in the running app, with the binding class the data-binding mapper gives it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        ModernRun run = new ModernRun();
        run.launch();
        LayoutInflater inflater = LayoutInflater.from(run.activity);
        FrameLayout parent = new FrameLayout(run.activity);
        List<String> failed = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                // A <merge> layout inflates only into its parent, as the views that use one do.
                boolean merge = new String(Files.readAllBytes(new File("src/main/res/layout", file).toPath())).contains("<merge");
                DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null), parent, merge);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
