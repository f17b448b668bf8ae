/*
 * Shows help content in a full-screen dialog: an app bar titled from the content, and a
 * description that ends in one tappable link. The content arrives only through the constructor and
 * is never saved, so onCreate dismisses any instance that the system restores. onViewCreated
 * styles the bar and then, when a header exists, createDescription writes the linked text into the
 * bound view. That view comes from initBinding in onCreateView, so these steps depend on the
 * binding being set first.
 */
package it.hype.app.ui.loan.personal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import it.hype.app.R
import it.hype.app.databinding.FragmentLoanDetailHelpBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml
import it.hype.components.views.isDarkTheme
import it.hype.core.model.vo.HeaderInfo
import it.hype.core.model.vo.InfoContent

/**
 * The binding property is supplied by ViewBindingHolderImpl and stays null until initBinding runs.
 */
@StabilityInferred(parameters = 0)
class LoanHelpFragmentDialog(private val info: InfoContent) : DialogFragment(), ViewBindingHolder<FragmentLoanDetailHelpBinding> by ViewBindingHolderImpl() {
    /**
     * The system recreates the dialog through this constructor; the caller's content is gone then,
     * so onCreate closes it.
     */
    constructor() : this(InfoContent(null, null, null, null))

    /**
     * Appends a space and the first href's title after the description rendered from HTML. It then
     * spans only that title so the title shows blue, is not underlined and opens a link when
     * tapped. Example: description "Info" and title "Here" give "Info Here", with both spans
     * covering 5 to 9.
     */
    private fun createDescription(info: HeaderInfo) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webIntent = Intent(Intent.ACTION_VIEW)
                // Tapping sends an ACTION_VIEW intent for the first href's value; if the fragment
                // has no activity, nothing starts.
                webIntent.data = Uri.parse(info.hrefs?.get(0)?.value)
                activity?.startActivity(webIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the underline is removed here; the colour comes from the separate
                // ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }

        val spannableString = SpannableStringBuilder(info.description?.fromHtml() ?: "")
        // This is measured before appending so that both spans can count back from the end; with
        // no href title it is 0, and the spans cover nothing.
        val length = info.hrefs?.firstOrNull()?.title?.length ?: 0
        spannableString.append(" ")
        spannableString.append(info.hrefs?.firstOrNull()?.title ?: "")

        spannableString.setSpan(
            clickableSpan, spannableString.length - length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.blue_app),
            ), spannableString.length - length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding?.apply {
            loanDetaiHelpDescription.apply {
                text = spannableString
                // Without LinkMovementMethod, the TextView would not pass taps to the
                // ClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before the dialog is built, so that the dialog takes the
        // full-screen theme.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = initBinding(FragmentLoanDetailHelpBinding.inflate(layoutInflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        binding?.apply {
            loanDetailHelpHypeappbar.apply {
                title = info.title
                // The app bar's navigation icon closes the dialog.
                setNavigationOnClickListener { dialog?.dismiss() }
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (requireActivity().isDarkTheme()) {
                            R.color.primary_dark
                        } else {
                            R.color.grey_light
                        },
                    ),
                )
            }
        }

        // Without a header, the description view keeps its layout text.
        info.header?.let { createDescription(it) }
    }
}
