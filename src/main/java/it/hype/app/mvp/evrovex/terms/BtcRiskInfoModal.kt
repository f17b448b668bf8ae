/*
 * Shows a Bitcoin risk info screen. Its app bar goes back to the previous destination, and its
 * footer ends in a coloured link that opens a web page. onCreateView creates the view binding
 * through the delegated holder. onViewCreated then sets the app bar and builds the footer as one
 * spanned string with a click span and a colour span over the same range.
 */
package it.hype.app.mvp.evrovex.terms

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentBtcRiskModalBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.browser

class BtcRiskInfoModal : Fragment(), ViewBindingHolder<FragmentBtcRiskModalBinding> by ViewBindingHolderImpl() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentBtcRiskModalBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // AppBar
        binding?.hypeappbar?.apply {
            title = getString(R.string.bitcoin_risks)
            // Going up returns to the previous destination in the nav graph, which closes this
            // screen.
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // Footer text followed by a clickable link
        val infoText = getString(R.string.bitcoin_info_footer)
        val linkText = getString(R.string.bitcoin_info_footer_link)

        // Both spans start at infoText.length, so they also cover the added space. With a 10-char
        // infoText and a 5-char linkText, the range runs from 10 to 16, which is the space plus
        // the link.
        val spannableString = SpannableStringBuilder("$infoText ").apply {
            append(linkText)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // If the fragment has no activity at tap time, the tap does nothing.
                        activity?.browser(BTC_LEARN_MORE_URL)
                    }

                    // This keeps the default link styling from super but turns off the underline,
                    // so the link shows by colour only.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                infoText.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_app)),
                infoText.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        binding?.footerWithLink?.run {
            text = spannableString
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val BTC_LEARN_MORE_URL = "https://www.evrovex.com/supporto/faq/quali-sono-i-rischi-del-bitcoin"
    }
}
