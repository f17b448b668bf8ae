/*
 * Room table of type rows for subsidized entries, each linked by its id column to a subsidized
 * title and holding a description and its own title.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * With id as both primary and foreign key, a subsidized title has at most one type row; deleting
 * or renaming the parent removes or rewrites it, and this row's own title column plays no part in
 * the link.
 */
@Entity(
    tableName = "cms_subsidized_type_table",
    foreignKeys = [
        ForeignKey(
            entity = SubsidizedEntity::class,
            parentColumns = ["title"],
            childColumns = ["id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class SubsidizedTypeEntity(

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    var id: String,

    @ColumnInfo(name = "description")
    var description: String,

    @ColumnInfo(name = "title")
    var title: String

)
