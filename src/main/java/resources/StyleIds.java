package resources;

/**
 * These are compile-time constants inlined into callers, so changing one means recompiling every
 * user.
 */
public abstract class StyleIds {
  public static final int styleIdFirst = 2132082910;

  public static final int styleIdSecond = 2132083346;

  public static final int styleIdThird = 2132083358;

  public static final int styleIdFourth = 2132083359;
}
