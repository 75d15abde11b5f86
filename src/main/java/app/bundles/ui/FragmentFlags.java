/*
 * Exposes isEnabled, a static check that always returns true.
 */
package app.bundles.ui;

public abstract class FragmentFlags {
  public static boolean isEnabled() {
    return true;
  }
}
