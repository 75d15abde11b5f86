/*
 * Lists disabled lines by calling DisabledLinesRepository directly. Unlike the use cases built on
 * ProductsRepository, this call is not passed through bg.
 */
package app.usecase2

import app.usecase.DisabledLinesApi
import melbelia.data.repository.DisabledLinesRepository
import melbelia.entity.DisabledLine
import melbelia.entity.base.AppUseCase

class DisabledLinesUseCase(
    private val disabledLinesRepository: DisabledLinesRepository
) : AppUseCase(), DisabledLinesApi {
    override suspend fun getDisabledLines(): List<DisabledLine> {
        return disabledLinesRepository.getDisabledLines()
    }
}
