/*
 * Observers are registered before getList. The list feeds a CardController: tapping a card selects
 * it, and its remove button removes it by id. A finished removal calls getList again, so the list
 * shown always comes from the view model. Navigation to the amount screen waits for
 * eventGoToAmount and does not happen on the tap itself.
 */
package it.hype.app.ui.wallet.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.databinding.CardListFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.setVisible
import it.hype.app.util.showToast

/**
 * Top-up with a payment card: the cards saved in the wallet, each one opening the amount screen,
 * with a remove button on each row and "add" for a new card.
 */
class CardListFragment : Fragment(), ViewBindingHolder<CardListFragmentBinding> by ViewBindingHolderImpl() {

    private val viewModel: CardListViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Lazy, so the binding exists when the lambdas run. emptyListAction hides the "salvate"
     * header.
     */
    private val controller by lazy {
        CardController(
            clickAction = { card -> viewModel.selectCard(card) },
            removeAction = { id, _ -> viewModel.removeCard(id) },
            emptyListAction = { binding?.salvate?.setVisible(false) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(CardListFragmentBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            title = getString(R.string.ricarica_con_carta)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding?.cardList?.layoutManager = LinearLayoutManager(context)
        binding?.cardList?.adapter = controller.adapter
        binding?.aggiungi?.setOnClickListener {
            findNavController().navigate(CardListFragmentDirections.toAddCardFragment())
        }
        observe()
        viewModel.getList()
    }

    private fun observe() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.listOfCard.observe(viewLifecycleOwner) {
            // The header is visible only while the list has cards.
            binding?.salvate?.setVisible(it.isNotEmpty())
            controller.setData(it)
        }
        // Any removal result reloads the list, whatever its value.
        viewModel.resultRemoveCard.observe(viewLifecycleOwner) { viewModel.getList() }
        viewModel.errorListCard.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }
        // Failures to list and to remove show the same toast.
        viewModel.errorRemoveCard.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }
        viewModel.eventGoToAmount.observe(viewLifecycleOwner) {
            // Fires on any emission of the event, whatever its value.
            findNavController().navigate(CardListFragmentDirections.toRechargeCard(false))
        }
    }
}
