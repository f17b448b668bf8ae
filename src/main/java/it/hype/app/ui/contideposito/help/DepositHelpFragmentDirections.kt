/*
 * Builds the navigation action from the deposit help screen to the answer dialog, packing the
 * chosen Faq into a Bundle under the key "faq". The outer constructor is private, so
 * toAnswerDialog in the companion is the only way to get an instance.
 */
package it.hype.app.ui.contideposito.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.contideposito.Faq
import java.io.Serializable

class DepositHelpFragmentDirections private constructor() {
    private data class ToAnswerDialog(
        val faq: Faq,
    ) : NavDirections {
        override val actionId: Int = R.id.to_answerDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a Faq implementing both is stored
                // as Parcelable; the getter builds a new Bundle on each read.
                if (Parcelable::class.java.isAssignableFrom(Faq::class.java)) {
                    result.putParcelable("faq", this.faq as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Faq::class.java)) {
                    result.putSerializable("faq", this.faq as Serializable)
                } else {
                    throw UnsupportedOperationException(Faq::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toAnswerDialog(faq: Faq): NavDirections = ToAnswerDialog(faq)
    }
}
