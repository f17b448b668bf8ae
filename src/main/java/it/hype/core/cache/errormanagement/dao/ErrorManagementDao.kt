/*
 * Room access to the cached error-code table. Callers can read all rows or one row by code,
 * bulk-insert rows that replace same-code rows, and clear the table.
 */
package it.hype.core.cache.errormanagement.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import it.hype.core.cache.errormanagement.entity.ErrorManagementEntity

@Dao
interface ErrorManagementDao {
    @Query("SELECT * from cms_error_map_table")
    suspend fun getAll(): List<ErrorManagementEntity>

    /**
     * Returns null when no row has the given code.
     */
    @Query("SELECT * from cms_error_map_table WHERE error_code= :code")
    suspend fun getErrorByCode(code: String): ErrorManagementEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertErrorsToRoom(errors: List<ErrorManagementEntity>)

    @Query("DELETE from cms_error_map_table")
    suspend fun deleteAll()
}
