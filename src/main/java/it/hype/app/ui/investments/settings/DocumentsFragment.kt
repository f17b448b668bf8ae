/*
 * Lists documents taken from the DocumentInfo navigation argument. onViewCreated sets the app bar
 * title and up navigation, attaches the row adapter to the list and gives it the argument's rows.
 * Each DocumentRow is bound into a fund_type_row layout that shows its title and a themed icon
 * inside a circular background. A tap on a row hands its link to the activity's browser helper.
 */
package it.hype.app.ui.investments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentInvestmentSettingBinding
import it.hype.app.databinding.FundTypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.browser
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.investments.DocumentRow

class DocumentsFragment : Fragment(), ViewBindingHolder<FragmentInvestmentSettingBinding> by ViewBindingHolderImpl() {

    private val args: DocumentsFragmentArgs by navArgs()
    /**
     * The adapter is created lazily on first access and kept as long as the fragment lives, so a
     * recreated view reuses it. The bind lambda runs for each row and calls requireContext, which
     * needs the fragment to be attached.
     */
    private val rowAdapter: GenericHypeAdapter<DocumentRow> by lazy {
        GenericHypeAdapter.create<DocumentRow>()
            .register(R.layout.fund_type_row, DocumentRow::class.java) { d, injector ->
                val row = d as DocumentRow
                FundTypeRowBinding.bind(injector.holder.itemView).apply {
                    root.title = row.title
                    root.left(getHypeDrawable(row.icon, R.attr.spyroIcon, requireContext()), background = R.drawable.circle_spyro_alpha_20)
                    // A null link is passed on as an empty string.
                    root.setOnClickListener { activity?.browser(row.link ?: "") }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInvestmentSettingBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            title = args.documentInfo.title
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding?.list?.adapter = rowAdapter
        // A null row list shows an empty list instead of throwing.
        rowAdapter.updateData(args.documentInfo.documentRows ?: emptyList())
    }

}
