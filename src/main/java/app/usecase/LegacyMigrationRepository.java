package app.usecase;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface LegacyMigrationRepository {
    /**
     * force is the only input, and the call completes with Unit.
     */
    Object tryMigrateFromOldApp(boolean force, Continuation<? super Unit> continuation);
}
