/*
 * Shows a popup that presents an external provider's texts, logo and image, and opens the
 * provider's link outside the app when its button is tapped. getInstance packs every value into
 * the fragment arguments. The getters read those values back on each access. setupViews binds them
 * to the views of the layout returned by getLayoutResId. The toolbar's navigation button closes
 * the popup by popping the host activity's back stack.
 */
package it.hype.app.mvp.insurance.auto.insuranceDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.views.setProperties
import it.hype.app.fragments.BasePopupFragment
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView

class RedirectToProvider: BasePopupFragment() {


    // Read from the arguments getInstance sets, so a popup the system recreates keeps them.
    private val link get() = arguments?.getString("link")
    private val toolbarTitle get() = arguments?.getString("toolbarTitle")
    /**
     * Falls back to ic_insurance_auto only when there are no arguments or no "image" key, since
     * getInstance always stores one.
     */
    val image: Int get() = arguments?.getInt("image", R.drawable.ic_insurance_auto) ?: R.drawable.ic_insurance_auto

    private val logo get() = arguments?.getString("logo")
    private val title get() = arguments?.getString("title")
    private val body get() = arguments?.getString("body")
    private val footer get() = arguments?.getString("footer")
    private val btn_text get() = arguments?.getString("btn_text")
    override fun getLayoutResId(): Int {
        return R.layout.fragment_auto_accident
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {

        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).let {
            it.setCollapsedTitleTypeface(FontUtil.getTypeFace(requireContext(), FontUtil.FontType.BOLD))
            it.setExpandedTitleTypeface(FontUtil.getTypeFace(requireContext(), FontUtil.FontType.ULTRA))
            it.title = toolbarTitle
        }
        findViewById<Toolbar>(R.id.toolbar_actionbar).let {
            // The cast needs an AppCompatActivity host, and the click pops the top entry of the
            // activity's fragment back stack.
            it.setProperties(getActivity() as AppCompatActivity).setNavigationOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        findViewById<HypeTextView>(R.id.title).let {
            it.text = title
        }
        findViewById<HypeTextView>(R.id.body).let {
            it.text = body
        }
        findViewById<HypeTextView>(R.id.footer).let {
            it.text = footer
        }
        // The !! makes a layout without R.id.image fail here instead of silently skipping the
        // image.
        findViewById<ImageView>(R.id.image)!!.setImageResource(image)

        findViewById<HypeButton>(R.id.btn_prosegui).let {
            it.text = btn_text

            // An ACTION_VIEW intent lets the system choose the app for the link's scheme; for
            // example, an https link opens a browser.
            it.setOnClickListener {
                (Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link) }).also { intent -> startActivity(intent) }
            }
        }

        // Picasso loads the logo asynchronously from its string source. A null logo leaves the
        // logo view as the layout defines it.
        if (logo != null) {
            Picasso.get().load(logo).into(findViewById<ImageView>(R.id.logo))
        }

    }

    override fun getBaseTAG(): String {
        // The tag is the fully qualified class name, so every instance of this popup gets the same
        // tag.
        return RedirectToProvider::class.java.name
    }

    companion object{
        /**
         * Every value goes into the arguments Bundle, so a popup the system recreates keeps them;
         * image here always replaces the drawable default.
         */
        fun getInstance(link: String?, toolbarTitle: String?, title: String?, body: String?, footer: String?, btn_text: String?, logo: String?, image: Int): RedirectToProvider {
            val fragment = RedirectToProvider()
            // "toolbarTitle" and "title" are separate keys: one feeds the collapsing toolbar and
            // the other the title text view.
            fragment.arguments = bundleOf("link" to link, "title" to title, "toolbarTitle" to toolbarTitle, "body" to body,
                "footer" to footer, "btn_text" to btn_text, "logo" to logo, "image" to image)

            return fragment
        }
    }
}
