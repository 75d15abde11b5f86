/*
 * Declares the injection method ConfigEnvironmentBaseFragment calls on its component.
 */
package app.config;

import melbelia.presentation.features.init.configenvironment.ConfigEnvironmentFragment;

public interface ConfigEnvironmentComponent {
    void injectConfigEnvironment(ConfigEnvironmentFragment fragment);
}
