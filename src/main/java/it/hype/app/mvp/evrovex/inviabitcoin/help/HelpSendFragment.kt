/*
 * Shows a help page for sending Bitcoin, with its content loaded through the presenter.
 * onViewCreated attaches this fragment as the presenter's view and starts the load, and the
 * presenter then calls showLoader, showData or showError back. onDestroyView clears the binding
 * and detaches from the presenter, so results that arrive late find no view, and the null-safe
 * binding calls do nothing.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.EvrovexHelpSendBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.showToast
import it.hype.core.model.vo.InfoContent

class HelpSendFragment : Fragment(), HelpSendView {

    private val presenter = HelpSendPresenter()
    private var binding: EvrovexHelpSendBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = EvrovexHelpSendBinding.inflate(inflater)
        // The non-null assertion holds here because binding was just assigned; other methods use
        // safe calls since binding is null after onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.subscribe(this)
        presenter.getData()
    }

    override fun showData(content: InfoContent?) {
        binding?.hypeappbar?.apply {
            title = content?.title
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        binding?.text?.text = content?.header?.description?.fromHtml()

        // Only the first link is shown; with a null or empty list the link view keeps its layout
        // visibility.
        content?.header?.hrefs?.let { hrefs ->
            if (!hrefs.isEmpty()) {
                binding?.link?.apply {
                    text = hrefs[0].title
                    visibility = View.VISIBLE
                    setOnClickListener { activity?.browser(hrefs[0].value.orEmpty()) }
                }
            }
        }
    }

    override fun showError(e: Throwable) {
        showToast(R.string.errore_generico)
    }

    /**
     * Delegates the loader to the hosting MainActivity.
     */
    override fun showLoader(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }
}
