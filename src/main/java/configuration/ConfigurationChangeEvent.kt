/*
 * Event with an enabled flag; its Configuration stays null unless the two-argument constructor
 * supplies one.
 */
package configuration

import android.content.res.Configuration

class ConfigurationChangeEvent(val enabled: Boolean) {

    private var newConfiguration: Configuration? = null

    constructor(enabled: Boolean, newConfig: Configuration) : this(enabled) {
        newConfiguration = newConfig
    }
}
