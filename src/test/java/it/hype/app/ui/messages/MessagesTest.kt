/*
 * Checks the in-app message queue of MessagesViewModel against the backend that the
 * LoggedInBackend rule serves. A queue loaded with a pending walkthrough must hold exactly one
 * NewWalkthrough message, and polling must drop one entry. The first test finishes the walkthrough
 * through NewWalkthroughViewModel. It then waits until the data source taken from Koin reports
 * completion under the queue's key, and reloads the queue expecting the Shown state. The second
 * test asks for a disclaimer by its code and reads it from the head of the queue.
 */
package it.hype.app.ui.messages

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.newwalkthrough.NewWalkthroughState
import it.hype.app.ui.newwalkthrough.NewWalkthroughViewModel
import it.hype.core.data_sources.walkthrough.NewWalkthroughDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In-app messages: the plan's feature presentation is queued once, and not again once seen to its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesTest {

    @get:Rule
    val bank = LoggedInBackend()

    private fun queuedWalkthrough(): NewWalkthroughState {
        // A fresh view model on each call, so the second call in the first test builds its queue
        // again from the stored completion flag.
        val messages = MessagesViewModel(SavedStateHandle())
        messages.loadAllMessages(hasNewWalkTroughPending = true)
        val queue = awaitMain { messages.messagesLiveData.value }
        // single() fails the test on zero or on two or more walkthrough messages, so a duplicated
        // entry is caught here.
        val walkthrough = queue.filterIsInstance<Message.NewWalkthrough>().single().data
        // Shown one at a time: handling the head takes it off the queue
        val before = queue.size
        messages.pollAndUpdateMessageQueue()
        // With a queue of three, two must remain after the poll; the !! assumes the live data
        // still holds a list afterwards.
        assertEquals(before - 1, messages.messagesLiveData.value!!.size)
        return walkthrough
    }

    @Test
    fun theFeaturePresentationIsShownOnce() {
        val first = queuedWalkthrough()
        assertTrue(first is NewWalkthroughState.NotShown)
        val data = (first as NewWalkthroughState.NotShown).data
        assertEquals(listOf("<b>Il tuo conto, rinnovato</b>", "Avvisi su misura"), data.steps.map { it.title })

        val screen = NewWalkthroughViewModel()
        screen.loadWalkthrough(data, first.key)
        screen.completeWalkthrough()
        val seen = GlobalContext.get().get<NewWalkthroughDataSource>()
        // takeIf turns false into null, so the wait only ends once completion is stored under the
        // same key; without it the reload below could read the flag before it is written.
        awaitMain { seen.getWalkthroughCompleted(first.key).takeIf { it } }

        assertTrue(queuedWalkthrough() is NewWalkthroughState.Shown)
    }

    /** A bottom sheet's button asks for a disclaimer: it reaches the queue the dashboard shows. */
    @Test
    fun aDisclaimerAskedForIsQueued() {
        val messages = MessagesViewModel(SavedStateHandle())
        messages.getDisclaimer("RACCOLTA_QA_PROFILO")
        // peek reads the head without removing it, so the disclaimer must be first in the queue,
        // not merely present.
        val queued = awaitMain { messages.messagesLiveData.value?.peek() as? Message.Disclaimer }
        assertEquals("Aggiorna il questionario", queued.data.title)
    }
}
