/*
 * Shows a searchable list of banks and routes the user onward depending on which bank is tapped.
 * The view model loads banks when the view is created and publishes them through LiveData to a
 * generic adapter, which binds either a named bank row or an "other banks" row. Tapping a bank
 * with several services opens an account-type choice; otherwise the tap is tracked, the title is
 * stored in mmhTitleBank, and navigation follows the bank's AIS availability. The showOther
 * argument goes to both the initial load and every search.
 */
package it.hype.app.ui.mmh.choosebank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentMmhChooseBankBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.mmh.mmhTitleBank
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.onTextChange
import it.hype.app.util.showToast
import it.hype.core.model.vo.mmh.AisAvailability
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.model.vo.mmh.BankRow.Bank
import it.hype.core.model.vo.mmh.BankRow.OtherBank

class MmhChooseBankFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view
     * after it is destroyed; every later access uses safe calls.
     */
    private var binding: FragmentMmhChooseBankBinding? = null
    private val args by navArgs<MmhChooseBankFragmentArgs>()

    private val viewModel: MmhChooseBankViewModel by viewModels()
    /**
     * Built with the fragment, before any view exists; its binders call findNavController and
     * getString, so they rely on the fragment being attached when rows are bound or clicked.
     */
    private val controller = GenericHypeAdapter.create<BankRow>()
        .register(R.layout.menu_list_type_row, Bank::class.java, { bRow, injector ->
            injector.findViewById<HypeRow>(R.id.element)?.apply {
                val bank = (bRow as Bank)
                title = bank.title
                val imgUrl = bank.imgUrl
                val defaultImg = getHypeDrawable(bank.imgCode, R.color.spyro_blue)

                left(
                    drawable = defaultImg,
                    background = R.drawable.circle_spyro_alpha_20,
                    imageURL = imgUrl,
                )

                setOnClickListener {
                    // Only more than one service opens the type screen, with all services passed.
                    // For example, 2 services go there, while 1 or 0 fall to the direct route
                    // below.
                    when {
                        /**Choose the account type when the bank offers more than one service*/
                        bank.services.isNotEmpty() && bank.services.size != 1 -> findNavController().navigate(
                            MmhChooseBankFragmentDirections.toChooseTypeFragment(bank.services.toTypedArray(), bank.title)
                        )
                        else -> {
                            HypeMixPanel.track(
                                "MMH_SELEZIONA_BANCA",
                                mapOf("banca" to bank.title)
                            )
                            // Written before navigating, so it already holds this bank's title
                            // when the next screen opens.
                            mmhTitleBank = bank.title
                            // Only AIS_PIS leads to profiles. AIS gets one disclaimer id, while
                            // PIS and NONE share another. serviceId is the first service's code,
                            // or null when the bank has none.
                            val direction = when(bank.availability) {
                                /**Bank supports AIS and PIS*/
                                AisAvailability.AIS_PIS -> MmhChooseBankFragmentDirections.toMmhProfilesFragment(serviceId = bank.services.getServiceCodeOrNull(), bankId = bank.id.toString())
                                /**Bank supports AIS*/
                                AisAvailability.AIS -> MmhChooseBankFragmentDirections.toMmhDisclaimer(disclaimerId = "PIS_INACTIVE_NEWIDENTITY", bankId = bank.id.toString(), serviceId = bank.services.getServiceCodeOrNull())
                                /**Bank supports PIS*/
                                AisAvailability.PIS,
                                /**Bank don't supports MMH*/
                                AisAvailability.NONE -> MmhChooseBankFragmentDirections.toMmhDisclaimer(disclaimerId = "AIS_INACTIVE_NEWIDENTITY", bankId = bank.id.toString(), serviceId = bank.services.getServiceCodeOrNull())
                            }
                            findNavController().navigate(direction)
                        }
                    }
                }
            }
        })
        .register(R.layout.menu_list_type_row, OtherBank::class.java){ _, injector ->
            injector.findViewById<HypeRow>(R.id.element)?.apply {
                title = getString(R.string.other_banks)
                left(
                    drawable = getHypeDrawable("e913", R.color.spyro_blue),
                    background = R.drawable.circle_spyro_alpha_20,
                )
                setOnClickListener {
                    // Reopens this same screen with showOther set to true, so its load, search and
                    // toolbar title switch to the other-banks variant.
                    findNavController().navigate(MmhChooseBankFragmentDirections.actionMmhChooseBankFragmentSelf(true))
                }
            }
        }

    private fun observe() {
        with(viewModel) {
            // Requires the host activity to be MainActivity; each loader value is forwarded to
            // showLoader.
            loader.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)
            error.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }
            // The adapter receives a fresh list built from the published banks.
            banks.observe(viewLifecycleOwner) { controller.updateData(it.toList()) }
        }
    }

    /**
     * Returns null on an empty list; otherwise it returns the first element's code and ignores the
     * rest.
     */
    private fun List<Bank>.getServiceCodeOrNull(): String? {
        if (isEmpty()) return null
        return this[0].serviceCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentMmhChooseBankBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load is requested before observing. LiveData still delivers the latest value to the
        // new observer.
        viewModel.getBanks(args.showOther)
        observe()

        binding?.recycler?.adapter = controller

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // The same flag that chose the data also picks the title.
            toolbarTitle?.text = getString(if (args.showOther) R.string.other_banks else R.string.choose_bank)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume with the current showOther flag. onPause passes an empty
        // handler in its place.
        binding?.searchBar?.onTextChange {
            viewModel.searchBanks(it, args.showOther)
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.searchBar?.onTextChange { }
    }

}
