/*
 * Builds a read-only Context property delegate that hands out one preferences DataStore per
 * delegate. The name, optional corruption handler, migration factory and scope are passed straight
 * to PreferencesDelegate.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The default scope runs on the IO dispatcher with a SupervisorJob, so one failed child coroutine
 * does not cancel its siblings; migrations default to none.
 */
public fun preferencesDataStore(
  name: String,
  corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
  produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
  scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> = PreferencesDelegate(
				name, 
				corruptionHandler, produceMigrations, 
				scope)
