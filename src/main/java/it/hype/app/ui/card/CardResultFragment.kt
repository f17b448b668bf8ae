/*
 * Shows the result of a card operation on the shared ResultFragment layout, taking title, body and
 * OK or KO style from the navigation arguments.
 */
package it.hype.app.ui.card

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

@StabilityInferred(parameters = 0)
class CardResultFragment : ResultFragment() {
  /**
   * navArgs reads the arguments bundle lazily, on first access.
   */
  private val args: CardResultFragmentArgs by navArgs()

  override val titleText: String get() = args.title

  override val bodyText: String get() = args.body

  override val type: ResultType get() = if (args.isOk) ResultType.OK else ResultType.KO

  override val buttonText: String get() = getString(R.string.back_to_home)

  /**
   * isOk is passed on, so the home destination learns whether the operation succeeded.
   */
  override val buttonAction: (View) -> Unit get() = { findNavController().navigate(CardResultFragmentDirections.backToHome(args.isOk)) }
}
