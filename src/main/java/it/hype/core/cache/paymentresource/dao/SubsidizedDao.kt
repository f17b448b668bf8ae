/*
 * Room access for subsidized payment resources. Subsidized rows, their types and their beneficiary
 * types are each inserted with replace-on-conflict, and every subsidized row is read back with its
 * related rows.
 */
package it.hype.core.cache.paymentresource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import it.hype.core.cache.paymentresource.entity.BeneficiaryTypeEntity
import it.hype.core.cache.paymentresource.entity.SubsidizedEntity
import it.hype.core.cache.paymentresource.entity.SubsidizedTypeEntity
import it.hype.core.cache.paymentresource.entity.SubsidizedWithTypesAndBeneficiaries

@Dao
internal interface SubsidizedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSubsidized(subsidizedEntity: SubsidizedEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSubsidizedType(subsidizedEntity: SubsidizedTypeEntity)

    /**
     * The beneficiary's id must already equal a stored subsidized title, because its foreign key
     * points id at that title.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBeneficiaryType(subsidizedEntity: BeneficiaryTypeEntity)

    @Query("SELECT * FROM cms_subsidized_table") // FROM indica la tabella FROM *: tutte le colonne
    fun getAllSubsidized(): List<SubsidizedWithTypesAndBeneficiaries>
}
