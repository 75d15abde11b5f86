/*
 * Feature check whose isEnabled always returns true.
 */
package app.fragment;

public abstract class DebugFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
