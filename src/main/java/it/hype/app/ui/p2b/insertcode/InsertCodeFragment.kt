/*
 * Lets the user type a shop code, sends it to InsertCodeViewModel for a search, and turns the view
 * model's LiveData results into navigation. Taps call the view model, which reports back through
 * five observed streams: loading drives the activity loader, three failure kinds open a KO result
 * screen, and a payment value opens the pay-shop screen. The soft keyboard is shown when the view
 * is created and hidden on back, on submit and when the view is destroyed.
 */
package it.hype.app.ui.p2b.insertcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentInsShopCodeNewBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.setSoftKeyboardVisibility

class InsertCodeFragment : Fragment(R.layout.fragment_ins_shop_code_new) {

    private val viewModel: InsertCodeViewModel by viewModels()
    private lateinit var binding: FragmentInsShopCodeNewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned here, so onViewCreated can use it without an initialisation
        // error.
        binding = FragmentInsShopCodeNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setSoftKeyboardVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSoftKeyboardVisibility(true)

        binding.hypeappbar.setNavigationOnClickListener {
            findNavController().navigateUp()
            setSoftKeyboardVisibility(false)
        }

        // The code is read from the field at tap time, not while typing.
        binding.btnProsegui.actionBlueButton = {
            viewModel.startSearchOfShop(binding.codeToSearch.text.toString())
            setSoftKeyboardVisibility(false)
        }

        liveObserve()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again on each onViewCreated.
     */
    private fun liveObserve() {

        // The host must be MainActivity, or this cast throws.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            (activity as MainActivity).showLoader(isLoading)
        }
        // Here the emitted value is a string resource id resolved with getString, while apiError
        // below emits ready-made text.
        viewModel.genericError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                InsertCodeFragmentDirections.toResult(
                    type = ResultType.KO,
                    title = getString(R.string.codice_shop_sconosciuto),
                    body = getString(it),
                    buttonText = getString(R.string.back_to_select_shop),
                )
            )
        }
        viewModel.apiError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                InsertCodeFragmentDirections.toResult(
                    type = ResultType.KO,
                    title = getString(R.string.codice_shop_sconosciuto),
                    body = it,
                    buttonText = getString(R.string.back_to_select_shop),
                )
            )
        }
        // The emitted value becomes the only argument of the pay-shop destination.
        viewModel.startPayment.observe(viewLifecycleOwner) {
            findNavController().navigate(
                InsertCodeFragmentDirections.toPayShopFragment(it)
            )
        }
        // The body is fixed text here, so no value from the view model is shown.
        viewModel.showUnknownShop.observe(viewLifecycleOwner) {
            findNavController().navigate(
                InsertCodeFragmentDirections.toResult(
                    type = ResultType.KO,
                    title = getString(R.string.codice_shop_sconosciuto),
                    body = getString(R.string.msg_codice_shop_sconosciuto),
                    buttonText = getString(R.string.back_to_select_shop),
                )
            )
        }
    }
}
