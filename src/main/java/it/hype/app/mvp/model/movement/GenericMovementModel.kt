/*
 * Common shape for movement models. Because the class is sealed, its subclasses must stay in this
 * module and package, so a when over them can be exhaustive.
 */
package it.hype.app.mvp.model.movement

import android.graphics.drawable.Drawable
import it.hype.core.model.vo.category.Category

sealed class GenericMovementModel(
    open val image: Drawable,
    open val data: String,
    open val intro: String,
    open val amount: String,
    open val category: Category,
    open val title: String,
    open val subtitle: String,
    open val actions: List<ButtonActionType>,
    open val categoryImmutability: Boolean = false
)
