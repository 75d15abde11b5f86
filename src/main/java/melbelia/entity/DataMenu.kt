package melbelia.entity

import q5.c_2

/**
 * id defaults to 0, but jsonMenus has no default and must always be passed.
 */
data class DataMenu(
    val id: Long = 0,
    @c_2("jsonMenus")
    val jsonMenus: String?
)
