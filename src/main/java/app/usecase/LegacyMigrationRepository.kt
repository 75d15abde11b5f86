package app.usecase

interface LegacyMigrationRepository {
    /**
     * shouldMigrate is the only input, and the call completes with Unit.
     */
    suspend fun tryMigrateFromOldApp(shouldMigrate: Boolean)
}
