package app.verification2;

/**
 * Matches EClassNameConstantsB; the static field is not final and can be reassigned.
 */
public abstract class EClassNameConstantsA {
    // Class name held as a string.
    public static String className = "ga.e";
}
