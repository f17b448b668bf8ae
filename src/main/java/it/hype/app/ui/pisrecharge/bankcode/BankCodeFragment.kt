/*
 * Loads the service codes for the bank passed in the navigation arguments and sends the user to
 * the terms and conditions screen with the chosen code. When the view is created, the fragment
 * asks BankCodeViewModel for the codes. It mirrors the loading state onto the activity-wide loader
 * and shows a network error toast on failure. With several services it fills the list, and a row
 * click navigates. With one service or none it navigates at once. The adapter is built once per
 * fragment instance and is attached again each time the view is created.
 */
package it.hype.app.ui.pisrecharge.bankcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentBankCodeBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.mmh.MMHBank

/**
 * Fragment che mostra la lista dei codici banca richiesti al servizio.
 *
 * Se il servizio ritorna un solo codice si prosegue direttamente verso i termini e condizioni,
 * altrimenti l'utente deve selezionare un'opzione dalla lista.
 */
class BankCodeFragment : Fragment(),
    ViewBindingHolder<FragmentBankCodeBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is destroyed.
     */
    private val viewModel: BankCodeViewModel by viewModels()

    /**
     * Shared with the hosting activity and used here only to toggle its loader.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val args: BankCodeFragmentArgs by navArgs()

    private val pisBankAdapter: GenericHypeAdapter<MMHBank> =
        GenericHypeAdapter.create<MMHBank>()
            .register(
                R.layout.menu_list_type_row,
                MMHBank::class.java
            ) { item, injector ->
                val data = item as MMHBank
                // Binds into the view with id element inside each inflated menu_list_type_row.
                injector.with<HypeRow>(id = R.id.element) {
                    it.title = data.title
                    it.left(
                        drawable = "e913".getHypeDrawable(
                            R.attr.spyroIcon,
                            requireContext()
                        ),
                        background = R.drawable.circle_spyro_alpha_20
                    )
                    // Rows show no right-side accessory.
                    it.right(HypeRow.Type.NONE)

                    it.setOnClickListener {
                        // Passes the same bankWrap plus this row's serviceCode, or an empty string
                        // when it is null. No popUpTo is given here, so this list stays on the
                        // back stack.
                        findNavController().navigate(
                            BankCodeFragmentDirections.toTermsConditionsFragment(
                                args.bankWrap,
                                data.serviceCode ?: ""
                            )
                        )
                    }
                }
            }


    /**
     * Inflate Viewbinding
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBankCodeBinding.inflate(inflater)
        // The inflated binding is read back later through the nullable binding property, which is
        // why later uses go through safe calls.
        return initBinding(binding, this)
    }

    /**
     * setup UI and listeners in onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.pisCodeHypeappbar.title = args.bankWrap.account?.bankName
            // Resets the title before leaving, then navigates up.
            b.pisCodeHypeappbar.setNavigationOnClickListener {
                b.pisCodeHypeappbar.title = args.bankWrap.account?.bankName
                b.pisCodeHypeappbar.findNavController().navigateUp()
            }
        }
        // Tied to viewLifecycleOwner so the callback goes away with the view. It is always enabled
        // and takes over back presses to navigate up.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        binding?.pisCodeList?.let { configRecyclerView(it) }

        bindObservable()
    }

    private fun bindObservable() {
        // Prefers account over savedAccount. If both are null, a null bankId is passed to
        // getBankCodes.
        val bankId =
            if (args.bankWrap.account != null) args.bankWrap.account?.bankId
            else args.bankWrap.savedAccount?.bankId
        // Runs on every onViewCreated, so the request repeats whenever the view is recreated.
        viewModel.getBankCodes(bankId)

        viewModel.liveLoading.observe(viewLifecycleOwner) { loading ->
            mainViewModel.showLoader(loading)
        }
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }
        // With 3 services the list is shown. With 1 service it navigates with that service's code.
        // With an empty or null list it navigates with the response's own serviceCode, or an empty
        // string.
        viewModel.liveBankCodes.observe(viewLifecycleOwner) { bankListResponse ->
            val services = bankListResponse?.services ?: emptyList()
            if (services.isNotEmpty()) {
                if (services.size > 1) {
                    // Uses bankName for a live account, otherwise falls back to the saved
                    // account's bankDenomination.
                    binding?.pisCodeHypeappbar?.title =
                        if (args.bankWrap.account != null) args.bankWrap.account?.bankName
                        else args.bankWrap.savedAccount?.bankDenomination
                    pisBankAdapter.updateData(services)
                } else {
                    // popUpTo balanceAccountsPisFragment, without inclusive, drops this screen
                    // from the back stack. Going back from terms then lands on the balance
                    // accounts screen.
                    findNavController().navigate(
                        BankCodeFragmentDirections.toTermsConditionsFragment(
                            args.bankWrap,
                            services.first().serviceCode
                                ?: ""
                        ),
                        navOptions { popUpTo = R.id.balanceAccountsPisFragment }
                    )
                }
            } else {
                findNavController().navigate(
                    BankCodeFragmentDirections.toTermsConditionsFragment(
                        args.bankWrap,
                        bankListResponse?.serviceCode
                            ?: ""
                    ),
                    navOptions { popUpTo = R.id.balanceAccountsPisFragment }

                )
            }
        }
    }

    /**
     * The default LinearLayoutManager orientation gives a vertical list.
     */
    private fun configRecyclerView(it: RecyclerView) {
        it.layoutManager = LinearLayoutManager(it.context)
        it.adapter = pisBankAdapter
    }

}
