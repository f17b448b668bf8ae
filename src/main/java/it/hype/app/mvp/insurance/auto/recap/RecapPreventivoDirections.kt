/*
 * Builds the NavDirections for each navigation action out of the recap screen, pairing an action
 * id from R.id with a Bundle of that action's arguments. The class and its argument-carrying
 * classes are private, so the companion functions are the only way to get them. Two of the actions
 * take no arguments and use ActionOnlyNavDirections. Each arguments getter builds a new Bundle on
 * every read.
 */
package it.hype.app.mvp.insurance.auto.recap

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.UserData

class RecapPreventivoDirections private constructor() {
    /**
     * As a data class with an array field, equals and hashCode compare the array by reference, so
     * two instances with equal contents are not equal.
     */
    private data class ToDatiPersonali(val userData: Array<UserData>? = null) : NavDirections {
        override val actionId: Int
            get() = R.id.to_datiPersonali

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // A null array is stored as a null value, so the "userData" key is still present.
                result.putParcelableArray("userData", this.userData)
                return result
            }
    }

    private data class ToInfoProvider(val link: String, val title: String, val image: String) : NavDirections {
        override val actionId: Int
            get() = R.id.to_infoProvider

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                result.putString("link", this.link)
                result.putString("title", this.title)
                result.putString("image", this.image)
                return result
            }
    }

    /**
     * fromDeepUrl is always written, false by default, so the destination never finds the key
     * missing.
     */
    private data class ToPreventive(val fromDeepUrl: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.to_preventive

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                result.putBoolean("fromDeepUrl", this.fromDeepUrl)
                return result
            }
    }

    private data class ToRedirectToPrimaDocuments(val link: String) : NavDirections {
        override val actionId: Int
            get() = R.id.to_redirectToPrimaDocuments

        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                result.putString("link", this.link)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty arguments bundle.
         */
        fun actionRecapPreventivoToRenewalConfirmUserData(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_recapPreventivo_to_renewalConfirmUserData)
        }

        fun toConfirmPreventivo(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_confirmPreventivo)
        }

        fun toDatiPersonali(datas: Array<UserData>? = null):
                NavDirections {
            return RecapPreventivoDirections.ToDatiPersonali(datas)
        }

        fun toInfoProvider(link: String, title: String, image: String):
                NavDirections {
            return RecapPreventivoDirections.ToInfoProvider(link, title, image)
        }

        fun toPreventive(fromDeepUrl: Boolean = false): NavDirections {
            return RecapPreventivoDirections.ToPreventive(fromDeepUrl)
        }

        fun toRedirectToPrimaDocuments(link: String): NavDirections {
            return RecapPreventivoDirections.ToRedirectToPrimaDocuments(link)
        }
    }
}
