/*
 * Shows provider details either from the session-held detail object or, when none is set, from a
 * remote lookup driven by navigation arguments. The fragment attaches to InfoPresenter in onStart
 * and detaches in onStop, so a result arriving while stopped is dropped and the request runs again
 * on the next start. The app bar title follows the same choice of source, and its navigation goes
 * up one destination. Both paths fill the same body, secondary link text and logo views.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView

class InfoProvider : Fragment(R.layout.auto_insurance_prima), IInfoView {
  private val presenter = InfoPresenter()
  lateinit var hypeAppBar: HypeAppBar

  override fun error() {
    showToast(R.string.errore_generico)
  }

  override fun loading(isLoading: Boolean) {
    view?.findViewById<View>(R.id.loader_view)?.setVisible(isLoading)
  }

  override fun onStart() {
    super.onStart()
    presenter.subscribe(this)
    // Session data wins; only when it is null is the link argument fetched.
    val info = SessionInfoProviderDettaglio.info
    if (info != null) {
      view?.findViewById<HypeTextView>(R.id.body)?.text = info.header?.description
      view?.findViewById<HypeTextView>(R.id.perSapere)?.apply {
        text = info.header?.hrefs?.firstOrNull()?.title
        setOnClickListener {
          val value = info.header?.hrefs?.firstOrNull()?.value
          // This opens the first href's value in an external viewer.
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
        }
      }
      // The logo comes from the first footer entry's imageURL.
      Picasso.get().load(info.footer?.get(0)?.imageURL).into(view?.findViewById<ImageView>(R.id.logo))
    } else {
      arguments?.let {
        val args = InfoProviderArgs.fromBundle(it)
        presenter.getInfo(args.link)
      }
    }
  }

  override fun onStop() {
    super.onStop()
    presenter.unsubscribe()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val hypeAppBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
    val info = SessionInfoProviderDettaglio.info
    if (info != null) {
      hypeAppBar.title = info.title
    } else {
      arguments?.let {
        val args = InfoProviderArgs.fromBundle(it)
        // Without session data or arguments, the title stays as the layout sets it.
        hypeAppBar.title = args.title
      }
    }
    hypeAppBar.setNavigationOnClickListener { hypeAppBar.findNavController() .navigateUp() }
    // This field is lateinit, so reading it before onViewCreated throws.
    this.hypeAppBar = hypeAppBar
  }

  @SuppressLint("SetTextI18n")
  override fun showInfo(map: Map<String, String>?) {
    // The body joins Title and SubTitle with a blank line, and a missing key adds an empty string.
    // For example, only Title "A" gives "A\n\n".
    view?.findViewById<HypeTextView>(R.id.body)?.text = (map?.get("Title") ?: "") + "\n\n" + (map?.get("SubTitle") ?: "")
    view?.findViewById<HypeTextView>(R.id.perSapere)?.apply {
        text = map?.get("link")
        setOnClickListener {
          // The click does nothing when the map lacks a link entry.
          map?.get("link")?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
      }

    arguments?.let {
      val args = InfoProviderArgs.fromBundle(it)
      // The logo is loaded from the same link argument that was used for the request.
      Picasso.get().load(args.link).into( view?.findViewById<ImageView>(R.id.logo))
    }

  }
}
