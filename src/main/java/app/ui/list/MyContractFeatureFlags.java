/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package app.ui.list;

public abstract class MyContractFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
