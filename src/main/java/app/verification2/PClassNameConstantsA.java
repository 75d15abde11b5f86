package app.verification2;

/**
 * Matches PClassNameConstantsB; the static field is not final and can be reassigned.
 */
public abstract class PClassNameConstantsA {
    // Class name held as a string.
    public static String className = "ga.P";
}
