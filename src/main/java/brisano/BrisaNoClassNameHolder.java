package brisano;

public abstract class BrisaNoClassNameHolder {
    /**
     * Must match BrisaNoClassNames.className, which holds the same string.
     */
    public static String className = "melbelia.presentation.features.rate.fiber.confirm.a";
}
