/*
 * Shows a full-screen dialog built from an InfoContent: its title goes on the toolbar, whose
 * navigation button closes the dialog, and its header, when present, becomes a description ending
 * in a tappable link. onCreate applies the style and closes any instance rebuilt from saved state.
 * onCreateView inflates the binding through the delegated ViewBindingHolder. onViewCreated then
 * fills the toolbar and calls createDescription, which adds spans to a SpannableStringBuilder and
 * gives it to the description view.
 */
package it.hype.app.ui.nuovostartcard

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

/**
 * The content arrives as a constructor argument, not as fragment arguments, so it exists only in
 * the instance the caller built; view access goes through the delegated binding property.
 */
class RequestCardInfoDialog(private val info: InfoContent) : DialogFragment(),
    ViewBindingHolder<DialogOtherInfoBinding> by ViewBindingHolderImpl<DialogOtherInfoBinding>() {
    /**
     * The system recreates the dialog through this constructor; the caller's content is gone then,
     * so onCreate closes it.
     */
    constructor() : this(InfoContent(null, null, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the full-screen theme would
        // not take effect.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initBinding takes the freshly inflated binding and this fragment and returns the view to
        // show; later code reaches the views only through the nullable binding.
        return initBinding(
            DialogOtherInfoBinding.inflate(layoutInflater),
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws if no dialog exists, so the window animation is set only once the
        // dialog has been built.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        binding?.otherinfoDialogHypeappbar?.apply {
            title = info.title
            setNavigationOnClickListener {
                dialog?.dismiss()
            }
            // The toolbar background follows the activity theme: primary_dark in dark theme,
            // grey_light otherwise.
            setBackgroundColor(ContextCompat.getColor(requireContext(), if (requireActivity().isDarkTheme()) R.color.primary_dark else R.color.grey_light))
        }
        // Without a header, no description is built and the description view is left as inflated.
        info.header?.let { header ->
            createDescription(header)
        }
    }

    // Appends the first link title to the description and makes it open the link.
    private fun createDescription(info: HeaderInfo) {
        val clickableInformativa = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // ACTION_VIEW with the first href's value as data lets the system choose which app
                // opens the link.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(info.hrefs?.get(0)?.value)
                }
                activity?.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default underline; the link is marked only by the blue colour span
                // below.
                ds.isUnderlineText = false
            }
        }
        val informative = SpannableStringBuilder(info.description?.fromHtml() ?: "").apply {
            // The title length is taken before appending, so the spans can be counted back from
            // the end. For example, a 14-character description and the title "here" give 14 + 1 +
            // 4 = 19 characters, with spans from 15 to 19. With no title the length is 0 and both
            // spans are empty at the end.
            val length = info.hrefs?.firstOrNull()?.title?.length ?: 0
            append(" ")
            append(info.hrefs?.firstOrNull()?.title.orEmpty())
            setSpan(
                clickableInformativa,
                this.length - length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.blue_app)),
                this.length - length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.otherinfoDialogDescription?.apply {
            text = informative
            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it, the
            // link would not react.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
