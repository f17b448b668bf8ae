/*
 * Collects an executor's name, address, city, CAP and province, and sends them to
 * CompileUserBollettinoViewModel for checking. Each text change recomputes whether the continue
 * button is enabled. A click sends all five texts to check, and results come back through three
 * LiveData streams that set field errors or close the screen. initBinding must run in onCreateView
 * before onViewCreated reads binding, because every later access goes through it.
 */
package it.hype.app.ui.bollettini.compilebollettino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentCompileBollettinoUserBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl

class CompileUserFragment : Fragment(), ViewBindingHolder<FragmentCompileBollettinoUserBinding> {

    /**
     * Holds the binding for this fragment, and the binding getter forwards to it, so binding stays
     * nullable throughout.
     */
    private val viewBindingHolder = ViewBindingHolderImpl<FragmentCompileBollettinoUserBinding>()

    override val binding get() = viewBindingHolder.binding

    override fun initBinding(
        binding: FragmentCompileBollettinoUserBinding,
        fragment: Fragment,
        onBound: (FragmentCompileBollettinoUserBinding) -> Unit
    ) = viewBindingHolder.initBinding(binding, fragment, onBound)

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    private val viewModel: CompileUserBollettinoViewModel by viewModels()

    /**
     * The view returned to the framework is whatever initBinding returns for the freshly inflated
     * layout, with the default onBound callback.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(
        binding = FragmentCompileBollettinoUserBinding.inflate(inflater),
        fragment = this
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // AppBar
        binding?.hypeappbar?.apply {
            title = getString(R.string.cambia_esecutore_title)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // check returns nothing used here; its outcome arrives only through the observers
        // registered below.
        binding?.proseguiButton?.setOnClickListener {
            viewModel.check(
                name = binding!!.esecutoreName.text,
                address = binding!!.address.text,
                city = binding!!.city.text,
                cap = binding!!.cap.text,
                province = binding!!.province.text
            )
        }

        // Every one of the five fields triggers the same recomputation, so editing any of them in
        // any order keeps the button state current.
        binding?.address?.onTextChanged { _, _, _, _ -> checkEnableButton() }
        binding?.esecutoreName?.onTextChanged { _, _, _, _ -> checkEnableButton() }
        binding?.city?.onTextChanged { _, _, _, _ -> checkEnableButton() }
        binding?.cap?.onTextChanged { _, _, _, _ -> checkEnableButton() }
        binding?.province?.onTextChanged { _, _, _, _ -> checkEnableButton() }

        // The emitted value is ignored; any emission sets a fixed error message, and
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.capError.observe(viewLifecycleOwner) {
            binding?.cap?.error = getString(R.string.cap_error)
        }

        viewModel.provinceError.observe(viewLifecycleOwner) {
            binding?.province?.error = getString(R.string.provincia_error)
        }

        // Any emission means the data passed checking, and the screen closes the same way as the
        // app bar's back action.
        viewModel.compiledOk.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    /**
     * When binding is null, Kotlin skips the assignment and never evaluates enableButton.
     * Otherwise the button state is recomputed from all five current field texts.
     */
    private fun checkEnableButton() {
        binding?.proseguiButton?.isEnabled = viewModel.enableButton(
            name = binding?.esecutoreName?.text,
            address = binding?.address?.text,
            city = binding?.city?.text,
            cap = binding?.cap?.text,
            province = binding?.province?.text
        )
    }
}
