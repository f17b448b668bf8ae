/*
 * Tracks three show-once flags in a private SharedPreferences file. Each suspend getter reads its
 * flag on the IO dispatcher and treats a missing key as true. When it reads true it stores false,
 * so only the first call returns true until the app's data is cleared.
 */
package it.hype.core.repository.investments

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object InvestmentSharedPrefs : KoinComponent {
    /**
     * Context comes from Koin on first access, so Koin must provide one before any getter is
     * called.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        get<Context>().getSharedPreferences("Investment shared preferences", Context.MODE_PRIVATE)
    }
    private const val DISCLAIMER_INVESTMENT_MANUAL = "DISCLAIMER_INVESTMENT_MANUAL"
    private const val DISCLAIMER_INVESTMENT_RECURRENT = "DISCLAIMER_INVESTMENT_RECURRENT"

    suspend fun getIfWtShowable() : Boolean = withContext(Dispatchers.IO) {
        sharedPrefs
            .getBoolean("Wt_showable",true)
            .also {
                if(it) {
                    // The KTX edit block applies asynchronously, but SharedPreferences updates its
                    // in-memory copy at once, so an immediate repeat call already reads false.
                    sharedPrefs.edit {
                        putBoolean("Wt_showable",false)
                    }
                }
            }
    }

    suspend fun showDisclaimerInvManual() : Boolean = withContext(Dispatchers.IO) {
        sharedPrefs
            .getBoolean(DISCLAIMER_INVESTMENT_MANUAL,true)
            .also {
                if(it) {
                    sharedPrefs.edit {
                        putBoolean(DISCLAIMER_INVESTMENT_MANUAL,false)
                    }
                }
            }
    }

    suspend fun showDisclaimerInvRecurrent() : Boolean = withContext(Dispatchers.IO) {
        sharedPrefs
            .getBoolean(DISCLAIMER_INVESTMENT_RECURRENT,true)
            .also {
                if(it) {
                    sharedPrefs.edit {
                        putBoolean(DISCLAIMER_INVESTMENT_RECURRENT,false)
                    }
                }
            }
    }
}
