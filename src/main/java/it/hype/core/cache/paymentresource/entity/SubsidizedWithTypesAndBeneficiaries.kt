/*
 * Room query result for one subsidized row, gathering the subsidized type rows and beneficiary
 * type rows whose id equals its title.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SubsidizedWithTypesAndBeneficiaries(

    @Embedded var subsidized: SubsidizedEntity,

    @Relation(
        entity = SubsidizedTypeEntity::class,
        parentColumn = "title",
        entityColumn = "id"
    )
    var subsidizedTypes: List<SubsidizedTypeEntity>,

    @Relation(
        entity = BeneficiaryTypeEntity::class,
        parentColumn = "title",
        entityColumn = "id"
    )
    var beneficiaryTypeEntitys: List<BeneficiaryTypeEntity>

)
