package it.hype.app.mvp.model.rechargecard

import android.graphics.drawable.Drawable

data class RechargeOption(
    val type: RechargeType,
    val title: String,
    val image: Drawable? = null,
    val new: Boolean = false
) {
    // Options are considered the same when they share the recharge type
    override fun equals(other: Any?) =
        (other is RechargeOption) && type == other.type

    /**
     * Hashes only the type to agree with equals, so a set keeps one option per type.
     */
    override fun hashCode() = type.hashCode()
}
