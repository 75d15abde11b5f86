/*
 * A flag that is constant: isEnabled returns true on every call.
 */
package app.hilt.confirm;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
