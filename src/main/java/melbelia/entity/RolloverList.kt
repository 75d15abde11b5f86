package melbelia.entity

import melbelia.entity.base.AppEntity

/*
* información del rollover en el que se indica una fecha de expiración y el límite de los GB adicionales
* activos para tu línea
* */
data class RolloverList(
    val expireTime: String? = null,
    val limit: Long? = null
) : AppEntity()
