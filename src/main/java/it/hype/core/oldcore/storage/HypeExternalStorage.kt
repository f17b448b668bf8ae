/*
 * Resolves a Hype directory, optionally with a subdirectory, on external storage, using the
 * Context taken from Koin.
 */
package it.hype.core.oldcore.storage

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object HypeExternalStorage : HypeStorageManager, KoinComponent {

    override fun getStorageDir(subDir: String?): File {
        val path = "Hype" + (subDir?.let { "/$it" } ?: "")
        val context: Context = get()
        // From Android Q the first app-specific external files directory is used, and older
        // versions use the external storage root; subDir "pdf" gives Hype/pdf under either.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            File(
                ContextCompat.getExternalFilesDirs(
                    context, null
                )[0], path
            )
        else
            File(Environment.getExternalStorageDirectory(), path)
    }


}
