/*
 * Shows a full-screen dialog of content fetched for the id given at construction. onViewCreated
 * asks InfoCmsViewModel to load that id, then fills the title, subtitle, logo and HTML body from
 * its info stream. It also shows a toast from its error stream. An optional action button passes
 * the item's link and tracking fields to remoteConfigLinkManager and then closes the dialog.
 */
package it.hype.app.ui.cms.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import it.hype.app.R
import it.hype.app.databinding.FragmentInfoCmsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.model.remoteconfig.remoteConfigLinkManager
import it.hype.app.util.fromHtml
import it.hype.app.util.load
import it.hype.app.util.setVisible

/**
 * The binding property comes from ViewBindingHolderImpl and is nullable, so every view access
 * below uses safe calls.
 */
class InfoCmsFragment(
    private val idCms: String
) : DialogFragment(), ViewBindingHolder<FragmentInfoCmsBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the dialog through this constructor; the caller's content id is gone
     * then, so onCreate closes it.
     */
    constructor() : this("")

    private val viewModel: InfoCmsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is built after this, so the full-screen
        // theme takes effect.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInfoCmsBinding.inflate(inflater)
        // initBinding receives the inflated binding and this fragment, and its result is the view
        // the dialog shows.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fetch starts each time the view is created, using idCms exactly as it was passed at
        // construction.
        viewModel.getData(idCms)

        binding?.hypeappbar?.setNavigationOnClickListener { dismiss() }

        // Only a true value shows the network-error toast; false shows nothing.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it)
                Toast.makeText(context, getString(R.string.errore_rete), Toast.LENGTH_LONG).show()
        }
        // Each delivered InfoCms rewrites every field, and the body is HTML converted before it
        // reaches the TextView.
        viewModel.info.observe(viewLifecycleOwner) { data ->
            binding?.hypeappbar?.title = data.title
            binding?.subtitle?.text = data.subtitle
            binding?.logo?.load(data.logoPartnerImage)
            binding?.description?.text = data.body?.fromHtml()
            // The button becomes visible only when actionTitle is non-null; otherwise it keeps its
            // layout visibility.
            data.actionTitle?.let {
                binding?.btnAction?.apply {
                    setVisible(true)
                    text = it
                    setOnClickListener { view ->
                        view.remoteConfigLinkManager(
                            poe = data.actionTrackingPoe,
                            event = data.actionTrackingTag,
                            link = data.url,
                            returnUrl = data.returnUrl,
                            landingUrl = data.landingUrl,
                            actionType = data.actionType
                        )
                        // The dialog closes right after the link is handed off.
                        dismiss()
                    }
                }
            }
        }
    }
}
