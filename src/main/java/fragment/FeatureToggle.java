/*
 * Abstract class whose static isEnabled check always returns true.
 */
package fragment;

public abstract class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
