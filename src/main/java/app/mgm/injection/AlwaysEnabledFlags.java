/*
 * Offers a single static check whose result is always true and which keeps no state.
 */
package app.mgm.injection;

public abstract class AlwaysEnabledFlags {
  public static boolean is_enabled() {
    return true;
  }
}
