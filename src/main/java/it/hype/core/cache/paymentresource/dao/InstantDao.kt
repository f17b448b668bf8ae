/*
 * Room access for instant payment resources. Instants and pricings are written separately with
 * replace-on-conflict and read back joined as InstantWithPricings.
 */
package it.hype.core.cache.paymentresource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import it.hype.core.cache.paymentresource.entity.InstantEntity
import it.hype.core.cache.paymentresource.entity.InstantWithPricings
import it.hype.core.cache.paymentresource.entity.PricingEntity

@Dao
internal interface InstantDao {

    /**
     * Add the instant before its pricings, since the pricing foreign key on title needs an
     * existing instant row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addInstant(subsidizedEntity: InstantEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addPricing(pricingEntity: PricingEntity)

    @Query("SELECT * FROM cms_instant_table") // FROM indica la tabella FROM *: tutte le colonne
    fun getAllInstants(): List<InstantWithPricings>
}
