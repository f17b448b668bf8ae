package it.hype.app.ui.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.PausedCardInfoLayoutBinding

/**
 * What a paused card means: the information page opened from the card screen's info button; its
 * toolbar goes back.
 */
class CardPausedInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PausedCardInfoLayoutBinding.inflate(inflater, container, false).apply {
            toolbarActionbar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }.root
}
