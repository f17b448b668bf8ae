/*
 * Room loads each instant with every pricing row whose title matches, or an empty list when none
 * match.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.room.Embedded
import androidx.room.Relation

data class InstantWithPricings(
    @Embedded var instant: InstantEntity,
    @Relation(
        entity = PricingEntity::class,
        parentColumn = "title", // Tabella Parent
        entityColumn = "title"
    ) var pricing: List<PricingEntity>
)
