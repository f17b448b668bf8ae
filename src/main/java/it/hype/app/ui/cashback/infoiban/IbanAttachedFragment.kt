/*
 * Shows an info screen for an attached IBAN: the Info object read from the navigation arguments
 * supplies the app bar title, the description and one link. The view binding is created in
 * onCreateView, filled in onViewCreated and dropped in onDestroyView.
 */
package it.hype.app.ui.cashback.infoiban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentIbanAttachedBinding
import it.hype.app.util.browser

class IbanAttachedFragment : Fragment(R.layout.fragment_iban_attached) {

    //region Variables
    private var binding: FragmentIbanAttachedBinding? = null
    /**
     * Resolved on first read, in onViewCreated. It is null when the fragment has no arguments, and
     * fromBundle throws if arguments exist without the infoIbanAttached key.
     */
    private val infoIbanAttached by lazy { arguments?.let { IbanAttachedFragmentArgs.fromBundle(it).infoIbanAttached } }
    //endregion

    //region Fragment methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIbanAttachedBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive its view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.hypeappbar?.let { appbar ->
                appbar.title = infoIbanAttached?.title
                appbar.setNavigationOnClickListener { findNavController().navigateUp() }
            }
        }
        binding?.description?.text = infoIbanAttached?.description

        // Only the first href is shown, so a non-null hrefs list must not be empty, as get(0)
        // would throw.
        val href = infoIbanAttached?.hrefs?.get(0)
        binding?.link?.let {
            it.text = href?.title
            it.setOnClickListener { activity?.let { act -> browser(act, href?.value ?: "") } }
        }

    }
    //endregion

}
