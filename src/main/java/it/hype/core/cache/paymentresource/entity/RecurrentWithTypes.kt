/*
 * Room query result pairing a recurrent row with the type rows whose key equals its title; the
 * unique key keeps that list to zero or one item.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.room.Embedded
import androidx.room.Relation

data class RecurrentWithTypes(

    @Embedded var recurrent: RecurrentEntity,
    @Relation(
        entity = RecurrentTypeEntity::class,
        parentColumn = "title",
        entityColumn = "key"
    )
    var recurrentTypes: List<RecurrentTypeEntity>

)
