/*
 * Shows the result screen for the pisrecharge sca step by filling ResultFragment's type, title,
 * body and button from PisScaResultArgs. Each property reads args every time it is accessed. If
 * reading them throws, for example when the screen was opened without its required arguments, type
 * falls back to OK and each text falls back to "--". The button sends an OK result to
 * chooseRechargeCardMethodFragment and any other type to balanceAccountsPisFragment.
 */
package it.hype.app.ui.pisrecharge.sca

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class PisScaResult : ResultFragment() {
    private val args: PisScaResultArgs by navArgs()

    override val type: ResultType
        get() = try {
            args.type
        } catch (e: Exception) {
            ResultType.OK
        }

    override val titleText: String
        get() = try {
            args.title
        } catch (e: Exception) {
            "--"
        }

    override val bodyText: String
        get() = try {
            args.body
        } catch (e: Exception) {
            "--"
        }

    override val buttonText: String
        get() = try {
            args.buttonText
        } catch (e: Exception) {
            "--"
        }

    /**
     * Both branches pop back to their target inclusively before navigating to it. When the target
     * is on the back stack, it ends with a single fresh copy of that screen and no result screen
     * above it.
     */
    override val buttonAction: ((View) -> Unit)
        get() = { _ ->
            if(type.isOk()) {
                findNavController().navigate(
                    R.id.chooseRechargeCardMethodFragment,
                    bundleOf(),
                    NavOptions.Builder().setPopUpTo(
                        R.id.chooseRechargeCardMethodFragment,
                        inclusive = true
                    ).build()
                )
            } else {
                findNavController().navigate(
                    R.id.balanceAccountsPisFragment,
                    bundleOf(),
                    NavOptions.Builder().setPopUpTo(
                        R.id.balanceAccountsPisFragment,
                        inclusive = true
                    ).build()
                )
            }
        }
}
