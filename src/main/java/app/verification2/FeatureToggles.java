/*
 * Exposes a static isEnabled check that always answers true.
 */
package app.verification2;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
