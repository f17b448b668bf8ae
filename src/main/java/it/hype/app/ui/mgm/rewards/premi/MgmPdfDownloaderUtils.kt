/*
 * Registers a permission request whose result downloads the PDF at downloadUrl, saves it as
 * pdfFileName and opens it. The two top-level variables carry that target from whoever launches
 * the request to the callback.
 */
package it.hype.app.ui.mgm.rewards.premi

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import it.hype.app.R
import it.hype.app.util.openPdf
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.showToast
import kotlinx.coroutines.launch

fun Fragment.registerForShowPdfReward(): ActivityResultLauncher<String> {

    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted || androidWithDefaultWritePermission) {
            lifecycleScope.launch {
                // A null file from the download shows the error toast; a file with no attached
                // activity opens nothing and shows no toast.
                downloadUrl.pdfDownloaderCoreSuspendable(pdfFileName)?.also { file ->
                    this@registerForShowPdfReward.activity?.also { openPdf(it, file) }
                } ?: showToast(R.string.error_download_pdf)
            }
        }
    }
}

/**
 * Read only when the permission result arrives, so set this and pdfFileName before launching the
 * returned launcher.
 */
var downloadUrl = ""

var pdfFileName = ""
