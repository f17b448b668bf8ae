/*
 * Renders a KO-type result screen whose title, body and button come from navigation arguments
 * parsed by InsuranceResultArgs, which are re-read on every property access. An action of "home"
 * makes the button reset navigation to the dashboard, and any other action just navigates up. The
 * app bar's navigation icon goes to the dashboard the same way whatever the action is.
 */
package it.hype.app.ui.insurance.smartphone.result

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class InsuranceResult : ResultFragment() {

  // Falls back to empty texts when the fragment was started without arguments
  private fun getArg(): InsuranceResultArgs {
    // Only a missing bundle falls back here; a bundle lacking any one of the three keys makes
    // fromBundle throw instead.
    return arguments?.let { InsuranceResultArgs.fromBundle(it) } ?: InsuranceResultArgs("", "", "")
  }

  override val titleText: String get() = getArg().title

  override val bodyText: String get() = getArg().body

  /**
   * Only the exact string "home" matches, so the empty fallback action gets the understand label
   * and the navigateUp branch below.
   */
  override val buttonText: String get() = if (getArg().action == "home") getString(R.string.back_to_home) else getString(R.string.understand)

  override val buttonAction: (view: View) -> Unit get() = {
    if (getArg().action == "home") {
      // Pops the existing dashboard and every entry above it, so back
      // cannot return to this screen.
      findNavController().navigate(
        R.id.dashboard, bundleOf(),
        NavOptions.Builder().setPopUpTo(R.id.dashboard, true).build()
      )
    } else {
      findNavController().navigateUp()
    }
  }

  override val type: ResultType = ResultType.KO

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If the layout has no HypeAppBar with this id, no navigation listener is attached.
    view.findViewById<HypeAppBar>(R.id.hypeappbar)?.setNavigationOnClickListener {
      findNavController().navigate(
        R.id.dashboard, bundleOf(),
        NavOptions.Builder().setPopUpTo(R.id.dashboard, true).build()
      )
    }
  }
}
