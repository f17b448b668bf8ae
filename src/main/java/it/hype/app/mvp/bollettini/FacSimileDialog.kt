/*
 * Shows a full-screen dialog with a sample image of a bollettino: the navigation arguments pick
 * the image by type, and the toolbar's navigation button closes the dialog by navigating up.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentFacsimileBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.core.model.vo.bollettini.BollettinoType

/**
 * [DialogFragment] for Bollettini module.
 */
class FacSimileDialog :
    DialogFragment(),
    ViewBindingHolder<FragmentFacsimileBinding> by ViewBindingHolderImpl() {
    private val args: FacSimileDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog and its view exist, so the full-screen theme applies.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFacsimileBinding.inflate(inflater)
        // The view comes from initBinding, and onViewCreated then reads the views through the
        // nullable binding property.
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        binding?.facsimileImage?.setImageResource(
            when (args.type) {

                // Only PREMARCATO has its own image; every other type, MAV and RAV included, shows
                // the shared MAV/RAV sample.
                BollettinoType.PREMARCATO ->
                    R.drawable.ic_facsimile_premarcato

                else ->
                    R.drawable.ic_facsimile_mav_rav
            }
        )
    }

}
