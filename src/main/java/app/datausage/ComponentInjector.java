/*
 * Lets a generated component inject dependencies into a GigasFragment.
 */
package app.datausage;

public interface ComponentInjector {
    void inject(GigasFragment fragment);
}
