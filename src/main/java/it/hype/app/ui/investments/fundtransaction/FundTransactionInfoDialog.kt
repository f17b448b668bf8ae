/*
 * Shows a full-screen dialog whose app bar title and list of text rows both come from the optional
 * InfoDialog navigation argument. In onViewCreated the argument's title goes to the app bar and
 * its infoRows go to the lazily built adapter, which renders each row as HTML text. Tapping a row
 * opens its link through the activity, and the app bar's navigation button navigates up.
 */
package it.hype.app.ui.investments.fundtransaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DialogFundTransactionBinding
import it.hype.app.databinding.LayoutHypeTextViewRowBodyMediumBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.core.model.vo.investments.InfoRow

class FundTransactionInfoDialog :
    DialogFragment(),
    ViewBindingHolder<DialogFundTransactionBinding> by ViewBindingHolderImpl() {

    private val args: FundTransactionInfoDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built from it, so the dialog
        // takes the full-screen theme.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The delegate keeps this binding, which is what lets binding reach the app bar and
        // recycler in onViewCreated.
        return initBinding(DialogFundTransactionBinding.inflate(inflater), this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            title = args.info?.title
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding?.recycler?.adapter = controller

        // A null info or null infoRows falls back to an empty list, so the dialog still opens with
        // only an empty list under the app bar.
        controller.updateData(args.info?.infoRows ?: emptyList())
    }

    /**
     * Built on first access in onViewCreated, with one row type: each InfoRow is bound to
     * layout_hype_text_view_regular through the body-medium row binding.
     */
    private val controller: GenericHypeAdapter<InfoRow> by lazy {
        GenericHypeAdapter.create<InfoRow>()
            .register(R.layout.layout_hype_text_view_regular, InfoRow::class.java) { data, info ->
                data as InfoRow
                LayoutHypeTextViewRowBodyMediumBinding.bind(info.holder.itemView).root.apply {
                    text = data.text?.fromHtml()
                    setOnClickListener {
                        // A row without a link still gets a click handler and passes an empty
                        // string to browser.
                        activity?.browser(data.link ?: "")
                    }
                }
            }
    }
}
