/*
 * Shows a login popup whose loader and progress views follow the loading state of a
 * MainActivityViewModel scoped to this activity. onCreate inflates the layout and then observes
 * liveLoading. Each emitted value goes to showLoader, which toggles both views after a short
 * delay.
 */
package it.hype.app.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import it.hype.app.databinding.ActivityPopupLoginBinding
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopupLoginActivity : AppCompatActivity() {

    // Binding
    private lateinit var binding: ActivityPopupLoginBinding

    // ViewModel
    private val mainViewModel: MainActivityViewModel by viewModels()

    public override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // Init binding and setContentView
        binding = ActivityPopupLoginBinding.inflate(layoutInflater)
        // The binding must be set before observing, because showLoader reads it whenever a loading
        // value arrives.
        setContentView(binding.root)

        // Observe liveLoading on mainViewModel
        mainViewModel.liveLoading.observe(this) {
            showLoader(it)
        }
    }

    /**
     * Each call launches its own coroutine in lifecycleScope, so a pending toggle is cancelled if
     * the activity is destroyed during the 30 ms delay.
     */
    fun showLoader(c: Boolean) {
        lifecycleScope.launch {
            delay(30)
            binding.loaderView.setVisible(c)
            binding.progressView.setVisible(c)
        }
    }

}
