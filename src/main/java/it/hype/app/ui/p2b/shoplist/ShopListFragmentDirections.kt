/*
 * Builds the navigation actions that lead out of the shop list: one with no arguments for
 * R.id.to_insertCodeFragment, and one for R.id.to_payShopFragment that packs a PayShopBean into
 * its Bundle under the key payShopBean.
 */
package it.hype.app.ui.p2b.shoplist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.p2b.PayShopBean
import java.io.Serializable

class ShopListFragmentDirections private constructor() {
    private data class ToPayShopFragment(
        val payShopBean: PayShopBean
    ) : NavDirections {
        override val actionId: Int = R.id.to_payShopFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a bean implementing both is stored as Parcelable;
                // if it implements neither, the exception surfaces only when arguments is read,
                // not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java)) {
                    result.putParcelable("payShopBean", this.payShopBean as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
                    result.putSerializable("payShopBean", this.payShopBean as Serializable)
                } else {
                    throw UnsupportedOperationException(PayShopBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Carries no arguments.
         */
        fun toInsertCodeFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_insertCodeFragment)

        fun toPayShopFragment(payShopBean: PayShopBean): NavDirections = ToPayShopFragment(payShopBean)
    }
}
