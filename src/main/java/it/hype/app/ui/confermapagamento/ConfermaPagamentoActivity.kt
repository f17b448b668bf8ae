/*
 * Hosts the payment confirmation screen. onCreate inflates the view binding and sets its root as
 * content, and onDestroy drops it again. showLoader works only through that binding, so a call
 * after onDestroy does nothing.
 */
package it.hype.app.ui.confermapagamento

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.hype.app.databinding.Activity3dsBinding
import it.hype.app.util.loaderAnimation
import it.hype.app.util.setTheme
import it.hype.app.util.setVisible

class ConfermaPagamentoActivity : AppCompatActivity() {
    /**
     * Nullable so the view hierarchy can be released in onDestroy, and so late showLoader calls
     * are skipped instead of failing.
     */
    private var binding: Activity3dsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Activity3dsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Calls the activity's window setVisible, making the window visible again on each start.
        setVisible(true)
    }

    /**
     * Switches the loader overlay and its progress animation together, so the two always match.
     */
    fun showLoader(visible: Boolean) {
        binding?.let {
            it.loaderView.setVisible(visible)
            it.progressView.loaderAnimation(visible)
        }
    }

    companion object {
        const val PAYMENT_PUSH_TRANSACTION_KEY = "DETAIL_AUTHORIZATION_KEY"
    }
}
