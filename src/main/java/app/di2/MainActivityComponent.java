/*
 * Declares the injection method BaseActivity calls on its component.
 */
package app.di2;

import melbelia.presentation.features.MainActivity;

public interface MainActivityComponent {
    void inject(MainActivity activity);
}
