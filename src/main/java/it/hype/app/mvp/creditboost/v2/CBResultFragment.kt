package it.hype.app.mvp.creditboost.v2

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

/**
 * Fragment displayed for OK or KO result of a Credit Boost operation
 */
class CBResultFragment : ResultFragment() {

  /**
   * Read from the fragment arguments on each access; type, title and message must all be supplied.
   */
  private val args: CBResultFragmentArgs by navArgs()

  /**
   * The type of result linked to the result screen
   */
  override val type: ResultType get() = args.type

  /**
   * The result title label
   */
  override val titleText: String? get() = args.title

  /**
   * The result body label text
   */
  override val bodyText: String? get() = args.message

  /**
   * The result button label text
   */
  override val buttonText: String get() = getString(R.string.back_to_home)

  /**
   * The result button action
   */
  override val buttonAction: (View) -> Unit get() = {
    findNavController().navigate(
      if (type.isOk) {
        // OK results close the Credit Boost flow, and KO results go to the position keeping
        // screen.
        CBResultFragmentDirections.closeCb()
      } else {
        CBResultFragmentDirections.toPositionKeepingFragment()
      }
    )
  }
}
