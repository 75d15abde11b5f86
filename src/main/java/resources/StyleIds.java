/*
 * Re-exposes four style resource ids from R.style as public static final int fields in one class.
 */
package resources;

import melbelia.R;

public abstract class StyleIds {
  public static final int styleIdFirst = R.style.TextStyle_First;

  public static final int styleIdSecond = R.style.TextStyle_Second;

  public static final int styleIdThird = R.style.TextStyle_Third;

  public static final int styleIdFourth = R.style.TextStyle_Fourth;
}
