/*
 * Always reports true; the value is hard-coded, not read from configuration.
 */
package app.hilt.points;

public abstract class HiltEnabledCheck {
    public static boolean isEnabled() {
        return true;
    }
}
