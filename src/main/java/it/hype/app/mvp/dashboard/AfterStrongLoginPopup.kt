/*
 * Popup fragment with a toolbar cancel icon, an image and a continue button, all wired to one
 * shared handler that pops the navigation back stack. Each time it resumes, it sets the
 * LoginSharedPrefs flag showInfoLoginAfterStrongLogin to false on an IO thread and logs the result
 * on the main thread. That work is tracked in a CompositeDisposable that is cleared on stop.
 */
package it.hype.app.mvp.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.util.getHypeDrawable
import it.hype.core.oldcore.LoginSharedPrefs
import timber.log.Timber

class AfterStrongLoginPopup: BasePopupFragment() {

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    override val layoutId: Int get() = R.layout.after_string_loign_framgnet_layout

    override val baseTAG:String get() = javaClass.name

    /**
     * Shared by the toolbar navigation click and the continue button; if null, the toolbar setup
     * is skipped and the button does nothing.
     */
    private var cancelWt: ((View) -> Unit)? = {
        findNavController().popBackStack()
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {

        cancelWt?.let { cancel ->
            (activity as AppCompatActivity).run {
                this@AfterStrongLoginPopup.findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
                    title = ""

                    navigationIcon = getHypeDrawable(R.drawable.icon_cancel)

                    // setSupportActionBar can apply the window title to the toolbar, so the title
                    // is cleared again on the action bar afterwards.
                    setSupportActionBar(this)
                    setNavigationOnClickListener {
                        cancel(it)
                    }
                    supportActionBar?.title = ""
                }
            }
        }

        findViewById<ImageView>(R.id.image)?.run {
            setImageDrawable(getHypeDrawable(R.drawable.ic_login_pass_wt))
        }

        findViewById<Button>(R.id.btn_prosegui)?.run {
            setOnClickListener {
                cancelWt?.invoke(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        compositeDisposable.add(
            Single.defer {
                LoginSharedPrefs.showInfoLoginAfterStrongLogin = false

                Single.just(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.d(it.toString())
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose, so the same container can accept the next onResume
        // subscription.
        compositeDisposable.clear()
    }
}
