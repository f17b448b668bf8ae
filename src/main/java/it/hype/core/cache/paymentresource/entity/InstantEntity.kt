/*
 * Room row for an instant payment resource, identified only by its title, which pricing rows
 * reference.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cms_instant_table")
data class InstantEntity(
    @PrimaryKey(autoGenerate = false) @NonNull @ColumnInfo(name = "title") var title: String
)
