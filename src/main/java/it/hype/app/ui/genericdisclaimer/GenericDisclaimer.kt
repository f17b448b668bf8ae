/*
 * Shows a disclaimer page inside a container fragment. The page is assigned beforehand to a
 * companion field that all instances share. Once the view is inflated through the binding holder,
 * the page is swapped into the container view using the activity's fragment manager, under the
 * page's tag.
 */
package it.hype.app.ui.genericdisclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.hype.app.databinding.FragmentGenericDisclaimerContainerBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.GenericDisclaimerPage

class GenericDisclaimer :
    Fragment(),
    ViewBindingHolder<FragmentGenericDisclaimerContainerBinding> by ViewBindingHolderImpl() {

    /**
     * This is static state rather than a fragment argument, so it must be set before onViewCreated
     * runs on any instance.
     */
    companion object {
        // Page placed into the container once the view is created
        var genericdisclaimer: GenericDisclaimerPage? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentGenericDisclaimerContainerBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no page is set, nothing is added. The field is never cleared here, so every later
        // instance places the same page again.
        genericdisclaimer?.let { fragment ->
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    binding?.container!!.id,
                    fragment,
                    GenericDisclaimerPage.TAG
                )
                ?.commit()
        }
    }
}
