/*
 * Room row for a beneficiary type with a title and an integer limit, tied to a subsidized row
 * through its own id.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Because the child column is the primary key, each subsidized title has at most one beneficiary
 * row, and renaming or deleting that title cascades to it.
 */
@Entity(tableName = "cms_beneficiary_type_table",
    foreignKeys = [(ForeignKey(
        entity = SubsidizedEntity::class,
        parentColumns = arrayOf("title"),
        childColumns = arrayOf("id"),
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    ))]
)
data class BeneficiaryTypeEntity (
    @PrimaryKey(autoGenerate = false) @NonNull @ColumnInfo(name = "id") var id: String,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "limit") var limit: Int
)
