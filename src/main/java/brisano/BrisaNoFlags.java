/*
 * Reports a feature switch that is on; isEnabled always returns true.
 */
package brisano;

public abstract class BrisaNoFlags {
    public static final boolean isEnabled() {
        return true;
    }
}
