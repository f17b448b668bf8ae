/*
 * Full-screen dialog that inflates its layout through the shared view-binding holder and lets the
 * toolbar's close icon dismiss it.
 */
package it.hype.app.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import it.hype.app.R
import it.hype.app.databinding.InfoMoneyTransferFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.getHypeDrawable

@StabilityInferred(parameters = 0)
class InfoMoneyTransferAccountedDialog : DialogFragment(), ViewBindingHolder<InfoMoneyTransferFragmentBinding> by ViewBindingHolderImpl() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, for the full-screen theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates from the fragment's own layoutInflater, not the one passed in, and with no
        // parent. The view that initBinding returns becomes this fragment's view.
        return initBinding(InfoMoneyTransferFragmentBinding.inflate(layoutInflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbarActionbar?.toolbar?.apply {
                navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
                // Uses dialog?.dismiss, so the click does nothing if no dialog is attached.
                setNavigationOnClickListener { _ ->
                    dialog?.dismiss()
                }
            }
        }
    }


}
