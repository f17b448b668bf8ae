/*
 * onViewCreated hides the content, registers every observer, then calls checkNFetch. From there
 * the view model's LiveData lead to one of three outcomes: the partner page in a browser followed
 * by leaving the screen, the result screen with an error, or the splash animation and then the
 * presentation. Two GenericHypeAdapters render the cards and the HTML description rows. show()
 * also sends the footer link to PortabilityClickListener and the blue button to acceptPortability.
 */
package it.hype.app.ui.utilityBills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentSwitchoBinding
import it.hype.app.databinding.SwitchoCardBinding
import it.hype.app.databinding.SwitchoRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.hypeColor
import it.hype.app.util.load
import it.hype.app.util.setVisible
import it.hype.core.model.vo.utilityBills.Card
import it.hype.core.model.vo.utilityBills.SwitchoPresentation
import kotlinx.coroutines.launch

/**
 * Utility bills (Switcho): checks whether the customer already accepted the data portability. If
 * so, the partner's page opens after a short loader; otherwise the presentation is shown under its
 * splash animation, and the button accepts the portability.
 */
class SwitchoFragment : Fragment(), ViewBindingHolder<FragmentSwitchoBinding> by ViewBindingHolderImpl() {

    private val viewModel: SwitchoViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Lazy, so one adapter is made on first use and kept for the fragment's life. Each Card is
     * bound to switcho_card.
     */
    private val cardsAdapter by lazy {
        GenericHypeAdapter.create<Card>().register(R.layout.switcho_card, Card::class.java) { d, inj ->
            SwitchoCardBinding.bind(inj.holder.itemView).bind(d as Card)
        }
    }

    private val rowsAdapter by lazy {
        // Each row string is parsed as HTML before it is shown.
        GenericHypeAdapter.create<String>().register(R.layout.switcho_row, String::class.java) { d, inj ->
            SwitchoRowBinding.bind(inj.holder.itemView).description.text = (d as String).fromHtml()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentSwitchoBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.cards?.adapter = cardsAdapter
        binding?.descriptionRows?.adapter = rowsAdapter
        // The content shows once the splash is over.
        binding?.button?.setVisible(false)
        binding?.scroll?.setVisible(false)
        // Observers go first, so whatever checkNFetch emits finds them registered.
        observe()
        viewModel.checkNFetch()
    }

    private fun observe() {
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.liveError.observe(viewLifecycleOwner) {
            // A null or empty message is replaced by the generic network error before the result
            // screen opens.
            findNavController().navigate(SwitchoFragmentDirections.toResult(it.orEmpty().ifEmpty { getString(R.string.errore_rete) }))
        }
        viewModel.liveSecondSplashLoader.observe(viewLifecycleOwner) {
            binding?.splashContainer?.inflateLoader()
        }
        viewModel.liveOpenBrowser.observe(viewLifecycleOwner) {
            // Once the page is handed to the browser, this screen removes itself from the back
            // stack.
            browser(activity, it)
            findNavController().navigateUp()
        }
        viewModel.liveSplash.observe(viewLifecycleOwner) { animation ->
            binding?.splashContainer?.apply {
                // Falls back to "#FFFFFF" when the animation or its colour is missing.
                background = background?.hypeColor(animation?.backgroundColor ?: "#FFFFFF")
            }
            binding?.logo?.load(animation?.imageUrl)
            // Runs in the view's lifecycle scope, so the animation coroutine stops when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                playSplashAnimation(animation, binding?.splashContainer, this@SwitchoFragment)
            }
        }
        viewModel.livePresentation.observe(viewLifecycleOwner) { presentation ->
            presentation?.let { show(it) }
        }
    }

    /**
     * Missing texts are set as null, and missing rows or cards become empty lists.
     */
    private fun show(presentation: SwitchoPresentation) {
        binding?.apply {
            hypeappbar.title = presentation.title
            header.text = presentation.header?.fromHtml()
            // this.presentation is the binding's view with that name, not the parameter.
            this.presentation.title = presentation.presentation?.title
            presentationDesc.text = presentation.presentation?.description?.fromHtml()
            description.title = presentation.description?.title
            rowsAdapter.updateData(presentation.description?.textRows.orEmpty())
            cardsAdapter.updateData(presentation.cards.orEmpty())
            button.description = presentation.footer?.text
            button.descriptionLink = presentation.footer?.textLink
            button.descriptionLinkAction = PortabilityClickListener(this@SwitchoFragment, presentation)
            // Accepting goes through the view model. The result arrives back through the observers
            // above.
            button.actionBlueButton = { viewModel.acceptPortability() }
        }
    }
}
