/*
 * Creates a preferences DataStore on the first property access and returns that same instance
 * afterwards, whatever Context later reads it. The store's file, migrations and scope all come
 * from the constructor arguments, and the migration factory runs only once.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class PreferencesDelegate(
				private val name: String,
				private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
				val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
				val scope: CoroutineScope
): ReadOnlyProperty<Context, DataStore<Preferences>> {

  /**
   * Volatile so a thread that skips the lock still sees a fully built instance.
   */
  @Volatile private var INSTANCE: DataStore<Preferences>? = null
  
	private val lock = Any()

  override operator fun getValue(
    thisRef: Context,
    property: KProperty<*>
  ): DataStore<Preferences> {
    // Double-checked locking so the DataStore is created only once.
    return INSTANCE ?: synchronized(lock) {
      if (INSTANCE == null) {
        // Only the application context is kept, so the file lambda never holds the caller's
        // Activity or other short-lived Context.
        val appContext = thisRef.applicationContext
        INSTANCE = PreferenceDataStoreFactory.create(
          corruptionHandler = corruptionHandler,
          migrations = produceMigrations(appContext),
          scope = scope,
          produceFile = { appContext.preferencesFile(name) }
        )
      }
      INSTANCE!!
    }
  }
}
