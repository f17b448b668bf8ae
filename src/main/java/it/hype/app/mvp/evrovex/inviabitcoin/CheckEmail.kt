/*
 * Shows a screen asking the user to check their email. The close button navigates back up the
 * navigation stack. The mail button opens a chooser of installed email apps.
 */
package it.hype.app.mvp.evrovex.inviabitcoin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.databinding.FragmentEvrovexCheckemailBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl

class CheckEmail : Fragment(), ViewBindingHolder<FragmentEvrovexCheckemailBinding> by ViewBindingHolderImpl() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = initBinding(FragmentEvrovexCheckemailBinding.inflate(inflater), this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.close?.setOnClickListener { findNavController().navigateUp() }
    // `openInboxEmail` is a property set up when the fragment is constructed, so it already exists
    // here. It fires `ACTION_MAIN` with `CATEGORY_APP_EMAIL`, which opens the chosen mail app's
    // main screen rather than a compose screen.
    binding?.mail?.setOnClickListener(openInboxEmail)
  }

  //region onclicks
  private val openInboxEmail: (View) -> Unit = {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_APP_EMAIL)
    startActivity(Intent.createChooser(intent, getString(R.string.choose_email_client)))
  }

  //endregion onclicks
}
