/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package app.sim.viewmodel;

public abstract class SimFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
