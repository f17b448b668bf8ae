/*
 * Lists saving-operation types loaded from the menu URL given as a navigation argument, and opens
 * the execution screen for the tapped one. On view creation the fragment attaches the adapter,
 * starts observing OperationViewModel, then asks it to load the operations. The loader state is
 * forwarded to the activity-wide view model. An error navigates to a result screen carrying its
 * body. Loaded data sets the app bar title and fills the list.
 */
package it.hype.app.ui.risparmi.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.BonificoTypeRowBinding
import it.hype.app.databinding.FragmentTypeOperationSelectorBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.showToast
import it.hype.core.model.vo.bed.Row
import it.hype.core.model.vo.risparmi.OperationData
import it.hype.core.model.vo.risparmi.getEnumSavingOperation
import org.koin.java.KoinJavaComponent

/**
 * The binding comes from ViewBindingHolderImpl, so it is nullable and every use goes through safe
 * calls.
 */
class TypeOperationSelector : Fragment(), ViewBindingHolder<FragmentTypeOperationSelectorBinding> by ViewBindingHolderImpl() {

    /**
     * Arguments list
     */
    private val args by navArgs<TypeOperationSelectorArgs>()

    /**
     * The ViewModel of this Fragment
     */
    private val viewModel by viewModels<OperationViewModel>()

    /**
     * The activity wide ViewModel
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * HypeAdapter for the recyclerView
     */
    private val mAdapter = GenericHypeAdapter.createGenericAdapter()
        .register(R.layout.bonifico_type_row, Row::class.java) { data, injector ->
            data as Row
            // The row binding is bound to the holder's existing item view, so recycled rows are
            // filled again with the current Row.
            val element = BonificoTypeRowBinding.bind(injector.holder.itemView).element
            element.title = data.title
            element.subtitle = data.description
            // A null left list is passed as an empty list.
            element.left(data.left ?: emptyList())
            element.setOnClickListener {
                // A row without an action gives a null operation, which leads to the error toast
                // below.
                val operation = data.action?.getEnumSavingOperation()
                // The action payload is parsed with the Gson instance provided by Koin
                val element = data.action?.let { action ->
                    runCatching {
                        KoinJavaComponent.getKoin().get<Gson>()
                            .fromJson(action.data, OperationData::class.java)
                    }.getOrNull()
                }
                // Navigation needs both the resolved operation and a parsed payload; malformed
                // JSON or a failed lookup becomes null inside runCatching and also ends in the
                // toast. A null payload id is sent as an empty string.
                if (operation != null && element != null)
                    findNavController().navigate(
                        TypeOperationSelectorDirections.toExecuteOperationFragment(
                            element.id?.toString().orEmpty(),
                            operation,
                            element.getEnumTypology()
                        )
                    )
                else
                    showToast(R.string.errore_rete)
            }
        }

    /**
     * Live observe viewModel data
     */
    private fun liveObserve() {
        viewModel.apply {
            // Each loader emission is passed straight to showLoader on the activity view model.
            loader.observe(viewLifecycleOwner, mainViewModel::showLoader)
            error.observe(viewLifecycleOwner) {
                findNavController().navigate(
                    TypeOperationSelectorDirections.toRisparmiResult(body = it)
                )
            }
            liveOperations.observe(viewLifecycleOwner) {
                binding?.hypeappbar?.title = it.title
                // updateData is called once per card, in the order the models arrive.
                it.models.forEach { card -> mAdapter.updateData(card.list) }
            }
        }
    }

    /**
     * On Create View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = initBinding(
        FragmentTypeOperationSelectorBinding.inflate(inflater),
        this
    )

    /**
     * On View Created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.list?.adapter = mAdapter
        // Observers are registered before the request is issued.
        liveObserve()
        viewModel.getOperations(args.operationMenuUrl)
    }

}
