/*
 * Movement model that adds optional causale, iban and contabilized strings, each null by default.
 */
package it.hype.app.mvp.model.movement

import android.graphics.drawable.Drawable
import it.hype.core.model.vo.category.Category

data class MovementBonifico(
    override val image: Drawable,
    override val data: String,
    override val intro: String,
    override val amount: String,
    override val category: Category,
    override val title: String,
    override val subtitle: String,
    override val actions: List<ButtonActionType>,
    val causale: String? = null,
    val iban: String? = null,
    val contabilized: String? = null
) : GenericMovementModel(image, data, intro, amount, category, title, subtitle, actions)
