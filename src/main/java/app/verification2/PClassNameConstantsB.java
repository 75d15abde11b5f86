package app.verification2;

/**
 * Matches PClassNameConstantsA; the static field is not final and can be reassigned.
 */
public abstract class PClassNameConstantsB {
    // Class name held as a string.
    public static String className = "ga.P";
}
