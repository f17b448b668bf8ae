/*
 * Builds each Room database in memory and allows main-thread queries, so DAO calls run straight on
 * the test thread. The contact test stores two contacts and a hyper linked to the first by id h1.
 * It reads them back through the DAO's queries, edits the hyper, then saves and reads back the P2P
 * session. The errors test shows that inserting an existing code replaces its text rather than
 * adding a row.
 */
package it.hype.core.cache

import android.app.Application
import androidx.room.Room
import it.hype.core.cache.errormanagement.database.ErrorsDatabase
import it.hype.core.cache.errormanagement.entity.ErrorManagementEntity
import it.hype.core.cache.p2p.database.ContactDatabase
import it.hype.core.cache.p2p.entity.P2PSession
import it.hype.core.cache.p2p.entity.RoomHyper
import it.hype.core.cache.p2p.entity.RoomSuperContact
import it.hype.core.model.vo.p2p.HypeAlias
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The two Room databases: contacts and the P2P draft for the money transfer screens, error texts for every error message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDaosTest {

    /**
     * This is a getter, so each use asks Robolectric for the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun contactsAndTheP2pDraftAreStoredAndReadBack() {
        // allowMainThreadQueries turns off Room's main-thread check, so the plain DAO calls can
        // run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, ContactDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.contactDataDao()
        dao.insert(RoomSuperContact().apply { localID = "7"; localIdInt = 7; displayName = "Anna"; hyper = "h1"; emails = listOf("anna@example.com"); phones = listOf() })
        dao.insert(RoomSuperContact().apply { localID = "9"; localIdInt = 9; displayName = "Bruno"; hyper = null; emails = listOf(); phones = listOf("+39333") })
        // The id h1 matches the first contact's hyper field; the second contact has none.
        dao.saveHyper(RoomHyper().apply { id = "h1"; hypeId = 42; isFavorite = true; email = listOf(HypeAlias("anna@example.com", "CONSUMER")); phoneNumber = listOf() })

        assertEquals(listOf("Anna", "Bruno"), dao.getAll().map { it.displayName })
        // Only the contact whose hyper is h1 is returned, not the one whose hyper is null.
        assertEquals(listOf("7"), dao.getAllHyper().map { it.localID })
        // The phones list survives storage and comes back as a list.
        assertEquals(listOf("+39333"), dao.getSuperContact("9")!!.phones)
        // getLastContact returns 9, the localIdInt of the second contact inserted.
        assertEquals(9, dao.getLastContact())
        val hyper = dao.getHyper("h1")!!
        // The alias's user group is kept inside the stored email list.
        assertEquals("CONSUMER", hyper.email.single().userGroup)
        dao.update(hyper.apply { isFavorite = false })
        // update writes the edited object back, and reading h1 again shows isFavorite false.
        assertEquals(false, dao.getHyper("h1")!!.isFavorite)

        // The session table starts empty.
        assertNull(dao.getSession())
        dao.saveSession(P2PSession().apply { action = 1; superConcacts = listOf("7", "9"); amount = 12.5; isDividiImporto = true })
        val session = dao.getSession()!!
        assertEquals(listOf("7", "9"), session.superConcacts)
        // A delta of 0.0 means the double must come back exactly.
        assertEquals(12.5, session.amount, 0.0)
        assertEquals(true, session.isDividiImporto)

        dao.deleteAll()
        // deleteAll leaves no contacts, so the count is 0.
        assertEquals(0, dao.countSuperContacts())
        db.close()
    }

    @Test
    fun errorTextsAreKeptOnePerCode() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, ErrorsDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.errorsDao()
        dao.insertErrorsToRoom(listOf(ErrorManagementEntity("E1", "Primo"), ErrorManagementEntity("E2", null)))
        // E1 is inserted a second time. getAll later counts 2 (E1 and E2), so the second insert
        // replaced the first rather than adding a row.
        dao.insertErrorsToRoom(listOf(ErrorManagementEntity("E1", "Primo, di nuovo")))
        assertEquals("Primo, di nuovo", dao.getErrorByCode("E1")!!.errorMessage)
        // A code stored with a null message returns an entity whose message is null, while an
        // unknown code such as E3 returns no entity at all.
        assertNull(dao.getErrorByCode("E2")!!.errorMessage)
        assertNull(dao.getErrorByCode("E3"))
        assertEquals(2, dao.getAll().size)
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
        db.close()
    }
}
