/*
 * Shows a result screen by overriding ResultFragment's properties with values from the
 * EvrovexResultBundle in the fragment's arguments. Each getter re-parses the arguments when it is
 * read. When there are no arguments, the type falls back to KO and the texts to empty strings.
 * Once the view exists, the logo is shown according to the bundle. If the body contains the
 * assistance email string, a span around its '@' becomes a link that opens a send chooser
 * addressed to that email. The button runs a callback that a caller must register beforehand
 * through the companion's setAction.
 */
package it.hype.app.mvp.evrovex

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

class EvrovexResultFragment : ResultFragment() {
    override val type: ResultType
        get() = arguments?.let { EvrovexResultFragmentArgs.fromBundle(it).bundle.type } ?: ResultType.KO

    override val titleText: String
        get() = arguments?.let { EvrovexResultFragmentArgs.fromBundle(it).bundle.titleText } ?: ""

    override val bodyText: String
        get() = arguments?.let { EvrovexResultFragmentArgs.fromBundle(it).bundle.bodyText } ?: ""

    override val buttonText: String
        get() = arguments?.let { EvrovexResultFragmentArgs.fromBundle(it).bundle.buttonText } ?: ""

    /**
     * Each read returns a new lambda that forwards this fragment to the shared companion action.
     */
    override val buttonAction: (View) -> Unit
        get() = { performAction(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments?.let { EvrovexResultFragmentArgs.fromBundle(it).bundle }
        // Comparing with true makes a missing bundle hide the logo, just as showLogo = false does.
        view.findViewById<View>(R.id.logo).setVisible(bundle?.showLogo == true)

        if (bundle != null && bundle.bodyText.contains(getString(R.string.email_assistance))) {
            val text = view.findViewById<HypeTextView>(R.id.text)
            // Makes the text around the '@' of the assistance address clickable
            val pos = bundle.bodyText.indexOf('@')
            // indexOf finds the first '@' in the whole body. The span starts 5 characters before
            // it and ends 7 after it, exclusive. For example, '@' at index 20 gives the range 15
            // to 27.
            val intLink = Pair(pos - 5, pos + 7)
            val ss = SpannableString(bundle.bodyText)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(
                        Intent.EXTRA_EMAIL, arrayOf(
                            getString(R.string.email_assistance)
                        )
                    )
                    startActivity(
                        Intent.createChooser(
                            sharingIntent,
                            text.getResources().getString(R.string.share_using)
                        )
                    )
                }
            }
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either edge.
            ss.setSpan(clickableSpan, intLink.first, intLink.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.text = ss
            // The ClickableSpan only receives taps once LinkMovementMethod is set. Without it, the
            // span is laid out but never fires.
            text.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    /**
     * The action lives in the companion, so all instances share it and it outlives any single
     * fragment. setAction must be called before the button is tapped, or the tap does nothing.
     */
    companion object {
        // Runs once on the button click, then is reset to a no-op
        private var action: (EvrovexResultFragment) -> Unit = {}

        private fun performAction(fragment: EvrovexResultFragment) {
            action.invoke(fragment)
            action = {}
        }

        fun setAction(action: (EvrovexResultFragment) -> Unit) {
            Companion.action = action
        }
    }
}
