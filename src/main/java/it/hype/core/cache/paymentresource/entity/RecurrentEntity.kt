/*
 * Room table of recurrent entries, each keyed by its title and carrying an icon string that type
 * rows can point at.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "cms_recurrent_table"
)
data class RecurrentEntity(

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "title")
    var title: String,

    @ColumnInfo(name = "icon")
    var icon: String

)
