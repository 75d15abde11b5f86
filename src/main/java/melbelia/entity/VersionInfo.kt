/*
 * Holds the minimum and recommended Android app versions as integers.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class VersionInfo(
    val appMinVersionAndroid: Int,
    val appRecommendedVersionAndroid: Int
) : AppEntity()
