/*
 * Describes a phone recharge movement, adding optional recharge details to the display fields it
 * inherits from GenericMovementModel.
 */
package it.hype.app.mvp.model.movement

import android.graphics.drawable.Drawable
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.goal.GoalLinkedToMovement

/**
 * Passes its eight overridden fields to GenericMovementModel unchanged, plus a constant true as
 * the last argument; the four extra fields default to null.
 */
data class MovementPhoneRecharge(
    override val image: Drawable,
    override val data: String,
    override val intro: String,
    override val amount: String,
    override val category: Category,
    override val title: String,
    override val subtitle: String,
    override val actions: List<ButtonActionType>,
    val contabilized: String? = null,
    val memo: String? = null,
    val phoneNumber: String? = null,
    val goalLinked: GoalLinkedToMovement? = null
) : GenericMovementModel(
    image,
    data,
    intro,
    amount,
    category,
    title,
    subtitle,
    actions,
    true
)
