/*
 * Shows a help disclaimer screen whose content is loaded by PisHelpViewModel for the URL passed as
 * a navigation argument. onViewCreated first attaches observers and then requests the load. Loaded
 * content sets the app bar title and up-navigation and builds a description text ending in a
 * tappable link. An error shows a toast and leaves the screen, and the loading flag drives the
 * activity-wide loader in MainActivityViewModel.
 */
package it.hype.app.ui.pisrecharge.helpdialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentLoanDetailHelpBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.fromHtml
import it.hype.app.util.showToast
import it.hype.core.model.vo.HeaderInfo

class PisHelpFragment : Fragment(), ViewBindingHolder<FragmentLoanDetailHelpBinding> by ViewBindingHolderImpl() {

    private val args: PisHelpFragmentArgs by navArgs()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: PisHelpViewModel by viewModels()

    private fun bindObservable() {
        with(viewModel) {

            livePisHelpDisclaimerData.observe(viewLifecycleOwner) { loaded ->
                val content = loaded ?: return@observe

                binding?.loanDetailHelpHypeappbar?.apply {
                    title = content.title
                    setNavigationOnClickListener {
                        findNavController().navigateUp()
                    }
                }
                content.header?.let { info ->
                    createDescription(info)
                }
            }

            // An error never leaves the user on an empty help page: the toast is shown and the
            // screen is popped at once.
            livePisHelpDetailError.observe(viewLifecycleOwner) { messageRes ->
                showToast(messageRes)
                findNavController().navigateUp()
            }
            livePisHelpDetailLoading.observe(viewLifecycleOwner) {
                mainViewModel.showLoader(it)
            }
        }
    }

    /**
     * Adds a space and the first href's title to the description, then puts the click and colour
     * spans on exactly the last linkLength characters. For example, description "Read" and title
     * "terms" give "Read terms" (length 10), with spans covering 5 to 10.
     */
    private fun createDescription(info: HeaderInfo) {
        val clickableInformativa = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                // The tap opens the value of the first href, not its title, with an ACTION_VIEW
                // intent.
                intent.data = Uri.parse(info.hrefs?.get(0)?.value)
                activity?.startActivity(intent)
            }
        }

        val text =
            SpannableStringBuilder(info.description?.fromHtml() ?: "")
        // With no href this is 0, so both spans cover an empty range at the end and nothing is
        // clickable.
        val linkLength = info.hrefs?.firstOrNull()?.title?.length ?: 0
        text.append(" ")
        text.append(info.hrefs?.firstOrNull()?.title ?: "")
        text.setSpan(
            clickableInformativa,
            text.length - linkLength,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.blue_app)
            ),
            text.length - linkLength,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.loanDetaiHelpDescription?.apply {
            setText(text)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentLoanDetailHelpBinding.inflate(layoutInflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservable()
        viewModel.getDisclaimer(args.url)
    }
}
