package app.usecase

import melbelia.entity.Customer
import melbelia.entity.Menu

interface MenuApi {
    /**
     * Same signature as PortabilityApi.getCustomerId.
     */
    suspend fun getCustomerId(): Customer

    suspend fun getMenuItems(): List<Menu>
}
