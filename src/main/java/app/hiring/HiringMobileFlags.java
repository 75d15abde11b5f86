/*
 * Reports a feature switch that is on; isEnabled always returns true.
 */
package app.hiring;

public abstract class HiringMobileFlags {
    public static final boolean isEnabled() {
        return true;
    }
}
