package app.login2;

/**
 * Matches LClassNameConstantsB; the static field is not final and can be reassigned.
 */
public abstract class LClassNameConstantsA {
    // Class name held as a string.
    public static String className = "g9.l";
}
