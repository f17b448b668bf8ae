/*
 * Shows a full-screen dialog with credit boost information loaded through the view model. When the
 * view is created it requests data for a fixed key and observes two streams: a true error shows a
 * network toast, and info sets the app bar title and, when a header is present, builds the
 * description text. The description is the header's HTML text followed by the first link's title,
 * which is colored and opens its URL with a view intent.
 */
package it.hype.app.mvp.creditboost.v2.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import it.hype.app.R
import it.hype.app.databinding.DialogInfoCreditBoostBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml
import it.hype.core.model.vo.HeaderInfo

class InfoCreditBoostFragment :
    DialogFragment(),
    ViewBindingHolder<DialogInfoCreditBoostBinding> by ViewBindingHolderImpl() {

    private val viewModel: InfoCreditBoostViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set in onCreate, before the dialog is built, or the full-screen
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogInfoCreditBoostBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the data is requested again whenever the view is
        // recreated.
        viewModel.getData("creditboost/info/verifica")

        binding?.hypeappbar?.setNavigationOnClickListener {
            dismiss()
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed; a
        // false value does nothing.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it) Toast.makeText(context, getString(R.string.errore_rete), Toast.LENGTH_LONG)
                .show()
        }

        viewModel.info.observe(viewLifecycleOwner) { info ->
            binding?.hypeappbar?.title = info.title
            info.header?.let {
                createDescription(it)
            }
        }
    }

    private fun createDescription(header: HeaderInfo) {
        val clickableInformativa = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                // A null link value makes Uri.parse throw, so the failure is caught and the tap
                // simply does nothing.
                runCatching {
                    Uri.parse(header.hrefs?.get(0)?.value)
                }.onSuccess {
                    intent.data = it
                    activity?.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the underline is removed; the link color comes from the separate
                // ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }

        // With description "Read more" (9 chars) and link title "here" (4), appending " here"
        // gives length 14, so both spans cover 10 to 14.
        val descrizioneSpan =
            SpannableStringBuilder(header.description?.fromHtml() ?: "").also { span ->
                header.hrefs?.takeIf { it.isNotEmpty() }?.let { it ->
                    val textLenght: Int = it[0]?.title?.length ?: 0
                    span.append(" ").append(it[0]?.title ?: "")
                    // The link covers the title just appended at the end of the text
                    val endIndex: Int = span.length
                    span.setSpan(
                        clickableInformativa,
                        endIndex - textLenght,
                        span.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    span.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.blue_app
                            )
                        ),
                        endIndex - textLenght,
                        span.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        binding?.description?.apply {
            text = descrizioneSpan
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
