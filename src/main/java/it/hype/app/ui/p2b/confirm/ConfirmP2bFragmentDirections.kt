/*
 * Builds the navigation action from the confirm screen to the P2B result screen. The companion's
 * toP2bResult fills in defaults and returns a private NavDirections whose actionId is
 * R.id.to_p2bResult. Its arguments Bundle is built anew on each read from the five stored fields.
 */
package it.hype.app.ui.p2b.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.p2b.PrettyShopInfo
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ConfirmP2bFragmentDirections private constructor() {
    private data class ToP2bResult(
        val type: ResultType = ResultType.KO,
        val prettyShopInfo: PrettyShopInfo? = null,
        val title: String? = null,
        val body: String? = null,
        val buttonText: String? = null
    ) : NavDirections {
        /**
         * Fixed for every instance, so only the argument values differ between calls.
         */
        override val actionId: Int = R.id.to_p2bResult

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // There is no else branch here, so if ResultType implemented neither interface the
                // "type" key would simply be left out.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
                    // The nullable cast lets a null prettyShopInfo pass, and the key is then
                    // written with a null value rather than left out.
                    result.putParcelable("prettyShopInfo",
                            this.prettyShopInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
                    result.putSerializable("prettyShopInfo",
                            this.prettyShopInfo as Serializable?)
                }
                // Null strings are still written under their keys, so the receiving side sees the
                // key present with a null value.
                result.putString("title", this.title)
                result.putString("body", this.body)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    companion object {
        /**
         * With no arguments, for example toP2bResult(), the action carries type KO and null for
         * the four other values.
         */
        fun toP2bResult(
            type: ResultType = ResultType.KO,
            prettyShopInfo: PrettyShopInfo? = null,
            title: String? = null,
            body: String? = null,
            buttonText: String? = null
        ): NavDirections = ToP2bResult(type, prettyShopInfo, title, body, buttonText)
    }
}
