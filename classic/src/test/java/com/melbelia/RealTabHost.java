package com.melbelia;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost (and its TabSpec) run its own code under Robolectric: the built-in shadow answers getTabWidget() only
 * once the host is in an activity, but the usage screen builds its FragmentTabHost in onCreateView
 * and styles the tabs before returning it.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its tab specs run their own code too (the built-in shadow keeps the indicator to itself). */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
