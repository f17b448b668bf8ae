/*
 * Shows a walkthrough for the selected session provider inside a frame this fragment creates
 * itself. onCreate reads the fromSelector argument, creates the disposable container and asks the
 * presenter to show the walkthrough; the presenter is built with this fragment as its WtView and
 * answers through showWT and closeWt. showWT puts the walkthrough fragment into the frame, whose
 * id is carried through saved state. fromSelector decides both where closing leads and what
 * cancelling does.
 */
package it.hype.app.mvp.incassa.v2.walktrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.incassa.v2.SessionProviderSelected
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.keptContainerId
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.core.model.vo.WalkThroughSlide
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope


class RicaricaContantiWT : Fragment(), WtView, KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Resolved from the Koin scope on first use and then reused, so every presenter call here gets
     * the same provider object.
     */
    private val sessionProviderSelected: SessionProviderSelected by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * Created lazily, and its parameters read compositeDisposable, so the first access must come
     * after onCreate sets that field or it throws for an uninitialized lateinit.
     */
    private val presenter: WtPresenter by inject {
        parametersOf(this, compositeDisposable)
    }

    private var fromSelector: Boolean = true

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            fromSelector = RicaricaContantiWTArgs.fromBundle(it).fromSelector
        }

        compositeDisposable = CompositeDisposable()

        presenter.showWalkThrough(sessionProviderSelected.provider, fromSelector)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setSoftKeyboardVisibility(this, false)

        // Stays null when there is no container or it has no context; the fragment then has no
        // view, and showWT adds nothing.
        var view: View? = null
        container?.let {
            container.context?.let {
                view = FrameLayout(it)
                // The generated id is the container into which showWT adds the walkthrough
                // fragment. It is kept for this fragment's life, so a walkthrough brought back
                // with a new view finds its container.
                containerId = keptContainerId(containerId, savedInstanceState)
                view!!.id = containerId
            }
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes every subscription held in the container when the fragment itself is destroyed,
        // not when only its view goes.
        compositeDisposable.clear()
    }

    override fun closeWt() {

        // With fromSelector true, closing moves on to RicaricaContantiFragment through the
        // generated action; with false it only pops this destination. Both do nothing when there
        // is no view.
        if (fromSelector) {
            val action = RicaricaContantiWTDirections.toRicaricaContantiFragment()
            view?.findNavController()?.navigate(action)

        } else {
            view?.findNavController()?.popBackStack()

        }
    }

    override fun showWT(wt: List<WalkThroughSlide>) {

        val tag = GenericWalkThroughFragment.TAG

        // The cast throws if the host activity is not an AppCompatActivity. The first callback
        // always records that this provider's walkthrough should not be shown again. Cancelling
        // records the same only when fromSelector is true, and otherwise navigates up without
        // recording it.
        val walkThroughFragment = GenericWalkThroughFragment.fromWtBean((activity as AppCompatActivity), wt,{
            presenter.dontShowWTAnyMore(sessionProviderSelected.provider)
        }, skipVisible = true, cancelWt = {
            if (fromSelector) {
                presenter.dontShowWTAnyMore(sessionProviderSelected.provider)

            } else {
                this.view?.findNavController()?.navigateUp()
            }
        })

        // Uses this fragment's child fragment manager and places the fragment inside this fragment's
        // frame, in place of any restored with it.
        childFragmentManager.beginTransaction().let {
            // Without a view, the transaction is created but never committed, so nothing is shown.
            view?.let { v ->
                it.replace(v.id, walkThroughFragment, tag)
                it.commit()
            }
        }
    }

}
