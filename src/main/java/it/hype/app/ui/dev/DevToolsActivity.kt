/*
 * Developer screen opened from a dev link. It first asks DevToolsViewModel to check the intent's
 * link and closes itself with a toast if the check fails. It then lets the user pick an
 * environment and toggle two flags kept in DevSharedPrefs. The switches save on each change. The
 * environment is written only when the save button is pressed, which also restarts the app from
 * the splash screen.
 */
package it.hype.app.ui.dev

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.switchmaterial.SwitchMaterial
import it.hype.app.R
import it.hype.app.ui.login.LoginFragment
import it.hype.app.ui.splashscreen.SplashScreenActivity
import it.hype.app.util.SessionTimer
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.core.generics.environment.Environment

class DevToolsActivity : AppCompatActivity(R.layout.activity_choose_ambient) {
    
    private val viewModel by viewModels<DevToolsViewModel>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        viewModel.checkDevLinkValidity(intent)
        // The result arrives asynchronously, so the widgets below are set up before the check
        // finishes, and only a false value acts.
        viewModel.devLinkIsValid.observe(
            this,
            Observer {
                if (it.not()) {
                    showToast("Dev link non valido")
                    this.finish()
                }
            }
        )
        
        val spinner = findViewById<Spinner>(R.id.spinner).apply {
            val adapter = ArrayAdapter(
                this@DevToolsActivity,
                R.layout.support_simple_spinner_dropdown_item,
                Environment.values()
            )
            this.adapter = adapter
            // Preselects the stored environment by matching it against the adapter's Environment
            // values.
            val index = adapter.getPosition(DevSharedPrefs.environment)
            this.setSelection(index)
        }
        
        findViewById<SwitchMaterial>(R.id.featureTestSwitch).run {
            isChecked = DevSharedPrefs.wantsFeatureTest()
            setOnCheckedChangeListener { _, isChecked ->
                DevSharedPrefs.putFeatureTest(isChecked)
            }
        }
        
        findViewById<SwitchMaterial>(R.id.evrovexMocked).run {
            isChecked = DevSharedPrefs.isEvrovexSdkMocked
            setOnCheckedChangeListener { _, isChecked ->
                DevSharedPrefs.putEvrovexSdkMocked(isChecked)
            }
        }
        
        findViewById<HypeButton>(R.id.salva).setOnClickListener {
            DevSharedPrefs.run {
                putEnvironment(spinner.selectedItem as Environment)
                
                // Resets the shared login flag before the splash screen is started.
                LoginFragment.onLogin = false
            }
            startActivity(Intent(this, SplashScreenActivity::class.java))
        }
        
        SessionTimer.startTimer()
    }
}
