/*
 * Shows a list of banks received through navigation arguments and routes the user when one is
 * tapped. onCreateView inflates the binding. onViewCreated then gives the adapter to the recycler,
 * sets the app bar title from the arguments and passes the bank array to the adapter. A tap on a
 * bank row records an analytics event, stores the bank title in the top-level mmhTitleBank value
 * and picks a destination from the bank's availability. A BankRow.OtherBank row instead navigates
 * with the bank chooser's self action, passing true.
 */
package it.hype.app.ui.mmh.choosetype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentMmhChooseSubtypeBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.mmh.choosebank.MmhChooseBankFragmentDirections
import it.hype.app.ui.mmh.mmhTitleBank
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.mmh.AisAvailability
import it.hype.core.model.vo.mmh.BankRow

class ChooseMmhSubtypeFragment : Fragment() {

    private var binding: FragmentMmhChooseSubtypeBinding? = null
    private val args: ChooseMmhSubtypeFragmentArgs by navArgs()
    /**
     * The adapter is built once per fragment instance, with one binder per row class. Both binders
     * use the same row layout and fill the HypeRow found under R.id.element. If that view is
     * absent, a binder does nothing.
     */
    private val controller: GenericHypeAdapter<BankRow> = GenericHypeAdapter.create<BankRow>()
        .register(R.layout.menu_list_type_row, BankRow.Bank::class.java) { bRow, injector ->
            injector.findViewById<HypeRow>(R.id.element)?.let {
                // The cast holds because this binder is registered for BankRow.Bank.
                val bank = bRow as BankRow.Bank
                it.title = bank.title
                it.left(
                    drawable = bank.imgCode.getHypeDrawable(R.color.spyro_blue),
                    background = R.drawable.circle_spyro_alpha_20,
                    imageURL = bank.imgUrl
                )
                it.setOnClickListener {
                    HypeMixPanel.track("MMH_SELEZIONA_BANCA", mapOf("banca" to bank.title))
                    // The top-level value is written before the navigate call below.
                    mmhTitleBank = bank.title
                    // Only AIS_PIS availability reaches the profiles screen. Every other case
                    // opens the disclaimer with a key, for example PIS_INACTIVE_NEWIDENTITY for an
                    // AIS-only bank. Because the when is an exhaustive expression, a new
                    // availability value must be handled here before the code compiles.
                    val direction = when (bank.availability) {
                        AisAvailability.AIS_PIS -> ChooseMmhSubtypeFragmentDirections.toMmhProfilesFragment(bank.serviceCode, bankId = bank.id.toString())
                        AisAvailability.AIS -> ChooseMmhSubtypeFragmentDirections.toMmhDisclaimer("PIS_INACTIVE_NEWIDENTITY", bank.id.toString(), bank.serviceCode)
                        AisAvailability.PIS, AisAvailability.NONE -> ChooseMmhSubtypeFragmentDirections.toMmhDisclaimer("AIS_INACTIVE_NEWIDENTITY", bank.id.toString(), bank.serviceCode)
                    }
                    findNavController().navigate(direction)
                }
            }
        }.register(R.layout.menu_list_type_row, BankRow.OtherBank::class.java) { _, injector ->
            injector.findViewById<HypeRow>(R.id.element)?.let {
                it.title = getString(R.string.other_banks)
                it.left(
                    drawable = "e913".getHypeDrawable(R.color.spyro_blue),
                    background = R.drawable.circle_spyro_alpha_20,
                )
                it.setOnClickListener {
                    findNavController().navigate(
                        MmhChooseBankFragmentDirections.actionMmhChooseBankFragmentSelf(true)
                    )
                }
            }
        }.attachTo(binding?.recycler)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMmhChooseSubtypeBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not keep the destroyed view hierarchy. Each
        // later binding?. access then does nothing.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here because the recycler only exists after onCreateView has
        // inflated the binding.
        binding?.recycler?.adapter = controller
        binding?.hypeappbar?.apply {
            title = args.title
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The array argument is converted to a list for the adapter; an empty array shows an empty
        // list.
        controller.updateData(args.services.toList())
    }
}
