/*
 * Room row of the error-code table, keyed by the non-null code, so inserting the same code again
 * replaces the stored message.
 */
package it.hype.core.cache.errormanagement.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cms_error_map_table")
data class ErrorManagementEntity(
    @PrimaryKey(autoGenerate = false) @NonNull @ColumnInfo(name = "error_code") var errorCode: String,
    @ColumnInfo(name = "error_message") var errorMessage: String?
)
