/*
 * Room table of subsidized entries holding only a title, the primary key that subsidized type rows
 * point at.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "cms_subsidized_table"
)
data class SubsidizedEntity(

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "title")
    var title: String

)
