/*
 * Exposes a toggle whose isEnabled check always returns true.
 */
package app.presentation.hilt;

public abstract class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
