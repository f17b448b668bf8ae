package it.hype.app.ui.menupayments

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.bottomBarNavigate
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** For the payment screens' tests: the payments tab opened from the bottom bar, and its row titled [title] tapped. */
fun MainActivity.tapPaymentRow(title: String) {
    navigation().navController.bottomBarNavigate(R.id.paymentMenuFragment)
    awaitMain { screen<PaymentMenuFragment>()?.view?.findViewById<RecyclerView>(R.id.other_actions) }.tapRow(title)
}

/** The list's row (a HypeRow, or one holding R.id.row) titled [title], scrolled to and tapped. */
fun RecyclerView.tapRow(title: String) {
    val row = awaitMain {
        (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { at ->
            scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            findViewHolderForAdapterPosition(at)?.itemView?.let { it as? HypeRow ?: it.findViewById<View>(R.id.row) }?.takeIf { (it as HypeRow).title == title }
        }
    }
    row.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
