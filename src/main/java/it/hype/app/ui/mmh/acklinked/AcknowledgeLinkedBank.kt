/*
 * Records, for each bank profile id, whether the linked-account acknowledgement was sent, in a
 * private preferences file with the values SENDING, OK or KO. sendAck writes SENDING, calls the
 * repository on a global coroutine, then writes the result. sendAckNotSentYet rescans the stored
 * ids and relaunches the unfinished ones.
 */
package it.hype.app.ui.mmh.acklinked

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import it.hype.core.repository.mmh.MmhRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

object AcknowledgeLinkedBank : KoinComponent {
    private val repo: MmhRepository by inject()
    private val sharedPreferences: SharedPreferences by lazy {
        get<Context>().getSharedPreferences("ACK_MMH", Context.MODE_PRIVATE)
    }

    private fun store(key: String, value: String) {
        // Uses a synchronous commit so each status is on disk before the coroutine goes on.
        sharedPreferences.edit(commit = true) {
            putString(key, value)
        }
    }

    fun clear() {
        sharedPreferences.edit {
            clear()
        }
    }

    fun sendAck(bankProfileId: String) {
        GlobalScope.launch {
            // SENDING is stored before the call so that an interrupted send still counts as
            // unfinished later.
            store(bankProfileId, "SENDING")
            val res = repo.acknowledgeLinkBankAccount(bankProfileId)
            Timber.d("ACK MMH $res")
            store(bankProfileId, if (res) "OK" else "KO")
        }
    }

    // Resends acks that failed or never finished sending.
    fun sendAckNotSentYet() {
        // A missing value reads as KO, and SENDING also qualifies, so a send still in flight may
        // be launched again.
        val listToAck =
            sharedPreferences.all.keys.filter { sharedPreferences.getString(it, "KO") == "KO"|| sharedPreferences.getString(it, "KO") == "SENDING" }
        listToAck.forEach {
            sendAck(it)
        }
    }
}
