/*
 * Exposes the customer record and the menu items from ProductsRepository as MenuApi, with each
 * call wrapped in bg.
 */
package app.usecase2

import app.usecase.MenuApi
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Customer
import melbelia.entity.Menu
import melbelia.entity.base.AppUseCase

class CustomerMenuUseCase(
    private val productsRepository: ProductsRepository
) : AppUseCase(), MenuApi {
    override suspend fun getCustomerId(): Customer {
        return bg { productsRepository.getCustomerId() }
    }

    /**
     * Backs getMenuItems with the repository's getMenuList, returning the list it yields.
     */
    override suspend fun getMenuItems(): List<Menu> {
        return bg { productsRepository.getMenuList() }
    }
}
