package app.verification2;

/**
 * Matches KClassNameConstantsA; the static field is not final and can be reassigned.
 */
public abstract class KClassNameConstantsB {
    // Class name held as a string.
    public static String className = "ga.K";
}
