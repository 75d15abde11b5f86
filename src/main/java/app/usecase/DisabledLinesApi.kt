package app.usecase

import melbelia.entity.DisabledLine

interface DisabledLinesApi {
    /**
     * Takes no arguments; the list arrives through the continuation.
     */
    suspend fun getDisabledLines(): List<DisabledLine>
}
