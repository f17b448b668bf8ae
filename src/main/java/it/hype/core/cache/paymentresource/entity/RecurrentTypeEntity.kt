/*
 * Room table of type rows for recurrent entries, each linked through its key column to a recurrent
 * row's title.
 */
package it.hype.core.cache.paymentresource.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Since key is both primary and foreign key, a title has at most one type row; deleting or
 * renaming the parent removes or rewrites it.
 */
@Entity(
    tableName = "cms_recurrent_type_table",
    foreignKeys = [
        ForeignKey(
            entity = RecurrentEntity::class,
            parentColumns = ["title"],
            childColumns = ["key"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class RecurrentTypeEntity(

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    var key: String,

    @ColumnInfo(name = "value")
    var value: String

)
