/*
 * Shows a full-screen dialog listing information content loaded by MmhFaqViewModel. onViewCreated
 * wires the toolbar and the list to an InfoContentController adapter, binds the view model's
 * loading, title, data and error streams, and then requests the page named by the "link" argument.
 * A load error shows a long toast and closes the dialog. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package it.hype.app.ui.mmh.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.databinding.FaqDialogBinding
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.genericinfo.InfoContentController
import it.hype.app.util.showToast

/**
 * The questions and answers about linking other banks, loaded from the CMS page named by the
 * navigation argument "link".
 */
class MmhFaqDialog : DialogFragment() {

    private val viewModel: MmhFaqViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * The controller needs the activity, so it is built lazily on first use in onViewCreated
     * rather than when the fragment is constructed.
     */
    private val controller by lazy { InfoContentController(requireActivity()) }
    /**
     * The binding is nulled in onDestroyView because the dialog's view can be destroyed while the
     * fragment itself lives on.
     */
    private var binding: FaqDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FaqDialogBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.recycler?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recycler?.adapter = controller.adapter
        // Loading goes to the activity-wide loader shared through MainActivityViewModel.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.title.observe(viewLifecycleOwner) { binding?.hypeappbar?.title = it }
        viewModel.faqData.observe(viewLifecycleOwner) { controller.setData(it) }
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(it, Toast.LENGTH_LONG)
            // After reporting the error, the dialog closes instead of staying empty.
            findNavController().navigateUp()
        }
        // Without a "link" argument nothing is requested, and the list stays empty.
        arguments?.getString("link")?.let { viewModel.getInfo(it) }
    }
}
