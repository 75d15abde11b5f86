package brisano;

public abstract class BrisaNoClassNames {
    /**
     * Not final; keep it equal to BrisaNoClassNameHolder.className.
     */
    public static String className = "melbelia.presentation.features.rate.fiber.confirm.a";
}
