/*
 * Lists the user's bank accounts as a recharge source and lets them pick one or add a new IBAN.
 * onCreateView stores the binding through ViewBindingHolderImpl. onViewCreated then calls
 * bindObservable, which asks the view model for accounts and observes its loading, error and
 * account LiveData. The loaded list fills a recycler whose rows navigate to the bank-code screen
 * with the tapped wrapper. Both the system back button and the toolbar back arrow navigate up
 * twice.
 */
package it.hype.app.ui.pisrecharge.accountsbalance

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
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentBalanceAccountsPisBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.ibanFormatter
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper

@SuppressWarnings("MagicNumber")
class BalanceAccountsPisFragment :
    Fragment(),
    ViewBindingHolder<FragmentBalanceAccountsPisBinding> by ViewBindingHolderImpl() {

    private val viewModel: BalanceAccountsPisViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Each wrapper carries either a linked account or a saved account. Whenever account is
     * non-null, its bank name, image URL and balance are used; otherwise the savedAccount fields
     * are used.
     */
    private val pisAccountAdapter: GenericHypeAdapter<AccountsBalancesWrapper> =
        GenericHypeAdapter.create<AccountsBalancesWrapper>()
            .register(R.layout.menu_list_type_row, AccountsBalancesWrapper::class.java) { item, vh ->
                val data = item as AccountsBalancesWrapper
                vh.with<HypeRow>(R.id.element) { holder ->

                    val bankName = if (data.account != null) data.account?.shortBankName
                    else data.savedAccount?.bankDenomination

                    holder.title = bankName

                    // The subtitle is chosen in this order: account name, then formatted IBAN,
                    // then the saved name if it is not empty, then the raw saved IBAN. For
                    // example, a saved entry with an empty name shows its iban unformatted. A
                    // linked account with a null name but a formattedIban shows the ibanFormatter
                    // output.
                    val bankDescription = when {

                        data.account?.name != null -> data.account?.name

                        data.account?.formattedIban != null ->
                            data.account?.formattedIban?.ibanFormatter()

                        data.savedAccount?.name.isNullOrEmpty().not() -> data.savedAccount?.name

                        else -> data.savedAccount?.iban
                    }

                    holder.subtitle = bankDescription

                    val imageUrl = if (data.account != null) data.account?.bankImgUrl
                    else data.savedAccount?.uri

                    holder.left(
                        drawable = getHypeDrawable(
                            "e913",
                            R.attr.spyroIcon,
                            requireContext()
                        ),
                        background = R.drawable.circle_spyro_alpha_20,
                        imageURL = imageUrl
                    )

                    // Only linked accounts get an amount column. If balance or amount is missing,
                    // a null amount is still passed with the AMOUNT type.
                    if (data.account != null) {

                        val amount = data.balance?.amount?.value?.toEurFormat()

                        holder.right(
                            type = HypeRow.Type.AMOUNT,
                            amount = amount
                        )
                    } else {
                        holder.right(
                            type = HypeRow.Type.NONE
                        )
                    }

                    holder.setOnClickListener {

                        // For a saved-only row, account is null, so toString sends the text "null"
                        // as the bank property.
                        HypeMixPanel.track(
                            eventName = "RECHARGE_BONIFICO",
                            properties = mapOf("banca" to data.account?.shortBankName.toString())
                        )

                        // The whole wrapper is passed as the navigation argument, whichever of its
                        // two fields is filled.
                        findNavController().navigate(
                            BalanceAccountsPisFragmentDirections.toBankCodeFragment(data)
                        )
                    }
                }
            }

    private fun bindObservable() {
        // The fetch starts before the observers attach. LiveData still delivers the latest value
        // once they do.
        viewModel.getAccounts()

        // Loading state goes to the activity-scoped view model, which owns the shared loader.
        viewModel.liveLoading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            // Every error emission shows the same network toast; its payload is ignored.
            showToast(R.string.errore_rete)
        }

        viewModel.getLiveAccountsData().observe(viewLifecycleOwner) {

            // The emptiness check runs before nulls are filtered. A list holding only nulls
            // therefore shows an empty recycler. A truly empty list redirects to add-IBAN and pops
            // back to pisMenuFragment, so this screen is left out of the back stack.
            if (it.isNotEmpty()) pisAccountAdapter.updateData(it.filterNotNull())
            else findNavController().navigate(
                BalanceAccountsPisFragmentDirections.toAddIbanFragment(),
                navOptions { popUpTo = R.id.pisMenuFragment }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        bindObservable()

        binding?.pisListHypeappbar?.run ui@ {
            this?.title = getString(R.string.ricarica_altri_conti)

            // This mirrors the system back callback below by going up twice.
            this?.setNavigationOnClickListener {
                this@ui.findNavController().navigateUp()
                this@ui.findNavController().navigateUp()
            }

            // Existing toolbar items are cleared so the FAQ icon is the only menu entry.
            this?.toolbarLayout?.menu?.clear()

            this?.toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {

                HypeMixPanel.track(
                    eventName = "RECHARGE_BONIFICO_INFO",
                    properties = mapOf("point_of_engagement" to "selezione_conto")
                )

                this@ui.findNavController().navigate(
                    BalanceAccountsPisFragmentDirections
                        .actionBalanceAccountsPisFragmentToPisHelpFragment(
                            "https://api.stg.company.example/rest/cms/json/pisrecharge/list"
                        )
                )
            }
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {

            // Navigates up twice, leaving this screen and the one before it
            override fun handleOnBackPressed() {

                findNavController().navigateUp()
                findNavController().navigateUp()
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        with(binding?.pisAccountList) {

            this?.layoutManager = LinearLayoutManager(this?.context)

            this?.adapter = pisAccountAdapter
        }

        with(binding?.pisAddNewAccount) ui@ {

            this?.setOnClickListener {

                // Unlike the empty-list redirect, this navigation keeps the back stack, so back
                // returns to this list.
                findNavController().navigate(
                    BalanceAccountsPisFragmentDirections.toAddIbanFragment()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(FragmentBalanceAccountsPisBinding.inflate(inflater)) {
        // Whatever initBinding returns becomes the fragment's root view. Elsewhere the binding is
        // read as nullable through the holder.
        initBinding(this, this@BalanceAccountsPisFragment)
    }
}
