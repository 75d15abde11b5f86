/*
 * Builds a new WidgetPrefs from the given Context on every call.
 */
package melbelia.factory

import android.content.Context

import app.widget2.WidgetPrefs

class ContextFactory {
    fun create(context: Context) = WidgetPrefs(context)
}
