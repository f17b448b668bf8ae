/*
 * Builds navigation directions from the second survey page: either a plain exit action or an
 * action to the result screen that carries a ResultType and a ResutKOType in a Bundle. The runtime
 * type of each argument decides how it is stored.
 */
package it.hype.app.ui.chiusuraconto.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.chiusuraconto.ResutKOType
import java.io.Serializable

class SurveySecondPageFragmentDirections private constructor() {
  private data class ActionSurveySecondPageFragmentToChiudiContoResultFragment(
      val type: ResultType,
      val KOType: ResutKOType = ResutKOType.CONTACT_SUPPORT) : NavDirections {
    override val actionId: Int = R.id.action_surveySecondPageFragment_to_chiudiContoResultFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried before Serializable; a Java enum falls into the Serializable branch,
      // and a type that is neither makes reading arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(ResultType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike type, a KOType that is neither Parcelable nor Serializable is left out of the
      // Bundle instead of raising an error.
      if (Parcelable::class.java.isAssignableFrom(ResutKOType::class.java)) {
        result.putParcelable("KOType", this.KOType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResutKOType::class.java)) {
        result.putSerializable("KOType", this.KOType as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * Only this factory can build the private data class, so callers get a NavDirections whose
     * equality depends on both arguments.
     */
    fun actionSurveySecondPageFragmentToChiudiContoResultFragment(type: ResultType,
        KOType: ResutKOType = ResutKOType.CONTACT_SUPPORT):
        NavDirections = ActionSurveySecondPageFragmentToChiudiContoResultFragment(type, KOType)

    fun exitAction(): NavDirections = ActionOnlyNavDirections(R.id.exitAction)
  }
}
