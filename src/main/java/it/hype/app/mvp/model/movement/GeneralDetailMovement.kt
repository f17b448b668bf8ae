/*
 * Detail model for a movement. It overrides every base property and passes each one to the
 * GenericMovementModel constructor, then adds optional extras for memo, linked goal and subtitle
 * display.
 */
package it.hype.app.mvp.model.movement

import android.graphics.drawable.Drawable
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.goal.GoalLinkedToMovement

data class GeneralDetailMovement(
    override val image: Drawable,
    override val data: String,
    override val intro: String,
    override val amount: String,
    override val category: Category,
    override val title: String,
    override val subtitle: String,
    override val actions: List<ButtonActionType>,
    override val categoryImmutability: Boolean = false,
    val contabilized: String? = null,
    val memo: String? = null,
    val goalLinked: GoalLinkedToMovement? = null,
    val subtitleVisibility: Boolean = false,
    val memoType: MemoType = MemoType.UNMUTABLE
) : GenericMovementModel(image, data, intro, amount, category, title, subtitle, actions, categoryImmutability)
