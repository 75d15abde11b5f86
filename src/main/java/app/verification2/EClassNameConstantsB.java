package app.verification2;

/**
 * Matches EClassNameConstantsA; the static field is not final and can be reassigned.
 */
public abstract class EClassNameConstantsB {
    // Class name held as a string.
    public static String className = "ga.e";
}
