/*
 * A process-wide session expiry timer that tells keyed listeners when its countdown ends.
 * startTimer logs the current time to SessionDB, creates the countdown on first use, and restarts
 * it. It also makes sure a collector is reading the channel. When the countdown finishes, it sends
 * false into the channel, and the collector hands each value to every listener in listenerMap on
 * the main dispatcher.
 */
package it.hype.app.util

import android.content.Context
import it.hype.core.oldcore.storage.SessionDB
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import me.brataza.countdowntimer.CountDownTimer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object SessionTimer : KoinComponent {
    /**
     * 3 * 60 = 180, passed as the countdown length.
     */
    private const val MAX_TIME: Int = 3 * 60
    private const val INTERVAL_TIME: Int = 1
    private var countDownTimer: CountDownTimer? = null
    private var collectorJob: Job? = null
    /**
     * Capacity 1: a send suspends while one unread value is waiting. The channel is public, so
     * other code can also send values that reach the listeners.
     */
    val channel = Channel<Boolean>(1)
    private val listenerMap: MutableMap<String, ((Boolean) -> Unit)> = mutableMapOf()

    private fun setCountDownTimer() {
        countDownTimer = object : CountDownTimer(
            MAX_TIME.toLong(),
            INTERVAL_TIME.toLong()
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // send is a suspending call, so it runs in a coroutine; onFinish itself cannot
                // suspend.
                GlobalScope.launch(Dispatchers.Main) {
                    channel.send(false)
                }
            }
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    fun startTimer() {
        SessionDB.getSessionDB(get<Context>()).logTime(Calendar.getInstance().timeInMillis)
        if (countDownTimer == null)
            setCountDownTimer()
        // Cancelling first makes a call during a running countdown restart it, in step with the
        // time just logged.
        countDownTimer?.cancel()
        countDownTimer?.start()
        // A single collector runs on the channel and is launched only when none is active, so an
        // expiry reaches each listener once.
        if (collectorJob?.isActive != true)
            collectorJob = GlobalScope.launch(Dispatchers.Main) {
            channel.consumeAsFlow().collect {
                listenerMap.values.forEach { listener ->
                    listener(it)
                }
            }
        }
    }

    fun subscribe(
        key: String,
        listener: (Boolean) -> Unit
    ) {
        // One listener per key, so subscribing again with the same key replaces the earlier
        // listener.
        listenerMap[key] = listener
    }

    fun unsubscribe(key: String = "") {
        try {
            listenerMap.remove(key)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
