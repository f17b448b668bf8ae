/*
 * Shows an InfoContent as a full-screen dialog, with its title in the app bar and each section as
 * a row of a list. onCreate applies the style and closes a restored instance, onCreateView
 * inflates the binding, and onViewCreated styles the app bar and passes the sections to the
 * adapter. For each row the adapter calls setupSection, which renders the section's HTML
 * description and, when there is an href, turns the first match of its title into a blue,
 * non-underlined link that opens the mail client.
 */
package it.hype.app.ui.nuovostartcard.waitingcard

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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DialogWaitingCardInfoBinding
import it.hype.app.databinding.LayoutWaitingCardInfoSectionBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.email
import it.hype.components.views.isDarkTheme
import it.hype.core.model.vo.nuovostartcard.InfoContent
import it.hype.core.model.vo.nuovostartcard.Section

class WaitingCardInfoDialog(private val content: InfoContent) : DialogFragment(),
    ViewBindingHolder<DialogWaitingCardInfoBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the dialog through this constructor; the caller's content is gone then,
     * so onCreate closes it.
     */
    constructor() : this(InfoContent("", emptyList()))

    /**
     * Only Section items are registered for the row layout, so the cast in the callback holds for
     * items routed here; each row's existing view is bound, not inflated anew.
     */
    private val adapter: GenericHypeAdapter<Any> = GenericHypeAdapter.createGenericAdapter()
        .register(R.layout.layout_waiting_card_info_section, Section::class.java) { item, injector ->
            setupSection(item as Section, LayoutWaitingCardInfoSectionBinding.bind(injector.holder.itemView))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen theme applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Inflates with the fragment's own layoutInflater and passes the binding with this fragment to
     * initBinding, whose returned view becomes the dialog content.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(binding = DialogWaitingCardInfoBinding.inflate(layoutInflater), fragment = this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        // The binding is nullable here; if it is absent, the app bar and the list are left unset.
        binding?.hypeappbar?.apply {
            title = content.title
            setNavigationOnClickListener { dialog?.dismiss() }

            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireActivity().isDarkTheme) R.color.primary_dark else R.color.grey_light
                )
            )
        }

        binding?.recyclerViewSections?.adapter = adapter
        adapter.updateData(content.sections)
    }

    private fun setupSection(section: Section, b: LayoutWaitingCardInfoSectionBinding) {
        // The line-break-list flag separates list items with a single line break; the builder copy
        // is what later takes the spans.
        val description = HtmlCompat.fromHtml(section.description, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
        val spannableString: SpannableStringBuilder = SpannableStringBuilder(description)

        // Opens the mail client towards the support address, whatever the link text says
        val clickableSpan by lazy {
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    activity?.email("support@company.example")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
        }

        section.href?.apply {
            // Only the first match is linked; e.g. text "Write to us here" with title "here" gives
            // start 12 and end 16. A null title gives -1 for both, and a title that is not found
            // gives start -1, which the check below rejects.
            val startIndex = title?.let { spannableString.indexOf(it) } ?: -1
            val endIndex = title?.let { spannableString.indexOf(it) + it.length } ?: -1

            if (startIndex >= 0 && endIndex >= 0 && endIndex <= spannableString.length) {
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The same range is coloured blue, the only visual mark of the link, since
                // updateDrawState drops the underline.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_app)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        b.textViewSectionTitle.text = section.title
        b.textViewSectionDescription.apply {
            text = spannableString
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
