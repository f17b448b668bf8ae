/*
 * Shows an error result screen with a fixed title and button label, whose body text comes from the
 * errorText argument. The same buttonAction lambda is also run by the toolbar's navigation icon.
 * It picks an exit by the errorCode argument: restart MainActivity, close the host activity, or
 * navigate to RicaricaContantiFragment.
 */
package it.hype.app.mvp.incassa.v2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultFragment
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.incassa.EnumInCassaError

class ErrorInCassaFragment : ResultFragment() {

    override val titleText: String
        get() = getString(R.string.error_in_cassa_title)

    /**
     * Null when the fragment has no arguments; fromBundle throws if a present bundle lacks either
     * key.
     */
    override val bodyText: String?
        get() = arguments?.let { ErrorInCassaFragmentArgs.fromBundle(it)
            .errorText}

    override val buttonText: String
        get() = getString(R.string.understand)

    override val buttonAction: ((view: View) -> Unit) = {
        val errorCode = arguments?.let {
            ErrorInCassaFragmentArgs.fromBundle(it)
                .errorCode
        }
        if (errorCode == EnumInCassaError.IN_VR_134.code) {
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TOP removes activities above an existing MainActivity in the task, and the
            // current activity is then finished as well.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            activity?.finish()
        } else if (errorCode == "SELECTOR_PROVIDER") {
            // Closes the host activity without any navigation.
            activity?.finish()
        } else {
            findNavController().navigate(ErrorInCassaFragmentDirections.actionErrorInCassaFragmentToRicaricaContantiFragment())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar_actionbar) as Toolbar

        toolbar.navigationIcon =
            getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
        // An empty title, together with title display being turned off below, leaves only the
        // cancel icon visible.
        toolbar.title = ""

        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        // The cancel icon acts exactly like the result button, so both exits follow the same
        // errorCode routing.
        toolbar.setNavigationOnClickListener {
            buttonAction(it)
        }
    }
}
