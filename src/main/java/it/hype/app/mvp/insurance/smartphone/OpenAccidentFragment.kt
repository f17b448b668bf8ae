/*
 * Shows a popup screen with three parts: a collapsing toolbar, a body text with the certificate
 * number formatted into it, and a button that opens a claims web page in the browser. Tapping the
 * number copies it to the clipboard and shows a toast. getInstance stores the number in the
 * fragment arguments, and setupViews reads it back through nCertifate each time it is needed. The
 * toolbar becomes the hosting SecondaryActivity's support action bar, so this fragment must be
 * shown inside that activity.
 */
package it.hype.app.mvp.insurance.smartphone

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.appbar.CollapsingToolbarLayout
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.util.showToast
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView

@Deprecated(message = "nuovo")
class OpenAccidentFragment: BasePopupFragment() {

    /**
     * Read from the arguments getInstance sets, so a fragment the system recreates keeps it. If it
     * is null, the formatted body text and the copied clip get no real number.
     */
    private val nCertifate get() = arguments?.getString("nCertificate")
    /**
     * Assigned only in setupViews, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainBodyTV: HypeTextView

    override fun getBaseTAG(): String {
        return OpenAccidentFragment::class.java.name
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_accident
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        val appBarTitle = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        // The collapsed and expanded title states use different weights of the app font, and the
        // title text comes from a string resource.
        appBarTitle.collapsedTitleTypeface = FontUtil.getTypeFace(requireContext(), FontUtil.FontType.BOLD)
        appBarTitle.expandedTitleTypeface = FontUtil.getTypeFace(requireContext(), FontUtil.FontType.ULTRA)
        appBarTitle.title = getString(R.string.open_accident)

        // The activity cast throws ClassCastException under any other host activity. The toolbar's
        // own title is blanked and the action bar title hidden because the collapsing layout draws
        // the title, while home-as-up stays shown.
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        (activity as SecondaryActivity).setSupportActionBar(toolbar)
        toolbar.title = ""
        (activity as SecondaryActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as SecondaryActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as SecondaryActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as SecondaryActivity).supportActionBar?.setHomeButtonEnabled(true)

        mainBodyTV = findViewById(R.id.main_body)
        // The certificate number is substituted into the string resource here, and the span below
        // is set where it lands.
        val mainBodyText = getString(R.string.want_open_accident_desc, nCertifate)
        val ss1 = SpannableString(mainBodyText)
        // On tap, copies the certificate number as plain text with a fixed label and confirms with
        // a short toast.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Certificate number",
                    nCertifate
                )
                clipboard.setPrimaryClip(clip)
                showToast("N° certificato copiato negli appunti", Toast.LENGTH_SHORT)
            }
        }
        // The link covers the number at its position and length in the formatted text.
        val start = mainBodyText.indexOf(nCertifate.orEmpty())
        // For example, if the number "AB12" lands at index 10 of the formatted text, the span
        // covers indices 10 to 14. With a null number, orEmpty gives a zero-length span at index
        // 0.
        ss1.setSpan(clickableSpan, start, start + nCertifate.orEmpty().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //n. certificato

        mainBodyTV.text = ss1
        // Without LinkMovementMethod, touches on the TextView are never dispatched to the
        // ClickableSpan, so the number would not be tappable.
        mainBodyTV.movementMethod = LinkMovementMethod.getInstance()

        // Opens the claims page with ACTION_VIEW, and the system picks the app that handles the
        // link.
        findViewById<HypeButton>(R.id.btn_prosegui).setOnClickListener {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.simplesurance.it/claims")
                )
            startActivity(browserIntent)
        }
    }

    companion object {

        /**
         * The number is stored under "nCertificate", the same key nCertifate reads. A null number
         * is stored as null.
         */
        fun getInstance(nCertificate: String?): OpenAccidentFragment {
            return OpenAccidentFragment().apply {
                arguments = bundleOf("nCertificate" to nCertificate)
            }
        }

    }

}
