/*
 * Shows the stored contacts, filters them as the user types, and lets the user delete one or pick
 * one. The fragment is the view for a presenter injected through Koin. It attaches itself to the
 * presenter in onStart, detaches in onStop, and requests the list in onResume. The presenter
 * answers through the view callbacks at the bottom of the class. Picking a contact navigates to
 * the beneficiary screen with that contact. Deleting sends the contact's id to the presenter,
 * which reports back through removedSuccessful.
 */
package it.hype.app.mvp.bonificov2.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.hype.app.R
import it.hype.app.components.views.onScroll
import it.hype.app.databinding.BonificoContactListBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.onTextChange
import it.hype.app.util.plusAssign
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.bonifico.BonificoContact
import java.util.concurrent.TimeUnit
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/***********
 * Purpose: mostra i contatti memorizzati, permette di cercarli,
 * eliminarli e sceglierne uno come beneficiario
 ***********/

class BonificoContactListFragment : Fragment(), ViewBindingHolder<BonificoContactListBinding> by ViewBindingHolderImpl(), OnContactActionListener, BContactListViewV2, KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    /**
     * Shared with the host activity, so the loader shown by showLoader belongs to the activity
     * rather than this fragment.
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * Lazy and passed this fragment as its click and delete listener, so the same adapter instance
     * is reattached each time the view is recreated.
     */
    private val controller by lazy { FundContactAdapter(this) }
    private val presenter: BContactPresenter by inject()
    private val compositeDisposable = CompositeDisposable()

    private fun setSearchLayout() {
        // A new subject is made on each call, bound to the current view's search bar.
        val ps = PublishSubject.create<String>()
        this.binding?.searchBar?.onTextChange {
            ps.onNext(it)
        }

        // Typing "ma" then "mar" within 800 ms sends only "mar". Text equal to the last value sent
        // is dropped. An error is only printed, and search stops for this view.
        compositeDisposable += ps.debounce(800, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    this.presenter.searchContacts(t)
                }, { e -> e.printStackTrace() })
    }

    override fun onContactClick(bc: BonificoContact) {
        findNavController().navigate(BonificoContactListFragmentDirections.toBeneficiarioWithContact(bc))
    }

    override fun onContactDeleteAction(bc: BonificoContact) {
        presenter.deleteContact(bc.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BonificoContactListBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onStart, so the presenter already holds this view when the list is
        // requested; the list is reloaded on every return to the screen.
        this.presenter.getContactList()
    }

    override fun onStart() {
        super.onStart()
        this.presenter.subscribe(this)
    }

    override fun onStop() {
        // Detaching before super.onStop keeps presenter callbacks from reaching the view while it
        // is stopped.
        this.presenter.unsubscribe()
        super.onStop()
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable for the search subscription added
        // when the view is recreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding?.hypeappbar?.let {
            it.title = getString(R.string.beneficiario_scegli)
            it.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        setSearchLayout()
        this.binding?.list?.onScroll {
            setSoftKeyboardVisibility(false)
        }
        this.binding?.list?.adapter = this.controller
    }

    override fun removedSuccessful(id: String?) {
        // Only the adapter is updated; the list is not fetched again.
        this.controller.removeContacts(id)
    }

    override fun showContactList(l: List<Any>) {
        this.binding?.searchBar?.setVisible(true)
        this.binding?.list?.setVisible(true)
        this.binding?.emptyResultLayout?.setVisible(false)
        this.binding?.emptyPlaceHolder?.root?.setVisible(false)
        // Restores the title that startEmptyList blanks.
        this.binding?.hypeappbar?.title = getString(R.string.beneficiario_scegli)
        this.controller.setData(l)
    }

    override fun showError() {
        showToast(R.string.errore_rete)
    }

    override fun showLoader(show: Boolean) {
        this.mainViewModel.showLoader(show)
    }

    override fun showSearchHasNoResults() {
        // Other views keep their state; showContactList hides this layout again.
        this.binding?.emptyResultLayout?.visibility = View.VISIBLE
    }

    override fun startEmptyList() {
        // Empty state: the title, list and search bar are hidden and only the placeholder shows.
        this.binding?.hypeappbar?.title = ""
        this.binding?.emptyPlaceHolder?.root?.setVisible(true)
        this.binding?.list?.setVisible(false)
        this.binding?.searchBar?.setVisible(false)
        this.binding?.emptyResultLayout?.setVisible(false)
    }
}
