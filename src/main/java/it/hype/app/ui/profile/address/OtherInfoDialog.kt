/*
 * Shows a full-screen dialog built from the InfoContent passed in at construction. Its title goes
 * into the app bar, and its header, when present, becomes a description with an optional tappable
 * link. onCreate sets the style and dismisses any instance restored from saved state, because the
 * no-argument constructor leaves the content empty. onViewCreated styles the window and the
 * toolbar and then calls createDescription. That method appends the first href's title to the
 * HTML-derived description and gives it a click handler and a colour span.
 */
package it.hype.app.ui.profile.address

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
import it.hype.app.databinding.DialogOtherInfoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml
import it.hype.components.views.isDarkTheme
import it.hype.core.model.vo.HeaderInfo
import it.hype.core.model.vo.InfoContent

@StabilityInferred(parameters = 0)
class OtherInfoDialog(private val info: InfoContent) : DialogFragment(),
    ViewBindingHolder<DialogOtherInfoBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the dialog through this constructor; the caller's content is gone then,
     * so onCreate closes it.
     */
    constructor() : this(InfoContent(null, null, null, null))

    //============================================================//
    // Fragment private methods                                   //
    //============================================================//

    private fun createDescription(info: HeaderInfo) {
        // A tap opens the first href's value with ACTION_VIEW. If Uri.parse throws, for example on
        // a missing value, runCatching absorbs it and no activity is started.
        val clickableInformativa = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                runCatching {
                    Uri.parse(info.hrefs?.get(0)?.value)
                }.onSuccess {
                    intent.data = it
                    activity?.startActivity(intent)
                }
            }

            // Keeps the default link drawing from super and turns off only the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // A null description becomes empty text, so the link title can still be appended on its
        // own.
        val description = SpannableStringBuilder(info.description?.fromHtml() ?: "")

        if (!info.hrefs.isNullOrEmpty()) {
            // The length is taken from the same title that gets appended, so the spans cover
            // exactly that text. For example, "Read" plus " " plus "Policy" gives length 11 and
            // spans from 5 to 11. A null title gives length 0 and empty spans.
            val linkLength = info.hrefs?.get(0)?.title?.length ?: 0
            description.append(" ")
            description.append(info.hrefs?.get(0)?.title ?: "")

            // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge is not covered by
            // the span.
            description.setSpan(
                clickableInformativa,
                description.length - linkLength,
                description.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            description.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_app)),
                description.length - linkLength,
                description.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding?.otherinfoDialogDescription?.apply {
            text = description
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    //============================================================//
    // Overrides                                                  //
    //============================================================//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the full-screen theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(DialogOtherInfoBinding.inflate(layoutInflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        binding?.otherinfoDialogHypeappbar?.apply {
            title = info.title
            setNavigationOnClickListener { dialog?.dismiss() }
            // The toolbar colour follows the activity's dark-theme state.
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireActivity().isDarkTheme())
                        R.color.primary_dark
                    else
                        R.color.grey_light
                )
            )
        }

        // Without a header, the description view keeps whatever its layout defines.
        info.header?.let { createDescription(it) }
    }
}
