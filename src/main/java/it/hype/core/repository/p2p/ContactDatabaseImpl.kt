/*
 * Lazily builds one Room ContactDatabase and hands back that same instance on later calls.
 */
package it.hype.core.repository.p2p

import android.content.Context
import androidx.room.Room
import it.hype.core.cache.p2p.database.ContactDatabase

object ContactDatabaseImpl {

    private var dbInstance: ContactDatabase? = null

    fun getInstance(context: Context): ContactDatabase? {
        if (dbInstance == null) {
            synchronized(ContactDatabase::class) {
                // The application context keeps the long-lived database from holding an Activity.
                val applicationContext = context.applicationContext
                // On a schema version change, Room drops and recreates the tables instead of
                // migrating them.
                dbInstance =
                    Room.databaseBuilder(
                        applicationContext,
                        ContactDatabase::class.java,
                        "contactS.db"
                    )
                        .fallbackToDestructiveMigration().build()
            }
        }
        return dbInstance
    }

}
