/*
 * Shows the recovery words in a list and lets the user move on to the word-entry step. On every
 * start it attaches itself to the presenter and requests the words again. Each word that arrives
 * is added to wordList through uniqueAdd, and the adapter is given a copy of the result. On stop
 * it detaches. An error either opens the maintenance result screen or shows a network toast and
 * goes back.
 */
package it.hype.app.mvp.evrovex.recoverycode

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.showToast
import it.hype.app.util.uniqueAdd
import it.hype.components.views.HypeButton
import it.hype.core.model.vo.evrovex.EvrovexWord
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class RecoveryCodeFragment : Fragment(R.layout.fragment_recovery_code), ViewRecoveryCode, KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val presenter: PresenterRecoveryCode by inject()
    private val wordList: MutableList<EvrovexWord> = ArrayList()
    /**
     * Each EvrovexWord row shows its number followed by a dot, so index 3 is shown as "3.".
     */
    private val mAdapter = GenericHypeAdapter.create<Any>()
            .register(R.layout.recovery_words_row, EvrovexWord::class.java) { data, injector ->
                val word = data as EvrovexWord
                injector.text(R.id.index, word.index.toString() + ".")
                injector.text(R.id.word, word.word)
            }


    private val openDialog: () -> Unit = {
        val dialog = AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
        dialog.run {
            setTitle(R.string.attenzione)
            setMessage(R.string.recovery_dialog_message)
            setCancelable(false)
            setNegativeButton(R.string.chiudi) { _, _ ->
                findNavController().navigateUp()
            }
            setPositiveButton(R.string.note_down_now) { di, _ ->
                di.cancel()
            }
            show()
        }
    }

    override fun addWords(evrovexWord: EvrovexWord) {
        // The result of uniqueAdd is copied with toMutableList, so the adapter gets a separate
        // list rather than wordList itself. wordList lives as long as the fragment, so words from
        // earlier starts stay in it.
        mAdapter.updateData(wordList.uniqueAdd(evrovexWord).toMutableList())
    }

    /**
     * This cast requires the host activity to be MainActivity; with any other host it throws.
     */
    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    override fun onError(t: Throwable) {
        if (t.isEvrovexUnderMaintenanceException()) {
            findNavController().navigate(
                RecoveryCodeFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle())
            )
        } else {
            showToast(R.string.errore_rete)
            findNavController().navigateUp()
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the request, because the presenter skips view calls while no
        // view is set.
        presenter.subscribe(this)
        presenter.getWords()
    }

    override fun onStop() {
        super.onStop()
        // After this, results that are still pending no longer reach this fragment.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener { findNavController().navigateUp() }
        view.findViewById<RecyclerView>(R.id.wordList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = mAdapter
        }
        view.findViewById<HypeButton>(R.id.btn_prosegui).setOnClickListener {
            // Passes the fixed array 2, 5, 8 as the argument of the word-entry navigation.
            findNavController().navigate(RecoveryCodeFragmentDirections.toInsertWordFragment(intArrayOf(2, 5, 8)))
        }
    }
}
