/*
 * Shows a full-screen dialog whose body text comes from the navigation argument description, with
 * an app-bar button that navigates back up. The view binding lives in a ViewBindingHolderImpl
 * delegate: onCreate sets the style, onCreateView inflates the binding and hands it to the
 * delegate, and onViewCreated reads it back through the nullable binding property.
 */
package it.hype.app.ui.investments.dashboard.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import it.hype.app.R
import it.hype.app.databinding.DialogWhatIsQuotaBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl

class WhatIsQuotaDialog : DialogFragment(), ViewBindingHolder<DialogWhatIsQuotaBinding> {
    private val viewBindingDelegate = ViewBindingHolderImpl<DialogWhatIsQuotaBinding>()
    private val args: WhatIsQuotaDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it is called here rather than when
        // the view is created.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }


    /**
     * Only two arguments are passed, so the interface's default onBound block is used, and the
     * delegate's returned view becomes the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(DialogWhatIsQuotaBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls mean nothing is wired if the delegate holds no binding.
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // navArgs reads the fragment's argument Bundle on first access, so description must have
        // been supplied by the navigating action.
        binding?.body?.text = args.description
    }

    override val binding: DialogWhatIsQuotaBinding?
        get() = viewBindingDelegate.binding

    override fun initBinding(
        binding: DialogWhatIsQuotaBinding,
        fragment: Fragment,
        onBound: DialogWhatIsQuotaBinding.() -> Unit
    ): View = viewBindingDelegate.initBinding(binding, fragment, onBound)
}
