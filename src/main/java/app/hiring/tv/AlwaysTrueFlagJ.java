/*
 * Static flag holder whose isEnabled() check returns true on every call.
 */
package app.hiring.tv;

public abstract class AlwaysTrueFlagJ {
    public static boolean isEnabled() {
        return true;
    }

}
