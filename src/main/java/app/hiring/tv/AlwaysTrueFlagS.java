/*
 * Holds one static check, isEnabled(), that always answers true.
 */
package app.hiring.tv;

public abstract class AlwaysTrueFlagS {
    public static boolean isEnabled() {
        return true;
    }

}
