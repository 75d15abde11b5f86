package com.melbelia;

import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeNavigation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreScreens {
    @BeforeClass
    public static void startServer() throws Exception {
        ClassicRun.server();
    }

    @Test
    public void explore() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        ClassicRun.waitFor("line selector", () -> run.visibleTexts().contains("600100200"));
        for (String s : System.getProperty("screens", "LIMITES").split(",")) {
            System.out.println("===== " + s);
            try {
                HomeNavigation.getInstance().with(home).subscription(home.getSubscription()).openScreen(s);
                long end = System.currentTimeMillis() + 3000;
                while (System.currentTimeMillis() < end) { ClassicRun.waitFor("x", () -> true); try { Thread.sleep(50); } catch (InterruptedException e) { } }
                System.out.println(run.visibleTexts());
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
    }
}
