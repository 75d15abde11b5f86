/*
 * Declares two suspending fetches of ExampleInfo, one with no arguments and one taking a string
 * param.
 */
package melbelia.data.repository

import melbelia.entity.ExampleInfo

interface MelbeliaRepository {
    suspend fun getExample(): ExampleInfo
    suspend fun getExample(param: String): ExampleInfo
}
