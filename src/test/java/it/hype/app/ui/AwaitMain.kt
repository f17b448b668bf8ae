package it.hype.app.ui

import android.os.Looper
import io.reactivex.observers.TestObserver
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * For the screens' ViewModel tests: runs the main looper, and its clock for the screens' own delays,
 * until [value] gives something (the ViewModels' coroutines resume there after the backend answers).
 */
fun <T : Any> awaitMain(value: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** For the Rx logic classes' tests: runs the main looper until the observer has a value or an error. */
fun <T : Any> TestObserver<T>.done(): TestObserver<T> {
    awaitMain { (valueCount() + errorCount()).takeIf { it > 0 } }
    return this
}
