package app.login2;

/**
 * Matches LClassNameConstantsA; the static field is not final and can be reassigned.
 */
public abstract class LClassNameConstantsB {
    // Class name held as a string.
    public static String className = "g9.l";
}
