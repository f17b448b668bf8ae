/*
 * Resolves directories under the app's internal files directory, using the Context taken from
 * Koin.
 */
package it.hype.core.oldcore.storage

import android.content.Context
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object HypeInternalStorage : HypeStorageManager, KoinComponent {

    override fun getStorageDir(subDir: String?): File {
        val context: Context = get()
        // A null subDir becomes an empty child name.
        return File(context.filesDir, subDir?:"")
    }

}
