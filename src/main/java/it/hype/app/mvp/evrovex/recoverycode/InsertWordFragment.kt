/*
 * Asks the user to retype recovery-phrase words at the positions listed in the navigation
 * arguments, one position at a time. Each tap of the continue button shows the loader and pushes
 * the field's text into a subject, whose subscriber checks the word against the phrase at the
 * current position. counter is the state shared by that check, the subscriber and refreshLabel: it
 * selects the position being asked and moves only on a correct word. Once the last position is
 * matched, the result screen opens.
 */
package it.hype.app.mvp.evrovex.recoverycode

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import it.hype.app.R
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.EvrovexResultFragment
import it.hype.app.mvp.evrovex.toEvrovexDash
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setCollapsingToolbar
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import org.koin.android.ext.android.get

class InsertWordFragment : Fragment(R.layout.fragment_insertword) {

    private val args: InsertWordFragmentArgs by navArgs()
    private var disposable: Disposable? = null
    private var counter = 0
    private lateinit var subject: PublishSubject<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener bound here reads subject only when tapped, so creating subject further down
        // is still in time for the first tap.
        refreshLabel(counter)

        // The enabled callback is tied to the view's lifecycle, so system back does nothing while
        // this view exists and only the toolbar's up action leaves.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //do nothing
            }
        })

        subject = PublishSubject.create<String>()
        // The wallet's recovery phrase, read once; each word typed is checked against it at the
        // index asked.
        val phrase = LogicRecoveryCode(get()).getWords()

        // The position is read when each word arrives, so it follows counter as the subscriber
        // last left it.
        disposable = subject.flatMap { word ->
                val index = args.indices[counter]
                // Matching trims the typed text and ignores case, so " Moon" matches "moon";
                // take(1) keeps only the first entry at that position.
                phrase.filter { it.index == index }.take(1).map { it.word.equals(word.trim(), true) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ correct ->
                // A wrong word keeps the index. With 3 indices, the first two right words move
                // counter to 1 and 2, and the third opens the result screen.
                if (!correct) {
                    loading(false)
                    showToast(R.string.wrong_word)
                } else if (counter < args.indices.size - 1) {
                    counter++
                    refreshLabel(counter)
                    loading(false)
                } else {
                    loading(false)
                    // Set before navigating so the result screen's action leads to the Evrovex
                    // dashboard.
                    EvrovexResultFragment.setAction {
                        toEvrovexDash()
                    }
                    findNavController().navigate(
                        InsertWordFragmentDirections.toEvrovexResultFragment(
                            EvrovexResultBundle(
                                ResultType.OK,
                                getString(R.string.correct_verify),
                                getString(R.string.rememeber_to_save),
                                getString(R.string.go_to_bitcoin_wallet)
                            )
                        )
                    )
                }
            }, {
                loading(false)
                it.printStackTrace()
            })
    }

    /**
     * Throws if the fragment is detached or is not hosted by MainActivity.
     */
    private fun loading(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }

    /**
     * Shows position c in the toolbar and the field label, empties the field so the last word is
     * not sent again, and rebinds the button.
     */
    private fun refreshLabel(c: Int) {
        setCollapsingToolbar(
            R.string.insert_word,
            arrayOf(args.indices[c].toString())
        ) {
            findNavController().navigateUp()
        }

        val tvLabel = view?.findViewById<HypeInputField>(R.id.word)
        tvLabel?.label = getString(R.string.word_label, args.indices[c].toString())
        tvLabel?.text = ""

        view?.findViewById<HypeButton>(R.id.btn_prosegui)?.let { btn ->
            btn.keyboardChangeButtonStyle(activity)
            // setOnClickListener replaces the previous listener, so repeated calls do not stack
            // handlers.
            btn.setOnClickListener {
                loading(true)
                subject.onNext(tvLabel?.text.toString())
            }
        }
    }

}
