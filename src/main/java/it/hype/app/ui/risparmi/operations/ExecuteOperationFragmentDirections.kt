/*
 * Offers one navigation action from the execute-operation screen to the savings result screen. The
 * companion's toRisparmiResult packs a result type and three optional texts into a NavDirections
 * whose action id is R.id.to_risparmiResult. The private constructor leaves the companion as the
 * only entry point.
 */
package it.hype.app.ui.risparmi.operations

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ExecuteOperationFragmentDirections private constructor() {
    private data class ToRisparmiResult(
        public val type: ResultType = ResultType.KO,
        public val title: String? = null,
        public val body: String? = null,
        public val buttonText: String? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.to_risparmiResult

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments. type, which is KO unless
                // given, is stored as Parcelable or else as Serializable, and if ResultType is
                // neither, no "type" entry is written. Null texts are still put, so their keys
                // exist with null values.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }

                result.putString("title", this.title)
                result.putString("body", this.body)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    public companion object {
        public fun toRisparmiResult(
            type: ResultType = ResultType.KO,
            title: String? = null,
            body: String? = null,
            buttonText: String? = null
        ): NavDirections = ToRisparmiResult(type, title, body, buttonText)
    }
}
