package com.melbelia;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What every classic test class shares: the stand-in server, and an end once the app's worker threads are idle. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClassicTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ClassicRun.server();
    }

    @After
    public void drain() {
        ClassicRun.drain();
    }
}
