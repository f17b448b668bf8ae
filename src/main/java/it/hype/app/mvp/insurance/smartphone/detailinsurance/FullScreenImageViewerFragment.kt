/*
 * Shows a single image File full screen with Picasso and offers one menu action that inserts that
 * file into the device MediaStore image collection. A toolbar with a cancel icon becomes the
 * hosting SecondaryActivity's action bar. getInstance puts the File into the arguments as a
 * Serializable, and imgFile reads it back on every access. Loading the image asserts the file is
 * non-null, so the arguments must hold a File before setupViews runs.
 */
package it.hype.app.mvp.insurance.smartphone.detailinsurance

import android.content.ContentResolver
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import java.io.File

@Deprecated(message = "nuovo")
class FullScreenImageViewerFragment : BasePopupFragment(){

    // Read from the arguments getInstance sets, so a viewer the system recreates keeps its file.
    private val imgFile get() = arguments?.getSerializable("imgFile") as? File

    override fun getBaseTAG(): String {
        return FullScreenImageViewerFragment::class.java.name
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fullscreen_image_viewer
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Swaps the default navigation icon for the cancel drawable, tinted with the cancel state
        // colour.
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
            navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cancel_icon_state_color)
        }
        (activity as SecondaryActivity).setSupportActionBar(toolbar)
        toolbar.title = ""
        (activity as SecondaryActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as SecondaryActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as SecondaryActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as SecondaryActivity).supportActionBar?.setHomeButtonEnabled(true)

        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment at all.
        setHasOptionsMenu(true)

        findViewById<ImageView>(R.id.image).apply {
            // The image load is skipped when the fragment has no activity. Each call builds a new
            // Picasso instance from the activity context.
            activity?.let {
                Picasso.Builder(it).build()
                    .load(imgFile!!)
                    .into(this) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes any items already added by the host activity, so only the
        // copy_in_gallery menu is shown.
        menu.clear()
        inflater.inflate(R.menu.copy_in_gallery, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Makes sure a Pictures folder exists under external storage, then asks MediaStore to
            // store a copy of the file with a fixed title and description. Any exception is
            // printed and swallowed with no user feedback, and true is returned either way to mark
            // the item as handled.
            R.id.action_menu -> {
                try {
                    val pictureDirectory = File(Environment.getExternalStorageDirectory(), "Pictures")
                    if (!pictureDirectory.exists()) {
                        // mkdir creates only this last folder level, and its result is not
                        // checked.
                        pictureDirectory.mkdir()
                    }
                    val cr: ContentResolver? = activity?.contentResolver
                    MediaStore.Images.Media.insertImage(
                        cr,
                        imgFile?.absolutePath,
                        "receipt_image",
                        "Scontrino Assicurazione"
                    )
                    // Reached only when insertImage did not throw.
                    showToast(R.string.copied_to_gallery, Toast.LENGTH_LONG)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * File implements Serializable, so bundleOf stores it with putSerializable under
         * "imgFile", which imgFile reads back.
         */
        fun getInstance(imgFile: File): FullScreenImageViewerFragment {
            return FullScreenImageViewerFragment().apply {
                arguments = bundleOf("imgFile" to imgFile)
            }
        }

    }

}
