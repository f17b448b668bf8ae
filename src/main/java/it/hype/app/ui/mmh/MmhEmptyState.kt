/*
 * Shows a fixed empty-state screen for MMH with an image, a title and body from string resources,
 * and one button. The binding is inflated in onCreateView and filled in onViewCreated, so it
 * exists before it is used. The app bar's back arrow navigates up, and the button opens the
 * bank-linking flow through MmhEmptyStateDirections.
 */
package it.hype.app.ui.mmh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import it.hype.app.R
import it.hype.app.databinding.GenericDisclaimerBinding

class MmhEmptyState : Fragment() {
    /**
     * It is assigned in onCreateView, and onViewCreated depends on that having run first.
     */
    private lateinit var binding: GenericDisclaimerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // It is inflated without the container, and the root is returned for the fragment to
        // attach.
        binding = GenericDisclaimerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){

            hypeAppBar.title="MMH"
            hypeAppBar.setNavigationOnClickListener { hypeAppBar.findNavController().navigateUp() }
            image.setImageResource(R.drawable.img_mmh_empty_state)
            titlePage.text=getString(R.string.mmh_empty_state_title)
            subtitle.text=getString(R.string.mmh_empty_state_body)

            //Button
            btnProsegui.apply {
                titleBlueButton= getString(R.string.links_your_bank)
                // A press moves along the to_mmhWtFragment action from the current destination.
                actionBlueButton={
                    this.findNavController().navigate(MmhEmptyStateDirections.toMmhWtFragment())
                }
            }

        }

    }
}
