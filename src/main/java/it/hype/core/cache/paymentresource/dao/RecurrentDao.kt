/*
 * Room access for recurrent payment resources. Recurrent rows and their type rows are inserted one
 * at a time with replace-on-conflict and read back as RecurrentWithTypes.
 */
package it.hype.core.cache.paymentresource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import it.hype.core.cache.paymentresource.entity.RecurrentEntity
import it.hype.core.cache.paymentresource.entity.RecurrentTypeEntity
import it.hype.core.cache.paymentresource.entity.RecurrentWithTypes

@Dao
internal interface RecurrentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRecurrent(recurrentEntity: RecurrentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRecurrentType(recurrentTypeEntity: RecurrentTypeEntity)

    /**
     * This is not a suspend function, so the caller must run it off the main thread, which Room
     * otherwise rejects.
     */
    @Query("SELECT * FROM cms_recurrent_table") // FROM indica la tabella FROM *: tutte le colonne
    fun getAllRecurrent(): List<RecurrentWithTypes>
}
