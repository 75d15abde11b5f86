/*
 * isEnabled unconditionally returns true, and nothing here reads any configuration.
 */
package app.gigas;

public abstract class UseGigasHiltEnabledCheck {
    public static boolean isEnabled() {
        return true;
    }
}
