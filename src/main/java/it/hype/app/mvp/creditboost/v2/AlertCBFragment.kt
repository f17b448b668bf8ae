/*
 * Shows a popup whose title, body and button label come from navigation arguments, with an alert
 * icon, or a cancel icon when the arguments flag an error. The button logs an analytics event. It
 * then either steps back one destination for installment flows or returns to the menu, clearing
 * the back stack down to it. A separate close flag is restored from saved state or from the
 * fragment arguments.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.HypeTextView

class AlertCBFragment : BasePopupFragment() {

    companion object {
        private const val TOCLOSE_K = "to_close_k"

        private val TAG = AlertCBFragment::class.java.name

        fun getArgument(toClose: Boolean):Bundle = bundleOf(TOCLOSE_K to toClose)

        fun getFragment(toClose: Boolean): AlertCBFragment {
            val frg = AlertCBFragment()
            val argument = Bundle()
            argument.putBoolean(TOCLOSE_K, toClose)
            frg.arguments = argument
            return frg
        }
    }

    var toClose: Boolean = false
    /**
     * Read lazily from the fragment arguments on first access, so those arguments must hold
     * bodyText, titleText and buttonText or parsing throws.
     */
    private val args: AlertCBFragmentArgs by navArgs()

    override fun getBaseTAG(): String = TAG

    override fun getLayoutResId(): Int {
        return R.layout.alert_cb_fragment
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Saved state wins when it has the key. Otherwise the argument value is used, which
        // Bundle.getBoolean gives as false if the key is missing; the flag is true only when there
        // are no arguments at all.
        toClose = if (savedInstanceState != null && savedInstanceState.containsKey(TOCLOSE_K)) savedInstanceState.getBoolean(TOCLOSE_K) else arguments?.getBoolean(TOCLOSE_K) ?: true

        val button = findViewById(R.id.back_to_movement) as Button
        val titleTextView = findViewById(R.id.title) as HypeTextView
        val textTextView = findViewById(R.id.text) as HypeTextView
        val imageConfirm = findViewById(R.id.image_confirm) as ImageView


        titleTextView.text = args.titleText
        textTextView.text = args.bodyText
        button.text = args.buttonText

        imageConfirm.setImageDrawable(getHypeDrawable(if (!args.isError) R.drawable.ic_alert_point else R.drawable.icon_cancel, R.color.white))

        button.setOnClickListener {
            HypeMixPanel.track("CREDIT_BOOST_ERRORE", mapOf("tipologia" to "saldo_insufficiente"))
            if(args.isInstallment) {
                findNavController().navigateUp()
            } else {
                // popUpTo menuFragment inclusive removes the existing menu entry and everything
                // above it before a fresh one is added, so only one menu stays on the stack.
                findNavController().navigate(
                    R.id.menuFragment,
                    null,
                    NavOptions.Builder().setPopUpTo(R.id.menuFragment, true).build()
                )
            }
        }
    }
}
