/*
 * Exposes isEnabled, a static check that always returns true.
 */
package app.login;

public abstract class LoginFlags {
  public static boolean isEnabled() {
    return true;
  }
}
