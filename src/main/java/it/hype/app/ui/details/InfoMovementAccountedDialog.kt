/*
 * Full-screen dialog built on the shared view-binding holder. The toolbar close icon dismisses it,
 * and tapping text5 passes a URL from UrlsStaticRepository to the browser helper.
 */
package it.hype.app.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import it.hype.app.R
import it.hype.app.databinding.InfoMovAccountedFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.browser
import it.hype.app.util.getHypeDrawable
import it.hype.core.repository.UrlsStaticRepository
import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class InfoMovementAccountedDialog : DialogFragment(),
    ViewBindingHolder<InfoMovAccountedFragmentBinding> by ViewBindingHolderImpl() {

    /**
     * Koin's inject is lazy, so the repository is only resolved the first time text5 is tapped.
     */
    private val urlsStaticRepository: UrlsStaticRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog exists, because setStyle has no effect once the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the inflater it is given, with no parent view.
        return initBinding(InfoMovAccountedFragmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbarActionbar?.let {
            it.toolbar?.navigationIcon =
                getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
            it.toolbar?.setNavigationOnClickListener { _ ->
                dialog?.dismiss()
            }
        }

        binding?.text5?.setOnClickListener {
            activity?.apply {
                // The URL is looked up by key when text5 is tapped, not when the view is created.
                // If no activity is attached, the tap does nothing.
                browser(this, urlsStaticRepository.getValue("DISPUTE_URL"))
            }
        }
    }


}
