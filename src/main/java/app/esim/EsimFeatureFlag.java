/*
 * isEnabled takes no input and always returns true, so the feature is always on.
 */
package app.esim;

public abstract class EsimFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
