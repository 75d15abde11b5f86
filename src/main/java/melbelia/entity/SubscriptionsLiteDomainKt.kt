/*
 * Derives Netflix eligibility and status from a subscription as extensions, and JvmName fixes the
 * Java class name that holds them.
 */
@file:JvmName("SubscriptionsLiteDomainKt")

package melbelia.entity

import app.model.ProductType

val SubscriptionLiteDomain.mobileQualifies: Boolean
    get() = (payType == ProductType.CONTRATO.value && netflixAvailable == true)

/**
 * A null productDetailNetflix or a null status gives false, and any casing of ACTIVE matches.
 */
fun SubscriptionLiteDomain.isNetflixActive() = productDetailNetflix?.status
    .equals(
        other = "ACTIVE",
        ignoreCase = true
    )

/**
 * True only when Netflix details exist but their status is not ACTIVE, including a null status.
 */
fun SubscriptionLiteDomain.isNetflixPending() = productDetailNetflix != null && !isNetflixActive()
