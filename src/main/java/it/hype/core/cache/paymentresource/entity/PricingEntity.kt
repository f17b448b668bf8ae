/*
 * Room row for one pricing entry, linked to an instant through its title column.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Renaming or deleting an instant's title cascades to its pricing rows.
 */
@Entity(tableName = "cms_pricing_table",
    foreignKeys = [(ForeignKey(
        entity = InstantEntity::class,
        parentColumns = arrayOf("title"),
        childColumns = arrayOf("title"),
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    ))]
)
/**
 * The key is userLevel alone, so a replacing insert with an existing userLevel overwrites that
 * row, even under another instant's title.
 */
data class PricingEntity(
    @PrimaryKey(autoGenerate = false) @NonNull @ColumnInfo(name = "userLevel") var userLevel: String,
    @ColumnInfo(name = "title") var title: String
)
