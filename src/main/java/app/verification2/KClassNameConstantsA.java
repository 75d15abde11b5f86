package app.verification2;

/**
 * Matches KClassNameConstantsB; the static field is not final and can be reassigned.
 */
public abstract class KClassNameConstantsA {
    // Class name held as a string.
    public static String className = "ga.K";
}
