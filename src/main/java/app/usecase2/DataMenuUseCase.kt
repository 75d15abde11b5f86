/*
 * Adapts DataMenuRepository to DataMenuRepository2 by forwarding the save, lookup and delete calls
 * straight to the repository, with no bg wrapper.
 */
package app.usecase2

import app.usecase.DataMenuRepository2
import melbelia.data.repository.DataMenuRepository
import melbelia.entity.DataMenu
import melbelia.entity.base.AppUseCase
import kotlinx.coroutines.flow.Flow

class DataMenuUseCase(
    private val menuRepository: DataMenuRepository
) : AppUseCase(), DataMenuRepository2 {
    override suspend fun deleteAllDataMenu() {
        menuRepository.deleteAllDataMenu()
    }

    override suspend fun deleteDataMenu(menu: DataMenu) {
        menuRepository.deleteDataMenu(menu)
    }

    /**
     * This is not a suspend function because it only returns the repository's Flow. Its values,
     * which may be null, reach the caller when it collects.
     */
    override fun getDataMenuById(id: Long): Flow<DataMenu?> {
        return menuRepository.getDataMenuById(id)
    }

    override suspend fun saveDataMenu(menu: DataMenu) {
        menuRepository.saveDataMenu(menu)
    }
}
